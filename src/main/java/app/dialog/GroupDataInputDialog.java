/*
 * Centered numeric input dialog that edits one GroupSetupDataModel.DataList item and passes the
 * accepted number to a DownloadProgressListener's onProgress. initView sets the title from the
 * item and either prefills its default or shows its description as a hint. It limits input to
 * digits and dots, opens the soft keyboard, and validates each edit against the item's maximum.
 * The OK button re-parses before reporting. Context, listener and the latest instance live in
 * static fields that the constructor overwrites and dismissSafely clears.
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

public class GroupDataInputDialog extends BaseDialog {
    /**
     * These statics are shared across instances. Building a second dialog before the first closes
     * redirects the first dialog's OK result to the newer listener.
     */
    public static  Context appContext;
    public static DownloadProgressListener callback;
    public static  GroupDataInputDialog instance;
    public GroupSetupDataModel.DataList dataItem;

    public GroupDataInputDialog(Context context, GroupSetupDataModel.DataList value, DownloadProgressListener downloadProgressListener){
            super(context);

        callback = downloadProgressListener;
        appContext = context;
        instance = this;
        dataItem = value;
    }

    @Override
    public void initView(){
        Button importCancel = findViewById(R.id.importCancel);
        Button importOk = findViewById(R.id.importOk);
        TextView invalidTextView = findViewById(R.id.invalidTextView);
        TextView titleTextView = findViewById(R.id.titleTextView);
        titleTextView.setText(dataItem.getTitle());
        EditText inputEdit = findViewById(R.id.inputEdit);
        //是否是设置过
        if(dataItem.getDefaultValue() > 0){
            inputEdit.setText(String.valueOf(dataItem.getDefaultValue()));
        }else {
            inputEdit.setHint(dataItem.getDesc());
        }
        // Only digits and '.' are accepted, at most 8 characters, yet "." alone or "1.2." still
        // get through, so every parse below is guarded. The prefill was set before these filters,
        // so it is not filtered.
        inputEdit.setFilters(new InputFilter[]{DigitsKeyListener.getInstance("1234567890."), new InputFilter.LengthFilter(8)});
        inputEdit.requestFocus();

        Window dialogWindow = getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Clearing FLAG_ALT_FOCUSABLE_IM allows input-method interaction, and the always-visible
        // mode brings up the keyboard as the dialog opens.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Registered after the prefill, so the initial text is not validated and OK remains
        // clickable until the first edit.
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
                        // The maximum is checked only when it is positive; with no maximum, any
                        // non-blank text enables OK. Example: max 50 with "60" disables OK and
                        // shows the description, while "42" enables it.
                        if(dataItem.getMaxValue()>0) {
                            double item = Double.parseDouble(inputEdit.getText().toString().trim());
                            if (item > dataItem.getMaxValue()) {
                                flag = false;
                                invalidTextView.setVisibility(View.VISIBLE);
                                importOk.setClickable(false);
                                invalidTextView.setText(dataItem.getDesc());
                            }
                        }
                        if(flag){
                            importOk.setClickable(true);
                            invalidTextView.setVisibility(View.GONE);
                        }

                    }catch (Exception e){
                        // Reached on unparsable text. The error text is set and shown.
                        importOk.setClickable(false);
                        invalidTextView.setText(dataItem.getDesc());
                        invalidTextView.setVisibility(View.VISIBLE);
                    }
                }else{
                    //提示信息显示
                    importOk.setClickable(false);
                    invalidTextView.setText(dataItem.getDesc());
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
                    try {
                        // Parsing again catches text the watcher let through unparsed: an
                        // untouched empty field, or any text when no maximum is set. The dialog
                        // then stays open with the description shown.
                        value = Double.parseDouble(inputEdit.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        invalidTextView.setText(dataItem.getDesc());
                        invalidTextView.setVisibility(View.VISIBLE);
                        return;
                    }
                    // This must run before dismissSafely, which nulls the static callback.
                    callback.onProgress(value);
                    dismissSafely();
                }
            });
        }
    }

    @Override
    public void dismissSafely() {
        // The base dismissal runs first, and then the three shared statics are cleared.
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
