/*
 * Checks an integer entry against the fixed range 60 to 300 while it is typed and clamps it when
 * the field loses focus. onTextChanged stores each text in the shared field text, flags errors
 * and, for an out-of-range number, drops the last character; onFocusChange reads the stored text
 * on blur and rewrites the field to 60 or 300. Only the focus listener is registered by the
 * constructor, so typing is checked only if the caller also adds this object as a TextWatcher.
 */
package app.input2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.ui.ToastHost;
import app.ui.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IntRangeWatcher implements TextWatcher, View.OnFocusChangeListener ,ToastHost {
    public EditText editText;
    public Pattern pattern;
    public String text;
    public String errorPrefix;
    public  IntRangeWatcher(EditText editText, int maxValue, int minValue, String REGEX_NUMERIC, String errorPrefix){
        this.editText=editText;
        this.errorPrefix=errorPrefix;
        pattern = Pattern.compile(REGEX_NUMERIC);
        editText.setOnFocusChangeListener(this);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text=s.toString();
        if(text.isEmpty()){
            return;
        }
        Matcher matcher = pattern.matcher(text);
        if(!matcher.matches()) {
            editText.setError(errorPrefix + "60-300");
        }else {
            int sValue = Integer.valueOf(text);
            if (sValue < 60 || sValue > 300) {
                editText.setError(errorPrefix + "60-300");
                // 去掉最后输入的字符
                editText.setText(text.substring(0, s.length() - 1));
            }else{
                editText.setError(null);
                return;
            }
        }
        // Moves the cursor to the end of the current text, including after the setText above.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
        } else {
            if(text!=null){
                Matcher matcher = pattern.matcher(text);
                // Text failing the regex is still parsed; a failing parse, such as the "" cached
                // after clearing, falls to the catch and becomes "60".
                try {
                    if(!matcher.matches()) {
                        int sValue = Integer.valueOf(text);
                        if (sValue <= 60) {
                            editText.setText(String.valueOf(60));
                        } else if (sValue > 300) {
                            editText.setText(String.valueOf(300));
                        }
                    }else{
                        int sValue = Integer.valueOf(text);
                        if (sValue < 60) {
                            editText.setText(String.valueOf(60));
                        } else if (sValue > 300) {
                            editText.setText(String.valueOf(300));
                        }
                    }
                }catch (Exception e){
                    editText.setText(String.valueOf(60));
                }
                // Clears the error even when the value was in range and the field was not
                // rewritten.
                editText.setError(null);
            }
        }

    }

    /**
     * Toast calls hand this object to ToastUtil as the host.
     */
    @Override
    public Context getContext() {
        return ToastUtil.getAppContext(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showSuccessToast(String msg) {
        ToastUtil.showSuccessToast(this, msg);
    }

    @Override
    public void showWarningToast(String msg) {
        ToastUtil.showWarningToast(this, msg);
    }
}
