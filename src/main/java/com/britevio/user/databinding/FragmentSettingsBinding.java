/*
 * Inflates the settings layout and exposes its row containers, an image and several text views as
 * fields of one binding object. inflate checks every required view in a fixed order. The first one
 * missing is reported by resource name in a NullPointerException, and the binding is built only
 * when all ten are found.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.CustomImageView;

public final class FragmentSettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView aboutUs;

  public final FrameLayout accountLinearLayout;

  public final FrameLayout addDeviceLinearLayout;

  public final LinearLayout addPvPlantLinearLayout;

  public final CustomImageView imageView;

  public final FrameLayout modelLinearLayout;

  public final TextView textView;

  public final TextView textView7;

  public final TextView wifiConfig;

  /**
   * Takes ten child views but stores nine. testTextView must exist for inflate to succeed, yet no
   * field keeps it, so code using this binding cannot reach it through the binding.
   */
  public FragmentSettingsBinding(LinearLayout rootView, TextView aboutUs,
      FrameLayout accountLinearLayout, FrameLayout addDeviceLinearLayout,
      LinearLayout addPvPlantLinearLayout, CustomImageView imageView,
      FrameLayout modelLinearLayout, TextView testTextView, TextView textView,
      TextView textView7, TextView wifiConfig) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.accountLinearLayout = accountLinearLayout;
    this.addDeviceLinearLayout = addDeviceLinearLayout;
    this.addPvPlantLinearLayout = addPvPlantLinearLayout;
    this.imageView = imageView;
    this.modelLinearLayout = modelLinearLayout;
    this.textView = textView;
    this.textView7 = textView7;
    this.wifiConfig = wifiConfig;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the returned view is detached and carries no container layout
    // parameters until the caller adds it somewhere.
    View rootView = inflater.inflate(R.layout.fragment_settings, null, false);
    int id;
    // Each step writes the resource id into id before findViewById. A null result breaks out with
    // that id intact, so the message after the block names exactly the first absent view. For
    // example, if aboutUs and wifiConfig are both missing, only aboutUs is reported.
    missingId: {
      id = R.id.aboutUs;
      TextView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.accountLinearLayout;
      FrameLayout accountLinearLayout = rootView.findViewById(id);
      if (accountLinearLayout == null) {
        break missingId;
      }

      id = R.id.addDeviceLinearLayout;
      FrameLayout addDeviceLinearLayout = rootView.findViewById(id);
      if (addDeviceLinearLayout == null) {
        break missingId;
      }

      id = R.id.addPvPlantLinearLayout;
      LinearLayout addPvPlantLinearLayout = rootView.findViewById(id);
      if (addPvPlantLinearLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      CustomImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.modelLinearLayout;
      FrameLayout modelLinearLayout = rootView.findViewById(id);
      if (modelLinearLayout == null) {
        break missingId;
      }

      id = R.id.testTextView;
      TextView testTextView = rootView.findViewById(id);
      if (testTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.wifiConfig;
      TextView wifiConfig = rootView.findViewById(id);
      if (wifiConfig == null) {
        break missingId;
      }

      // Argument order must match the constructor, with testTextView between modelLinearLayout and
      // textView. Swapping two views of the same type would still compile but would bind the wrong
      // widgets to the fields.
      return new FragmentSettingsBinding((LinearLayout) rootView, aboutUs, accountLinearLayout,
          addDeviceLinearLayout, addPvPlantLinearLayout, imageView, modelLinearLayout,
          testTextView, textView, textView7, wifiConfig);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
