/*
 * Binds the activity_layout layout, which has a LinearLayout root. inflate resolves six required
 * views in declaration order and passes them to the constructor, which keeps them in public final
 * fields: a RecyclerView, a SwipeRefreshLayout, two ImageViews, a TextView and the TitleBar. If
 * any ID is absent, inflate throws, naming the first missing one, instead of returning a partial
 * binding.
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
import com.britevio.widget.title.TitleBar;

public final class ActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView layoutRecyclerView;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefreshLayout;

  @NonNull
  public final ImageView layoutTab;

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView layoutRecyclerView,
      @NonNull SwipeRefreshLayout layoutSwipeRefreshLayout, @NonNull ImageView layoutTab,
      @NonNull ImageView noDataImageView, @NonNull TextView noDataTextView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.layoutRecyclerView = layoutRecyclerView;
    this.layoutSwipeRefreshLayout = layoutSwipeRefreshLayout;
    this.layoutTab = layoutTab;
    this.noDataImageView = noDataImageView;
    this.noDataTextView = noDataTextView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and must be added by the caller.
    View rootView = inflater.inflate(R.layout.activity_layout, null, false);
    int id;
    missingId: {
      // Each step sets id before findViewById so that, after a break, id names the view that was
      // not found; e.g. if layoutTab is missing, the three later lookups never run.
      id = R.id.layoutRecyclerView;
      RecyclerView layoutRecyclerView = rootView.findViewById(id);
      if (layoutRecyclerView == null) {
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

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityLayoutBinding((LinearLayout) rootView, layoutRecyclerView,
          layoutSwipeRefreshLayout, layoutTab, noDataImageView, noDataTextView, titleBar);
    }
    // getResourceName converts the numeric ID into its package:id/name form, so the exception
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
