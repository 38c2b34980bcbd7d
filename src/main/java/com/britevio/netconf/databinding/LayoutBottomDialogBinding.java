/*
 * Inflates the layout_bottom_dialog layout as a detached view and requires a ListView bottomMenu
 * and a TextView cancelTextView beneath its LinearLayout root. It returns a ViewBinding over that
 * root, or throws a NullPointerException that names the first missing child.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * A view binding class for the R.layout.layout_bottom_dialog layout XML file.
 */
public final class LayoutBottomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutBottomDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull ListView bottomMenu, @NonNull TextView cancelTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_bottom_dialog, null, false);
    int id;
    missingId: {
      // The cast runs before id is set, but every break comes after an id assignment, so id is
      // always defined when the throw is reached. A root that is not a LinearLayout fails here
      // with ClassCastException.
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

      // root and the cast rootView are the same object.
      return new LayoutBottomDialogBinding((LinearLayout) rootView, root, bottomMenu,
          cancelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
