/*
 * Inflates the bottom_dialog layout, checks for its ListView and cancel TextView, and returns a
 * binding whose root is the inflated LinearLayout.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class BottomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public BottomDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull ListView bottomMenu, @NonNull TextView cancelTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottom_dialog, null, false);
    int id;
    missingId: {
      // root is the inflated view itself cast to LinearLayout, not a lookup. It cannot fail the
      // missing-view check, and id is not set for it.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.bottomMenu;
      ListView bottomMenu = (ListView) rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = (TextView) rootView.findViewById(id);
      if (cancelTextView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as root.
      return new BottomDialogBinding((LinearLayout) rootView, root, bottomMenu, cancelTextView);
    }
    // id here is R.id.bottomMenu or R.id.cancelTextView, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
