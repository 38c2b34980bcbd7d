package app.plant.dialog;

import android.view.View;

import app.dialog2.BaseDialog;

/**
 * Callbacks for the plant action dialog's Edit and Delete taps, each given the dialog.
 */
public interface PlantActionListener {
    void onEdit(View v, BaseDialog dialog);
    void onDelete(View v, BaseDialog dialog);
}
