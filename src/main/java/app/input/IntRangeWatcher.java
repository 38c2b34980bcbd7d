/*
 * Checks an integer EditText while typing and clamps it on focus loss. The range is fixed at 60 to
 * 300, whatever bounds the constructor receives. onTextChanged saves the latest text, flags regex
 * failures, and trims the last character off out-of-range values. onFocusChange uses the saved
 * text to snap the field to 60 or 300, or to 60 when the text does not parse.
 */
package app.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.context.ApplicationContextLocator;
import app.context.HasContext;

import java.util.regex.Pattern;

public class IntRangeWatcher implements
        TextWatcher,
        View.OnFocusChangeListener,
        HasContext {

    public Pattern pattern;
    public EditText editText;
    public String text;
    public String errorPrefix;

    public IntRangeWatcher(EditText editText, int minValue, int maxValue, String regex, String filterErrorMessagePrefix) {
        this.editText = editText;
        this.errorPrefix = filterErrorMessagePrefix;
        pattern = Pattern.compile(regex);
        editText.setOnFocusChangeListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Saved for onFocusChange, which does nothing while this is null.
        text = s.toString();
        if (text.isEmpty()) {
            return;
        }

        if (!pattern.matcher(text).matches()) {
            // The message always ends in "60-300".
            editText.setError(errorPrefix + "60-300");
        } else {
            int value = Integer.valueOf(text);
            if (value < 60 || value > 300) {
                editText.setError(errorPrefix + "60-300");
                // Removes the last character. Typing "3000" leaves "300", and "750" leaves "75".
                // This setText may fire onTextChanged again if the watcher is registered.
                editText.setText(text.substring(0, s.length() - 1));
            } else {
                editText.setError(null);
                return;
            }
        }
        // Puts the cursor at the end after a rejected or trimmed entry.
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
                    int value = Integer.valueOf(text);
                    // In this branch a value of exactly 60 is also rewritten to "60".
                    if (value <= 60) {
                        editText.setText(String.valueOf(60));
                    } else if (value > 300) {
                        editText.setText(String.valueOf(300));
                    }
                } else {
                    int value = Integer.valueOf(text);
                    // Values inside 60 to 300 are left as typed.
                    if (value < 60) {
                        editText.setText(String.valueOf(60));
                    } else if (value > 300) {
                        editText.setText(String.valueOf(300));
                    }
                }
            } catch (Exception ex) {
                // Text that Integer.valueOf cannot parse becomes 60.
                editText.setText(String.valueOf(60));
            }
            // Clears errors left by onTextChanged or by the rewrites above.
            editText.setError(null);
        }
    }

    @Override
    public Context getContext() {
        // Delegates to the reflective application lookup, which can return null.
        return ApplicationContextLocator.resolveApplication(this);
    }
}
