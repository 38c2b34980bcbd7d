/*
 * Configures the device named by the "sn" extra. It scans Wi-Fi for a network whose name contains
 * the serial number and loads the group filter options. Through dialogs, the user then picks a
 * template, grid code, grid frequency and modules. Each dialog gets a small callback holder that
 * points back to this activity, whose public fields hold both the current choices and the codes
 * last sent. submitSelection compares the two and calls viewModel.setupConfiguration when
 * something changed; results and messages return through LiveData observers that are also given
 * this activity.
 */
package com.britevio.plant.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityDeviceSettingBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.GroupFilterDataModel;
import com.britevio.sdk.plant.model.InverterDataModel;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.netconf.model.WifiProfile;
import app.plant.callback.Dismissible;
import app.plant.callback.Editable2;
import app.plant.callback.Expandable;
import app.plant.callback.Refreshing;
import app.plant.callbacks.DeviceListObserver;
import app.plant.callbacks.DeviceSettingDismissObserver;
import app.plant.callbacks.DeviceSettingMessageObserver;
import app.plant.callbacks.GroupFilterObserver;
import app.plant.callbacks.InverterListObserver;
import app.plant.detail.GroupSetupViewModel;
import app.plant.dialog.GridCodeDialog;
import app.plant.dialog.GridFrequencyDialog;
import app.plant.dialog.SetModelDialog;
import app.plant.dialog.TemplateDialog;
import app.core.widget.title.TitleBarListener;
import app.dialog2.LoadingDialog;
import net.scan.ScanCallback;
import net.scan.WifiScanner;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/plant/DeviceSettingActivity")
public class DeviceSettingActivity
        extends BaseActivity<ActivityDeviceSettingBinding>
        implements ScanCallback {
    public static final int defaultPage = 0;
    
    // model dialog
    public SetModelDialog modelDialog;
    /**
     * Read from the "sn" extra; onWifiResults upper-cases it, so it must be set before scan
     * results arrive.
     */
    public String serialNumber;
    /**
     * Created once by checkDeviceStatus and reused on retries; stopped and cleared in onDestroy.
     */
    public WifiScanner deviceChecker;
    public GroupSetupViewModel viewModel;
    public InverterDataModel inverterData;
    // template
    public GroupFilterDataModel groupFilter;
    /**
     * Template code last sent, or -1 when no template was chosen.
     */
    public int templateCode = -1;
    public GroupFilterDataModel.Template template;
    public TemplateDialog templateDialog;

    /**
     * gridCodeValue and gridFrequencyCode hold the codes last sent; because they start at -1, any
     * first grid code with another value counts as a change.
     */
    public int gridCodeValue = -1;
    public GroupFilterDataModel.GridCode gridCode;
    public GridCodeDialog gridCodeDialog;

    public GroupFilterDataModel.GridFrequency gridFrequency;
    public GridFrequencyDialog gridFrequencyDialog;
    public int gridFrequencyCode = -1;
    /**
     * Set when a scan finds the serial number; nothing in this class clears it.
     */
    public boolean deviceFound = false;

    /**
     * Modules chosen for the configuration; a change to the modules alone is sent only when this
     * list is non-empty.
     */
    public List<String> selectedItems = new ArrayList<>();

    // Sends the configuration when the grid code or frequency changed, or when modules were selected
    public static void submitSelection(DeviceSettingActivity activity, boolean isModelChanged) {
        // A grid code and a grid frequency must both be chosen; the template is optional and is
        // sent as -1 when absent.
        if (activity.gridFrequency == null || activity.gridCode == null) {
            return;
        }
        // All three branches share one body: each one stores the codes before calling the view
        // model, so a second call with the same choices sends nothing. Example: with gridCodeValue
        // at -1 and a chosen grid code of 5, the first branch runs and stores 5; a second call
        // with code 5, the same frequency and isModelChanged false then matches no branch.
        if (activity.gridCodeValue != activity.gridCode.getCode()) {
            activity.templateCode = activity.template == null ? -1 : activity.template.getCode();
            activity.gridCodeValue = activity.gridCode.getCode();
            activity.gridFrequencyCode = activity.gridFrequency.getCode();
            LoadingDialog.getInstance(activity).show();
            // templateCode was set from template just above, so this passes -1 when there is no
            // template and the template's own code otherwise.
            activity.viewModel.setupConfiguration(activity.templateCode == -1 ? -1 : activity.template.getCode(),
                    activity.gridCode.getCode(), activity.gridFrequency.getCode(),
                    activity.selectedItems, activity.serialNumber);
        } else if (activity.gridFrequencyCode != activity.gridFrequency.getCode()) {
            activity.templateCode = activity.template == null ? -1 : activity.template.getCode();
            activity.gridCodeValue = activity.gridCode.getCode();
            activity.gridFrequencyCode = activity.gridFrequency.getCode();
            LoadingDialog.getInstance(activity).show();
            activity.viewModel.setupConfiguration(activity.templateCode == -1 ? -1 : activity.template.getCode(),
                    activity.gridCode.getCode(), activity.gridFrequency.getCode(),
                    activity.selectedItems, activity.serialNumber);
        } else if (isModelChanged && activity.selectedItems != null && activity.selectedItems.size() > 0) {
            activity.templateCode = activity.template == null ? -1 : activity.template.getCode();
            activity.gridCodeValue = activity.gridCode.getCode();
            activity.gridFrequencyCode = activity.gridFrequency.getCode();
            LoadingDialog.getInstance(activity).show();
            activity.viewModel.setupConfiguration(activity.templateCode == -1 ? -1 : activity.template.getCode(),
                    activity.gridCode.getCode(), activity.gridFrequency.getCode(),
                    activity.selectedItems, activity.serialNumber);
        }
    }

    @Override
    public void onBindingReady() {
        viewModel = new ViewModelProvider(this).get(GroupSetupViewModel.class);
        // The serial number serves both as the title text and as the key that onWifiResults looks
        // for in network names.
        serialNumber = getIntent().getStringExtra("sn");
        binding.titleBar.titleView.setText(serialNumber);
        // title
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                TitleBarListener.super.onRightClick(titleBar);
            }
        });

        // check device status
        checkDeviceStatus();
        // onClick below dispatches on these five view ids.
        setClickableViews(binding.retryImageView, binding.templateLinearLayout,
                binding.gridCodeLinearLayout, binding.gridFrequencyLinearLayout, binding.modulesLinearLayout);

        viewModel.textData.observe(this, new DeviceSettingMessageObserver(this));
        viewModel.flagData.observe(this, new DeviceSettingDismissObserver(this));
        viewModel.groupFilterResult.observe(this, new GroupFilterObserver(this));
        viewModel.groupSetupResult.observe(this, new DeviceListObserver(this));
        viewModel.inverterResult.observe(this, new InverterListObserver(this));
        // This GroupFilterObserver is the one in app.plant.detail and takes the view model, so it
        // is written out in full; the imported class with the same simple name takes this activity
        // and observes groupFilterResult.
        AndroidObservable.create(viewModel.api.getGroupFilter()).subscribe(new app.plant.detail.GroupFilterObserver(viewModel));
    }

    @Override
    public void onClick(View view) {
        // Retry restarts the scan with the existing scanner.
        if (view.getId() == R.id.retryImageView)
            checkDeviceStatus();

        if (view.getId() == R.id.templateLinearLayout) {
            // A fresh dialog is built on each tap. The show guards only skip showing when that new
            // instance is already added, visible or removing.
            if (groupFilter != null && groupFilter.getTemplate().size() > 0) {
                // Nothing opens until groupFilter has been assigned and its template list is
                // non-empty.
                templateDialog = new TemplateDialog(groupFilter.getTemplate(), new TemplateSelectCallback(this));
                if (!templateDialog.isAdded() && !templateDialog.isVisible()) {
                    if (!templateDialog.isRemoving()) {
                        templateDialog.show(getSupportFragmentManager(), "template");
                    }
                }
            }
        }

        if (view.getId() == R.id.gridCodeLinearLayout) {
            if (groupFilter != null && groupFilter.getGridCode().size() > 0) {
                // Grid codes follow the same rule: no dialog opens while groupFilter is null or
                // its grid code list is empty.
                gridCodeDialog = new GridCodeDialog(groupFilter.getGridCode(), new GridCodeCallback(this));
                if (!gridCodeDialog.isAdded() && !gridCodeDialog.isVisible()) {
                    if (!gridCodeDialog.isRemoving())
                        gridCodeDialog.show(getSupportFragmentManager(), "gridCodeDialog");
                }
            }
        }

        if (view.getId() == R.id.gridFrequencyLinearLayout) {
            if (groupFilter != null && groupFilter.getGridFrequency().size() > 0) {
                gridFrequencyDialog
                        = new GridFrequencyDialog(groupFilter.getGridFrequency(), new GridFrequencyCallback(this));
                if (!gridFrequencyDialog.isAdded() && !gridFrequencyDialog.isVisible()) {
                    if (!gridFrequencyDialog.isRemoving()) {
                        gridFrequencyDialog.show(getSupportFragmentManager(), "gridFilterDialog");
                    }
                }
            }
        }

        if (view.getId() == R.id.modulesLinearLayout) {
            // The modules dialog depends on inverterData having at least one entry, not on
            // groupFilter.
            if (inverterData != null && inverterData.getList().size() > 0) {
                modelDialog = new SetModelDialog(inverterData, new ModelSelectCallback(this));
                if (!modelDialog.isAdded() && !modelDialog.isVisible()) {
                    if (!modelDialog.isRemoving()){
                        modelDialog.show(getSupportFragmentManager(), "modelDialog");
                    }
                }
            }
        }
    }


    // The dialogs' OK listeners reach this activity through these holders.
    public static final class TemplateSelectCallback implements Refreshing {
        /**
         * Each holder carries nothing but a final reference to the activity.
         */
        public final DeviceSettingActivity activity;

        public TemplateSelectCallback(DeviceSettingActivity activity) {
            this.activity = activity;
        }
    }

    public static final class GridCodeCallback implements Editable2 {
        public final DeviceSettingActivity activity;

        public GridCodeCallback(DeviceSettingActivity activity) {
            this.activity = activity;
        }
    }

    public static final class GridFrequencyCallback implements Expandable {
        public final DeviceSettingActivity activity;

        public GridFrequencyCallback(DeviceSettingActivity activity) {
            this.activity = activity;
        }
    }

    public static final class ModelSelectCallback implements Dismissible {
        public final DeviceSettingActivity activity;

        public ModelSelectCallback(DeviceSettingActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopping and clearing the scanner here pairs with its lazy creation in
        // checkDeviceStatus.
        if (deviceChecker != null) {
            deviceChecker.stop();
            deviceChecker = null;
        }

        if (templateDialog != null) {
            templateDialog.onDestroy();
            templateDialog = null;
        }
    }

    public final void checkDeviceStatus() {
        // check device found
        // start scan
        if (deviceChecker == null) {
            // Created lazily, so repeated checks reuse one scanner; it reports back to
            // onWifiResults, with this activity as the ScanCallback.
            deviceChecker = new WifiScanner(this, this);
        }
        // During a scan only the progress bar shows; the retry icon and the status stay hidden
        // until results come in.
        binding.retryImageView.setVisibility(View.GONE);
        binding.checkSnStateProgressBar.setVisibility(View.VISIBLE);
        binding.networkStateTextView.setVisibility(View.GONE);
        deviceChecker.startScan();
    }

    @Override
    public void onWifiResults(List<WifiProfile> results) {
        for (int i = 0; i < results.size(); i++) {
            // Matching is a case-sensitive substring test against the upper-cased serial: for sn
            // "ab12", an SSID containing "AB12" matches, and one containing only "ab12" does not.
            // The first match wins and ends the loop.
            if (results.get(i).getSsid().contains(serialNumber.toUpperCase())) {
                binding.networkStateTextView.setVisibility(View.VISIBLE);
                binding.networkStateTextView.setBackgroundResource(R.drawable.ic_plant_ok);
                binding.retryImageView.setVisibility(View.GONE);
                binding.checkSnStateProgressBar.setVisibility(View.GONE);
                deviceFound = true;
                break;
            }
        }

        // If neither this nor any earlier result list matched, the retry icon comes back; once
        // deviceFound is true, this block is skipped.
        if (!deviceFound) {
            binding.retryImageView.setVisibility(View.VISIBLE);
            binding.checkSnStateProgressBar.setVisibility(View.GONE);
            binding.networkStateTextView.setVisibility(View.GONE);
        }
    }
}
