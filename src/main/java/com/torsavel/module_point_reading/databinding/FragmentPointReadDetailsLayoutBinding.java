/*
 * Binds fragment_point_read_details_layout: a FrameLayout root holding one required
 * PointReadImageView. The inflate overloads inflate without attaching, optionally add the view to
 * the parent, and pass the root to bind. bind throws when imgPage is absent, so the field is
 * always set.
 */
package com.torsavel.module_point_reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_point_reading.R;
import com.torsavel.module_point_reading.custom.PointReadImageView;

/**
 * Binding for fragment_point_read_details_layout, in which imgPage is required and the root must be a
 * FrameLayout.
 */
public final class FragmentPointReadDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the custom view class, so a view with this id of another type makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final PointReadImageView imgPage;

  private FragmentPointReadDetailsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PointReadImageView imgPage) {
    this.rootView = rootView;
    this.imgPage = imgPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointReadDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointReadDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_point_read_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointReadDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPage;
      PointReadImageView imgPage = ViewBindings.findChildViewById(rootView, id);
      if (imgPage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new FragmentPointReadDetailsLayoutBinding((FrameLayout) rootView, imgPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
