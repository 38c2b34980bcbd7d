/*
 * Inflates the activity_scanning layout, confirms that a back button, a TextView and a
 * ProgressView are present, and wraps the root LinearLayout; only the root is kept.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.config.view.ProgressView;
import com.britevio.iaq.R;

public final class ActivityScanningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityScanningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backImageButton, @NonNull TextView bdm_600_mic,
      @NonNull ProgressView progressView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root comes back detached.
    View rootView = inflater.inflate(R.layout.activity_scanning, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backImageButton;
      ImageButton backImageButton = rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.bdm_600_mic;
      TextView bdm_600_mic = rootView.findViewById(id);
      if (bdm_600_mic == null) {
        break missingId;
      }

      id = R.id.progressView;
      // ProgressView comes from the config view package; the lookup fails with ClassCastException
      // if another class holds this id.
      ProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast assumes a LinearLayout root.
      return new ActivityScanningBinding((LinearLayout) rootView, backImageButton, bdm_600_mic,
          progressView);
    }
    // For example, a layout lacking bdm_600_mic reports that name, and progressView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
