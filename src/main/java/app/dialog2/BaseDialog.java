/*
 * Base for the app's dialogs: each subclass supplies its layout, size, gravity, background,
 * animation and cancelability through the abstract getters, and this class applies them. onCreate
 * inflates getLayoutRes() and then calls initView(). onStart, which runs each time the dialog
 * starts, applies the animation, size, vertical offset, background and gravity to the window.
 * show() ignores calls while the dialog is already visible. A dismiss listener sends every
 * dismissal, including a cancel, through dismissSafely(), which subclasses override to clear their
 * static fields.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.britevio.iaq.R;

public abstract class BaseDialog extends AppCompatDialog {

    /**
     * Written to the window's LayoutParams.y in onStart as a pixel offset from the gravity
     * position, so 0 keeps the plain gravity placement.
     */
    public int yOffset = 0;

    public BaseDialog(Context context) {
        super(context,R.style.BaseDialogStyle);
    }

    public BaseDialog(Context context, int yOffset) {
        super(context,R.style.BaseDialogStyle);
        this.yOffset = yOffset;
    }

    public abstract int getLayoutRes();

    public abstract int getDialogWidth();

    public abstract int getDialogHeight();

    public abstract boolean hasTransparentBackground();

    public abstract int getGravity();

    public abstract boolean shouldBeCancelable();

    public abstract int getBackgroundRes();

    public abstract int getAnimStyle();

    public abstract void initView();

    @Override
    public void dismiss() {
        try{
            super.dismiss();
        }catch (Exception e){
            Log.i("LOG111",e.getLocalizedMessage());
        }
    }

    @Override
    public void show() {
        // A second show() on a visible dialog returns here and does nothing.
        if(isShowing()){
            return;
        }
        try{
            super.show();
        }catch (Exception e){
            e.getLocalizedMessage();
        }
    }
    public void dismissSafely(){
        // When reached from the dismiss listener the window is already gone and isShowing() is
        // false, so no second dismiss happens; subclass overrides still run their cleanup.
        if(isShowing()){
            dismiss();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initView() so that findViewById in subclasses can find the inflated views.
        setContentView(getLayoutRes());
        initView();
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Routes dismissals not started by dismissSafely(), such as back-press cancels,
                // through the subclass cleanup.
                dismissSafely();
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();
        getWindow().setWindowAnimations(getAnimStyle());
        //设置宽高
        getWindow().setLayout(getDialogWidth(), getDialogHeight());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.y = yOffset;
        // Passes the edited attributes back to the dialog so the offset takes effect on the
        // window.
        this.onWindowAttributesChanged(layoutParams);
        // getBackgroundRes() is only read when this is false, so subclasses returning true here
        // never use their background resource.
        if (hasTransparentBackground()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            getWindow().setBackgroundDrawableResource(getBackgroundRes());
        }
        //设置位置
        getWindow().setGravity(getGravity());
        //设置是否可取消
        setCancelable(shouldBeCancelable());
    }
}
