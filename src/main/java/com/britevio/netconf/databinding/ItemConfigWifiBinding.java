/*
 * Inflates the item_config_wifi layout, whose root is a FrameLayout, and requires two TextViews,
 * an ImageView and a ProgressBar under fixed IDs. inflate checks these in sequence, returns a
 * binding around the root when every lookup succeeds, and throws a NullPointerException naming the
 * first ID that is absent.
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

public final class ItemConfigWifiBinding implements ViewBinding {
  public final FrameLayout rootView;

  public static ItemConfigWifiBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.item_config_wifi, null, false);
    int id;
    // Checks go deviceType, intoCheckBox, serialName, underwayProgressBar. A null result breaks
    // out with id still holding the failing ID.
    missingId: {
      id = R.id.deviceType;
      TextView deviceType = view.findViewById(id);
      if (deviceType == null) {
        break missingId;
      }

      // The root itself stands in as this container through a cast, with no lookup. It is taken
      // after the deviceType check, so a missing deviceType is reported before any cast problem.
      FrameLayout intoDeviceContainer = (FrameLayout) view;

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

      // The root FrameLayout is passed twice, as rootView and as intoDeviceContainer.
      return new ItemConfigWifiBinding((FrameLayout) view, deviceType, intoDeviceContainer,
          intoCheckBox, serialName, underwayProgressBar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemConfigWifiBinding(FrameLayout rootView, TextView deviceType,
      FrameLayout intoDeviceContainer, ImageView intoCheckBox,
      TextView serialName, ProgressBar underwayProgressBar) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
