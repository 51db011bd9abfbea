/*
 * Binds dialog_setting_layout: two recycler views and two switches under a LinearLayout root. bind
 * looks the four children up in a fixed order and either returns a binding holding all of them or
 * throws, naming the first one it could not find. The inflate overloads only inflate and then
 * delegate to bind.
 */
package com.torsavel.module_point_reading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_point_reading.R;

/**
 * Binding for dialog_setting_layout, in which rcPlayInterval, rcSpeakSpeed, swShowTranslate, swShowZone are required and the root must be a
 * LinearLayout.
 */
public final class DialogSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcPlayInterval;

  @NonNull
  public final RecyclerView rcSpeakSpeed;

  @NonNull
  public final SwitchCompat swShowTranslate;

  @NonNull
  public final SwitchCompat swShowZone;

  private DialogSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcPlayInterval,
      @NonNull RecyclerView rcSpeakSpeed,
      @NonNull SwitchCompat swShowTranslate,
      @NonNull SwitchCompat swShowZone) {
    this.rootView = rootView;
    this.rcPlayInterval = rcPlayInterval;
    this.rcSpeakSpeed = rcSpeakSpeed;
    this.swShowTranslate = swShowTranslate;
    this.swShowZone = swShowZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so bind always receives the layout's
    // root; attaching, when asked for, is done afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, if rcSpeakSpeed is missing, the lookups for the two switches never run, and the
    // message names rcSpeakSpeed even if those are missing too.
    missingId: {
      id = R.id.rcPlayInterval;
      RecyclerView rcPlayInterval = ViewBindings.findChildViewById(rootView, id);
      if (rcPlayInterval == null) {
        break missingId;
      }

      id = R.id.rcSpeakSpeed;
      RecyclerView rcSpeakSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rcSpeakSpeed == null) {
        break missingId;
      }

      id = R.id.swShowTranslate;
      SwitchCompat swShowTranslate = ViewBindings.findChildViewById(rootView, id);
      if (swShowTranslate == null) {
        break missingId;
      }

      id = R.id.swShowZone;
      SwitchCompat swShowZone = ViewBindings.findChildViewById(rootView, id);
      if (swShowZone == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSettingLayoutBinding((LinearLayout) rootView, rcPlayInterval, rcSpeakSpeed, swShowTranslate, swShowZone);
    }
    // The name comes from the id left by the last lookup, in the resource's "package:id/name"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
