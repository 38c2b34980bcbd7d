/*
 * Inflates the schedule layout, confirms that seven required child views exist under its root, and
 * returns a binding that holds the root for callers. Lookups run in a fixed order, and the first
 * absent view ends the process with a NullPointerException naming that view's resource. A layout
 * edit that drops or renames any of these IDs therefore fails at inflate time rather than later.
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

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backImageButton,
      @NonNull Button checkButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectWifi, @NonNull Button setButton, @NonNull SlideView slide,
      @NonNull TextView thisDevice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false returns a detached tree, so the caller must attach getRoot()
    // itself, for example with setContentView.
    View rootView = inflater.inflate(R.layout.activity_schedule, null, false);
    int id;
    // A failed check breaks out of this block with id still set to the ID just searched. If
    // backImageButton is found but checkButton is not, id equals R.id.checkButton below.
    missingId: {
      id = R.id.backImageButton;
      ImageButton backImageButton = (ImageButton) rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.checkButton;
      Button checkButton = (Button) rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_wifi;
      TextView selectWifi = (TextView) rootView.findViewById(id);
      if (selectWifi == null) {
        break missingId;
      }

      id = R.id.setButton;
      Button setButton = (Button) rootView.findViewById(id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.slide;
      SlideView slide = (SlideView) rootView.findViewById(id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.thisDevice;
      TextView thisDevice = (TextView) rootView.findViewById(id);
      if (thisDevice == null) {
        break missingId;
      }

      return new ActivityScheduleBinding((LinearLayout) rootView, backImageButton, checkButton,
          recyclerView, selectWifi, setButton, slide, thisDevice);
    }
    // getResourceName yields the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
