/*
 * Lets the user pick one template from a list, then applies it through TemplateOkListener or
 * closes through TemplateCancelListener. The caller passes the templates and a Refreshing
 * listener. onCreateView builds the list adapter from them and scrolls to the chosen entry, and
 * onStart sets a centred, full-width window on a transparent, padded background. A copy re-created
 * by the system is closed at once: onCreateView returns no view for it, and onStart then skips its
 * window setup.
 */
package app.plant.dialog;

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
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.plant.adapter.TemplateFilterAdapter;
import app.plant.callback.Refreshing;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.GroupFilterDataModel;

import java.util.List;
import java.util.Objects;
import androidx.fragment.app.DialogFragment;

public class TemplateDialog extends DialogFragment implements ToastHost {

    public RecyclerView templateList;

    public TemplateFilterAdapter adapter;

    /**
     * Read by TemplateOkListener, which reaches the settings activity through it; cleared in
     * onDestroy.
     */
    public Refreshing listener;

    public Button cancelButton;
    public Button okButton;

    public List<GroupFilterDataModel.Template> templates;

    // The system calls this alone, to re-create the dialog when its screen is re-created (a
    // rotation, say). The caller's data is not kept, so that copy closes at once.
    public TemplateDialog() {
    }

    public TemplateDialog(List<GroupFilterDataModel.Template> templates, Refreshing listener) {
        this.listener = listener;
        this.templates = templates;
    }

    public View rootView;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                  Bundle bundle) {
        if (bundle != null) {
            dismissAllowingStateLoss();
            return null;
        }
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE); //去标题
        rootView = layoutInflater.inflate(R.layout.fragment_dialog_template, null);

        cancelButton = rootView.findViewById(R.id.templateCancelButton);
        okButton = rootView.findViewById(R.id.templateOkButton);

        templateList = rootView.findViewById(R.id.templateRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        templateList.setLayoutManager(layoutManager);
        adapter = new TemplateFilterAdapter(templates);
        templateList.setAdapter(adapter);
        // Scrolls to the first template marked as chosen, or to the top if none is. E.g. with the
        // flag set at index 3, the list opens at entry 3.
        int position = 0;
        for (int i = 0; i < adapter.templates.size(); i++) {
            if (adapter.templates.get(i).isChoose()) {
                position = i;
                break;
            }
        }
        templateList.scrollToPosition(position);

        // Both listeners hold this dialog: the OK one reads its adapter and listener, and the
        // cancel one only dismisses it.
        okButton.setOnClickListener(new TemplateOkListener(this));
        cancelButton.setOnClickListener(new TemplateCancelListener(this));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener here means the destroyed fragment no longer keeps a reference to
        // the caller.
        this.listener = null;
    }
    @Override
    public void onStart() {
        super.onStart();
        if (getView() == null) {
            return;
        }
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setWindowAnimations(R.style.BottomAnimStyle); //设置动画
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER; //对齐方式
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        View decor = window.getDecorView();
        decor.setPadding(100, 100, 100, 100);
        decor.setBackground(new ColorDrawable(Color.TRANSPARENT));

        // Consumes touches that reach the decor, such as taps on the padding, instead of passing
        // them on.
        decor.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void showToast(String message) {
        // Toasts are routed through ToastUtil with this dialog as the host.
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showSuccessToast(String message) {
        ToastUtil.showSuccessToast(this, message);
    }

    @Override
    public void showWarningToast(String message) {
        ToastUtil.showWarningToast(this, message);
    }
}
