/*
 * Inflates the activity_select_bdm_800 layout, looks up eight required views one after another,
 * and on success returns a binding around the LinearLayout root. The lookups share one labelled
 * block. Each null result jumps past the constructor call to code that turns the last searched ID
 * into a resource name and throws NullPointerException with it, so no half-built binding is
 * returned.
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

public final class ActivitySelectBdm800Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivitySelectBdm800Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backImageButton, @NonNull TextView britevioC,
      @NonNull Button nextButton, @NonNull TextView passwordTextView,
      @NonNull TextView ssidTextView, @NonNull TextView userGuideStep1,
      @NonNull TextView userGuideStep2, @NonNull TextView userGuideStep5) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBdm800Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned tree stays detached until the caller adds it to a
    // window or container.
    View rootView = inflater.inflate(R.layout.activity_select_bdm_800, null, false);
    int id;
    missingId: {
      id = R.id.backImageButton;
      ImageButton backImageButton = (ImageButton) rootView.findViewById(id);
      if (backImageButton == null) {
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
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicate ID elsewhere in the tree can shadow the intended view.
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

      id = R.id.userGuideStep5;
      TextView userGuideStep5 = (TextView) rootView.findViewById(id);
      if (userGuideStep5 == null) {
        break missingId;
      }

      return new ActivitySelectBdm800Binding((LinearLayout) rootView, backImageButton, britevioC,
          nextButton, passwordTextView, ssidTextView, userGuideStep1, userGuideStep2,
          userGuideStep5);
    }
    // For example, if userGuideStep5 is absent, id still holds R.id.userGuideStep5 and the message
    // ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
