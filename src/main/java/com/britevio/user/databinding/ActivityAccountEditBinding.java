/*
 * View binding for the account edit screen. inflate loads activity_account_edit from a
 * LinearLayout root and looks up six required children one after another. It returns a binding
 * that exposes all six, or it throws a NullPointerException with the resource name of the first
 * one that is absent. getRoot returns the root layout for the caller to attach or set as content.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.CustomImageView;
import com.britevio.widget.title.TitleBar;

public final class ActivityAccountEditBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText editPhone;

  public final EditText editStreet;

  public final EditText firstName;

  public final TextView selectCountry;

  public final TitleBar titleBar;

  public final CustomImageView userHeadPortrait;

  /**
   * Unlike some sibling bindings, every parameter is kept, so each child found during inflation is
   * reachable through a field.
   */
  public ActivityAccountEditBinding(LinearLayout rootView, EditText editPhone,
      EditText editStreet, EditText firstName, TextView selectCountry,
      TitleBar titleBar, CustomImageView userHeadPortrait) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.editStreet = editStreet;
    this.firstName = firstName;
    this.selectCountry = selectCountry;
    this.titleBar = titleBar;
    this.userHeadPortrait = userHeadPortrait;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityAccountEditBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the layout's root itself, detached
    // from any parent.
    View rootView = inflater.inflate(R.layout.activity_account_edit, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each check first stores the id, so a break leaves id equal to the view that was missing.
      // For example, if only selectCountry is absent, the first three checks pass and the error
      // names selectCountry.
      id = R.id.editPhone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editStreet;
      EditText editStreet = rootView.findViewById(id);
      if (editStreet == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.selectCountry;
      TextView selectCountry = rootView.findViewById(id);
      if (selectCountry == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userHeadPortrait;
      // The generic findViewById casts to CustomImageView on assignment. A different view class
      // under this id would throw ClassCastException here.
      CustomImageView userHeadPortrait = rootView.findViewById(id);
      if (userHeadPortrait == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed. The root is cast to LinearLayout, which the
      // layout's top element must be.
      return new ActivityAccountEditBinding((LinearLayout) rootView, editPhone, editStreet,
          firstName, selectCountry, titleBar, userHeadPortrait);
    }
    // Builds the message from the resource's full name rather than the raw int, so the failing id
    // is readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
