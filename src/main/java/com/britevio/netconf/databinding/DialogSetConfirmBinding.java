/*
 * Inflates the dialog_set_confirm layout and requires two buttons, a RecyclerView and a
 * LinearLayout to be present under fixed IDs before returning a binding around its FrameLayout
 * root. Lookups stop at the first absent ID, and that ID is reported in the thrown exception.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogSetConfirmBinding implements ViewBinding {
  public final FrameLayout rootView;

  public static DialogSetConfirmBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.dialog_set_confirm, null, false);
    int id;
    // Checks go dialogCancel, dialogConfirmRecyclerView, dialogEnsure, ll_button. If both
    // dialogEnsure and ll_button were absent, only dialogEnsure would be named.
    missingId: {
      id = R.id.dialogCancel;
      Button dialogCancel = view.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogConfirmRecyclerView;
      RecyclerView dialogConfirmRecyclerView = view.findViewById(id);
      if (dialogConfirmRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogEnsure;
      Button dialogEnsure = view.findViewById(id);
      if (dialogEnsure == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = view.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout. A different root type fails
      // here with a ClassCastException instead of the missing-ID error.
      return new DialogSetConfirmBinding((FrameLayout) view, dialogCancel,
          dialogConfirmRecyclerView, dialogEnsure, llButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public DialogSetConfirmBinding(FrameLayout rootView, Button dialogCancel,
      RecyclerView dialogConfirmRecyclerView, Button dialogEnsure,
      LinearLayout llButton) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
