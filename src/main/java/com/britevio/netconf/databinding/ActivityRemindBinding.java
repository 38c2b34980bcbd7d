/*
 * Holds the views of the remind screen, which are a LinearLayout root, a next button, a TabLayout,
 * a title bar and a ViewPager2. Inflate finds the four child views by ID and passes them to the
 * constructor in lookup order, throwing a NullPointerException naming the first ID it cannot find.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * pager comes last here to match the order of lookups in inflate, although it is declared before
   * tabLayout among the fields; the assignments go by name, so that difference does no harm.
   */
  public ActivityRemindBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  // Returns the root view of the inflated layout.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must attach getRoot().
    View rootView = inflater.inflate(R.layout.activity_remind, null, false);
    int id;
    missingId: {
      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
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

      // The viewPager2 ID is bound to the field pager, so an error message for it shows
      // viewPager2.
      id = R.id.viewPager2;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityRemindBinding((LinearLayout) rootView, nextButton, tabLayout, titleBar,
          pager);
    }
    // Only reached by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
