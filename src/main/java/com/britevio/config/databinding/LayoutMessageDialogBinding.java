/*
 * Inflates layout_message_dialog and requires four child views in order: the cancel and ensure
 * buttons, the message text and the ll_button container. Only then does it wrap the RelativeLayout
 * root. The id variable follows the current lookup, so the exception at the end names the first
 * view that was absent.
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

public final class LayoutMessageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static LayoutMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_message_dialog, null, false);
    int id = R.id.dialogCancel;
    Button dialogCancel = (Button) root.findViewById(R.id.dialogCancel);
    if (dialogCancel != null) {
      id = R.id.dialogEnsure;
      Button dialogEnsure = (Button) root.findViewById(R.id.dialogEnsure);
      if (dialogEnsure != null) {
        id = R.id.dialogMessage;
        TextView dialogMessage = (TextView) root.findViewById(R.id.dialogMessage);
        if (dialogMessage != null) {
          id = R.id.ll_button;
          LinearLayout llButton = (LinearLayout) root.findViewById(R.id.ll_button);
          if (llButton != null) {
            // The root must be a RelativeLayout for this cast to succeed; each of the four child
            // views has already been null-checked above.
            return new LayoutMessageDialogBinding((RelativeLayout) root, dialogCancel, dialogEnsure,
                dialogMessage, llButton);
          }
        }
      }
    }
    // Only reachable through a failed lookup. For example, if both buttons were found but the
    // message text was not, id still holds dialogMessage and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  public LayoutMessageDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogCancel,
      @NonNull Button dialogEnsure, @NonNull TextView dialogMessage, @NonNull LinearLayout llButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
