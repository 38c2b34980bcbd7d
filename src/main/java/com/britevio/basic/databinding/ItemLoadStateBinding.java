/*
 * Inflates the item_load_state layout without a parent and checks, in a fixed order, for four
 * children: errorMsg, noData, progressBar and retryButton. If any is absent it throws, naming that
 * view. On success it wraps the root, which must be a LinearLayout, and getRoot returns it.
 */
package com.britevio.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemLoadStateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemLoadStateBinding(LinearLayout rootView, TextView errorMsg,
      LinearLayout noData, LinearLayout progressBar,
      TextView retryButton) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemLoadStateBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_load_state, null, false);
    int id;
    // Before each lookup, id is set to the view being checked. A break therefore leaves id holding
    // the first missing view, and later views are not examined.
    missingId: {
      id = R.id.errorMsg;
      TextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast depends on the layout's root being a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ItemLoadStateBinding((LinearLayout) rootView, errorMsg, noData, progressBar,
          retryButton);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
