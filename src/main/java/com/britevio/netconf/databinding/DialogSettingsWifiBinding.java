/*
 * Inflates the dialog_settings_wifi layout under a LinearLayout root and verifies seven child IDs:
 * two buttons, a button row and four TextViews. The static inflate method checks each ID in
 * sequence, returns a binding holding the root when all are found, and otherwise raises a
 * NullPointerException carrying the resource name of the first ID that is absent.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogSettingsWifiBinding implements ViewBinding {
  public final LinearLayout rootView;

  public static DialogSettingsWifiBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflater returns the root of the layout
    // itself, not a container.
    View view = inflater.inflate(R.layout.dialog_settings_wifi, null, false);
    int id;
    // Each assignment to id comes before its lookup, so a break at any step leaves id on the view
    // that was not found.
    missingId: {
      id = R.id.dialogCancel;
      Button dialogCancel = view.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogEnsure;
      Button dialogEnsure = view.findViewById(id);
      if (dialogEnsure == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = view.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.passwordTextView;
      TextView passwordTextView = view.findViewById(id);
      if (passwordTextView == null) {
        break missingId;
      }

      id = R.id.ssidTextView;
      TextView ssidTextView = view.findViewById(id);
      if (ssidTextView == null) {
        break missingId;
      }

      id = R.id.userGuideStep4;
      TextView userGuideStep4 = view.findViewById(id);
      if (userGuideStep4 == null) {
        break missingId;
      }

      id = R.id.userGuideStep5;
      TextView userGuideStep5 = view.findViewById(id);
      if (userGuideStep5 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new DialogSettingsWifiBinding((LinearLayout) view, dialogCancel, dialogEnsure,
          llButton, passwordTextView, ssidTextView, userGuideStep4, userGuideStep5);
    }
    String missingId = view.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, for example ending in
    // id/dialogCancel when that button is the absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public DialogSettingsWifiBinding(LinearLayout rootView, Button dialogCancel,
      Button dialogEnsure, LinearLayout llButton,
      TextView passwordTextView, TextView ssidTextView,
      TextView userGuideStep4, TextView userGuideStep5) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
