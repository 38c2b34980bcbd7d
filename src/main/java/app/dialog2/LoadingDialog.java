/*
 * Keeps one loading indicator, which is neither cancelable nor placed with an offset, in the
 * static instance field. getInstance and getInstanceWithMessage create a dialog only when none
 * exists and otherwise return the existing one. The static message chooses the layout: when it is
 * empty only a progress view appears, and otherwise layout_dialog shows the text with a close
 * button. dismissLoading clears the message before dismissing. dismissSafely drops the static
 * instance and context once the dialog is no longer showing, so the next getInstance builds a new
 * one.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.britevio.iaq.R;

public class LoadingDialog extends BaseDialog {

    public TextView messageView;

    public static LoadingDialog instance;
    public static Context appContext;
    /**
     * Read in getLayoutRes and initView when the dialog is created, so changing it affects only
     * the next instance. getInstanceWithMessage sets it only when it creates a dialog.
     */
    public static String message = "";

    public LoadingDialog(Context context){
        super(context);
        instance = this;
    }

    public static BaseDialog getInstance(Context context) {
        if(LoadingDialog.instance == null){
            synchronized (LoadingDialog.class) {
                LoadingDialog.appContext = context;
                // The constructor assigns instance, which is why the new object is returned from
                // the static field.
                new LoadingDialog(context);
                return LoadingDialog.instance;
            }
        }else{
            return LoadingDialog.instance;
        }
    }

    public static BaseDialog getInstanceWithMessage(Context context,String message) {
        if(LoadingDialog.instance == null){
            synchronized (LoadingDialog.class) {
                // If an instance already exists this branch is skipped, and the existing dialog
                // keeps its earlier message.
                LoadingDialog.message = message;
                LoadingDialog.appContext = context;
                new LoadingDialog(context);
                return LoadingDialog.instance;
            }
        }else{
            return LoadingDialog.instance;
        }
    }
    public static void dismissLoading(){
        if(LoadingDialog.instance != null){
            // Reset first, so a later getInstance call with no message gets the progress-only
            // layout instead of the old message layout.
            message = "";
            LoadingDialog.instance.dismissSafely();
        }
    }
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public boolean shouldBeCancelable() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        // Example: after getInstanceWithMessage(ctx, "Saving") this returns layout_dialog, and
        // after dismissLoading() the next dialog uses view_loading_progress.
        if(message.isEmpty()){
            return R.layout.view_loading_progress;
        }else{
            return R.layout.layout_dialog;
        }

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
        ImageView closeImageView = findViewById(R.id.closImageView);
        messageView = findViewById(R.id.text_message);
        // findViewById returns null when the inflated layout lacks the view, so the close button
        // and message view are each checked.
        if(closeImageView != null){
            closeImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissSafely();
                }
            });
        }
        if(messageView != null && !message.isEmpty()){
            messageView.setText(message);
        }
    }

    @Override
    public void dismissSafely() {
        super.dismissSafely();
        // If the dismiss failed and the dialog is still showing, the static fields are kept so
        // that dismissLoading can try again.
        if(LoadingDialog.instance == null || !LoadingDialog.instance.isShowing()){
            LoadingDialog.appContext = null;
            LoadingDialog.instance = null;
        }
    }
}
