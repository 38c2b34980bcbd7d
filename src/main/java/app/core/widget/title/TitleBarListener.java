package app.core.widget.title;

import com.britevio.widget.title.TitleBar;

/**
 * Clicks on a TitleBar's side actions; a screen overrides only the ones it uses.
 */
public interface TitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
