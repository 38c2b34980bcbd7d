/*
 * Single-method interface for objects that can hand out an Android Context.
 */
package app.context;

import android.content.Context;

public interface HasContext {
    Context getContext();
}
