/*
 * View binding for fragment_dialog_layout. inflate creates the tree without a parent, looks up
 * five TextViews in order, and then either returns a binding around the LinearLayout root or
 * throws with the name of the first view it could not find.
 */
package com.britevio.fragmentDialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentDialogLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public FragmentDialogLayoutBinding(LinearLayout rootView,
      TextView powerTextView, TextView snTextView,
      TextView statusesTextView, TextView todayTextView,
      TextView totalTextView) {
    // Only the root is stored; getRoot returns it.
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentDialogLayoutBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_dialog_layout, null, false);
    // Any missing view breaks out with its id for the error message.
    int id;
    // The lookups stop at the first miss, so views after it are never searched, and this order
    // decides which id the error names.
    missingId: {
      id = R.id.powerTextView;
      TextView powerTextView = rootView.findViewById(id);
      if (powerTextView == null) {
        break missingId;
      }

      id = R.id.snTextView;
      TextView snTextView = rootView.findViewById(id);
      if (snTextView == null) {
        break missingId;
      }

      id = R.id.statusesTextView;
      TextView statusesTextView = rootView.findViewById(id);
      if (statusesTextView == null) {
        break missingId;
      }

      id = R.id.todayTextView;
      TextView todayTextView = rootView.findViewById(id);
      if (todayTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = rootView.findViewById(id);
      if (totalTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentDialogLayoutBinding((LinearLayout) rootView, powerTextView, snTextView,
          statusesTextView, todayTextView, totalTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers are not forced to handle a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
