/*
 * Inflates the search dialog layout and checks that seven child views exist before it wraps the
 * root in a binding. These views run from a recycler list to two buttons. The static inflate
 * method looks up each id in a fixed order inside a labeled block, and the first lookup that
 * returns null breaks out. The id left in the local variable is then turned into a resource name
 * for the thrown exception. Only the root LinearLayout is kept, and getRoot hands it back to the
 * caller.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

/**
 * WIFI设备搜索AP 对话框
 */

public final class FragmentDialogSearchWifiAtBinding implements ViewBinding {
  /**
   * The only view reference this binding keeps; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  public FragmentDialogSearchWifiAtBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView atWifiRecyclerView, @NonNull TextView dialogReminderTextView,
      @NonNull ProgressBar progressBar, @NonNull ImageView searchCancelImageView,
      @NonNull TextView searchNum, @NonNull Button searchOk, @NonNull Button searchRetry) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSearchWifiAtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the root detached, with no layout
    // params built from a parent, so the caller must add it to a window or container itself.
    View rootView = inflater.inflate(R.layout.fragment_dialog_search_wifi_at, null, false);
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.atWifiRecyclerView;
      RecyclerView atWifiRecyclerView = rootView.findViewById(id);
      if (atWifiRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogReminderTextView;
      TextView dialogReminderTextView = rootView.findViewById(id);
      if (dialogReminderTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchCancelImageView;
      ImageView searchCancelImageView = rootView.findViewById(id);
      if (searchCancelImageView == null) {
        break missingId;
      }

      id = R.id.searchNum;
      TextView searchNum = rootView.findViewById(id);
      if (searchNum == null) {
        break missingId;
      }

      id = R.id.searchOk;
      Button searchOk = rootView.findViewById(id);
      if (searchOk == null) {
        break missingId;
      }

      id = R.id.searchRetry;
      Button searchRetry = rootView.findViewById(id);
      if (searchRetry == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new FragmentDialogSearchWifiAtBinding((LinearLayout) rootView, atWifiRecyclerView,
          dialogReminderTextView, progressBar, searchCancelImageView, searchNum, searchOk,
          searchRetry);
    }
    // id still holds the value of the lookup that failed, so if searchNum and searchRetry were
    // both absent, the reported name would be searchNum's, because it is checked first. The String
    // shares its name with the label, which Java allows because labels have a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
