/*
 * Callback interface whose single method receives four strings at once.
 */
package app.callbacks;

public interface QuadStringListener {
    void onFourStrings(String firstValue, String secondValue, String thirdValue, String fourthValue);
}
