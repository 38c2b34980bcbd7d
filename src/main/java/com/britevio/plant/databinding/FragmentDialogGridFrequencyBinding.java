/*
 * Builds the view binding for the fragment_dialog_grid_frequency layout. inflate inflates it
 * unattached, then checks for the cancel button, the OK button and the RecyclerView by id in that
 * order. It throws a NullPointerException naming the first id not found. When all three exist, the
 * root FrameLayout is wrapped in the binding, and getRoot returns it for display.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentDialogGridFrequencyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentDialogGridFrequencyBinding(@NonNull FrameLayout rootView,
      @NonNull Button frequencyCancelButton, @NonNull Button frequencyOkButton,
      @NonNull RecyclerView frequencyRecyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogGridFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds the returned root to its dialog
    // window or container.
    View rootView = inflater.inflate(R.layout.fragment_dialog_grid_frequency, null, false);
    // Breaks out with the id of the first view that is missing.
    int id;
    // All three lookups must succeed. If frequencyRecyclerView alone is missing, both buttons
    // pass, and id is left as R.id.frequencyRecyclerView when the block is exited.
    missingId: {
      id = R.id.frequencyCancelButton;
      Button frequencyCancelButton = rootView.findViewById(id);
      if (frequencyCancelButton == null) {
        break missingId;
      }

      id = R.id.frequencyOkButton;
      Button frequencyOkButton = rootView.findViewById(id);
      if (frequencyOkButton == null) {
        break missingId;
      }

      id = R.id.frequencyRecyclerView;
      RecyclerView frequencyRecyclerView = rootView.findViewById(id);
      if (frequencyRecyclerView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast. The arguments follow the
      // constructor's parameter order.
      return new FragmentDialogGridFrequencyBinding((FrameLayout) rootView, frequencyCancelButton,
          frequencyOkButton, frequencyRecyclerView);
    }
    // getResourceName renders the failing id in package:type/entry form, so the thrown message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
