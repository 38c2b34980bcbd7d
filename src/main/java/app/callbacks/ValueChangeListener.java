/*
 * Callback interface receiving two strings, named validated and formatted.
 */
package app.callbacks;

public interface ValueChangeListener {
    void onValueChanged(String validated, String formatted);
}
