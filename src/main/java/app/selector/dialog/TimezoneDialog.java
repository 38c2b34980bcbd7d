/*
 * Lists timezones from a TimezoneCurrencyViewModel scoped to the hosting activity, and hands its
 * ValueChangeListener to the list adapter. onCreateView inflates the layout and fetches the view
 * model. onStart styles the window and attaches three observers, for the list, the selected text
 * and the loading flag. When no list is loaded yet, it also shows the loading dialog and starts
 * the timezone request, whose subscriber is a TimezoneObserver built on the view model. The
 * listener must be set before the list arrives, since CountryListObserver2 copies it into each
 * adapter.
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

import app.callbacks.ValueChangeListener;
import app.dialog2.LoadingDialog;
import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.user.viewmodel.TimezoneCurrencyViewModel;
import app.user.viewmodel.TimezoneObserver;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.britevio.iaq.R;
import com.britevio.sdk.net.AndroidObservable;

import java.util.Objects;

public class TimezoneDialog extends DialogFragment implements ToastHost {

    /**
     * Copied into every adapter that CountryListObserver2 builds; resetAndDismiss sets it to null.
     */
    public ValueChangeListener listener;
    /**
     * Activity-scoped, so a loaded list outlives this dialog, and a reopened dialog reuses it
     * without a new request.
     */
    public TimezoneCurrencyViewModel viewModel;
    public View rootView;

    // The system calls this alone, to re-create the dialog when its screen is re-created (a
    // rotation, say). The caller's data is not kept, so that copy closes at once.
    public TimezoneDialog() {
    }

    public TimezoneDialog(ValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the listener, then closes; the window's touch handler calls this on each finger lift.
     */
    public void resetAndDismiss() {
        this.listener = null;
        this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A saved state means a system re-creation without the listener; returning null makes
        // onStart stop before it touches the still-null view model.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.fragment_dialog_select_timezone, null);

        // requireActivity throws if the dialog is not attached; while the activity lives, this
        // returns the same view model instance each time.
        viewModel = new ViewModelProvider(this.requireActivity()).get(TimezoneCurrencyViewModel.class);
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
        // Pixel padding on left, top and right keeps the list off those edges; the bottom stays
        // flush.
        decorView.setPadding(100, 100, 100, 0);
        decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Touches that no child consumes reach this listener, including taps on the padding.
        // Returning true consumes the gesture, and its ACTION_UP closes the dialog.
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    TimezoneDialog.this.resetAndDismiss();
                }
                return true;
            }
        });

        // The observers are registered before the load starts, so the first result, the selection
        // and the end of loading all reach them. A restart observes again, so the observers of
        // the last start go first.
        viewModel.timezones.removeObservers(this);
        viewModel.textData.removeObservers(this);
        viewModel.flagData.removeObservers(this);
        viewModel.timezones.observe(this, new CountryListObserver2(this));
        viewModel.textData.observe(this, new SelectedTimezoneObserver(this));
        viewModel.flagData.observe(this, new LoadingObserver(this));

        // load the timezone list only once
        if(viewModel.timezones.getValue() == null) {
            // LoadingObserver dismisses this when flagData next changes. A restart before the
            // first result arrives still finds the list null and starts a second request.
            LoadingDialog.getInstance(requireActivity()).show();
            TimezoneCurrencyViewModel model = this.viewModel;
            // The dialog sees the result only through the observers registered above, since the
            // subscriber holds the view model, not this dialog.
            AndroidObservable.create(model.userApi.getTimezone()).subscribe(new TimezoneObserver(model));
        }

    }

    /**
     * Each ToastHost method passes this dialog as the host to a ToastUtil call.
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
