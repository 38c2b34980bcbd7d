/*
 * Inflates item_select_device and requires its deviceType, intoImageView and serialName views,
 * checked in that order, before wrapping the FrameLayout root for getRoot(). The first missing
 * view ends the checks and is named in the thrown exception.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static ItemSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_select_device, null, false);
    int id = R.id.deviceType;
    TextView deviceType = (TextView) root.findViewById(R.id.deviceType);
    if (deviceType != null) {
      // The root is cast once and passed twice, so the rootView and itemFrame constructor slots
      // receive the same FrameLayout.
      FrameLayout frameLayout = (FrameLayout) root;
      // Setting id before each lookup keeps the final exception message pointing at whichever view
      // was absent.
      id = R.id.intoImageView;
      ImageView intoImageView = (ImageView) root.findViewById(R.id.intoImageView);
      if (intoImageView != null) {
        id = R.id.serialName;
        TextView serialName = (TextView) root.findViewById(R.id.serialName);
        if (serialName != null) {
          return new ItemSelectDeviceBinding(frameLayout, deviceType, frameLayout,
              intoImageView, serialName);
        }
      }
    }
    // Only reachable when a lookup returned null; a root that is not a FrameLayout fails earlier,
    // at the cast.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  public ItemSelectDeviceBinding(@NonNull FrameLayout rootView, @NonNull TextView deviceType,
      @NonNull FrameLayout itemFrame, @NonNull ImageView intoImageView,
      @NonNull TextView serialName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
