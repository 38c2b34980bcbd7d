package app.base;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Patterns;
import android.widget.ImageView;

import com.britevio.plant.ui.FullActivity;

import app.dialog2.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Small static helpers: image loading into views, picked-image paths, e-mail check, app name and
 * log lines.
 */
public final class ImageLoader {

    public static void load(String url, ImageView view, int placeholderRes) {
        view.setImageResource(placeholderRes);
        load(url, view);
    }

    /**
     * Fetches the image off the main thread. The view's tag holds the last url asked for, so a
     * recycled row never shows an older image.
     */
    public static void load(String url, ImageView view) {
        view.setTag(url);
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            // Pages and icons bundled with the app are read from its assets.
            try (InputStream in = url.startsWith("file:///android_asset/")
                    ? view.getContext().getAssets().open(url.substring("file:///android_asset/".length()))
                    : new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                view.post(() -> {
                    if (bitmap != null && url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (IOException e) {
                log("image " + url + ": " + e);
            }
        }).start();
    }

    public static void load(Uri uri, ImageView view) {
        view.setTag(null);
        try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            log("image " + uri + ": " + e);
        }
    }

    /**
     * The file path of a picked image: the media store's path, or else a copy in the cache folder.
     */
    public static String getRealPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] column = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, column, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null
                    && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            log("media path: " + e);
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            log("copy picked image: " + e);
            copy.delete();
            return null;
        }
        return copy.getAbsolutePath();
    }

    public static boolean isValidEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * The app's label, sent to the server as appName.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void log(String msg) {
        Log.i("app", msg);
    }

    /**
     * A full-screen chart page has loaded: the loading indicator, if any, goes away.
     */
    public static void onPageLoaded(FullActivity activity) {
        LoadingDialog.dismissLoading();
    }
}
