/*
 * View binding for the login screen. inflate loads activity_login and checks eight child ids in
 * order, with rootLayout taken from the root view itself instead of being searched for. If all are
 * found, it builds the binding; if not, it throws a NullPointerException naming the first absent
 * id. imageLogo must exist but is not stored, so callers get the text fields, check boxes,
 * link-style texts, sign-in button and two references to the same root layout.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.ShadeTextView;

public final class ActivityLoginBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText editAccountName;

  public final EditText editPassword;

  public final ShadeTextView goSignup;

  public final CheckBox rememberCheckBox;

  public final ShadeTextView resetPasswordTextView;

  public final LinearLayout rootLayout;

  public final CheckBox seeImageButton;

  public final Button signInButton;

  /**
   * imageLogo is accepted and dropped. rootLayout and rootView are passed the same object by
   * inflate, so both fields point at one LinearLayout.
   */
  public ActivityLoginBinding(LinearLayout rootView,
      EditText editAccountName, EditText editPassword,
      ShadeTextView goSignup, ImageView imageLogo, CheckBox rememberCheckBox,
      ShadeTextView resetPasswordTextView, LinearLayout rootLayout,
      CheckBox seeImageButton, Button signInButton) {
    this.rootView = rootView;
    this.editAccountName = editAccountName;
    this.editPassword = editPassword;
    this.goSignup = goSignup;
    this.rememberCheckBox = rememberCheckBox;
    this.resetPasswordTextView = resetPasswordTextView;
    this.rootLayout = rootLayout;
    this.seeImageButton = seeImageButton;
    this.signInButton = signInButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    // A null parent means the returned root is not attached anywhere. Attaching it is left to the
    // caller.
    View rootView = inflater.inflate(R.layout.activity_login, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks sets which id is reported. With both editPassword and signInButton
      // absent, the error names editPassword.
      id = R.id.editAccountName;
      EditText editAccountName = rootView.findViewById(id);
      if (editAccountName == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.goSignup;
      ShadeTextView goSignup = rootView.findViewById(id);
      if (goSignup == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.rememberCheckBox;
      CheckBox rememberCheckBox = rootView.findViewById(id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.resetPasswordTextView;
      ShadeTextView resetPasswordTextView = rootView.findViewById(id);
      if (resetPasswordTextView == null) {
        break missingId;
      }

      // No id lookup or null check happens for rootLayout. It is simply the inflated root cast to
      // LinearLayout, so it cannot trigger the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.seeImageButton;
      // seeImageButton is typed as a CheckBox despite its name. If the layout declares a different
      // class under this id, the generic findViewById cast fails with ClassCastException.
      CheckBox seeImageButton = rootView.findViewById(id);
      if (seeImageButton == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in rootLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, editAccountName, editPassword,
          goSignup, imageLogo, rememberCheckBox, resetPasswordTextView, rootLayout, seeImageButton,
          signInButton);
    }
    // The message carries the qualified resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
