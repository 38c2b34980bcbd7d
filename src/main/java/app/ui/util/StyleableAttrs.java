package app.ui.util;

import com.britevio.iaq.R;

public final class StyleableAttrs {
    /**
     * One attribute: the corner radius (app:cornerRadius) that CustomImageView reads.
     */
    public static final int[] SINGLE_ATTRS = {R.attr.cornerRadius};
}
