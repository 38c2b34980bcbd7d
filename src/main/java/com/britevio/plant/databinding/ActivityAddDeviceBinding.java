/*
 * Holds typed references to the views of the activity_add_device layout. The static inflate method
 * inflates the layout without a parent and looks up nine required child views by id. If any view
 * is missing, it throws with the resource name of the first missing id; otherwise it passes them
 * with the LinearLayout root to the constructor, which only stores them in public final fields.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityAddDeviceBinding implements ViewBinding {
    /**
     * Returned by getRoot; inflate casts the layout root to LinearLayout, so a layout with a
     * different root type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView addDeviceRecyclerView;

    @NonNull
    public final TextView addItem;

    @NonNull
    public final TextView choosePlant;

    @NonNull
    public final TextView gatewayTextView;

    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    /**
     * Filled from the view whose id is radioRadioGroup, not radioGroup.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView searchItem;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores the given views as they are, with no null checks; only inflate guarantees that each
     * view was found.
     */
    public ActivityAddDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView addDeviceRecyclerView, @NonNull TextView addItem,
            @NonNull TextView choosePlant, @NonNull TextView gatewayTextView,
            @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
            @NonNull RadioGroup radioGroup, @NonNull TextView searchItem,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.addDeviceRecyclerView = addDeviceRecyclerView;
        this.addItem = addItem;
        this.choosePlant = choosePlant;
        this.gatewayTextView = gatewayTextView;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioGroup = radioGroup;
        this.searchItem = searchItem;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the call returns the layout's own root, which
        // is not yet part of any hierarchy.
        View rootView = inflater.inflate(R.layout.activity_add_device, null, false);
        // Declared outside the block so that, after a break, it still holds the id of the lookup
        // that failed.
        int id;
        // Each lookup breaks out of this labelled block on the first null, which skips the
        // remaining lookups and the constructor call.
        missingId: {
            id = R.id.addDeviceRecyclerView;
            RecyclerView addDeviceRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (addDeviceRecyclerView == null) {
                break missingId;
            }

            id = R.id.addItem;
            TextView addItem = (TextView) rootView.findViewById(id);
            if (addItem == null) {
                break missingId;
            }

            id = R.id.choosePlant;
            TextView choosePlant = (TextView) rootView.findViewById(id);
            if (choosePlant == null) {
                break missingId;
            }

            id = R.id.gatewayTextView;
            TextView gatewayTextView = (TextView) rootView.findViewById(id);
            if (gatewayTextView == null) {
                break missingId;
            }

            id = R.id.radioButton1;
            RadioButton radioButton1 = (RadioButton) rootView.findViewById(id);
            if (radioButton1 == null) {
                break missingId;
            }

            id = R.id.radioButton2;
            RadioButton radioButton2 = (RadioButton) rootView.findViewById(id);
            if (radioButton2 == null) {
                break missingId;
            }

            // The group's resource id is radioRadioGroup while the field is radioGroup.
            id = R.id.radioRadioGroup;
            RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.searchItem;
            TextView searchItem = (TextView) rootView.findViewById(id);
            if (searchItem == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new ActivityAddDeviceBinding((LinearLayout) rootView, addDeviceRecyclerView,
                    addItem, choosePlant, gatewayTextView, radioButton1, radioButton2, radioGroup,
                    searchItem, titleBar);
        }
        // getResourceName turns the failed numeric id into its full resource name, so a missing
        // title bar is reported by the titleBar resource name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
