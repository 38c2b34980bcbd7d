/*
 * Inflates the frequency choice dialog layout, checks that its cancel button, OK button and
 * recycler list exist, and wraps the FrameLayout root in a binding. A failed lookup breaks out of
 * the labeled block with the failing id, which is reported by resource name in a
 * NullPointerException.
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

/**
 * 选择频率 对话框
 */

public final class FragmentDialogSetModelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentDialogSetModelBinding(@NonNull FrameLayout rootView,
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
  public static FragmentDialogSetModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a
    // container or dialog.
    View rootView = inflater.inflate(R.layout.fragment_dialog_set_model, null, false);
    // Leaves the block with the id of the first missing view.
    int id;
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

      // The cast requires the layout's top element to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new FragmentDialogSetModelBinding((FrameLayout) rootView, frequencyCancelButton,
          frequencyOkButton, frequencyRecyclerView);
    }
    // id is the last of the three ids assigned before the break, so a missing OK button is
    // reported even if the list is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
