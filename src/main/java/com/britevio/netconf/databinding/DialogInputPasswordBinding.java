/*
 * Inflates the dialog_input_password layout and verifies the same five IDs (importCancel,
 * importOk, inputEdit, invalidTextView and titleTextView) under a LinearLayout root. A successful
 * inflate returns a binding around that root, and the first absent ID ends the call with a
 * NullPointerException.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogInputPasswordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public static DialogInputPasswordBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent leaves layout parameters from the XML root unapplied until the
    // caller attaches the view somewhere.
    View view = inflater.inflate(R.layout.dialog_input_password, null, false);
    int id;
    // The block has a single normal exit, the return statement, so reaching the code after it
    // always means some lookup returned null.
    missingId: {
      id = R.id.importCancel;
      Button importCancel = view.findViewById(id);
      if (importCancel == null) {
        break missingId;
      }

      id = R.id.importOk;
      Button importOk = view.findViewById(id);
      if (importOk == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      EditText inputEdit = view.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.invalidTextView;
      TextView invalidTextView = view.findViewById(id);
      if (invalidTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = view.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogInputPasswordBinding((LinearLayout) view, importCancel, importOk, inputEdit,
          invalidTextView, titleTextView);
    }
    // id still holds the ID of the lookup that failed, so the message names that view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public DialogInputPasswordBinding(LinearLayout rootView,
      Button importCancel, Button importOk, EditText inputEdit,
      TextView invalidTextView, TextView titleTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
