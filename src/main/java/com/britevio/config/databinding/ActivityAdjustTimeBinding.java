/*
 * Inflates the activity_adjust_time layout, whose root must be a ScrollView, and returns a binding
 * once all seven required child views are found. Only the root survives in the binding; the
 * constructor checks the ImageView, buttons, text views and TimePicker for presence and then
 * discards them.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivityAdjustTimeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public ActivityAdjustTimeBinding(@NonNull ScrollView rootView, @NonNull ImageView SyncTime,
      @NonNull ImageButton backImageButton, @NonNull Button checkButton,
      @NonNull Button domeButton, @NonNull TextView select_wifi, @NonNull TextView thisDevice,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and the caller decides where it goes.
    View rootView = inflater.inflate(R.layout.activity_adjust_time, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.SyncTime;
      // The lookup is typed by assignment, so a view of another class under this id throws
      // ClassCastException here instead of counting as missing.
      ImageView SyncTime = rootView.findViewById(id);
      if (SyncTime == null) {
        break missingId;
      }

      id = R.id.backImageButton;
      ImageButton backImageButton = rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.checkButton;
      Button checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.domeButton;
      Button domeButton = rootView.findViewById(id);
      if (domeButton == null) {
        break missingId;
      }

      id = R.id.select_wifi;
      TextView select_wifi = rootView.findViewById(id);
      if (select_wifi == null) {
        break missingId;
      }

      id = R.id.thisDevice;
      TextView thisDevice = rootView.findViewById(id);
      if (thisDevice == null) {
        break missingId;
      }

      id = R.id.timePicker;
      // This is the last check; a missing TimePicker is reported only after the six earlier ids
      // are all present.
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      return new ActivityAdjustTimeBinding((ScrollView) rootView, SyncTime, backImageButton,
          checkButton, domeButton, select_wifi, thisDevice, timePicker);
    }
    // getResourceName turns the integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
