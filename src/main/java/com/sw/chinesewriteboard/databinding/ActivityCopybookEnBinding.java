/*
 * Gives typed access to the image view, the save text view and the BottomContainerView of the
 * activity_copybook_en layout. A binding comes either from inflate, which passes its new root
 * straight to bind, or from bind on a root that is already inflated. Either way, a required view
 * that cannot be found raises a NullPointerException that names its id.
 */
package com.sw.chinesewriteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sw.chinesewriteboard.R;
import com.sw.chinesewriteboard.copybook.BottomContainerView;

public final class ActivityCopybookEnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbIvCopybook;

  @NonNull
  public final TextView cbIvSave;

  @NonNull
  public final BottomContainerView vbnBottomNavigation;

  private ActivityCopybookEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbIvCopybook, @NonNull TextView cbIvSave,
      @NonNull BottomContainerView vbnBottomNavigation) {
    this.rootView = rootView;
    this.cbIvCopybook = cbIvCopybook;
    this.cbIvSave = cbIvSave;
    this.vbnBottomNavigation = vbnBottomNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCopybookEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopybookEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and the root is added by hand below, so parent only
    // supplies layout params here. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_copybook_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopybookEnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Views are searched in this order, and the first null breaks out of the block, so ids after
    // it are never looked up.
    missingId: {
      id = R.id.cb_iv_copybook;
      ImageView cbIvCopybook = ViewBindings.findChildViewById(rootView, id);
      if (cbIvCopybook == null) {
        break missingId;
      }

      id = R.id.cb_iv_save;
      TextView cbIvSave = ViewBindings.findChildViewById(rootView, id);
      if (cbIvSave == null) {
        break missingId;
      }

      id = R.id.vbn_bottom_navigation;
      BottomContainerView vbnBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (vbnBottomNavigation == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityCopybookEnBinding((ConstraintLayout) rootView, cbIvCopybook, cbIvSave,
          vbnBottomNavigation);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
