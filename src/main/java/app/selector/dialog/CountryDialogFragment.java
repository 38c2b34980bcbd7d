/*
 * A dialog anchored to the bottom of the screen lets the user pick a country, then one of its
 * provinces, both in the same RecyclerView. onCreateView inflates the layout and gets the
 * UserViewModel shared with the activity. onStart styles the window, clears provinces and message
 * text, sets up observers again, and requests countries only if none are cached. List, error text
 * and loading changes each arrive through a LiveData observer that redraws the list, shows a toast
 * or closes the loading dialog. Between the two taps, the chosen country waits in the public
 * selectedTitle and selectedCode fields.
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

import app.callbacks.CountryCallback;
import app.callbacks.QuadStringListener;
import app.dialog2.LoadingDialog;
import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.user.viewmodel.CountryObserver;
import app.user.viewmodel.UserViewModel;

import com.britevio.iaq.R;
import com.britevio.sdk.net.AndroidObservable;

import java.util.Objects;

public class CountryDialogFragment extends DialogFragment implements ToastHost, CountryCallback {

    /**
     * Receives the final four strings. A copy built by the no-argument constructor leaves it null.
     */
    public QuadStringListener callback;
    public View rootView;
    /**
     * This model is scoped to the activity, so a country list fetched in an earlier showing is
     * reused and not fetched again.
     */
    public UserViewModel viewModel;
    /**
     * CountrySelectListener sets this and the code below, and ProvinceSelectListener reads them.
     */
    public String selectedTitle;
    public String selectedCode;

    // The system calls this alone, to re-create the dialog when its screen is re-created (a
    // rotation, say). The caller's data is not kept, so that copy closes at once.
    public CountryDialogFragment() {
    }

    public CountryDialogFragment(QuadStringListener callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A restored state means the system re-created the dialog. Returning null here leaves
        // getView() null, which makes onStart stop early.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        ((Dialog) Objects.requireNonNull(getDialog())).requestWindowFeature(Window.FEATURE_NO_TITLE);

        rootView = inflater.inflate(R.layout.fragment_dialog_select_country, null);

        // The model must be set here before onStart, which uses it at once.
        this.viewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);

        return rootView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onStart() {
        super.onStart();
        // This catches the null view returned above for a re-created copy that is closing.
        if (getView() == null) {
            return;
        }

        Window window = Objects.requireNonNull(getDialog()).getWindow();
        //用style int动画
        window.setWindowAnimations(R.style.BottomAnimStyle);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The window is placed at the bottom of the screen and stretched to the full width.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);
        //触摸控制
        View decorView = window.getDecorView();
        // The 100-pixel padding on the sides and top gives a border around the content that
        // receives touches.
        decorView.setPadding(100, 100, 100, 0);
        // Transparent, so the padded border shows what lies behind the dialog.
        decorView.setBackground(new ColorDrawable(0x00000000));
        // Touches that no child handles, such as those on the padding, reach this listener. It
        // dismisses when the finger lifts and consumes every event.
        decorView.setOnTouchListener(new View.OnTouchListener() { //点击屏幕将对话框dismiss
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });

        //重置viewmodel数据
        viewModel.provinces.setValue(null);
        viewModel.textData.setValue(null);

        // A restart observes again, so the observers of the last start go first.
        viewModel.countries.removeObservers(this);
        viewModel.provinces.removeObservers(this);
        viewModel.textData.removeObservers(this);
        viewModel.flagData.removeObservers(this);
        // Observing delivers the current value at once, so a cached country list is drawn without
        // a new request.
        viewModel.countries.observe(this, new CountryListObserver(this));
        viewModel.provinces.observe(this, new ProvinceListObserver(this));
        viewModel.textData.observe(this, new CountryErrorObserver(this));
        viewModel.flagData.observe(this, new CountryLoadingObserver(this));

        // Only the first showing for the activity's model fetches countries. After that, the
        // stored value is used.
        if (viewModel.countries.getValue() == null) {
            // CountryLoadingObserver closes this when flagData changes.
            LoadingDialog.getInstance(requireActivity()).show();
            AndroidObservable.create(viewModel.userApi.getCountry()).subscribe(new CountryObserver(viewModel));
        }
    }

    @Override
    public void showToast(String message) {
        // CountryErrorObserver sends error text here, and ToastUtil shows it with this fragment as
        // host.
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
