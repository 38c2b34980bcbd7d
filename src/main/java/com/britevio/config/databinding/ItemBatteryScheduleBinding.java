/*
 * Inflates the item_battery_schedule layout and checks eight required views: two RadioButtons,
 * their RadioGroup, a Switch and four TextViews. On success it returns a binding around the
 * LinearLayout root. A missing view at any step jumps to a failure path that throws
 * NullPointerException naming that view's resource, so callers get either a complete binding or an
 * exception.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemBatteryScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemBatteryScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton chargingFirstRadioButton, @NonNull RadioButton inverterFirstRadioButton,
      @NonNull RadioGroup selectRadioGroup, @NonNull Switch switch1, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the item view stays detached until the caller places it.
    View rootView = inflater.inflate(R.layout.item_battery_schedule, null, false);
    int id;
    missingId: {
      id = R.id.chargingFirstRadioButton;
      // The RadioButtons are looked up before their RadioGroup. The order only affects which
      // missing view is reported first, not the result on success.
      RadioButton chargingFirstRadioButton = (RadioButton) rootView.findViewById(id);
      if (chargingFirstRadioButton == null) {
        break missingId;
      }

      id = R.id.inverterFirstRadioButton;
      RadioButton inverterFirstRadioButton = (RadioButton) rootView.findViewById(id);
      if (inverterFirstRadioButton == null) {
        break missingId;
      }

      id = R.id.selectRadioGroup;
      RadioGroup selectRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (selectRadioGroup == null) {
        break missingId;
      }

      id = R.id.switch1;
      // Switch here is android.widget.Switch, per the imports. The layout must declare that class
      // or a subclass under switch1, or the cast throws ClassCastException.
      Switch switch1 = (Switch) rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      return new ItemBatteryScheduleBinding((LinearLayout) rootView, chargingFirstRadioButton,
          inverterFirstRadioButton, selectRadioGroup, switch1, textView1, textView2, textView3,
          textView4);
    }
    // For instance, with textView3 removed from the layout, the first six lookups pass and the
    // message names textView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
