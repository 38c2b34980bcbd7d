/*
 * Callback interface whose single method receives two strings together.
 */
package app.callbacks;

public interface StringPairListener {
    void onStringPair(String firstValue, String secondValue);
}
