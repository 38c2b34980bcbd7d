/*
 * Inflates the item_dialog_wifi layout with no parent and checks that a TextView with id
 * bottomMenuTextView exists inside it. It then returns a ViewBinding whose getRoot gives the
 * LinearLayout root; if the child is missing, inflate throws a NullPointerException naming it.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * A view binding class for the R.layout.item_dialog_wifi layout XML file.
 */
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
    View rootView = inflater.inflate(R.layout.item_dialog_wifi, null, false);
    int id;
    missingId: {
      id = R.id.bottomMenuTextView;
      TextView bottomMenuTextView = (TextView) rootView.findViewById(id);
      if (bottomMenuTextView == null) {
        break missingId;
      }

      return new ItemDialogWifiBinding((LinearLayout) rootView, bottomMenuTextView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:type/entry
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
