/*
 * Inflates or wraps the activity_bei layout and gives typed references to its thirteen named views
 * plus the root. inflate reads the layout without attaching it, then calls bind, which looks up
 * each id in turn. The first absent id stops the lookups and is reported by its resource name in a
 * NullPointerException. So a layout edit that drops or renames one of these views fails when the
 * binding is created, not later.
 */
package com.zaltabex.module_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltabex.module_english.R;

/**
 * Binding for activity_bei, in which ivBack, ivTts, layoutDaka, tvAgain, tvCount, tvDesc, tvFinish, tvIndex, tvNext, tvPhonetic, tvPrevious, tvTip, tvWord are required and the root must be a
 * LinearLayout.
 */
public final class ActivityBeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTts;

  @NonNull
  public final LinearLayout layoutDaka;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhonetic;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWord;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityBeiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivTts,
      @NonNull LinearLayout layoutDaka,
      @NonNull TextView tvAgain,
      @NonNull TextView tvCount,
      @NonNull TextView tvDesc,
      @NonNull TextView tvFinish,
      @NonNull TextView tvIndex,
      @NonNull TextView tvNext,
      @NonNull TextView tvPhonetic,
      @NonNull TextView tvPrevious,
      @NonNull TextView tvTip,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTts = ivTts;
    this.layoutDaka = layoutDaka;
    this.tvAgain = tvAgain;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvFinish = tvFinish;
    this.tvIndex = tvIndex;
    this.tvNext = tvNext;
    this.tvPhonetic = tvPhonetic;
    this.tvPrevious = tvPrevious;
    this.tvTip = tvTip;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no container to resolve against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, then added by hand when asked. This keeps the
    // returned root as the layout's own root rather than parent, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_bei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeiBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw below.
    // Reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.iv_back;
      // Looks the id up below the root and assigns the result to the declared type. A view of
      // another class under this id would fail here with ClassCastException.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tts;
      ImageView ivTts = ViewBindings.findChildViewById(rootView, id);
      if (ivTts == null) {
        break missingId;
      }

      // layout_daka must be a LinearLayout in the layout, while the other ids here must be
      // ImageView or TextView.
      id = R.id.layout_daka;
      LinearLayout layoutDaka = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaka == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityBeiBinding((LinearLayout) rootView, ivBack, ivTts, layoutDaka, tvAgain, tvCount, tvDesc, tvFinish, tvIndex, tvNext, tvPhonetic, tvPrevious, tvTip, tvWord);
    }
    // getResourceName gives the package:type/entry form, so an absent tv_word is reported as the
    // module's package followed by :id/tv_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
