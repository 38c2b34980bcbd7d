/*
 * Inflates item_layout_popupwindow, whose root must be a LinearLayout, and requires one TextView
 * inside it. inflate builds the binding when that view is found and otherwise throws naming its
 * id; getRoot returns the root.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemLayoutPopupwindowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemLayoutPopupwindowBinding(LinearLayout rootView, LinearLayout rootLayout,
      TextView snItemTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemLayoutPopupwindowBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_layout_popupwindow, null, false);
    // The cast runs before the lookup, so a root of another type fails here with
    // ClassCastException; rootLayout and rootView are the same object.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.snItemTextView;
      TextView snItemTextView = rootView.findViewById(id);
      if (snItemTextView == null) {
        break missingId;
      }

      return new ItemLayoutPopupwindowBinding((LinearLayout) rootView, rootLayout,
          snItemTextView);
    }
    // Only one lookup exists, so the message can only name snItemTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
