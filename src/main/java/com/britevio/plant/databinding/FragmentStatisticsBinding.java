/*
 * Inflates fragment_statistics, whose root is a ScrollView, and checks that four child views
 * exist: two included sections, a TabLayout and a ViewPager. inflate looks each one up by id in
 * order and throws on the first one missing. Each included section is wrapped in its own binding
 * class through bind as soon as it is found. Only the root is stored as a field, and getRoot
 * returns it.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.britevio.iaq.R;

public final class FragmentStatisticsBinding implements ViewBinding {
  public final ScrollView rootView;

  public FragmentStatisticsBinding(ScrollView rootView,
      LayoutStatisticsEnvironmentalBinding benefit,
      LayoutStatisticsProductionBinding production, TabLayout tabLayout,
      ViewPager viewPager3) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentStatisticsBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_statistics, null, false);
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.benefit;
      View benefit = rootView.findViewById(id);
      if (benefit == null) {
        break missingId;
      }
      // The nested binding is built before tabLayout and viewPager3 are checked, so anything bind
      // throws surfaces ahead of a missing-view error for those two.
      LayoutStatisticsEnvironmentalBinding binding_benefit = LayoutStatisticsEnvironmentalBinding.bind(benefit);

      id = R.id.production;
      View production = rootView.findViewById(id);
      if (production == null) {
        break missingId;
      }
      LayoutStatisticsProductionBinding binding_production = LayoutStatisticsProductionBinding.bind(production);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager3;
      ViewPager viewPager3 = rootView.findViewById(id);
      if (viewPager3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ScrollView.
      return new FragmentStatisticsBinding((ScrollView) rootView, binding_benefit,
          binding_production, tabLayout, viewPager3);
    }
    // Reached only through a break, with id left at the first absent view. If production is
    // missing, the message names production and tabLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
