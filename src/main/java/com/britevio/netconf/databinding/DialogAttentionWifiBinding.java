/*
 * Inflates the dialog_attention_wifi layout and checks that six views with fixed IDs exist inside
 * it, giving callers a binding whose root is the layout's FrameLayout. The static inflate method
 * is the entry point: it looks up each ID in turn, builds the binding once all are found, and
 * otherwise throws an exception naming the first absent ID.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogAttentionWifiBinding implements ViewBinding {
  public final FrameLayout rootView;

  public static DialogAttentionWifiBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root view, unattached, so the
    // caller decides where to place it.
    View view = inflater.inflate(R.layout.dialog_attention_wifi, null, false);
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID that
    // failed, and the code after the block turns that ID into the error message.
    missingId: {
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

      return new DialogAttentionWifiBinding((FrameLayout) view, dialogEnsure, llButton,
          passwordTextView, ssidTextView, userGuideStep4, userGuideStep5);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact view the
    // layout lacks.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public DialogAttentionWifiBinding(FrameLayout rootView, Button dialogEnsure,
      LinearLayout llButton, TextView passwordTextView,
      TextView ssidTextView, TextView userGuideStep4,
      TextView userGuideStep5) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
