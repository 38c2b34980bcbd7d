/*
 * Shows one layout item's inverter figures in a bottom-anchored, full-width dialog. The item
 * constructor stores the item, and onCreateView inflates the layout without a title. onStart
 * styles the window, makes a lift of the finger close the dialog, and fills five text views from
 * the item. A dialog re-created from saved state has no item, so onCreateView returns no view, and
 * onStart stops at its getView check before it would read the null item.
 */
package app.selector.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.LayoutListDataModel;

import java.util.Objects;

public class InverterInfoDialog extends DialogFragment {

    /**
     * Set only by the item constructor; onStart reads it and resetAndDismiss clears it.
     */
    public LayoutListDataModel.LayoutList layoutItem;
    public View rootView;

    // The system calls this alone, to re-create the dialog when its screen is re-created (a
    // rotation, say). The caller's data is not kept, so that copy closes at once.
    public InverterInfoDialog() {
    }

    public InverterInfoDialog(LayoutListDataModel.LayoutList layoutItem) {
        this.layoutItem = layoutItem;
    }

    /**
     * Drops the item, then closes; the window's touch handler calls this on each finger lift.
     */
    public void resetAndDismiss() {
        this.layoutItem = null;
        this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null bundle marks a system re-creation, where layoutItem is null; returning null
        // leaves getView() null for onStart to detect.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the layout's root size params are ignored; onStart sets
        // width and gravity on the window instead.
        rootView = inflater.inflate(R.layout.fragment_dialog_layout, null);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getView() == null) {
            return;
        }

        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setWindowAnimations(R.style.BottomAnimStyle);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        View decorView = window.getDecorView();
        // Padding is in pixels: 100 on left, top and right keeps the content off those edges,
        // while 0 at the bottom keeps it flush with the screen bottom.
        decorView.setPadding(100, 100, 100, 0);
        decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Touches that no child view consumes reach this listener, including those on the padding.
        // Returning true consumes the whole gesture, and its ACTION_UP closes the dialog.
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    InverterInfoDialog.this.resetAndDismiss();
                }
                return true;
            }
        });

        // All five ids must exist in the inflated layout, since each view is used without a null
        // check.
        TextView snTv = rootView.findViewById(R.id.snTextView);
        TextView powerTv = rootView.findViewById(R.id.powerTextView);
        TextView todayTv = rootView.findViewById(R.id.todayTextView);
        TextView totalTv = rootView.findViewById(R.id.totalTextView);
        TextView statusesTv = rootView.findViewById(R.id.statusesTextView);

        // layoutItem is non-null here only because re-created dialogs have already returned above.
        snTv.setText(layoutItem.getInverter());
        // Value and unit are joined with no space: a value 3.2 with unit kW shows as 3.2kW.
        powerTv.setText(layoutItem.getNow()+layoutItem.getNowUnit());
        todayTv.setText(layoutItem.getToday()+layoutItem.getTodayUnit());
        totalTv.setText(layoutItem.getTotal()+layoutItem.getTotalUnit());
        // an all-zero status code means no fault
        statusesTv.setText(!layoutItem.getStatus().equals("0000") && !layoutItem.getStatus().equals("000000000000") && !layoutItem.getStatus().equals("0000000000000000") ? "error" : "ok");

    }
}
