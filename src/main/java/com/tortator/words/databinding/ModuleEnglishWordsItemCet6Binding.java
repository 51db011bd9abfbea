/*
 * Maps the cet6 word row layout, rooted in a LinearLayout, to six typed fields: two image views
 * for the select and sound icons and four text views for chinese, english, flag and phonetic.
 * inflate produces the row and bind validates it, throwing on the first absent view, so every
 * field of a returned binding is non-null. Cet6Adapter inflates the same layout but looks up its
 * views with findViewById rather than through this class.
 */
package com.tortator.words.databinding;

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

import com.tortator.words.R;

public final class ModuleEnglishWordsItemCet6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSc;

  @NonNull
  public final ImageView imageSound;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvPhonetic;

  private ModuleEnglishWordsItemCet6Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSc, @NonNull ImageView imageSound, @NonNull TextView tvChinese,
      @NonNull TextView tvEnglish, @NonNull TextView tvFlag, @NonNull TextView tvPhonetic) {
    this.rootView = rootView;
    this.imageSc = imageSc;
    this.imageSound = imageSound;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.tvFlag = tvFlag;
    this.tvPhonetic = tvPhonetic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEnglishWordsItemCet6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEnglishWordsItemCet6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.module_english_words_item_cet6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEnglishWordsItemCet6Binding bind(@NonNull View rootView) {
    int id;
    // Checks run image_sc, image_sound, tv_chinese, tv_english, tv_flag, tv_phonetic, and id is
    // updated before each lookup so the break carries the failing one; a row with no tv_flag
    // passes four checks, stops at the fifth and throws naming tv_flag.
    missingId: {
      id = R.id.image_sc;
      ImageView imageSc = ViewBindings.findChildViewById(rootView, id);
      if (imageSc == null) {
        break missingId;
      }

      id = R.id.image_sound;
      ImageView imageSound = ViewBindings.findChildViewById(rootView, id);
      if (imageSound == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_phonetic;
      TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonetic == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ModuleEnglishWordsItemCet6Binding((LinearLayout) rootView, imageSc, imageSound,
          tvChinese, tvEnglish, tvFlag, tvPhonetic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
