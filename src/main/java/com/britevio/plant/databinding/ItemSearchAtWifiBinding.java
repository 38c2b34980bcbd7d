/*
 * Inflates the item_search_at_wifi layout and checks that four child views are present, failing
 * fast with the resource name of the first one that is absent. The static inflate method looks
 * each view up in a fixed order. It then passes the views, together with the root cast to
 * FrameLayout, to the constructor. getRoot returns that root to whoever places it on screen.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemSearchAtWifiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemSearchAtWifiBinding(@NonNull FrameLayout rootView, @NonNull View bottLink,
      @NonNull TextView deviceType, @NonNull FrameLayout itemRoot,
      @NonNull CheckBox intoCheckBox, @NonNull TextView serialName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAtWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's own root view,
    // detached from any hierarchy, so the caller must attach it.
    View rootView = inflater.inflate(R.layout.item_search_at_wifi, null, false);
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottLink;
      View bottLink = rootView.findViewById(id);
      if (bottLink == null) {
        break missingId;
      }

      id = R.id.deviceType;
      TextView deviceType = rootView.findViewById(id);
      if (deviceType == null) {
        break missingId;
      }

      // The root doubles as itemRoot with no lookup, so this entry can never be the missing one;
      // the cast throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout itemRoot = (FrameLayout) rootView;

      id = R.id.intoCheckBox;
      CheckBox intoCheckBox = rootView.findViewById(id);
      if (intoCheckBox == null) {
        break missingId;
      }

      id = R.id.serialName;
      TextView serialName = rootView.findViewById(id);
      if (serialName == null) {
        break missingId;
      }

      return new ItemSearchAtWifiBinding(itemRoot, bottLink, deviceType, itemRoot,
          intoCheckBox, serialName);
    }
    // Reached only through a break, so id still holds the id tried last. For example, if
    // deviceType is absent, id is R.id.deviceType and the message ends with that resource's
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
