/*
 * Holds the two TextViews of dialog_clockin_bg, btnDismiss and btnHistory, under a LinearLayout
 * root. inflate creates the tree and bind confirms both views exist, so a returned binding has
 * neither field null.
 */
package com.zaltabex.module_nemt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_nemt.R;

/**
 * Binding for dialog_clockin_bg, in which btnDismiss, btnHistory are required and the root must be a
 * LinearLayout.
 */
public final class DialogClockinBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView btnHistory;

  private DialogClockinBgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDismiss,
      @NonNull TextView btnHistory) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnHistory = btnHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockinBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false to the full overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockinBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is honoured below, and a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_clockin_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockinBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_dismiss is checked before btn_history, so with both gone the error names btn_dismiss.
      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_history;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root is a LinearLayout.
      return new DialogClockinBgBinding((LinearLayout) rootView, btnDismiss, btnHistory);
    }
    // The id's resource name, for example one ending in id/btn_history, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
