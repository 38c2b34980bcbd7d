/*
 * View binding for item_dialog_bottom. inflate loads the layout detached from any parent, requires
 * the bottomMenuImageView and bottomMenuTextView children, and wraps the root LinearLayout that
 * getRoot returns.
 */
package com.britevio.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ItemDialogBottomBinding implements ViewBinding {

    public final LinearLayout rootView;

    public static ItemDialogBottomBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the root element in the XML are not
        // applied to any container here.
        View rootView = inflater.inflate(R.layout.item_dialog_bottom, null, false);
        int id;
        missingId:
        {
            // The image view is checked first, so if both children are missing the exception names
            // bottomMenuImageView.
            id = R.id.bottomMenuImageView;
            ImageView bottomMenuImageView = (ImageView) rootView.findViewById(R.id.bottomMenuImageView);
            if (bottomMenuImageView == null) {
                break missingId;
            }
            id = R.id.bottomMenuTextView;
            TextView bottomMenuTextView = (TextView) rootView.findViewById(R.id.bottomMenuTextView);
            if (bottomMenuTextView == null) {
                break missingId;
            }
            return new ItemDialogBottomBinding((LinearLayout) rootView, bottomMenuImageView, bottomMenuTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public ItemDialogBottomBinding(LinearLayout rootView, ImageView bottomMenuImageView,
            TextView bottomMenuTextView) {
        this.rootView = rootView;
    }
}
