/*
 * Holds the views of the activity_study layout for StudyActivity, which creates it through the
 * one-argument inflate and then wires the buttons, the two RecyclerViews and tvCheckIn. inflate
 * builds the tree and hands it to bind. bind looks up each required view in a fixed order and
 * either returns a binding with every field set or throws, naming the first missing id.
 */
package com.zaltabex.module_nemt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_nemt.R;
import com.zaltabex.module_nemt.widget.MyActionBar;

/**
 * Binding for activity_study, in which btnAddPlan, btnCheckIn, btnWriteDiary, myActionBar, rvDiary, rvPlan, tvCheckIn are required and the root must be a
 * LinearLayout.
 */
public final class ActivityStudyBinding implements ViewBinding {
  /**
   * getRoot returns this same instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPlan;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final Button btnWriteDiary;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final RecyclerView rvDiary;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final TextView tvCheckIn;

  private ActivityStudyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddPlan,
      @NonNull Button btnCheckIn,
      @NonNull Button btnWriteDiary,
      @NonNull MyActionBar myActionBar,
      @NonNull RecyclerView rvDiary,
      @NonNull RecyclerView rvPlan,
      @NonNull TextView tvCheckIn) {
    this.rootView = rootView;
    this.btnAddPlan = btnAddPlan;
    this.btnCheckIn = btnCheckIn;
    this.btnWriteDiary = btnWriteDiary;
    this.myActionBar = myActionBar;
    this.rvDiary = rvDiary;
    this.rvPlan = rvPlan;
    this.tvCheckIn = tvCheckIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_* attributes get no parent to resolve against, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added afterwards, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this block straight to the throw below; only a full set of
    // seven views reaches the constructor.
    missingId: {
      id = R.id.btn_add_plan;
      Button btnAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlan == null) {
        break missingId;
      }

      id = R.id.btn_check_in;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btn_write_diary;
      Button btnWriteDiary = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteDiary == null) {
        break missingId;
      }

      id = R.id.my_action_bar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rv_diary;
      RecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      id = R.id.rv_plan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new ActivityStudyBinding((LinearLayout) rootView, btnAddPlan, btnCheckIn, btnWriteDiary, myActionBar, rvDiary, rvPlan, tvCheckIn);
    }
    // getResourceName turns the int id into its package:type/entry form, for example one ending in
    // id/rv_plan, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
