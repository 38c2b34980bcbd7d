/*
 * View binding for the item_setting_language row. inflate builds the row with no parent, requires
 * a CheckBox and a TextView, and reuses the FrameLayout root as rootFrameLayout. If either view is
 * missing, it throws with that view's resource name.
 */
package com.britevio.fragmentDialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemSettingLanguageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ItemSettingLanguageBinding(FrameLayout rootView, CheckBox checkBox,
      FrameLayout rootFrameLayout, TextView textView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemSettingLanguageBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_setting_language, null, false);
    // Any missing view breaks out with its id for the error message.
    int id;
    // The CheckBox is checked first, so if both views are missing the error names checkBox.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // The root itself is used here, so there is no lookup. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemSettingLanguageBinding((FrameLayout) rootView, checkBox, rootFrameLayout,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
