/*
 * Inflates the plant overview screen and binds its text views, images and two included sub-layouts
 * into public final fields. inflate checks each id in a fixed order inside a labeled block. Each
 * included element is first found as a plain View and then passed to its own binding class's bind
 * method, which builds the nested binding. The root SwipeRefreshLayout is stored twice, as
 * rootView and as swipeRefreshLayout, and both refer to the same object. Any null lookup ends the
 * block, and its id is reported by resource name in a NullPointerException.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * 电站概览
 */

public final class FragmentOverviewBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout, because inflate passes the cast root in both positions.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView carTextView;

  @NonNull
  public final TextView carUnit;

  @NonNull
  public final TextView co2TextView;

  @NonNull
  public final TextView co2Unit;

  /**
   * Nested binding for the included devicesStatistics element, produced by
   * LayoutPlantOverviewBinding.bind.
   */
  @NonNull
  public final LayoutPlantOverviewBinding devicesStatistics;

  /**
   * Nested binding for the included energyFlow element, produced by LayoutEnergyFlow2Binding.bind.
   */
  @NonNull
  public final LayoutEnergyFlow2Binding energyFlow;

  @NonNull
  public final TextView lightTextView;

  @NonNull
  public final TextView lightUnit;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView oilTextView;

  @NonNull
  public final TextView oilUnit;

  /**
   * Not a separate child but the root view itself, so setting refresh state through this field or
   * rootView affects the same view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView temperatureTextView;

  @NonNull
  public final TextView totalNow;

  @NonNull
  public final TextView totalNowUnit;

  @NonNull
  public final TextView treeTextView;

  @NonNull
  public final TextView treeUnit;

  @NonNull
  public final ImageView weatherImageView;

  @NonNull
  public final TextView weatherTextView;

  /**
   * Stores each argument unchanged; inflate passes the root for both rootView and
   * swipeRefreshLayout.
   */
  public FragmentOverviewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView carTextView, @NonNull TextView carUnit, @NonNull TextView co2TextView,
      @NonNull TextView co2Unit, @NonNull LayoutPlantOverviewBinding devicesStatistics,
      @NonNull LayoutEnergyFlow2Binding energyFlow, @NonNull TextView lightTextView,
      @NonNull TextView lightUnit, @NonNull ImageView logoImageView, @NonNull TextView oilTextView,
      @NonNull TextView oilUnit, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView temperatureTextView, @NonNull TextView totalNow,
      @NonNull TextView totalNowUnit, @NonNull TextView treeTextView, @NonNull TextView treeUnit,
      @NonNull ImageView weatherImageView, @NonNull TextView weatherTextView) {
    this.rootView = rootView;
    this.carTextView = carTextView;
    this.carUnit = carUnit;
    this.co2TextView = co2TextView;
    this.co2Unit = co2Unit;
    this.devicesStatistics = devicesStatistics;
    this.energyFlow = energyFlow;
    this.lightTextView = lightTextView;
    this.lightUnit = lightUnit;
    this.logoImageView = logoImageView;
    this.oilTextView = oilTextView;
    this.oilUnit = oilUnit;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.temperatureTextView = temperatureTextView;
    this.totalNow = totalNow;
    this.totalNowUnit = totalNowUnit;
    this.treeTextView = treeTextView;
    this.treeUnit = treeUnit;
    this.weatherImageView = weatherImageView;
    this.weatherTextView = weatherTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and not attached; the caller adds the returned root to its
    // container.
    View rootView = inflater.inflate(R.layout.fragment_overview, null, false);
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carTextView;
      TextView carTextView = rootView.findViewById(id);
      if (carTextView == null) {
        break missingId;
      }

      id = R.id.carUnit;
      TextView carUnit = rootView.findViewById(id);
      if (carUnit == null) {
        break missingId;
      }

      id = R.id.co2TextView;
      TextView co2TextView = rootView.findViewById(id);
      if (co2TextView == null) {
        break missingId;
      }

      id = R.id.co2Unit;
      TextView co2Unit = rootView.findViewById(id);
      if (co2Unit == null) {
        break missingId;
      }

      id = R.id.devicesStatistics;
      // Typed as View because only the included element's id is needed here; its own binding class
      // takes the subtree from there.
      View devicesStatistics = rootView.findViewById(id);
      if (devicesStatistics == null) {
        break missingId;
      }
      // Bound right after its null check and before the later lookups run, with the found view as
      // its only input.
      LayoutPlantOverviewBinding binding_devicesStatistics = LayoutPlantOverviewBinding.bind(devicesStatistics);

      id = R.id.energyFlow;
      View energyFlow = rootView.findViewById(id);
      if (energyFlow == null) {
        break missingId;
      }
      // Same pattern as devicesStatistics: find the included element by id, check it for null,
      // then bind it.
      LayoutEnergyFlow2Binding binding_energyFlow = LayoutEnergyFlow2Binding.bind(energyFlow);

      id = R.id.lightTextView;
      TextView lightTextView = rootView.findViewById(id);
      if (lightTextView == null) {
        break missingId;
      }

      id = R.id.lightUnit;
      TextView lightUnit = rootView.findViewById(id);
      if (lightUnit == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.oilTextView;
      TextView oilTextView = rootView.findViewById(id);
      if (oilTextView == null) {
        break missingId;
      }

      id = R.id.oilUnit;
      TextView oilUnit = rootView.findViewById(id);
      if (oilUnit == null) {
        break missingId;
      }

      // This step assigns no id, so the root itself serves as the swipe refresh field; the cast
      // throws ClassCastException if the layout's top element is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.temperatureTextView;
      TextView temperatureTextView = rootView.findViewById(id);
      if (temperatureTextView == null) {
        break missingId;
      }

      id = R.id.totalNow;
      TextView totalNow = rootView.findViewById(id);
      if (totalNow == null) {
        break missingId;
      }

      id = R.id.totalNowUnit;
      TextView totalNowUnit = rootView.findViewById(id);
      if (totalNowUnit == null) {
        break missingId;
      }

      id = R.id.treeTextView;
      TextView treeTextView = rootView.findViewById(id);
      if (treeTextView == null) {
        break missingId;
      }

      id = R.id.treeUnit;
      TextView treeUnit = rootView.findViewById(id);
      if (treeUnit == null) {
        break missingId;
      }

      id = R.id.weatherImageView;
      ImageView weatherImageView = rootView.findViewById(id);
      if (weatherImageView == null) {
        break missingId;
      }

      id = R.id.weatherTextView;
      TextView weatherTextView = rootView.findViewById(id);
      if (weatherTextView == null) {
        break missingId;
      }

      // swipeRefreshLayout is passed twice, first as the root and again in its own position, so
      // both fields refer to one view.
      return new FragmentOverviewBinding(swipeRefreshLayout, carTextView, carUnit,
          co2TextView, co2Unit, binding_devicesStatistics, binding_energyFlow, lightTextView,
          lightUnit, logoImageView, oilTextView, oilUnit, swipeRefreshLayout, temperatureTextView,
          totalNow, totalNowUnit, treeTextView, treeUnit, weatherImageView, weatherTextView);
    }
    // id holds the last id assigned before the break; for example, if totalNow is missing, every
    // lookup up to temperatureTextView has already succeeded and totalNow's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
