/*
 * Builds the view binding for the fragment_add_gateway layout. inflate inflates the layout
 * detached, then finds the add button, the gateway RecyclerView and two text views by id. Only
 * when all four are found does it construct the binding, whose public final fields give typed
 * access to them. getRoot returns the root LinearLayout for the fragment to use as its view.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentAddGatewayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final RecyclerView addGatewayRecyclerView;

  @NonNull
  public final TextView addManuallyTextView;

  @NonNull
  public final TextView qrCodeTextView;

  public FragmentAddGatewayBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull RecyclerView addGatewayRecyclerView, @NonNull TextView addManuallyTextView,
      @NonNull TextView qrCodeTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addGatewayRecyclerView = addGatewayRecyclerView;
    this.addManuallyTextView = addManuallyTextView;
    this.qrCodeTextView = qrCodeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so whoever calls inflate owns
    // placing the returned root in a hierarchy.
    View rootView = inflater.inflate(R.layout.fragment_add_gateway, null, false);
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that
    // failed. For example, if addManuallyTextView is absent, the first two lookups pass, id ends
    // as R.id.addManuallyTextView, and qrCodeTextView is never searched.
    missingId: {
      id = R.id.addButton;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addGatewayRecyclerView;
      RecyclerView addGatewayRecyclerView = rootView.findViewById(id);
      if (addGatewayRecyclerView == null) {
        break missingId;
      }

      id = R.id.addManuallyTextView;
      TextView addManuallyTextView = rootView.findViewById(id);
      if (addManuallyTextView == null) {
        break missingId;
      }

      id = R.id.qrCodeTextView;
      TextView qrCodeTextView = rootView.findViewById(id);
      if (qrCodeTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type raises
      // ClassCastException here rather than the missing-view error below.
      return new FragmentAddGatewayBinding((LinearLayout) rootView, addButton,
          addGatewayRecyclerView, addManuallyTextView, qrCodeTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
