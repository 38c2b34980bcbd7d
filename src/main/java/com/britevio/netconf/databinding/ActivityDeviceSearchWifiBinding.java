/*
 * Binds a Wi-Fi search layout: a next button, an empty-state container, a RecyclerView, an image
 * button and a TitleBar under a LinearLayout root. inflate builds the tree without a parent and
 * looks up five ids in alphabetical order. Only when all five are found does it call the
 * constructor, which stores the root and four of the views. Callers attach getRoot() themselves,
 * because inflate never attaches it.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityDeviceSearchWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a LinearLayout container rather than a label, so it is typed as LinearLayout in the
   * lookup below.
   */
  @NonNull
  public final LinearLayout noDeviceWifiData;

  @NonNull
  public final RecyclerView searchWifiRecyclerView;

  @NonNull
  public final ImageButton startSettingWifi;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The argument order must match the call in inflate. The root and noDeviceWifiData are both
   * LinearLayouts, so swapping them would still compile.
   */
  public ActivityDeviceSearchWifiBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton,
      @NonNull LinearLayout noDeviceWifiData, @NonNull RecyclerView searchWifiRecyclerView,
      @NonNull ImageButton startSettingWifi, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.noDeviceWifiData = noDeviceWifiData;
    this.searchWifiRecyclerView = searchWifiRecyclerView;
    this.startSettingWifi = startSettingWifi;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSearchWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's XML layout parameters unresolved and the tree
    // unattached.
    View rootView = inflater.inflate(R.layout.activity_device_search_wifi, null, false);
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // id is assigned before each lookup, so the break exits with the failed id. For example, if
    // both nextButton and titleBar are absent, nextButton is reported because it comes first.
    missingId: {
      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.noDeviceWifiData;
      LinearLayout noDeviceWifiData = rootView.findViewById(id);
      if (noDeviceWifiData == null) {
        break missingId;
      }

      id = R.id.searchWifiRecyclerView;
      RecyclerView searchWifiRecyclerView = rootView.findViewById(id);
      if (searchWifiRecyclerView == null) {
        break missingId;
      }

      id = R.id.startSettingWifi;
      // findViewById casts to ImageButton. A view with this id of another class throws
      // ClassCastException before the null check.
      ImageButton startSettingWifi = rootView.findViewById(id);
      if (startSettingWifi == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's top element must be.
      return new ActivityDeviceSearchWifiBinding((LinearLayout) rootView, nextButton,
          noDeviceWifiData, searchWifiRecyclerView, startSettingWifi, titleBar);
    }
    // Reached only by a break. A missing searchWifiRecyclerView gives a message ending in
    // id/searchWifiRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
