/*
 * Inflates the activity_device_setting layout and exposes thirteen of its views, plus the
 * LinearLayout root, as final fields. inflate looks the views up in alphabetical ID order. The
 * first null result jumps out of the labeled block and becomes a NullPointerException naming that
 * ID; otherwise all views go to the constructor in one call. The constructor only assigns, and
 * getRoot returns the root that inflate built.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

/**
 * 设备设置界面
 */
public final class ActivityDeviceSettingBinding implements ViewBinding {
  /**
   * Same object as the view returned by getRoot; it is the top of the tree in which all other
   * fields live.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar checkSnStateProgressBar;

  @NonNull
  public final RecyclerView deviceSettingRecyclerView;

  /**
   * The grid code, grid frequency, modules and template rows each come as a LinearLayout paired
   * with a TextView, and inflate requires both members of each pair.
   */
  @NonNull
  public final LinearLayout gridCodeLinearLayout;

  @NonNull
  public final TextView gridCodeTextView;

  @NonNull
  public final LinearLayout gridFrequencyLinearLayout;

  @NonNull
  public final TextView gridFrequencyTextView;

  @NonNull
  public final LinearLayout modulesLinearLayout;

  @NonNull
  public final TextView modulesTextView;

  /**
   * Typed ImageView, the same class its lookup in inflate is assigned to, so only ImageView
   * members are available on it.
   */
  @NonNull
  public final ImageView networkStateTextView;

  @NonNull
  public final ImageView retryImageView;

  @NonNull
  public final LinearLayout templateLinearLayout;

  @NonNull
  public final TextView templateTextView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameter order matches the call in inflate. Reordering either side without the other would
   * put views into the wrong fields, and since several parameters share a type the compiler would
   * not catch it.
   */
  public ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar checkSnStateProgressBar,
      @NonNull RecyclerView deviceSettingRecyclerView,
      @NonNull LinearLayout gridCodeLinearLayout, @NonNull TextView gridCodeTextView,
      @NonNull LinearLayout gridFrequencyLinearLayout, @NonNull TextView gridFrequencyTextView,
      @NonNull LinearLayout modulesLinearLayout, @NonNull TextView modulesTextView,
      @NonNull ImageView networkStateTextView, @NonNull ImageView retryImageView,
      @NonNull LinearLayout templateLinearLayout, @NonNull TextView templateTextView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.checkSnStateProgressBar = checkSnStateProgressBar;
    this.deviceSettingRecyclerView = deviceSettingRecyclerView;
    this.gridCodeLinearLayout = gridCodeLinearLayout;
    this.gridCodeTextView = gridCodeTextView;
    this.gridFrequencyLinearLayout = gridFrequencyLinearLayout;
    this.gridFrequencyTextView = gridFrequencyTextView;
    this.modulesLinearLayout = modulesLinearLayout;
    this.modulesTextView = modulesTextView;
    this.networkStateTextView = networkStateTextView;
    this.retryImageView = retryImageView;
    this.templateLinearLayout = templateLinearLayout;
    this.templateTextView = templateTextView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, detached, as the view
    // that getRoot exposes.
    View rootView = inflater.inflate(R.layout.activity_device_setting, null, false);
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // With thirteen required IDs, a layout lacking both gridCodeTextView and titleBar reports only
    // gridCodeTextView, the earlier one. Once that view is added, the next run would report
    // titleBar.
    missingId: {
      id = R.id.checkSnStateProgressBar;
      // Assigning to a typed local makes a view of the wrong class under this ID throw
      // ClassCastException instead of yielding null.
      ProgressBar checkSnStateProgressBar = rootView.findViewById(id);
      if (checkSnStateProgressBar == null) {
        break missingId;
      }

      id = R.id.deviceSettingRecyclerView;
      RecyclerView deviceSettingRecyclerView = rootView.findViewById(id);
      if (deviceSettingRecyclerView == null) {
        break missingId;
      }

      id = R.id.gridCodeLinearLayout;
      LinearLayout gridCodeLinearLayout = rootView.findViewById(id);
      if (gridCodeLinearLayout == null) {
        break missingId;
      }

      id = R.id.gridCodeTextView;
      TextView gridCodeTextView = rootView.findViewById(id);
      if (gridCodeTextView == null) {
        break missingId;
      }

      id = R.id.gridFrequencyLinearLayout;
      LinearLayout gridFrequencyLinearLayout = rootView.findViewById(id);
      if (gridFrequencyLinearLayout == null) {
        break missingId;
      }

      id = R.id.gridFrequencyTextView;
      TextView gridFrequencyTextView = rootView.findViewById(id);
      if (gridFrequencyTextView == null) {
        break missingId;
      }

      id = R.id.modulesLinearLayout;
      LinearLayout modulesLinearLayout = rootView.findViewById(id);
      if (modulesLinearLayout == null) {
        break missingId;
      }

      id = R.id.modulesTextView;
      TextView modulesTextView = rootView.findViewById(id);
      if (modulesTextView == null) {
        break missingId;
      }

      id = R.id.networkStateTextView;
      ImageView networkStateTextView = rootView.findViewById(id);
      if (networkStateTextView == null) {
        break missingId;
      }

      id = R.id.retryImageView;
      ImageView retryImageView = rootView.findViewById(id);
      if (retryImageView == null) {
        break missingId;
      }

      id = R.id.templateLinearLayout;
      LinearLayout templateLinearLayout = rootView.findViewById(id);
      if (templateLinearLayout == null) {
        break missingId;
      }

      id = R.id.templateTextView;
      TextView templateTextView = rootView.findViewById(id);
      if (templateTextView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only once every lookup above is non-null; the cast requires the root element to be
      // a LinearLayout.
      return new ActivityDeviceSettingBinding((LinearLayout) rootView, checkSnStateProgressBar,
          deviceSettingRecyclerView, gridCodeLinearLayout, gridCodeTextView, gridFrequencyLinearLayout, gridFrequencyTextView, modulesLinearLayout, modulesTextView, networkStateTextView, retryImageView, templateLinearLayout, templateTextView, titleBar);
    }
    // getResourceName yields the package:type/entry form of id, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
