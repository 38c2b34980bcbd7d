/*
 * Inflates the item_search_wifi layout, which has a FrameLayout root, with no parent. It checks
 * for the deviceType, intoCheckBox and serialName children in that order and returns a binding
 * whose getRoot yields the root. A child that findViewById cannot find aborts with a
 * NullPointerException naming its resource.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * A view binding class for the R.layout.item_search_wifi layout XML file.
 */
public final class ItemSearchWifiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemSearchWifiBinding(@NonNull FrameLayout rootView, @NonNull TextView deviceType,
      @NonNull FrameLayout rootLayout, @NonNull CheckBox intoCheckBox,
      @NonNull TextView serialName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchWifiBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_search_wifi, null, false);
    int id;
    missingId: {
      id = R.id.deviceType;
      TextView deviceType = (TextView) rootView.findViewById(id);
      if (deviceType == null) {
        break missingId;
      }

      // rootLayout is the root view cast to FrameLayout, not a lookup, so no id is set for it and
      // it can never trigger the missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.intoCheckBox;
      CheckBox intoCheckBox = (CheckBox) rootView.findViewById(id);
      if (intoCheckBox == null) {
        break missingId;
      }

      id = R.id.serialName;
      TextView serialName = (TextView) rootView.findViewById(id);
      if (serialName == null) {
        break missingId;
      }

      // rootLayout goes in twice, as rootView and as the rootLayout argument, and both are the
      // same object.
      return new ItemSearchWifiBinding(rootLayout, deviceType, rootLayout, intoCheckBox,
          serialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
