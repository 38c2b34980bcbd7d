/*
 * Collects email, password, contact name and number and a country/province choice, checks them in
 * order, and sends a register request through the view model's user API. onBindingReady wires the
 * observers on flagData and textData, the click targets and the password field behaviour. onClick
 * handles the four clickable views, and onFourStrings is the callback the country dialog uses to
 * write codes into the shared request model. onStart leaves for the home route once a stored user
 * token is non-empty, and onDestroy dismisses the loading dialog and cancels the countdown.
 */
package com.britevio.user.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.user.moduel.RegisterRequestModel;
import com.britevio.user.databinding.ActivityRegisterBinding;

import app.base.BaseActivity;
import app.base.ImageLoader;
import app.prefs.user.SessionManager;
import app.callbacks.QuadStringListener;
import app.selector.dialog.CountryDialogFragment;
import app.user.account.RegisterObserver;
import app.user.account.RegisterViewModel;
import app.user.listeners.RegisterMessageObserver;
import app.user.listeners.RegisterSuccessObserver;
import app.dialog2.LoadingDialog;
import app.view.ViewHelper;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements QuadStringListener {

    /**
     * Obtained from ViewModelProvider, so it is scoped to this activity, and its data is observed
     * with the activity as lifecycle owner.
     */
    public RegisterViewModel registerViewModel;
    /**
     * Holds only the most recently started countdown, which is the one onDestroy cancels.
     */
    public CountDownTimer countDownTimer;
    public CountryDialogFragment countryDialog;
    /**
     * Shared by onClick and onFourStrings: the dialog callback sets the province and country
     * codes, and the sign-in checks set the other fields. It is created in onBindingReady, before
     * either can run.
     */
    public RegisterRequestModel registerModel;

    @Override
    public void onBindingReady() {
        registerViewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        setClickableViews(binding.selectCountry, binding.signinButton, binding.registerLogin, binding.getCode);
        registerViewModel.flagData.observe(this, new RegisterSuccessObserver(this));
        registerViewModel.textData.observe(this, new RegisterMessageObserver(this));

        registerModel = new RegisterRequestModel();
        binding.editVerificationCode.setVisibility(View.GONE);
        binding.editAccountName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the show/hide toggle only while the password has non-blank text.
                if (ViewHelper.isBlankText(binding.editPassword)) {
                    binding.seeImageButton.setVisibility(View.GONE);
                } else {
                    binding.seeImageButton.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.seeImageButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text without suggestions; unchecked restores
                // the masking password variation.
                if (isChecked) {
                    binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                } else {
                    binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the cursor to the end after the input type changes; the trimmed length
                // never exceeds the text length, so the index stays in range.
                binding.editPassword.setSelection(binding.editPassword.getText().toString().trim().length());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Separate ifs work here because a view has one id, so only one branch matches a click.
        if (v.getId() == R.id.registerLogin) {
            finish();
        }

        if (v.getId() == R.id.getCode) {
            // Disabling the button stops a second countdown from starting until onFinish enables
            // it again.
            binding.getCode.setEnabled(false);
            binding.getCode.setTextColor(getColor(R.color.font_hint));
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, rounded down: with 59,400 ms remaining the label shows
                    // 59.
                    long l = millisUntilFinished / 1000;
                    binding.getCode.setText(l + " (" + getResources().getString(R.string.user_second) + ")");
                }
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onFinish() {
                    binding.getCode.setTextColor(Color.parseColor("#7BEC8D"));
                    binding.getCode.setText(R.string.user_again);
                    binding.getCode.setEnabled(true);
                }
            };

            countDownTimer.start();
        }

        if (v.getId() == R.id.selectCountry) {
            // The callback is set only when none is set, and show is skipped while the fragment is
            // added, so repeated clicks do not stack dialogs.
            if (countryDialog == null) {
                countryDialog = new CountryDialogFragment(this);
            }

            if (countryDialog.callback == null) {
                countryDialog.callback = this;
            }

            if (!countryDialog.isAdded()) {
                countryDialog.show(getSupportFragmentManager(), "android");
            }
        }

        // Checks run in a fixed order and stop at the first failure with a toast. Account and
        // password are stored as soon as they pass, so an aborted attempt leaves them on the model
        // until the next attempt overwrites them.
        if (v.getId() == R.id.signinButton) {
            if (ViewHelper.isBlankText(binding.editAccountName)) {
                showSuccessToast(getResources().getString(R.string.user_account_register_empty));
                return;
            }

            if (!ImageLoader.isValidEmail(binding.editAccountName.getText().toString().trim())) {
                showSuccessToast(getResources().getString(R.string.user_input_account_email_error));
                return;
            }

            registerModel.setAccount(binding.editAccountName.getText().toString().trim());

            if (ViewHelper.isBlankText(binding.editPassword)) {
                showSuccessToast(getResources().getString(R.string.user_password_register_empty));
                return;
            }

            // Length is measured after trimming, so "abc12   " counts as five characters and is
            // rejected, while "abc123" passes.
            if (binding.editPassword.getText().toString().trim().length() < 6) {
                showSuccessToast(getResources().getString(R.string.user_password_length_err));
                return;
            }

            registerModel.setPassword(binding.editPassword.getText().toString().trim());

            if (ViewHelper.isBlankText(binding.editFirstName)) {
                showSuccessToast(getResources().getString(R.string.user_first_empty));
                return;
            }

            registerModel.setContactName(binding.editFirstName.getText().toString().trim());
            // The contact number is copied without any check and may be empty.
            registerModel.setContactNumber(binding.editContactNumber.getText().toString().trim());

            // onFourStrings is the only code here that sets the province code, so this check fails
            // until a region is picked in the country dialog.
            if (registerModel.getProvinceCode().isEmpty()) {
                showSuccessToast(getResources().getString(R.string.user_country_region_empty));
                return;
            }

            registerModel.setAppName(ImageLoader.getAppName(this));

            LoadingDialog.getInstance(this).show();

            // RegisterObserver receives the view model, and the observed data on that view model
            // drive the screen's reaction.
            AndroidObservable.create(registerViewModel.userApi.register(registerModel))
                    .subscribe(new RegisterObserver(registerViewModel));
        }
    }

    @Override
    public void onFourStrings(String countryName, String provinceName, String countryCode, String provinceCode) {
        // Shows the label as "countryName/provinceName", for example "Canada/Ontario"; only the
        // two codes are stored.
        binding.selectCountry.setText(countryName + "/" + provinceName);
        registerModel.setProvinceCode(provinceCode);
        registerModel.setCountryCode(countryCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingDialog.dismissLoading();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.rootLayout.invalidate();
        // Runs on every start: a non-empty token closes the login screen (through its static
        // instance, if still alive) and this screen, then opens the home route.
        String tel = SessionManager.getInstance().getUserPrefs().getUserToken();
        if (!tel.isEmpty()) {
            if (LoginActivity.instance != null) {
                LoginActivity.instance.finish();
            }
            ARouter.getInstance().build("/home/main").navigation();
            finish();
        }
    }
}
