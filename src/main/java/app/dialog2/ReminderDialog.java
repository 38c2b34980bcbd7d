/*
 * A centered, full-width reminder that cannot be canceled, with one or two buttons, shifted by a
 * fixed yOffset of -290. Both factories store their texts in static fields on every call and
 * create a dialog only when none exists. getInstance leaves cancelText as it is, and that value is
 * empty after any click. initView shows both buttons when cancelText is non-empty. Otherwise it
 * shows only the cancel button, labelled with okText. A click clears all three texts and then
 * calls the ViewAttachListener: attachView for the cancel button and detachView for the ok button.
 * With no listener, the click just dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.ui.util.listener.ViewAttachListener;

import com.britevio.iaq.R;

public class ReminderDialog extends BaseDialog implements View.OnClickListener{
    public static ViewAttachListener listener;
    public static String okText = "";
    public static String cancelText = "";
    public static ReminderDialog instance;
    public static String messageText = "";
    public ReminderDialog(Context context, ViewAttachListener viewAttachListener){
        // Passes -290 as BaseDialog's yOffset, which onStart writes to the window's
        // LayoutParams.y.
        super(context,-290);
        listener = viewAttachListener;
        instance = this;
    }
    /**
     * cancelText is not touched here, so the button count depends on the last value any call or
     * click left in it.
     */
    public static BaseDialog getInstance(Context context, String message, String okT, ViewAttachListener listener){
        okText = okT;
        messageText = message;

        if(instance == null){
            synchronized (ReminderDialog.class){
                // Runs only when no dialog exists; an existing dialog keeps its first listener,
                // and the new texts appear only if initView runs again.
                new ReminderDialog(context,listener);
                return instance;
            }
        }else{
            return instance;
        }
    }


    public static BaseDialog getInstanceWithCancel(Context context,String message,String okT,String cancelT,ViewAttachListener listener){
        okText = okT;
        messageText = message;
        cancelText = cancelT;

        // The texts above are stored even when the existing dialog is returned unchanged.
        if(instance == null){
            synchronized (ReminderDialog.class){
                new ReminderDialog(context,listener);
                return instance;
            }
        }else{
            return instance;
        }
    }
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean hasTransparentBackground() {
        return true;
    }

    @Override
    public boolean shouldBeCancelable() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_reminder;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.style_radius_8;
    }

    @Override
    public int getAnimStyle() {
        return R.style.ScaleAnimStyle;
    }

    @Override
    public void initView() {
        Button importGatewayCancel = findViewById(R.id.importGatewayCancel);
        importGatewayCancel.setText(cancelText);
        Button importGatewayOk = findViewById(R.id.importGatewayOk);
        importGatewayOk.setText(okText);
        TextView reminderTextView = findViewById(R.id.reminderTextView);
        reminderTextView.setText(messageText);
        View viewById = findViewById(R.id.view1);
        if(cancelText.isEmpty()){
            // without a cancel text only one button is shown, carrying the ok text
            importGatewayOk.setVisibility(View.GONE);
            viewById.setVisibility(View.GONE);
            importGatewayCancel.setText(okText);
        }else{
            importGatewayOk.setVisibility(View.VISIBLE);
            viewById.setVisibility(View.VISIBLE);
        }
        // In single-button mode the visible button is importGatewayCancel, so tapping it calls
        // attachView even though it shows okText.
        importGatewayCancel.setOnClickListener(this);
        importGatewayOk.setOnClickListener(this);
    }

    @Override
    public void dismissSafely() {
        // After the dismiss, both static references are dropped, so the next factory call builds a
        // new dialog with the new listener.
        super.dismissSafely();
        if(instance != null){
            instance = null;
        }
        if(listener != null){
            listener = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The texts are cleared before dispatch, so a following getInstance without cancel text
        // gets the single-button layout.
        messageText = "";
        okText = "";
        cancelText = "";
        // With no listener the dialog closes itself; otherwise closing is left to the listener.
        if(listener == null){
            dismissSafely();
            return;
        }
        if(v.getId() == R.id.importGatewayCancel){
            listener.attachView(v,this);
        }else if(v.getId() == R.id.importGatewayOk){
            listener.detachView(v,this);
        }
    }


}
