/*
 * Binds the activity_pv_plant_manage layout, which holds a TabLayout, a TitleBar and a ViewPager2
 * under a LinearLayout root. inflate looks the three up in that order and throws with the first
 * missing ID's name; otherwise it returns a binding with all three fields set.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityPvPlantManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Assigns the arguments to the fields unchanged; callers building a binding by hand must pass
   * views from the same tree as rootView.
   */
  public ActivityPvPlantManageBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPvPlantManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached until the caller attaches it.
    View rootView = inflater.inflate(R.layout.activity_pv_plant_manage, null, false);
    int id;
    missingId: {
      // id is assigned before each lookup so the failure path below can name the absent view; e.g.
      // a missing titleBar stops the search before viewPager2 is tried.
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new ActivityPvPlantManageBinding((LinearLayout) rootView, tabLayout, titleBar,
          viewPager2);
    }
    // Converts the failed ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
