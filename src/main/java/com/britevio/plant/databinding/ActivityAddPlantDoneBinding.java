/*
 * Binds the activity_add_plant_done layout. inflate looks up the done button, siteTextView and the
 * title bar by id and throws with the resource name of the first missing one; otherwise it wraps
 * them with the LinearLayout root, although the constructor keeps only the button and title bar.
 */
package com.britevio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;

public final class ActivityAddPlantDoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final TitleBar titleBar;

    /**
     * siteTextView is accepted but not stored, so no field exposes it.
     */
    public ActivityAddPlantDoneBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
            @NonNull TextView siteTextView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddPlantDoneBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_add_plant_done, null, false);
        int id;
        missingId: {
            id = R.id.doneButton;
            Button doneButton = (Button) rootView.findViewById(id);
            if (doneButton == null) {
                break missingId;
            }

            // This lookup still makes siteTextView mandatory: removing it from the layout makes
            // inflate throw, even though the binding never keeps it.
            id = R.id.siteTextView;
            TextView siteTextView = (TextView) rootView.findViewById(id);
            if (siteTextView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityAddPlantDoneBinding((LinearLayout) rootView, doneButton,
                    siteTextView, titleBar);
        }
        // id still holds the last id looked up, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
