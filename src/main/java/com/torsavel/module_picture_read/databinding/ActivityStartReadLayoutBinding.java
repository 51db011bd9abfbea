/*
 * Wraps an inflated activity_start_read_layout and keeps typed references to its eleven required
 * children: pager, top-bar images, switch, status panels and their texts. getRoot returns the
 * FrameLayout root. Both inflate overloads end in bind, which finds every child by id below the
 * root before the private constructor runs. The first child that can't be found ends bind with a
 * NullPointerException naming its id. Any id or view-type change in the layout must therefore be
 * made here too.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_point_reading.custom.SlideViewPager;

import com.torsavel.module_picture_read.R;

/**
 * Binding for activity_start_read_layout: the page pager, the top bar, the text panel and the play and record controls.
 */
public final class ActivityStartReadLayoutBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the given root to FrameLayout, so a layout with another
   * root class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView historyImg;

  @NonNull
  public final Switch passiveListeningSwitch;

  @NonNull
  public final ImageView playStatusImg;

  @NonNull
  public final LinearLayout recordStatusCl;

  @NonNull
  public final ImageView recordStatusImg;

  @NonNull
  public final TextView recordStatusTv;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final LinearLayout translateResultCl;

  @NonNull
  public final TextView translateResultTv;

  @NonNull
  public final SlideViewPager viewpage;

  private ActivityStartReadLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg,
      @NonNull ImageView historyImg,
      @NonNull Switch passiveListeningSwitch,
      @NonNull ImageView playStatusImg,
      @NonNull LinearLayout recordStatusCl,
      @NonNull ImageView recordStatusImg,
      @NonNull TextView recordStatusTv,
      @NonNull ImageView settingImg,
      @NonNull LinearLayout translateResultCl,
      @NonNull TextView translateResultTv,
      @NonNull SlideViewPager viewpage) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.historyImg = historyImg;
    this.passiveListeningSwitch = passiveListeningSwitch;
    this.playStatusImg = playStatusImg;
    this.recordStatusCl = recordStatusCl;
    this.recordStatusImg = recordStatusImg;
    this.recordStatusTv = recordStatusTv;
    this.settingImg = settingImg;
    this.translateResultCl = translateResultCl;
    this.translateResultTv = translateResultTv;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root itself, which bind must
    // receive; the parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_start_read_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartReadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A break then leaves it holding the first missing id, in the
    // order written, and the lookups search only the root's descendants.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.history_img;
      ImageView historyImg = ViewBindings.findChildViewById(rootView, id);
      if (historyImg == null) {
        break missingId;
      }

      id = R.id.passive_listening_switch;
      // findChildViewById is generic, so the assignment casts the found view. A view of another
      // class under this id throws ClassCastException rather than being skipped.
      Switch passiveListeningSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passiveListeningSwitch == null) {
        break missingId;
      }

      id = R.id.play_status_img;
      ImageView playStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (playStatusImg == null) {
        break missingId;
      }

      id = R.id.record_status_cl;
      // Looked up as a LinearLayout, so the layout must declare record_status_cl as one.
      LinearLayout recordStatusCl = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusCl == null) {
        break missingId;
      }

      id = R.id.record_status_img;
      ImageView recordStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusImg == null) {
        break missingId;
      }

      id = R.id.record_status_tv;
      TextView recordStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusTv == null) {
        break missingId;
      }

      id = R.id.setting_img;
      ImageView settingImg = ViewBindings.findChildViewById(rootView, id);
      if (settingImg == null) {
        break missingId;
      }

      id = R.id.translate_result_cl;
      LinearLayout translateResultCl = ViewBindings.findChildViewById(rootView, id);
      if (translateResultCl == null) {
        break missingId;
      }

      id = R.id.translate_result_tv;
      TextView translateResultTv = ViewBindings.findChildViewById(rootView, id);
      if (translateResultTv == null) {
        break missingId;
      }

      id = R.id.viewpage;
      // The view under viewpage must be a SlideViewPager from module_point_reading, or the cast on
      // assignment fails.
      SlideViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityStartReadLayoutBinding((FrameLayout) rootView, backImg, historyImg, passiveListeningSwitch, playStatusImg, recordStatusCl, recordStatusImg, recordStatusTv, settingImg, translateResultCl, translateResultTv, viewpage);
    }
    // getResourceName returns package:id/name. If record_status_tv is absent, the message ends in
    // id/record_status_tv, and later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
