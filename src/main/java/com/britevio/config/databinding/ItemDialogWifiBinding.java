/*
 * Inflates the item_dialog_wifi layout, checks for its single bottomMenuTextView, and returns a
 * binding holding the LinearLayout root.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemDialogWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemDialogWifiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomMenuTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row view comes back detached.
    View rootView = inflater.inflate(R.layout.item_dialog_wifi, null, false);
    int id;
    missingId: {
      // With only one lookup, the failure path can only report bottomMenuTextView.
      id = R.id.bottomMenuTextView;
      TextView bottomMenuTextView = (TextView) rootView.findViewById(id);
      if (bottomMenuTextView == null) {
        break missingId;
      }

      return new ItemDialogWifiBinding((LinearLayout) rootView, bottomMenuTextView);
    }
    // The NullPointerException message is the fixed prefix followed by the package:type/entry name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
