/*
 * Inflates the activity_limit layout under a ScrollView root and returns a binding only after
 * fourteen required children are all found, seven of them EditText fields and one a Spinner.
 * Checks run in constructor-parameter order and stop at the first missing id, which is turned into
 * its resource name for the NullPointerException. The binding then keeps only the root.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivityLimitBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * All fourteen child parameters are accepted, yet only rootView is assigned, so the entry fields
   * are not reachable through the binding's fields.
   */
  public ActivityLimitBinding(@NonNull ScrollView rootView, @NonNull ImageButton backImageButton,
      @NonNull Button checkButton, @NonNull Button domeButton, @NonNull EditText fTimeEditText,
      @NonNull Spinner limitSpinner, @NonNull EditText maxFEditText, @NonNull EditText maxVEditText,
      @NonNull EditText minFEditText, @NonNull EditText minVEditText,
      @NonNull EditText secondsEditText, @NonNull TextView select_wifi, @NonNull Button setButton,
      @NonNull TextView thisDevice, @NonNull EditText vTimeEditText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent returns the ScrollView unattached, and the caller adds it where
    // needed.
    View rootView = inflater.inflate(R.layout.activity_limit, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backImageButton;
      ImageButton backImageButton = rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.checkButton;
      Button checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.domeButton;
      Button domeButton = rootView.findViewById(id);
      if (domeButton == null) {
        break missingId;
      }

      id = R.id.fTimeEditText;
      // EditText lookups accept EditText or its subclasses; a plain TextView at one of these ids
      // throws ClassCastException instead of reaching the missing-view path.
      EditText fTimeEditText = rootView.findViewById(id);
      if (fTimeEditText == null) {
        break missingId;
      }

      id = R.id.limitSpinner;
      // The Spinner is required like the rest; an absent limitSpinner stops the checks before any
      // of the max and min fields are looked up.
      Spinner limitSpinner = rootView.findViewById(id);
      if (limitSpinner == null) {
        break missingId;
      }

      id = R.id.maxFEditText;
      EditText maxFEditText = rootView.findViewById(id);
      if (maxFEditText == null) {
        break missingId;
      }

      id = R.id.maxVEditText;
      EditText maxVEditText = rootView.findViewById(id);
      if (maxVEditText == null) {
        break missingId;
      }

      id = R.id.minFEditText;
      EditText minFEditText = rootView.findViewById(id);
      if (minFEditText == null) {
        break missingId;
      }

      id = R.id.minVEditText;
      EditText minVEditText = rootView.findViewById(id);
      if (minVEditText == null) {
        break missingId;
      }

      id = R.id.secondsEditText;
      EditText secondsEditText = rootView.findViewById(id);
      if (secondsEditText == null) {
        break missingId;
      }

      id = R.id.select_wifi;
      TextView select_wifi = rootView.findViewById(id);
      if (select_wifi == null) {
        break missingId;
      }

      id = R.id.setButton;
      Button setButton = rootView.findViewById(id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.thisDevice;
      TextView thisDevice = rootView.findViewById(id);
      if (thisDevice == null) {
        break missingId;
      }

      id = R.id.vTimeEditText;
      // vTimeEditText is checked last, so when it and an earlier field such as maxVEditText are
      // both absent, only maxVEditText is reported.
      EditText vTimeEditText = rootView.findViewById(id);
      if (vTimeEditText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView, which matches the rootView field
      // type.
      return new ActivityLimitBinding((ScrollView) rootView, backImageButton, checkButton,
          domeButton, fTimeEditText, limitSpinner, maxFEditText, maxVEditText, minFEditText,
          minVEditText, secondsEditText, select_wifi, setButton, thisDevice, vTimeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
