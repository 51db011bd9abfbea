/*
 * Holds typed references to the views of the details screen layout, looked up once by id. Callers
 * inflate or bind a root. bind finds each required view in a fixed order and either builds the
 * holder or throws, naming the first id it could not find.
 */
package com.torsavel.module_point_reading.databinding;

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

import com.torsavel.module_point_reading.R;
import com.torsavel.module_point_reading.custom.SlideViewPager;

/**
 * Binding for activity_details_layout, in which imgMore, imgSetting, imgStatus, ivBack, line, tvBookName, tvContinuously, tvPoint, tvRepeat, viewPager are required and the root must be a
 * LinearLayout.
 */
public final class ActivityDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView ivBack;

  /**
   * line is held as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContinuously;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRepeat;

  /**
   * The page area is a SlideViewPager, whose swiping can be switched off.
   */
  @NonNull
  public final SlideViewPager viewPager;

  private ActivityDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMore,
      @NonNull ImageView imgSetting,
      @NonNull ImageView imgStatus,
      @NonNull ImageView ivBack,
      @NonNull View line,
      @NonNull TextView tvBookName,
      @NonNull TextView tvContinuously,
      @NonNull TextView tvPoint,
      @NonNull TextView tvRepeat,
      @NonNull SlideViewPager viewPager) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.imgSetting = imgSetting;
    this.imgStatus = imgStatus;
    this.ivBack = ivBack;
    this.line = line;
    this.tvBookName = tvBookName;
    this.tvContinuously = tvContinuously;
    this.tvPoint = tvPoint;
    this.tvRepeat = tvRepeat;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params. The root is added
    // by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves the id of the
    // view that was missing.
    missingId: {
      id = R.id.imgMore;
      // The result is cast to the field's type, so a view of another type under that id throws
      // ClassCastException instead of reporting a missing view.
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgSetting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvContinuously;
      TextView tvContinuously = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuously == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SlideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all ten views were found; the cast throws ClassCastException for
      // any root of another type.
      return new ActivityDetailsLayoutBinding((LinearLayout) rootView, imgMore, imgSetting, imgStatus, ivBack, line, tvBookName, tvContinuously, tvPoint, tvRepeat, viewPager);
    }
    // Turns the id into its full resource name, so the message reads like "Missing required view
    // with ID: <package>:id/tvRepeat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
