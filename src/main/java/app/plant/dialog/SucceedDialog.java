/*
 * Shows a centred, non-cancelable success dialog with two buttons whose labels depend on mode and
 * whose clicks are forwarded to a ViewAttachListener. The dialog, presenter and mode live in
 * static fields. getInstance builds a dialog only when none exists, so later calls return the
 * existing one with its first mode and presenter until dismissSafely clears them.
 */
package app.plant.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.plant.callback.ViewAttachListener;
import app.dialog2.BaseDialog;

import com.britevio.iaq.R;

public class SucceedDialog extends BaseDialog implements View.OnClickListener{

    public static SucceedDialog instance;

    public static ViewAttachListener presenter;

    public static int mode;

    public SucceedDialog(Context context, int modes, ViewAttachListener presenter) {
        super(context);
        SucceedDialog.presenter = presenter;
        instance = this;
        mode = modes;
    }

    public static BaseDialog getInstance(Context context, int mode, ViewAttachListener presenter){
        if(SucceedDialog.instance == null){
            synchronized (SucceedDialog.class){
                instance = new SucceedDialog(context, mode, presenter);
            }
        }
        return instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_succeed;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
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
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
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
    public void initView() {
        Button continueButton = findViewById(R.id.continueButton);
        Button homeButton = findViewById(R.id.homeButton);

        // Mode 0 labels the buttons continue and home. Mode 1 relabels continue as home and home
        // as details. Any other mode keeps the layout's labels.
        if(mode == 0) {
            continueButton.setText(getContext().getResources().getString(R.string.plant_continue));
            homeButton.setText(getContext().getResources().getString(R.string.plant_home));
        }else if(mode == 1){
            continueButton.setText(getContext().getResources().getString(R.string.plant_home));
            homeButton.setText(getContext().getResources().getString(R.string.plant_details));
        }

        if(homeButton != null){
            homeButton.setOnClickListener(this);
        }

        if(continueButton != null){
            continueButton.setOnClickListener(this);
        }
    }

    @Override
    public void dismissSafely() {
        super.dismissSafely();
        if(instance != null){
            instance = null;
        }
        if(presenter != null){
            presenter = null;
        }
    }

    @Override
    public void onClick(View view) {
        // After dismissSafely has cleared the presenter, a click only dismisses the dialog.
        if(presenter == null){
            this.dismissSafely();
            return;
        }
        // Routing goes by view id, not by label: in mode 1 the button that reads home still calls
        // onViewShown.
        if(view.getId() == R.id.homeButton){
            presenter.onViewHidden(view, this);
        }else if(view.getId() == R.id.continueButton){
            presenter.onViewShown(view, this);
        }
    }
}
