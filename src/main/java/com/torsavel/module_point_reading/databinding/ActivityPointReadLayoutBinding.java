/*
 * Holds typed references to the point-read screen's views: the grade block, its icon and label, a
 * divider and the list. bind checks them in field order and reports the first one absent.
 */
package com.torsavel.module_point_reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_point_reading.R;

/**
 * Binding for activity_point_read_layout, in which clGrade, imgGrade, line, recycler, tvGrade are required and the root must be a
 * LinearLayout.
 */
public final class ActivityPointReadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGrade;

  @NonNull
  public final ImageView imgGrade;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvGrade;

  private ActivityPointReadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGrade,
      @NonNull ImageView imgGrade,
      @NonNull View line,
      @NonNull RecyclerView recycler,
      @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.clGrade = clGrade;
    this.imgGrade = imgGrade;
    this.line = line;
    this.recycler = recycler;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the inflated LinearLayout itself.
    return rootView;
  }

  @NonNull
  public static ActivityPointReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is only added by hand here, so attachToParent set to true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_point_read_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointReadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view.
    missingId: {
      id = R.id.clGrade;
      ConstraintLayout clGrade = ViewBindings.findChildViewById(rootView, id);
      if (clGrade == null) {
        break missingId;
      }

      id = R.id.imgGrade;
      ImageView imgGrade = ViewBindings.findChildViewById(rootView, id);
      if (imgGrade == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A view of another type under an id throws ClassCastException at the assignment, not a
      // missing-view error.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // All five views were found; a root that is not a LinearLayout throws here on the cast.
      return new ActivityPointReadLayoutBinding((LinearLayout) rootView, clGrade, imgGrade, line, recycler, tvGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the full resource name, for example <package>:id/recycler.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
