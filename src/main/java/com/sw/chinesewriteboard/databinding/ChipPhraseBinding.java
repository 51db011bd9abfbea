/*
 * Binds the chip_phrase layout, a LinearLayout root with a delete image button and a phrase text
 * view. inflate creates the tree and forwards it to bind, which finds both children and throws a
 * NullPointerException naming whichever required id is missing first.
 */
package com.sw.chinesewriteboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sw.chinesewriteboard.R;

public final class ChipPhraseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonDelete;

  @NonNull
  public final TextView textViewPhrase;

  private ChipPhraseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonDelete, @NonNull TextView textViewPhrase) {
    this.rootView = rootView;
    this.imageButtonDelete = imageButtonDelete;
    this.textViewPhrase = textViewPhrase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ChipPhraseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipPhraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here, and attaching is done below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_phrase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipPhraseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // imageButton_delete is looked up before textView_phrase, so if both are missing the error
    // names the delete button.
    missingId: {
      id = R.id.imageButton_delete;
      ImageButton imageButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDelete == null) {
        break missingId;
      }

      id = R.id.textView_phrase;
      TextView textViewPhrase = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhrase == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ChipPhraseBinding((LinearLayout) rootView, imageButtonDelete, textViewPhrase);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
