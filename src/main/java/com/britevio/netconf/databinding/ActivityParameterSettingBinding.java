/*
 * Holds the views of the parameter setting screen: a LinearLayout root, an edit image, a
 * RecyclerView, serial and title text views, a save button and a title bar. Inflate finds the six
 * child views by ID in a fixed order and passes them to the constructor in that same order. If a
 * view is missing, the method throws a NullPointerException instead of returning a binding, so
 * every public field of a returned binding is non-null.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityParameterSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final RecyclerView settingRecycler;

  @NonNull
  public final TextView snText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * snText and titleText are both TextView and are passed next to each other, so swapping their
   * order here or in inflate would bind them the wrong way round without any type error.
   */
  public ActivityParameterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editImage, @NonNull RecyclerView settingRecycler,
      @NonNull TextView snText, @NonNull TextView titleText, @NonNull Button saveButton,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editImage = editImage;
    this.settingRecycler = settingRecycler;
    this.snText = snText;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.titleBar = titleBar;
  }

  // Returns the root view of the inflated layout.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParameterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached; the caller must attach getRoot() itself.
    View rootView = inflater.inflate(R.layout.activity_parameter_setting, null, false);
    int id;
    missingId: {
      id = R.id.editImageView;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      // The parameterSetting-prefixed IDs are bound to shorter field names such as
      // settingRecycler, snText and titleText.
      id = R.id.parameterSettingRecyclerView;
      RecyclerView settingRecycler = rootView.findViewById(id);
      if (settingRecycler == null) {
        break missingId;
      }

      id = R.id.parameterSettingSnTextView;
      TextView snText = rootView.findViewById(id);
      if (snText == null) {
        break missingId;
      }

      id = R.id.parameterSettingTitleTextView;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed, and then the root is cast to LinearLayout.
      return new ActivityParameterSettingBinding((LinearLayout) rootView, editImage, settingRecycler,
          snText, titleText, saveButton, titleBar);
    }
    // Reached through a break, with id naming the first view that was not found, for example
    // parameterSettingSnTextView if only the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
