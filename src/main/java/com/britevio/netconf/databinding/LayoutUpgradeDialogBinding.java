/*
 * Inflates the layout_upgrade_dialog layout without a parent and confirms that its six required
 * children exist: three TextViews, two Buttons and a LinearLayout. The checks run from
 * currentVersionTextView to targetVersionTextView, and the first id whose view is missing stops
 * them and makes inflate throw a NullPointerException with that resource name. Once all six are
 * found, it returns a binding over the FrameLayout root, which getRoot hands to the caller.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * A view binding class for the R.layout.layout_upgrade_dialog layout XML file.
 */
public final class LayoutUpgradeDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutUpgradeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currentVersionTextView, @NonNull Button dialogCancel,
      @NonNull Button dialogEnsure, @NonNull LinearLayout llButton, @NonNull TextView snTextView,
      @NonNull TextView targetVersionTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_upgrade_dialog, null, false);
    int id;
    missingId: {
      id = R.id.currentVersionTextView;
      TextView currentVersionTextView = (TextView) rootView.findViewById(id);
      if (currentVersionTextView == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      Button dialogCancel = (Button) rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogEnsure;
      Button dialogEnsure = (Button) rootView.findViewById(id);
      if (dialogEnsure == null) {
        break missingId;
      }

      // The id in the layout is ll_button, which the binding takes under the parameter name
      // llButton.
      id = R.id.ll_button;
      LinearLayout llButton = (LinearLayout) rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.snTextView;
      TextView snTextView = (TextView) rootView.findViewById(id);
      if (snTextView == null) {
        break missingId;
      }

      id = R.id.targetVersionTextView;
      TextView targetVersionTextView = (TextView) rootView.findViewById(id);
      if (targetVersionTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout or a
      // subclass of it.
      return new LayoutUpgradeDialogBinding((FrameLayout) rootView, currentVersionTextView,
          dialogCancel, dialogEnsure, llButton, snTextView, targetVersionTextView);
    }
    // id still holds the failed lookup; getResourceName returns text of the form
    // package:type/entry, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
