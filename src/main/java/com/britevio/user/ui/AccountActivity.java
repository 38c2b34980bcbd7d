/*
 * Shows the signed-in user's profile from cached preferences and dispatches taps to password
 * change, profile editing, language selection, sign-out, account deletion and the about screen.
 * onBindingReady runs first: it creates the view model, wires the click listeners, sets the
 * language label, fills the profile and subscribes observers to the view model's live data.
 * onStart then requests user info from the server each time the screen becomes visible and passes
 * the result to an observer built with the view model. Sign-out and deletion each go through a
 * confirmation dialog before acting.
 */
package com.britevio.user.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.britevio.iaq.R;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.user.moduel.UserInfoDataModel;
import com.britevio.user.databinding.ActivityAccountBinding;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.base.ImageLoader;
import app.prefs.user.SessionManager;
import app.callbacks.EmptyMarker;
import app.selector.dialog.LanguageDialogFragment;
import app.store.device.DeviceSession;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.core.widget.title.TitleBarListener;
import app.user.account.ProfileStatusObserver;
import app.user.account.ProfileViewModel;
import app.user.account.SaveUserCacheObserver;
import app.user.listeners.AccountLogoutObserver;
import app.user.listeners.AccountMessageObserver;
import app.user.listeners.AccountSuccessObserver;

/**
 * Display user account information and options:
 * 1. Change account information
 * 2. Change the password
 * 3. Change the language
 * 4. Log out
 * 5. Delete the account
 * 6. About us
 */
@Route(path = "/user/AccountActivity")
public class AccountActivity extends BaseActivity<ActivityAccountBinding> implements  EmptyMarker {
  /**
   * Parsed from the cached JSON by updateUserInfo, and null until that method first runs.
   */
  public UserInfoDataModel userInfo;
  public ProfileViewModel viewModel;
  /**
   * Created lazily in updateUserInfo and reused on later refreshes.
   */
  public Gson jsonParser;
  /**
   * Created on the first language tap and reused afterwards, so the activity holds one dialog
   * instance.
   */
  public LanguageDialogFragment languageDialog;
  @Override
  public void onBindingReady() {
    // Scoping the provider to this activity returns the same view model after a configuration
    // change instead of a new one.
    viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    int[] clickableIds = {
        R.id.titleBar,
        R.id.changePassword,
        //Edit account information
        R.id.editLinearLayout,
        R.id.selectLanguage,
        //DELETE ACCOUNT
        R.id.deleteAccount,
        R.id.signOut,
        //About us
        R.id.aboutUs
    };
    // Every listed id is routed to onClick, and findView must find each of them in the layout.
    for (int id : clickableIds) {
      findView(id).setOnClickListener(this);
    }

    final String[] languageNames = getResources().getStringArray(R.array.array_language);
    // Maps the stored language code to a fixed index in array_language, so the array must hold at
    // least eleven entries (index 10 for "nl"). For example, "fr" shows languageNames[6]. A code
    // not listed here leaves the label at its layout default.
    switch (SessionManager.getInstance().getUserPrefs().getUserAppLanguage()) {
      case "zh": {
        binding.selectLanguage.setText(languageNames[1]);
        break;
      }
      case "en": {
        binding.selectLanguage.setText(languageNames[2]);
        break;
      }
      case "ja": {
        binding.selectLanguage.setText(languageNames[3]);
        break;
      }
      case "fr": {
        binding.selectLanguage.setText(languageNames[6]);
        break;
      }
      case "pl": {
        binding.selectLanguage.setText(languageNames[8]);
        break;
      }
      case "nl": {
        binding.selectLanguage.setText(languageNames[10]);
        break;
      }
      case "pt_BR": {
        binding.selectLanguage.setText(languageNames[5]);
        break;
      }
      case "it": {
        binding.selectLanguage.setText(languageNames[9]);
        break;
      }
      case "de": {
        binding.selectLanguage.setText(languageNames[4]);
        break;
      }
      case "es": {
        binding.selectLanguage.setText(languageNames[7]);
        break;
      }
      case "auto": {
        binding.selectLanguage.setText(languageNames[0]);
        break;
      }
    }

    binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
      @Override
      public void onLeftClick(TitleBar titleBar) {
        finish();
      }
    });

    // Fills the profile from the cache before the observers are attached, so stored data is shown
    // before any network result arrives.
    updateUserInfo();
    //Open observer
    viewModel.saveSucceeded.observe(this, new AccountSuccessObserver(this));

    viewModel.textData.observe(this, new AccountMessageObserver(this));

    viewModel.flagData.observe(this, new AccountLogoutObserver(this));


  }


  @Override
  public void onClick(View view) {
    //Change the password
    if (view.getId() == R.id.changePassword) {
      // Every destination route in this handler gets the same DeviceSession options.
      ARouter.getInstance().build("/user/ChangePasswordActivity")
          .withOptionsCompat(DeviceSession.session)
          .navigation();
    }

    //Edit account information
    if (view.getId() == R.id.editLinearLayout) {
      ARouter.getInstance().build("/user/AccountEditingActivity")
          .withOptionsCompat(DeviceSession.session)
          .navigation();
    }


    //Switch the language
    if (view.getId() == R.id.selectLanguage) {
      // The callback is reassigned only when it is empty, and show is skipped while the fragment
      // is already added. This keeps rapid repeat taps from adding the same fragment twice, which
      // the FragmentManager would reject.
      if (languageDialog == null) {
        languageDialog = new LanguageDialogFragment(this);
      }
      if (languageDialog.callback == null) {
        languageDialog.callback = this;
      }
      if (!languageDialog.isAdded()) {
        languageDialog.show(getSupportFragmentManager(), "android");
      }
    }

    //Log out
    if (view.getId() == R.id.signOut) {
      MessageDialog.getInstance(this,
          getResources().getString(R.string.user_ok_loginOut),
          getResources().getString(R.string.user_cancel),
          getResources().getString(R.string.user_ok),
          new DialogActionListener() {
            @Override
            public void onButtonClick(View view, BaseDialog dialog, boolean confirmed) {
              // The dialog is dismissed before either branch runs. Only a confirmed tap shows the
              // loading dialog and starts the logout request, whose result goes to an observer
              // given the view model.
              dialog.dismissSafely();
              if (confirmed) {
                LoadingDialog.getInstance(AccountActivity.this).show();
                AndroidObservable.create(viewModel.userApi.loginOut())
                    .subscribe(new ProfileStatusObserver(viewModel));
              }
            }
          }).show();
    }

    //Delete the account
    if (view.getId() == R.id.deleteAccount) {
      MessageDialog.getInstance(this,
          getResources().getString(R.string.user_ok_delete_account),
          getResources().getString(R.string.user_cancel),
          getResources().getString(R.string.user_next),
          new DialogActionListener() {
            @Override
            public void onButtonClick(View view, BaseDialog dialog, boolean confirmed) {
              dialog.dismissSafely();
              if (confirmed) {
                ARouter.getInstance().build("/user/DeleteAccountActivity")
                    .withOptionsCompat(DeviceSession.session)
                    .navigation();
                // Finishing after navigating removes this screen from the back stack, so leaving
                // the deletion flow does not return here.
                finish();
              }
            }
          }).show();
    }

    //About us
    if (view.getId() == R.id.aboutUs) {
      ARouter.getInstance().build("/user/AboutActivity")
          .withOptionsCompat(DeviceSession.session)
          .navigation();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, not only the first, so coming back from the editing screen triggers a
    // new fetch.
    AndroidObservable.create(viewModel.userApi.getUserInfo())
        .subscribe(new SaveUserCacheObserver(viewModel));
  }

  public final void updateUserInfo() {
    if (jsonParser == null) {
      jsonParser = new Gson();
    }
    // Reads only the locally saved JSON, so the display shows what was last stored rather than a
    // live server value.
    userInfo = jsonParser.fromJson(SessionManager.getInstance().getUserPrefs().getUserInfo(), UserInfoDataModel.class);
    ImageLoader.load(userInfo.getFullHeaderImg(), binding.imageView);
    binding.userAccount.setText(userInfo.getEmail());
    binding.lastName.setText(userInfo.getContactPerson());
    binding.userPhone.setText(userInfo.getContactNumber());
    binding.userAccountStreet.setText(userInfo.getStreet());
    // The region parts are joined with single spaces; for example, country "Canada", state
    // "Ontario" and city "Toronto" give "Canada Ontario Toronto".
    binding.userCountryRegion.setText(userInfo.getCountryInfo() + " " + userInfo.getStateInfo() + " " + userInfo.getCity());
  }

}
