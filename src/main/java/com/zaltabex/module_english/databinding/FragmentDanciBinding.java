/*
 * Gives typed, non-null access to fourteen views of the fragment_danci layout: a FrameLayout, an
 * ImageView, a LinearLayout and eleven TextViews, plus its LinearLayout root. inflate loads the
 * layout, using the given parent for layout params, and hands it to bind. bind walks the ids in
 * declaration order and builds the binding only if all of them are present. BaseViewModelFragment2
 * returns such a root from onCreateView. The first absent id ends the walk and is named in a
 * NullPointerException, so a renamed or deleted view breaks binding as soon as the screen is
 * created.
 */
package com.zaltabex.module_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_english.R;

/**
 * Binding for fragment_danci, in which fmYyjx, ivHuanshu, layoutFuxi, tvBookCount, tvBookName, tvDakaCount, tvFuxiCount, tvJihua, tvJinriCount, tvLearnCount, tvMoreVideo, tvShengyuCount, tvShengyuDay, tvXuexi are required and the root must be a
 * LinearLayout.
 */
public final class FragmentDanciBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmYyjx;

  @NonNull
  public final ImageView ivHuanshu;

  @NonNull
  public final LinearLayout layoutFuxi;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDakaCount;

  @NonNull
  public final TextView tvFuxiCount;

  @NonNull
  public final TextView tvJihua;

  @NonNull
  public final TextView tvJinriCount;

  @NonNull
  public final TextView tvLearnCount;

  @NonNull
  public final TextView tvMoreVideo;

  @NonNull
  public final TextView tvShengyuCount;

  @NonNull
  public final TextView tvShengyuDay;

  @NonNull
  public final TextView tvXuexi;

  /**
   * Private, so the only path to an instance is bind, which guarantees that none of these
   * arguments is null.
   */
  private FragmentDanciBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fmYyjx,
      @NonNull ImageView ivHuanshu,
      @NonNull LinearLayout layoutFuxi,
      @NonNull TextView tvBookCount,
      @NonNull TextView tvBookName,
      @NonNull TextView tvDakaCount,
      @NonNull TextView tvFuxiCount,
      @NonNull TextView tvJihua,
      @NonNull TextView tvJinriCount,
      @NonNull TextView tvLearnCount,
      @NonNull TextView tvMoreVideo,
      @NonNull TextView tvShengyuCount,
      @NonNull TextView tvShengyuDay,
      @NonNull TextView tvXuexi) {
    this.rootView = rootView;
    this.fmYyjx = fmYyjx;
    this.ivHuanshu = ivHuanshu;
    this.layoutFuxi = layoutFuxi;
    this.tvBookCount = tvBookCount;
    this.tvBookName = tvBookName;
    this.tvDakaCount = tvDakaCount;
    this.tvFuxiCount = tvFuxiCount;
    this.tvJihua = tvJihua;
    this.tvJinriCount = tvJinriCount;
    this.tvLearnCount = tvLearnCount;
    this.tvMoreVideo = tvMoreVideo;
    this.tvShengyuCount = tvShengyuCount;
    this.tvShengyuDay = tvShengyuDay;
    this.tvXuexi = tvXuexi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDanciBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for the common case: no parent and nothing attached, with the root returned for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDanciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, whatever attachToParent says. With a parent, the
    // root's layout_ attributes are still resolved. The manual addView keeps the return value as
    // the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_danci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDanciBinding bind(@NonNull View rootView) {
    // Declared outside the block, so the code after it can still read which id was tried last.
    int id;
    // A labelled block used as a forward jump: each failed lookup breaks out to the throw,
    // skipping all later lookups and the constructor.
    missingId: {
      id = R.id.fm_yyjx;
      // In the layout, fm_yyjx must be a FrameLayout, layout_fuxi a LinearLayout and iv_huanshu an
      // ImageView. A different view class under one of these ids throws ClassCastException at its
      // lookup.
      FrameLayout fmYyjx = ViewBindings.findChildViewById(rootView, id);
      if (fmYyjx == null) {
        break missingId;
      }

      id = R.id.iv_huanshu;
      ImageView ivHuanshu = ViewBindings.findChildViewById(rootView, id);
      if (ivHuanshu == null) {
        break missingId;
      }

      id = R.id.layout_fuxi;
      LinearLayout layoutFuxi = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuxi == null) {
        break missingId;
      }

      id = R.id.tv_book_count;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_daka_count;
      TextView tvDakaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaCount == null) {
        break missingId;
      }

      id = R.id.tv_fuxi_count;
      TextView tvFuxiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFuxiCount == null) {
        break missingId;
      }

      id = R.id.tv_jihua;
      TextView tvJihua = ViewBindings.findChildViewById(rootView, id);
      if (tvJihua == null) {
        break missingId;
      }

      id = R.id.tv_jinri_count;
      TextView tvJinriCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJinriCount == null) {
        break missingId;
      }

      id = R.id.tv_learn_count;
      TextView tvLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_more_video;
      TextView tvMoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreVideo == null) {
        break missingId;
      }

      id = R.id.tv_shengyu_count;
      TextView tvShengyuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShengyuCount == null) {
        break missingId;
      }

      id = R.id.tv_shengyu_day;
      TextView tvShengyuDay = ViewBindings.findChildViewById(rootView, id);
      if (tvShengyuDay == null) {
        break missingId;
      }

      id = R.id.tv_xuexi;
      TextView tvXuexi = ViewBindings.findChildViewById(rootView, id);
      if (tvXuexi == null) {
        break missingId;
      }

      // Every local here is non-null. The root cast needs the top element of fragment_danci to be
      // a LinearLayout.
      return new FragmentDanciBinding((LinearLayout) rootView, fmYyjx, ivHuanshu, layoutFuxi, tvBookCount, tvBookName, tvDakaCount, tvFuxiCount, tvJihua, tvJinriCount, tvLearnCount, tvMoreVideo, tvShengyuCount, tvShengyuDay, tvXuexi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, such as
    // package:id/tv_xuexi.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
