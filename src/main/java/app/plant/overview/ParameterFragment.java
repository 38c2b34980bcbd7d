/*
 * Shows one device's parameters along with entry points for settings, alerts, upgrade and
 * self-test. initView reads sid and sn from the host intent, asks SnDetailViewModel to load the
 * detail, and observes PlantDetailViewModel for detail and self-test results. Clicks open other
 * screens through ARouter or send a self-test request. As a ResultCallback, onResults receives
 * scanned Wi-Fi networks and picks the first whose SSID contains the upper-cased serial. It keeps
 * that network's BSSID as upgradeId for the upgrade screen and shows the password dialog.
 */
package app.plant.overview;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import app.base.BaseFragment;
import net.scan.ResultCallback;
import net.scan.UdpDiscovery;
import app.dialog.InputPasswordDialog;
import app.upgrade.dialog.callback.UpgradeNoticeMarker;
import app.netconf.model.WifiProfile;
import app.plant.detail.PlantDetailViewModel;
import app.plant.detail.SnDetailViewModel;
import app.prefs.user.SessionManager;
import app.store.device.DeviceModelResolver;
import app.store.device.DeviceSession;
import app.dialog.BaseDialog;
import app.dialog2.LoadingDialog;
import com.google.gson.JsonObject;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.FragmentParameterBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.SelfTestDataModel;

import java.util.ArrayList;
import androidx.fragment.app.FragmentActivity;

public class ParameterFragment extends BaseFragment<FragmentParameterBinding>
        implements ResultCallback {
    public static final int DEFAULT_TAB = 0;
    public SnDetailViewModel deviceViewModel;
    public PlantDetailViewModel parameterViewModel;
    /**
     * Holds the intent's sn after initView; the intent must carry sn, since onResults calls
     * toUpperCase on this value.
     */
    public String serialNumber = "";
    public SelfTestDataModel selfTestData;
    /**
     * Stopped and set to null in onDestroy whenever it has been set.
     */
    public UdpDiscovery loadingDialog;
    /**
     * BSSID of the matched network, passed as ip to the upgrade screen; empty means no usable
     * device was found.
     */
    public String upgradeId = "";

    @Override
    public void initView() {
        // Both view models are scoped to requireActivity() rather than to this fragment, unlike
        // ChartDayFragment2, which passes this.
        parameterViewModel = new ViewModelProvider(requireActivity()).get(PlantDetailViewModel.class);
        deviceViewModel = new ViewModelProvider(requireActivity()).get(SnDetailViewModel.class);
        serialNumber = requireActivity().getIntent().getStringExtra("sn");
        deviceViewModel.loadSnDetail(requireActivity().getIntent().getStringExtra("sid"),
                requireActivity().getIntent().getStringExtra("sn"));
        parameterViewModel.snDetailResult.observe(this, new ParameterObserver(this));
        parameterViewModel.selfTestResult.observe(this,new SelfTestObserver(this));
        binding.snTextView.setText(requireActivity().getIntent().getStringExtra("sn"));
        // The device model is derived from the pattern of the serial number.
        binding.bdmType.setText(DeviceModelResolver.getDeviceModelByPattern(requireActivity().getIntent().getStringExtra("sn")));
        // The self-test entry shows when the language string contains the letters it anywhere, or
        // the sid contains IT_; the intent must carry sid, or contains is called on null.
        if (SessionManager.getInstance().getUserPrefs().getUserAppLanguage().contains("it") || requireActivity().getIntent().getStringExtra("sid").contains("IT_")) {
            binding.testTextView.setVisibility(View.VISIBLE);
        } else {
            binding.testTextView.setVisibility(View.GONE);
        }
        setClickableViews(binding.deviceSettingButton, binding.versionUpgradeImageView,binding.testTextView, binding.intoAlertLinearLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the field to null after stop keeps a later destroy from stopping it a second
        // time.
        if (loadingDialog != null) {
            loadingDialog.stop();
            loadingDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.deviceSettingButton == v.getId()) {
            ARouter.getInstance().build("/plant/DeviceSettingActivity")
                    .withOptionsCompat(DeviceSession.session)
                    .withString("sid", requireActivity().getIntent().getStringExtra("sid"))
                    .withString("sn", requireActivity().getIntent().getStringExtra("sn"))
                    .navigation();
        }
        if (R.id.intoAlertLinearLayout == v.getId()) {
            ARouter.getInstance().build("/plant/AlertActivity")
                    .withOptionsCompat(DeviceSession.session)
                    .withString("sid", requireActivity().getIntent().getStringExtra("sid"))
                    .withString("sn", requireActivity().getIntent().getStringExtra("sn"))
                    .navigation();
        }
        // upgradeId stays empty until onResults finds a match, and is passed on as it stands.
        if (R.id.versionUpgradeImageView == v.getId()) {
            ARouter.getInstance().build("/netconf/VersionUpgradeActivity")
                    .withOptionsCompat(DeviceSession.session)
                    .withString("ip", upgradeId)
                    .withString("serialName", serialNumber)
                    .navigation();
        }
        if (R.id.testTextView == v.getId()) {
            LoadingDialog.getInstance(requireActivity()).show();
            String sid = requireActivity().getIntent().getStringExtra("sid");
            String sn = requireActivity().getIntent().getStringExtra("sn");
            // The request body carries only sid and sn as JSON properties; the reply goes to a
            // SelfTestObserver built on parameterViewModel.
            JsonObject params = new JsonObject();
            params.addProperty("sid", sid);
            params.addProperty("sn", sn);
            AndroidObservable.create(parameterViewModel.api.geSelfTest(params))
                    .subscribe(new app.plant.detail.SelfTestObserver(parameterViewModel));
        }
    }

    @Override
    public void onResults(ArrayList<WifiProfile> networks) {
        // Every scan result first ends loading, hides the upgrade icon and clears upgradeId, so no
        // earlier match survives a new scan.
        LoadingDialog.dismissLoading();
        binding.versionUpgradeImageView.setVisibility(View.GONE);
        upgradeId = "";
        for (int i = 0; i < networks.size(); i++) {
            // Matching is by substring after upper-casing only the serial: serial abc12 matches
            // SSID XY-ABC12, while an SSID holding abc12 in lower case never matches.
            if (networks.get(i).getSsid().contains(serialNumber.toUpperCase())) {
                upgradeId = networks.get(i).getBssid();
                // One fixed BSSID value counts as no match; upgradeId is cleared, the loop still
                // stops at the break, and the not-found toast follows.
                if (upgradeId.equals("10.10.100.254")) {
                    upgradeId = "";
                } else {
                    FragmentActivity activity = requireActivity();
                    String serialName = serialNumber.toUpperCase();
                    // onViewShown dismisses the password dialog and reveals the upgrade icon with
                    // a slide-in from the left.
                    UpgradeNoticeMarker callback = new SelfTestHostCallback() {
                        @Override
                        public ParameterFragment getFragment() {
                            return ParameterFragment.this;
                        }

                        @Override
                        public void onViewShown(View view, BaseDialog dlg) {
                            dlg.dismissSafely();
                            binding.versionUpgradeImageView.setVisibility(View.VISIBLE);
                            binding.versionUpgradeImageView.startAnimation(
                                    AnimationUtils.loadAnimation(
                                            requireActivity(),
                                            android.R.anim.slide_in_left));
                        }
                    };
                    // the constructor registers the shared dialog
                    BaseDialog dialog = InputPasswordDialog.instance;
                    // A dialog left by another screen is replaced, so each match uses this
                    // activity, serial name and callback.
                    if (dialog == null || InputPasswordDialog.appContext != activity) {
                        synchronized (InputPasswordDialog.class) {
                            new InputPasswordDialog(activity, serialName, callback);
                            dialog = InputPasswordDialog.instance;
                        }
                    }
                    // Within the same activity an existing dialog is reused, so it keeps the
                    // serial name and callback it was built with.
                    dialog.show();
                }
                // Only the first matching network is considered.
                break;
            }
        }
        // Empty here covers both cases: no SSID matched, or the fixed BSSID was found.
        if (upgradeId.isEmpty()) {
            showSuccessToast(requireActivity().getResources().getString(R.string.plant_not_found_again));
        }
    }

    // The password dialog opens the self-test from the fragment it gets here.
    public interface SelfTestHostCallback extends UpgradeNoticeMarker {
        /**
         * The anonymous callback in onResults returns ParameterFragment.this here.
         */
        ParameterFragment getFragment();
    }
}
