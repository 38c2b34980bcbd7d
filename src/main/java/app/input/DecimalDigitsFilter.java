/*
 * Text input filter that caps the total length of a field and limits how many characters may
 * follow the first '.' or ',' separator. Returning null accepts the typed text unchanged, while
 * returning "" discards it.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsFilter implements InputFilter {
    public final int decimalDigits;
    public int maxLength = 0;

    public DecimalDigitsFilter(int decimalDigits, int length) {
        this.decimalDigits = decimalDigits;
        maxLength = length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Finds the first separator in the existing text, or leaves -1 when there is none.
        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        // Checked before the separator rules: refused when the result would exceed maxLength.
        if (len - (dend - dstart) + (end - start) > maxLength)
            return "";
        if (dotPos >= 0) {
            // protects against many dots
            if (".".equals(source) || ",".equals(source)) {
                return "";
            }
            // if the text is entered before the dot
            if (dend <= dotPos) {
                return null;
            }
            // The count includes the separator itself. With decimalDigits 2, "1.2" gives 3 - 1 = 2
            // and still accepts one more digit, while "1.25" gives 3 and refuses further input
            // after the dot.
            if (len - dotPos > decimalDigits) {
                return "";
            }
        }
        return null;
    }
}
