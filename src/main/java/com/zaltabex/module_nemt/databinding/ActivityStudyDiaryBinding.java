/*
 * Holds the four required views of activity_study_diary under a LinearLayout root: a save button,
 * the text field, the action bar and the BGASortableNinePhotoLayout photo grid. Both inflate
 * overloads end in bind, so a binding is never built around a tree that lacks one of them.
 */
package com.zaltabex.module_nemt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.zaltabex.module_nemt.R;
import com.zaltabex.module_nemt.widget.MyActionBar;

/**
 * Binding for activity_study_diary, in which btnSave, etContent, myActionBar, nplPics are required and the root must be a
 * LinearLayout.
 */
public final class ActivityStudyDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final BGASortableNinePhotoLayout nplPics;

  private ActivityStudyDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave,
      @NonNull EditText etContent,
      @NonNull MyActionBar myActionBar,
      @NonNull BGASortableNinePhotoLayout nplPics) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etContent = etContent;
    this.myActionBar = myActionBar;
    this.nplPics = nplPics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_diary, parent, false);
    // Attached here only on request; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyDiaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if both btn_save and et_content were missing, only btn_save would be
      // reported.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.my_action_bar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.npl_pics;
      // The generic lookup casts unchecked, so a view of another class under npl_pics fails with
      // ClassCastException here rather than with a missing-view error.
      BGASortableNinePhotoLayout nplPics = ViewBindings.findChildViewById(rootView, id);
      if (nplPics == null) {
        break missingId;
      }

      // Every field is non-null here, matching the @NonNull contract.
      return new ActivityStudyDiaryBinding((LinearLayout) rootView, btnSave, etContent, myActionBar, nplPics);
    }
    // Reports the resource name rather than the raw int, for example one ending in id/npl_pics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
