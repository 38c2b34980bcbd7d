/*
 * Inflates the reset-password layout and keeps direct references to its two text inputs, login
 * link and send button. The static inflate method looks up each required view in a fixed order.
 * The first view missing from the layout stops construction with an exception that names its
 * resource.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.ShadeTextView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText confirmEditText;

  public final EditText editAccountName;

  public final ShadeTextView restLogin;

  public final Button sendEmailButton;

  /**
   * Keeps five of the six views passed in. The logo argument is needed only to pass the presence
   * check in inflate, and no field holds it.
   */
  public ActivityResetPasswordBinding(LinearLayout rootView, EditText confirmEditText,
      EditText editAccountName, ImageView imageLogo, ShadeTextView restLogin,
      Button sendEmailButton) {
    this.rootView = rootView;
    this.confirmEditText = confirmEditText;
    this.editAccountName = editAccountName;
    this.restLogin = restLogin;
    this.sendEmailButton = sendEmailButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, the call returns the layout's own root, detached, and
    // the caller must attach it.
    View rootView = inflater.inflate(R.layout.activity_reset_password, null, false);
    int id;
    // id is set before every lookup. When a lookup returns null and breaks out of this block, id
    // still names the view that was missing.
    missingId: {
      id = R.id.confirmEditText;
      EditText confirmEditText = rootView.findViewById(id);
      if (confirmEditText == null) {
        break missingId;
      }

      id = R.id.editAccountName;
      EditText editAccountName = rootView.findViewById(id);
      if (editAccountName == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.restLogin;
      ShadeTextView restLogin = rootView.findViewById(id);
      if (restLogin == null) {
        break missingId;
      }

      id = R.id.sendEmailButton;
      Button sendEmailButton = rootView.findViewById(id);
      if (sendEmailButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, confirmEditText,
          editAccountName, imageLogo, restLogin, sendEmailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
