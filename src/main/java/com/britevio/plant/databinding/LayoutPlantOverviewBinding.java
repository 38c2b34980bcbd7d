/*
 * Wraps the plant overview layout so callers reach its LinearLayout root and twenty-one TextViews
 * through final fields instead of repeated lookups. inflate builds the view tree from
 * R.layout.layout_plant_overview without a parent and hands it to bind. bind looks up every child
 * by id in a fixed order and either returns a binding holding them all or throws an exception
 * naming the first id it could not find. The constructor sets every field once, so a binding
 * always refers to the tree it was bound against.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class LayoutPlantOverviewBinding implements ViewBinding {
  /**
   * The view that getRoot hands out; bind casts its argument to LinearLayout, so a layout whose
   * root is another view type fails with ClassCastException during bind.
   */
  public final LinearLayout rootView;

  /**
   * Most readings come as a pair of views, a value view and a separate unit view, such as this
   * field and consumptionTodayTextViewUnit; the device and gateway views stand alone.
   */
  public final TextView consumptionTodayTextView;

  public final TextView consumptionTodayTextViewUnit;

  public final TextView cumulativePowerTextView;

  public final TextView cumulativePowerUnit;

  public final TextView deviceOffLine;

  public final TextView deviceUncommissioned;

  public final TextView devicesAbnormality;

  public final TextView devicesOk;

  public final TextView devicesTotal;

  public final TextView gatewayNotRegistered;

  public final TextView incomeTodayTextView;

  public final TextView incomeTodayTextViewUnit;

  public final TextView monthlyPowerTextView;

  public final TextView monthlyPowerUnit;

  public final TextView productionTodayTextView;

  public final TextView productionTodayTextViewUnit;

  public final TextView purchasedTodayTextView;

  public final TextView purchasedTodayTextViewUnit;

  public final TextView todayTotalTextView;

  public final TextView todayTotalTextView2;

  public final TextView todayTotalUnitTextView;

  /**
   * Stores the references without checking them, so code that calls this directly instead of
   * through bind must itself make sure no argument is null.
   */
  public LayoutPlantOverviewBinding(LinearLayout rootView,
      TextView consumptionTodayTextView, TextView consumptionTodayTextViewUnit,
      TextView cumulativePowerTextView, TextView cumulativePowerUnit,
      TextView deviceOffLine, TextView deviceUncommissioned,
      TextView devicesAbnormality, TextView devicesOk,
      TextView devicesTotal, TextView gatewayNotRegistered,
      TextView incomeTodayTextView, TextView incomeTodayTextViewUnit,
      TextView monthlyPowerTextView, TextView monthlyPowerUnit,
      TextView productionTodayTextView, TextView productionTodayTextViewUnit,
      TextView purchasedTodayTextView, TextView purchasedTodayTextViewUnit,
      TextView todayTotalTextView, TextView todayTotalTextView2,
      TextView todayTotalUnitTextView) {
    this.rootView = rootView;
    this.consumptionTodayTextView = consumptionTodayTextView;
    this.consumptionTodayTextViewUnit = consumptionTodayTextViewUnit;
    this.cumulativePowerTextView = cumulativePowerTextView;
    this.cumulativePowerUnit = cumulativePowerUnit;
    this.deviceOffLine = deviceOffLine;
    this.deviceUncommissioned = deviceUncommissioned;
    this.devicesAbnormality = devicesAbnormality;
    this.devicesOk = devicesOk;
    this.devicesTotal = devicesTotal;
    this.gatewayNotRegistered = gatewayNotRegistered;
    this.incomeTodayTextView = incomeTodayTextView;
    this.incomeTodayTextViewUnit = incomeTodayTextViewUnit;
    this.monthlyPowerTextView = monthlyPowerTextView;
    this.monthlyPowerUnit = monthlyPowerUnit;
    this.productionTodayTextView = productionTodayTextView;
    this.productionTodayTextViewUnit = productionTodayTextViewUnit;
    this.purchasedTodayTextView = purchasedTodayTextView;
    this.purchasedTodayTextViewUnit = purchasedTodayTextViewUnit;
    this.todayTotalTextView = todayTotalTextView;
    this.todayTotalTextView2 = todayTotalTextView2;
    this.todayTotalUnitTextView = todayTotalUnitTextView;
  }

  @Override
  public View getRoot() {
    // Returns the same LinearLayout on every call; this is the view a host adds to its hierarchy
    // or passes to setContentView.
    return rootView;
  }

  /**
   * The null parent and false attach flag leave the returned root detached, and the layout_
   * attributes on the XML root are not applied, so the caller must add getRoot() to a container
   * itself.
   */
  public static LayoutPlantOverviewBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_plant_overview, null, false);
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout; findViewById searches rootView and all its
   * descendants, and rootView itself must be a LinearLayout for the final cast to succeed.
   */
  public static LayoutPlantOverviewBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before it searches, so id always names the lookup that failed. For
    // example, if devicesOk is absent, the first seven lookups succeed, id becomes R.id.devicesOk,
    // and the break skips the remaining thirteen lookups.
    missingId: {
      id = R.id.consumptionTodayTextView;
      TextView consumptionTodayTextView = rootView.findViewById(id);
      if (consumptionTodayTextView == null) {
        break missingId;
      }

      id = R.id.consumptionTodayTextViewUnit;
      TextView consumptionTodayTextViewUnit = rootView.findViewById(id);
      if (consumptionTodayTextViewUnit == null) {
        break missingId;
      }

      id = R.id.cumulativePowerTextView;
      TextView cumulativePowerTextView = rootView.findViewById(id);
      if (cumulativePowerTextView == null) {
        break missingId;
      }

      id = R.id.cumulativePowerUnit;
      TextView cumulativePowerUnit = rootView.findViewById(id);
      if (cumulativePowerUnit == null) {
        break missingId;
      }

      id = R.id.deviceOffLine;
      TextView deviceOffLine = rootView.findViewById(id);
      if (deviceOffLine == null) {
        break missingId;
      }

      id = R.id.deviceUncommissioned;
      TextView deviceUncommissioned = rootView.findViewById(id);
      if (deviceUncommissioned == null) {
        break missingId;
      }

      id = R.id.devicesAbnormality;
      TextView devicesAbnormality = rootView.findViewById(id);
      if (devicesAbnormality == null) {
        break missingId;
      }

      id = R.id.devicesOk;
      TextView devicesOk = rootView.findViewById(id);
      if (devicesOk == null) {
        break missingId;
      }

      id = R.id.devicesTotal;
      TextView devicesTotal = rootView.findViewById(id);
      if (devicesTotal == null) {
        break missingId;
      }

      id = R.id.gatewayNotRegistered;
      TextView gatewayNotRegistered = rootView.findViewById(id);
      if (gatewayNotRegistered == null) {
        break missingId;
      }

      id = R.id.incomeTodayTextView;
      TextView incomeTodayTextView = rootView.findViewById(id);
      if (incomeTodayTextView == null) {
        break missingId;
      }

      id = R.id.incomeTodayTextViewUnit;
      TextView incomeTodayTextViewUnit = rootView.findViewById(id);
      if (incomeTodayTextViewUnit == null) {
        break missingId;
      }

      id = R.id.monthlyPowerTextView;
      TextView monthlyPowerTextView = rootView.findViewById(id);
      if (monthlyPowerTextView == null) {
        break missingId;
      }

      id = R.id.monthlyPowerUnit;
      TextView monthlyPowerUnit = rootView.findViewById(id);
      if (monthlyPowerUnit == null) {
        break missingId;
      }

      id = R.id.productionTodayTextView;
      TextView productionTodayTextView = rootView.findViewById(id);
      if (productionTodayTextView == null) {
        break missingId;
      }

      id = R.id.productionTodayTextViewUnit;
      TextView productionTodayTextViewUnit = rootView.findViewById(id);
      if (productionTodayTextViewUnit == null) {
        break missingId;
      }

      id = R.id.purchasedTodayTextView;
      TextView purchasedTodayTextView = rootView.findViewById(id);
      if (purchasedTodayTextView == null) {
        break missingId;
      }

      id = R.id.purchasedTodayTextViewUnit;
      TextView purchasedTodayTextViewUnit = rootView.findViewById(id);
      if (purchasedTodayTextViewUnit == null) {
        break missingId;
      }

      id = R.id.todayTotalTextView;
      TextView todayTotalTextView = rootView.findViewById(id);
      if (todayTotalTextView == null) {
        break missingId;
      }

      id = R.id.todayTotalTextView2;
      TextView todayTotalTextView2 = rootView.findViewById(id);
      if (todayTotalTextView2 == null) {
        break missingId;
      }

      id = R.id.todayTotalUnitTextView;
      TextView todayTotalUnitTextView = rootView.findViewById(id);
      if (todayTotalUnitTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. Every argument is a TextView,
      // so the compiler cannot catch two arguments swapped; this order must match the
      // constructor's parameter order exactly.
      return new LayoutPlantOverviewBinding((LinearLayout) rootView, consumptionTodayTextView,
          consumptionTodayTextViewUnit, cumulativePowerTextView, cumulativePowerUnit, deviceOffLine,
          deviceUncommissioned, devicesAbnormality, devicesOk, devicesTotal, gatewayNotRegistered,
          incomeTodayTextView, incomeTodayTextViewUnit, monthlyPowerTextView, monthlyPowerUnit,
          productionTodayTextView, productionTodayTextViewUnit, purchasedTodayTextView,
          purchasedTodayTextViewUnit, todayTotalTextView, todayTotalTextView2, todayTotalUnitTextView);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message identifies the view that is missing from the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that does not match this class fail
    // at bind time, not later at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
