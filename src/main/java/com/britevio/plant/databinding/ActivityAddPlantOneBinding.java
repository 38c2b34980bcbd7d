/*
 * Binds the activity_add_plant_one layout, a ScrollView holding text fields for plant name, user,
 * installer and share accounts, city and street, commission radio buttons, and selectors for
 * image, location, time zone, temperature unit and currency. inflate looks up nineteen child views
 * in a fixed order, stops at the first missing one and throws with its resource name. If all are
 * present, it passes them with the root to the constructor, which only stores them in public final
 * fields.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityAddPlantOneBinding implements ViewBinding {
    /**
     * Layout root; inflate casts it to ScrollView, so changing the root element type in the layout
     * makes inflate fail with ClassCastException.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Looked up with the capitalised id UserLinearLayout, although the field name starts in lower
     * case.
     */
    @NonNull
    public final LinearLayout userLinearLayout;

    @NonNull
    public final EditText cityNameEditText;

    @NonNull
    public final RadioButton commissionRadioButton1;

    @NonNull
    public final RadioButton commissionRadioButton2;

    /**
     * Filled from the view whose id is commissionRadioRadioGroup.
     */
    @NonNull
    public final RadioGroup commissionRadioGroup;

    @NonNull
    public final TextView currencyTextView;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final LinearLayout installersLinearLayout;

    @NonNull
    public final EditText plantInstallersAcctEditText;

    @NonNull
    public final EditText plantNameEditText;

    @NonNull
    public final EditText plantShareWithEditText;

    @NonNull
    public final EditText plantUserAccountEditText;

    @NonNull
    public final FrameLayout selectImage;

    @NonNull
    public final ImageView selectImageView;

    @NonNull
    public final TextView selectLocation;

    @NonNull
    public final TextView selectTemperatureUnit;

    @NonNull
    public final TextView selectTimeZones;

    @NonNull
    public final EditText streetEditText;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Parameter order must match the call at the end of inflate; many neighbouring parameters
     * share a type, so swapping two of them would still compile but bind the wrong views.
     */
    public ActivityAddPlantOneBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout userLinearLayout, @NonNull EditText cityNameEditText,
            @NonNull RadioButton commissionRadioButton1,
            @NonNull RadioButton commissionRadioButton2,
            @NonNull RadioGroup commissionRadioGroup, @NonNull TextView currencyTextView,
            @NonNull Button doneButton, @NonNull LinearLayout installersLinearLayout,
            @NonNull EditText plantInstallersAcctEditText,
            @NonNull EditText plantNameEditText, @NonNull EditText plantShareWithEditText,
            @NonNull EditText plantUserAccountEditText, @NonNull FrameLayout selectImage,
            @NonNull ImageView selectImageView, @NonNull TextView selectLocation,
            @NonNull TextView selectTemperatureUnit, @NonNull TextView selectTimeZones,
            @NonNull EditText streetEditText, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.userLinearLayout = userLinearLayout;
        this.cityNameEditText = cityNameEditText;
        this.commissionRadioButton1 = commissionRadioButton1;
        this.commissionRadioButton2 = commissionRadioButton2;
        this.commissionRadioGroup = commissionRadioGroup;
        this.currencyTextView = currencyTextView;
        this.doneButton = doneButton;
        this.installersLinearLayout = installersLinearLayout;
        this.plantInstallersAcctEditText = plantInstallersAcctEditText;
        this.plantNameEditText = plantNameEditText;
        this.plantShareWithEditText = plantShareWithEditText;
        this.plantUserAccountEditText = plantUserAccountEditText;
        this.selectImage = selectImage;
        this.selectImageView = selectImageView;
        this.selectLocation = selectLocation;
        this.selectTemperatureUnit = selectTemperatureUnit;
        this.selectTimeZones = selectTimeZones;
        this.streetEditText = streetEditText;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView root, not the content inside it.
        return rootView;
    }

    @NonNull
    public static ActivityAddPlantOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root has no parent layout params until it is attached.
        View rootView = inflater.inflate(R.layout.activity_add_plant_one, null, false);
        // Holds the id of the latest lookup, so after a break it identifies the missing view.
        int id;
        // Every lookup leaves this block on its first null result, so later views are never
        // searched for.
        missingId: {
            // The resource id starts with a capital U, unlike the field it fills.
            id = R.id.UserLinearLayout;
            LinearLayout userLinearLayout = (LinearLayout) rootView.findViewById(id);
            if (userLinearLayout == null) {
                break missingId;
            }

            id = R.id.cityNameEditText;
            EditText cityNameEditText = (EditText) rootView.findViewById(id);
            if (cityNameEditText == null) {
                break missingId;
            }

            id = R.id.commissionRadioButton1;
            RadioButton commissionRadioButton1 = (RadioButton) rootView.findViewById(id);
            if (commissionRadioButton1 == null) {
                break missingId;
            }

            id = R.id.commissionRadioButton2;
            RadioButton commissionRadioButton2 = (RadioButton) rootView.findViewById(id);
            if (commissionRadioButton2 == null) {
                break missingId;
            }

            // The group's id contains Radio twice, while the binding field is
            // commissionRadioGroup.
            id = R.id.commissionRadioRadioGroup;
            RadioGroup commissionRadioGroup = (RadioGroup) rootView.findViewById(id);
            if (commissionRadioGroup == null) {
                break missingId;
            }

            id = R.id.currencyTextView;
            TextView currencyTextView = (TextView) rootView.findViewById(id);
            if (currencyTextView == null) {
                break missingId;
            }

            // The same doneButton id appears in the other plant layouts; findViewById searches
            // only this inflated tree, so there is no clash.
            id = R.id.doneButton;
            Button doneButton = (Button) rootView.findViewById(id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.installersLinearLayout;
            LinearLayout installersLinearLayout = (LinearLayout) rootView.findViewById(id);
            if (installersLinearLayout == null) {
                break missingId;
            }

            id = R.id.plantInstallersAcctEditText;
            EditText plantInstallersAcctEditText = (EditText) rootView.findViewById(id);
            if (plantInstallersAcctEditText == null) {
                break missingId;
            }

            id = R.id.plantNameEditText;
            EditText plantNameEditText = (EditText) rootView.findViewById(id);
            if (plantNameEditText == null) {
                break missingId;
            }

            id = R.id.plantShareWithEditText;
            EditText plantShareWithEditText = (EditText) rootView.findViewById(id);
            if (plantShareWithEditText == null) {
                break missingId;
            }

            id = R.id.plantUserAccountEditText;
            EditText plantUserAccountEditText = (EditText) rootView.findViewById(id);
            if (plantUserAccountEditText == null) {
                break missingId;
            }

            id = R.id.selectImage;
            FrameLayout selectImage = (FrameLayout) rootView.findViewById(id);
            if (selectImage == null) {
                break missingId;
            }

            id = R.id.selectImageView;
            ImageView selectImageView = (ImageView) rootView.findViewById(id);
            if (selectImageView == null) {
                break missingId;
            }

            id = R.id.selectLocation;
            TextView selectLocation = (TextView) rootView.findViewById(id);
            if (selectLocation == null) {
                break missingId;
            }

            id = R.id.selectTemperatureUnit;
            TextView selectTemperatureUnit = (TextView) rootView.findViewById(id);
            if (selectTemperatureUnit == null) {
                break missingId;
            }

            id = R.id.selectTimeZones;
            TextView selectTimeZones = (TextView) rootView.findViewById(id);
            if (selectTimeZones == null) {
                break missingId;
            }

            id = R.id.streetEditText;
            EditText streetEditText = (EditText) rootView.findViewById(id);
            if (streetEditText == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all nineteen views were found; the root cast to ScrollView happens
            // here.
            return new ActivityAddPlantOneBinding((ScrollView) rootView, userLinearLayout,
                    cityNameEditText, commissionRadioButton1, commissionRadioButton2,
                    commissionRadioGroup, currencyTextView, doneButton, installersLinearLayout,
                    plantInstallersAcctEditText, plantNameEditText, plantShareWithEditText,
                    plantUserAccountEditText, selectImage, selectImageView, selectLocation,
                    selectTemperatureUnit, selectTimeZones, streetEditText, titleBar);
        }
        // For example, if plantNameEditText is absent, id still holds that id and the message
        // names its resource; the views before it were found and the views after it were never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
