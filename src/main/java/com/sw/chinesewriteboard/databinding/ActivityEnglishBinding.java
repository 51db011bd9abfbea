/*
 * Wraps the activity_english layout, whose root is a RelativeLayout, exposing a back image view, a
 * title text view, a FrameLayout and the linearXiala LinearLayout. Callers get a binding from
 * inflate, which hands its freshly built root to bind, or by calling bind on an existing root.
 * bind checks every child before building the object and throws a NullPointerException naming the
 * first one missing.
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

public final class ActivityEnglishBinding implements ViewBinding {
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

  private ActivityEnglishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbIvBack,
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
   * Inflates with a null parent and no attaching.
   */
  @NonNull
  public static ActivityEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching happens only through the explicit addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // A missing view breaks out at once, so for example a missing frame means linear_xiala is
    // never searched.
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

      // The cast expects a RelativeLayout root, and any other view type throws ClassCastException.
      return new ActivityEnglishBinding((RelativeLayout) rootView, cbIvBack, cbTvTitle, frame,
          linearXiala);
    }
    // Converts the failing numeric id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
