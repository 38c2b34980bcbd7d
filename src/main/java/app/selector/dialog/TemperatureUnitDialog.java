/*
 * Shows a cancelable, full-width, bottom-anchored dialog with Fahrenheit and Celsius buttons. A
 * click on either button is passed, with the dialog, to a ViewBinder. getOrCreate reuses the
 * dialog kept in a static field until dismissSafely clears it together with the binder. The
 * remaining overrides return this dialog's layout, animation, background, size and gravity values.
 */
package app.selector.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.callbacks.ViewBinder;
import app.dialog2.BaseDialog;

import com.britevio.iaq.R;

public class TemperatureUnitDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Static, so all instances share it; each constructor call replaces it and dismissSafely
     * clears it.
     */
    public static ViewBinder listener;
    /**
     * Assigned by the constructor itself, so direct construction also replaces the held dialog.
     */
    public static TemperatureUnitDialog instance;

    public TemperatureUnitDialog(Context context, ViewBinder listener) {
        super(context);
        TemperatureUnitDialog.listener = listener;
        instance = this;
    }

    /**
     * While a dialog is held, the context and listener passed here are ignored. Example: a second
     * call with a new listener returns the first dialog, still bound to the first listener.
     */
    public static BaseDialog getOrCreate(Context context, ViewBinder listener) {
        if(TemperatureUnitDialog.instance == null)
            synchronized (TemperatureUnitDialog.class) {
                instance = new TemperatureUnitDialog(context, listener);
            }

        return TemperatureUnitDialog.instance;
    }

    @Override
    public void initView() {
        Button btn_f = findViewById(R.id.dialogFahrenheit);
        Button btn_c = findViewById(R.id.dialogCelsius);
        // Either button may be absent from the layout; only the ones found get this click handler.
        if(btn_f != null)
            btn_f.setOnClickListener(this);
        if(btn_c != null)
            btn_c.setOnClickListener(this);
    }

    @Override
    public void dismissSafely() {
        super.dismissSafely();

        // Clearing both statics makes the next getOrCreate build a fresh dialog and drops the
        // references to the old dialog and binder.
        if (instance != null) {
            instance = null;
        }
        if (listener != null) {
            listener = null;
        }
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
    public boolean shouldBeCancelable() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.loading_temperature_unit;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onClick(View v) {
        // Only the two unit buttons are forwarded; this needs the static listener to be non-null,
        // which stops being true after dismissSafely.
        if(v.getId() == R.id.dialogFahrenheit || v.getId() == R.id.dialogCelsius)
            listener.bind(v, this);
    }
}
