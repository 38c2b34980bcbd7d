/*
 * Inflates the dialog_sn_message layout, whose root is a RelativeLayout, and checks that it
 * contains two buttons, a TextView and a LinearLayout under fixed IDs. The binding is returned
 * only when every lookup succeeds, and the first failed lookup determines the ID named in the
 * exception.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogSnMessageBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public static DialogSnMessageBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_sn_message, null, false);
    int id;
    // Order of checks is dialogCancel, dialogEnsure, dialogMessage, ll_button. Any null result
    // breaks out with id still holding that ID.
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

      id = R.id.dialogMessage;
      TextView dialogMessage = view.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = view.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws a
      // ClassCastException here.
      return new DialogSnMessageBinding((RelativeLayout) view, dialogCancel, dialogEnsure,
          dialogMessage, llButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public DialogSnMessageBinding(RelativeLayout rootView, Button dialogCancel,
      Button dialogEnsure, TextView dialogMessage,
      LinearLayout llButton) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
