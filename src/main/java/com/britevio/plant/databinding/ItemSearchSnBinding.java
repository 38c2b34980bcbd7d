/*
 * Inflates the item_search_sn layout and requires three child views, throwing with the resource
 * name of the first one that cannot be found. inflate checks deviceType, intoCheckBox and
 * serialName in that order. It reuses the root, cast to FrameLayout, as itemRoot and hands
 * everything to the constructor, whose root getRoot returns.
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

public final class ItemSearchSnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemSearchSnBinding(@NonNull FrameLayout rootView, @NonNull TextView deviceType,
      @NonNull FrameLayout itemRoot, @NonNull CheckBox intoCheckBox,
      @NonNull TextView serialName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields the detached root of the layout, which the
    // caller attaches later.
    View rootView = inflater.inflate(R.layout.item_search_sn, null, false);
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.deviceType;
      TextView deviceType = rootView.findViewById(id);
      if (deviceType == null) {
        break missingId;
      }

      // itemRoot is the root itself rather than a child, so no null check is needed; a root of
      // another type makes this cast throw ClassCastException.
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

      return new ItemSearchSnBinding(itemRoot, deviceType, itemRoot, intoCheckBox,
          serialName);
    }
    // id keeps the last value assigned before the break. If deviceType and serialName were both
    // absent, only deviceType is reported, because the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
