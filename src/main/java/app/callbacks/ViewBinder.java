/*
 * Callback interface taking an Android View together with a BaseDialog.
 */
package app.callbacks;

import android.view.View;

import app.dialog2.BaseDialog;

public interface ViewBinder {
    void bind(View view, BaseDialog dialog);
}
