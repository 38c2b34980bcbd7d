/*
 * Inflates the itema_add_wifi layout and requires ten child views covering the serial check,
 * network configuration progress, connection text and the serial number row. inflate looks them up
 * one by one in a fixed order, and the first null leaves the labeled block. The thrown
 * NullPointerException then carries that view's resource name. With all ten found, the root, cast
 * to FrameLayout, is passed to the constructor and later returned by getRoot.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemaAddWifiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemaAddWifiBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkSNImageView,
      @NonNull ProgressBar checkSnProgressBar, @NonNull ProgressBar configProgressBar,
      @NonNull ImageView configuringImageView, @NonNull TextView configuringTheNetwork,
      @NonNull TextView connectedTextView, @NonNull TextView deviceType,
      @NonNull ImageView wifiSnDelete, @NonNull ImageView wifiSnEdit,
      @NonNull TextView wifiSnTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemaAddWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives back the layout's detached root view, which the
    // caller must attach.
    View rootView = inflater.inflate(R.layout.itema_add_wifi, null, false);
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step overwrites id before its lookup, so after a break id identifies exactly the view
    // that failed. Views later in the sequence are never checked once one fails.
    missingId: {
      id = R.id.checkSNImageView;
      ImageView checkSNImageView = rootView.findViewById(id);
      if (checkSNImageView == null) {
        break missingId;
      }

      id = R.id.checkSnProgressBar;
      ProgressBar checkSnProgressBar = rootView.findViewById(id);
      if (checkSnProgressBar == null) {
        break missingId;
      }

      id = R.id.configProgressBar;
      ProgressBar configProgressBar = rootView.findViewById(id);
      if (configProgressBar == null) {
        break missingId;
      }

      id = R.id.configuringImageView;
      ImageView configuringImageView = rootView.findViewById(id);
      if (configuringImageView == null) {
        break missingId;
      }

      id = R.id.configuringTheNetwork;
      TextView configuringTheNetwork = rootView.findViewById(id);
      if (configuringTheNetwork == null) {
        break missingId;
      }

      id = R.id.connectedTextView;
      TextView connectedTextView = rootView.findViewById(id);
      if (connectedTextView == null) {
        break missingId;
      }

      id = R.id.deviceType;
      TextView deviceType = rootView.findViewById(id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.wifiSnDelete;
      ImageView wifiSnDelete = rootView.findViewById(id);
      if (wifiSnDelete == null) {
        break missingId;
      }

      id = R.id.wifiSnEdit;
      ImageView wifiSnEdit = rootView.findViewById(id);
      if (wifiSnEdit == null) {
        break missingId;
      }

      id = R.id.wifiSnTextView;
      TextView wifiSnTextView = rootView.findViewById(id);
      if (wifiSnTextView == null) {
        break missingId;
      }

      // The cast runs after all ten lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here rather than NullPointerException.
      return new ItemaAddWifiBinding((FrameLayout) rootView, checkSNImageView, checkSnProgressBar,
          configProgressBar, configuringImageView, configuringTheNetwork, connectedTextView,
          deviceType, wifiSnDelete, wifiSnEdit, wifiSnTextView);
    }
    // For example, if configuringImageView is absent, id is R.id.configuringImageView and the
    // message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
