/*
 * Stateless long-press listener, shared through INSTANCE.
 */
package app.home.ui;

import android.view.View;

import com.britevio.home.ui.MainActivity;

// Consumes a long click without doing anything.
public final class LongClickConsumer implements View.OnLongClickListener {
    public static final LongClickConsumer INSTANCE = new LongClickConsumer();

    @Override
    public final boolean onLongClick(View view) {
        final MainActivity instance = MainActivity.instance;
        // Returning true marks the press as handled, so no context menu follows.
        return true;
    }
}
