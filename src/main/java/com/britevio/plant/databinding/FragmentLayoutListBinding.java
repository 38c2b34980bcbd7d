/*
 * Inflates a list screen whose top element is a SwipeRefreshLayout, checks that the recycler list,
 * tab image, and empty-state image and text exist, and wraps the root in a binding. The refresh
 * container is not looked up by id; instead the root itself is cast and passed in that role. A
 * null lookup breaks out of the labeled block with its id, which is reported by resource name in a
 * NullPointerException.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentLayoutListBinding implements ViewBinding {
  /**
   * The only view kept by the binding; getRoot returns it.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  public FragmentLayoutListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView layoutListRecyclerView,
      @NonNull SwipeRefreshLayout layoutSwipeRefreshLayout, @NonNull ImageView layoutTab,
      @NonNull ImageView noDataImageView, @NonNull TextView noDataTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_layout_list, null, false);
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutListRecyclerView;
      RecyclerView layoutListRecyclerView = rootView.findViewById(id);
      if (layoutListRecyclerView == null) {
        break missingId;
      }

      // This step has no lookup or null check because the root is taken as the refresh container;
      // the cast throws ClassCastException if the layout's top element is another type.
      SwipeRefreshLayout layoutSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.layoutTab;
      ImageView layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.noDataImageView;
      ImageView noDataImageView = rootView.findViewById(id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = rootView.findViewById(id);
      if (noDataTextView == null) {
        break missingId;
      }

      return new FragmentLayoutListBinding((SwipeRefreshLayout) rootView, layoutListRecyclerView,
          layoutSwipeRefreshLayout, layoutTab, noDataImageView, noDataTextView);
    }
    // id is never the refresh container's, since that step assigns no id; it is always one of the
    // four ids passed to findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
