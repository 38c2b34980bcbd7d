/*
 * Changes the signed-in user's password. The title bar's right button compares the new and confirm
 * fields, enforces a minimum length, then posts the current and new passwords as a JSON object
 * through StateViewModel's user API. Results come back through three observers registered on the
 * view model's text, flag and number fields. The left button only closes the screen.
 */
package com.britevio.user.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.britevio.iaq.R;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.user.databinding.ActivityChangePasswordBinding;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.user.account.ChangeStateObserver;
import app.user.account.StateViewModel;
import app.user.listeners.ChangePasswordDoneObserver;
import app.user.listeners.ChangePasswordErrorObserver;
import app.user.listeners.ChangePasswordMessageObserver;
import app.dialog2.LoadingDialog;
import app.core.widget.title.TitleBarListener;

/**
 * 修改密码
 */
@Route(path = "/user/ChangePasswordActivity")
public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding> {
    public static final int DEFAULT_VALUE = 0;
    public StateViewModel viewModel;//状态模型

    @Override
    public void onBindingReady() {
        viewModel = new ViewModelProvider(this).get(StateViewModel.class);//获取状态模型
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {//标题设置监听者
            @Override
            public void onRightClick(TitleBar titleBar) {//标题右点击
                boolean result = true;
                // Both entries are trimmed before comparing, so "abc123 " and "abc123" count as
                // equal.
                if (!binding.editNewPassword.getText().toString().trim().equals(binding.editConfirmPassword.getText().toString().trim())) {//如果新密码二次输入不等于输入
                    result = false;
                    showToast(getResources().getString(R.string.user_password_again_err));//显示新密码二次输入错误
                } else if (binding.editNewPassword.getText().toString().trim().length() < 6) {//如果输入的新密码小于6位
                    result = false;
                    showToast(getResources().getString(R.string.user_password_length_err));//显示新密码长度错误
                }
                // The current-password field is not checked here. It is sent as typed after
                // trimming, even when empty.
                if (result) {//如果验证通过
                    LoadingDialog.getInstance(ChangePasswordActivity.this).show();//加载提示
                    JsonObject params = new JsonObject();//修改密码请求参数
                    // Both values are sent trimmed, so leading or trailing spaces never reach the
                    // server.
                    params.addProperty("password", binding.editCurrentPassword.getText().toString().trim());
                    params.addProperty("newPassword", binding.editNewPassword.getText().toString().trim());
                    // The response goes to ChangeStateObserver with the view model. This screen
                    // reacts only through the observers registered below.
                    AndroidObservable.create(viewModel.userApi.updatePassword(params))
                            .subscribe(new ChangeStateObserver(viewModel));//提交修改密码
                }
            }

            @Override
            public void onLeftClick(TitleBar titleBar) {//标题返回点击
                finish();//销毁修改密码页面
            }
        });

        viewModel.textData.observe(this, new ChangePasswordMessageObserver(this));//修改密码信息观察者
        viewModel.flagData.observe(this, new ChangePasswordDoneObserver(this));//修改密码完成观察者
        viewModel.numberData.observe(this, new ChangePasswordErrorObserver(this));//修改密码失败观察者
    }

    /**
     * No views are registered with setClickableViews, so there is nothing to handle here.
     */
    @Override
    public void onClick(View v) {

    }
}
