/*
 * Inflates the fragment_pv_plant layout and exposes its LinearLayout root and six child views as
 * public final fields: a Button, a FrameLayout, a RecyclerView, an EditText, an ImageView and a
 * SwipeRefreshLayout. The static inflate method looks up each child by id in a fixed order. It
 * stops at the first child that is absent and throws a NullPointerException naming it; otherwise
 * it passes every view to the constructor. getRoot returns the root, which the caller must attach
 * or set as content itself.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentPvPlantBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button addPVButton;

  public final FrameLayout pvFrameLayout;

  public final RecyclerView pvPlantRecyclerView;

  public final EditText searchEditText;

  public final ImageView searchImageView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Arguments map to fields by position, and inflate passes them in this same order, so reordering
   * parameters here needs the matching change at that call.
   */
  public FragmentPvPlantBinding(LinearLayout rootView, Button addPVButton,
      FrameLayout pvFrameLayout, RecyclerView pvPlantRecyclerView,
      EditText searchEditText, ImageView searchImageView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addPVButton = addPVButton;
    this.pvFrameLayout = pvFrameLayout;
    this.pvPlantRecyclerView = pvPlantRecyclerView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent and attachToRoot false returns a detached tree, and the root's
   * layout_ attributes get no LayoutParams until the caller adds it to a container.
   */
  public static FragmentPvPlantBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_pv_plant, null, false);
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The layout id is addPV while the field is addPVButton, so renaming the id in XML means
      // changing this line, not the field.
      id = R.id.addPV;
      Button addPV = rootView.findViewById(id);
      if (addPV == null) {
        break missingId;
      }

      id = R.id.pvFrameLayout;
      FrameLayout pvFrameLayout = rootView.findViewById(id);
      if (pvFrameLayout == null) {
        break missingId;
      }

      id = R.id.pvPlantRecyclerView;
      RecyclerView pvPlantRecyclerView = rootView.findViewById(id);
      if (pvPlantRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = rootView.findViewById(id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentPvPlantBinding((LinearLayout) rootView, addPV, pvFrameLayout,
          pvPlantRecyclerView, searchEditText, searchImageView, swipeRefreshLayout);
    }
    // Reached only through a break, with id still holding the last lookup tried. If
    // pvPlantRecyclerView is absent, id is R.id.pvPlantRecyclerView, the message names that entry,
    // and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
