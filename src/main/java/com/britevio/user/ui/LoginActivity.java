/*
 * Shows the email and password sign-in screen and links to reset-password and sign-up.
 * onBindingReady resets the user preferences but keeps the app language, system language, login
 * email and login password. It then wires the view model observers, shows a session-expired toast
 * when started with code 401, and pre-fills a remembered account. Sign-in checks for empty fields
 * and email format before posting a LoginRequestModel. A static instance points at the live screen
 * from onBindingReady until onDestroy.
 */
package com.britevio.user.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.user.moduel.LoginRequestModel;
import com.britevio.user.databinding.ActivityLoginBinding;

import app.base.BaseActivity;
import app.base.ImageLoader;
import app.ui.ToastHost;
import app.prefs.user.SessionManager;
import app.user.account.LoginObserver;
import app.user.account.LoginViewModel;
import app.user.listeners.LoginErrorObserver;
import app.user.listeners.LoginMessageObserver;
import app.user.listeners.LoginSuccessObserver;
import app.dialog2.LoadingDialog;

/**
 * 登录
 */
@Route(path = "/user/LoginActivity")
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements ToastHost {
    public LoginViewModel viewModel;//登录模型

    @Override
    public void onBindingReady() {
        // These four values are read before the clear below. Reading them afterwards would return
        // empty or default values.
        String lang = SessionManager.getInstance().getUserPrefs().getUserAppLanguage();//获取用户应用语言
        String sysLang = SessionManager.getInstance().getUserPrefs().getSystemAppLanguage();//获取系统应用语言
        String email = SessionManager.getInstance().getUserPrefs().getLoginEmail();//获取登录邮箱
        String password = SessionManager.getInstance().getUserPrefs().preferences.getString("loginPassword", "");//获取登录密码

        // commit() writes the clear synchronously, so it is done before the four puts below re-add
        // the kept keys. Every other stored key, such as the saved user info, is dropped.
        SessionManager.getInstance().getUserPrefs().editor.clear().commit();//清除本地设置

        SessionManager.getInstance().getUserPrefs().editor.putString("userAppLanguage", lang).apply();//设置用户应用语言
        SessionManager.getInstance().getUserPrefs().editor.putString("systemAppLanguage", sysLang).apply();//设置系统应用语言
        SessionManager.getInstance().getUserPrefs().editor.putString("loginEmail", email).apply();//设置登录邮箱
        SessionManager.getInstance().getUserPrefs().editor.putString("loginPassword", password).apply();//设置登录密码

        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);//获取登录模型
        viewModel.flagData.observe(this, new LoginSuccessObserver(this));//登录成功观察者
        viewModel.numberData.observe(this, new LoginErrorObserver(this));//登录失败观察者
        viewModel.textData.observe(this, new LoginMessageObserver(this));//登录信息观察者
        // Callers pass 401 under "code" when the session expired. The default 0, or any other
        // code, shows no toast.
        int code = getIntent().getIntExtra("code", 0);//获取失败代码
        if (code == 401) {//如果是401错误码
            showSuccessToast(getResources().getString(R.string.user_toast_401));//显示会话过期请重新登录
        }

        setClickableViews(binding.resetPasswordTextView, binding.goSignup, binding.signInButton);//设置点击控件
        // Set here and cleared in onDestroy, so code elsewhere can reach the open login screen
        // while it exists.
        instance = this;//设置登录页面为当前页面

        binding.seeImageButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {//设置勾选数据监听器
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//点击选择
                //选中：显示密码，未选中：隐藏密码
                if (isChecked) {//如果选择
                    binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);//登录密码输入框输入显示密码
                } else {//如果没有选择
                    binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//登录密码输入框输入文本密码
                }
                // Changing the input type can move the cursor, so it is placed back after the
                // trimmed text length.
                binding.editPassword.setSelection(binding.editPassword.getText().toString().trim().length());//将光标移到登录密码输入内容的末尾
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
                // The eye toggle is shown only while the password has non-blank text. Spaces alone
                // keep it hidden.
                if (binding.editPassword.getText().toString().trim().isEmpty()) {// 如果登录密码输入框为空白文本
                    binding.seeImageButton.setVisibility(View.GONE);// 隐藏登录密码查看按钮
                } else {
                    binding.seeImageButton.setVisibility(View.VISIBLE);// 显示登录密码查看按钮
                }
            }
        });

        // A stored email means the account was remembered. Because the watcher above is already
        // attached, filling in the stored password also shows the eye toggle.
        if (!SessionManager.getInstance().getUserPrefs().getLoginEmail().isEmpty()) {// 如果本地缓存的用户登录账号不为空
            binding.rememberCheckBox.setChecked(true);// 记住密码按钮设置为选中
            binding.editAccountName.setText(SessionManager.getInstance().getUserPrefs().getLoginEmail());// 设置登录账号文本
            binding.editPassword.setText(SessionManager.getInstance().getUserPrefs().preferences.getString("loginPassword", ""));// 设置登录密码文本
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.resetPasswordTextView) {// 如果是忘记密码
            startActivity(new Intent(this, ResetPasswordActivity.class));// 前往忘记密码页面
        }
        if (v.getId() == R.id.goSignup) {// 如果是注册按钮
            startActivity(new Intent(this, RegisterActivity.class));// 前往注册页面
        }
        if (v.getId() == R.id.signInButton) {// 如果是登录按钮
            // Either field being blank after trimming stops sign-in before the email-format check
            // runs.
            if (binding.editAccountName.getText().toString().trim().isEmpty() || binding.editPassword.getText().toString().trim().isEmpty()) {// 如果登录账号和密码有为空的
                showSuccessToast(getResources().getString(R.string.user_input_account_password_error));//输入账号和密码有误
                return;
            }
            // Only an email-shaped account is accepted, as judged by ImageLoader.isValidEmail.
            if (!ImageLoader.isValidEmail(binding.editAccountName.getText().toString().trim())) {// 如果输入的账号不是邮箱格式
                showSuccessToast(getResources().getString(R.string.user_input_account_email_error));//输入邮箱地址有误
                return;
            }
            LoadingDialog.getInstance(this).show();// 显示登录加载提示
            LoginRequestModel model = new LoginRequestModel();// 登录请求参数
            model.setAccount(binding.editAccountName.getText().toString().trim());
            model.setPassword(binding.editPassword.getText().toString().trim());
            // Account and password are sent trimmed. The result goes to LoginObserver with the
            // view model and reaches the screen through the observers registered in
            // onBindingReady.
            AndroidObservable.create(viewModel.userApi.postLogin(model)).subscribe(new LoginObserver(viewModel));// 提交登录
        }
        v.getId();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance != null) {//如果静态对象不为null
            instance = null;//置空静态对象
        }
        // Closes any loading dialog left from a sign-in still running when the screen goes away.
        LoadingDialog.dismissLoading();//关闭加载提示
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests a redraw of the root layout each time the screen becomes visible again.
        binding.rootLayout.invalidate();
    }
    public static LoginActivity instance;
}
