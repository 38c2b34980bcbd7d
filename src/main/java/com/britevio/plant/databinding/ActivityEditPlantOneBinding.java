/*
 * Gives typed access to the views of the activity_edit_plant_one layout. inflate builds the view
 * tree and looks up each required child by ID in a fixed order. It then passes them to the
 * constructor, which stores them in public final fields, and the ScrollView root is exposed
 * through getRoot. If any required ID is absent, the lookups stop at the first missing one and an
 * exception carrying its resource name is thrown, so a binding object only exists when every view
 * was found.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

/**
 * Instances come from inflate, or from the constructor when a caller already holds every view;
 * because the fields are final, they never change after construction.
 */
public final class ActivityEditPlantOneBinding implements ViewBinding {
  /**
   * Top of the inflated tree; inflate casts the layout root to ScrollView, so the layout must keep
   * a ScrollView as its outermost element.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The capital first letter matches the resource ID used in inflate, R.id.UserLinearLayout,
   * exactly.
   */
  @NonNull
  public final LinearLayout UserLinearLayout;

  @NonNull
  public final EditText cityNameEditText;

  @NonNull
  public final RadioButton commissionRadioButton1;

  @NonNull
  public final RadioButton commissionRadioButton2;

  @NonNull
  public final RadioGroup commissionRadioRadioGroup;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout installersLinearLayout;

  @NonNull
  public final EditText plantInstallersAcctEditText;

  @NonNull
  public final EditText plantNameEditText;

  @NonNull
  public final EditText plantShareWithEditText;

  @NonNull
  public final EditText plantUserAccountEditText;

  @NonNull
  public final FrameLayout selectImage;

  @NonNull
  public final ImageView selectImageView;

  @NonNull
  public final TextView selectLocation;

  @NonNull
  public final TextView selectTemperatureUnit;

  @NonNull
  public final TextView selectTimeZones;

  @NonNull
  public final EditText streetEditText;

  @NonNull
  public final TitleBar titleBar;

  public ActivityEditPlantOneBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout UserLinearLayout, @NonNull EditText cityNameEditText,
      @NonNull RadioButton commissionRadioButton1, @NonNull RadioButton commissionRadioButton2,
      @NonNull RadioGroup commissionRadioRadioGroup, @NonNull TextView currencyTextView,
      @NonNull Button doneButton, @NonNull LinearLayout installersLinearLayout,
      @NonNull EditText plantInstallersAcctEditText, @NonNull EditText plantNameEditText,
      @NonNull EditText plantShareWithEditText, @NonNull EditText plantUserAccountEditText,
      @NonNull FrameLayout selectImage, @NonNull ImageView selectImageView,
      @NonNull TextView selectLocation, @NonNull TextView selectTemperatureUnit,
      @NonNull TextView selectTimeZones, @NonNull EditText streetEditText,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.UserLinearLayout = UserLinearLayout;
    this.cityNameEditText = cityNameEditText;
    this.commissionRadioButton1 = commissionRadioButton1;
    this.commissionRadioButton2 = commissionRadioButton2;
    this.commissionRadioRadioGroup = commissionRadioRadioGroup;
    this.currencyTextView = currencyTextView;
    this.doneButton = doneButton;
    this.installersLinearLayout = installersLinearLayout;
    this.plantInstallersAcctEditText = plantInstallersAcctEditText;
    this.plantNameEditText = plantNameEditText;
    this.plantShareWithEditText = plantShareWithEditText;
    this.plantUserAccountEditText = plantUserAccountEditText;
    this.selectImage = selectImage;
    this.selectImageView = selectImageView;
    this.selectLocation = selectLocation;
    this.selectTemperatureUnit = selectTemperatureUnit;
    this.selectTimeZones = selectTimeZones;
    this.streetEditText = streetEditText;
    this.titleBar = titleBar;
  }

  /**
   * Returns the ScrollView root, which holds every other bound view, so attaching it shows the
   * whole form.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and resolves nineteen required views; each step assigns id, looks the view
   * up, and breaks out of the labelled block on null, so the code after the block knows which ID
   * failed.
   */
  @NonNull
  public static ActivityEditPlantOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the layout's own root unattached, so
    // the caller must add getRoot() to a window or container itself.
    View rootView = inflater.inflate(R.layout.activity_edit_plant_one, null, false);
    // Holds the ID of the lookup in progress; it is read after the block only when a lookup broke
    // out, so at that point it names the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are missing only the first in the sequence
      // is reported; e.g. with both cityNameEditText and streetEditText gone, the message names
      // cityNameEditText and the later lookups never run.
      id = R.id.UserLinearLayout;
      // findViewById searches the root and its descendants and returns null when no view carries
      // the ID, which is what each null check below relies on.
      LinearLayout UserLinearLayout = rootView.findViewById(id);
      if (UserLinearLayout == null) {
        break missingId;
      }

      id = R.id.cityNameEditText;
      EditText cityNameEditText = rootView.findViewById(id);
      if (cityNameEditText == null) {
        break missingId;
      }

      id = R.id.commissionRadioButton1;
      RadioButton commissionRadioButton1 = rootView.findViewById(id);
      if (commissionRadioButton1 == null) {
        break missingId;
      }

      id = R.id.commissionRadioButton2;
      RadioButton commissionRadioButton2 = rootView.findViewById(id);
      if (commissionRadioButton2 == null) {
        break missingId;
      }

      id = R.id.commissionRadioRadioGroup;
      RadioGroup commissionRadioRadioGroup = rootView.findViewById(id);
      if (commissionRadioRadioGroup == null) {
        break missingId;
      }

      id = R.id.currencyTextView;
      TextView currencyTextView = rootView.findViewById(id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.installersLinearLayout;
      LinearLayout installersLinearLayout = rootView.findViewById(id);
      if (installersLinearLayout == null) {
        break missingId;
      }

      id = R.id.plantInstallersAcctEditText;
      EditText plantInstallersAcctEditText = rootView.findViewById(id);
      if (plantInstallersAcctEditText == null) {
        break missingId;
      }

      id = R.id.plantNameEditText;
      EditText plantNameEditText = rootView.findViewById(id);
      if (plantNameEditText == null) {
        break missingId;
      }

      id = R.id.plantShareWithEditText;
      EditText plantShareWithEditText = rootView.findViewById(id);
      if (plantShareWithEditText == null) {
        break missingId;
      }

      id = R.id.plantUserAccountEditText;
      EditText plantUserAccountEditText = rootView.findViewById(id);
      if (plantUserAccountEditText == null) {
        break missingId;
      }

      id = R.id.selectImage;
      FrameLayout selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.selectImageView;
      ImageView selectImageView = rootView.findViewById(id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.selectLocation;
      TextView selectLocation = rootView.findViewById(id);
      if (selectLocation == null) {
        break missingId;
      }

      id = R.id.selectTemperatureUnit;
      TextView selectTemperatureUnit = rootView.findViewById(id);
      if (selectTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.selectTimeZones;
      TextView selectTimeZones = rootView.findViewById(id);
      if (selectTimeZones == null) {
        break missingId;
      }

      id = R.id.streetEditText;
      EditText streetEditText = rootView.findViewById(id);
      if (streetEditText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root element is not a ScrollView.
      return new ActivityEditPlantOneBinding((ScrollView) rootView, UserLinearLayout,
          cityNameEditText, commissionRadioButton1, commissionRadioButton2,
          commissionRadioRadioGroup, currencyTextView, doneButton, installersLinearLayout,
          plantInstallersAcctEditText, plantNameEditText, plantShareWithEditText,
          plantUserAccountEditText, selectImage, selectImageView, selectLocation,
          selectTemperatureUnit, selectTimeZones, streetEditText, titleBar);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, ending in
    // id/cityNameEditText in the example above, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly built binding means no field of a binding
    // returned by inflate is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
