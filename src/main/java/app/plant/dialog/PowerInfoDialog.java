/*
 * Shows a sheet with a power reading, its unit and a battery value; its getters ask for bottom
 * gravity, a slide animation and a cancelable dialog. getInstance stores the values and the
 * context in static fields and returns one shared dialog, building it only when none exists.
 * initView then reads those statics to fill the three text views. dismissSafely clears the shared
 * dialog and the context, so the next getInstance call builds a fresh one.
 */
package app.plant.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog2.BaseDialog;

import com.britevio.iaq.R;

public class PowerInfoDialog extends BaseDialog{

    public static PowerInfoDialog instance;

    public static Context context;

    public static double power;

    public static double battery;

    public static String unit = "W";

    public PowerInfoDialog(Context context) {
        super(context);
        instance = this;
    }

    /**
     * The four statics are written on every call, even when an existing dialog is returned, so
     * initView sees the latest values.
     */
    public static BaseDialog getInstance(Context context, double power, double battery, String unit){
        PowerInfoDialog.power = power;
        PowerInfoDialog.battery = battery;
        PowerInfoDialog.unit = unit;
        PowerInfoDialog.context = context;
        if(PowerInfoDialog.instance == null){
            synchronized (PowerInfoDialog.class){
                instance = new PowerInfoDialog(context);
            }
        }
        return instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_storage;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.style_radius_8;
    }

    @Override
    public int getAnimStyle() {
        return R.style.BottomAnimStyle;
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public boolean shouldBeCancelable() {
        return true;
    }

    @Override
    public void initView() {
        TextView batteryTextView = findViewById(R.id.batteryTextView);
        TextView powerTextView = findViewById(R.id.powerTextView);
        TextView powerUnitTextView = findViewById(R.id.powerUnitTextView);

        // Numbers go through String.valueOf, so 12.5 reads "12.5" and 3.0 reads "3.0". The unit
        // label is the plant_power string followed by the unit in brackets, e.g. "(kW)".
        batteryTextView.setText(String.valueOf(battery));
        powerTextView.setText(String.valueOf(power));
        powerUnitTextView.setText(context.getResources().getString(R.string.plant_power) + "(" + unit + ")");
    }

    @Override
    public void dismissSafely() {
        // Resetting instance is what lets getInstance create a new dialog next time instead of
        // returning this dismissed one.
        super.dismissSafely();
        if(instance != null){
            instance = null;
        }
        if(context != null){
            context = null;
        }
    }
}
