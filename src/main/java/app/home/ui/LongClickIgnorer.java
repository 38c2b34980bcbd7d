/*
 * Single shared long-press listener with no state of its own.
 */
package app.home.ui;

import android.view.View;

import com.britevio.home.ui.MainActivity;

// Consumes a long click without doing anything.
public final class LongClickIgnorer implements View.OnLongClickListener {
    public static final LongClickIgnorer INSTANCE = new LongClickIgnorer();

    @Override
    public final boolean onLongClick(View arg0) {
        final MainActivity instance = MainActivity.instance;
        // Returning true stops the view from handling the long press any further.
        return true;
    }
}
