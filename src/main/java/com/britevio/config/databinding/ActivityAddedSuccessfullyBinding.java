/*
 * Inflates the activity_added_successfully layout, confirms that four named child views exist, and
 * wraps the root LinearLayout for the caller. The constructor accepts the children but keeps only
 * the root.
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

public final class ActivityAddedSuccessfullyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityAddedSuccessfullyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backImageButton, @NonNull Button configurationButton,
      @NonNull Button domeButton, @NonNull TextView yourMicro) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the detached root of the
    // layout and is not yet in any hierarchy.
    View rootView = inflater.inflate(R.layout.activity_added_successfully, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backImageButton;
      ImageButton backImageButton = rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.configurationButton;
      Button configurationButton = rootView.findViewById(id);
      if (configurationButton == null) {
        break missingId;
      }

      id = R.id.domeButton;
      Button domeButton = rootView.findViewById(id);
      if (domeButton == null) {
        break missingId;
      }

      id = R.id.yourMicro;
      TextView yourMicro = rootView.findViewById(id);
      if (yourMicro == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityAddedSuccessfullyBinding((LinearLayout) rootView, backImageButton,
          configurationButton, domeButton, yourMicro);
    }
    // id still holds the failed lookup. If backImageButton and configurationButton are found but
    // domeButton is not, the message names domeButton and yourMicro is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
