/*
 * Abstract AppCompatDialog base that builds its content and window look from subclass hooks.
 * onCreate inflates getLayoutRes(), calls initViews() and routes dismissal through
 * dismissSafely(). onStart applies the animation, size, background, gravity and cancelable flag
 * every time the dialog starts. Subclasses override dismissSafely to drop their static references,
 * and the dismiss listener makes that cleanup also run after closes that bypass it, such as a
 * back-key cancel.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

import com.britevio.iaq.R;
import androidx.appcompat.app.AppCompatDialog;

/**
 * 对话框基类
 *
 */

public abstract class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        initViews();
        // When this listener runs, isShowing() is already false, so dismissSafely skips
        // super.dismiss() and only the subclass cleanup takes effect.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissSafely();
            }
        });
    }

    //显示对话框
    @Override
    public void show() {
        try{
            // Showing an already visible dialog is skipped. If show throws, the message is logged
            // and the dialog is closed.
            if (!isShowing()) {
                super.show();
            }
        }catch (Exception e){
            Log.i("LOG111",e.getMessage());
            dismissSafely();
        }

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart() {
        super.onStart();

        //设定动画
        getWindow().setWindowAnimations(getAnimStyle());

        //设置对话框大小
        getWindow().setLayout(getWidth(), getHeight());

        //设置背景
        if(isTransparentBackground()){
            // With a transparent background, getBackgroundRes() is not consulted.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }else{
            getWindow().setBackgroundDrawableResource(getBackgroundRes());
        }

        getWindow().setGravity(getGravity());

        // The subclass answer decides whether the back key cancels the dialog.
        setCancelable(isCancelable());
    }

    //关闭对话框
    @Override
    public void dismiss() {
        super.dismiss();
    }

    //安全关闭
    public void dismissSafely() {
        // Dismisses only a showing dialog. Subclasses call this through super before clearing
        // their statics.
        if (isShowing()) {
            super.dismiss();
        }
    }

    //设置布局资源
    public abstract int getLayoutRes();

    //设置视图
    public abstract void initViews();

    //设置动画
    public abstract int getAnimStyle();

    //设置对话框的位置
    public abstract int getGravity();

    //设置是否需要透明背景
    public abstract boolean isTransparentBackground();

    //设置背景
    public abstract int getBackgroundRes();

    //获取对话框的宽度
    public abstract int getWidth();

    //获取对话框的高度
    public abstract int getHeight();

    //是否允许返回键关闭对话框
    public abstract boolean isCancelable();
}
