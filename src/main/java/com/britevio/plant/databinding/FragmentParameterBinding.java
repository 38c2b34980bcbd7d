/*
 * Inflates the device parameter screen and exposes its text views, images, two linear layouts and
 * a settings button as public final fields of a binding rooted at a LinearLayout. inflate looks up
 * thirteen ids in a fixed order inside a labeled block. The first null result breaks out, and its
 * id is reported by resource name in a NullPointerException. Every one of the thirteen lookups
 * must succeed before the constructor runs. Callers read the fields after inflate and attach
 * getRoot to their own container.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * 设备参数
 */

public final class FragmentParameterBinding implements ViewBinding {
  /**
   * Top of the hierarchy; the field views are found by id within it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bdmType;

  @NonNull
  public final Button deviceSettingButton;

  /**
   * A container view distinct from the intoAlert image, which inflate looks up just before it.
   */
  @NonNull
  public final LinearLayout intoAlertLinearLayout;

  @NonNull
  public final ImageView moduleImageView;

  @NonNull
  public final LinearLayout moduleLinearLayout;

  @NonNull
  public final TextView moduleTextView;

  @NonNull
  public final TextView snTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView testTextView;

  @NonNull
  public final TextView updateDateTextView;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final ImageView versionUpgradeImageView;

  /**
   * Stores the views as given; only inflate checks them for null first.
   */
  public FragmentParameterBinding(@NonNull LinearLayout rootView, @NonNull TextView bdmType,
      @NonNull Button deviceSettingButton, @NonNull ImageView intoAlert,
      @NonNull LinearLayout intoAlertLinearLayout, @NonNull ImageView moduleImageView,
      @NonNull LinearLayout moduleLinearLayout, @NonNull TextView moduleTextView,
      @NonNull TextView snTextView, @NonNull TextView statusTextView, @NonNull TextView testTextView,
      @NonNull TextView updateDateTextView, @NonNull TextView versionTextView,
      @NonNull ImageView versionUpgradeImageView) {
    this.rootView = rootView;
    this.bdmType = bdmType;
    this.deviceSettingButton = deviceSettingButton;
    this.intoAlertLinearLayout = intoAlertLinearLayout;
    this.moduleImageView = moduleImageView;
    this.moduleLinearLayout = moduleLinearLayout;
    this.moduleTextView = moduleTextView;
    this.snTextView = snTextView;
    this.statusTextView = statusTextView;
    this.testTextView = testTextView;
    this.updateDateTextView = updateDateTextView;
    this.versionTextView = versionTextView;
    this.versionUpgradeImageView = versionUpgradeImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the root's layout_ attributes get no parent
    // params and the caller must add it to a container.
    View rootView = inflater.inflate(R.layout.fragment_parameter, null, false);
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bdmType;
      TextView bdmType = rootView.findViewById(id);
      if (bdmType == null) {
        break missingId;
      }

      id = R.id.deviceSettingButton;
      Button deviceSettingButton = rootView.findViewById(id);
      if (deviceSettingButton == null) {
        break missingId;
      }

      // Required like the other lookups: if intoAlert is absent, inflate throws before it reaches
      // the later ids.
      id = R.id.intoAlert;
      ImageView intoAlert = rootView.findViewById(id);
      if (intoAlert == null) {
        break missingId;
      }

      id = R.id.intoAlertLinearLayout;
      LinearLayout intoAlertLinearLayout = rootView.findViewById(id);
      if (intoAlertLinearLayout == null) {
        break missingId;
      }

      id = R.id.moduleImageView;
      ImageView moduleImageView = rootView.findViewById(id);
      if (moduleImageView == null) {
        break missingId;
      }

      id = R.id.moduleLinearLayout;
      LinearLayout moduleLinearLayout = rootView.findViewById(id);
      if (moduleLinearLayout == null) {
        break missingId;
      }

      id = R.id.moduleTextView;
      TextView moduleTextView = rootView.findViewById(id);
      if (moduleTextView == null) {
        break missingId;
      }

      id = R.id.snTextView;
      TextView snTextView = rootView.findViewById(id);
      if (snTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.testTextView;
      TextView testTextView = rootView.findViewById(id);
      if (testTextView == null) {
        break missingId;
      }

      id = R.id.updateDateTextView;
      TextView updateDateTextView = rootView.findViewById(id);
      if (updateDateTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = rootView.findViewById(id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.versionUpgradeImageView;
      ImageView versionUpgradeImageView = rootView.findViewById(id);
      if (versionUpgradeImageView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the LinearLayout cast throws
      // ClassCastException if the layout's top element has another type.
      return new FragmentParameterBinding((LinearLayout) rootView, bdmType, deviceSettingButton,
          intoAlert, intoAlertLinearLayout, moduleImageView, moduleLinearLayout,
          moduleTextView, snTextView, statusTextView, testTextView, updateDateTextView,
          versionTextView, versionUpgradeImageView);
    }
    // id names the first failure in lookup order; for a layout missing both statusTextView and
    // versionTextView, the message names statusTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
