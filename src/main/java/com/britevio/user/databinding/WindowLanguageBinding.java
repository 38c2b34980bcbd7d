/*
 * Inflates the language window layout and checks that its eight text views are present. Only the
 * root LinearLayout is kept, so callers reach the text views through the root rather than through
 * fields of the binding.
 */
package com.britevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class WindowLanguageBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * All eight TextView arguments are ignored and only rootView is stored. The lookups in inflate
   * therefore serve only as a presence check.
   */
  public WindowLanguageBinding(LinearLayout rootView, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WindowLanguageBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.window_language, null, false);
    int id;
    missingId: {
      // Lookups run from textView1 to textView8, and the first one missing decides which name the
      // exception reports. The local for textView1 is named textView, but it is still passed first
      // to the constructor.
      id = R.id.textView1;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new WindowLanguageBinding((LinearLayout) rootView, textView, textView2, textView3,
          textView4, textView5, textView6, textView7, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
