package app.callback;

/**
 * Reports a Wi-Fi join state: 2 is joined; -11, -3, -2 and 3 are failures.
 */
public interface StateListener {
    void onStateChange(boolean showProgress, int state);
}
