/*
 * Shows a full-width list menu anchored to the bottom of the screen. The static items array must
 * be set before the dialog is created. initView turns each string into a row map under the key
 * "name", binds the rows with a SimpleAdapter, and passes taps to a ChartDayItemClickListener that
 * holds this dialog and the ViewMarker given to the constructor. The constructor stores that
 * listener and this instance in static fields, and dismissSafely clears them along with
 * appContext.
 */
package app.dialog2;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import app.ui.util.listener.ViewMarker;

import com.britevio.iaq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomMenuDialog extends BaseDialog {

    /**
     * Read by initView and by ChartDayItemClickListener, so row i shows items[i] and a tap on row
     * i resolves to the same string; it must be non-null before onCreate.
     */
    public static String[] items ;
    public static ViewMarker listener;
    public static Context appContext;
    public static List<Map<String, Object>> itemData;
    public static BottomMenuDialog instance;
    public BottomMenuDialog(Context context, ViewMarker viewAttachListener){
        super(context);
        listener = viewAttachListener;
        instance = this;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean hasTransparentBackground() {
        return true;
    }

    @Override
    public boolean shouldBeCancelable() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.style_8d_ffffff;
    }

    @Override
    public int getAnimStyle() {
        return R.style.BottomAnimStyle;
    }

    @Override
    public void initView() {
        itemData = new ArrayList<>();
        // The adapter is built with the static appContext rather than the dialog's own context.
        final Context context = this.appContext;
        for (int i = 0; i < items.length; i++) {
            Map<String, Object> item = new HashMap<>(items.length);
            item.put("name", items[i]);
            itemData.add(item);
        }
        // Only the "name" entry is put in each row map, so that value is what the rows display.
        SimpleAdapter adapter = new SimpleAdapter(context, itemData, R.layout.item_dialog_bottom, new String[]{"pic", "name"},
                new int[]{R.id.bottomMenuImageView, R.id.bottomMenuTextView});
        ListView mListView = findViewById(R.id.bottomMenu);
        mListView.setAdapter(adapter);
        ViewMarker listener = this.listener;
        // The click listener is given the listener that is current at creation time, so clearing
        // the static field later does not affect an open menu.
        mListView.setOnItemClickListener(new ChartDayItemClickListener(this,listener));
    }

    @Override
    public void dismissSafely() {
        super.dismissSafely();
        // Runs after the dismiss so that the static fields no longer hold the listener, this
        // dialog or the context.
        listener = null;
        instance = null;
        appContext = null;
        Log.i("LOG111","onDialogDismiss");
    }
}
