/*
 * Binds the activity_search_pv layout under a LinearLayout root. inflate looks up seven required
 * views in a fixed order and, if all of them exist, passes them to the constructor, which fills
 * the public final fields. A missing ID stops the lookups and raises an exception carrying that
 * ID's resource name.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivitySearchPvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout noDataFrameLayout;

  @NonNull
  public final RecyclerView pvPlantSearchRecyclerView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameter order follows the lookup order in inflate, with noDataImageView and noDataTextView
   * between the frame layout and the list, so a hand-built call must pass them in that position.
   */
  public ActivitySearchPvBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout noDataFrameLayout, @NonNull ImageView noDataImageView,
      @NonNull TextView noDataTextView, @NonNull RecyclerView pvPlantSearchRecyclerView,
      @NonNull Button searchButton, @NonNull EditText searchEditText,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.noDataFrameLayout = noDataFrameLayout;
    this.pvPlantSearchRecyclerView = pvPlantSearchRecyclerView;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is returned unattached and the caller must add it to
    // the screen.
    View rootView = inflater.inflate(R.layout.activity_search_pv, null, false);
    int id;
    missingId: {
      // Every step sets id before searching, so after a break id names the first view not found;
      // e.g. R.id.searchButton if it is the only one missing.
      id = R.id.noDataFrameLayout;
      FrameLayout noDataFrameLayout = rootView.findViewById(id);
      if (noDataFrameLayout == null) {
        break missingId;
      }

      // noDataImageView and noDataTextView must exist in the layout too; if either is absent,
      // inflate throws even when all the others are present.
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

      id = R.id.pvPlantSearchRecyclerView;
      RecyclerView pvPlantSearchRecyclerView = rootView.findViewById(id);
      if (pvPlantSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root element is not a LinearLayout.
      return new ActivitySearchPvBinding((LinearLayout) rootView, noDataFrameLayout,
          noDataImageView, noDataTextView, pvPlantSearchRecyclerView, searchButton, searchEditText,
          titleBar);
    }
    // getResourceName maps the failed numeric ID back to its package:id/name string so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
