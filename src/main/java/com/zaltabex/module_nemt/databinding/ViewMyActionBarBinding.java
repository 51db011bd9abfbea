/*
 * Holds the back ImageView and the title TextView of view_my_action_bar under a LinearLayout root.
 * It is built either by inflate, which creates the tree first, or by bind on an existing tree.
 * Both paths check that the two views exist and throw NullPointerException naming the first one
 * missing.
 */
package com.zaltabex.module_nemt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_nemt.R;

/**
 * Binding for view_my_action_bar, in which ivActionBarBack, tvActionBarTitle are required and the root must be a
 * LinearLayout.
 */
public final class ViewMyActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionBarBack;

  @NonNull
  public final TextView tvActionBarTitle;

  private ViewMyActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionBarBack,
      @NonNull TextView tvActionBarTitle) {
    this.rootView = rootView;
    this.ivActionBarBack = ivActionBarBack;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachToParent is applied by addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_my_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the title, so with both missing the error names iv_action_bar_back.
      id = R.id.iv_action_bar_back;
      ImageView ivActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBarBack == null) {
        break missingId;
      }

      id = R.id.tv_action_bar_title;
      TextView tvActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ViewMyActionBarBinding((LinearLayout) rootView, ivActionBarBack, tvActionBarTitle);
    }
    // Converts the int id to its resource name, for example one ending in id/tv_action_bar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
