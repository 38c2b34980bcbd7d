/*
 * View binding for view_loading_progress. inflate checks closImageView and text_message in that
 * order and wraps the FrameLayout root, which getRoot returns; a missing child ends in
 * NullPointerException naming its resource.
 */
package com.britevio.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class ViewLoadingProgressBinding implements ViewBinding {

    public final FrameLayout rootView;

    public static ViewLoadingProgressBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.view_loading_progress, null, false);
        int id;
        missingId:
        {
            // These are the same ids used by the layout_dialog binding, but they are looked up in
            // this layout's own tree, so this layout must define them itself.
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
            // The FrameLayout cast happens only after both lookups succeed.
            return new ViewLoadingProgressBinding((FrameLayout) rootView, closImageView, textMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public ViewLoadingProgressBinding(FrameLayout rootView, ImageView closImageView,
            TextView textMessage) {
        this.rootView = rootView;
    }
}
