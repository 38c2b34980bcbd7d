package com.britevio.user.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.user.databinding.ActivityPrivacyPolicyBinding;

import app.core.base.BaseActivity;

/**
 * 隐私政策
 */
@Route(path = "/user/PrivacyPolicyActivity")
public class PrivacyPolicyActivity extends BaseActivity<ActivityPrivacyPolicyBinding> {

    @Override
    public void onBindingReady() {
        bind.webView.getSettings().setAllowFileAccess(true);//设置webView的文件访问状态
        bind.webView.getSettings().setJavaScriptEnabled(true);//设置JavaScript有效
        bind.webView.loadUrl("https://vendor.example/privacy-policy/");//加载远程Url数据
        bind.webView.setWebViewClient(new WebViewClient(){//设置webView客户端

            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//将Url加载到当前控件中
                view.loadUrl(url);//加载当前新Url
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
