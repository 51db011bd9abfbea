/*
 * Binds the activity_detail layout: a back image view, a header ConstraintLayout, the detialDetele
 * button and the ivResult image view. inflate creates the tree and forwards its root to bind,
 * which looks up the four children one by one and constructs the binding only when all of them
 * exist. If one is missing, the lookup stops there and a NullPointerException carries that view's
 * resource name.
 */
package com.sw.chinesewriteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sw.chinesewriteboard.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailBack;

  /**
   * A ConstraintLayout nested below the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout detailHeader;

  @NonNull
  public final Button detialDetele;

  @NonNull
  public final ImageView ivResult;

  private ActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView detailBack, @NonNull ConstraintLayout detailHeader,
      @NonNull Button detialDetele, @NonNull ImageView ivResult) {
    this.rootView = rootView;
    this.detailBack = detailBack;
    this.detailHeader = detailHeader;
    this.detialDetele = detialDetele;
    this.ivResult = ivResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, which leaves the root detached and without container layout params.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root only when asked. A null parent combined with a
    // true flag throws at addView.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // The lookups run in field order, and the first one that returns null skips all the rest.
    missingId: {
      id = R.id.detail_back;
      ImageView detailBack = ViewBindings.findChildViewById(rootView, id);
      if (detailBack == null) {
        break missingId;
      }

      id = R.id.detail_header;
      ConstraintLayout detailHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailHeader == null) {
        break missingId;
      }

      id = R.id.detial_detele;
      Button detialDetele = ViewBindings.findChildViewById(rootView, id);
      if (detialDetele == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityDetailBinding((ConstraintLayout) rootView, detailBack, detailHeader,
          detialDetele, ivResult);
    }
    // getResourceName maps the last tried id to a readable name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
