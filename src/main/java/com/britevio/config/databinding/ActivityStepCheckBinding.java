/*
 * Inflates the activity_step_check layout, confirms six required views, including two nested
 * LinearLayouts, and returns a binding that keeps the LinearLayout root. The first missing view,
 * in lookup order, stops inflation with a NullPointerException naming its resource.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivityStepCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityStepCheckBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout again,
      @NonNull ImageView checkNetWork, @NonNull TextView retry, @NonNull Button stepCheckNextButton,
      @NonNull LinearLayout success, @NonNull TextView warningInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStepCheckBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_step_check, null, false);
    int id;
    missingId: {
      // Child containers are looked up like any other view; being a LinearLayout here does not
      // make again or success the binding root.
      id = R.id.again;
      LinearLayout again = (LinearLayout) rootView.findViewById(id);
      if (again == null) {
        break missingId;
      }

      id = R.id.checkNetWork;
      ImageView checkNetWork = (ImageView) rootView.findViewById(id);
      if (checkNetWork == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = (TextView) rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.stepCheckNextButton;
      Button stepCheckNextButton = (Button) rootView.findViewById(id);
      if (stepCheckNextButton == null) {
        break missingId;
      }

      id = R.id.success;
      LinearLayout success = (LinearLayout) rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      id = R.id.warningInfo;
      TextView warningInfo = (TextView) rootView.findViewById(id);
      if (warningInfo == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityStepCheckBinding((LinearLayout) rootView, again, checkNetWork, retry,
          stepCheckNextButton, success, warningInfo);
    }
    // id holds the last ID tried, which is the missing one, for example R.id.warningInfo if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
