/*
 * Builds the view binding for the fragment_chart_total layout. inflate inflates it without a
 * parent, then looks up five ids in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. When all are found, it constructs the binding around the root
 * LinearLayout, exposing the progress bar, the no-data text and the WebView as fields.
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

public final class FragmentChartTotalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar chartProgressBar;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final WebView webView;

  public FragmentChartTotalBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar chartProgressBar, @NonNull TextView noDataTextView,
      @NonNull TextView selectDate, @NonNull WebView webView,
      @NonNull FrameLayout webViewFrameLayout) {
    this.rootView = rootView;
    this.chartProgressBar = chartProgressBar;
    this.noDataTextView = noDataTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, so the caller adds the returned root to its container, for example by
    // returning it from a fragment's view creation.
    View rootView = inflater.inflate(R.layout.fragment_chart_total, null, false);
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before searching. If noDataTextView is missing, only
    // chartProgressBar has been checked, id is R.id.noDataTextView, and the remaining three
    // lookups do not run.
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
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewFrameLayout;
      FrameLayout webViewFrameLayout = rootView.findViewById(id);
      if (webViewFrameLayout == null) {
        break missingId;
      }

      // A root element other than LinearLayout makes this cast throw ClassCastException instead of
      // returning a binding.
      return new FragmentChartTotalBinding((LinearLayout) rootView, chartProgressBar, noDataTextView,
          selectDate, webView, webViewFrameLayout);
    }
    // The resource name of the failing id, in package:type/entry form, is appended so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
