/*
 * Holds the views of activity_study_goal under a LinearLayout root: save button, goal text field,
 * action bar and goal list. inflate creates the tree from the layout and passes it to bind, and
 * bind can also wrap a tree inflated elsewhere. Either way, bind throws NullPointerException
 * instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_nemt.R;
import com.zaltabex.module_nemt.widget.MyActionBar;

/**
 * Binding for activity_study_goal, in which btnSave, etGoal, myActionBar, rvGoalList are required and the root must be a
 * LinearLayout.
 */
public final class ActivityStudyGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etGoal;

  @NonNull
  public final MyActionBar myActionBar;

  /**
   * Only the RecyclerView is exposed; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rvGoalList;

  private ActivityStudyGoalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave,
      @NonNull EditText etGoal,
      @NonNull MyActionBar myActionBar,
      @NonNull RecyclerView rvGoalList) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etGoal = etGoal;
    this.myActionBar = myActionBar;
    this.rvGoalList = rvGoalList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is handled by addView below, so the same unattached
    // root reaches bind in both cases.
    View root = inflater.inflate(R.layout.activity_study_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyGoalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_save, et_goal, my_action_bar, rv_goal_list; the first null stops the chain.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_goal;
      EditText etGoal = ViewBindings.findChildViewById(rootView, id);
      if (etGoal == null) {
        break missingId;
      }

      id = R.id.my_action_bar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.rv_goal_list;
      RecyclerView rvGoalList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoalList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ActivityStudyGoalBinding((LinearLayout) rootView, btnSave, etGoal, myActionBar, rvGoalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
