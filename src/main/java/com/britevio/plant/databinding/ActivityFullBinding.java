/*
 * Binds the activity_full layout, whose root element is itself the WebView, so inflate needs no
 * child lookups.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

import java.util.Objects;

public final class ActivityFullBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView webView;

  public ActivityFullBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_full, null, false);
    // Throws NullPointerException with the message rootView if inflation produced no view.
    Objects.requireNonNull(rootView, "rootView");
    // The cast fails with ClassCastException unless the layout's root is a WebView.
    WebView webView = (WebView) rootView;

    // Both fields get the same object, since the root and the web view are one view.
    return new ActivityFullBinding(webView, webView);
  }
}
