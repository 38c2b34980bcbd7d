/*
 * Limits a field's total length and how many digits may follow a decimal separator, where '.' and
 * ',' both count. It finds the first separator in the current text, then returns "" to reject an
 * edit or null to accept it unchanged, as InputFilter defines.
 */
package app.input2;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    public final int decimalDigits;
    public int maxLength=0;

    public DecimalInputFilter( int decimalDigits,int maxLength) {
        this.decimalDigits = decimalDigits;
        this.maxLength=maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 总长度控制
        int dLength=dest.length();
        int dotPos = -1;
        int len = dLength;
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        // New length is old length minus the replaced span plus the inserted span: with maxLength
        // 5, inserting "45" into "12.3" gives 6, so it is rejected.
        if (dest.length()-(dend-dstart)+(end-start)>maxLength){
            return "";
        }
        if (dotPos >= 0) {
            // protects against many dots
            if ( "." .equals(source)  || ",".equals(source ) ) {
                return "";
            }
            // if the text is entered before the dot
            if (dend <= dotPos) {
                return null;
            }

            // if the decimal digits within the specified range
            if (len - dotPos > decimalDigits  ) {
                return "";
            }
        }

        return null;
    }

}
