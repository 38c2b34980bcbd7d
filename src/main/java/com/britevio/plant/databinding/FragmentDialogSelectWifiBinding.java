/*
 * Inflates the Wi-Fi selection dialog layout and checks that eight child views can be found before
 * it returns a binding. The views are two text fields, a check box, a text view, two buttons and
 * two image buttons. inflate walks the ids in a fixed order inside a labeled block and stops at
 * the first null lookup. The id left in the local variable is converted to its resource name and
 * reported in a NullPointerException. The binding keeps only the root LinearLayout, which getRoot
 * exposes.
 */
package com.britevio.plant.databinding;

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

/**
 * 选择WIFI 对话框
 */

public final class FragmentDialogSelectWifiBinding implements ViewBinding {
  /**
   * Kept as the single view reference; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  public FragmentDialogSelectWifiBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull ImageButton clearImageButton,
      @NonNull Button commencementButton, @NonNull EditText passwordEditText,
      @NonNull ImageButton scanningWifi, @NonNull CheckBox seeImageButton,
      @NonNull TextView thisDevice, @NonNull EditText wifiNameEditText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so it is not attached anywhere and its top-level
    // layout_ attributes have no parent to produce params; the caller places the returned root
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_dialog_select_wifi, null, false);
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup so that a break carries the exact failing id out of
    // the block.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clearImageButton;
      ImageButton clearImageButton = rootView.findViewById(id);
      if (clearImageButton == null) {
        break missingId;
      }

      id = R.id.commencementButton;
      Button commencementButton = rootView.findViewById(id);
      if (commencementButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.scanningWifi;
      ImageButton scanningWifi = rootView.findViewById(id);
      if (scanningWifi == null) {
        break missingId;
      }

      id = R.id.seeImageButton;
      CheckBox seeImageButton = rootView.findViewById(id);
      if (seeImageButton == null) {
        break missingId;
      }

      id = R.id.thisDevice;
      TextView thisDevice = rootView.findViewById(id);
      if (thisDevice == null) {
        break missingId;
      }

      id = R.id.wifiNameEditText;
      EditText wifiNameEditText = rootView.findViewById(id);
      if (wifiNameEditText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the LinearLayout cast fails with
      // ClassCastException if the layout's top element is another type.
      return new FragmentDialogSelectWifiBinding((LinearLayout) rootView, cancelButton,
          clearImageButton, commencementButton, passwordEditText, scanningWifi, seeImageButton,
          thisDevice, wifiNameEditText);
    }
    // getResourceName yields the package:type/entry form, so the message names the failing view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
