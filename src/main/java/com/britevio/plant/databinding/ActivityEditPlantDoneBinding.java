/*
 * Inflates the activity_edit_plant_done layout and binds its doneButton and titleBar, plus the
 * LinearLayout root, to final fields. inflate throws a NullPointerException naming whichever of
 * the two IDs it fails to find first.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityEditPlantDoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Plain assignment; non-null views are assured only through inflate.
   */
  public ActivityEditPlantDoneBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPlantDoneBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_edit_plant_done, null, false);
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // doneButton is checked before titleBar, so it is the one reported if both are missing.
    missingId: {
      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityEditPlantDoneBinding((LinearLayout) rootView, doneButton, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
