/*
 * View binding for dialog_reminder. inflate loads the layout with no parent and checks four child
 * ids in turn; the result keeps the root LinearLayout, which getRoot returns.
 */
package com.britevio.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogReminderBinding implements ViewBinding {

    public final LinearLayout rootView;

    public static DialogReminderBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_reminder, null, false);
        int id;
        missingId:
        {
            // id is set before each lookup, so after a break it holds the first id that was not
            // found.
            id = R.id.importGatewayCancel;
            Button importGatewayCancel = (Button) rootView.findViewById(R.id.importGatewayCancel);
            if (importGatewayCancel == null) {
                break missingId;
            }
            id = R.id.importGatewayOk;
            Button importGatewayOk = (Button) rootView.findViewById(R.id.importGatewayOk);
            if (importGatewayOk == null) {
                break missingId;
            }
            id = R.id.reminderTextView;
            TextView reminderTextView = (TextView) rootView.findViewById(R.id.reminderTextView);
            if (reminderTextView == null) {
                break missingId;
            }
            id = R.id.view1;
            // Looked up as a plain View, so a view of any type with this id passes.
            View view1 = rootView.findViewById(R.id.view1);
            if (view1 == null) {
                break missingId;
            }
            // The root is cast only after all four checks pass.
            return new DialogReminderBinding((LinearLayout) rootView, importGatewayCancel, importGatewayOk,
                    reminderTextView, view1);
        }
        // getResourceName gives the package:type/entry form, so a missing reminderTextView
        // produces a message ending in id/reminderTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public DialogReminderBinding(LinearLayout rootView, Button importGatewayCancel, Button
            importGatewayOk, TextView reminderTextView, View view1) {
        this.rootView = rootView;
    }
}
