/*
 * View binding for the delete-account screen. inflate loads activity_delete_account, requires a
 * TextView, a password EditText and a TitleBar, and either exposes them with the LinearLayout root
 * or throws a NullPointerException naming the first missing id.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView deleteAccount;

  public final EditText passwordEditText;

  public final TitleBar titleBar;

  /**
   * Every parameter is kept as a field, so each of the three children found in inflate is
   * available to callers.
   */
  public ActivityDeleteAccountBinding(LinearLayout rootView,
      TextView deleteAccount, EditText passwordEditText,
      TitleBar titleBar) {
    this.rootView = rootView;
    this.deleteAccount = deleteAccount;
    this.passwordEditText = passwordEditText;
    this.titleBar = titleBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_delete_account, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go deleteAccount, passwordEditText, titleBar, and the first null stops the
      // sequence. Later views are never searched for in that case.
      id = R.id.deleteAccount;
      TextView deleteAccount = rootView.findViewById(id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The root must be a LinearLayout for the cast to
      // succeed.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, deleteAccount,
          passwordEditText, titleBar);
    }
    // id was set right before the failing lookup, so the resource name it yields identifies
    // exactly the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
