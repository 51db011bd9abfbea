/*
 * View binding for the book detail screen: either inflate overload creates activity_detail_layout
 * and hands its root to bind, which finds nine views by id and stores them with the ScrollView
 * root in final public fields. The fields are resolved once, so they refer to the tree the binding
 * was made from; inflating again yields a separate binding with separate views.
 */
package com.torsavel.module_picture_read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsavel.module_picture_read.R;

/**
 * Binding for activity_detail_layout: a book's cover, name, level, recommender and description.
 */
public final class ActivityDetailLayoutBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot can be used as one without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView coverName;

  @NonNull
  public final ImageView frontCoverImg;

  @NonNull
  public final TextView frontCoverNameTv;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final TextView pictureDescTv;

  /**
   * Declared as a LinearLayout, so the view with id start_read_cl must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout startReadCl;

  private ActivityDetailLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backImg,
      @NonNull ImageView collectImg,
      @NonNull ImageView coverImg,
      @NonNull TextView coverName,
      @NonNull ImageView frontCoverImg,
      @NonNull TextView frontCoverNameTv,
      @NonNull ImageView levelImg,
      @NonNull TextView pictureDescTv,
      @NonNull LinearLayout startReadCl) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.collectImg = collectImg;
    this.coverImg = coverImg;
    this.coverName = coverName;
    this.frontCoverImg = frontCoverImg;
    this.frontCoverNameTv = frontCoverNameTv;
    this.levelImg = levelImg;
    this.pictureDescTv = pictureDescTv;
    this.startReadCl = startReadCl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: nothing is attached, and the root's own layout_
    // attributes get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only shapes the root's layout
    // parameters, and the root is added explicitly when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first missing view; id still holds that
    // view's id when break leaves the block.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.collect_img;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.cover_name;
      TextView coverName = ViewBindings.findChildViewById(rootView, id);
      if (coverName == null) {
        break missingId;
      }

      id = R.id.front_cover_img;
      ImageView frontCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (frontCoverImg == null) {
        break missingId;
      }

      id = R.id.front_cover_name_tv;
      TextView frontCoverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (frontCoverNameTv == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.picture_desc_tv;
      TextView pictureDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pictureDescTv == null) {
        break missingId;
      }

      id = R.id.start_read_cl;
      LinearLayout startReadCl = ViewBindings.findChildViewById(rootView, id);
      if (startReadCl == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast fails unless the root is a
      // ScrollView.
      return new ActivityDetailLayoutBinding((ScrollView) rootView, backImg, collectImg, coverImg, coverName, frontCoverImg, frontCoverNameTv, levelImg, pictureDescTv, startReadCl);
    }
    // getResourceName gives the full name of the missing id, in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
