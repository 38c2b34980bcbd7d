/*
 * Shows the privacy policy page in a WebView with JavaScript and file access turned on. A
 * WebViewClient keeps links clicked in the page inside this same view instead of handing them to
 * another app. onClick has no work because no views are registered as clickable.
 */
package com.britevio.user.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.user.databinding.ActivityPrivacyPolicyBinding;

import app.base.BaseActivity;

/**
 * 隐私政策
 */
@Route(path = "/user/PrivacyPolicyActivity")
public class PrivacyPolicyActivity extends BaseActivity<ActivityPrivacyPolicyBinding> {

    @Override
    public void onBindingReady() {
        // Both settings apply to every page this WebView loads, including pages reached through
        // links.
        binding.webView.getSettings().setAllowFileAccess(true);//设置webView的文件访问状态
        binding.webView.getSettings().setJavaScriptEnabled(true);//设置JavaScript有效
        binding.webView.loadUrl("https://vendor.example/privacy-policy/");//加载远程Url数据
        binding.webView.setWebViewClient(new WebViewClient(){//设置webView客户端

            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//将Url加载到当前控件中
                // Loads the clicked link in this view. The return value comes from the default
                // WebViewClient implementation.
                view.loadUrl(url);//加载当前新Url
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
