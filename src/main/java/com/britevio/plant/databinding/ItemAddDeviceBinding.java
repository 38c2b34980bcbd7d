/*
 * Inflates item_add_device and requires four views inside its LinearLayout root: two ImageButtons,
 * an EditText and a TextView. inflate finds them by id in that order and breaks out to a named
 * NullPointerException at the first absent one. Otherwise it constructs the binding, which holds
 * the root as its field and returns it from getRoot.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemAddDeviceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemAddDeviceBinding(LinearLayout rootView,
      ImageButton canningImageButton, ImageButton closeImageButton,
      EditText snEditText, TextView snTextView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemAddDeviceBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false yields a detached tree that the caller must add to a
    // container itself.
    View rootView = inflater.inflate(R.layout.item_add_device, null, false);
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.canningImageButton;
      ImageButton canningImageButton = rootView.findViewById(id);
      if (canningImageButton == null) {
        break missingId;
      }

      id = R.id.closeImageButton;
      ImageButton closeImageButton = rootView.findViewById(id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.snEditText;
      EditText snEditText = rootView.findViewById(id);
      if (snEditText == null) {
        break missingId;
      }

      id = R.id.snTextView;
      TextView snTextView = rootView.findViewById(id);
      if (snTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new ItemAddDeviceBinding((LinearLayout) rootView, canningImageButton,
          closeImageButton, snEditText, snTextView);
    }
    // id holds the failing lookup. With canningImageButton present but closeImageButton absent,
    // the message names closeImageButton and the last two views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
