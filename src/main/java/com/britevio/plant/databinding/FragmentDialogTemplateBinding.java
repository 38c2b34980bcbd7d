/*
 * Inflates the template choice dialog layout, confirms that its cancel button, OK button and
 * recycler list are present, and returns a binding around the FrameLayout root. The lookups run in
 * a fixed order, and the first null result ends the labeled block so that its id can be named in
 * the thrown NullPointerException.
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
 * 选择模板 对话框
 */

public final class FragmentDialogTemplateBinding implements ViewBinding {
  /**
   * The only view held by this binding; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  public FragmentDialogTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull Button templateCancelButton, @NonNull Button templateOkButton,
      @NonNull RecyclerView templateRecyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root to its
    // own container.
    View rootView = inflater.inflate(R.layout.fragment_dialog_template, null, false);
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.templateCancelButton;
      Button templateCancelButton = rootView.findViewById(id);
      if (templateCancelButton == null) {
        break missingId;
      }

      id = R.id.templateOkButton;
      Button templateOkButton = rootView.findViewById(id);
      if (templateOkButton == null) {
        break missingId;
      }

      id = R.id.templateRecyclerView;
      RecyclerView templateRecyclerView = rootView.findViewById(id);
      if (templateRecyclerView == null) {
        break missingId;
      }

      return new FragmentDialogTemplateBinding((FrameLayout) rootView, templateCancelButton,
          templateOkButton, templateRecyclerView);
    }
    // Checks stop at the first null, so a layout missing both templateCancelButton and
    // templateRecyclerView reports only templateCancelButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
