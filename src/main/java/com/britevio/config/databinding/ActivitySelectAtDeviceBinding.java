/*
 * Inflates the activity_select_at_device layout, checks that its four required views exist, and
 * wraps the LinearLayout root in a binding whose getRoot returns it. The first absent view, in
 * lookup order, triggers a NullPointerException carrying its resource name.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivitySelectAtDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivitySelectAtDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView atRecyclerView, @NonNull ImageButton backImageButton,
      @NonNull TextView selectWifi, @NonNull TextView thisDevice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAtDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_select_at_device, null, false);
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing only the first one is
      // reported.
      id = R.id.atRecyclerView;
      RecyclerView atRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (atRecyclerView == null) {
        break missingId;
      }

      id = R.id.backImageButton;
      ImageButton backImageButton = (ImageButton) rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.select_wifi;
      TextView selectWifi = (TextView) rootView.findViewById(id);
      if (selectWifi == null) {
        break missingId;
      }

      id = R.id.thisDevice;
      TextView thisDevice = (TextView) rootView.findViewById(id);
      if (thisDevice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with ClassCastException.
      return new ActivitySelectAtDeviceBinding((LinearLayout) rootView, atRecyclerView,
          backImageButton, selectWifi, thisDevice);
    }
    // Only a break reaches this point, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
