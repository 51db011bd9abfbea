/*
 * Wraps the chip_font layout, whose LinearLayout root is the only view this binding exposes.
 * inflate builds the layout and passes it to bind, which only checks the root for null and casts
 * it.
 */
package com.sw.chinesewriteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sw.chinesewriteboard.R;

public final class ChipFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChipFontBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root by hand when asked, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.chip_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipFontBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only failure this method checks for
    // explicitly. A root that is not a LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChipFontBinding((LinearLayout) rootView);
  }
}
