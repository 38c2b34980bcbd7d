/*
 * View binding for the about screen. inflate builds the activity_about layout and looks up each
 * required child by id in a fixed order. If all are present, it wraps them in a new binding;
 * otherwise it throws a NullPointerException naming the first id it could not find. checkUpdate
 * and imageLogo are required for inflation to succeed but are not kept as fields, so callers reach
 * only the five remaining children and the LinearLayout root returned by getRoot.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView privacyAgreement;

  public final TextView textView8;

  public final TextView textView9;

  public final TitleBar titleBar;

  public final TextView usageAgreement;

  /**
   * Accepts checkUpdate and imageLogo but discards them. Only the other views are stored, so code
   * needing those two must find them through rootView.
   */
  public ActivityAboutBinding(LinearLayout rootView, TextView checkUpdate,
      ImageView imageLogo, TextView privacyAgreement, TextView textView8,
      TextView textView9, TitleBar titleBar, TextView usageAgreement) {
    this.rootView = rootView;
    this.privacyAgreement = privacyAgreement;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.titleBar = titleBar;
    this.usageAgreement = usageAgreement;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the layout's own root, not
    // attached to anything. Layout attributes on that root have no parent to apply to until the
    // caller adds it somewhere.
    View rootView = inflater.inflate(R.layout.activity_about, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error names. If both checkUpdate and titleBar were
      // absent, checkUpdate is checked first, so the message names it.
      id = R.id.checkUpdate;
      TextView checkUpdate = rootView.findViewById(id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.privacyAgreement;
      TextView privacyAgreement = rootView.findViewById(id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // findViewById infers its type from the variable, so if this id belonged to a view that is
      // not a TitleBar, a ClassCastException would be thrown here rather than the missing-view
      // error.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.usageAgreement;
      TextView usageAgreement = rootView.findViewById(id);
      if (usageAgreement == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout's root element
      // to be a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, checkUpdate, imageLogo,
          privacyAgreement, textView8, textView9, titleBar, usageAgreement);
    }
    // getResourceName returns the fully qualified name of the id (package, type and entry), which
    // makes the message point at the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
