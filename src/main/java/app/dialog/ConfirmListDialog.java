/*
 * Shows a non-cancelable confirmation dialog that lists setup values through ConfirmAdapter and
 * reports the user's choice to an UpgradeStateListener. The constructor stores itself, the
 * listener and the context in static fields. newInstance hands back that stored dialog while it
 * exists, and dismissSafely clears all three so the next call builds a new one. Confirm calls
 * onFinish and cancel calls onStart, each before dismissing.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.dialog.callback.UpgradeStateListener;
import app.setup.ui.ConfirmAdapter;

import com.britevio.iaq.R;
import com.britevio.sdk.config.model.SetupValueRequestModel;

import java.util.List;

public class ConfirmListDialog extends BaseDialog {

    /**
     * Held by reference and given to ConfirmAdapter in initViews; each item becomes one row.
     */
    public List<SetupValueRequestModel.DataList> dataList;
    /**
     * Static fields shared across the class; dismissSafely nulls them, which is what lets
     * newInstance create a fresh dialog afterwards.
     */
    public static ConfirmListDialog instance;
    public static UpgradeStateListener   callback;
    public static Context             context;

    public ConfirmListDialog(Context context,
                               List<SetupValueRequestModel.DataList> dataList,
                               UpgradeStateListener callback) {
        super(context);
        this.callback = callback;
        this.context  = context;
        this.instance = this;
        this.dataList = dataList;
    }
    /**
     * The constructor sets instance as a side effect, so that field is the value returned. While a
     * dialog is stored, a call returns it and drops its own context, list and callback.
     */
    public static BaseDialog newInstance(Context context,
                                         List<SetupValueRequestModel.DataList> dataList,
                                         UpgradeStateListener callback) {
        if (instance == null) {
            synchronized (ConfirmListDialog.class) {
                new ConfirmListDialog(context, dataList, callback);
                return instance;
            }
        }
        return instance;
    }
    @Override public boolean isTransparentBackground() { return true; }
    @Override public boolean isCancelable() { return false; }
    @Override public int     getWidth()  { return ViewGroup.LayoutParams.MATCH_PARENT; }
    @Override public int     getHeight()  { return ViewGroup.LayoutParams.WRAP_CONTENT; }
    @Override public int     getGravity()  { return Gravity.CENTER; }
    @Override public int     getAnimStyle()  { return R.style.ScaleAnimStyle; }
    @Override public int     getBackgroundRes() { return R.drawable.style_radius_8; }
    @Override public int     getLayoutRes() { return R.layout.dialog_set_confirm; }

    @Override
    public void initViews() {
        RecyclerView recyclerView = findViewById(R.id.dialogConfirmRecyclerView);
        Button cancelButton       = findViewById(R.id.dialogCancel);
        Button next               = findViewById(R.id.dialogEnsure);
        // Uses the static context stored by the constructor.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ConfirmAdapter(dataList));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: dismissSafely nulls the static callback, so the listener must be
                // called first.
                callback.onFinish();
                dismissSafely();
            }
        });
        // cancel

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onStart();
                dismissSafely();
            }
        });
    }
    @Override
    public void dismissSafely() {
        super.dismissSafely();
        if (instance != null) { instance = null; }
        if (callback != null) { callback = null; }
        if (context != null)  { context  = null; }
    }
}
