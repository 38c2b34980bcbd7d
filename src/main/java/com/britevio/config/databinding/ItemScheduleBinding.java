/*
 * Inflates the item_schedule layout and looks up its two TextThumbSeekBar views and four TextView
 * views in a fixed order. If all six are found, the views and the root are passed to the
 * constructor, and getRoot() returns that root as a LinearLayout. The first lookup that returns
 * null ends the chain and produces an exception naming that view.
 */
package com.britevio.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.config.view.TextThumbSeekBar;
import com.britevio.iaq.R;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated tree has no parent, so the caller
    // must attach getRoot() itself.
    View root = inflater.inflate(R.layout.item_schedule, null, false);
    // id is reassigned just before each lookup, so when a lookup fails it still holds the ID of
    // the view that was not found.
    int id = R.id.maxTextThumbSeekBar;
    TextThumbSeekBar maxTextThumbSeekBar = (TextThumbSeekBar) root.findViewById(R.id.maxTextThumbSeekBar);
    if (maxTextThumbSeekBar != null) {
      id = R.id.minTextThumbSeekBar;
      TextThumbSeekBar minTextThumbSeekBar = (TextThumbSeekBar) root.findViewById(R.id.minTextThumbSeekBar);
      if (minTextThumbSeekBar != null) {
        id = R.id.textView1;
        TextView textView1 = (TextView) root.findViewById(R.id.textView1);
        if (textView1 != null) {
          id = R.id.textView2;
          TextView textView2 = (TextView) root.findViewById(R.id.textView2);
          if (textView2 != null) {
            id = R.id.textView3;
            TextView textView3 = (TextView) root.findViewById(R.id.textView3);
            if (textView3 != null) {
              id = R.id.textView4;
              TextView textView4 = (TextView) root.findViewById(R.id.textView4);
              if (textView4 != null) {
                // This cast assumes the layout's top element is a LinearLayout; any other root
                // type throws ClassCastException here.
                return new ItemScheduleBinding((LinearLayout) root, maxTextThumbSeekBar,
                    minTextThumbSeekBar, textView1, textView2, textView3, textView4);
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  public ItemScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextThumbSeekBar maxTextThumbSeekBar, @NonNull TextThumbSeekBar minTextThumbSeekBar,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
