/*
 * Binds the activity_edit_plant_two layout, whose root is a LinearLayout. inflate resolves twelve
 * required child views in a fixed order and hands the found views to the constructor, which fills
 * the public final fields. A missing ID ends the lookups at that point and raises an exception
 * naming it.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityEditPlantTwoBinding implements ViewBinding {
  /**
   * Outermost element of the layout; inflate casts it to LinearLayout, so changing the root tag in
   * the XML breaks that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView addDeviceRecyclerView;

  @NonNull
  public final TextView addItem;

  @NonNull
  public final RecyclerView buyRecyclerView;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView gatewayTextView;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioRadioGroup;

  @NonNull
  public final TextView searchItem;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameter order matches the lookup order in inflate; several parameters share the TextView
   * type, so a hand-built call that swaps two of them still compiles and binds the wrong views.
   */
  public ActivityEditPlantTwoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addDeviceRecyclerView, @NonNull TextView addGrid,
      @NonNull TextView addItem, @NonNull RecyclerView buyRecyclerView,
      @NonNull TextView currencyTextView, @NonNull Button doneButton,
      @NonNull TextView gatewayTextView, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioGroup radioRadioGroup,
      @NonNull TextView searchItem, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addDeviceRecyclerView = addDeviceRecyclerView;
    this.addItem = addItem;
    this.buyRecyclerView = buyRecyclerView;
    this.currencyTextView = currencyTextView;
    this.doneButton = doneButton;
    this.gatewayTextView = gatewayTextView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioRadioGroup = radioRadioGroup;
    this.searchItem = searchItem;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds the binding from a fresh inflation; each step sets id before its lookup, so the code
   * after the labelled block can report exactly which required view was absent.
   */
  @NonNull
  public static ActivityEditPlantTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and the caller adds it to the screen.
    View rootView = inflater.inflate(R.layout.activity_edit_plant_two, null, false);
    int id;
    missingId: {
      id = R.id.addDeviceRecyclerView;
      RecyclerView addDeviceRecyclerView = rootView.findViewById(id);
      if (addDeviceRecyclerView == null) {
        break missingId;
      }

      // addGrid is required as well: a layout without it makes inflate throw even when every other
      // view is present.
      id = R.id.addGrid;
      TextView addGrid = rootView.findViewById(id);
      if (addGrid == null) {
        break missingId;
      }

      id = R.id.addItem;
      TextView addItem = rootView.findViewById(id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.buyRecyclerView;
      RecyclerView buyRecyclerView = rootView.findViewById(id);
      if (buyRecyclerView == null) {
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

      id = R.id.gatewayTextView;
      TextView gatewayTextView = rootView.findViewById(id);
      if (gatewayTextView == null) {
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

      id = R.id.radioRadioGroup;
      RadioGroup radioRadioGroup = rootView.findViewById(id);
      if (radioRadioGroup == null) {
        break missingId;
      }

      id = R.id.searchItem;
      TextView searchItem = rootView.findViewById(id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityEditPlantTwoBinding((LinearLayout) rootView, addDeviceRecyclerView,
          addGrid, addItem, buyRecyclerView, currencyTextView, doneButton, gatewayTextView,
          radioButton1, radioButton2, radioRadioGroup, searchItem, titleBar);
    }
    // id still holds the failed lookup's ID, e.g. R.id.searchItem when only that view is missing,
    // and getResourceName turns it into a name ending in id/searchItem for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
