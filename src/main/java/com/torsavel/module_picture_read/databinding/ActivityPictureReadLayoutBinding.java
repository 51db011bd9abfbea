/*
 * Wraps an inflated activity_picture_read_layout and keeps typed references to its seven required
 * children, with the LinearLayout root available through getRoot. Both inflate overloads end in
 * bind, which looks up each child by id under the given root. The binding is built only when every
 * child is found. A missing child stops bind with a NullPointerException that names its id, so
 * this class and the layout file must change together.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.torsavel.module_picture_read.R;

/**
 * Binding for activity_picture_read_layout: the theme's title and tip, the category tabs and their pager.
 */
public final class ActivityPictureReadLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the passed root to LinearLayout, so a layout
   * whose root is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView changMangerImg;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView tipImg;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView topTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPictureReadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg,
      @NonNull ImageView changMangerImg,
      @NonNull MagicIndicator indicator,
      @NonNull ImageView tipImg,
      @NonNull TextView tipTv,
      @NonNull TextView topTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.changMangerImg = changMangerImg;
    this.indicator = indicator;
    this.tipImg = tipImg;
    this.tipTv = tipTv;
    this.topTv = topTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to apply to and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which bind needs. A given
    // parent still supplies layout params; attaching is done just below.
    View root = inflater.inflate(R.layout.activity_picture_read_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureReadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this order. findChildViewById searches only below rootView and never matches rootView
    // itself.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.chang_manger_img;
      ImageView changMangerImg = ViewBindings.findChildViewById(rootView, id);
      if (changMangerImg == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPictureReadLayoutBinding((LinearLayout) rootView, backImg, changMangerImg, indicator, tipImg, tipTv, topTv, viewPager);
    }
    // Reached only by a break. If tip_tv and viewPager are both absent, only tip_tv is reported,
    // as a name ending in id/tip_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
