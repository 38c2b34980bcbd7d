/*
 * Full-screen, transparent dialog that offers the ways to add a plant or device and routes each
 * choice to another screen. onCreateView inflates the layout, tints four labels with a blend of
 * two colors, registers the fragment as click listener on five panels and slides them in from both
 * sides. onStart then stretches the window over the whole screen and makes it unfocusable. onClick
 * maps the tapped panel's id to an ARouter path, passing DeviceSession.session as options, and the
 * close button goes through AddDeviceAnimator, which reverses the entry slide before dismissing.
 */
package app.home.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.store.device.DeviceSession;
import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.view.ViewHelper;

import androidx.fragment.app.DialogFragment;

import com.britevio.iaq.R;

import java.util.Objects;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddDeviceDialogFragment extends DialogFragment implements ToastHost, View.OnClickListener {

    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no-title style with the full screen theme
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Fails here at once if getDialog() is null, rather than on the first window call.
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        // A window feature must be requested before the dialog's content is set. DialogFragment
        // sets the returned view as content only after onCreateView, so this call is in time.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's own layout size is not applied; the window size
        // set in onStart decides the dialog's extent.
        rootView = inflater.inflate(R.layout.fragment_dialog_add, null);
        ImageView close = rootView.findViewById(R.id.dialogClose);
        TextView addDeviceTextView = rootView.findViewById(R.id.addDeviceTextView);
        TextView addDeviceTextView2 = rootView.findViewById(R.id.addDeviceTextView2);
        TextView apTextView1 = rootView.findViewById(R.id.apTextView1);
        TextView apTextView = rootView.findViewById(R.id.apTextView);
        int color1 = Color.parseColor("#FF79C2F6");
        int color2 = Color.parseColor("#FF7BEC8D");
        // mix both colors half and half
        float alpha = Color.alpha(color1) * 0.5f + Color.alpha(color2) * 0.5f;
        float red = Color.red(color1) * 0.5f + Color.red(color2) * 0.5f;
        float green = Color.green(color1) * 0.5f + Color.green(color2) * 0.5f;
        float blue = Color.blue(color1) * 0.5f + Color.blue(color2) * 0.5f;
        // Each channel is averaged and truncated: alpha 255, red (121+123)/2 = 122, green
        // (194+236)/2 = 215, and blue (246+141)/2 = 193.5, which becomes 193.
        int blendColor = Color.argb((int) alpha, (int) red, (int) green, (int) blue);
        addDeviceTextView.setTextColor(blendColor);
        addDeviceTextView2.setTextColor(blendColor);
        apTextView1.setTextColor(blendColor);
        apTextView.setTextColor(blendColor);
        LinearLayout createPv = rootView.findViewById(R.id.createPv);//根据ID获取LinearLayout
        LinearLayout distributionLinearLayout = rootView.findViewById(R.id.distributionLinearLayout);//根据ID获取LinearLayout
        LinearLayout addDevicesLinearLayout = rootView.findViewById(R.id.addDevicesLinearLayout);//根据ID获取LinearLayout
        FrameLayout atFrameLayout = rootView.findViewById(R.id.ATFrameLayout);
        FrameLayout apFrameLayout = rootView.findViewById(R.id.APFrameLayout);
        //设置监听事件
        createPv.setOnClickListener(this);
        distributionLinearLayout.setOnClickListener(this);
        addDevicesLinearLayout.setOnClickListener(this);
        atFrameLayout.setOnClickListener(this);
        apFrameLayout.setOnClickListener(this);

        //动画
        TranslateAnimation anim = new TranslateAnimation(800, 0, 0, 0);
        anim.setDuration(500);
        createPv.startAnimation(anim);
        distributionLinearLayout.startAnimation(anim);
        atFrameLayout.startAnimation(anim);

        // The other two panels enter from 800 px on the left, and they leave to the left when the
        // dialog closes.
        TranslateAnimation anim2 = new TranslateAnimation(-800, 0, 0, 0);
        anim2.setDuration(500);
        apFrameLayout.startAnimation(anim2);
        addDevicesLinearLayout.startAnimation(anim2);
        // Closing is routed through the animator, so the panels slide out before dismiss is called.
        close.setOnClickListener(new AddDeviceAnimator(this,createPv,distributionLinearLayout,atFrameLayout,apFrameLayout,addDevicesLinearLayout));

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), which shows the dialog, so the window exists and
        // setAttributes updates it directly.
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window dialogWindow = dialog.getWindow();
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // An unfocusable window never takes key focus, so key events go to the focusable window
        // behind it.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        layoutParams.gravity = Gravity.CENTER;                    //位置居中
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Touches that no panel handles end here, since returning true reports them as consumed;
        // they never reach the dialog's own touch handling.
        dialogWindow.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //屏蔽事件
                return true;
            }
        });
    }


    /**
     * The ids are distinct, so at most one of these independent checks matches a given click, and
     * clicks on other views do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.createPv) {
            ARouter.getInstance().build("/plant/AddPlantOneActivity").withOptionsCompat(DeviceSession.session).navigation();
        }
        if (v.getId() == R.id.distributionLinearLayout) {
            ARouter.getInstance().build("/netconf/SelectWifiActivity").withOptionsCompat(DeviceSession.session).navigation();
        }
        if (v.getId() == R.id.addDevicesLinearLayout) {
            // Only this route and the user guide route carry an int extra, type = 1.
            ARouter.getInstance().build("/plant/AddPowerStationActivity").withInt("type", 1).withOptionsCompat(DeviceSession.session).navigation();
        }
        if (v.getId() == R.id.ATFrameLayout) {
            ARouter.getInstance().build("/netconf/ConfigSnSearchActivity").withOptionsCompat(DeviceSession.session).navigation();
        }
        if (v.getId() == R.id.APFrameLayout) {
            // Matches an SSID of exactly eight hex digits with an optional prefix of MI-, NEP- or
            // NEP. For example, NEP-0A1B2C3D and 0A1B2C3D match, but NEP-0A1B2C3 does not.
            String regex = "^(MI-|NEP-|NEP|)[0-9a-fA-F]{8}$";
            String wifiName;
            WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Android returns the SSID in double quotes when it decodes as UTF-8, and the next
            // step removes those quotes before matching.
            wifiName = wifiInfo.getSSID();
            // strip the quotes around the SSID
            if (wifiName != null && wifiName.startsWith("\"") && wifiName.endsWith("\"")) {
                wifiName = ViewHelper.trimEndChars(wifiName, 1, 1);
            }
            // A matching SSID opens the function selection screen. Any other SSID, including one
            // the system reports unquoted, opens the user guide with type 1.
            if (wifiName.matches(regex)) {
                ARouter.getInstance().build("/config/FunctionSelectionActivity").withOptionsCompat(DeviceSession.session).navigation();
            } else {
                ARouter.getInstance().build("/config/UserGuideActivity").withOptionsCompat(DeviceSession.session).withInt("type", 1).navigation();
            }

        }
    }

    @Override
    public void showToast(String message) {
        // Each toast method hands this fragment to ToastUtil as the host.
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
