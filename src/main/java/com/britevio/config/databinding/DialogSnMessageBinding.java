/*
 * Inflates the dialog_sn_message layout, verifies four required views, and returns a binding whose
 * root is a RelativeLayout rather than the LinearLayout used by the other bindings here.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogSnMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogSnMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogCancel, @NonNull Button dialogEnsure, @NonNull TextView dialogMessage,
      @NonNull LinearLayout llButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnMessageBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_sn_message, null, false);
    int id;
    missingId: {
      id = R.id.dialogCancel;
      Button dialogCancel = (Button) rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogEnsure;
      Button dialogEnsure = (Button) rootView.findViewById(id);
      if (dialogEnsure == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = (TextView) rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      // ll_button is found as a LinearLayout inside the RelativeLayout root. If it is missing, the
      // message shows the resource entry ll_button, not llButton.
      id = R.id.ll_button;
      LinearLayout llButton = (LinearLayout) rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      // The root cast is to RelativeLayout, so changing the layout's top element type makes this
      // line throw ClassCastException.
      return new DialogSnMessageBinding((RelativeLayout) rootView, dialogCancel, dialogEnsure,
          dialogMessage, llButton);
    }
    // For example, a layout without dialogEnsure stops at the second lookup and reports that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
