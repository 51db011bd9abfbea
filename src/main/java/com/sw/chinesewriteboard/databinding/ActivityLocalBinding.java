/*
 * Gives typed access to the views of the activity_local layout: a RelativeLayout root holding a
 * back image view, a title text view, a FrameLayout and the linearXiala LinearLayout. inflate
 * produces the root and passes it to bind, and bind can also be called directly on a root inflated
 * elsewhere. Construction happens only after all four lookups succeed, and otherwise a
 * NullPointerException names the first absent id.
 */
package com.sw.chinesewriteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sw.chinesewriteboard.R;

public final class ActivityLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbIvBack;

  @NonNull
  public final TextView cbTvTitle;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout linearXiala;

  private ActivityLocalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbIvBack,
      @NonNull TextView cbTvTitle, @NonNull FrameLayout frame,
      @NonNull LinearLayout linearXiala) {
    this.rootView = rootView;
    this.cbIvBack = cbIvBack;
    this.cbTvTitle = cbTvTitle;
    this.frame = frame;
    this.linearXiala = linearXiala;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true it is added below,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Ids are assigned just before each lookup, so after a break id holds exactly the view that
    // was not found.
    missingId: {
      id = R.id.cb_iv_back;
      ImageView cbIvBack = ViewBindings.findChildViewById(rootView, id);
      if (cbIvBack == null) {
        break missingId;
      }

      id = R.id.cb_tv_title;
      TextView cbTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbTvTitle == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.linear_xiala;
      LinearLayout linearXiala = ViewBindings.findChildViewById(rootView, id);
      if (linearXiala == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root must be a RelativeLayout or the
      // cast throws.
      return new ActivityLocalBinding((RelativeLayout) rootView, cbIvBack, cbTvTitle, frame,
          linearXiala);
    }
    // Builds a readable resource name for the missing id to put in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
