/*
 * Validates a decimal EditText against a regex and a min/max range while typing, then clamps it
 * into that range when focus leaves. onTextChanged keeps the latest text and shows or clears an
 * error. onFocusChange reads that saved text and rewrites the field with a bound when the value
 * lies outside the range. The constructor attaches only the focus listener.
 */
package app.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.context.ApplicationContextLocator;
import app.context.HasContext;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class DoubleClampWatcher implements TextWatcher, View.OnFocusChangeListener, HasContext {
    public Double maxValue;
    public Double minValue;
    public Pattern pattern;
    public String text;
    public EditText editText;
    public String errorPrefix;

    public DoubleClampWatcher(EditText editText, double minValue, double maxValue, String regex, String format, String errorPrefix) {
        this.editText = editText;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.errorPrefix = errorPrefix;
        pattern = Pattern.compile(regex);
        // the format is only checked for validity, the instance is not kept
        new DecimalFormat(format);
        editText.setOnFocusChangeListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Saved for onFocusChange, which stays inactive while this is null.
        text = s.toString();
        if (text.isEmpty()) {
            return;
        }

        if (!pattern.matcher(text).matches()) {
            // Both the regex failure and the range failure show the same message, e.g. prefix plus
            // "1.0-10.0" for bounds 1 and 10.
            editText.setError(errorPrefix + minValue + "-" + maxValue);
        } else {
            double value = Double.parseDouble(text);
            if (value < minValue || value > maxValue) {
                editText.setError(errorPrefix + minValue + "-" + maxValue);
            } else {
                editText.setError(null);
                return;
            }
        }
        // Moves the cursor to the end after an error is shown.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && text != null) {
            try {
                if (!pattern.matcher(text).matches()) {
                    double value = Double.parseDouble(text);
                    // Here a value equal to minValue is also rewritten, so "1" becomes "1.0" when
                    // minValue is 1.
                    if (value <= minValue) {
                        editText.setText(String.valueOf(minValue));
                    } else if (value > maxValue) {
                        editText.setText(String.valueOf(maxValue));
                    }
                } else {
                    // Clamps only values outside the range. With bounds 1 and 10, "12.5" becomes
                    // "10.0", while "5" is left untouched.
                    double value = Double.parseDouble(text);
                    if (value < minValue) {
                        editText.setText(String.valueOf(minValue));
                    } else if (value > maxValue) {
                        editText.setText(String.valueOf(maxValue));
                    }
                }
            } catch (Exception ex) {
                // Text that Double.parseDouble rejects is replaced by minValue.
                editText.setText(String.valueOf(minValue));
            }
            // Clears any error, including one raised when setText refires onTextChanged.
            editText.setError(null);
        }
    }

    @Override
    public Context getContext() {
        return ApplicationContextLocator.resolveApplication(this);
    }
}
