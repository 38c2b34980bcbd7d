/*
 * View binding for the account screen, whose layout root is a ScrollView. inflate loads
 * activity_account and checks fourteen child ids in a fixed order. The first id that is not found
 * stops the checks and raises a NullPointerException carrying that resource's name; otherwise all
 * fourteen views go to the constructor. Six of them (aboutUs, changePassword, deleteAccount,
 * editLinearLayout, signOut, textView) are required but not retained. Callers therefore get fields
 * only for the image, the title bar and the text views that show account details, plus the
 * ScrollView from getRoot.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.CustomImageView;
import com.britevio.widget.title.TitleBar;

public final class ActivityAccountBinding implements ViewBinding {
  public final ScrollView rootView;

  public final CustomImageView imageView;

  public final TextView lastName;

  public final TextView selectLanguage;

  public final TitleBar titleBar;

  public final TextView userAccount;

  public final TextView userAccountStreet;

  public final TextView userCountryRegion;

  public final TextView userPhone;

  /**
   * The constructor takes every looked-up view so the parameter list matches inflate. It stores
   * only eight, dropping the six listed in the overview, so those views are reachable only through
   * rootView.
   */
  public ActivityAccountBinding(ScrollView rootView, LinearLayout aboutUs,
      TextView changePassword, TextView deleteAccount,
      LinearLayout editLinearLayout, CustomImageView imageView,
      TextView lastName, TextView selectLanguage, TextView signOut,
      TextView textView, TitleBar titleBar, TextView userAccount,
      TextView userAccountStreet, TextView userCountryRegion,
      TextView userPhone) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lastName = lastName;
    this.selectLanguage = selectLanguage;
    this.titleBar = titleBar;
    this.userAccount = userAccount;
    this.userAccountStreet = userAccountStreet;
    this.userCountryRegion = userCountryRegion;
    this.userPhone = userPhone;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityAccountBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the inflated ScrollView is detached and returned as-is. The caller
    // decides where it is attached.
    View rootView = inflater.inflate(R.layout.activity_account, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order written. If several ids are absent, the error reports only the
      // earliest one, for example aboutUs before signOut.
      id = R.id.aboutUs;
      LinearLayout aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.changePassword;
      TextView changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = rootView.findViewById(id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.editLinearLayout;
      LinearLayout editLinearLayout = rootView.findViewById(id);
      if (editLinearLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Assigning to a CustomImageView makes findViewById's generic result cast to that type. A
      // view of another class under this id would fail with ClassCastException, not with the
      // missing-view message.
      CustomImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextView lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.selectLanguage;
      TextView selectLanguage = rootView.findViewById(id);
      if (selectLanguage == null) {
        break missingId;
      }

      id = R.id.signOut;
      TextView signOut = rootView.findViewById(id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.textView;
      // The id is literally textView. The view must exist for inflation to succeed, even though it
      // is not kept as a field.
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userAccount;
      TextView userAccount = rootView.findViewById(id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.userAccountStreet;
      TextView userAccountStreet = rootView.findViewById(id);
      if (userAccountStreet == null) {
        break missingId;
      }

      id = R.id.userCountryRegion;
      TextView userCountryRegion = rootView.findViewById(id);
      if (userCountryRegion == null) {
        break missingId;
      }

      id = R.id.userPhone;
      TextView userPhone = rootView.findViewById(id);
      if (userPhone == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups were non-null. The cast assumes the layout's top
      // element is a ScrollView.
      return new ActivityAccountBinding((ScrollView) rootView, aboutUs, changePassword,
          deleteAccount, editLinearLayout, imageView, lastName, selectLanguage, signOut, textView,
          titleBar, userAccount, userAccountStreet, userCountryRegion, userPhone);
    }
    // id still holds the id of the lookup that failed, because each check assigns it just before
    // searching. That is why the reported name is always the one that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
