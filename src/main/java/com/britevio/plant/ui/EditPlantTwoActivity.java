/*
 * Edits the serial numbers attached to the plant named by the "sid" intent extra. It loads the
 * current details, collects serial numbers in SnInputAdapter rows, and submits them with the
 * chosen SN type. A row is filled by scanning a code with CaptureActivity, which needs camera
 * permission first. In Wi-Fi mode rows can also come from a search screen, whose results arrive
 * either as an activity result or as an EventBus event. Network responses go to observers built on
 * EditPvTwoSaveViewModel, and the LiveData observers registered at startup update this screen.
 */
package com.britevio.plant.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityEditPlantTwoBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.CheckSNDataModel;
import com.britevio.sdk.plant.model.EditPlantTwoRequestModel;
import com.britevio.widget.title.TitleBar;
import com.britevio.zxing.activity.CaptureActivity;

import com.google.gson.JsonObject;
import app.base.BaseActivity;
import app.plant.adapter.HourListAdapter;
import app.plant.adapter.SnInputAdapter;
import app.plant.callback.PositionCallback;
import app.plant.callbacks.EditPlantTwoDetailObserver;
import app.plant.callbacks.EditPlantTwoDismissObserver;
import app.plant.callbacks.EditPlantTwoDoneObserver;
import app.plant.callbacks.EditPlantTwoRemindListener;
import app.plant.callbacks.EditPlantTwoSnObserver;
import app.plant.detail.PvTwoStatusObserver;
import app.plant.detail.EditPvTwoSaveObserver;
import app.plant.detail.EditPvTwoSaveViewModel;
import app.plant.model.PlantKey;
import app.store.device.DeviceSession;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.core.widget.title.TitleBarListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/plant/EditPlantTwoActivity")
public class EditPlantTwoActivity extends BaseActivity<ActivityEditPlantTwoBinding> implements PositionCallback {

	public static final int defaultIndex = 0;
	public EditPvTwoSaveViewModel viewModel;
	public SnInputAdapter snAdapter;
	public EditPlantTwoRequestModel requestModel;
	/**
	 * Starts true to match the "gateway" snType set on the request at startup. It changes together
	 * with the radio group and decides how a scanned code is validated.
	 */
	public boolean isGateway = true;
	/**
	 * Index of the row whose scan button was last tapped. It is stored before the camera
	 * permission check, so the result for request code 3 is written into that row even after a
	 * permission prompt.
	 */
	public int selectedPosition;

	@Override
	public void onBindingReady() {
		viewModel = new ViewModelProvider(this).get(EditPvTwoSaveViewModel.class);
		requestModel = new EditPlantTwoRequestModel();
		requestModel.setSid(getIntent().getStringExtra("sid"));
		requestModel.setSnType("gateway");
		setClickableViews(binding.addItem, binding.doneButton, binding.searchItem, binding.currencyTextView);
		ArrayList<PlantKey> strings = new ArrayList<>();
		// Seeding one empty PlantKey gives the list a single blank input row on first display.
		strings.add(new PlantKey());
		snAdapter = new SnInputAdapter(strings, this);
		binding.addDeviceRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
		binding.addDeviceRecyclerView.setAdapter(snAdapter);

		HourListAdapter hourAdapter = new HourListAdapter(new ArrayList<>());

		binding.buyRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
		binding.buyRecyclerView.setAdapter(hourAdapter);
		// These observers are tied to the activity's lifecycle, so updates posted by the view
		// model reach the screen only while it is started.
		viewModel.textData.observe(this, new EditPlantTwoSnObserver(this));
		viewModel.flagData.observe(this, new EditPlantTwoDoneObserver(this));
		viewModel.saveSuccess.observe(this, new EditPlantTwoDismissObserver(this));
		viewModel.detailData.observe(this, new EditPlantTwoDetailObserver(this));
		binding.radioRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Gateway mode hides the search entry and relabels the field. Scans are then
				// checked as 14-digit numbers.
				if (checkedId == binding.radioButton1.getId()) {
					isGateway = true;
					requestModel.setSnType("gateway");
					binding.searchItem.setVisibility(View.GONE);
					binding.gatewayTextView.setText(getResources().getString(R.string.plant_Gateway_sn));
				} else if (checkedId == binding.radioButton2.getId()) {
					// Wi-Fi mode shows a prompt whose buttons are handled by
					// EditPlantTwoRemindListener. It also reveals the search entry, and scanned
					// codes are then read as hyphen-delimited.
					isGateway = false;
					requestModel.setSnType("wifi");
					MessageDialog.getInstance(EditPlantTwoActivity.this, getResources().getString(R.string.plant_configure_device_wifi),
							getResources().getString(R.string.plant_skip), getResources().getString(R.string.plant_Next), new EditPlantTwoRemindListener
					(EditPlantTwoActivity.this)).show();
					binding.gatewayTextView.setText(getResources().getString(R.string.plant_wifi_sn));
					binding.searchItem.setVisibility(View.VISIBLE);
				}
			}
		});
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
		// The loading dialog is shown before the detail request for this sid, and
		// EditPvTwoSaveObserver receives the response.
		LoadingDialog.getInstance(this).show();
		JsonObject params = new JsonObject();
		params.addProperty("sid", requestModel.getSid());
		AndroidObservable.create(viewModel.plantApi.detailForEdit2(params)).subscribe(new EditPvTwoSaveObserver(viewModel));
		// Registration comes last and is paired with the guarded unregister in onDestroy. Without
		// it, setEvent would never receive search results.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.addItem) {
			// A new blank row is refused while any row is empty or any two rows hold the same SN.
			// Each refusal gets its own toast.
			if (snAdapter.hasEmptySn()) {
				showToast(getResources().getString(R.string.plant_input_sn));
			} else if (!snAdapter.hasDuplicates()) {
				snAdapter.addItem(new PlantKey());
			} else {
				showToast(getResources().getString(R.string.plant_sn_repeat));
			}
		}
		if (v.getId() == R.id.doneButton) {
			if (snAdapter != null) {
				// Only non-empty SNs are sent, so a blank trailing row does not reach the request.
				requestModel.setSn(snAdapter.getNonEmptySns());
			}
			LoadingDialog.getInstance(this).show();
			AndroidObservable.create(viewModel.plantApi.editPVTwo(requestModel)).subscribe(new PvTwoStatusObserver(viewModel));
		}
		if (v.getId() == R.id.searchItem) {
			// Request code 4001 links the search screen to its branch in onActivityResult.
			ARouter.getInstance().build("/plant/SearchSNActivity").withOptionsCompat(DeviceSession.session).navigation(this, 4001);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent, as from a cancelled scan, skips both branches.
		if (data != null) {
			if (requestCode == 3) {
				Bundle bundle = data.getExtras();
				if (bundle == null) {
					return;
				}
				if (bundle.getInt("result_type") == 1) {
					String result = bundle.getString("result_string");
					// Any exception here is reported with the same sn_error toast. That includes a
					// null result, or a Wi-Fi code with fewer than two hyphens, where the
					// substring end is -1 or falls before its start.
					try {
						if (isGateway) {
							// For example, "12345678901234" passes, while "1234" or any code with
							// letters fails.
							if (!result.matches("^[0-9]{14}$")) {
								showToast(getResources().getString(R.string.plant_sn_error));
							} else {
								// A true return from updateSn is what triggers the sn_exist toast.
								if (snAdapter.updateSn(result, selectedPosition)) {
									showToast(getResources().getString(R.string.plant_sn_exist));
								}
							}
						} else {
							// The part between the first and last hyphen is taken. For example,
							// "AB-1A2B3C4D-XY" yields "1A2B3C4D", which passes as eight hex
							// characters.
							String macAddress = result.substring(result.indexOf("-") + 1, result.lastIndexOf("-"));
							if (macAddress.matches("[0-9A-Fa-f]+") && macAddress.length() == 8) {
								if (snAdapter.updateSn(macAddress, selectedPosition)) {
									showToast(getResources().getString(R.string.plant_sn_exist));
								}
							} else {
								showToast(getResources().getString(R.string.plant_sn_error));
							}
						}
					} catch (Exception e) {
						showToast(getResources().getString(R.string.plant_sn_error));
					}
				}
			}
			if (requestCode == 4001) {
				CheckSNDataModel dataModel = (CheckSNDataModel) data.getSerializableExtra("data");
				// A non-ok status produces a toast naming the SN. An ok status continues when
				// isNewSn or addSn returns false, and shows sn_exist otherwise.
				for (int i = 0; i < dataModel.getList().size(); i++) {
					String result;
					if (dataModel.getList().get(i).getStatus().equals("ok")) {
						if (!snAdapter.isNewSn(dataModel.getList().get(i).getSn())
								|| !snAdapter.addSn(dataModel.getList().get(i).getSn())) {
							continue;
						}
						result = getResources().getString(R.string.plant_sn_exist);
					} else {
						result = "SN: " + dataModel.getList().get(i).getSn() + getResources().getString(R.string
								.plant_sn_is_bound);
					}
					showToast(result);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 6006 is the code used by onPositionClick. A grant here starts the same scan that
		// onPositionClick starts directly when permission is already held.
		if (requestCode == 6006) {
			// An empty grantResults array, as from an interrupted request, is handled as a denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent openCameraIntent = new Intent(this, CaptureActivity.class);
				openCameraIntent.putExtra("CODE", 3);
				startActivityForResult(openCameraIntent, 3);
			} else {
				MessageDialog.getInstance(this, getResources().getString(R.string.plant_set_camera_permissions), getResources().getString(R.string
						.plant_cancel), getResources().getString(R.string.plant_confirm), new DialogActionListener() {
					@Override
					public void onButtonClick(View view, BaseDialog dialog, boolean positive) {
						dialog.dismissSafely();
						// Only the positive button opens this app's details screen in system
						// settings, where the user can grant the camera permission.
						if (positive) {
							Intent intent = new Intent();
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
							Uri uri = Uri.fromParts("package", getPackageName(), null);
							intent.setData(uri);
							startActivity(intent);
						}
					}
				}).show();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Passing null clears any process-wide network binding, so traffic on return uses the
		// default network again.
		manager.bindProcessToNetwork(null);
	}

	/**
	 * 消息订阅，接收到EventBus的事件时调用该方法
	 * 默认在主线程订阅
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setEvent(CheckSNDataModel dataModel) {
		// Same handling as the 4001 branch, but for search results delivered through EventBus on
		// the main thread.
		for (int i = 0; i < dataModel.getList().size(); i++) {
			String result;
			if (dataModel.getList().get(i).getStatus().equals("ok")) {
				if (!snAdapter.isNewSn(dataModel.getList().get(i).getSn())
						|| !snAdapter.addSn(dataModel.getList().get(i).getSn())) {
					continue;
				}
				result = getResources().getString(R.string.plant_sn_exist);
			} else {
				result = "SN: " + dataModel.getList().get(i).getSn() + getResources().getString(R.string
						.plant_sn_is_bound);
			}
			showToast(result);
		}
	}

	@Override
	public void onPositionClick(int position) {
		selectedPosition = position;
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 6006);
		} else {
			// 扫描二维码/条码
			Intent intent = new Intent(this, CaptureActivity.class);
			intent.putExtra("CODE", 3);
			startActivityForResult(intent, 3);
		}
	}
}
