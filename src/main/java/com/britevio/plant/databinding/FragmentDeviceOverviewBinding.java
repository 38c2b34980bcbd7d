/*
 * Builds the view binding for the fragment_device_overview layout, whose root is a
 * SwipeRefreshLayout holding power, savings and energy-flow views plus a TabLayout and a
 * CustomViewPager. inflate inflates the layout detached and looks up each child by id in a fixed
 * order, throwing on the first missing one. The energy-flow section is an included layout, so
 * instead of a View it becomes a nested LayoutEnergyFlowBinding. The root doubles as
 * refreshLayout, and getRoot returns it.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.britevio.iaq.R;
import com.britevio.widget.CustomViewPager;

public final class FragmentDeviceOverviewBinding implements ViewBinding {
  /**
   * Holds the same object as refreshLayout, because inflate passes the cast root for both
   * parameters.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView carTextView;

  @NonNull
  public final TextView cumulativePowerTextView;

  @NonNull
  public final TextView cumulativePowerUnit;

  @NonNull
  public final ImageView echarsFull;

  @NonNull
  public final TextView lightTextView;

  @NonNull
  public final TextView monthlyPowerTextView;

  @NonNull
  public final TextView monthlyPowerUnit;

  @NonNull
  public final TextView oilTextView;

  /**
   * A nested binding rather than a view, so callers reach the energy-flow children through this
   * object's own fields.
   */
  @NonNull
  public final LayoutEnergyFlowBinding overviewEnergyFlow;

  /**
   * Not looked up by id: it is the root itself, so pull-to-refresh is driven through this field or
   * rootView interchangeably.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView todayTotalTextView;

  @NonNull
  public final TextView todayTotalTextView2;

  @NonNull
  public final TextView todayTotalUnitTextView;

  @NonNull
  public final TextView treeTextView;

  @NonNull
  public final CustomViewPager viewPager3;

  public FragmentDeviceOverviewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView carTextView, @NonNull TextView cumulativePowerTextView,
      @NonNull TextView cumulativePowerUnit, @NonNull ImageView echarsFull,
      @NonNull TextView lightTextView, @NonNull TextView monthlyPowerTextView,
      @NonNull TextView monthlyPowerUnit, @NonNull TextView oilTextView,
      @NonNull LayoutEnergyFlowBinding overviewEnergyFlow, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView todayTotalTextView,
      @NonNull TextView todayTotalTextView2, @NonNull TextView todayTotalUnitTextView,
      @NonNull TextView treeTextView, @NonNull CustomViewPager viewPager3) {
    this.rootView = rootView;
    this.carTextView = carTextView;
    this.cumulativePowerTextView = cumulativePowerTextView;
    this.cumulativePowerUnit = cumulativePowerUnit;
    this.echarsFull = echarsFull;
    this.lightTextView = lightTextView;
    this.monthlyPowerTextView = monthlyPowerTextView;
    this.monthlyPowerUnit = monthlyPowerUnit;
    this.oilTextView = oilTextView;
    this.overviewEnergyFlow = overviewEnergyFlow;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.todayTotalTextView = todayTotalTextView;
    this.todayTotalTextView2 = todayTotalTextView2;
    this.todayTotalUnitTextView = todayTotalUnitTextView;
    this.treeTextView = treeTextView;
    this.viewPager3 = viewPager3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached. The caller, typically the fragment, must return or
    // add the root itself.
    View rootView = inflater.inflate(R.layout.fragment_device_overview, null, false);
    // Breaks out with the id of the first view that is missing.
    int id;
    // Fourteen id lookups share the variable id, so the exception always names the first failure.
    // For example, if tabLayout is missing, the eight text and image views and the energy flow
    // pass, id becomes R.id.tabLayout, and the remaining four lookups are skipped.
    missingId: {
      id = R.id.carTextView;
      TextView carTextView = rootView.findViewById(id);
      if (carTextView == null) {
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

      id = R.id.echarsFull;
      ImageView echarsFull = rootView.findViewById(id);
      if (echarsFull == null) {
        break missingId;
      }

      id = R.id.lightTextView;
      TextView lightTextView = rootView.findViewById(id);
      if (lightTextView == null) {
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

      id = R.id.oilTextView;
      TextView oilTextView = rootView.findViewById(id);
      if (oilTextView == null) {
        break missingId;
      }

      id = R.id.overviewEnergyFlow;
      // The included layout is fetched as a plain View under its include id, and it must be
      // non-null before bind is called on it.
      View overviewEnergyFlow = rootView.findViewById(id);
      if (overviewEnergyFlow == null) {
        break missingId;
      }
      // LayoutEnergyFlowBinding.bind wraps the found view so that the included layout's children
      // are exposed as a separate binding object.
      LayoutEnergyFlowBinding binding_overviewEnergyFlow = LayoutEnergyFlowBinding.bind(overviewEnergyFlow);

      // The cast needs no null check because the root always exists. It throws ClassCastException
      // if the layout's root is not a SwipeRefreshLayout. Because it sits after the energy-flow
      // lookup, missing views above it are reported first.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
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

      id = R.id.treeTextView;
      TextView treeTextView = rootView.findViewById(id);
      if (treeTextView == null) {
        break missingId;
      }

      id = R.id.viewPager3;
      // findViewById is generic, so the cast to CustomViewPager happens here, and a view of
      // another class under viewPager3 throws ClassCastException.
      CustomViewPager viewPager3 = rootView.findViewById(id);
      if (viewPager3 == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as refreshLayout. The
      // argument order must match the constructor's seventeen parameters.
      return new FragmentDeviceOverviewBinding((SwipeRefreshLayout) rootView, carTextView,
          cumulativePowerTextView, cumulativePowerUnit, echarsFull, lightTextView,
          monthlyPowerTextView, monthlyPowerUnit, oilTextView, binding_overviewEnergyFlow,
          refreshLayout, tabLayout, todayTotalTextView, todayTotalTextView2, todayTotalUnitTextView,
          treeTextView, viewPager3);
    }
    // Only a break reaches this line, and the resource name of the failing id forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
