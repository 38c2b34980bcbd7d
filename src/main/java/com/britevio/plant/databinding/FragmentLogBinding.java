/*
 * Inflates the log screen layout, checks that its single recycler list exists, and returns a
 * binding around the LinearLayout root; if the list is absent, its resource name is reported in a
 * NullPointerException.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * 日志
 */

public final class FragmentLogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView logRecyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached for the caller to attach.
    View rootView = inflater.inflate(R.layout.fragment_log, null, false);
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.logRecyclerView;
      RecyclerView logRecyclerView = rootView.findViewById(id);
      if (logRecyclerView == null) {
        break missingId;
      }

      return new FragmentLogBinding((LinearLayout) rootView, logRecyclerView);
    }
    // There is only one lookup, so id can only be logRecyclerView's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
