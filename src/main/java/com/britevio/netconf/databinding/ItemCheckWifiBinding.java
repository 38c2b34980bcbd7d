/*
 * Inflates the item_check_wifi layout, whose root is a FrameLayout, and requires three TextViews,
 * an ImageView and a ProgressBar under fixed IDs. inflate checks these in sequence, returns a
 * binding around the root when all are found, and throws a NullPointerException naming the first
 * ID it cannot find otherwise.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemCheckWifiBinding implements ViewBinding {
  public final FrameLayout rootView;

  public static ItemCheckWifiBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.item_check_wifi, null, false);
    int id;
    // Checks go deviceIP, deviceType, intoCheckBox, serialName, underwayProgressBar. Each null
    // result breaks out with id left on the failing ID.
    missingId: {
      id = R.id.deviceIP;
      TextView deviceIP = view.findViewById(id);
      if (deviceIP == null) {
        break missingId;
      }

      id = R.id.deviceType;
      TextView deviceType = view.findViewById(id);
      if (deviceType == null) {
        break missingId;
      }

      // The root view is cast and reused as this container, with no ID lookup, so this step can
      // never take the missing-ID path.
      FrameLayout deviceTypeContainer = (FrameLayout) view;

      id = R.id.intoCheckBox;
      ImageView intoCheckBox = view.findViewById(id);
      if (intoCheckBox == null) {
        break missingId;
      }

      id = R.id.serialName;
      TextView serialName = view.findViewById(id);
      if (serialName == null) {
        break missingId;
      }

      id = R.id.underwayProgressBar;
      ProgressBar underwayProgressBar = view.findViewById(id);
      if (underwayProgressBar == null) {
        break missingId;
      }

      // Reached only after all five ID lookups succeed, and the root appears twice in the
      // arguments, once as rootView and once as deviceTypeContainer.
      return new ItemCheckWifiBinding((FrameLayout) view, deviceIP, deviceType,
          deviceTypeContainer, intoCheckBox, serialName, underwayProgressBar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemCheckWifiBinding(FrameLayout rootView, TextView deviceIP,
      TextView deviceType, FrameLayout deviceTypeContainer,
      ImageView intoCheckBox, TextView serialName,
      ProgressBar underwayProgressBar) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
