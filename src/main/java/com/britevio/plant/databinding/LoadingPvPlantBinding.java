/*
 * Inflates the loading_pv_plant layout and requires its two Button children, the dialogDelete and
 * dialogEdit ids, before wrapping the LinearLayout root. The lookup happens inline in inflate;
 * there is no bind method, so only a freshly inflated, detached tree can be wrapped.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class LoadingPvPlantBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LoadingPvPlantBinding(LinearLayout rootView, Button dialogDelete,
      Button dialogEdit) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LoadingPvPlantBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the XML root's layout_ attributes are dropped; the caller
    // must place getRoot() in a container.
    View rootView = inflater.inflate(R.layout.loading_pv_plant, null, false);
    // Breaks out with the id of the first missing view.
    int id;
    // dialogDelete is checked before dialogEdit, so if both are missing the exception names
    // dialogDelete.
    missingId: {
      id = R.id.dialogDelete;
      Button dialogDelete = rootView.findViewById(id);
      if (dialogDelete == null) {
        break missingId;
      }

      id = R.id.dialogEdit;
      Button dialogEdit = rootView.findViewById(id);
      if (dialogEdit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new LoadingPvPlantBinding((LinearLayout) rootView, dialogDelete, dialogEdit);
    }
    // Turns the failed button id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
