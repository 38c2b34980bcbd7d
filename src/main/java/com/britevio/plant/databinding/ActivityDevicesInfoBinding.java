/*
 * Inflates the activity_devices_info layout, requires five IDs in alphabetical order, and stores
 * the two text views, the title bar and unionFrameLayout with the LinearLayout root in final
 * fields. A missing ID makes inflate throw a NullPointerException naming it; getRoot returns the
 * root.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

/**
 * 设备详情界面
 */
public final class ActivityDevicesInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView overviewTextView;

  @NonNull
  public final TextView paramTextView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout unionFrameLayout;

  public ActivityDevicesInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout infoFragment, @NonNull TextView overviewTextView,
      @NonNull TextView paramTextView, @NonNull TitleBar titleBar,
      @NonNull FrameLayout unionFrameLayout) {
    this.rootView = rootView;
    this.overviewTextView = overviewTextView;
    this.paramTextView = paramTextView;
    this.titleBar = titleBar;
    this.unionFrameLayout = unionFrameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_devices_info, null, false);
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // infoFragment is tried first, so a layout with neither infoFragment nor unionFrameLayout
    // reports infoFragment.
    missingId: {
      id = R.id.infoFragment;
      FrameLayout infoFragment = rootView.findViewById(id);
      if (infoFragment == null) {
        break missingId;
      }

      id = R.id.overviewTextView;
      TextView overviewTextView = rootView.findViewById(id);
      if (overviewTextView == null) {
        break missingId;
      }

      id = R.id.paramTextView;
      TextView paramTextView = rootView.findViewById(id);
      if (paramTextView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.unionFrameLayout;
      // Last lookup; once it passes, every required view is known to be present.
      FrameLayout unionFrameLayout = rootView.findViewById(id);
      if (unionFrameLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new ActivityDevicesInfoBinding((LinearLayout) rootView, infoFragment,
          overviewTextView, paramTextView, titleBar, unionFrameLayout);
    }
    // Uses the id left by the failing lookup to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
