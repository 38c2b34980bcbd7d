/*
 * Checks a decimal entry against minValue and maxValue while it is typed and clamps it when the
 * field loses focus. onTextChanged stores each new text in the shared field text and sets or
 * clears an error on the EditText; onFocusChange reads that stored text on blur and rewrites the
 * field. The constructor registers only the focus listener, so typing is checked only if the
 * caller also adds this object as a TextWatcher. The toast methods pass this object to ToastUtil
 * as the host.
 */
package app.input2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.ui.ToastHost;
import app.ui.ToastUtil;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DoubleRangeWatcher implements TextWatcher, View.OnFocusChangeListener ,ToastHost {
    public EditText editText;
    public Pattern pattern;
    public String text;
    public Double minValue;
    public Double maxValue;
    public String errorPrefix;
    public DoubleRangeWatcher(EditText editText, double minValue, double maxValue, String REGEX_NUMERIC, String format, String errorPrefix ){
        this.editText=editText;
        this.maxValue=maxValue;
        this.minValue=minValue;
        this.errorPrefix=errorPrefix;
        pattern = Pattern.compile(REGEX_NUMERIC);
        DecimalFormat df = new DecimalFormat(format);
        editText.setOnFocusChangeListener(this);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text=s.toString();
        // text is cached before this check, so clearing the field leaves "" for the focus handler,
        // and any earlier error stays shown.
        if(text.isEmpty()){
            return;
        }
        Matcher matcher = pattern.matcher(text);
        if(!matcher.matches()){
            editText.setError(errorPrefix + minValue + "-" + maxValue);
        }else{
            double dValue = Double.parseDouble(text);
            if(dValue<minValue || dValue>maxValue){
                editText.setError(errorPrefix + minValue + "-" + maxValue);
            }else{
                editText.setError(null);
                return;
            }
        }
        // Reached only after an error is set; a valid value returns early and leaves the cursor
        // where it is.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }



    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
        } else {
            // Stays null until the first text change, so leaving an untouched field changes
            // nothing.
            if(text!=null){
                Matcher matcher = pattern.matcher(text);
                // Parsing happens whether or not the regex matches; with bounds 1 and 10, text
                // "12" is replaced by "10.0", because String.valueOf on a double prints a
                // fractional part.
                try {
                        if(!matcher.matches()){
                            double dValue = Double.parseDouble(text);
                            if (dValue <= minValue) {
                                editText.setText(String.valueOf(minValue));
                            }
                            else if (dValue > maxValue) {
                                editText.setText(String.valueOf(maxValue));
                            }
                        }else{
                            double dValue = Double.parseDouble(text);
                            if (dValue < minValue) {
                                editText.setText(String.valueOf(minValue));
                            }
                            else if (dValue > maxValue) {
                                editText.setText(String.valueOf(maxValue));
                            }
                        }

                }catch (Exception e){
                    // Any text Double.parseDouble rejects, including the "" cached after clearing,
                    // becomes minValue.
                    editText.setText(String.valueOf(minValue));
                }
                // Clears the typing error on every blur with cached text, including when the value
                // was in range and the field was not rewritten.
                editText.setError(null);
            }
        }

    }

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
