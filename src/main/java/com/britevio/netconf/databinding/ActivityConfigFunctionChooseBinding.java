/*
 * Binds a menu-style activity layout made of FrameLayout rows, their labels and icons, and a
 * TitleBar, all under a LinearLayout root. inflate inflates it without a parent and looks up
 * sixteen ids in alphabetical order, stopping at the first one absent. Only when every lookup
 * succeeds does it pass all seventeen views, root included, to the constructor, which stores nine
 * of them as fields. Callers reach the rows through those fields and the root through getRoot.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityConfigFunctionChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout batterySchedulingFrameLayout;

  @NonNull
  public final FrameLayout inverterSchedulingFrameLayout;

  @NonNull
  public final FrameLayout parameterFrameLayout;

  @NonNull
  public final FrameLayout powerControlLimitFrameLayout;

  /**
   * Although its name has no FrameLayout suffix, this is one of the FrameLayout rows, found by the
   * id setTime.
   */
  @NonNull
  public final FrameLayout setTime;

  @NonNull
  public final FrameLayout startAlterVoltageFrameLayout;

  /**
   * Its type comes from the widget module, so inflate's lookup casts to that class.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout versionUpgradeFrameLayout;

  /**
   * The argument order must follow the call in inflate. Seven of these parameters are FrameLayouts
   * and five are TextViews, so swapping two of the same type compiles but binds the wrong views.
   */
  public ActivityConfigFunctionChooseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout batterySchedulingFrameLayout,
      @NonNull TextView batterySchedulingParameter, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView imageView,
      @NonNull FrameLayout inverterSchedulingFrameLayout,
      @NonNull TextView inverterSchedulingParameter,
      @NonNull FrameLayout parameterFrameLayout, @NonNull TextView powerControlLimit,
      @NonNull FrameLayout powerControlLimitFrameLayout, @NonNull FrameLayout setTime,
      @NonNull TextView startAlterParameter, @NonNull TextView startAlterVoltage,
      @NonNull FrameLayout startAlterVoltageFrameLayout, @NonNull TitleBar titleBar,
      @NonNull FrameLayout versionUpgradeFrameLayout) {
    this.rootView = rootView;
    this.batterySchedulingFrameLayout = batterySchedulingFrameLayout;
    this.inverterSchedulingFrameLayout = inverterSchedulingFrameLayout;
    this.parameterFrameLayout = parameterFrameLayout;
    this.powerControlLimitFrameLayout = powerControlLimitFrameLayout;
    this.setTime = setTime;
    this.startAlterVoltageFrameLayout = startAlterVoltageFrameLayout;
    this.titleBar = titleBar;
    this.versionUpgradeFrameLayout = versionUpgradeFrameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigFunctionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its XML layout parameters are not
    // resolved against a parent.
    View rootView = inflater.inflate(R.layout.activity_config_function_choose, null, false);
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // The id variable is assigned before every lookup, so a break exits with it naming the failed
    // view. The lookups follow alphabetical order of id name, so when several views are absent the
    // earliest in that order is reported. For example, with both image3 and titleBar missing,
    // image3 is reported.
    missingId: {
      id = R.id.batterySchedulingFrameLayout;
      FrameLayout batterySchedulingFrameLayout = rootView.findViewById(id);
      if (batterySchedulingFrameLayout == null) {
        break missingId;
      }

      id = R.id.batterySchedulingParameter;
      TextView batterySchedulingParameter = rootView.findViewById(id);
      if (batterySchedulingParameter == null) {
        break missingId;
      }

      // The three ImageView lookups each cast to ImageView. A view with this id of an unrelated
      // class throws ClassCastException before the null check.
      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inverterSchedulingFrameLayout;
      FrameLayout inverterSchedulingFrameLayout = rootView.findViewById(id);
      if (inverterSchedulingFrameLayout == null) {
        break missingId;
      }

      id = R.id.inverterSchedulingParameter;
      TextView inverterSchedulingParameter = rootView.findViewById(id);
      if (inverterSchedulingParameter == null) {
        break missingId;
      }

      id = R.id.parameterFrameLayout;
      FrameLayout parameterFrameLayout = rootView.findViewById(id);
      if (parameterFrameLayout == null) {
        break missingId;
      }

      id = R.id.powerControlLimit;
      TextView powerControlLimit = rootView.findViewById(id);
      if (powerControlLimit == null) {
        break missingId;
      }

      id = R.id.powerControlLimitFrameLayout;
      FrameLayout powerControlLimitFrameLayout = rootView.findViewById(id);
      if (powerControlLimitFrameLayout == null) {
        break missingId;
      }

      // setTime is looked up here, between powerControlLimitFrameLayout and startAlterParameter,
      // which matches its alphabetical place.
      id = R.id.setTime;
      FrameLayout setTime = rootView.findViewById(id);
      if (setTime == null) {
        break missingId;
      }

      id = R.id.startAlterParameter;
      TextView startAlterParameter = rootView.findViewById(id);
      if (startAlterParameter == null) {
        break missingId;
      }

      id = R.id.startAlterVoltage;
      TextView startAlterVoltage = rootView.findViewById(id);
      if (startAlterVoltage == null) {
        break missingId;
      }

      id = R.id.startAlterVoltageFrameLayout;
      FrameLayout startAlterVoltageFrameLayout = rootView.findViewById(id);
      if (startAlterVoltageFrameLayout == null) {
        break missingId;
      }

      // A view with this id that is not a TitleBar fails the cast with ClassCastException rather
      // than a missing-view error.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all sixteen ids were found.
      id = R.id.versionUpgradeFrameLayout;
      FrameLayout versionUpgradeFrameLayout = rootView.findViewById(id);
      if (versionUpgradeFrameLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's top element must be.
      return new ActivityConfigFunctionChooseBinding((LinearLayout) rootView,
          batterySchedulingFrameLayout, batterySchedulingParameter, image2, image3, imageView,
          inverterSchedulingFrameLayout, inverterSchedulingParameter, parameterFrameLayout,
          powerControlLimit, powerControlLimitFrameLayout, setTime, startAlterParameter,
          startAlterVoltage, startAlterVoltageFrameLayout, titleBar, versionUpgradeFrameLayout);
    }
    // Only reached through a break. A missing versionUpgradeFrameLayout gives a message ending in
    // id/versionUpgradeFrameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
