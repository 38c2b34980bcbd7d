/*
 * Dialog fragment that shows the inverter models from an InverterDataModel for selection.
 * onCreateView wraps the model in an InverterAdapter shown in a RecyclerView. It wires OK and
 * cancel to ModelOkClickListener and ModelCancelClickListener, which read the public adapter and
 * callback fields. onStart makes the window full-width, padded and transparent, and has it consume
 * every touch.
 */
package app.plant.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.InverterDataModel;

import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.plant.adapter.InverterAdapter;
import app.plant.callback.Dismissible;

import java.util.Objects;

public class SetModelDialog extends DialogFragment implements ToastHost {

    public View rootView;
    public RecyclerView recyclerView;
    public Button cancelButton;
    public Button okButton;
    public InverterAdapter adapter;
    /**
     * Passed to the adapter. Only the two-argument constructor sets it, so a copy the system
     * re-creates has none.
     */
    public InverterDataModel model;
    /**
     * Read by ModelOkClickListener, which casts it to DeviceSettingActivity.ModelSelectCallback;
     * onDestroy sets it to null.
     */
    public Dismissible callback;

    // The system calls this alone, to re-create the dialog when its screen is re-created (a
    // rotation, say). The caller's data is not kept, so that copy closes at once.
    public SetModelDialog() {
    }

    public SetModelDialog(InverterDataModel model, Dismissible callback) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null for a re-created copy means onStart finds no view and leaves the window
        // alone.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.fragment_dialog_set_model, null);
        cancelButton = rootView.findViewById(R.id.frequencyCancelButton);
        okButton = rootView.findViewById(R.id.frequencyOkButton);
        recyclerView = rootView.findViewById(R.id.frequencyRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the selection state, and ModelOkClickListener reads each item's
        // isChoose flag through it.
        adapter = new InverterAdapter( model );
        recyclerView.setAdapter(adapter);


        okButton.setOnClickListener(new ModelOkClickListener(this));
        cancelButton.setOnClickListener(new ModelCancelClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getView() == null) {
            return;
        }
        Objects.requireNonNull(getDialog());
        Window dw = ((Dialog) getDialog()).getWindow();
        dw.setWindowAnimations(R.style.BottomAnimStyle);
        WindowManager.LayoutParams layoutParams = dw.getAttributes();
        // Padding of 100 pixels on every side of the decor view keeps the full-width window off
        // the screen edges.
        int p = 100;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        layoutParams.width  = WindowManager.LayoutParams.MATCH_PARENT;
        dw.setAttributes(layoutParams);
        View decorView = dw.getDecorView();
        decorView.setPadding(p,p,p,p);
        decorView.setBackground(new ColorDrawable(0));
        // Consume all touches on the window so outside taps do nothing
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void showToast(String wanning) {
        ToastUtil.showToast(this, wanning);
    }

    @Override
    public void showSuccessToast(String success) {
        ToastUtil.showWarningToast(this, success);
    }

    @Override
    public void showWarningToast(String warning) {
        ToastUtil.showSuccessToast(this, warning);
    }
}
