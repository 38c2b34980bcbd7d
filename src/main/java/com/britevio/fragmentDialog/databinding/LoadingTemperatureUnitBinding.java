/*
 * View binding for loading_temperature_unit. inflate creates the tree without a parent, requires
 * the two Buttons dialogCelsius and dialogFahrenheit, and returns a binding around the
 * LinearLayout root. If either is absent, it throws with that view's resource name.
 */
package com.britevio.fragmentDialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class LoadingTemperatureUnitBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LoadingTemperatureUnitBinding(LinearLayout rootView,
      Button dialogCelsius, Button dialogFahrenheit) {
    // Only the root is stored; getRoot returns it.
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LoadingTemperatureUnitBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.loading_temperature_unit, null, false);
    // Any missing view breaks out with its id for the error message.
    int id;
    // The Celsius button is looked up first, so if both are missing the error names dialogCelsius.
    missingId: {
      id = R.id.dialogCelsius;
      Button dialogCelsius = rootView.findViewById(id);
      if (dialogCelsius == null) {
        break missingId;
      }

      id = R.id.dialogFahrenheit;
      Button dialogFahrenheit = rootView.findViewById(id);
      if (dialogFahrenheit == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new LoadingTemperatureUnitBinding((LinearLayout) rootView, dialogCelsius,
          dialogFahrenheit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
