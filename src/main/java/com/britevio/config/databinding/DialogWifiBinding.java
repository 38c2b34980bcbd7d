/*
 * Inflates the dialog_wifi layout, checks that its ListView, close ImageButton and toWifiSetting
 * TextView exist, and returns a binding over the LinearLayout root. It throws NullPointerException
 * on the first absent view.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogWifiBinding(@NonNull LinearLayout rootView, @NonNull ListView bottomMenu,
      @NonNull ImageButton dialogClose, @NonNull TextView toWifiSetting) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_wifi, null, false);
    int id;
    missingId: {
      // bottom_dialog uses the same ID name, bottomMenu, but findViewById searches only this
      // inflated tree, so the two layouts do not clash.
      id = R.id.bottomMenu;
      ListView bottomMenu = (ListView) rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageButton dialogClose = (ImageButton) rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.toWifiSetting;
      TextView toWifiSetting = (TextView) rootView.findViewById(id);
      if (toWifiSetting == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three lookups pass.
      return new DialogWifiBinding((LinearLayout) rootView, bottomMenu, dialogClose, toWifiSetting);
    }
    // getResourceName turns the missing ID into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
