/*
 * Binds the cet activity layout, whose root must be a LinearLayout, to typed fields for its
 * layout_st container, tl SlidingTabLayout and wallpaperPager ViewPager. Both inflate overloads
 * end in bind, which looks up each view once and throws if any is absent, so callers get either a
 * complete binding or an exception.
 */
package com.tortator.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tortator.words.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ModuleEnglishWordsActivityCetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSt;

  @NonNull
  public final SlidingTabLayout tl;

  @NonNull
  public final ViewPager wallpaperPager;

  private ModuleEnglishWordsActivityCetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSt, @NonNull SlidingTabLayout tl,
      @NonNull ViewPager wallpaperPager) {
    this.rootView = rootView;
    this.layoutSt = layoutSt;
    this.tl = tl;
    this.wallpaperPager = wallpaperPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEnglishWordsActivityCetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and added by hand when attachToParent is true, in which
   * case parent must be non-null.
   */
  @NonNull
  public static ModuleEnglishWordsActivityCetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_english_words_activity_cet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order layout_st, tl, wallpaperPager; the first null breaks out of the
   * labeled block with id still holding that view's id, so a missing tl leaves id at R.id.tl and
   * the message names it.
   */
  @NonNull
  public static ModuleEnglishWordsActivityCetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_st;
      LinearLayout layoutSt = ViewBindings.findChildViewById(rootView, id);
      if (layoutSt == null) {
        break missingId;
      }

      id = R.id.tl;
      SlidingTabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.wallpaperPager;
      ViewPager wallpaperPager = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ModuleEnglishWordsActivityCetBinding((LinearLayout) rootView, layoutSt, tl,
          wallpaperPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
