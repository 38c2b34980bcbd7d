/*
 * Validates a decimal EditText while the user types and snaps its value to fixed steps when focus
 * leaves. onTextChanged stores the latest text, then checks it against the regex and the min/max
 * range to show or clear an error. onFocusChange reads that stored text and rewrites the field to
 * 0.05, 0.1, 0.15, 0.2 or 0.25. The stored text field is the only link between the two callbacks,
 * so snapping happens only after at least one text change has been seen.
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

public class DecimalRangeWatcher implements
        TextWatcher,
        View.OnFocusChangeListener,
        HasContext {
    /**
     * Used for the error message and the fallback value, not for the snapping steps.
     */
    public Double maxValue;
    public Double minValue;
    public Pattern pattern;
    /**
     * Null until onTextChanged first runs.
     */
    public String text;
    public EditText editText;
    public String errorPrefix;

    public DecimalRangeWatcher(EditText editText, double minValue, double maxValue, String regex, String format, String errorPrefix) {
        this.editText = editText;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.errorPrefix = errorPrefix;
        pattern = Pattern.compile(regex);
        // the format is only checked for validity, the instance is not kept
        new DecimalFormat(format);
        // Only the focus listener is attached here. onTextChanged runs only once this object is
        // also added to the field as a TextWatcher.
        editText.setOnFocusChangeListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s.toString();
        // Empty text leaves any earlier error in place and skips parsing.
        if (text.isEmpty()) {
            return;
        }

        if (!pattern.matcher(text).matches()) {
            // With minValue 0.05 and maxValue 0.25, the message is the prefix followed by
            // "0.05-0.25".
            editText.setError(errorPrefix + minValue + "-" + maxValue);
        } else {
            double value = Double.parseDouble(text);
            if (value < minValue || value > maxValue) {
                editText.setError(errorPrefix + minValue + "-" + maxValue);
            } else {
                editText.setError(null);
                // Returning here skips the cursor move, which only follows an error.
                return;
            }
        }
        // Keeps the cursor at the end of the text after an error has been shown.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs on losing focus only, and only once some text has been recorded.
        if (!hasFocus && text != null) {
            try {
                // Text that fails the regex but still parses goes through the same step table as
                // matching text. Text that does not parse throws into the catch.
                if (!pattern.matcher(text).matches()) {
                    double value = Double.parseDouble(text);

                    // The blocks run in order, and later writes overwrite earlier ones. So 0.10
                    // hits two blocks and ends as "0.1", 0.18 ends as "0.2", 0.3 ends as "0.25",
                    // and anything below 0.07, negatives included, ends as "0.05".
                    if (value < 0.07) {
                        editText.setText(String.valueOf(0.05));
                    } else if (0.07 <= value && value <= 0.10) {
                        editText.setText(String.valueOf(0.1));
                    }

                    if (0.10 <= value && value < 0.13) {
                        editText.setText(String.valueOf(0.1));
                    } else if (0.13 <= value && value <= 0.15) {
                        editText.setText(String.valueOf(0.15));
                    }

                    if (0.15 <= value && value < 0.17) {
                        editText.setText(String.valueOf(0.15));
                    } else if (0.17 <= value && value <= 0.20) {
                        editText.setText(String.valueOf(0.2));
                    }

                    if (0.2 <= value && value < 0.23) {
                        editText.setText(String.valueOf(0.2));
                    } else if (value >= 0.23) {
                        editText.setText(String.valueOf(0.25));
                    }
                } else {
                    // Same step table as the branch above.
                    double value = Double.parseDouble(text);

                    if (value < 0.07) {
                        editText.setText(String.valueOf(0.05));
                    } else if (0.07 <= value && value <= 0.10) {
                        editText.setText(String.valueOf(0.1));
                    }

                    if (0.10 <= value && value < 0.13) {
                        editText.setText(String.valueOf(0.1));
                    } else if (0.13 <= value && value <= 0.15) {
                        editText.setText(String.valueOf(0.15));
                    }

                    if (0.15 <= value && value < 0.17) {
                        editText.setText(String.valueOf(0.15));
                    } else if (0.17 <= value && value <= 0.2) {
                        editText.setText(String.valueOf(0.2));
                    }

                    if (0.2 <= value && value < 0.23) {
                        editText.setText(String.valueOf(0.2));
                    } else if (value >= 0.23) {
                        editText.setText(String.valueOf(0.25));
                    }
                }
            } catch (Exception ex) {
                // Unparseable text falls back to minValue's string form, e.g. "0.05".
                editText.setText(String.valueOf(minValue));
            }
            // Runs after the rewrites, so it also clears any error raised when setText refires
            // onTextChanged.
            editText.setError(null);
        }
    }

    @Override
    public Context getContext() {
        // Ignores this instance and resolves the application Context by reflection, which may
        // yield null.
        return ApplicationContextLocator.resolveApplication(this);
    }
}
