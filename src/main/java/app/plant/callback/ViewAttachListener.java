/*
 * Two methods each receive a view together with its BaseDialog.
 */
package app.plant.callback;

import android.view.View;

import app.dialog2.BaseDialog;

public interface ViewAttachListener{
	void onViewShown(View v, BaseDialog dialog);

	void onViewHidden(View v, BaseDialog dialog);
}
