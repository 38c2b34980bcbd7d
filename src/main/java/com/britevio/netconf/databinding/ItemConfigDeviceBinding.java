/*
 * Inflates the item_config_device layout, whose root is a FrameLayout, and requires two TextViews
 * with the IDs deviceType and serialName. inflate returns a binding around the root when both are
 * found, and throws a NullPointerException naming whichever is absent first.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemConfigDeviceBinding implements ViewBinding {
  public final FrameLayout rootView;

  public static ItemConfigDeviceBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.item_config_device, null, false);
    int id;
    // deviceType is checked before serialName, so when both are absent only deviceType appears in
    // the message.
    missingId: {
      id = R.id.deviceType;
      TextView deviceType = view.findViewById(id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.serialName;
      TextView serialName = view.findViewById(id);
      if (serialName == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast and not by an ID lookup. A root that is
      // not a FrameLayout fails here with a ClassCastException.
      FrameLayout deviceContainer = (FrameLayout) view;

      // The same FrameLayout is passed as both rootView and deviceContainer.
      return new ItemConfigDeviceBinding(deviceContainer, deviceType, serialName, deviceContainer);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemConfigDeviceBinding(FrameLayout rootView, TextView deviceType,
      TextView serialName, FrameLayout deviceContainer) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
