/*
 * Inflates the fragment_dialog_self_test layout under a LinearLayout root and requires a TextView,
 * an ImageView, two buttons and a RecyclerView to be present under fixed IDs. inflate checks these
 * in sequence, returns a binding holding the root once every view is found, and throws a
 * NullPointerException naming the first absent ID otherwise.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class FragmentDialogSelfTestBinding implements ViewBinding {
  public final LinearLayout rootView;

  public static FragmentDialogSelfTestBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.fragment_dialog_self_test, null, false);
    int id;
    // Lookups run in the order dialogReminderTextView, searchCancelImageView, searchOk,
    // searchRetry, testRecyclerView. A null result at any step breaks out here with id on that
    // view, so later IDs are not checked.
    missingId: {
      id = R.id.dialogReminderTextView;
      TextView dialogReminderTextView = view.findViewById(id);
      if (dialogReminderTextView == null) {
        break missingId;
      }

      id = R.id.searchCancelImageView;
      ImageView searchCancelImageView = view.findViewById(id);
      if (searchCancelImageView == null) {
        break missingId;
      }

      id = R.id.searchOk;
      Button searchOk = view.findViewById(id);
      if (searchOk == null) {
        break missingId;
      }

      id = R.id.searchRetry;
      Button searchRetry = view.findViewById(id);
      if (searchRetry == null) {
        break missingId;
      }

      id = R.id.testRecyclerView;
      RecyclerView testRecyclerView = view.findViewById(id);
      if (testRecyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new FragmentDialogSelfTestBinding((LinearLayout) view, dialogReminderTextView,
          searchCancelImageView, searchOk, searchRetry, testRecyclerView);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentDialogSelfTestBinding(LinearLayout rootView,
      TextView dialogReminderTextView, ImageView searchCancelImageView,
      Button searchOk, Button searchRetry,
      RecyclerView testRecyclerView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
