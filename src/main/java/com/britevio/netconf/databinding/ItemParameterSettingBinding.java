/*
 * Inflates the item_parameter_setting layout detached from any parent, then looks up eight
 * required children by id in a fixed order, from inputFrameLayout to switchNameValue. The first id
 * that finds no view stops the search, and inflate throws a NullPointerException carrying that
 * resource's name. When all eight are found, it builds a binding whose getRoot returns the
 * LinearLayout root.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * A view binding class for the R.layout.item_parameter_setting layout XML file.
 */
public final class ItemParameterSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemParameterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout inputFrameLayout, @NonNull LinearLayout rootLayout,
      @NonNull CheckBox setCheckBox, @NonNull TextView setName, @NonNull TextView setRanges,
      @NonNull TextView setValue, @NonNull Switch switch1, @NonNull LinearLayout switchLinearLayout,
      @NonNull TextView switchName, @NonNull TextView switchNameValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParameterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_parameter_setting, null, false);
    int id;
    missingId: {
      id = R.id.inputFrameLayout;
      LinearLayout inputFrameLayout = (LinearLayout) rootView.findViewById(id);
      if (inputFrameLayout == null) {
        break missingId;
      }

      // rootLayout is the inflated root itself, cast rather than looked up, so it needs no id
      // check. The cast throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.setCheckBox;
      CheckBox setCheckBox = (CheckBox) rootView.findViewById(id);
      if (setCheckBox == null) {
        break missingId;
      }

      id = R.id.setName;
      TextView setName = (TextView) rootView.findViewById(id);
      if (setName == null) {
        break missingId;
      }

      id = R.id.setRanges;
      TextView setRanges = (TextView) rootView.findViewById(id);
      if (setRanges == null) {
        break missingId;
      }

      id = R.id.setValue;
      TextView setValue = (TextView) rootView.findViewById(id);
      if (setValue == null) {
        break missingId;
      }

      // Switch is the platform android.widget.Switch, so the view declared under this id must be
      // that class or a subclass, or the cast fails.
      id = R.id.switch1;
      Switch switch1 = (Switch) rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switchLinearLayout;
      LinearLayout switchLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (switchLinearLayout == null) {
        break missingId;
      }

      id = R.id.switchName;
      TextView switchName = (TextView) rootView.findViewById(id);
      if (switchName == null) {
        break missingId;
      }

      id = R.id.switchNameValue;
      TextView switchNameValue = (TextView) rootView.findViewById(id);
      if (switchNameValue == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the binding root and once as rootLayout.
      return new ItemParameterSettingBinding(rootLayout, inputFrameLayout, rootLayout,
          setCheckBox, setName, setRanges, setValue, switch1, switchLinearLayout, switchName,
          switchNameValue);
    }
    // Reached only through a break, when id holds the lookup that failed; getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
