/*
 * Inflates the layout_dialog_wifi layout with no parent and looks up bottomMenu as a ListView,
 * dialogClose as an ImageButton and toWifiSetting as a TextView. It then wraps the LinearLayout
 * root in a ViewBinding. Any lookup that returns null sends control to a NullPointerException
 * built from that id's resource name.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * A view binding class for the R.layout.layout_dialog_wifi layout XML file.
 */
public final class LayoutDialogWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutDialogWifiBinding(@NonNull LinearLayout rootView, @NonNull ListView bottomMenu,
      @NonNull ImageButton dialogClose, @NonNull TextView toWifiSetting) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogWifiBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_dialog_wifi, null, false);
    int id;
    missingId: {
      // Each cast needs the view under that id to be the stated class; a view of another type
      // throws ClassCastException, not the missing-view error.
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

      return new LayoutDialogWifiBinding((LinearLayout) rootView, bottomMenu, dialogClose,
          toWifiSetting);
    }
    // For example, if dialogClose is absent, id equals R.id.dialogClose here and toWifiSetting is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
