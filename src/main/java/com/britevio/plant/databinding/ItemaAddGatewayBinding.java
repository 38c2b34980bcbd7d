/*
 * Inflates the itema_add_gateway layout and requires six child views: two image views, a progress
 * bar and three text or image views for the serial number row. inflate walks these ids in a fixed
 * order and stops at the first one not found, reporting it by resource name. When all are found,
 * the root, cast to FrameLayout, becomes the binding's root for getRoot.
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

public final class ItemaAddGatewayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemaAddGatewayBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkSNImageView,
      @NonNull ProgressBar checkSnProgressBar, @NonNull TextView deviceType,
      @NonNull ImageView gatewaySnDelete, @NonNull ImageView gatewaySnEdit,
      @NonNull TextView gatewaySnTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemaAddGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached because no parent is given and attachToRoot is false.
    View rootView = inflater.inflate(R.layout.itema_add_gateway, null, false);
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the checks below decides which id is reported when several are missing. For
    // example, if checkSnProgressBar and gatewaySnEdit are both absent, only checkSnProgressBar is
    // named.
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

      id = R.id.deviceType;
      TextView deviceType = rootView.findViewById(id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.gatewaySnDelete;
      ImageView gatewaySnDelete = rootView.findViewById(id);
      if (gatewaySnDelete == null) {
        break missingId;
      }

      id = R.id.gatewaySnEdit;
      ImageView gatewaySnEdit = rootView.findViewById(id);
      if (gatewaySnEdit == null) {
        break missingId;
      }

      id = R.id.gatewaySnTextView;
      TextView gatewaySnTextView = rootView.findViewById(id);
      if (gatewaySnTextView == null) {
        break missingId;
      }

      // The root is cast only here, once every lookup has succeeded, so a missing child is
      // reported before any ClassCastException from a non-FrameLayout root.
      return new ItemaAddGatewayBinding((FrameLayout) rootView, checkSNImageView, checkSnProgressBar,
          deviceType, gatewaySnDelete, gatewaySnEdit, gatewaySnTextView);
    }
    // Reached only via break; id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
