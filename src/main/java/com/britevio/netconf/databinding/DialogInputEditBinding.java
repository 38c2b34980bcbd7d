/*
 * Inflates the dialog_input_edit layout, whose root is a LinearLayout, and confirms that it holds
 * two buttons, an EditText and two TextViews under fixed IDs. inflate looks up the IDs in a fixed
 * order and either returns a binding that holds the root or throws for the first ID it cannot
 * find.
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

public final class DialogInputEditBinding implements ViewBinding {
  public final LinearLayout rootView;

  public static DialogInputEditBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_input_edit, null, false);
    int id;
    // Lookups run in the order importCancel, importOk, inputEdit, invalidTextView, titleTextView.
    // The first null result breaks out here with id left on that ID, so later IDs are never
    // checked.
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

      return new DialogInputEditBinding((LinearLayout) view, importCancel, importOk, inputEdit,
          invalidTextView, titleTextView);
    }
    // Turning the numeric ID into its resource name makes the exception state which view is
    // absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public DialogInputEditBinding(LinearLayout rootView, Button importCancel,
      Button importOk, EditText inputEdit, TextView invalidTextView,
      TextView titleTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
