/*
 * Builds the view binding for the fragment_devices layout, whose root is a SwipeRefreshLayout
 * containing one RecyclerView. inflate casts the root, then looks up the RecyclerView by id and
 * throws a NullPointerException naming it if absent. The binding exposes the same root both as
 * rootView and as refreshLayout, and getRoot returns it.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView fragmentDevicesRecyclerView;

  public FragmentDevicesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView fragmentDevicesRecyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.fragmentDevicesRecyclerView = fragmentDevicesRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller must place the returned root in a
    // hierarchy.
    View rootView = inflater.inflate(R.layout.fragment_devices, null, false);
    // This cast runs before any lookup, so a layout whose root is not a SwipeRefreshLayout fails
    // with ClassCastException before the RecyclerView is even searched.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    // Breaks out with the id of the first view that is missing.
    int id;
    // With a single required child, a break here can only mean fragmentDevicesRecyclerView was not
    // found, and id still holds its resource id.
    missingId: {
      id = R.id.fragmentDevicesRecyclerView;
      RecyclerView fragmentDevicesRecyclerView = rootView.findViewById(id);
      if (fragmentDevicesRecyclerView == null) {
        break missingId;
      }

      return new FragmentDevicesBinding((SwipeRefreshLayout) rootView, refreshLayout,
          fragmentDevicesRecyclerView);
    }
    // Converts that id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
