/*
 * Binds the activity_list layout to its back image view and its RecyclerView. inflate builds the
 * tree and calls bind, and bind finds both children, builds the binding only if both exist, and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.sw.chinesewriteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sw.chinesewriteboard.R;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailBack;

  @NonNull
  public final RecyclerView listRv;

  private ActivityListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView detailBack,
      @NonNull RecyclerView listRv) {
    this.rootView = rootView;
    this.detailBack = detailBack;
    this.listRv = listRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is detached and carries no container layout params.
   */
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Checks detail_back first and list_rv second, and a null result at either step ends the block
    // with id pointing at that view.
    missingId: {
      id = R.id.detail_back;
      ImageView detailBack = ViewBindings.findChildViewById(rootView, id);
      if (detailBack == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityListBinding((ConstraintLayout) rootView, detailBack, listRv);
    }
    // Reports the missing view by resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
