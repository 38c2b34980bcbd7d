/*
 * View binding for the privacy-policy screen, whose layout consists of a single WebView. inflate
 * loads activity_privacy_policy and exposes that WebView both as rootView and as webView; there
 * are no child lookups.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  public final WebView rootView;

  public final WebView webView;

  public ActivityPrivacyPolicyBinding(WebView rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_privacy_policy, null, false);
    // A null result from inflate fails at once with the message "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // webView is the root itself, not a child found by id, so the two fields always hold the same
    // object.
    WebView webView = (WebView) rootView;

    return new ActivityPrivacyPolicyBinding((WebView) rootView, webView);
  }
}
