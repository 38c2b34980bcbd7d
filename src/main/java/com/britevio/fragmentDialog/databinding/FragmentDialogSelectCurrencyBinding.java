/*
 * View binding for fragment_dialog_select_currency. inflate creates the tree without a parent,
 * requires a single RecyclerView, and returns a binding around the LinearLayout root. It throws
 * with the view's resource name if the RecyclerView is absent.
 */
package com.britevio.fragmentDialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentDialogSelectCurrencyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public FragmentDialogSelectCurrencyBinding(LinearLayout rootView,
      RecyclerView currencyRecyclerView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentDialogSelectCurrencyBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_dialog_select_currency, null, false);
    // Any missing view breaks out with its id for the error message.
    int id;
    // With one lookup, a break here always reports currencyRecyclerView.
    missingId: {
      id = R.id.currencyRecyclerView;
      RecyclerView currencyRecyclerView = rootView.findViewById(id);
      if (currencyRecyclerView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentDialogSelectCurrencyBinding((LinearLayout) rootView, currencyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
