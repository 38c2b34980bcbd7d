/*
 * View binding for the dialog_bottom layout. inflate loads the layout without a parent, confirms
 * that the bottomMenu ListView exists and wraps the root LinearLayout, which getRoot returns.
 */
package com.britevio.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;

public final class DialogBottomBinding implements ViewBinding {

    public final LinearLayout rootView;

    public static DialogBottomBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_bottom,
                null, false);
        int id;
        // Success returns from inside the labeled block. Breaking out leaves id naming the missing
        // view for the exception below.
        missingId:
        {
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout view = (LinearLayout) rootView;
            id = R.id.bottomMenu;
            ListView bottomMenu = (ListView) rootView.findViewById(R.id.bottomMenu);
            if (bottomMenu == null) {
                break missingId;
            }
            return new DialogBottomBinding((LinearLayout) rootView, view, bottomMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public DialogBottomBinding(LinearLayout rootView, LinearLayout view, ListView
            bottomMenu) {
        this.rootView = rootView;
    }
}
