/*
 * Binds the activity_search_sn layout, whose root is a LinearLayout. inflate finds a TextView, a
 * RecyclerView, a SwipeRefreshLayout and the TitleBar in that order and builds the binding only
 * when all four exist. Otherwise it throws, naming the first ID it could not find.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivitySearchSnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView noSearchWifiData;

  @NonNull
  public final RecyclerView searchSNRecyclerView;

  @NonNull
  public final SwipeRefreshLayout searchSwipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the four views and the root as given; nothing is checked here, so null only surfaces
   * when a field is used.
   */
  public ActivitySearchSnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noSearchWifiData, @NonNull RecyclerView searchSNRecyclerView,
      @NonNull SwipeRefreshLayout searchSwipeRefreshLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.noSearchWifiData = noSearchWifiData;
    this.searchSNRecyclerView = searchSNRecyclerView;
    this.searchSwipeRefreshLayout = searchSwipeRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives back the layout root detached, to be attached by
    // the caller.
    View rootView = inflater.inflate(R.layout.activity_search_sn, null, false);
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed; e.g.
      // if noSearchWifiData is missing, the remaining three are never searched.
      id = R.id.noSearchWifiData;
      TextView noSearchWifiData = rootView.findViewById(id);
      if (noSearchWifiData == null) {
        break missingId;
      }

      id = R.id.searchSNRecyclerView;
      RecyclerView searchSNRecyclerView = rootView.findViewById(id);
      if (searchSNRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchSwipeRefreshLayout;
      SwipeRefreshLayout searchSwipeRefreshLayout = rootView.findViewById(id);
      if (searchSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivitySearchSnBinding((LinearLayout) rootView, noSearchWifiData,
          searchSNRecyclerView, searchSwipeRefreshLayout, titleBar);
    }
    // Turns the failed numeric ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
