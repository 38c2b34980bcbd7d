/*
 * Inflates item_alert and checks that four TextViews exist inside its LinearLayout root. inflate
 * resolves them by id one after another and jumps to the throw at the first null. When all are
 * present it builds the binding around the root, which getRoot returns.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemAlertBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemAlertBinding(LinearLayout rootView, TextView codeTextView,
      TextView dateTextView, TextView explanationTextView,
      TextView inverterTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemAlertBinding inflate(LayoutInflater inflater) {
    // The tree is inflated detached, so the caller decides where it is attached.
    View rootView = inflater.inflate(R.layout.item_alert, null, false);
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing, because only the
      // first failure is seen.
      id = R.id.codeTextView;
      TextView codeTextView = rootView.findViewById(id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.explanationTextView;
      TextView explanationTextView = rootView.findViewById(id);
      if (explanationTextView == null) {
        break missingId;
      }

      id = R.id.inverterTextView;
      TextView inverterTextView = rootView.findViewById(id);
      if (inverterTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemAlertBinding((LinearLayout) rootView, codeTextView, dateTextView,
          explanationTextView, inverterTextView);
    }
    // If dateTextView is missing, id stays R.id.dateTextView, the message reads "Missing required
    // view with ID: " followed by that resource's full name, and the last two lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
