/*
 * View binding for the registration screen. inflate loads activity_register and checks ten child
 * ids in order, with rootLayout taken from the root view instead of being searched for. If all are
 * found, it builds the binding; otherwise it throws a NullPointerException with the name of the
 * first absent id. imageLogo is required but not stored, so callers get the input fields, code and
 * country texts, the link-style text, the check box, the button and two references to the same
 * LinearLayout root.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.ShadeTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText editAccountName;

  public final EditText editContactNumber;

  public final EditText editFirstName;

  public final EditText editPassword;

  public final EditText editVerificationCode;

  public final TextView getCode;

  public final ShadeTextView registerLogin;

  public final LinearLayout rootLayout;

  public final CheckBox seeImageButton;

  public final TextView selectCountry;

  public final Button signinButton;

  /**
   * imageLogo is discarded after the call. rootView and rootLayout receive the same instance from
   * inflate.
   */
  public ActivityRegisterBinding(LinearLayout rootView,
      EditText editAccountName, EditText editContactNumber,
      EditText editFirstName, EditText editPassword,
      EditText editVerificationCode, TextView getCode, ImageView imageLogo,
      ShadeTextView registerLogin, LinearLayout rootLayout,
      CheckBox seeImageButton, TextView selectCountry,
      Button signinButton) {
    this.rootView = rootView;
    this.editAccountName = editAccountName;
    this.editContactNumber = editContactNumber;
    this.editFirstName = editFirstName;
    this.editPassword = editPassword;
    this.editVerificationCode = editVerificationCode;
    this.getCode = getCode;
    this.registerLogin = registerLogin;
    this.rootLayout = rootLayout;
    this.seeImageButton = seeImageButton;
    this.selectCountry = selectCountry;
    this.signinButton = signinButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the returned root is detached and its layout attributes are
    // not applied until it is added somewhere.
    View rootView = inflater.inflate(R.layout.activity_register, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks go from editAccountName through signinButton as written. If editFirstName and
      // getCode were both absent, only editFirstName would be named.
      id = R.id.editAccountName;
      EditText editAccountName = rootView.findViewById(id);
      if (editAccountName == null) {
        break missingId;
      }

      id = R.id.editContactNumber;
      EditText editContactNumber = rootView.findViewById(id);
      if (editContactNumber == null) {
        break missingId;
      }

      id = R.id.editFirstName;
      EditText editFirstName = rootView.findViewById(id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editVerificationCode;
      EditText editVerificationCode = rootView.findViewById(id);
      if (editVerificationCode == null) {
        break missingId;
      }

      id = R.id.getCode;
      // getCode is assigned to a TextView, so findViewById casts to that type. A view under this
      // id that is not a TextView fails with ClassCastException rather than the missing-view
      // error.
      TextView getCode = rootView.findViewById(id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.registerLogin;
      ShadeTextView registerLogin = rootView.findViewById(id);
      if (registerLogin == null) {
        break missingId;
      }

      // rootLayout bypasses the id checks entirely. It is the inflated root cast to LinearLayout
      // and can never be the reported missing view.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.seeImageButton;
      // Although named like a button, this is looked up and stored as a CheckBox, and the layout's
      // view under this id must be one.
      CheckBox seeImageButton = rootView.findViewById(id);
      if (seeImageButton == null) {
        break missingId;
      }

      id = R.id.selectCountry;
      TextView selectCountry = rootView.findViewById(id);
      if (selectCountry == null) {
        break missingId;
      }

      id = R.id.signinButton;
      Button signinButton = rootView.findViewById(id);
      if (signinButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null. The root cast here produces the same
      // object as rootLayout.
      return new ActivityRegisterBinding((LinearLayout) rootView, editAccountName,
          editContactNumber, editFirstName, editPassword, editVerificationCode, getCode,
          imageLogo, registerLogin, rootLayout, seeImageButton, selectCountry, signinButton);
    }
    // id holds the value assigned just before the failed lookup, so the exception names precisely
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
