package app.upgrade.dialog.callback;

/**
 * Receives the number entered in an input dialog.
 */
public interface DownloadProgressListener {
    void onProgress(double value);
}
