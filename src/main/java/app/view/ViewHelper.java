/*
 * Gathers stateless static helpers for small repeated steps: building log and message strings,
 * reading and checking text fields, inflating layouts and making request parameters. The
 * StringBuilder helpers either extend a builder the caller passes in and return its text, or start
 * a new builder for the caller to keep appending to. Two of them hand the built text to a Reporter
 * together with a separate int, and flushAndRestart then gives back a fresh builder for the next
 * message. No fields are kept, so the helpers can be called in any order.
 */
package app.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.PlantApiProvider;

import app.core.data.model.Callback;
import app.core.data.model.MessageSink;
import app.core.log.Reporter;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import androidx.fragment.app.Fragment;

/*
 * Shared static helpers for building strings, reading views and checking input.
 */
public class ViewHelper {

    public static boolean matchesRegex(String regex, String input) {
        // Compiles the pattern on every call, and matches() needs the whole input to match, so
        // "\\d+" against "12a" gives false.
        return Pattern.compile(regex).matcher(input).matches();
    }

    public static JsonObject newParams(String key, String value) {
        JsonObject params = new JsonObject();
        params.addProperty(key, value);
        return params;
    }

    public static PlantApi providePlantApi() {
        return new PlantApiProvider().getPlantApi();
    }

    // Null-checks the bundle and the second value before reading the key.
    public static Object getBundleValue(Bundle bundle, String key, String className, String caller, String expectedKey) {
        // The second argument of each check is only the parameter name used in the exception
        // message; the lookup itself uses expectedKey.
        Intrinsics.checkNotNullParameter(bundle, key);
        Intrinsics.checkNotNullParameter(className, caller);
        return bundle.get(expectedKey);
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String appendRecyclerInfo(RecyclerView rv, StringBuilder sb) {
        // Each part goes through its toString, so a missing adapter or layout manager shows as
        // "null"; the text starts with a space so it can follow the caller's prefix.
        sb.append(" ").append(rv).append(", adapter:").append(rv.getAdapter()).append(", layout:").append(rv.getLayoutManager()).append(", context:").append(rv.getContext());
        return sb.toString();
    }

    public static String appendSimpleNames(Class<?> clazz, StringBuilder sb, String mid, String suffix) {
        // The simple name is written twice around mid, so String.class with " -> " and "!" gives
        // "String -> String!".
        sb.append(clazz.getSimpleName());
        sb.append(mid);
        sb.append(clazz.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }

    public static float scaleOffset(float value, float scale, float offset, float min) {
        // Example: value 5, scale 2, offset 3 and min 1 give (5 - 2) * 3 + 1 = 10.
        return (value - scale) * offset + min;
    }

    // Reads the digit at the combined index in the given radix and adds it to the accumulator.
    public static int parseDigitAt(int digit, int index, String s, int radix, int acc) {
        // With s "a7", digit 0, index 1, radix 10 and acc 3 this reads '7' and returns 10; a
        // character that is not a digit in the radix yields -1, which is still added.
        return Character.digit(s.charAt(digit + index), radix) + acc;
    }

    public static String appendInt(String prefix, int i) {
        return prefix + i;
    }

    // Drops the first startIndex characters and the last retainLength characters.
    public static String trimEndChars(String s, int retainLength, int startIndex) {
        // For "abcdef" with retainLength 2 and startIndex 1 the result is substring(1, 4), "bcd";
        // it throws when startIndex is negative or larger than the length minus retainLength.
        return s.substring(startIndex, s.length() - retainLength);
    }

    public static String joinWithInt(String a, int b, String c) {
        return a + b + c;
    }

    public static String joinWithInts(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static String appendLong(String prefix, long i) {
        return prefix + i;
    }

    public static String appendUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String joinObjects(String a, Fragment value, String c) {
        return a + value + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendType(String prefix, Type type) {
        return prefix + type;
    }

    public static int appendFormatted(String s, Object[] objects, StringBuilder sb, int i, int i2) {
        // String.format uses the default locale, and the returned sum of i and i2 does not depend
        // on the formatted text.
        sb.append(String.format(s, objects));
        return i + i2;
    }

    public static String appendBoth(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String str) {
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder flushAndRestart(int i, StringBuilder sb, Reporter reporter, int i2, String str) {
        // The old builder keeps the appended int and is not cleared; callers must switch to the
        // returned builder, which starts with str.
        sb.append(i);
        reporter.report(i2, sb.toString());
        return new StringBuilder().append(str);
    }

    public static StringBuilder startBuilder(String a) {
        return new StringBuilder().append(a);
    }

    public static StringBuilder startBuilderWithInt(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder startBuilderWithInts(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder startBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder startBuilderTriple(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void setSumText(int a, int b, TextView textView) {
        // The sum is shown as text rather than treated as a resource id, and int overflow wraps
        // before the conversion.
        textView.setText(String.valueOf(a + b));
    }

    public static void sendFormatted(int i, StringBuilder sb, Reporter reporter, int i2) {
        // Works like flushAndRestart but leaves the caller's builder in use afterwards.
        sb.append(i);
        reporter.report(i2, sb.toString());
    }

    public static View inflateLayout(ViewGroup parent, int i, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from parent's context while the views go into root; with attachToRoot
        // true and a non-null root, inflate returns root rather than the new view.
        return LayoutInflater.from(parent.getContext()).inflate(i, root, attachToRoot);
    }

    public static void requireAllNonNull(MessageSink messageSink, String a, Callback callback, String b, Callback callback2, String c) {
        // Checks run in order, so the first null throws NullPointerException carrying its own
        // message and the later arguments are not checked.
        Objects.requireNonNull(messageSink, a);
        Objects.requireNonNull(callback, b);
        Objects.requireNonNull(callback2, c);
    }

    public static boolean isBlankText(EditText editText) {
        // trim removes leading and trailing characters up to U+0020, so a field holding only
        // spaces or newlines counts as blank.
        return editText.getText().toString().trim().isEmpty();
    }
}
