/*
 * Inflates the item_ctrl_setting layout under a LinearLayout root and requires a RecyclerView, a
 * Switch, a LinearLayout and two TextViews under fixed IDs. The static inflate method checks each
 * ID in turn, returns a binding holding the root once all are found, and otherwise throws a
 * NullPointerException naming the resource of the first absent ID.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemCtrlSettingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public static ItemCtrlSettingBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.item_ctrl_setting, null, false);
    int id;
    // Lookups run in the order childrenRecyclerView, switch1, switchLinearLayout, switchName,
    // switchNameValue. The first one that returns null ends the block, and the remaining IDs go
    // unchecked.
    missingId: {
      id = R.id.childrenRecyclerView;
      RecyclerView childrenRecyclerView = view.findViewById(id);
      if (childrenRecyclerView == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = view.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switchLinearLayout;
      LinearLayout switchLinearLayout = view.findViewById(id);
      if (switchLinearLayout == null) {
        break missingId;
      }

      id = R.id.switchName;
      TextView switchName = view.findViewById(id);
      if (switchName == null) {
        break missingId;
      }

      id = R.id.switchNameValue;
      TextView switchNameValue = view.findViewById(id);
      if (switchNameValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all five
      // lookups have already passed.
      return new ItemCtrlSettingBinding((LinearLayout) view, childrenRecyclerView, switch1,
          switchLinearLayout, switchName, switchNameValue);
    }
    // id holds the ID of the failed lookup, so its resource name tells which of the five views the
    // layout lacks.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemCtrlSettingBinding(LinearLayout rootView,
      RecyclerView childrenRecyclerView, Switch switch1,
      LinearLayout switchLinearLayout, TextView switchName,
      TextView switchNameValue) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
