/*
 * A dialog anchored to the bottom of the screen lists currencies from the
 * TimezoneCurrencyViewModel shared with the activity. onCreateView inflates the layout and gets
 * the model. onStart styles the window, sets up the list, error and loading observers again, and
 * requests currencies only if none are cached. A currency tap goes straight to the caller's
 * StringPairListener through CurrencyAdapter and leaves the dialog open. A tap outside the content
 * goes through clearAndDismiss.
 */
package app.selector.dialog;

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

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.StringPairListener;
import app.dialog2.LoadingDialog;
import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.user.viewmodel.CurrencyObserver;
import app.user.viewmodel.TimezoneCurrencyViewModel;

import com.britevio.iaq.R;
import com.britevio.sdk.net.AndroidObservable;

import java.util.Objects;

public class CurrencyDialogFragment extends DialogFragment implements ToastHost {

    /**
     * This is set only by the one-argument constructor. CurrencyListObserver copies it into each
     * adapter it builds.
     */
    public StringPairListener callback;
    public View rootView;
    /**
     * This model is scoped to the activity, so a fetched currency list is reused across showings.
     */
    public TimezoneCurrencyViewModel viewModel;

    // The system calls this alone, to re-create the dialog when its screen is re-created (a
    // rotation, say). The caller's data is not kept, so that copy closes at once.
    public CurrencyDialogFragment() {
    }

    public CurrencyDialogFragment(StringPairListener callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A restored state means the system re-created the dialog. Returning null leaves getView()
        // null, which makes onStart stop early.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        ((Dialog) Objects.requireNonNull(getDialog())).requestWindowFeature(Window.FEATURE_NO_TITLE);

        rootView = inflater.inflate(R.layout.fragment_dialog_select_currency, null);

        this.viewModel = new ViewModelProvider(requireActivity()).get(TimezoneCurrencyViewModel.class);

        return rootView;
    }

    /**
     * Drops this dialog's reference to the caller's listener and then closes it. An adapter built
     * earlier still holds its own copy.
     */
    public void clearAndDismiss() {
        this.callback = null;
        dismiss();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStart() {
        super.onStart();
        if (getView() == null) {
            return;
        }
        // The window is placed at the bottom of the screen and stretched to the full width.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        //用style int动画
        window.setWindowAnimations(R.style.BottomAnimStyle);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);
        //触摸控制
        View decorView = window.getDecorView();
        // The 100-pixel padding on the sides and top, with a transparent background, gives a
        // border that shows what is behind the dialog.
        decorView.setPadding(100, 100, 100, 0);
        decorView.setBackground(new ColorDrawable(0x00000000));
        // Touches that no child handles reach this listener. It calls clearAndDismiss when the
        // finger lifts and consumes every event.
        decorView.setOnTouchListener(new View.OnTouchListener() { //点击屏幕将对话框dismiss
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clearAndDismiss();
                }
                return true;
            }
        });

        // A restart observes again, so the observers of the last start go first.
        viewModel.currencies.removeObservers(this);
        viewModel.errorMessage.removeObservers(this);
        viewModel.success.removeObservers(this);
        // Unlike the country picker, nothing is cleared before observing, so a cached currency
        // list is redrawn at once.
        viewModel.currencies.observe(this, new CurrencyListObserver(this));
        viewModel.errorMessage.observe(this, new CurrencyErrorObserver(this));
        viewModel.success.observe(this, new CurrencyLoadingObserver(this));

        // The request runs only while the shared model has no currency list.
        if (viewModel.currencies.getValue() == null) {
            // CurrencyLoadingObserver closes this when the success value changes.
            LoadingDialog.getInstance(requireActivity()).show();
            AndroidObservable.create(viewModel.userApi.getCurrency()).subscribe(new CurrencyObserver(viewModel));
        }
    }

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
