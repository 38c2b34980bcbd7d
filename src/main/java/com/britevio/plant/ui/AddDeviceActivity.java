/*
 * Collects device serial numbers for a PV site and submits them with an appendSn request. SNs come
 * from rows of SnInputAdapter, typed or scanned, from the SearchSN screen's result, or from a
 * CheckSNDataModel posted on EventBus; the site is chosen on ChoosePlantActivity. appendRequest is
 * the shared state: the picked site sets its sid, the radio group and the site set its type, and
 * the title bar's right button fills in the SNs just before submitting. Screen results arrive in
 * onActivityResult, told apart by request or result code. The server reply is watched through
 * PlantApiViewModel's flagData and textData.
 */
package com.britevio.plant.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityAddDeviceBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.AppendSnRequestModel;
import com.britevio.sdk.plant.model.CheckSNDataModel;
import com.britevio.sdk.plant.model.ListSelectDataModel;
import com.britevio.widget.title.TitleBar;
import com.britevio.zxing.activity.CaptureActivity;

import app.base.BaseActivity;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.plant.adapter.SnInputAdapter;
import app.plant.callback.PositionCallback;
import app.plant.callbacks.AddDeviceSuccessObserver;
import app.plant.callbacks.AddDeviceToastObserver;
import app.plant.callbacks.RemindFocusListener;
import app.plant.callbacks.WifiNetworkCallback;
import app.plant.detail.PlantApiViewModel;
import app.plant.detail.StatusObserver;
import app.plant.model.PlantKey;
import app.store.device.DeviceSession;
import app.ui.ToastHost;
import app.core.widget.title.TitleBarListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/plant/AddDeviceActivity")
public class AddDeviceActivity extends BaseActivity<ActivityAddDeviceBinding> implements PositionCallback, ToastHost {
    /**
     * Row index of the SN field whose scan was last asked for; the scan result in onActivityResult
     * is written back to this row.
     */
    public int editPosition;
    public SnInputAdapter snAdapter;
    public ListSelectDataModel.Lists selectedSite;
    public static final int DEFAULT_VALUE = 0;
    public List<PlantKey> snList;
    public PlantApiViewModel viewModel;
    /**
     * True for the gateway radio button, false for wifi; it decides how a scanned code becomes an
     * SN.
     */
    public boolean gatewayMode = true;
    /**
     * Created once in onBindingReady and changed in place until it is submitted.
     */
    public AppendSnRequestModel appendRequest;

    @Override
    public void onBindingReady() {
        viewModel = new ViewModelProvider(this).get(PlantApiViewModel.class);
        setClickableViews(binding.choosePlant,binding.addItem,binding.searchItem);
        appendRequest = new AppendSnRequestModel();

        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onRightClick(TitleBar titleBar) {
                // SNs are read from the adapter at tap time, so rows edited or scanned after
                // earlier steps are included.
                appendRequest.setSn(snAdapter.getNonEmptySns());
                // With no site and no SNs there is nothing to send, so the screen closes. SNs
                // without a site open the site picker first, and any request with a site is
                // submitted.
                if (appendRequest.getSid().isEmpty() && appendRequest.getSn().size() == DEFAULT_VALUE){
                    //无电站 sn 直接退出返回
                    finish();

                }else {
                    //携带 site 必传 sn 可未传
                    if (appendRequest.getSid().isEmpty()) {
                        // The picker is started with request code 7005, but onActivityResult
                        // recognises its answer by result code 7201.
                        ARouter.getInstance()
                                .build("/plant/ChoosePlantActivity")
                                .withOptionsCompat(DeviceSession.session)
                                .navigation(AddDeviceActivity.this, 7005);
                    } else {
                        //请求接口提交数据到服务器
                        LoadingDialog.getInstance(AddDeviceActivity.this).show();
                        // The loading dialog stays up while StatusObserver handles the reply
                        // together with viewModel.
                        AndroidObservable.create(viewModel.api.appendSn(appendRequest)).subscribe(new StatusObserver(viewModel));
                    }
                }

            }

            @Override
            public void onLeftClick(TitleBar titleBar) {
               finish();
            }
        });

        //默认 Gateway 方式需要请传入
        appendRequest.setSnType("gateway");

        //添加新的一行布局
        snList = new ArrayList<>();
        // The list starts with one empty row to type or scan into.
        snList.add(new PlantKey());
        snAdapter = new SnInputAdapter(snList, this);

        binding.addDeviceRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.addDeviceRecyclerView.setAdapter(snAdapter);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Gateway hides the search button. Wifi shows it and opens the reminder dialog,
                // handled by RemindFocusListener, each time that option is chosen.
                if (i == binding.radioButton1.getId()) {
                    gatewayMode = true;
                    appendRequest.setSnType("gateway");
                    binding.searchItem.setVisibility(View.GONE);
                    binding.gatewayTextView.setText(getResources().getString(R.string.plant_Gateway_sn));
                } else if (i == binding.radioButton2.getId()) {
                    gatewayMode = false;
                    appendRequest.setSnType("wifi");
                    binding.gatewayTextView.setText(getResources().getString(R.string.plant_wifi_sn));
                    MessageDialog.getInstance(AddDeviceActivity.this,
                            getResources().getString(R.string.plant_configure_device_wifi),
                            getResources().getString(R.string.plant_skip),
                            getResources().getString(R.string.plant_Next),
                            new RemindFocusListener(AddDeviceActivity.this)).show();
                    binding.searchItem.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.flagData.observe(this, new AddDeviceSuccessObserver(this));
        viewModel.textData.observe(this, new AddDeviceToastObserver(this));

        //订阅事件
        EventBus.getDefault().register(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.choosePlant) {
            ARouter.getInstance()
                    .build("/plant/ChoosePlantActivity")
                    .withOptionsCompat(DeviceSession.session)
                    .navigation(this, 7005);

        }

        if (view.getId() == R.id.addItem) {
            //1 判断非空
            if (snAdapter.hasEmptySn()) {
                showToast(getResources().getString(R.string.plant_input_sn));
            }else if (snAdapter.hasDuplicates()) {
                showToast(getResources().getString(R.string.plant_sn_repeat));
            } else {
                snAdapter.addItem(new PlantKey());
            }
        }

        if (view.getId() == R.id.searchItem) {
            ARouter.getInstance()
                    .build("/plant/SearchSNActivity")
                    .withOptionsCompat(DeviceSession.session)
                    .navigation(this, 4001);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //解除进程与网络的绑定
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).bindProcessToNetwork(null);

        //注册网络监听器
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        //设置 应用请求 .addTransportType(NetworkCapabilities.TRANSPORT_WIFI) 网络的参数
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        cm.requestNetwork(builder.build(), new WifiNetworkCallback(this,cm));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            //处理二维码扫描结果
            if (requestCode == 2) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // In gateway mode the whole scanned text is the SN; when updateSn returns true
                    // the SN-exists message is shown.
                    if (gatewayMode) {
                        if (snAdapter.updateSn(result, editPosition)) {
                            showToast(getResources().getString(R.string.plant_sn_exist));
                        }

                    } else {
                        try {
                            // In wifi mode the SN is the text between the first and last '-' and
                            // must be exactly 8 hex digits: "X-00AB12CD-Y" gives indexes 2 to 10,
                            // which is "00AB12CD". With no '-' the end index is -1, and with one
                            // '-' the start passes the end. Both throw, so the catch shows the SN
                            // error.
                            String s = result.substring(result.indexOf("-") + 1, result.lastIndexOf("-"));
                            if (s.matches("[0-9A-Fa-f]+") && s.length() == 8) {
                                if (snAdapter.updateSn(s, editPosition)) {
                                    showToast(getResources().getString(R.string.plant_sn_exist));
                                }
                            } else {
                                showToast(getResources().getString(R.string.plant_sn_error));
                            }

                        } catch (Exception e) {
                            showToast(getResources().getString(R.string.plant_sn_error));
                            return;
                        }

                    }
                }
            }
            //选择一个电站
            if (resultCode == 7201) {
                selectedSite = (ListSelectDataModel.Lists) data.getSerializableExtra("data");
                appendRequest.setSid(selectedSite.getSid());
                binding.choosePlant.setText(selectedSite.getSiteName());
                //这里需要判断下 选择的电站是 wifi数传 还是 Gateway 数传
                if (selectedSite.getSn().size() > 0 && selectedSite.getGateway_type().equals("wifi")) {
                    binding.radioButton2.setChecked(true);
                    appendRequest.setSnType("wifi");
                } else {
                    binding.radioButton1.setChecked(true);
                    appendRequest.setSnType("gateway");
                }
            }
            // Matches either the SearchSN request code or a 4001 result code. Each SN with status
            // ok that isNewSn accepts is passed to addSn, and a true return shows the SN-exists
            // message. Any other status gets a message naming that SN as bound.
            if (requestCode == 4001 || resultCode == 4001) {
                CheckSNDataModel model = (CheckSNDataModel) data.getSerializableExtra("data");
                for (int i = 0; i < model.getList().size(); i++) {
                    if (model.getList().get(i).getStatus().equals("ok")) {
                        //检查一波是否已存在
                        if (snAdapter.isNewSn(model.getList().get(i).getSn())) {
                            if (snAdapter.addSn(model.getList().get(i).getSn())) {
                                showToast(getResources().getString(R.string.plant_sn_exist));
                            }
                        }
                    } else {
                        showToast("SN: " + model.getList().get(i).getSn() + getResources().getString(R.string.plant_sn_is_bound));
                    }
                }

            }
        }
    }

    /**
     * 注销注册事件
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onBindingReady so the bus keeps no reference to the
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 控制相机权限请求结果
     *
     * @param requestCode  权限码。
     * @param permissions  权限列表
     * @param grantResults 请求结果。
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6001 is the camera request from onPositionClick. When it is granted, the scanner starts
        // with request code 2, the same path as when the permission was already held.
        if (requestCode == 6001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(AddDeviceActivity.this, CaptureActivity.class);
                intent.putExtra("CODE", 2);
                startActivityForResult(intent, 2);
            } else {
                //权限拒绝
                showToast(getResources().getString(R.string.plant_camera_permission_err));
            }
        }
    }

    //订阅事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(CheckSNDataModel model) {
        // Same handling as the 4001 branch of onActivityResult, for results posted on the bus
        // instead of returned by an activity.
        for (int i = 0; i < model.getList().size(); i++) {
            if (model.getList().get(i).getStatus().equals("ok")) {
                //检查一波是否已存在
                if (snAdapter.isNewSn(model.getList().get(i).getSn())) {
                    if (snAdapter.addSn(model.getList().get(i).getSn())) {
                        showToast(getResources().getString(R.string.plant_sn_exist));
                    }
                }
            } else {
                showToast("SN: " + model.getList().get(i).getSn() + getResources().getString(R.string.plant_sn_is_bound));
            }
        }

    }

    @Override
    public void onPositionClick(int position) {
        // Saved before scanning so the scanned SN goes into the row that was tapped.
        editPosition = position;
        //扫描二维码
        if (ContextCompat.checkSelfPermission(AddDeviceActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AddDeviceActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    6001);
        } else {
            Intent intent = new Intent(AddDeviceActivity.this, CaptureActivity.class);
            intent.putExtra("CODE", 2);
            startActivityForResult(intent, 2);
        }
    }
}
