/*
 * View binding for layout_message_dialog. inflate loads the layout without a parent and requires
 * four children, checked in this order: two buttons, a message TextView and the ll_button
 * LinearLayout. It wraps the LinearLayout root that getRoot returns.
 */
package com.britevio.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class LayoutMessageDialogBinding implements ViewBinding {

    public final LinearLayout rootView;

    public static LayoutMessageDialogBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.layout_message_dialog, null, false);
        int id;
        // Each lookup first stores its id, so the exception names the earliest missing child. For
        // example, if dialogEnsure is absent, dialogMessage and ll_button are never looked up.
        missingId:
        {
            id = R.id.dialogCancel;
            Button dialogCancel = (Button) rootView.findViewById(R.id.dialogCancel);
            if (dialogCancel == null) {
                break missingId;
            }
            id = R.id.dialogEnsure;
            Button dialogEnsure = (Button) rootView.findViewById(R.id.dialogEnsure);
            if (dialogEnsure == null) {
                break missingId;
            }
            id = R.id.dialogMessage;
            TextView dialogMessage = (TextView) rootView.findViewById(R.id.dialogMessage);
            if (dialogMessage == null) {
                break missingId;
            }
            id = R.id.ll_button;
            // The cast needs ll_button to be a LinearLayout or a subclass; any other type throws
            // ClassCastException instead of the missing-view error.
            LinearLayout llButton = (LinearLayout) rootView.findViewById(R.id.ll_button);
            if (llButton == null) {
                break missingId;
            }
            return new LayoutMessageDialogBinding((LinearLayout) rootView, dialogCancel, dialogEnsure, dialogMessage,
                    llButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public LayoutMessageDialogBinding(LinearLayout rootView, Button dialogCancel, Button
            dialogEnsure, TextView dialogMessage, LinearLayout llButton) {
        this.rootView = rootView;
    }
}
