/*
 * Binds the item_gezi layout, a ConstraintLayout root with two image views named geziBg and
 * geziBtn. inflate creates the view tree and hands it to bind, which finds both children before
 * building the binding and otherwise throws a NullPointerException naming the missing id.
 */
package com.sw.chinesewriteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sw.chinesewriteboard.R;

public final class ItemGeziBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView geziBg;

  @NonNull
  public final ImageView geziBtn;

  private ItemGeziBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView geziBg,
      @NonNull ImageView geziBtn) {
    this.rootView = rootView;
    this.geziBg = geziBg;
    this.geziBtn = geziBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ItemGeziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the addView below, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.item_gezi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeziBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // gezi_bg is searched first, and if it is absent, gezi_btn is never looked up.
    missingId: {
      id = R.id.gezi_bg;
      ImageView geziBg = ViewBindings.findChildViewById(rootView, id);
      if (geziBg == null) {
        break missingId;
      }

      id = R.id.gezi_btn;
      ImageView geziBtn = ViewBindings.findChildViewById(rootView, id);
      if (geziBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGeziBinding((ConstraintLayout) rootView, geziBg, geziBtn);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
