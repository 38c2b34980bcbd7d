/*
 * Holds the views of the inverter settings mode screen, which are a LinearLayout root, a title bar
 * and two FrameLayout containers. Inflate inflates the layout, checks that both frames and the
 * title bar exist, then builds the binding.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityInverterSettingsModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout apModeFrame;

  @NonNull
  public final FrameLayout atModeFrame;

  @NonNull
  public final TitleBar titleBar;

  public ActivityInverterSettingsModeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout apModeFrame, @NonNull FrameLayout atModeFrame,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.apModeFrame = apModeFrame;
    this.atModeFrame = atModeFrame;
    this.titleBar = titleBar;
  }

  // Returns the root view of the inflated layout.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInverterSettingsModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and without attaching, so the caller attaches getRoot() where the
    // screen is shown.
    View rootView = inflater.inflate(R.layout.activity_inverter_settings_mode, null, false);
    int id;
    missingId: {
      // The apModeFrameLayout and atModeFrameLayout IDs map to the shorter apModeFrame and
      // atModeFrame fields.
      id = R.id.apModeFrameLayout;
      FrameLayout apModeFrame = rootView.findViewById(id);
      if (apModeFrame == null) {
        break missingId;
      }

      id = R.id.atModeFrameLayout;
      FrameLayout atModeFrame = rootView.findViewById(id);
      if (atModeFrame == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityInverterSettingsModeBinding((LinearLayout) rootView, apModeFrame,
          atModeFrame, titleBar);
    }
    // Reached only through a break; id still holds the ID of the missing view, whose resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
