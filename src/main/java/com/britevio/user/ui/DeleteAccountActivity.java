/*
 * Deletes the signed-in user's account after the user types their password. Tapping the delete
 * button checks that the trimmed password is not empty, shows a loading dialog and posts the
 * password to the log-off API through MessageViewModel. Three observers on the view model's text,
 * message and flag fields handle the replies. The title bar's back button closes the screen.
 */
package com.britevio.user.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.britevio.iaq.R;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.user.databinding.ActivityDeleteAccountBinding;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.user.account.MessageObserver;
import app.user.account.MessageViewModel;
import app.user.listeners.DeleteAccountConfirmObserver;
import app.user.listeners.DeleteAccountDoneObserver;
import app.user.listeners.DeleteAccountMessageObserver;
import app.dialog2.LoadingDialog;
import app.core.widget.title.TitleBarListener;

/**
 * 删除个人用户
 */
@Route(path = "/user/DeleteAccountActivity")
public class DeleteAccountActivity extends BaseActivity<ActivityDeleteAccountBinding> {

    public MessageViewModel viewModel;//消息模型

    @Override
    public void onBindingReady() {
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);//获取消息模型
        // Only the delete button is routed to onClick. Other views in the layout do not reach it.
        setClickableViews(binding.deleteAccount);//设置点击View

        viewModel.textData.observe(this, new DeleteAccountMessageObserver(this));//删除账户信息观察者
        // The message field has its own confirm observer, separate from the text-message observer
        // above.
        viewModel.message.observe(this, new DeleteAccountConfirmObserver(this));//删除账户确认观察者
        viewModel.flagData.observe(this, new DeleteAccountDoneObserver(this));//删除账户完成观察者
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {//标题栏设置监听者
            @Override
            public void onLeftClick(TitleBar titleBar) {//标题栏返回点击
                finish();//销毁当前删除账户页面
            }

            @Override
            public void onRightClick(TitleBar titleBar) {//标题栏右侧点击
                // Defers to the interface's default right-click behaviour, so this screen adds
                // nothing of its own.
                TitleBarListener.super.onRightClick(titleBar);//使用默认的右侧点击处理
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.deleteAccount){// 如果执行删除账户
            // A password of only spaces trims to empty and is rejected like an empty one.
            if (binding.passwordEditText.getText().toString().trim().isEmpty()){//如果输入的密码为空
                showToast(getResources().getString(R.string.user_password_register_empty));//提示请输入密码
                return;
            }
            LoadingDialog.getInstance(this).show();//显示加载提示
            JsonObject params = new JsonObject();//注销账户请求参数
            params.addProperty("password", binding.passwordEditText.getText().toString().trim());
            // The server reply goes to MessageObserver with the view model, and the observers
            // registered in onBindingReady handle it.
            AndroidObservable.create(viewModel.userApi.logOff(params)).subscribe(new MessageObserver(viewModel));//注销账户
        }
    }
}
