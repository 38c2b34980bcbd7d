/*
 * View binding for fragment_dialog_select_timezone. inflate creates the tree without a parent,
 * requires the RecyclerView with id countryRecyclerView, and wraps the LinearLayout root. If that
 * view is absent, it throws with its resource name.
 */
package com.britevio.fragmentDialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentDialogSelectTimezoneBinding implements ViewBinding {
  public final LinearLayout rootView;

  public FragmentDialogSelectTimezoneBinding(LinearLayout rootView,
      RecyclerView countryRecyclerView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentDialogSelectTimezoneBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_dialog_select_timezone, null, false);
    // Any missing view breaks out with its id for the error message.
    int id;
    // With one lookup, a break here always reports countryRecyclerView.
    missingId: {
      id = R.id.countryRecyclerView;
      RecyclerView countryRecyclerView = rootView.findViewById(id);
      if (countryRecyclerView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentDialogSelectTimezoneBinding((LinearLayout) rootView, countryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
