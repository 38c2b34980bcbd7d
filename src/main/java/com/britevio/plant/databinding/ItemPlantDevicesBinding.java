/*
 * Inflates item_plant_devices, whose root must be a LinearLayout, and requires an ImageView and
 * four TextViews inside it. inflate casts the root, looks up each child by id in a fixed order,
 * and throws on the first one missing. Otherwise it constructs the binding, which holds the root
 * for getRoot.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemPlantDevicesBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemPlantDevicesBinding(LinearLayout rootView, LinearLayout rootLayout,
      ImageView itemImageView, TextView itemRegDate, TextView itemState,
      TextView itemType, TextView snTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemPlantDevicesBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_plant_devices, null, false);
    // The cast throws ClassCastException before any child lookup if the root is not a
    // LinearLayout.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemImageView;
      ImageView itemImageView = rootView.findViewById(id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.itemRegDate;
      TextView itemRegDate = rootView.findViewById(id);
      if (itemRegDate == null) {
        break missingId;
      }

      id = R.id.itemState;
      TextView itemState = rootView.findViewById(id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.itemType;
      TextView itemType = rootView.findViewById(id);
      if (itemType == null) {
        break missingId;
      }

      // findViewById searches only this inflated tree, so an id such as snTextView that also
      // appears in other item layouts does not clash.
      id = R.id.snTextView;
      TextView snTextView = rootView.findViewById(id);
      if (snTextView == null) {
        break missingId;
      }

      return new ItemPlantDevicesBinding((LinearLayout) rootView, rootLayout, itemImageView,
          itemRegDate, itemState, itemType, snTextView);
    }
    // If itemState is missing, id is R.id.itemState, that name is reported, and itemType and
    // snTextView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
