/*
 * Binds a connection-check layout with a RecyclerView, two buttons and a TitleBar under a
 * LinearLayout root. inflate creates it detached and finds the four ids in alphabetical order. It
 * builds the binding only when none is missing and throws NullPointerException with the name of
 * the first absent one. The constructor stores the root, the list and both buttons.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityContinuityCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView checkWifiRecyclerView;

  @NonNull
  public final Button connectionDoneButton;

  @NonNull
  public final Button testButton;

  /**
   * Views arrive already verified by inflate. The constructor only assigns them and does no checks
   * itself.
   */
  public ActivityContinuityCheckBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView checkWifiRecyclerView, @NonNull Button connectionDoneButton,
      @NonNull Button testButton, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.checkWifiRecyclerView = checkWifiRecyclerView;
    this.connectionDoneButton = connectionDoneButton;
    this.testButton = testButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the caller must attach getRoot() itself.
    View rootView = inflater.inflate(R.layout.activity_continuity_check, null, false);
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Each assignment to id precedes its lookup, so the break carries the failed id out of the
    // block. If checkWifiRecyclerView is absent, nothing after it is looked up.
    missingId: {
      id = R.id.checkWifiRecyclerView;
      RecyclerView checkWifiRecyclerView = rootView.findViewById(id);
      if (checkWifiRecyclerView == null) {
        break missingId;
      }

      id = R.id.connectionDoneButton;
      Button connectionDoneButton = rootView.findViewById(id);
      if (connectionDoneButton == null) {
        break missingId;
      }

      id = R.id.testButton;
      Button testButton = rootView.findViewById(id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // A view with this id that is not a TitleBar throws ClassCastException rather than a
      // missing-view error.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityContinuityCheckBinding((LinearLayout) rootView, checkWifiRecyclerView,
          connectionDoneButton, testButton, titleBar);
    }
    // A missing testButton, for example, yields a message ending in id/testButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
