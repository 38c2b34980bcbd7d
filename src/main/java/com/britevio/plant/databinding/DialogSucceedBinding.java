/*
 * Inflates the dialog_succeed layout and checks that the continue button, the home button and
 * view1 are all present before wrapping the root LinearLayout in a ViewBinding. Callers create it
 * through the static inflate method, and getRoot then returns that same root view for display.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogSucceedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogSucceedBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton,
      @NonNull Button homeButton, @NonNull View view1) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root unattached, so the
    // caller must add it to a dialog or window itself. The root's layout_ attributes are not
    // resolved against any parent here.
    View rootView = inflater.inflate(R.layout.dialog_succeed, null, false);
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order. If homeButton is absent, the continue button passes, id is
    // left as R.id.homeButton, and view1 is never searched.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.homeButton;
      Button homeButton = rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogSucceedBinding((LinearLayout) rootView, continueButton, homeButton, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
