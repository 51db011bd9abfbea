/*
 * Holds the three ImageViews of dialog_getup_sleep, ivClose, ivGetup and ivSleep, under a
 * LinearLayout root. inflate builds the tree from the layout, and bind checks for each image in
 * turn. Code that gets a binding can therefore attach listeners to all three without null checks.
 */
package com.zaltabex.module_nemt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_nemt.R;

/**
 * Binding for dialog_getup_sleep, in which ivClose, ivGetup, ivSleep are required and the root must be a
 * LinearLayout.
 */
public final class DialogGetupSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGetup;

  @NonNull
  public final ImageView ivSleep;

  private DialogGetupSleepBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivGetup,
      @NonNull ImageView ivSleep) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGetup = ivGetup;
    this.ivSleep = ivSleep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetupSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetupSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached every time; when the flag is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_getup_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetupSleepBinding bind(@NonNull View rootView) {
    int id;
    // The first image not found breaks out of this block to the throw, skipping the rest.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_getup;
      ImageView ivGetup = ViewBindings.findChildViewById(rootView, id);
      if (ivGetup == null) {
        break missingId;
      }

      id = R.id.iv_sleep;
      ImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivSleep == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws here.
      return new DialogGetupSleepBinding((LinearLayout) rootView, ivClose, ivGetup, ivSleep);
    }
    // The exception names the id, for example one ending in id/iv_sleep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
