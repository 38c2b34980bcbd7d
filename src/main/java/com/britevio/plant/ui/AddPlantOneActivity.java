/*
 * Collects the details of a new plant on one screen and sends them as a single create request.
 * onBindingReady builds the request model, prefills it from the stored user info and temperature
 * preference, picks which account fields to show by user type, and subscribes helper observers to
 * the view model's live data. Picker dialogs for location, time zone, currency and temperature
 * unit report back through the listener callbacks, and each writes into the same plantRequest and
 * its matching label. Picking an image first asks for storage permission when needed, then
 * compresses the chosen file into the cache and uploads it through the view model's API. The done
 * button reads the text fields, validates them in a fixed order, and either opens the currency
 * picker or sends the request.
 */
package com.britevio.plant.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivityAddPlantOneBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.AddPlantOneRequestModel;
import com.britevio.sdk.user.moduel.UserInfoDataModel;
import com.britevio.widget.title.TitleBar;

import com.google.gson.Gson;

import app.base.BaseActivity;
import app.base.ImageLoader;
import app.callbacks.QuadStringListener;
import app.callbacks.StringPairListener;
import app.callbacks.ValueChangeListener;
import app.callbacks.ViewBinder;
import app.selector.dialog.CountryDialogFragment;
import app.selector.dialog.CurrencyDialogFragment;
import app.selector.dialog.TemperatureUnitDialog;
import app.selector.dialog.TimezoneDialog;
import app.plant.callbacks.AddPlantDismissObserver;
import app.plant.callbacks.AddPlantLoadingObserver;
import app.plant.callbacks.AddPlantOneImageObserver;
import app.plant.callbacks.AddPlantOneNavigator;
import app.plant.callbacks.AddPlantOneTimezoneObserver;
import app.plant.callbacks.AddPlantToastObserver;
import app.plant.detail.AddPlantObserver;
import app.plant.detail.ImageAddressViewModel;
import app.plant.detail.UploadImageObserver;
import app.prefs.user.SessionManager;
import app.core.widget.BitmapUtils;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.core.widget.title.TitleBarListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 *  Screen for adding a plant in one step
 *
 */

@Route(path = "/plant/AddPlantOneActivity")
public class AddPlantOneActivity extends BaseActivity<ActivityAddPlantOneBinding>  implements QuadStringListener,
        ValueChangeListener, StringPairListener {
    /**
     * View model shared with the observers below; it holds the APIs and live data used for image
     * upload, address lookup and plant creation.
     */
    public ImageAddressViewModel viewModel;
    public static final int defaultValue=0;

    /**
     * Request codes that let onActivityResult and onRequestPermissionsResult tell which request a
     * result belongs to.
     */
    public int pickImageRequestCode = 7102;
    public int storagePermissionRequestCode = 6003;

    public CountryDialogFragment locationPicker;
    public TimezoneDialog timeZonePicker;
    public UserInfoDataModel userInfo;

    /**
     * One request object that onBindingReady, the picker callbacks and the done button fill in
     * piece by piece before it is sent as is.
     */
    public AddPlantOneRequestModel plantRequest;
    public CurrencyDialogFragment currencyPicker;

    public Uri imageUri;

    @Override
    public void onBindingReady() {
        // ViewModelProvider scoped to this activity returns the same view model instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(ImageAddressViewModel.class);
        plantRequest = new AddPlantOneRequestModel();
        setClickableViews(binding.doneButton,binding.selectImage,binding.selectLocation,
                binding.selectTimeZones, binding.selectTemperatureUnit, binding.currencyTextView);


        /*----- Initialize UI components -----*/
        binding.currencyTextView.setText("USD");
        // USD is the default in both the label and the request until the currency picker reports
        // another choice through onStringPair.
        plantRequest.setCurrency("USD");
        Gson parser = new Gson();
        // User info is kept in preferences as JSON and parsed here; later steps read the user
        // type, email and location from this object.
        userInfo = parser.fromJson(SessionManager.getInstance().getUserPrefs().getUserInfo(),UserInfoDataModel.class);
        // User type decides which account fields are visible: type 8 shows both the installer and
        // user email fields, type 2 shows only the user field, and any other type shows only the
        // installer field; onClick reads the fields with the same split.
        if(userInfo.getUserType()==8){
            binding.installersLinearLayout.setVisibility(View.VISIBLE);
            binding.userLinearLayout.setVisibility(View.VISIBLE);
        }else if(userInfo.getUserType()!=2){
            binding.installersLinearLayout.setVisibility(View.VISIBLE);
            binding.userLinearLayout.setVisibility(View.GONE);
        } else {
            binding.installersLinearLayout.setVisibility(View.GONE);
            binding.userLinearLayout.setVisibility(View.VISIBLE);
        }
        // The signed-in user's email is the default user email; onClick replaces it with typed
        // input for types 8 and 2.
        plantRequest.setUserEmail(userInfo.getEmail());

        plantRequest.setCountryCode(userInfo.getCountryCode());
        plantRequest.setStateCode(userInfo.getStateCode());
        // The label joins country and state with a space here, while onFourStrings joins them with
        // a slash.
        binding.selectLocation.setText(userInfo.getCountryInfo()+" "+userInfo.getStateInfo());
        // Address lookup takes a "country,state" string, and its result arrives through
        // addressInfo, which is observed below.
        viewModel.loadAddress(userInfo.getCountryInfo()+","+userInfo.getStateInfo());
        // A stored preference of "0" means Fahrenheit and any other value means Celsius; the
        // request gets the English word, while the label gets the localized string.
        plantRequest.setTemperatureUnit(SessionManager.getInstance().getUserPrefs().
                getTemperatureUnit().equals("0") ?"Fahrenheit":"Celsius");
        binding.selectTemperatureUnit.setText(SessionManager.getInstance().getUserPrefs().getTemperatureUnit().equals("0") ?
                getResources().getString(R.string.user_Fahrenheit): getResources().getString(R.string.user_celsius));
        // A United States location overrides the stored preference with Fahrenheit; onFourStrings
        // applies the same rule after a new location is picked.
        if("United States".equals(userInfo.getCountryInfo())){
            plantRequest.setTemperatureUnit("Fahrenheit");
            binding.selectTemperatureUnit.setText(getResources().getString(R.string.user_Fahrenheit));
        }
        // The observers are bound to this activity's lifecycle, so they receive updates only while
        // it is active and are removed when it is destroyed.
        viewModel.uploadSuccess.observe(this,new AddPlantLoadingObserver(this));
        viewModel.textData.observe(this,new AddPlantToastObserver(this));
        viewModel.flagData.observe(this,new AddPlantDismissObserver(this));
        viewModel.message.observe(this,new AddPlantOneNavigator(this));
        viewModel.uploadData.observe(this,new AddPlantOneImageObserver(this));
        viewModel.addressInfo.observe(this,new AddPlantOneTimezoneObserver(this));


        // The first radio button sets commission 1 and the second sets 0; until one is checked,
        // the request keeps the model's own default.
        binding.commissionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == binding.commissionRadioButton1.getId()){
                    plantRequest.setCommission(1);
                }else if(checkedId == binding.commissionRadioButton2.getId()){
                    plantRequest.setCommission(0);

                }

            }
        });


        // The left title button closes the screen without sending anything, and the right button
        // keeps the interface's default behavior.
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar view) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar view) {

                TitleBarListener.super.onRightClick(view);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks that carry data are handled; a cancelled pick does nothing.
        if(requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null){
            imageUri = data.getData();
            LoadingDialog.getInstance(this).show();

            // Compress the picked image into the cache "images" folder before uploading it
            String realPath = ImageLoader.getRealPath(this,imageUri);
            // When the picked Uri cannot be resolved to a file path, the loading dialog is
            // dismissed and nothing is uploaded.
            if (realPath == null) {
                LoadingDialog.dismissLoading();
                return;
            }
            File file = new File(realPath);
            try {
                Context context = viewModel.getContext();
                // The compressed copy goes to cache/images/<original file name>, so picking
                // another file with the same name overwrites the earlier copy.
                String imagesDir = context.getCacheDir().getPath() + File.separator + "images";
                String compressedPath = imagesDir + File.separator + file.getName();
                File parentFile = new File(compressedPath).getParentFile();
                // mkdirs creates the images folder the first time it is needed.
                if(!parentFile.exists()){
                    parentFile.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(compressedPath);
                    // The source is decoded through BitmapUtils.decodeScaled with 612 and 816,
                    // then re-encoded as JPEG at quality 50 into the cache file.
                    BitmapUtils.decodeScaled(file, 612, 816).compress(Bitmap.CompressFormat.JPEG, 50, stream);
                } finally {
                    if(stream != null){
                        stream.flush();
                        stream.close();
                    }
                }
                // file is switched to the compressed copy only after writing finishes; on
                // IOException the catch leaves it pointing at the original picked image, and that
                // image is uploaded instead.
                file = new File(compressedPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            MediaType mediaType = MediaType.parse("file");
            RequestBody requestBody = RequestBody.create(file, mediaType);
            // The multipart part is sent under the form field "file" with the file's own name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            // The upload result is handled by UploadImageObserver, which receives the view model.
            AndroidObservable.create(viewModel.userApi.uploadOneImg(part)).subscribe(new UploadImageObserver(viewModel));
        }
    }


    @Override
    public void onClick(View view) {
        // Each view id is tested in its own if statement rather than an else chain.
        if(view.getId() == R.id.doneButton){
            plantRequest.setPlantName(binding.plantNameEditText.getText().toString().trim());
            plantRequest.setCity(binding.cityNameEditText.getText().toString().trim());
            plantRequest.setStreet(binding.streetEditText.getText().toString().trim());

            // Same user type split as in onBindingReady: type 8 takes both emails from input, a
            // type other than 2 takes only the installer email and keeps the signed-in user email,
            // and type 2 uses its own email as the installer.
            if(userInfo.getUserType()==8){
                plantRequest.setInstallerEmail(binding.plantInstallersAcctEditText.getText().toString().trim());
                plantRequest.setUserEmail(binding.plantUserAccountEditText.getText().toString().trim());
            }else if(userInfo.getUserType()!=2){
                plantRequest.setInstallerEmail(binding.plantInstallersAcctEditText.getText().toString().trim());
            } else {
                plantRequest.setInstallerEmail(userInfo.getEmail());
                plantRequest.setUserEmail(binding.plantUserAccountEditText.getText().toString().trim());
            }
            ArrayList<String> shareWithList = new ArrayList<>();
            String shareWithString = binding.plantShareWithEditText.getText().toString();
            String[] shareWithArray ;
            shareWithString = shareWithString.replace(" ",",").replace("\uff0c",",").replace(";",",").replace("/",",");

            shareWithArray = shareWithString.split(",");
            for (int i = 0; i < shareWithArray.length; i++) {
                // Empty pieces and pieces that fail the email check are dropped without any
                // message.
                if(!shareWithArray[i].isEmpty() && ImageLoader.isValidEmail(shareWithArray[i])){
                    shareWithList.add(shareWithArray[i]);
                }

            }
            plantRequest.setShareWith(shareWithList);
            // Checks run in order, and the first failure shows one toast and stops the chain; the
            // user email is checked only for types 2 and 8, and checkPass becomes true only when
            // every applicable check passes.
            boolean checkPass=false;
            if(plantRequest.getPlantName().isEmpty()){
                showToast(getResources().getString(R.string.plant_plant_input_name));
            }else if(plantRequest.getCountryCode().isEmpty()){
                showToast(getResources().getString(R.string.plant_Plant_select_country));
            }else if(plantRequest.getCity().isEmpty()){
                showToast(getResources().getString(R.string.plant_Plant_input_city));
            }else if(plantRequest.getInstallerEmail().isEmpty() || !ImageLoader.isValidEmail(plantRequest.getInstallerEmail())){
                showToast(getResources().getString(R.string.plant_Plant_input_InstallerEmail));
            }else if(plantRequest.getTimeZone().isEmpty()){
                showToast(getResources().getString(R.string.plant_Plant_select_TimeZone));
            }else if(userInfo.getUserType() ==2 || userInfo.getUserType()==8){
                if(plantRequest.getUserEmail().isEmpty() || !ImageLoader.isValidEmail(plantRequest.getUserEmail())){
                    showToast(getResources().getString(R.string.plant_input_share_with_err));
                }else{
                    checkPass=true;
                }
            }else{
                checkPass=true;
            }
            if(checkPass){
                // An empty currency opens the currency picker instead of submitting; onStringPair
                // does not submit, so done must be pressed again after choosing.
                if(plantRequest.getCurrency().isEmpty()){
                    // Currency type
                    if(currencyPicker == null) {
                        currencyPicker = new CurrencyDialogFragment(this);
                    }
                    if(currencyPicker.callback == null) {
                        currencyPicker.callback = this;
                    }
                    if(!currencyPicker.isAdded()){
                        currencyPicker.show(getSupportFragmentManager(), "Currency");
                    }
                }else{
                    // The loading dialog is shown before the create request is sent, and
                    // AddPlantObserver handles its result through the view model.
                    LoadingDialog.getInstance(this).show();
                    AndroidObservable.create(viewModel.plantApi.createPVOneStep(plantRequest)).subscribe(new AddPlantObserver(viewModel));
                }

            }

        }
        if(view.getId() == R.id.selectImage){
            // Without storage read permission, the picker is not opened here;
            // onRequestPermissionsResult opens it after the permission is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(  this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, storagePermissionRequestCode);
            }else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent,getResources().getString(R.string.plant_select_image)),pickImageRequestCode);

            }
        }
        if(view.getId() == R.id.selectLocation){

            // Pickers are created lazily, their callback is set again if it is null, and they are
            // shown only when not already added, so repeated taps do not add the same fragment
            // twice.
            if(locationPicker == null) {
                locationPicker = new CountryDialogFragment(this);
            }
            if(locationPicker.callback == null) {
                locationPicker.callback = this;
            }
            if(!locationPicker.isAdded()){
                locationPicker.show(getSupportFragmentManager(), "android");
            }
        }
        if(view.getId() == R.id.selectTimeZones){
            if(timeZonePicker == null) {
                timeZonePicker = new TimezoneDialog(this);
            }
            if(timeZonePicker.listener == null) {
                timeZonePicker.listener = this;
            }
            if(!timeZonePicker.isAdded()){
                timeZonePicker.show(getSupportFragmentManager(), "Timezone");
            }
        }
        if(view.getId() == R.id.selectTemperatureUnit){
            // Either choice updates the request, the label and the stored preference, using "1"
            // for Celsius and "0" for Fahrenheit to match what onBindingReady reads; the dialog is
            // dismissed after any bound click.
            TemperatureUnitDialog.getOrCreate(this, new ViewBinder() {
                @Override
                public void bind(View view, BaseDialog dialog) {
                    if(view.getId() == R.id.dialogCelsius){
                        plantRequest.setTemperatureUnit("Celsius");
                        binding.selectTemperatureUnit.setText(getResources().getString(R.string.user_celsius));
                        SessionManager.getInstance().getUserPrefs().editor.putString("temperatureUnit", "1").apply();
                    }
                    if(view.getId() == R.id.dialogFahrenheit){
                        plantRequest.setTemperatureUnit("Fahrenheit");
                        binding.selectTemperatureUnit.setText(getResources().getString(R.string.user_Fahrenheit));
                        SessionManager.getInstance().getUserPrefs().editor.putString("temperatureUnit", "0").apply();
                    }
                    dialog.dismissSafely();
                }
            }).show();
        }

        if(view.getId() == R.id.currencyTextView){
            // Currency type
            if(currencyPicker == null) {
                currencyPicker = new CurrencyDialogFragment(this);
            }
            if(currencyPicker.callback == null) {
                currencyPicker.callback = this;
            }
            if(!currencyPicker.isAdded()){
                currencyPicker.show(getSupportFragmentManager(), "Currency");
            }
        }
    }

    @Override
    public void onFourStrings(String countryName, String stateName, String countryCode, String stateCode) {
        binding.selectLocation.setText(countryName+"/"+stateName);
        plantRequest.setCountryCode(countryCode);
        plantRequest.setStateCode(stateCode);
        viewModel.loadAddress(countryName+","+stateName);
        if("United States".equals(countryName)){
            plantRequest.setTemperatureUnit("Fahrenheit");
            binding.selectTemperatureUnit.setText(getResources().getString(R.string.user_Fahrenheit));
        }
    }



    @Override
    public void onStringPair(String key, String value) {
        // The key is stored as the currency and the value is shown; the picker is dismissed and
        // dropped, so the next tap builds a fresh one.
        binding.currencyTextView.setText(value);
        plantRequest.setCurrency(key);
        if(currencyPicker != null) {
            currencyPicker.clearAndDismiss();
            currencyPicker  = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == storagePermissionRequestCode){
            // An empty grant array is treated as a denial and leads to the settings prompt.
            if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent,getResources().getString(R.string.plant_select_image)),pickImageRequestCode);

            }else{
                MessageDialog.getInstance(this,getResources().getString(R.string.plant_set_storage_read_permissions),
                        getResources().getString(R.string.plant_cancel),getResources().getString(R.string.plant_confirm),
                        new DialogActionListener() {
                            @Override
                            public void onButtonClick(View view, BaseDialog dialog, boolean confirm) {
                                dialog.dismissSafely();
                                if(confirm){
                                    // Open this app's system settings page so the permission can be granted
                                    Intent intent = new Intent();
                                    // Confirming opens this package's system details page in a new
                                    // task, so the user can grant the permission there.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", AddPlantOneActivity.this.getPackageName(), null));
                                    AddPlantOneActivity.this.startActivity(intent);
                                }
                            }
                        }).show();

            }
        }
    }

    @Override
    public void onValueChanged(String key, String value) {
        binding.selectTimeZones.setText(value);
        plantRequest.setTimeZone(key);
        if(timeZonePicker != null) {
            timeZonePicker.resetAndDismiss();
            timeZonePicker  = null;
        }
    }
}
