/*
 * Inflates the activity_devices_info2 layout and verifies that sixteen IDs exist in it. Two of
 * them, energyFlow and production, are turned into nested bindings through the bind methods of
 * LayoutEnergyFlow2Binding and LayoutStatisticsProductionBinding. The lookups run in alphabetical
 * ID order, and the first absent one leads to a NullPointerException naming it; otherwise the
 * found views and nested bindings go to the constructor. getRoot returns the inflated LinearLayout
 * root.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.britevio.iaq.R;
import com.britevio.widget.CustomViewPager;
import com.britevio.widget.title.TitleBar;

/**
 * 设备详情界面
 */
public final class ActivityDevicesInfo2Binding implements ViewBinding {
  /**
   * The inflated LinearLayout root, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  public ActivityDevicesInfo2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basicInfo, @NonNull TextView bdmType, @NonNull TextView devicesType,
      @NonNull ImageView echarsFull, @NonNull LayoutEnergyFlow2Binding energyFlow,
      @NonNull SwipeRefreshLayout gatewaySwipeRefreshLayout, @NonNull ImageView intoAlert,
      @NonNull LinearLayout intoAlertLinearLayout,
      @NonNull LayoutStatisticsProductionBinding production, @NonNull TextView pvPlantTextView,
      @NonNull TextView snTextView, @NonNull TextView statusTextView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull TextView versionTextView, @NonNull CustomViewPager viewPager3) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicesInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Each call creates a new view tree with no parent; nothing is attached until the caller does
    // so with the root.
    View rootView = inflater.inflate(R.layout.activity_devices_info2, null, false);
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // If energyFlow is found but a later ID such as tabLayout is missing, its nested binding has
    // already been built and is dropped when the exception is thrown.
    missingId: {
      id = R.id.basicInfo;
      LinearLayout basicInfo = rootView.findViewById(id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.bdmType;
      TextView bdmType = rootView.findViewById(id);
      if (bdmType == null) {
        break missingId;
      }

      id = R.id.devicesType;
      TextView devicesType = rootView.findViewById(id);
      if (devicesType == null) {
        break missingId;
      }

      id = R.id.echarsFull;
      ImageView echarsFull = rootView.findViewById(id);
      if (echarsFull == null) {
        break missingId;
      }

      id = R.id.energyFlow;
      // Looked up as a plain View and checked for null first, so LayoutEnergyFlow2Binding.bind is
      // only ever called with a found view.
      View energyFlow = rootView.findViewById(id);
      if (energyFlow == null) {
        break missingId;
      }
      // The nested binding is made as soon as its root is found, ahead of the remaining lookups in
      // this block.
      LayoutEnergyFlow2Binding binding_energyFlow = LayoutEnergyFlow2Binding.bind(energyFlow);

      id = R.id.gatewaySwipeRefreshLayout;
      SwipeRefreshLayout gatewaySwipeRefreshLayout = rootView.findViewById(id);
      if (gatewaySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.intoAlert;
      ImageView intoAlert = rootView.findViewById(id);
      if (intoAlert == null) {
        break missingId;
      }

      id = R.id.intoAlertLinearLayout;
      LinearLayout intoAlertLinearLayout = rootView.findViewById(id);
      if (intoAlertLinearLayout == null) {
        break missingId;
      }

      id = R.id.production;
      View production = rootView.findViewById(id);
      if (production == null) {
        break missingId;
      }
      // Same pattern as energyFlow: the production view is found, checked, then wrapped in its own
      // binding class.
      LayoutStatisticsProductionBinding binding_production = LayoutStatisticsProductionBinding.bind(production);

      id = R.id.pvPlantTextView;
      TextView pvPlantTextView = rootView.findViewById(id);
      if (pvPlantTextView == null) {
        break missingId;
      }

      id = R.id.snTextView;
      TextView snTextView = rootView.findViewById(id);
      if (snTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = rootView.findViewById(id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.viewPager3;
      // CustomViewPager is the declared type, so the view under viewPager3 must be that class or a
      // subclass, or the assignment throws ClassCastException.
      CustomViewPager viewPager3 = rootView.findViewById(id);
      if (viewPager3 == null) {
        break missingId;
      }

      // Passes nested bindings, not raw views, for energyFlow and production. The argument order
      // must match the constructor's parameter list, where several TextView parameters sit side by
      // side and a swap would not be caught by the compiler.
      return new ActivityDevicesInfo2Binding((LinearLayout) rootView, basicInfo, bdmType,
          devicesType, echarsFull, binding_energyFlow, gatewaySwipeRefreshLayout, intoAlert,
          intoAlertLinearLayout, binding_production, pvPlantTextView, snTextView, statusTextView,
          tabLayout, titleBar, versionTextView, viewPager3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
