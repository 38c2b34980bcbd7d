/*
 * Sends a password-reset request for an email address typed twice, after checking that the two
 * entries match, are non-empty and pass the email check. Each of flagData, numberData and textData
 * has an observer registered in onBindingReady. ResetObserver receives the view model to handle
 * the network result.
 */
package com.britevio.user.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.britevio.iaq.R;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.user.moduel.ResetRequestModel;
import com.britevio.user.databinding.ActivityResetPasswordBinding;

import app.base.BaseActivity;
import app.base.ImageLoader;
import app.user.account.ResetObserver;
import app.user.account.ResetViewModel;
import app.user.listeners.ResetPasswordMessageObserver;
import app.user.listeners.ResetPasswordSentObserver;
import app.user.listeners.ResetPasswordToastObserver;
import app.dialog2.LoadingDialog;
import app.view.ViewHelper;

public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding> {

    public ResetViewModel resetViewModel;

    @Override
    public void onBindingReady() {

        resetViewModel = new ViewModelProvider(this).get(ResetViewModel.class);
        setClickableViews(binding.sendEmailButton, binding.restLogin);
        resetViewModel.flagData.observe(this, new ResetPasswordSentObserver(this));
        resetViewModel.numberData.observe(this, new ResetPasswordMessageObserver(this));
        resetViewModel.textData.observe(this, new ResetPasswordToastObserver(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.restLogin) {
            finish();
        }

        if (v.getId() == R.id.sendEmailButton) {
            String accountText = ViewHelper.getTrimmedText(binding.editAccountName);
            String confirmText = binding.confirmEditText.getText().toString().trim();
            if (accountText.equals(confirmText)) {
                // Shown for all three outcomes below; this method never dismisses it.
                LoadingDialog.getInstance(this).show();
                String email = ViewHelper.getTrimmedText(binding.editAccountName);
                String appName = ImageLoader.getAppName(this);
                if (email.isEmpty()) {
                    // Empty and invalid input report failure the same way, with flag FALSE and a
                    // string resource id on numberData, and make no network call.
                    resetViewModel.flagData.postValue(Boolean.FALSE);
                    resetViewModel.numberData.postValue(R.string.user_reset_email_empty);
                } else if (ImageLoader.isValidEmail(email)) {
                    ResetRequestModel model = new ResetRequestModel();
                    model.setEmail(email);
                    model.setAppName(appName);
                    AndroidObservable.create(resetViewModel.userApi.postResetPassword(model))
                            .subscribe(new ResetObserver(resetViewModel));
                } else {
                    resetViewModel.flagData.setValue(Boolean.FALSE);
                    resetViewModel.numberData.postValue(R.string.user_input_account_email_error);
                }
            } else {
                showSuccessToast(getResources().getString(R.string.user_twice_email_err));
            }
        }
    }
}
