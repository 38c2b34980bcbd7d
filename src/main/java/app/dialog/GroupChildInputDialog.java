/*
 * Centered numeric input dialog that edits one GroupSetupDataModel.Children entry and passes the
 * accepted number to a DownloadProgressListener's onProgress. initView fills the title and a
 * prefill or hint from the child, limits input to digits and dots, and forces the soft keyboard.
 * It checks each edit against the child's maximum, and the OK button parses the text once more
 * before reporting. The context, listener and latest instance sit in static fields that each
 * constructor overwrites and dismissSafely clears.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.GroupSetupDataModel;

import app.dialog2.BaseDialog;
import app.upgrade.dialog.callback.DownloadProgressListener;
import app.view.ViewHelper;

/**
 * 输入框
 */

public class GroupChildInputDialog extends BaseDialog {
    /**
     * These statics are shared by all instances. A second dialog built before the first closes
     * replaces them, so the first dialog's OK button then reports to the newer listener.
     */
    public static  Context appContext;
    public static DownloadProgressListener callback;
    public static  GroupChildInputDialog instance;
    public GroupSetupDataModel.Children child;

    public GroupChildInputDialog(Context context, GroupSetupDataModel.Children child, DownloadProgressListener downloadProgressListener){
            super(context);

        callback = downloadProgressListener;
        appContext = context;
        instance = this;
        this.child = child;
    }

    @Override
    public void initView(){
        Button importCancel = findViewById(R.id.importCancel);
        Button importOk = findViewById(R.id.importOk);
        TextView invalidTextView = findViewById(R.id.invalidTextView);
        TextView titleTextView = findViewById(R.id.titleTextView);
        titleTextView.setText(child.getTitle());
        EditText inputEdit = findViewById(R.id.inputEdit);
        //是否是设置过
        if(child.getDefaultValue() > 0){
            inputEdit.setText(String.valueOf(child.getDefaultValue()));
        }else {
            inputEdit.setHint(child.getDesc());
        }
        // Allows digits and '.' only, at most 8 characters, but text such as "1.2." still passes,
        // so every parse below is guarded. The prefill is written before these filters are
        // installed, so it is not checked against them.
        inputEdit.setFilters(new InputFilter[]{DigitsKeyListener.getInstance("1234567890."), new InputFilter.LengthFilter(8)});
        inputEdit.requestFocus();

        Window dialogWindow = getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window interact with the input method, and the
        // always-visible mode opens the keyboard with the dialog.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The watcher is added after the prefill, so the starting text is never validated and OK
        // stays clickable until the first edit.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                boolean flag = true;
                if(!ViewHelper.isBlankText(inputEdit)){
                    try{
                        // The range check runs only for a positive maximum; otherwise any
                        // non-blank text enables OK. Example: with max 100, "150" disables OK and
                        // shows the description, while "99.5" enables it.
                        if(child.getMaxValue()>0) {
                            double item = Double.parseDouble(inputEdit.getText().toString().trim());
                            if (item > child.getMaxValue()) {
                                flag = false;
                                invalidTextView.setVisibility(View.VISIBLE);
                                importOk.setClickable(false);
                                invalidTextView.setText(child.getDesc());
                            }
                        }
                        if(flag){
                            importOk.setClickable(true);
                            invalidTextView.setVisibility(View.GONE);
                        }

                    }catch (Exception e){
                        // This runs when the text cannot be parsed. The error text changes and
                        // is shown.
                        importOk.setClickable(false);
                        invalidTextView.setText(child.getDesc());
                        invalidTextView.setVisibility(View.VISIBLE);
                    }
                }else{
                    //提示信息显示
                    importOk.setClickable(false);
                    invalidTextView.setText(child.getDesc());
                    invalidTextView.setVisibility(View.VISIBLE);
                }
            }
        });

        //注册取消按钮响应事件
        if (importCancel != null) {
            importCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissSafely();
                }
            });
        }

        //注册确定按钮响应事件
        if(importOk != null){
            importOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double value;
                    // This second parse covers text the watcher never parsed: an untouched empty
                    // field, or any text when no maximum is set. On failure the dialog stays open.
                    try {
                        value = Double.parseDouble(inputEdit.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        invalidTextView.setText(child.getDesc());
                        invalidTextView.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The listener is called before dismissSafely, because dismissSafely nulls the
                    // static callback.
                    callback.onProgress(value);
                    dismissSafely();
                }
            });
        }
    }

    @Override
    public void dismissSafely() {
        // The base dismissal runs first, and then all three statics are cleared for every
        // instance.
        super.dismissSafely();

        if (instance != null) {
            instance = null;
        }
        if (callback != null) {
            callback = null;
        }
        if (appContext != null) {
            appContext = null;
        }
    }

    @Override
    public int getAnimStyle() {
        return R.style.ScaleAnimStyle;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean hasTransparentBackground() {
        return true;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.style_radius_8;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_input_edit;
    }

    @Override
    public int getDialogWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, and the -2 below is
        // WRAP_CONTENT.
        return -1;
    }

    @Override
    public int getDialogHeight() {
        return -2;
    }

    @Override
    public boolean shouldBeCancelable() {
        return true;
    }
}
