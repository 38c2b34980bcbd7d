/*
 * Builds the view holder for the inverter parameter editing screen by inflating its layout and
 * finding each required child view by ID. The static inflate method is the only path shown that
 * creates an instance: it inflates the layout, looks up fourteen views in a fixed order, and
 * passes all of them to the constructor. Only the ScrollView root and the seven EditText fields
 * are kept as public fields for callers to read. If any looked-up view is absent, inflate throws
 * instead of returning an object, so a binding that exists always has non-null fields.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityEditInverterParametersBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a ScrollView or the cast in inflate
   * fails.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText fTimeEditText;

  @NonNull
  public final EditText maxFEditText;

  @NonNull
  public final EditText maxVEditText;

  @NonNull
  public final EditText minFEditText;

  @NonNull
  public final EditText minVEditText;

  @NonNull
  public final EditText secondsEditText;

  @NonNull
  public final EditText vTimeEditText;

  /**
   * Arguments are matched by position, and seven of them share the EditText type, so reordering
   * these parameters without reordering the call in inflate would silently put the wrong field on
   * the wrong input box.
   */
  public ActivityEditInverterParametersBinding(@NonNull ScrollView rootView,
      @NonNull Button checkButton, @NonNull Button domeButton, @NonNull EditText fTimeEditText,
      @NonNull Spinner limitSpinner, @NonNull EditText maxFEditText,
      @NonNull EditText maxVEditText, @NonNull EditText minFEditText,
      @NonNull EditText minVEditText, @NonNull EditText secondsEditText,
      @NonNull Button setButton, @NonNull TextView thisDevice, @NonNull TitleBar titleBar,
      @NonNull EditText vTimeEditText) {
    this.rootView = rootView;
    this.fTimeEditText = fTimeEditText;
    this.maxFEditText = maxFEditText;
    this.maxVEditText = maxVEditText;
    this.minFEditText = minFEditText;
    this.minVEditText = minVEditText;
    this.secondsEditText = secondsEditText;
    this.vTimeEditText = vTimeEditText;
  }

  // Returns the root view of the inflated layout.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInverterParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must attach getRoot() itself, for
    // example through setContentView.
    View rootView = inflater.inflate(R.layout.activity_edit_inverter_parameters, null, false);
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // view that could not be found, and every later lookup is skipped.
    missingId: {
      id = R.id.checkButton;
      // The assignment casts the found view to the declared type, so a view of another type under
      // this ID raises ClassCastException here rather than at the null check.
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
      EditText fTimeEditText = rootView.findViewById(id);
      if (fTimeEditText == null) {
        break missingId;
      }

      id = R.id.limitSpinner;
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

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vTimeEditText;
      EditText vTimeEditText = rootView.findViewById(id);
      if (vTimeEditText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast here, after the children
      // are known to exist.
      return new ActivityEditInverterParametersBinding((ScrollView) rootView, checkButton,
          domeButton, fTimeEditText, limitSpinner, maxFEditText, maxVEditText, minFEditText,
          minVEditText, secondsEditText, setButton, thisDevice, titleBar, vTimeEditText);
    }
    // Reached only through a break; if minFEditText were missing, the first six lookups would
    // succeed, id would hold that view's ID, and getResourceName would turn it into the
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
