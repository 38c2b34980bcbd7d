package app.ui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.britevio.sdk.net.SdkConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class ViewUtils {
    /**
     * Screen width in pixels, set at start.
     */
    public static int count;

    /**
     * Whether the cloud service (the SDK's base URL) answers a connection within three seconds.
     * Blocks: call it off the main thread.
     */
    public static boolean pingHost() {
        Uri uri = Uri.parse(SdkConfig.getBaseUrl());
        if (uri.getHost() == null) {
            return false;
        }
        int port = uri.getPort() > 0 ? uri.getPort() : "https".equals(uri.getScheme()) ? 443 : 80;
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(uri.getHost(), port), 3000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The drawable as the context's theme styles it.
     */
    public static Drawable getThemedDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
