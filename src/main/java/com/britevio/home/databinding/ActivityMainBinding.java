/*
 * Inflates the main activity layout with no parent and wraps its LinearLayout root and the bottom
 * navigation view. inflate throws a NullPointerException that names the resource if the navigation
 * view is absent.
 */
package com.britevio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.britevio.iaq.R;

public final class ActivityMainBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BottomNavigationView navView;

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_main, null, false);
    // The root itself serves as the container, so the cast throws ClassCastException if the
    // layout's root is not a LinearLayout.
    LinearLayout mainContainer = (LinearLayout) root;

    int id;
    // When a view is missing, the break leaves this labeled block with id still holding that
    // view's resource id, and the code after the block turns it into a name for the error.
    missingId: {
      id = R.id.navView;
      BottomNavigationView navView = (BottomNavigationView) root.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) root, mainContainer, navView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * mainContainer is accepted but not stored, because the root already refers to the same view.
   */
  public ActivityMainBinding(LinearLayout rootView, LinearLayout mainContainer,
      BottomNavigationView navView) {
    this.rootView = rootView;
    this.navView = navView;
  }
}
