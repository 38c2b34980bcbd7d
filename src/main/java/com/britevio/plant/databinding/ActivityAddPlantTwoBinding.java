/*
 * Binds the activity_add_plant_two layout: two RecyclerViews, add and search text items, a gateway
 * label, a radio group with two buttons, a done button and a title bar. inflate finds eleven child
 * views in order, throws with the resource name of the first missing id, and otherwise builds the
 * binding around the LinearLayout root. The addGrid view is required by inflate but not kept as a
 * field.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityAddPlantTwoBinding implements ViewBinding {
    /**
     * Root of the inflated tree, cast from the layout root inside inflate.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView addDeviceRecyclerView;

    @NonNull
    public final TextView addItem;

    @NonNull
    public final RecyclerView buyRecyclerView;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final TextView gatewayTextView;

    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    /**
     * Filled from the view whose id is radioRadioGroup.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView searchItem;

    @NonNull
    public final TitleBar titleBar;

    /**
     * addGrid is the third parameter but is not stored; callers must still pass it in that
     * position.
     */
    public ActivityAddPlantTwoBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView addDeviceRecyclerView, @NonNull TextView addGrid,
            @NonNull TextView addItem,
            @NonNull RecyclerView buyRecyclerView, @NonNull Button doneButton,
            @NonNull TextView gatewayTextView, @NonNull RadioButton radioButton1,
            @NonNull RadioButton radioButton2, @NonNull RadioGroup radioGroup,
            @NonNull TextView searchItem, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.addDeviceRecyclerView = addDeviceRecyclerView;
        this.addItem = addItem;
        this.buyRecyclerView = buyRecyclerView;
        this.doneButton = doneButton;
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
    public static ActivityAddPlantTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached to any hierarchy.
        View rootView = inflater.inflate(R.layout.activity_add_plant_two, null, false);
        int id;
        // Lookups run in constructor-argument order; the first null breaks out with id still
        // naming that view.
        missingId: {
            id = R.id.addDeviceRecyclerView;
            RecyclerView addDeviceRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (addDeviceRecyclerView == null) {
                break missingId;
            }

            // Makes addGrid mandatory in the layout, even though the binding discards it.
            id = R.id.addGrid;
            TextView addGrid = (TextView) rootView.findViewById(id);
            if (addGrid == null) {
                break missingId;
            }

            id = R.id.addItem;
            TextView addItem = (TextView) rootView.findViewById(id);
            if (addItem == null) {
                break missingId;
            }

            id = R.id.buyRecyclerView;
            RecyclerView buyRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (buyRecyclerView == null) {
                break missingId;
            }

            id = R.id.doneButton;
            Button doneButton = (Button) rootView.findViewById(id);
            if (doneButton == null) {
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

            // The group's id is radioRadioGroup, while the field is radioGroup.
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

            // Reached only when all eleven lookups succeed.
            return new ActivityAddPlantTwoBinding((LinearLayout) rootView, addDeviceRecyclerView,
                    addGrid, addItem, buyRecyclerView, doneButton, gatewayTextView, radioButton1,
                    radioButton2, radioGroup, searchItem, titleBar);
        }
        // Turns the id of the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
