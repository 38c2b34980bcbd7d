/*
 * Holds the views of the edit screen for the Pwr value, made up of a LinearLayout root, a serial
 * text view, a save button, a seek bar and a text view. Inflate inflates the layout, finds the
 * four child views in order, and hands them to the constructor, throwing a NullPointerException
 * that names the first missing ID.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivityEditPwrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView editPwrSn;

  @NonNull
  public final Button pwrSaveButton;

  @NonNull
  public final SeekBar pwrSeekBar;

  @NonNull
  public final TextView pwrText;

  public ActivityEditPwrBinding(@NonNull LinearLayout rootView, @NonNull TextView editPwrSn,
      @NonNull Button pwrSaveButton, @NonNull SeekBar pwrSeekBar, @NonNull TextView pwrText) {
    this.rootView = rootView;
    this.editPwrSn = editPwrSn;
    this.pwrSaveButton = pwrSaveButton;
    this.pwrSeekBar = pwrSeekBar;
    this.pwrText = pwrText;
  }

  // Returns the root view of the inflated layout.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPwrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and the root is not attached, so attaching getRoot() is left to the
    // caller.
    View rootView = inflater.inflate(R.layout.activity_edit_pwr, null, false);
    int id;
    missingId: {
      // Field names differ from the layout IDs here, for example editPWRSN becomes editPwrSn and
      // pwrTextView becomes pwrText, so an error message shows the ID name rather than the field
      // name.
      id = R.id.editPWRSN;
      TextView editPwrSn = rootView.findViewById(id);
      if (editPwrSn == null) {
        break missingId;
      }

      id = R.id.pwrSaveButton;
      Button pwrSaveButton = rootView.findViewById(id);
      if (pwrSaveButton == null) {
        break missingId;
      }

      id = R.id.pwrSeekBar;
      SeekBar pwrSeekBar = rootView.findViewById(id);
      if (pwrSeekBar == null) {
        break missingId;
      }

      id = R.id.pwrTextView;
      TextView pwrText = rootView.findViewById(id);
      if (pwrText == null) {
        break missingId;
      }

      return new ActivityEditPwrBinding((LinearLayout) rootView, editPwrSn, pwrSaveButton,
          pwrSeekBar, pwrText);
    }
    // Only reached by a break, with id still set to the lookup that returned null, so the message
    // names that one view and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
