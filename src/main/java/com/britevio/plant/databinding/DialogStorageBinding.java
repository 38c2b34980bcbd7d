/*
 * Binds the dialog_storage layout. inflate checks that three required TextViews exist under the
 * LinearLayout root, in a fixed order, and throws with the first missing ID's name. Otherwise it
 * returns a binding whose root is given by getRoot.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogStorageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogStorageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batteryTextView, @NonNull TextView powerTextView,
      @NonNull TextView powerUnitTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach the returned root.
    View rootView = inflater.inflate(R.layout.dialog_storage, null, false);
    int id;
    missingId: {
      // id is assigned before each lookup; e.g. if powerTextView is absent, the search stops there
      // and powerUnitTextView is never checked.
      id = R.id.batteryTextView;
      TextView batteryTextView = rootView.findViewById(id);
      if (batteryTextView == null) {
        break missingId;
      }

      id = R.id.powerTextView;
      TextView powerTextView = rootView.findViewById(id);
      if (powerTextView == null) {
        break missingId;
      }

      id = R.id.powerUnitTextView;
      TextView powerUnitTextView = rootView.findViewById(id);
      if (powerUnitTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of the layout is not a LinearLayout.
      return new DialogStorageBinding((LinearLayout) rootView, batteryTextView, powerTextView,
          powerUnitTextView);
    }
    // getResourceName maps the failed ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
