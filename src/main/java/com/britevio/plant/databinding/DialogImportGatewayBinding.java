/*
 * Binds the dialog_import_gateway layout. inflate checks that the cancel button, the edit field
 * and the OK button exist under the LinearLayout root, in that order, and throws naming the first
 * one missing. The returned binding exposes the layout root through getRoot.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogImportGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogImportGatewayBinding(@NonNull LinearLayout rootView,
      @NonNull Button importGatewayCancel, @NonNull EditText importGatewayEdit,
      @NonNull Button importGatewayOk) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the dialog root comes back detached for the caller to attach.
    View rootView = inflater.inflate(R.layout.dialog_import_gateway, null, false);
    int id;
    missingId: {
      // id is set before each lookup so the failure path can name the view that was not found; a
      // missing cancel button stops the search before the edit field is tried.
      id = R.id.importGatewayCancel;
      Button importGatewayCancel = rootView.findViewById(id);
      if (importGatewayCancel == null) {
        break missingId;
      }

      id = R.id.importGatewayEdit;
      EditText importGatewayEdit = rootView.findViewById(id);
      if (importGatewayEdit == null) {
        break missingId;
      }

      id = R.id.importGatewayOk;
      Button importGatewayOk = rootView.findViewById(id);
      if (importGatewayOk == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogImportGatewayBinding((LinearLayout) rootView, importGatewayCancel,
          importGatewayEdit, importGatewayOk);
    }
    // getResourceName gives the package:id/name string of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
