/*
 * Inflates a screen layout and exposes six children plus the LinearLayout root as public final
 * fields. The children are a refreshable recycler list, a tab image, an empty-state image and
 * text, and a text view. inflate looks up each id in a fixed order inside a labeled block, and the
 * first null result breaks out so its id can be reported by resource name in a
 * NullPointerException. A binding returned by inflate therefore has every field non-null. Callers
 * read the fields directly and attach getRoot to their own hierarchy.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; the other fields are views found by id within it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView layoutListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefreshLayout;

  @NonNull
  public final ImageView layoutTab;

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView snTextView;

  /**
   * Stores each view as given; only the inflate path checks them for null first.
   */
  public FragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView layoutListRecyclerView,
      @NonNull SwipeRefreshLayout layoutSwipeRefreshLayout, @NonNull ImageView layoutTab,
      @NonNull ImageView noDataImageView, @NonNull TextView noDataTextView,
      @NonNull TextView snTextView) {
    this.rootView = rootView;
    this.layoutListRecyclerView = layoutListRecyclerView;
    this.layoutSwipeRefreshLayout = layoutSwipeRefreshLayout;
    this.layoutTab = layoutTab;
    this.noDataImageView = noDataImageView;
    this.noDataTextView = noDataTextView;
    this.snTextView = snTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root comes back detached and the
    // caller must add it to a container.
    View rootView = inflater.inflate(R.layout.fragment_layout, null, false);
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutListRecyclerView;
      RecyclerView layoutListRecyclerView = rootView.findViewById(id);
      if (layoutListRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutSwipeRefreshLayout;
      SwipeRefreshLayout layoutSwipeRefreshLayout = rootView.findViewById(id);
      if (layoutSwipeRefreshLayout == null) {
        break missingId;
      }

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

      id = R.id.snTextView;
      TextView snTextView = rootView.findViewById(id);
      if (snTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new FragmentLayoutBinding((LinearLayout) rootView, layoutListRecyclerView,
          layoutSwipeRefreshLayout, layoutTab, noDataImageView, noDataTextView, snTextView);
    }
    // id holds the failing lookup's id; for example, a layout lacking both noDataTextView and
    // snTextView reports noDataTextView, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
