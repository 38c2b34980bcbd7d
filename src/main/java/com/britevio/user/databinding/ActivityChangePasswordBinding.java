/*
 * View binding for the change-password screen. inflate loads activity_change_password and requires
 * three EditText fields and a TitleBar under fixed ids. It returns a binding exposing all four
 * plus the LinearLayout root, or it throws a NullPointerException naming the first id not found.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityChangePasswordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText editConfirmPassword;

  public final EditText editCurrentPassword;

  public final EditText editNewPassword;

  public final TitleBar titleBar;

  /**
   * All four child views are stored. Parameter order follows the lookup order in inflate rather
   * than any on-screen order.
   */
  public ActivityChangePasswordBinding(LinearLayout rootView,
      EditText editConfirmPassword, EditText editCurrentPassword,
      EditText editNewPassword, TitleBar titleBar) {
    this.rootView = rootView;
    this.editConfirmPassword = editConfirmPassword;
    this.editCurrentPassword = editCurrentPassword;
    this.editNewPassword = editNewPassword;
    this.titleBar = titleBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_change_password, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run confirm, current, new, then title bar. When more than one is absent, the
      // earliest in this sequence is the one reported.
      id = R.id.editConfirmPassword;
      EditText editConfirmPassword = rootView.findViewById(id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editCurrentPassword;
      EditText editCurrentPassword = rootView.findViewById(id);
      if (editCurrentPassword == null) {
        break missingId;
      }

      id = R.id.editNewPassword;
      EditText editNewPassword = rootView.findViewById(id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different top element would fail here
      // even if every child exists.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, editConfirmPassword,
          editCurrentPassword, editNewPassword, titleBar);
    }
    // getResourceName on the stored id yields the qualified resource name used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
