/*
 * Bottom-sheet dialog with Edit and Delete buttons that forwards each tap to a
 * PlantActionListener. The listener and the dialog are held in static fields: the constructor sets
 * both, and getInstance returns the stored dialog while one exists. dismissSafely clears both
 * fields, so the next getInstance call builds a fresh dialog.
 */
package app.plant.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.britevio.iaq.R;

import app.dialog2.BaseDialog;

public class PlantActionDialog extends BaseDialog implements View.OnClickListener{
    public static PlantActionListener listener;
    public static PlantActionDialog instance;


    public PlantActionDialog(Context context, PlantActionListener listener) {
        super(context);
        PlantActionDialog.listener = listener;
        PlantActionDialog.instance = this;
    }

    /**
     * Returns the stored dialog if one exists and ignores the new context and listener. Otherwise
     * the constructor, which stores itself in instance, supplies the result.
     */
    public static BaseDialog getInstance(Context context, PlantActionListener listener) {
        if(PlantActionDialog.instance == null) {
            synchronized (PlantActionDialog.class){
                new PlantActionDialog(context, listener);
            }
        }
        return PlantActionDialog.instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.loading_pv_plant;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getAnimStyle() {
        return R.style.BottomAnimStyle;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.style_radius_8;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView() {
        Button editBtn = findViewById(R.id.dialogEdit);
        Button deleteBtn = findViewById(R.id.dialogDelete);
        if(editBtn != null) {
            editBtn.setOnClickListener(this);
        }
        if(deleteBtn != null) {
            deleteBtn.setOnClickListener(this);
        }
    }

    @Override
    public void dismissSafely() {
        // Clearing instance here is what lets getInstance create a new dialog next time.
        super.dismissSafely();
        if(instance != null) {
            instance = null;
        }
        if(listener != null) {
            listener = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Relies on the static listener set by the constructor; the dialog itself is passed so the
        // listener can close it.
        if(v.getId() == R.id.dialogEdit) {
            listener.onEdit(v, this);
        } else if(v.getId() == R.id.dialogDelete) {
            listener.onDelete(v, this);
        }
    }

    @Override
    public boolean shouldBeCancelable() {
        return true;
    }
}
