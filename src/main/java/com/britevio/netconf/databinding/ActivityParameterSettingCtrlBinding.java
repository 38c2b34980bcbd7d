/*
 * Holds the views of the control variant of the parameter setting screen, which is the plain
 * parameter setting layout plus a switch row. It uses the same IDs for the edit image,
 * RecyclerView, serial text, title text, save button and title bar, and adds switch1,
 * switchLinearLayout, switchName and switchNameValue. Inflate looks up all ten child views in a
 * fixed order, then builds the binding. If any view is missing it throws a NullPointerException
 * naming it, so the switch row is required and not optional.
 */
package com.britevio.netconf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityParameterSettingCtrlBinding implements ViewBinding {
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
  public final Switch switch1;

  @NonNull
  public final TextView switchName;

  @NonNull
  public final TextView switchNameValue;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Eleven positional arguments, several of the same type, must stay in step with the call in
   * inflate; snText, titleText, switchName and switchNameValue are all TextView, so a swapped
   * order would not be caught by the compiler.
   */
  public ActivityParameterSettingCtrlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editImage, @NonNull RecyclerView settingRecycler,
      @NonNull TextView snText, @NonNull TextView titleText, @NonNull Button saveButton,
      @NonNull Switch switch1, @NonNull LinearLayout switchLinearLayout,
      @NonNull TextView switchName, @NonNull TextView switchNameValue, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.editImage = editImage;
    this.settingRecycler = settingRecycler;
    this.snText = snText;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.switch1 = switch1;
    this.switchName = switchName;
    this.switchNameValue = switchNameValue;
    this.titleBar = titleBar;
  }

  // Returns the root view of the inflated layout.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParameterSettingCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and the root is not attached, so the caller attaches getRoot().
    View rootView = inflater.inflate(R.layout.activity_parameter_setting_ctrl, null, false);
    int id;
    // Every lookup writes its ID to id before searching, so the first break leaves the ID of the
    // missing view there and skips the rest.
    missingId: {
      id = R.id.editImageView;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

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

      id = R.id.switch1;
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      // The switchLinearLayout lookup still makes inflate throw when that container is absent, so
      // the layout must define it.
      id = R.id.switchLinearLayout;
      LinearLayout switchLinearLayout = rootView.findViewById(id);
      if (switchLinearLayout == null) {
        break missingId;
      }

      id = R.id.switchName;
      TextView switchName = rootView.findViewById(id);
      if (switchName == null) {
        break missingId;
      }

      id = R.id.switchNameValue;
      TextView switchNameValue = rootView.findViewById(id);
      if (switchNameValue == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups return views; the root cast requires a LinearLayout at
      // the top of the layout.
      return new ActivityParameterSettingCtrlBinding((LinearLayout) rootView, editImage,
          settingRecycler, snText, titleText, saveButton, switch1, switchLinearLayout, switchName,
          switchNameValue, titleBar);
    }
    // Reached through a break; if switch1 existed but switchName did not, id would hold
    // switchName's ID after seven lookups, and its resource name would go into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
