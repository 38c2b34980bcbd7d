/*
 * Edits the first page of a plant's settings: it loads the plant's current details by the `sid`
 * extra, lets the user change name, address, location, time zone, currency, temperature unit,
 * commission, e-mails and picture, and submits the result. Form values collect in one shared
 * request model that click handlers and selector-dialog callbacks fill in. Network calls run
 * through `AndroidObservable` with observers bound to the view model, and the `LiveData` observers
 * registered at startup turn the view model's outputs into toasts, loading state, navigation,
 * picture updates and field values. Picking a picture needs storage permission first, then a
 * compressed copy is uploaded.
 */
package com.britevio.plant.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityEditPlantOneBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.EditPlantOneRequestModel;
import com.britevio.sdk.user.moduel.UserInfoDataModel;
import com.britevio.widget.title.TitleBar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.base.BaseActivity;
import app.base.ImageLoader;
import app.callbacks.QuadStringListener;
import app.callbacks.StringPairListener;
import app.callbacks.ValueChangeListener;
import app.callbacks.ViewBinder;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.plant.callbacks.EditPlantDismissObserver;
import app.plant.callbacks.EditPlantLoadingObserver;
import app.plant.callbacks.EditPlantOneDetailObserver;
import app.plant.callbacks.EditPlantToastObserver;
import app.plant.callbacks.PlantImageObserver;
import app.plant.callbacks.PowerStationNavObserver;
import app.plant.detail.EditPvDetailObserver;
import app.plant.detail.EditPlantObserver;
import app.plant.detail.EditPvUploadObserver;
import app.plant.detail.EditPvViewModel;
import app.prefs.user.SessionManager;
import app.selector.dialog.CountryDialogFragment;
import app.selector.dialog.CurrencyDialogFragment;
import app.selector.dialog.TemperatureUnitDialog;
import app.selector.dialog.TimezoneDialog;
import app.view.ViewHelper;
import app.core.widget.BitmapUtils;
import app.core.widget.title.TitleBarListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@Route(path = "/plant/EditPlantOneActivity")
public class EditPlantOneActivity extends BaseActivity<ActivityEditPlantOneBinding>
        implements QuadStringListener, ValueChangeListener, StringPairListener {

    public static final int NONE = 0;
    /**
     * Shared with the request and upload observers so their results come back to this screen
     * through the view model's `LiveData`.
     */
    public EditPvViewModel viewModel;
    /**
     * Single mutable request that every field, dialog callback and radio button writes into; it is
     * what `editPVOne` sends when Done passes validation.
     */
    public EditPlantOneRequestModel requestModel;
    public UserInfoDataModel userInfo;
    /**
     * Ties the picker launched from `onClick` or `onRequestPermissionsResult` to the branch in
     * `onActivityResult`; both launch sites must use this same value.
     */
    public int pickImageRequestCode = 7102;
    /**
     * Matched in `onRequestPermissionsResult` to resume picking an image once the storage
     * permission is granted.
     */
    public int storagePermissionRequestCode = 6003;
    public Uri uploadImageUri;
    /**
     * The three selector dialogs are created lazily and kept so a repeated click reuses the open
     * instance instead of stacking a second one.
     */
    public CountryDialogFragment locationDialog;
    public TimezoneDialog timeZoneDialog;
    public CurrencyDialogFragment currencyDialog;

    @Override
    public void onBindingReady() {
        // Must run before any click or observer below uses the view model or request model, since
        // every handler writes into these two objects.
        viewModel = new ViewModelProvider(this).get(EditPvViewModel.class);
        requestModel = new EditPlantOneRequestModel();
        setClickableViews(
                binding.doneButton,
                binding.selectImage,
                binding.selectLocation,
                binding.selectTimeZones,
                binding.selectTemperatureUnit,
                binding.currencyTextView
        );
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        // Requires user-info JSON in the session prefs; `userInfo` is dereferenced directly below
        // and in `onClick`, so a `null` parse result would throw there.
        userInfo= new Gson().fromJson(SessionManager.getInstance().getUserPrefs().getUserInfo(),UserInfoDataModel.class);

        // User type 8 shows both account rows, any type other than 8 or 2 shows only the installer
        // row, and type 2 shows only the user row; `onClick` repeats the same three-way split when
        // reading the e-mails.
        if (userInfo.getUserType() == 8) {
            binding.installersLinearLayout.setVisibility(View.VISIBLE);
            binding.UserLinearLayout.setVisibility(View.VISIBLE);
        }else if (userInfo.getUserType() != 2) {
            binding.installersLinearLayout.setVisibility(View.VISIBLE);
            binding.UserLinearLayout.setVisibility(View.GONE);
        }else {
            binding.installersLinearLayout.setVisibility(View.GONE);
            binding.UserLinearLayout.setVisibility(View.VISIBLE);
        }

        // Pre-fills account e-mail and location from the logged-in user, so country validation in
        // `onClick` passes until the user changes location.
        requestModel.setUserEmail(userInfo.getEmail());
        requestModel.setCountryCode(userInfo.getCountryCode());
        requestModel.setStateCode(userInfo.getStateCode());
        binding.selectLocation.setText(userInfo.getCountryInfo()+" "+userInfo.getStateInfo());

        //Temperature unit
        requestModel.setTemperatureUnit(SessionManager.getInstance().getUserPrefs().getTemperatureUnit().equals("0")?"Fahrenheit":"Celsius");
        // A stored unit of "0" means Fahrenheit and any other value means Celsius; this matches
        // the "0"/"1" values the temperature dialog writes back.
        binding.selectTemperatureUnit.setText(SessionManager.getInstance().getUserPrefs().getTemperatureUnit().equals("0")?getResources().getString(R.string.user_Fahrenheit):getResources().getString(R.string.user_celsius));

        // Observers are registered before the detail request is sent so whatever the view model
        // publishes from it reaches this screen.
        viewModel.saveSuccess.observe(this, new EditPlantDismissObserver(this));
        viewModel.textData.observe(this, new EditPlantToastObserver(this));
        viewModel.flagData.observe(this, new EditPlantLoadingObserver(this));
        viewModel.message.observe(this, new PowerStationNavObserver(this));
        viewModel.uploadData.observe(this, new PlantImageObserver(this));
        viewModel.detailData.observe(this, new EditPlantOneDetailObserver(this));
        LoadingDialog.getInstance(this).show();
        // The `sid` extra identifies the plant both for the edit request and for the detail
        // lookup; if it is absent both carry `null`.
        requestModel.setSid(getIntent().getStringExtra("sid"));
        String sid = getIntent().getStringExtra("sid");
        JsonObject params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(viewModel.plantApi.detailForEdit1(params)).subscribe(new EditPvDetailObserver(viewModel));

        binding.commissionRadioRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only the two known buttons change commission (first gives 1, second gives 0);
                // any other checked id leaves the current value.
                if (checkedId == binding.commissionRadioButton1.getId()) {
                    requestModel.setCommission(1);
                } else if (checkedId == binding.commissionRadioButton2.getId()) {
                    requestModel.setCommission(0);
                } else {
                    return;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the image-picker request when a result came back; a cancelled pick or
        // other request code does nothing here.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null) {
            uploadImageUri = data.getData();
            LoadingDialog.getInstance(this).show();
            String imagePath = ImageLoader.getRealPath(this, uploadImageUri);
            // Without a resolvable file path there is nothing to upload, so the loading dialog
            // shown above is closed and the method stops.
            if (imagePath == null) {
                LoadingDialog.dismissLoading();
                return;
            }
            File file = new File(imagePath);
            // Compress the picked image into the cache "images" folder before uploading it
            try {
                Context context = viewModel.getContext();
                // The copy keeps the picked file's name under the cache `images` folder, so
                // picking a file with the same name again overwrites the previous copy.
                String imagesDir = context.getCacheDir().getPath() + File.separator + "images";
                String targetPath = imagesDir + File.separator + file.getName();
                File parentFile = new File(targetPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(targetPath);
                    // Decodes the image scaled against 612×816 and writes it as JPEG at quality 50
                    // to shrink the upload.
                    BitmapUtils.decodeScaled(file, 612, 816).compress(Bitmap.CompressFormat.JPEG, 50, stream);
                } finally {
                    // The stream is flushed and closed even if decoding or compressing throws, so
                    // the copy is not left open.
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }
                // Only after a successful compression does `file` point at the smaller copy; if an
                // `IOException` is thrown, `file` still holds the picked original and that is what
                // gets uploaded.
                file = new File(targetPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            MediaType mediaType = MediaType.parse("file");
            RequestBody body = RequestBody.create(file, mediaType);
            // Sent as the multipart field "file" with the file's own name; the upload observer
            // receives the result through the view model.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
            AndroidObservable.create(viewModel.userApi.uploadOneImg(part)).subscribe(new EditPvUploadObserver(viewModel));
        }
    }

    @Override
    public void onClick(View v) {
        // Stays true only when every validation check below passes; any failing check sets it to
        // false and blocks the request.
        boolean isError = true;

        if (v.getId() == R.id.doneButton) {
            requestModel.setPlantName(binding.plantNameEditText.getText().toString().trim());
            requestModel.setInstallerEmail(binding.plantInstallersAcctEditText.getText().toString().trim());
            requestModel.setCity(binding.cityNameEditText.getText().toString().trim());
            requestModel.setStreet(binding.streetEditText.getText().toString().trim());

            // The same user-type split as in `onBindingReady`: type 8 takes both typed e-mails,
            // types other than 2 take only the typed installer e-mail, and type 2 uses its own
            // e-mail as installer and takes the typed user e-mail.
            if (userInfo.getUserType() == 8) {
                requestModel.setInstallerEmail(binding.plantInstallersAcctEditText.getText().toString().trim());
                requestModel.setUserEmail(binding.plantUserAccountEditText.getText().toString().trim());
            }else if (userInfo.getUserType() != 2) {
                requestModel.setInstallerEmail(binding.plantInstallersAcctEditText.getText().toString().trim());
            }else {
                requestModel.setInstallerEmail(userInfo.getEmail());
                requestModel.setUserEmail(binding.plantUserAccountEditText.getText().toString().trim());
            }

            // With no currency chosen, Done opens the currency picker instead of submitting; the
            // user must pick one and press Done again.
            if (requestModel.getCurrency().isEmpty()) {

                if (currencyDialog == null){
                    currencyDialog = new CurrencyDialogFragment(EditPlantOneActivity.this);
                }
                // The callback is attached only if missing, so a reused dialog keeps reporting to
                // this activity.
                if (currencyDialog.callback == null){
                    currencyDialog.callback = this;
                }
                if (!currencyDialog.isAdded()){
                    currencyDialog.show(getSupportFragmentManager(), "Currency");
                }
            }else {

                // Spaces, full-width commas, semicolons and slashes also separate share-with e-mails
                ArrayList<String> shareWithList = new ArrayList<>();
                String tempStr = binding.plantShareWithEditText.getText().toString();
                tempStr = tempStr.replace(" ", ",")
                        .replace("，", ",")
                        .replace(";", ",")
                        .replace("/", ",");
                String[] strings = tempStr.split(",");
                for (int j = 0; j < strings.length; j++) {
                    if (!strings[j].isEmpty() && ImageLoader.isValidEmail(strings[j])
                    ) {
                        shareWithList.add(strings[j]);
                    }
                }
                requestModel.setShareWith(shareWithList);


                // Checks run in order and only the first failing field is reported, so the user
                // fixes one field per press.
                if (requestModel.getPlantName().isEmpty()) {
                    showToast(getResources().getString(R.string.plant_plant_input_name));
                    isError = false;
                } else if (requestModel.getCountryCode().isEmpty()) {
                    showToast(getResources().getString(R.string.plant_Plant_select_country));
                    isError = false;
                } else if (requestModel.getCity().isEmpty()) {
                    showToast(getResources().getString(R.string.plant_Plant_input_city));
                    isError = false;
                } else if (requestModel.getInstallerEmail().isEmpty() || !ImageLoader.isValidEmail(requestModel.getInstallerEmail())) {
                    showToast(getResources().getString(R.string.plant_Plant_input_InstallerEmail));
                    isError = false;
                } else if (requestModel.getTimeZone().isEmpty()) {
                    showToast(getResources().getString(R.string.plant_Plant_select_TimeZone));
                    isError = false;
                }
                if (isError) {
                    // The edit observer gets both the view model and this request model so the
                    // outcome can be reported back to the screen.
                    LoadingDialog.getInstance(this).show();
                    AndroidObservable.create(viewModel.plantApi.editPVOne(requestModel)).subscribe(new EditPlantObserver(viewModel, requestModel));
                }

            }
        }
        if (v.getId() == R.id.selectImage) {
            // Without read-storage permission the picker is deferred; `onRequestPermissionsResult`
            // launches it once the permission is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, storagePermissionRequestCode);
            } else {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK);
                pickPhoto.setType("image/*");
                startActivityForResult(Intent.createChooser(pickPhoto, getResources().getString(R.string.plant_select_image)), pickImageRequestCode);
            }
        }
        if (v.getId() == R.id.selectLocation) {

            // Location picks arrive through `onFourStrings`, which this activity implements as the
            // dialog's callback.
            if (locationDialog ==null){
                locationDialog = new CountryDialogFragment(EditPlantOneActivity.this);
            }

            if (locationDialog.callback == null){
                locationDialog.callback = this;
            }
            if (!locationDialog.isAdded()){
                locationDialog.show(getSupportFragmentManager(), "android");
            }
        }
        if (v.getId() == R.id.selectTimeZones) {

            // Time-zone picks arrive through `onValueChanged`, which dismisses this dialog and
            // clears the field.
            if (timeZoneDialog == null){
                timeZoneDialog = new TimezoneDialog(EditPlantOneActivity.this);
            }

            if (timeZoneDialog.listener == null){
                timeZoneDialog.listener =this;
            }
            if (!timeZoneDialog.isAdded()){
                timeZoneDialog.show(getSupportFragmentManager(), "Timezone");
            }
        }

        if (v.getId() == R.id.selectTemperatureUnit) {
            // Each bound view handles its own click: Celsius or Fahrenheit updates the request,
            // the label and the stored preference together, and the dialog is dismissed on every
            // click.
            TemperatureUnitDialog.getOrCreate(EditPlantOneActivity.this, new ViewBinder() {
                @Override
                public void bind(View view, BaseDialog dialog) {
                    if (view.getId() == R.id.dialogCelsius) {
                        EditPlantOneActivity.this.requestModel.setTemperatureUnit("Celsius");
                        EditPlantOneActivity.this.binding.selectTemperatureUnit.setText(EditPlantOneActivity.this.getResources().getString(R.string.user_celsius));
                        // Persisting the choice makes the next opening of this screen start with
                        // the same unit.
                        SessionManager.getInstance().getUserPrefs().editor.putString("temperatureUnit", "1").apply();
                    }
                    if (view.getId() == R.id.dialogFahrenheit) {
                        EditPlantOneActivity.this.requestModel.setTemperatureUnit("Fahrenheit");
                        EditPlantOneActivity.this.binding.selectTemperatureUnit.setText(EditPlantOneActivity.this.getResources().getString(R.string.user_Fahrenheit));
                        SessionManager.getInstance().getUserPrefs().editor.putString("temperatureUnit", "0").apply();
                    }
                    dialog.dismissSafely();
                }
            }).show();
        }

        // Opens the same lazily kept currency dialog that Done opens when no currency is set.
        if (v.getId() == R.id.currencyTextView) {
            if (currencyDialog == null){
                currencyDialog = new CurrencyDialogFragment(EditPlantOneActivity.this);
            }
            if (currencyDialog.callback == null){
                currencyDialog.callback = this;
            }
            if (!currencyDialog.isAdded()){
                currencyDialog.show(getSupportFragmentManager(), "Currency");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == storagePermissionRequestCode) {
            // An empty result array, which can occur when the request is interrupted, is treated
            // like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK);
                pickPhoto.setType("image/*");
                startActivityForResult(Intent.createChooser(pickPhoto, getResources().getString(R.string.plant_select_image)), pickImageRequestCode);
            } else {
                // On denial the user is offered this app's system details page, where the
                // permission can be turned on by hand; cancel just closes the dialog.
                MessageDialog.getInstance(
                        this,
                        getResources().getString(R.string.plant_set_storage_read_permissions),
                        getResources().getString(R.string.plant_cancel),
                        getResources().getString(R.string.plant_confirm),
                        new DialogActionListener() {
                            @Override
                            public void onButtonClick(View view, BaseDialog mDialog, boolean confirm) {
                                mDialog.dismissSafely();
                                // Confirm is required before leaving for settings; the dialog is
                                // dismissed first in either case.
                                if (confirm) {

                                    Intent localIntent = new Intent();
                                    localIntent.addFlags(268435456);
                                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    // The `package:` URI makes the details page open for this app
                                    // rather than a generic list.
                                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(localIntent);
                                }
                            }
                        }
                ).show();
            }
        }
    }

    @Override
    public void onStringPair(String currency, String symbol) {
        binding.currencyTextView.setText(symbol);
        requestModel.setCurrency(currency);
        if (currencyDialog != null) {
            currencyDialog.clearAndDismiss();
            currencyDialog = null;
        }
    }

    @Override
    public void onFourStrings(String code, String timeZone, String countryCode, String stateCode) {
        binding.selectLocation.setText(code + "/" + timeZone);
        requestModel.setCountryCode(countryCode);
        requestModel.setStateCode(stateCode);
    }

    @Override
    public void onValueChanged(String value, String label) {
        binding.selectTimeZones.setText(label);
        requestModel.setTimeZone(value);
        if (timeZoneDialog != null) {
            timeZoneDialog.resetAndDismiss();
            timeZoneDialog = null;
        }
    }
}
