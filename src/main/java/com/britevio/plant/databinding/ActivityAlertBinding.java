/*
 * Inflates the activity_alert layout, checks that its recycler view and title bar exist, and wraps
 * them with the LinearLayout root in a binding; a missing one makes inflate throw instead of
 * returning.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView alertRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  public ActivityAlertBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alertRecyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.alertRecyclerView = alertRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_alert, null, false);
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // alertRecyclerView is checked before titleBar, so if both are missing the message names
    // alertRecyclerView.
    missingId: {
      id = R.id.alertRecyclerView;
      // Assigning to a typed local makes a view with this ID but a class other than RecyclerView
      // fail with ClassCastException, not null.
      RecyclerView alertRecyclerView = rootView.findViewById(id);
      if (alertRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAlertBinding((LinearLayout) rootView, alertRecyclerView, titleBar);
    }
    // id here is the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
