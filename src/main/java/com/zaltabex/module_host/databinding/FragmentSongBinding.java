/*
 * Holds the views of the fragment_song layout: a ScrollView root with two TextViews under it,
 * ivYyddbanner and tvSong. Callers get an instance from inflate, which builds the view tree, or
 * from bind, which wraps a tree that already exists. Both paths end in bind, which fails at once
 * if a view is missing, so a binding that is returned always has all its fields set.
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

import com.zaltabex.module_host.R;

/**
 * Binding for fragment_song: the song button and the songs heading.
 */
public final class FragmentSongBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView ivYyddbanner;

  @NonNull
  public final TextView tvSong;

  private FragmentSongBinding(@NonNull ScrollView rootView,
      @NonNull TextView ivYyddbanner,
      @NonNull TextView tvSong) {
    this.rootView = rootView;
    this.ivYyddbanner = ivYyddbanner;
    this.tvSong = tvSong;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; the view is added
    // by hand below, and passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_yyddbanner;
      TextView ivYyddbanner = ViewBindings.findChildViewById(rootView, id);
      if (ivYyddbanner == null) {
        break missingId;
      }

      id = R.id.tv_song;
      TextView tvSong = ViewBindings.findChildViewById(rootView, id);
      if (tvSong == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new FragmentSongBinding((ScrollView) rootView, ivYyddbanner, tvSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
