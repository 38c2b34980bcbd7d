/*
 * Shows centered short-duration toasts from custom layouts and resolves the application context
 * through reflection. The three show methods differ only in the layout they inflate, and each
 * layout must contain a TextView with id toastTextView. A null context, or a null or empty
 * message, shows nothing.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.britevio.iaq.R;

import app.base.BaseApplication;

import java.lang.reflect.Method;

public final class ToastUtil {

  /**
   * Same ActivityThread lookup as NetworkUtil.getAppContext, under the same ToastHost.class lock,
   * falling back to BaseApplication.appContext on any exception.
   */
  public static Context getAppContext(ToastHost host) {
    synchronized (ToastHost.class) {
      try {
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Method currentActivityThread = activityThreadClass.getMethod("currentActivityThread");
        Object activityThread = currentActivityThread.invoke(activityThreadClass);
        Method getApplication = activityThread.getClass().getMethod("getApplication");
        return (Context) getApplication.invoke(activityThread);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return BaseApplication.appContext;
  }

  public static void showToast(ToastHost host, String message) {
    Context ctx = host.getContext();
    if (message == null || ctx == null || message.isEmpty()) return;

    LayoutInflater inflater = LayoutInflater.from(ctx);
    // Inflated with no parent because the toast, not a view hierarchy, hosts it.
    View customToastView = inflater.inflate(R.layout.layout_toast, null);
    TextView toastTextView = customToastView.findViewById(R.id.toastTextView);
    toastTextView.setText(message);

    Toast toast = new Toast(ctx);
    // Zero x and y offsets keep the toast exactly centered.
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setView(customToastView);
    toast.show();
  }

  public static void showSuccessToast(ToastHost host, String message) {
    Context ctx = host.getContext();
    if (message == null || ctx == null || message.isEmpty()) return;

    LayoutInflater inflater = LayoutInflater.from(ctx);
    // Uses the success layout; the message is set the same way as in showToast.
    View customToastView = inflater.inflate(R.layout.layout_succeeds_toast, null);
    TextView toastTextView = customToastView.findViewById(R.id.toastTextView);
    toastTextView.setText(message);

    Toast toast = new Toast(ctx);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setView(customToastView);
    toast.show();
  }

  public static void showWarningToast(ToastHost host, String message) {
    Context ctx = host.getContext();
    if (message == null || ctx == null || message.isEmpty()) return;

    LayoutInflater inflater = LayoutInflater.from(ctx);
    // Uses the warning layout; the message is set the same way as in showToast.
    View customToastView = inflater.inflate(R.layout.layout_warning_toast, null);
    TextView toastTextView = customToastView.findViewById(R.id.toastTextView);
    toastTextView.setText(message);

    Toast toast = new Toast(ctx);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setView(customToastView);
    toast.show();
  }
}
