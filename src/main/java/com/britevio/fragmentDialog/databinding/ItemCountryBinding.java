/*
 * View binding for the item_country row layout. inflate builds the row with no parent, requires
 * one TextView, and returns a binding around the LinearLayout root. If that TextView is missing,
 * it throws with its resource name.
 */
package com.britevio.fragmentDialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemCountryBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemCountryBinding(LinearLayout rootView, TextView countryTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemCountryBinding inflate(LayoutInflater inflater) {
    // With no parent, the row's layout_ attributes are not applied until it is added to a
    // container.
    View rootView = inflater.inflate(R.layout.item_country, null, false);
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.countryTextView;
      TextView countryTextView = rootView.findViewById(id);
      if (countryTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemCountryBinding((LinearLayout) rootView, countryTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
