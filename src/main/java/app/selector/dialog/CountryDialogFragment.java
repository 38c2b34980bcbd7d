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

import c.n.b.p;
import c.p.b0;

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

/**
 * Country picker. Countries and then provinces are shown in the same RecyclerView, and both picks
 * are reported together through callback.
 */
public class CountryDialogFragment extends p implements ToastHost, CountryCallback {

    public QuadStringListener callback;
    public View rootView;
    public UserViewModel viewModel;
    public String selectedTitle;
    public String selectedCode;

    public CountryDialogFragment(QuadStringListener callback) {
        this.callback = callback;
    }

    /**
     * The no-title feature must be requested before the dialog content is set, so it is done at
     * view creation.
     */
    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((Dialog) Objects.requireNonNull(m0)).requestWindowFeature(Window.FEATURE_NO_TITLE);

        rootView = inflater.inflate(R.layout.fragment_dialog_select_country, null);

        this.viewModel = new b0(u0()).a(UserViewModel.class);

        return rootView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void l0() {
        super.l0();

        Window window = Objects.requireNonNull(m0).getWindow();
        //用style int动画
        window.setWindowAnimations(R.style.BottomAnimStyle);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(wlp);
        //触摸控制
        View decorView = window.getDecorView();
        // The padding is 100 px on the left, top and right and none at the bottom, so the sheet
        // sits against the bottom edge.
        decorView.setPadding(100, 100, 100, 0);
        // Fully transparent, so the padding area shows what is behind the dialog.
        decorView.setBackground(new ColorDrawable(0x00000000));
        decorView.setOnTouchListener(new View.OnTouchListener() { //点击屏幕将对话框dismiss
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener returns true for every action so the gesture is kept and ACTION_UP
                // arrives. Only the up event closes the dialog.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    F0(false, false);
                }
                return true;
            }
        });

        //重置viewmodel数据
        viewModel.provinces.i(null);
        viewModel.textData.i(null);

        viewModel.countries.e(this, new CountryListObserver(this));
        viewModel.provinces.e(this, new ProvinceListObserver(this));
        viewModel.textData.e(this, new CountryErrorObserver(this));
        viewModel.flagData.e(this, new CountryLoadingObserver(this));

        if (viewModel.countries.d() == null) {
            // The loading dialog shown here is dismissed by CountryLoadingObserver.
            LoadingDialog.getInstance(u0()).show();
            AndroidObservable.create(viewModel.userApi.getCountry()).subscribe(new CountryObserver(viewModel));
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showMessage(this, message);
    }

    @Override
    public void showNotice(String message) {
        ToastUtil.showNotice(this, message);
    }

}
