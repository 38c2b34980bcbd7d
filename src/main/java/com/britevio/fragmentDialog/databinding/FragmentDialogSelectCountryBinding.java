/*
 * View binding for fragment_dialog_select_country. inflate builds the tree with no parent,
 * requires a RecyclerView and two ImageViews, and wraps the LinearLayout root. If any of them is
 * missing, it throws with that view's resource name.
 */
package com.britevio.fragmentDialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentDialogSelectCountryBinding implements ViewBinding {
  public final LinearLayout rootView;

  public FragmentDialogSelectCountryBinding(LinearLayout rootView,
      RecyclerView countryRecyclerView, ImageView dialogClose,
      ImageView dialogReturn) {
    // Only the root is stored; getRoot returns it.
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentDialogSelectCountryBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_dialog_select_country, null, false);
    // Any missing view breaks out with its id for the error message.
    int id;
    // Checks run in the order list, close, return, and the first miss ends the block.
    missingId: {
      id = R.id.countryRecyclerView;
      RecyclerView countryRecyclerView = rootView.findViewById(id);
      if (countryRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogReturn;
      ImageView dialogReturn = rootView.findViewById(id);
      if (dialogReturn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDialogSelectCountryBinding((LinearLayout) rootView, countryRecyclerView,
          dialogClose, dialogReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
