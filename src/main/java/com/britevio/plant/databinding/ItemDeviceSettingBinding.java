/*
 * Inflates item_device_setting, whose root must be a FrameLayout, and requires one TextView inside
 * it. inflate casts the root, looks up the TextView, and either builds the binding or throws
 * naming the missing id; getRoot returns the root.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemDeviceSettingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ItemDeviceSettingBinding(FrameLayout rootView, FrameLayout rootLayout,
      TextView itemDeviceSettingTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemDeviceSettingBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_device_setting, null, false);
    // The cast runs before the lookup block, so a root of another type throws ClassCastException
    // before any id is checked; rootLayout is the same object as rootView.
    FrameLayout rootLayout = (FrameLayout) rootView;
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemDeviceSettingTextView;
      TextView itemDeviceSettingTextView = rootView.findViewById(id);
      if (itemDeviceSettingTextView == null) {
        break missingId;
      }

      return new ItemDeviceSettingBinding((FrameLayout) rootView, rootLayout,
          itemDeviceSettingTextView);
    }
    // With a single lookup, this message can only name itemDeviceSettingTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
