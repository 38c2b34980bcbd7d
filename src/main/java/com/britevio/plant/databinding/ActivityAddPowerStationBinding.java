/*
 * Inflates the activity_add_power_station layout and holds its views in final fields, so screen
 * code can use them without lookups of its own. The static inflate builds the view tree with no
 * parent and looks up ten IDs in alphabetical order. It either passes every found view to the
 * constructor or throws a NullPointerException naming the first absent ID. getRoot hands back the
 * LinearLayout root that inflate created.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityAddPowerStationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chooseOne;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RadioGroup feedbackRadioGroup;

  @NonNull
  public final LinearLayout gotoDevice;

  @NonNull
  public final View linearView;

  @NonNull
  public final TextView plantName;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final TitleBar titleBar;

  public ActivityAddPowerStationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addPlantfragment, @NonNull TextView chooseOne,
      @NonNull TextView deviceName, @NonNull RadioGroup feedbackRadioGroup,
      @NonNull LinearLayout gotoDevice, @NonNull View linearView, @NonNull TextView plantName,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.chooseOne = chooseOne;
    this.deviceName = deviceName;
    this.feedbackRadioGroup = feedbackRadioGroup;
    this.gotoDevice = gotoDevice;
    this.linearView = linearView;
    this.plantName = plantName;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPowerStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the result is the layout's own root, unattached,
    // which getRoot later returns.
    View rootView = inflater.inflate(R.layout.activity_add_power_station, null, false);
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A break exits this labeled block with id still holding the ID just tried. For example, if
    // chooseOne and titleBar were both absent, the jump happens at chooseOne and only that ID
    // reaches the message.
    missingId: {
      id = R.id.addPlantfragment;
      FrameLayout addPlantfragment = rootView.findViewById(id);
      if (addPlantfragment == null) {
        break missingId;
      }

      id = R.id.chooseOne;
      TextView chooseOne = rootView.findViewById(id);
      if (chooseOne == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.feedbackRadioGroup;
      RadioGroup feedbackRadioGroup = rootView.findViewById(id);
      if (feedbackRadioGroup == null) {
        break missingId;
      }

      id = R.id.gotoDevice;
      LinearLayout gotoDevice = rootView.findViewById(id);
      if (gotoDevice == null) {
        break missingId;
      }

      id = R.id.linearView;
      View linearView = rootView.findViewById(id);
      if (linearView == null) {
        break missingId;
      }

      id = R.id.plantName;
      TextView plantName = rootView.findViewById(id);
      if (plantName == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = rootView.findViewById(id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityAddPowerStationBinding((LinearLayout) rootView, addPlantfragment,
          chooseOne, deviceName, feedbackRadioGroup, gotoDevice, linearView, plantName,
          radioButton1, radioButton2, titleBar);
    }
    // getResourceName turns the int ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
