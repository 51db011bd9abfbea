/*
 * Ties the item_ziti layout to typed fields: both inflate overloads build the view tree and pass
 * its root to bind, which finds the one button and wraps it with the root. The fields are looked
 * up once, so a binding stays tied to the tree it was made from.
 */
package com.sw.chinesewriteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sw.chinesewriteboard.R;

/**
 * Binding for item_ziti, in which ziti_btn is required and the root must be a LinearLayout.
 */
public final class ItemZitiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button zitiBtn;

  private ItemZitiBinding(@NonNull LinearLayout rootView, @NonNull Button zitiBtn) {
    this.rootView = rootView;
    this.zitiBtn = zitiBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZitiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, yet a non-null parent still supplies the
    // root's layout parameters; the root is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ziti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZitiBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks out of the labelled block with id still set, so the exception names
    // that resource.
    missingId: {
      id = R.id.ziti_btn;
      Button zitiBtn = ViewBindings.findChildViewById(rootView, id);
      if (zitiBtn == null) {
        break missingId;
      }

      return new ItemZitiBinding((LinearLayout) rootView, zitiBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
