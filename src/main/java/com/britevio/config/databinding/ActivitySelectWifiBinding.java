/*
 * Inflates the activity_select_wifi layout and verifies nine required views, among them two
 * EditText fields, a CheckBox and a Button, before returning a binding over the LinearLayout root.
 * Each lookup stores its ID in id before searching. That lets the failure path after the labelled
 * block name the first absent view in a NullPointerException message.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivitySelectWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivitySelectWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backImageButton, @NonNull ImageButton clearImageButton,
      @NonNull TextView britevioC, @NonNull EditText passwordEditText,
      @NonNull Button rectangle1, @NonNull CheckBox seeImageButton, @NonNull TextView selectWifi,
      @NonNull TextView thisDevice, @NonNull EditText wifiNameEditText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the tree detached, so the caller must attach getRoot().
    View rootView = inflater.inflate(R.layout.activity_select_wifi, null, false);
    int id;
    missingId: {
      id = R.id.backImageButton;
      ImageButton backImageButton = (ImageButton) rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.clearImageButton;
      ImageButton clearImageButton = (ImageButton) rootView.findViewById(id);
      if (clearImageButton == null) {
        break missingId;
      }

      id = R.id.britevioC;
      TextView britevioC = (TextView) rootView.findViewById(id);
      if (britevioC == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = (EditText) rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The resource entry is rectangle_1 while the local is rectangle1, so a failure message
      // shows rectangle_1.
      id = R.id.rectangle_1;
      Button rectangle1 = (Button) rootView.findViewById(id);
      if (rectangle1 == null) {
        break missingId;
      }

      id = R.id.seeImageButton;
      // seeImageButton is cast to CheckBox. The layout must declare a CheckBox or a subclass under
      // this ID, or inflate throws ClassCastException instead of the missing-view error.
      CheckBox seeImageButton = (CheckBox) rootView.findViewById(id);
      if (seeImageButton == null) {
        break missingId;
      }

      id = R.id.select_wifi;
      TextView selectWifi = (TextView) rootView.findViewById(id);
      if (selectWifi == null) {
        break missingId;
      }

      id = R.id.thisDevice;
      TextView thisDevice = (TextView) rootView.findViewById(id);
      if (thisDevice == null) {
        break missingId;
      }

      id = R.id.wifiNameEditText;
      EditText wifiNameEditText = (EditText) rootView.findViewById(id);
      if (wifiNameEditText == null) {
        break missingId;
      }

      return new ActivitySelectWifiBinding((LinearLayout) rootView, backImageButton,
          clearImageButton, britevioC, passwordEditText, rectangle1, seeImageButton, selectWifi,
          thisDevice, wifiNameEditText);
    }
    // The thrown message joins the fixed prefix with the package:type/entry name of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
