/*
 * Inflates the layout_succeeds_toast layout without a parent and requires a toastTextView child
 * before wrapping the root. The root is the only view reference kept, and getRoot returns it.
 */
package com.britevio.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class LayoutSucceedsToastBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutSucceedsToastBinding(LinearLayout rootView,
      TextView toastTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutSucceedsToastBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_succeeds_toast, null, false);
    int id;
    // Breaking out of this block skips the normal return and falls through to the exception, with
    // id still naming toastTextView.
    missingId: {
      id = R.id.toastTextView;
      TextView toastTextView = rootView.findViewById(id);
      if (toastTextView == null) {
        break missingId;
      }

      return new LayoutSucceedsToastBinding((LinearLayout) rootView, toastTextView);
    }
    // The resource name comes from the inflated view's Resources, so the message reads as a name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
