/*
 * Inflates the activity_battery_scheduling layout and builds a binding once seven required
 * children, including a RecyclerView and a SlideView, are found under the root LinearLayout. Each
 * lookup sets id before searching, so the shared failure path after the labeled block can name
 * whichever view was missing. Only the root is retained.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.config.view.SlideView;
import com.britevio.iaq.R;

public final class ActivityBatterySchedulingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityBatterySchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backImageButton, @NonNull Button getButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView select_wifi,
      @NonNull Button setButton, @NonNull SlideView slide, @NonNull TextView thisDevice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatterySchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the caller attaches the returned root.
    View rootView = inflater.inflate(R.layout.activity_battery_scheduling, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backImageButton;
      ImageButton backImageButton = rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.getButton;
      Button getButton = rootView.findViewById(id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The androidx RecyclerView class is required here; a view of another type at this id fails
      // with ClassCastException.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_wifi;
      TextView select_wifi = rootView.findViewById(id);
      if (select_wifi == null) {
        break missingId;
      }

      id = R.id.setButton;
      Button setButton = rootView.findViewById(id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.slide;
      // The layout must declare SlideView or a subclass at R.id.slide for this check to pass.
      SlideView slide = rootView.findViewById(id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.thisDevice;
      TextView thisDevice = rootView.findViewById(id);
      if (thisDevice == null) {
        break missingId;
      }

      // Built only when every lookup is non-null; the child references go to the constructor,
      // which discards them.
      return new ActivityBatterySchedulingBinding((LinearLayout) rootView, backImageButton,
          getButton, recyclerView, select_wifi, setButton, slide, thisDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
