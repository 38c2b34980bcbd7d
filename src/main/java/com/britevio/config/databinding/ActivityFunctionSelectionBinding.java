/*
 * Inflates the activity_function_selection layout, checks nineteen child views in a fixed order,
 * and wraps the root LinearLayout. It keeps one child as a public field, startAlterVoltage, so
 * callers can reach that TextView directly; every other child is checked and then dropped. A
 * missing view stops the checks at that point and is reported by resource name.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivityFunctionSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Assigned from the lookup in inflate, so it is non-null whenever the binding comes from
   * inflate; a direct constructor call stores whatever is passed.
   */
  @NonNull
  public final TextView startAlterVoltage;

  public ActivityFunctionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backImageButton, @NonNull FrameLayout batterySchedulingFrameLayout,
      @NonNull TextView batterySchedulingParameter, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView imageView,
      @NonNull FrameLayout inverterSchedulingFrameLayout,
      @NonNull TextView inverterSchedulingParameter, @NonNull FrameLayout parameterFrameLayout,
      @NonNull FrameLayout parameterUpgradeFrameLayout,
      @NonNull TextView parameterUpgradeTextView, @NonNull TextView powerControlLimit,
      @NonNull FrameLayout powerControlLimitFrameLayout, @NonNull TextView select_wifi,
      @NonNull FrameLayout setTime, @NonNull TextView startAlterParameter,
      @NonNull TextView startAlterVoltage, @NonNull FrameLayout startAlterVoltageFrameLayout,
      @NonNull TextView thisDevice) {
    this.rootView = rootView;
    // This is the only child reference stored; the other eighteen child parameters are accepted
    // and ignored.
    this.startAlterVoltage = startAlterVoltage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root comes back detached for the caller to place.
    View rootView = inflater.inflate(R.layout.activity_function_selection, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backImageButton;
      ImageButton backImageButton = rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.batterySchedulingFrameLayout;
      // Each FrameLayout lookup requires that class or a subclass at the id; a different container
      // class throws ClassCastException rather than reaching the missing-view path.
      FrameLayout batterySchedulingFrameLayout = rootView.findViewById(id);
      if (batterySchedulingFrameLayout == null) {
        break missingId;
      }

      id = R.id.batterySchedulingParameter;
      TextView batterySchedulingParameter = rootView.findViewById(id);
      if (batterySchedulingParameter == null) {
        break missingId;
      }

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

      id = R.id.parameterUpgradeFrameLayout;
      FrameLayout parameterUpgradeFrameLayout = rootView.findViewById(id);
      if (parameterUpgradeFrameLayout == null) {
        break missingId;
      }

      id = R.id.parameterUpgradeTextView;
      TextView parameterUpgradeTextView = rootView.findViewById(id);
      if (parameterUpgradeTextView == null) {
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

      // select_wifi and thisDevice also appear in other layouts of this package, but findViewById
      // searches only this inflated tree.
      id = R.id.select_wifi;
      TextView select_wifi = rootView.findViewById(id);
      if (select_wifi == null) {
        break missingId;
      }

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
      // This is the one lookup whose result outlives inflate, because it is passed through to the
      // startAlterVoltage field.
      TextView startAlterVoltage = rootView.findViewById(id);
      if (startAlterVoltage == null) {
        break missingId;
      }

      id = R.id.startAlterVoltageFrameLayout;
      // startAlterVoltageFrameLayout is checked after startAlterVoltage, so if both are absent the
      // TextView's id is the one reported.
      FrameLayout startAlterVoltageFrameLayout = rootView.findViewById(id);
      if (startAlterVoltageFrameLayout == null) {
        break missingId;
      }

      id = R.id.thisDevice;
      // This is the last of nineteen checks; reaching the return below means every id resolved.
      TextView thisDevice = rootView.findViewById(id);
      if (thisDevice == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; the argument order matches
      // the constructor's parameter list.
      return new ActivityFunctionSelectionBinding((LinearLayout) rootView, backImageButton,
          batterySchedulingFrameLayout, batterySchedulingParameter, image2, image3, imageView,
          inverterSchedulingFrameLayout, inverterSchedulingParameter, parameterFrameLayout,
          parameterUpgradeFrameLayout, parameterUpgradeTextView, powerControlLimit,
          powerControlLimitFrameLayout, select_wifi, setTime, startAlterParameter,
          startAlterVoltage, startAlterVoltageFrameLayout, thisDevice);
    }
    // id is left at the failing lookup. For example, with image3 absent the message names image3
    // and the fourteen lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
