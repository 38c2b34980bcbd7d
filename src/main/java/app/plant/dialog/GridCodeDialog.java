/*
 * Lists grid codes for a single choice and passes the confirmed one back through its listener.
 * onCreateView builds GridCodeAdapter on the caller's list, scrolls to the chosen entry and wires
 * OK and Cancel; onStart then styles the window. The adapter, the click listener and the confirm
 * listener share the same GridCode objects, so the flags set by clicks are what OK applies.
 */
package app.plant.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.GroupFilterDataModel.GridCode;

import java.util.List;
import java.util.Objects;

import app.plant.adapter.GridCodeAdapter;
import app.plant.callback.Editable2;
import app.ui.ToastHost;
import app.ui.ToastUtil;

public class GridCodeDialog extends DialogFragment implements ToastHost {
    /**
     * Read by GridCodeConfirmListener on OK; cleared in onDestroy.
     */
    public Editable2 listener;


    public RecyclerView recyclerView;
    /**
     * Given by the caller and handed to the adapter as is; clicks set chosen flags on these very
     * objects.
     */
    public List<GridCode> gridCodes;
    public Button cancelButton;
    public Button okButton;
    public View rootView;
    public GridCodeAdapter adapter;


    // The system calls this alone, to re-create the dialog when its screen is re-created (a
    // rotation, say). The caller's data is not kept, so that copy closes at once.
    public GridCodeDialog() {
    }

    public GridCodeDialog(List<GridCode> gridCodes, Editable2 listener) {
        this.listener = listener;
        this.gridCodes = gridCodes;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state means the system re-created this fragment. No view is returned, so onStart
        // sees a null view and skips its window setup.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        // The title feature is requested here, before the dialog receives its content view.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.fragment_dialog_grid_code, null);
        cancelButton = rootView.findViewById(R.id.gridCodeCancelButton);
        okButton = rootView.findViewById(R.id.gridCodeOkButton);
        recyclerView = rootView.findViewById(R.id.gridCodeRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // gridCodes must be non-null here, because the scroll loop below reads its size.
        adapter = new GridCodeAdapter(gridCodes);
        recyclerView.setAdapter(adapter);
        // Bring the chosen entry (or the first one) into view
        int position = 0;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).isChoose()) {
                position = i;
                break;
            }
        }
        recyclerView.scrollToPosition(position);
        okButton.setOnClickListener(new GridCodeConfirmListener(this));
        cancelButton.setOnClickListener(new GridCodeCancelListener(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener on destroy releases the reference to the caller once the dialog is
        // gone.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog closed in onCreateView has no view, so no window styling is applied.
        if (getView() == null) {
            return;
        }
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setWindowAnimations(R.style.BottomAnimStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = 17;
        params.width = -1; // 宽度充满屏幕
        window.setAttributes(params);

        View decorView = window.getDecorView();
        // Adds 100 pixels of padding on each side around the content. The transparent background
        // means only the inner layout is drawn.
        decorView.setPadding(100, 100, 100, 100);
        decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Consume every touch on the decor view
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
    /**
     * Toasts go through ToastUtil with this fragment as the host.
     */
    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showSuccessToast(String message) {
        ToastUtil.showWarningToast(this, message);
    }

    @Override
    public void showWarningToast(String message) {
        ToastUtil.showSuccessToast(this, message);
    }
}
