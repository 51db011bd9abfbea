/*
 * Ties fragment_language to typed fields for a Banner and four TextViews, with ivDkjh and ivYyzt
 * being TextViews despite their prefix. Both inflate overloads end in bind. bind looks up each id
 * in declaration order and builds the binding only when all five are found; otherwise it throws,
 * naming the first one missing.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import com.zaltabex.module_host.R;

/**
 * Binding for fragment_language: the banner, the plan and copybook buttons and the two list headings.
 */
public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView ivDkjh;

  @NonNull
  public final TextView ivYyzt;

  @NonNull
  public final TextView tvKylx;

  @NonNull
  public final TextView tvYydh;

  private FragmentLanguageBinding(@NonNull ScrollView rootView,
      @NonNull Banner banner,
      @NonNull TextView ivDkjh,
      @NonNull TextView ivYyzt,
      @NonNull TextView tvKylx,
      @NonNull TextView tvYydh) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivDkjh = ivDkjh;
    this.ivYyzt = ivYyzt;
    this.tvKylx = tvKylx;
    this.tvYydh = tvYydh;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater only borrows layout parameters from a non-null
    // parent; the addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so after a break id names the first view not found. If
    // only tv_yydh is missing, the other four are found first and the message ends with its
    // resource name, such as package:id/tv_yydh.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_dkjh;
      TextView ivDkjh = ViewBindings.findChildViewById(rootView, id);
      if (ivDkjh == null) {
        break missingId;
      }

      id = R.id.iv_yyzt;
      TextView ivYyzt = ViewBindings.findChildViewById(rootView, id);
      if (ivYyzt == null) {
        break missingId;
      }

      id = R.id.tv_kylx;
      TextView tvKylx = ViewBindings.findChildViewById(rootView, id);
      if (tvKylx == null) {
        break missingId;
      }

      id = R.id.tv_yydh;
      TextView tvYydh = ViewBindings.findChildViewById(rootView, id);
      if (tvYydh == null) {
        break missingId;
      }

      // All five views were found; the cast requires the layout's root to be a ScrollView and
      // throws ClassCastException otherwise.
      return new FragmentLanguageBinding((ScrollView) rootView, banner, ivDkjh, ivYyzt, tvKylx, tvYydh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
