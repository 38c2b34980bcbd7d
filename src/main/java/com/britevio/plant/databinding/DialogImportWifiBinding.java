/*
 * Binds the dialog_import_wifi layout. inflate confirms that four required views exist under the
 * LinearLayout root, in this order: the cancel button, the edit field, the OK button and a
 * TextView. It then returns a binding whose root is reachable through getRoot, and if any lookup
 * fails it throws with the first missing ID's resource name.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogImportWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogImportWifiBinding(@NonNull LinearLayout rootView,
      @NonNull Button importWifiCancel, @NonNull EditText importWifiEdit,
      @NonNull Button importWifiOk, @NonNull TextView invalidTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and the caller attaches it.
    View rootView = inflater.inflate(R.layout.dialog_import_wifi, null, false);
    int id;
    missingId: {
      // Each step records id before searching; e.g. if only invalidTextView is missing, the first
      // three lookups pass and the exception names invalidTextView.
      id = R.id.importWifiCancel;
      Button importWifiCancel = rootView.findViewById(id);
      if (importWifiCancel == null) {
        break missingId;
      }

      id = R.id.importWifiEdit;
      EditText importWifiEdit = rootView.findViewById(id);
      if (importWifiEdit == null) {
        break missingId;
      }

      id = R.id.importWifiOk;
      Button importWifiOk = rootView.findViewById(id);
      if (importWifiOk == null) {
        break missingId;
      }

      id = R.id.invalidTextView;
      TextView invalidTextView = rootView.findViewById(id);
      if (invalidTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the dialog layout's root is not a LinearLayout.
      return new DialogImportWifiBinding((LinearLayout) rootView, importWifiCancel,
          importWifiEdit, importWifiOk, invalidTextView);
    }
    // Converts the failed ID to its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
