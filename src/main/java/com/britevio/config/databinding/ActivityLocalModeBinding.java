/*
 * Inflates the activity_local_mode layout and checks that seven children exist before wrapping the
 * root LinearLayout: two LinearLayouts, four TextViews and an ImageButton. The children are passed
 * to the constructor and then dropped, so the binding holds the root alone.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivityLocalModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityLocalModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout apLinearLayout, @NonNull TextView apTextView,
      @NonNull LinearLayout atLinearLayout, @NonNull TextView atTextView,
      @NonNull ImageButton backImageButton, @NonNull TextView distributionNetworkTextView,
      @NonNull TextView select_wifi) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached from any parent; the caller attaches the returned root.
    View rootView = inflater.inflate(R.layout.activity_local_mode, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.apLinearLayout;
      // The first lookup here is a LinearLayout, not the back button. Because the order follows
      // the constructor's parameters, a missing apLinearLayout is reported before any other
      // missing view.
      LinearLayout apLinearLayout = rootView.findViewById(id);
      if (apLinearLayout == null) {
        break missingId;
      }

      id = R.id.apTextView;
      TextView apTextView = rootView.findViewById(id);
      if (apTextView == null) {
        break missingId;
      }

      id = R.id.atLinearLayout;
      LinearLayout atLinearLayout = rootView.findViewById(id);
      if (atLinearLayout == null) {
        break missingId;
      }

      id = R.id.atTextView;
      TextView atTextView = rootView.findViewById(id);
      if (atTextView == null) {
        break missingId;
      }

      id = R.id.backImageButton;
      // backImageButton comes fifth in this layout, so a missing back button is reported only if
      // all four ap and at views are present.
      ImageButton backImageButton = rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.distributionNetworkTextView;
      TextView distributionNetworkTextView = rootView.findViewById(id);
      if (distributionNetworkTextView == null) {
        break missingId;
      }

      id = R.id.select_wifi;
      TextView select_wifi = rootView.findViewById(id);
      if (select_wifi == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityLocalModeBinding((LinearLayout) rootView, apLinearLayout, apTextView,
          atLinearLayout, atTextView, backImageButton, distributionNetworkTextView, select_wifi);
    }
    // Builds the message from the name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
