/*
 * Holds the views of the Wi-Fi configuration screen: inputs for the Wi-Fi name and password, a
 * clear button, a scan button, a check box, a next button and a title bar under a LinearLayout
 * root. Inflate looks up nine child views in a fixed order and passes all of them to the
 * constructor. The constructor keeps seven of them as public fields. A missing view makes inflate
 * throw a NullPointerException naming its ID, so a binding that is returned has every field set.
 */
package com.britevio.netconf.databinding;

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
import com.britevio.widget.title.TitleBar;

public final class ActivitySelectConfigWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final CheckBox seeCheck;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText wifiNameInput;

  /**
   * Positional arguments of repeated types, ImageButton, EditText and TextView, must stay in the
   * same order as the call in inflate, or views would be bound to the wrong fields without a
   * compile error.
   */
  public ActivitySelectConfigWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearButton, @NonNull TextView hintTextView, @NonNull Button nextButton,
      @NonNull EditText passwordInput, @NonNull ImageButton scanButton,
      @NonNull CheckBox seeCheck, @NonNull TextView thisDevice, @NonNull TitleBar titleBar,
      @NonNull EditText wifiNameInput) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.nextButton = nextButton;
    this.passwordInput = passwordInput;
    this.scanButton = scanButton;
    this.seeCheck = seeCheck;
    this.titleBar = titleBar;
    this.wifiNameInput = wifiNameInput;
  }

  // Returns the root view of the inflated layout.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectConfigWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and the root is not attached, so attaching getRoot() is the caller's job.
    View rootView = inflater.inflate(R.layout.activity_select_config_wifi, null, false);
    int id;
    missingId: {
      id = R.id.clearImageButton;
      ImageButton clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = rootView.findViewById(id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      // IDs and field names differ here: scanningWifi becomes scanButton, and seeImageButton is
      // read as a CheckBox, so the view under that ID must be a CheckBox or the assignment throws
      // ClassCastException.
      id = R.id.scanningWifi;
      ImageButton scanButton = rootView.findViewById(id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.seeImageButton;
      CheckBox seeCheck = rootView.findViewById(id);
      if (seeCheck == null) {
        break missingId;
      }

      id = R.id.thisDevice;
      TextView thisDevice = rootView.findViewById(id);
      if (thisDevice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The wifiNameEditText lookup is the last of nine, so a missing Wi-Fi name box is reported
      // only once every earlier view has been found.
      id = R.id.wifiNameEditText;
      EditText wifiNameInput = rootView.findViewById(id);
      if (wifiNameInput == null) {
        break missingId;
      }

      return new ActivitySelectConfigWifiBinding((LinearLayout) rootView, clearButton, hintTextView,
          nextButton, passwordInput, scanButton, seeCheck, thisDevice, titleBar, wifiNameInput);
    }
    // Reached only through a break; for example, a missing passwordEditText stops the search after
    // four lookups, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
