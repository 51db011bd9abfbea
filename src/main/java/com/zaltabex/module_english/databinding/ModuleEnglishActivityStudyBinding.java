/*
 * Ties the module_english_activity_study layout to typed fields. Both inflate overloads end in
 * bind, which searches the root's descendants for each required child by id and builds the binding
 * only when every one is found. Otherwise it throws, naming the first id it could not find.
 * getRoot returns the root that was passed to bind.
 */
package com.zaltabex.module_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_english.R;

/**
 * Binding for module_english_activity_study, in which back, fmEnglishStudy are required and the root must be a
 * LinearLayout.
 */
public final class ModuleEnglishActivityStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fmEnglishStudy;

  private ModuleEnglishActivityStudyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull FrameLayout fmEnglishStudy) {
    this.rootView = rootView;
    this.back = back;
    this.fmEnglishStudy = fmEnglishStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEnglishActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEnglishActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters
    // for the root. Attaching, when asked, is done only by the explicit addView that follows.
    View root = inflater.inflate(R.layout.module_english_activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEnglishActivityStudyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. For example, if back is found but fm_english_study is not, the message ends with that
    // view's full resource name, of the form package:id/fm_english_study.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fm_english_study;
      FrameLayout fmEnglishStudy = ViewBindings.findChildViewById(rootView, id);
      if (fmEnglishStudy == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ModuleEnglishActivityStudyBinding((LinearLayout) rootView, back, fmEnglishStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
