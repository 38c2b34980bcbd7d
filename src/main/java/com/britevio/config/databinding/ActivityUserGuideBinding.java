/*
 * Inflates the activity_user_guide layout, checks eleven required views in a fixed order, and
 * returns a binding wrapping the LinearLayout root. Every lookup records its ID before searching.
 * Any null result leaves the labelled block early so the code after it can name that ID in a
 * NullPointerException, and nothing partly constructed is returned.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivityUserGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityUserGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backImageButton, @NonNull TextView bdm600Mic,
      @NonNull TextView britevioC, @NonNull Button nextButton,
      @NonNull TextView passwordTextView, @NonNull TextView ssidTextView,
      @NonNull TextView userGuideStep1, @NonNull TextView userGuideStep2,
      @NonNull TextView userGuideStep3, @NonNull TextView userGuideStep4,
      @NonNull TextView userGuideStep5) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the tree unattached, which leaves placement to
    // the caller.
    View rootView = inflater.inflate(R.layout.activity_user_guide, null, false);
    int id;
    missingId: {
      id = R.id.backImageButton;
      ImageButton backImageButton = (ImageButton) rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      // The resource entry bdm_600_mic differs from the local name bdm600Mic, and an error message
      // shows the resource form.
      id = R.id.bdm_600_mic;
      TextView bdm600Mic = (TextView) rootView.findViewById(id);
      if (bdm600Mic == null) {
        break missingId;
      }

      id = R.id.britevioC;
      TextView britevioC = (TextView) rootView.findViewById(id);
      if (britevioC == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordTextView;
      TextView passwordTextView = (TextView) rootView.findViewById(id);
      if (passwordTextView == null) {
        break missingId;
      }

      id = R.id.ssidTextView;
      TextView ssidTextView = (TextView) rootView.findViewById(id);
      if (ssidTextView == null) {
        break missingId;
      }

      id = R.id.userGuideStep1;
      TextView userGuideStep1 = (TextView) rootView.findViewById(id);
      if (userGuideStep1 == null) {
        break missingId;
      }

      id = R.id.userGuideStep2;
      TextView userGuideStep2 = (TextView) rootView.findViewById(id);
      if (userGuideStep2 == null) {
        break missingId;
      }

      // Steps 3 and 4 are required here but are not looked up by the activity_select_bdm_800
      // binding, so a layout lacking them would fail only here.
      id = R.id.userGuideStep3;
      TextView userGuideStep3 = (TextView) rootView.findViewById(id);
      if (userGuideStep3 == null) {
        break missingId;
      }

      id = R.id.userGuideStep4;
      TextView userGuideStep4 = (TextView) rootView.findViewById(id);
      if (userGuideStep4 == null) {
        break missingId;
      }

      id = R.id.userGuideStep5;
      TextView userGuideStep5 = (TextView) rootView.findViewById(id);
      if (userGuideStep5 == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups above.
      return new ActivityUserGuideBinding((LinearLayout) rootView, backImageButton, bdm600Mic,
          britevioC, nextButton, passwordTextView, ssidTextView, userGuideStep1, userGuideStep2,
          userGuideStep3, userGuideStep4, userGuideStep5);
    }
    // If several steps are missing, say userGuideStep2 through userGuideStep4, only userGuideStep2
    // is named, because the block stops at the first null and never reaches the later lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
