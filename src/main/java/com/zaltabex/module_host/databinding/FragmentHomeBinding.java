/*
 * Ties fragment_home to typed fields for a Banner and four TextViews; ivDcxx, ivJck and ivYyhb are
 * TextViews despite their prefix. Both inflate overloads end in bind, which searches the root's
 * descendants for each id in the order the fields are declared. The binding is built only if all
 * five views are present.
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
 * Binding for fragment_home: the banner, the study buttons and the stories heading.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView ivDcxx;

  @NonNull
  public final TextView ivJck;

  @NonNull
  public final TextView ivYyhb;

  @NonNull
  public final TextView tvYygs;

  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull Banner banner,
      @NonNull TextView ivDcxx,
      @NonNull TextView ivJck,
      @NonNull TextView ivYyhb,
      @NonNull TextView tvYygs) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivDcxx = ivDcxx;
    this.ivJck = ivJck;
    this.ivYyhb = ivYyhb;
    this.tvYygs = tvYygs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent supply layout parameters to the
    // ScrollView root; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the first missing view's id behind. If
    // banner and iv_dcxx exist but iv_jck does not, the search stops there and the message ends
    // with that view's resource name, such as package:id/iv_jck.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_dcxx;
      TextView ivDcxx = ViewBindings.findChildViewById(rootView, id);
      if (ivDcxx == null) {
        break missingId;
      }

      id = R.id.iv_jck;
      TextView ivJck = ViewBindings.findChildViewById(rootView, id);
      if (ivJck == null) {
        break missingId;
      }

      id = R.id.iv_yyhb;
      TextView ivYyhb = ViewBindings.findChildViewById(rootView, id);
      if (ivYyhb == null) {
        break missingId;
      }

      id = R.id.tv_yygs;
      TextView tvYygs = ViewBindings.findChildViewById(rootView, id);
      if (tvYygs == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast throws ClassCastException if the root is
      // not a ScrollView.
      return new FragmentHomeBinding((ScrollView) rootView, banner, ivDcxx, ivJck, ivYyhb, tvYygs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
