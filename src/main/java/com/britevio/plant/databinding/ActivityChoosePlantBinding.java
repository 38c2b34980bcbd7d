/*
 * Inflates the activity_choose_plant layout and binds its buttons, search field, recycler view,
 * noDataFrameLayout and title bar to final fields. inflate checks eight IDs in alphabetical order.
 * It passes the found views to the constructor or throws a NullPointerException with the first
 * missing ID's name. getRoot returns the inflated LinearLayout root.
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

public final class ActivityChoosePlantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button chooseDoneButton;

  @NonNull
  public final RecyclerView choosePlantRecyclerView;

  @NonNull
  public final FrameLayout noDataFrameLayout;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each field is assigned exactly once here and is final, so a binding always points at the views
   * of the single tree it was built from.
   */
  public ActivityChoosePlantBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseDoneButton, @NonNull RecyclerView choosePlantRecyclerView,
      @NonNull FrameLayout noDataFrameLayout, @NonNull ImageView noDataImageView,
      @NonNull TextView noDataTextView, @NonNull Button searchButton,
      @NonNull EditText searchEditText, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.chooseDoneButton = chooseDoneButton;
    this.choosePlantRecyclerView = choosePlantRecyclerView;
    this.noDataFrameLayout = noDataFrameLayout;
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
  public static ActivityChoosePlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Every call inflates a fresh tree, so bindings from separate calls never share views.
    View rootView = inflater.inflate(R.layout.activity_choose_plant, null, false);
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The lookups run in order and stop at the first null. With noDataImageView and searchButton
    // both absent, id stays on noDataImageView and that name is reported.
    missingId: {
      id = R.id.chooseDoneButton;
      Button chooseDoneButton = rootView.findViewById(id);
      if (chooseDoneButton == null) {
        break missingId;
      }

      id = R.id.choosePlantRecyclerView;
      RecyclerView choosePlantRecyclerView = rootView.findViewById(id);
      if (choosePlantRecyclerView == null) {
        break missingId;
      }

      id = R.id.noDataFrameLayout;
      FrameLayout noDataFrameLayout = rootView.findViewById(id);
      if (noDataFrameLayout == null) {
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

      // Reached only when all eight lookups returned non-null views; the cast needs the root
      // element to be a LinearLayout.
      return new ActivityChoosePlantBinding((LinearLayout) rootView, chooseDoneButton,
          choosePlantRecyclerView, noDataFrameLayout, noDataImageView, noDataTextView, searchButton,
          searchEditText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
