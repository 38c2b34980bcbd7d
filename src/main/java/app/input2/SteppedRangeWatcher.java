/*
 * Checks a decimal entry against minValue and maxValue while it is typed, and on blur replaces it
 * with one of five fixed steps. onTextChanged stores each text in the shared field text and sets
 * or clears the error; onFocusChange parses that text and runs a step table that does not read
 * minValue or maxValue. Those bounds serve only the typing error and the parse-failure fallback.
 * Only the focus listener is registered by the constructor.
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

// 失去焦点时把数值归到 0.05 / 0.1 / 0.15 / 0.2 / 0.25 档位
public class SteppedRangeWatcher implements TextWatcher, View.OnFocusChangeListener ,ToastHost {
    public EditText editText;
    public Pattern pattern;
    public String text;
    public Double minValue;
    public Double maxValue;
    public String errorPrefix;
    public SteppedRangeWatcher(EditText editText, double minValue, double maxValue, String REGEX_NUMERIC, String format, String errorPrefix ){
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
            // text is cached even when empty, so a cleared field reaches the focus handler as "".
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
            // Reached only after an error is set; a valid value returns early.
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
                try {
                    // Both branches run the same step table, so the regex result does not change
                    // the snapped value.
                    if(!matcher.matches()){
                        double dValue = Double.parseDouble(text);
                        // The four if/else pairs are separate statements, so a value can match two
                        // pairs and be set twice to the same step: 0.1 hits the first and second
                        // pair and stays "0.1".
                        if (dValue < 0.07) {
                            editText.setText(String.valueOf(0.05));
                        }
                        else if (0.07 <= dValue && dValue <= 0.1) {
                            editText.setText(String.valueOf(0.1));
                        }
                        // Examples: 0.12 becomes "0.1", 0.14 becomes "0.15", 0.18 becomes "0.2";
                        // the cut-offs 0.07, 0.13, 0.17 and 0.23 sit between steps.
                        if (0.1 <= dValue && dValue < 0.13) {
                            editText.setText(String.valueOf(0.1));
                        }
                        else if (0.13 <= dValue && dValue <= 0.15) {
                            editText.setText(String.valueOf(0.15));
                        }
                        if (0.15 <= dValue && dValue < 0.17) {
                            editText.setText(String.valueOf(0.15));
                        }
                        else if (0.17 <= dValue && dValue <= 0.2) {
                            editText.setText(String.valueOf(0.2));
                        }
                        if (0.2 <= dValue && dValue < 0.23) {
                            editText.setText(String.valueOf(0.2));
                        }
                        else if (dValue >= 0.23) {
                            editText.setText(String.valueOf(0.25));
                        }
                    }else{
                        double dValue = Double.parseDouble(text);
                        // Any parsed number other than NaN ends at a step: values below 0.07,
                        // negatives included, give "0.05", values from 0.23 up give "0.25".
                        if (dValue < 0.07) {
                            editText.setText(String.valueOf(0.05));
                        }
                        else if (0.07 <= dValue && dValue <= 0.1) {
                            editText.setText(String.valueOf(0.1));
                        }
                        if (0.1 <= dValue && dValue < 0.13) {
                            editText.setText(String.valueOf(0.1));
                        }
                        else if (0.13 <= dValue && dValue <= 0.15) {
                            editText.setText(String.valueOf(0.15));
                        }
                        if (0.15 <= dValue && dValue < 0.17) {
                            editText.setText(String.valueOf(0.15));
                        }
                        else if (0.17 <= dValue && dValue <= 0.2) {
                            editText.setText(String.valueOf(0.2));
                        }
                        if (0.2 <= dValue && dValue < 0.23) {
                            editText.setText(String.valueOf(0.2));
                        }
                        else if (dValue >= 0.23) {
                            editText.setText(String.valueOf(0.25));
                        }
                    }

                }catch (Exception e){
                    // Reached when Double.parseDouble throws, as for "" after clearing; the field
                    // then shows String.valueOf(minValue), not a step from the table.
                    editText.setText(String.valueOf(minValue));
                }
                // Runs after the setText calls, so it also clears any error raised when they
                // re-enter onTextChanged with a step outside minValue to maxValue.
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
