/*
 * View binding for layout_succeed_dialog. inflate requires dialogEnsure, dialogMessage and
 * ll_button under a RelativeLayout root, checking them in that order, and getRoot returns that
 * root.
 */
package com.britevio.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class LayoutSucceedDialogBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public static LayoutSucceedDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the returned root is not attached and the caller decides
        // where it goes.
        View rootView = inflater.inflate(R.layout.layout_succeed_dialog, null, false);
        int id;
        missingId:
        {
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
            LinearLayout llButton = (LinearLayout) rootView.findViewById(R.id.ll_button);
            if (llButton == null) {
                break missingId;
            }
            return new LayoutSucceedDialogBinding((RelativeLayout) rootView, dialogEnsure, dialogMessage, llButton);
        }
        // Reached only through a break; id still holds the resource whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other dialog bindings here, the root is typed as RelativeLayout, so inflate casts
     * to that type.
     */
    public LayoutSucceedDialogBinding(RelativeLayout rootView, Button dialogEnsure, TextView
            dialogMessage, LinearLayout llButton) {
        this.rootView = rootView;
    }
}
