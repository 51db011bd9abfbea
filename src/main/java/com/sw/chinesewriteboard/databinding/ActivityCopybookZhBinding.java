/*
 * Holds typed references to the image view, the save text view and the BottomContainerView of the
 * activity_copybook_zh layout. The inflate overloads build the view tree and delegate to bind, and
 * bind can also wrap a root that was inflated elsewhere. Every required child is checked before
 * construction, so a binding never holds a null view.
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

public final class ActivityCopybookZhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbIvCopybook;

  @NonNull
  public final TextView cbIvSave;

  @NonNull
  public final BottomContainerView vbnBottomNavigation;

  private ActivityCopybookZhBinding(@NonNull ConstraintLayout rootView,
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
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityCopybookZhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopybookZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, and parent only provides layout params.
    // attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_copybook_zh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopybookZhBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each lookup records its id first, so on a break the id variable already names the view that
    // was not found.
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

      // The constructor is reached only when all three lookups succeed, and the cast fails if the
      // root is not a ConstraintLayout.
      return new ActivityCopybookZhBinding((ConstraintLayout) rootView, cbIvCopybook, cbIvSave,
          vbnBottomNavigation);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
