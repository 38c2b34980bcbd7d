/*
 * Builds the view binding for the fragment_chart_day layout, which holds a progress bar, a no-data
 * text, a date selector text and a WebView inside a FrameLayout. inflate looks up five ids in
 * order and fails fast on the first missing one. If all are present, it builds the binding around
 * the root LinearLayout, and getRoot returns that root.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentChartDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar chartProgressBar;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final WebView webView;

  public FragmentChartDayBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar chartProgressBar, @NonNull TextView noDataTextView,
      @NonNull TextView selectDate, @NonNull WebView webView,
      @NonNull FrameLayout webViewFrameLayout) {
    this.rootView = rootView;
    this.chartProgressBar = chartProgressBar;
    this.noDataTextView = noDataTextView;
    this.selectDate = selectDate;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartDayBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, with a null parent and attachToRoot false. The caller is
    // responsible for attaching the returned root.
    View rootView = inflater.inflate(R.layout.fragment_chart_day, null, false);
    // Breaks out with the id of the first view that is missing.
    int id;
    // All five lookups must succeed for a binding to be returned. If webView is absent, the
    // earlier three pass, id stays at R.id.webView, and webViewFrameLayout is skipped.
    missingId: {
      id = R.id.chartProgressBar;
      ProgressBar chartProgressBar = rootView.findViewById(id);
      if (chartProgressBar == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = rootView.findViewById(id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.selectDate;
      TextView selectDate = rootView.findViewById(id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic findViewById casts to WebView at this assignment, so a differently typed view
      // under this id throws ClassCastException here.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewFrameLayout;
      FrameLayout webViewFrameLayout = rootView.findViewById(id);
      if (webViewFrameLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new FragmentChartDayBinding((LinearLayout) rootView, chartProgressBar, noDataTextView,
          selectDate, webView, webViewFrameLayout);
    }
    // Only the id of the first failed lookup reaches this point, and getResourceName turns it into
    // a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
