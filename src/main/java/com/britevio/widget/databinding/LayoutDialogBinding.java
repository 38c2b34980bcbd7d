/*
 * View binding for layout_dialog. inflate checks the closImageView and text_message children and
 * wraps the LinearLayout root, which getRoot returns; a missing child raises NullPointerException
 * naming it.
 */
package com.britevio.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class LayoutDialogBinding implements ViewBinding {

    public final LinearLayout rootView;

    public static LayoutDialogBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.layout_dialog, null, false);
        int id;
        // Success returns from inside the block, so only a break reaches the exception after it.
        missingId:
        {
            id = R.id.closImageView;
            ImageView closImageView = (ImageView) rootView.findViewById(R.id.closImageView);
            if (closImageView == null) {
                break missingId;
            }
            id = R.id.text_message;
            TextView textMessage = (TextView) rootView.findViewById(R.id.text_message);
            if (textMessage == null) {
                break missingId;
            }
            // The root cast runs last, so a wrong root type shows up as ClassCastException only
            // after both children are found.
            return new LayoutDialogBinding((LinearLayout) rootView, closImageView, textMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public LayoutDialogBinding(LinearLayout rootView, ImageView closImageView, TextView
            textMessage) {
        this.rootView = rootView;
    }
}
