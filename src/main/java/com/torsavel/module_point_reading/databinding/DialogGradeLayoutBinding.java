/*
 * Wraps an inflated dialog_grade_layout and holds its LinearLayout root and its recycler view, so
 * callers reach them without looking them up again. Both inflate overloads end in bind, which
 * either returns a binding with every required child present or throws, so a binding object never
 * exists with a missing view.
 */
package com.torsavel.module_point_reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_point_reading.R;

/**
 * Binding for dialog_grade_layout, in which recycler is required and the root must be a
 * LinearLayout.
 */
public final class DialogGradeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private DialogGradeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so the value passed to bind
    // is always the inflated layout's own root, never the parent.
    View root = inflater.inflate(R.layout.dialog_grade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor and lands on the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new DialogGradeLayoutBinding((LinearLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
