/*
 * Inflates layout_toast, checks for its single toastTextView, and returns a binding whose
 * getRoot() is the layout's LinearLayout root.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_toast, null, false);
    int id = R.id.toastTextView;
    TextView toastTextView = (TextView) root.findViewById(R.id.toastTextView);
    // A missing toastTextView stops inflation with an exception naming that view, rather than
    // returning a binding without it.
    if (toastTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    // The root is cast to LinearLayout, so a layout with a different root type fails here.
    return new LayoutToastBinding((LinearLayout) root, toastTextView);
  }

  public LayoutToastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
