/*
 * Inflates the activity_alter_voltage layout and checks, in constructor-parameter order, that six
 * child views are present before wrapping the LinearLayout root. The binding exposes nothing but
 * that root through getRoot.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ActivityAlterVoltageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes every checked view but stores only rootView, so callers reach the children through
   * getRoot().
   */
  public ActivityAlterVoltageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backImageButton, @NonNull Button domeButton,
      @NonNull TextView downButton, @NonNull ImageView image2, @NonNull ImageView imageView,
      @NonNull TextView upButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlterVoltageBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_alter_voltage, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backImageButton;
      ImageButton backImageButton = rootView.findViewById(id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.domeButton;
      Button domeButton = rootView.findViewById(id);
      if (domeButton == null) {
        break missingId;
      }

      id = R.id.downButton;
      // downButton and upButton are required only as TextView, so a Button at these ids also
      // passes, since Button extends TextView.
      TextView downButton = rootView.findViewById(id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.upButton;
      TextView upButton = rootView.findViewById(id);
      if (upButton == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout.
      return new ActivityAlterVoltageBinding((LinearLayout) rootView, backImageButton, domeButton,
          downButton, image2, imageView, upButton);
    }
    // Reports the id of the first failing check. For example, if the back and dome buttons exist
    // but downButton does not, downButton is named and the later ids such as upButton go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
