package app.callbacks;

/**
 * Declares no methods; the country and province rows cast it back to CountryDialogFragment.
 */
public interface CountryCallback {
}
