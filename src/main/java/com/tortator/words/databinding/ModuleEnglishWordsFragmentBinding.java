/*
 * Gives typed access to the fragment layout's wordsList RecyclerView, with the ConstraintLayout
 * root returned by getRoot. inflate builds the view tree and hands it to bind, which throws if
 * wordsList is not found.
 */
package com.tortator.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortator.words.R;

public final class ModuleEnglishWordsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView wordsList;

  private ModuleEnglishWordsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView wordsList) {
    this.rootView = rootView;
    this.wordsList = wordsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEnglishWordsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEnglishWordsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added afterwards when requested, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_english_words_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEnglishWordsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wordsList;
      // findChildViewById searches below the root; if wordsList is absent, id still holds
      // R.id.wordsList and its resource name goes into the NullPointerException message.
      RecyclerView wordsList = ViewBindings.findChildViewById(rootView, id);
      if (wordsList == null) {
        break missingId;
      }

      return new ModuleEnglishWordsFragmentBinding((ConstraintLayout) rootView, wordsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
