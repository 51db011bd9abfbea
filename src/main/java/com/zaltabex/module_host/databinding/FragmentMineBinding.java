/*
 * Ties fragment_mine to five TextView fields below a ScrollView root. Both inflate overloads
 * finish in bind, which searches the root's descendants for tv_about, tv_clean, tv_feedback, tv_kf
 * and tv_ys in that order. It builds the binding only when none is missing.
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

import com.zaltabex.module_host.R;

/**
 * Binding for fragment_mine: its five rows.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvKf;

  @NonNull
  public final TextView tvYs;

  private FragmentMineBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvAbout,
      @NonNull TextView tvClean,
      @NonNull TextView tvFeedback,
      @NonNull TextView tvKf,
      @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.tvAbout = tvAbout;
    this.tvClean = tvClean;
    this.tvFeedback = tvFeedback;
    this.tvKf = tvKf;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still taking layout parameters from a
    // non-null parent; addView attaches only on request.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The id being searched is stored first, so a break carries the first missing view's id to the
    // message. With tv_about found and tv_clean absent, the search stops at the second view and
    // the message ends with that view's resource name, such as package:id/tv_clean.
    missingId: {
      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView tvKf = ViewBindings.findChildViewById(rootView, id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      // Only reached with all five rows found; a root other than a ScrollView makes the cast throw
      // ClassCastException.
      return new FragmentMineBinding((ScrollView) rootView, tvAbout, tvClean, tvFeedback, tvKf, tvYs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
