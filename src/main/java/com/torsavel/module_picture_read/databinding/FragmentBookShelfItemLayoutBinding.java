/*
 * Wraps an inflated fragment_book_shelf_item_layout, whose FrameLayout root is returned by getRoot
 * and whose one required child is the RecyclerView rvContainer. Both inflate overloads end in
 * bind, which finds that list below the root. If the list is absent, bind throws a
 * NullPointerException naming rv_container.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_picture_read.R;

/**
 * Binding for fragment_book_shelf_item_layout, whose list rv_container is required.
 */
public final class FragmentBookShelfItemLayoutBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so a different root class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContainer;

  private FragmentBookShelfItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvContainer) {
    this.rootView = rootView;
    this.rvContainer = rvContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookShelfItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookShelfItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root itself reaches bind; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_shelf_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookShelfItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only the root's descendants, not the root view itself.
      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      return new FragmentBookShelfItemLayoutBinding((FrameLayout) rootView, rvContainer);
    }
    // Reached only by the break, so the message always names rv_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
