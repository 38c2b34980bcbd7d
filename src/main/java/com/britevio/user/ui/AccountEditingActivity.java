/*
 * Lets a signed-in user edit contact name, phone, street, country/state and avatar. onBindingReady
 * parses the stored user info, copies it into both the input views and the
 * EditAccountRequestModel, then registers observers on the UploadViewModel. The title bar's right
 * button checks the request model and submits it. Tapping the avatar goes through a
 * storage-permission request, then the system image picker. onActivityResult compresses the picked
 * image into the cache directory and uploads it. The country picker reports back through
 * onFourStrings, which writes the codes into the same request model.
 */
package com.britevio.user.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.britevio.iaq.R;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.user.moduel.EditAccountRequestModel;
import com.britevio.sdk.user.moduel.UserInfoDataModel;
import com.britevio.user.databinding.ActivityAccountEditBinding;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.base.ImageLoader;
import app.prefs.user.SessionManager;
import app.callbacks.QuadStringListener;
import app.selector.dialog.CountryDialogFragment;
import app.user.account.ViewStatusObserver;
import app.user.account.UploadAvatarObserver;
import app.user.account.UploadViewModel;
import app.user.listeners.AccountEditDoneObserver;
import app.user.listeners.AccountEditMessageObserver;
import app.user.listeners.AccountEditSuccessObserver;
import app.user.listeners.AvatarUploadObserver;
import app.core.user.listeners.ContactNameWatcher;
import app.core.user.listeners.PhoneWatcher;
import app.core.user.listeners.StreetWatcher;
import app.core.widget.BitmapUtils;
import app.dialog2.LoadingDialog;
import app.core.widget.title.TitleBarListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 账户编辑
 */
@Route(path = "/user/AccountEditingActivity")
public class AccountEditingActivity extends BaseActivity<ActivityAccountEditBinding> implements QuadStringListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Sent with the storage permission request and matched in onRequestPermissionsResult, so both
     * places must keep using this field.
     */
    public int permissionRequestCode = 7101;//权限请求
    /**
     * Passed to startActivityForResult from onClick and from onRequestPermissionsResult, and
     * checked in onActivityResult to tell the picker's result apart.
     */
    public int pickImageRequestCode = 6101;// 拿图片的请求码

    /**
     * Created on the first country tap and reused on later taps, so it keeps its callback between
     * openings.
     */
    public CountryDialogFragment countryPickerDialog;//国家选择器
    public UploadViewModel viewModel;//上传模型
    /**
     * Holds the values that are submitted. It is seeded from userInfo here and changed later by
     * the country callback. The save check reads this model, not the text fields.
     */
    public EditAccountRequestModel editRequest;//账户修改请求参数
    public UserInfoDataModel userInfo;//用户信息数据

    @Override
    public void onBindingReady() {
        viewModel = new ViewModelProvider(this).get(UploadViewModel.class);//获取上传模型
        setClickableViews(binding.selectCountry, binding.userHeadPortrait);//设置点击控件
        editRequest = new EditAccountRequestModel();//创建账户修改请求参数
        // The session stores the user info as a JSON string, and Gson turns it back into a model
        // that seeds the screen.
        userInfo = new Gson().fromJson(SessionManager.getInstance().getUserPrefs().getUserInfo(), UserInfoDataModel.class);//获取用户信息数据

        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onRightClick(TitleBar titleBar) {//标题右点击
                // The checks run in order and only the first empty field is reported. For example,
                // with an empty name and an empty phone, only the name toast shows.
                boolean result = true;
                if (editRequest.getContactName().isEmpty()) {//如果请求参数中的联系人名称为空
                    showToast(getResources().getString(R.string.user_toast_input_first_name));//显示请输入名字
                    result = false;
                } else if (editRequest.getContactNumber().isEmpty()) {//如果请求参数中的联系人手机号码为空
                    showToast(getResources().getString(R.string.user_toast_input_phone));//显示请输入手机号
                    result = false;
                } else if (editRequest.getCountryCode().isEmpty()) {//如果请求参数中的国家代码为空
                    showToast(getResources().getString(R.string.user_toast_select_country_region));//显示请选择国家/地区
                    result = false;
                }
                if (result) {//如果通过验证
                    // The loading dialog stays up until something dismisses it. The shown code
                    // hides it only when the image path cannot be resolved.
                    LoadingDialog.getInstance(AccountEditingActivity.this).show();//显示加载提示
                    AndroidObservable.create(viewModel.userApi.getUserUpdate(editRequest))
                            .subscribe(new ViewStatusObserver(viewModel));//提交账户修改
                }
            }

            @Override
            public void onLeftClick(TitleBar titleBar) {//标题返回点击
                finish();//结束账户编辑页面
            }
        });

        // The avatar image comes from getFullHeaderImg, but the request keeps the value from
        // getHeaderImg.
        ImageLoader.load(userInfo.getFullHeaderImg(), binding.userHeadPortrait);//显示用户头像

        // The request is seeded with the current values, so a save with no edits resubmits the
        // stored profile instead of failing the empty checks.
        editRequest.setHeaderImg(userInfo.getHeaderImg());//设置请求参数中的用户头像
        editRequest.setContactName(userInfo.getContactPerson());//设置请求参数中的联系人名称
        editRequest.setContactNumber(userInfo.getContactNumber());//设置请求参数中的联系人手机号码
        editRequest.setCountryCode(userInfo.getCountryCode());//设置请求参数中的国家代码
        editRequest.setProvinceCode(userInfo.getStateCode());//设置请求参数中的省份代码
        editRequest.setStreet(userInfo.getStreet());//设置请求参数中的街道

        binding.firstName.setText(userInfo.getContactPerson());//设置联系人名称
        binding.editPhone.setText(userInfo.getContactNumber());//设置手机号码
        binding.editStreet.setText(userInfo.getStreet());//设置街道
        // Country, state and city are joined with spaces here, for example "Canada Ontario
        // Toronto". After a new pick, onFourStrings shows only "country/state".
        binding.selectCountry.setText(userInfo.getCountryInfo() + " " + userInfo.getStateInfo() + " " + userInfo.getCity());//设置国家省市地址

        // Watchers are added after the initial setText calls, so filling the fields above does not
        // trigger them. Each watcher gets this activity.
        binding.firstName.addTextChangedListener(new ContactNameWatcher(this));//设置联系人名称输入
        binding.editPhone.addTextChangedListener(new PhoneWatcher(this));//设置手机号码输入
        binding.editStreet.addTextChangedListener(new StreetWatcher(this));//设置街道输入

        // The four observers are bound to this activity's lifecycle and receive what the view
        // model publishes after saving or uploading.
        viewModel.uploadSucceeded.observe(this, new AccountEditSuccessObserver(this));//编辑信息成功观察者
        viewModel.textData.observe(this, new AccountEditMessageObserver(this));//编辑信息信息观察者
        viewModel.flagData.observe(this, new AccountEditDoneObserver(this));//编辑信息完成观察者
        viewModel.uploadedImage.observe(this, new AvatarUploadObserver(this));//上传头像信息观察者
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the screen unchanged and shows no loading
        // dialog.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null) {// 如果可以获取相册图片
            Uri uri = data.getData();// 获取相册图片地址
            LoadingDialog.getInstance(this).show();//打开加载提示
            UploadViewModel model = viewModel;
            String realPath = ImageLoader.getRealPath(this, uri);// 获取图片的真实路径
            // If the content URI cannot be turned into a file path, the dialog is closed and
            // nothing is uploaded.
            if (realPath == null) {
                LoadingDialog.dismissLoading();
                return;
            }
            File file = new File(realPath);
            try {
                // 压缩图片并保存到缓存目录images下
                Context context = model.getContext();
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String cachePath = context.getCacheDir().getPath();
                String separator = File.separator;
                String imagesDir = cachePath + separator + "images";
                // The copy keeps the original file name under cacheDir/images. For example,
                // /DCIM/a.jpg becomes <cache>/images/a.jpg, and a second pick with the same name
                // overwrites it.
                String targetPath = imagesDir + separator + file.getName();
                File parentFile = new File(targetPath).getParentFile();
                // Creates the images folder on first use so the FileOutputStream can open the
                // target path.
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream stream = null;
                try {
                    stream = new FileOutputStream(targetPath);
                    // The image is decoded through BitmapUtils.decodeScaled with 612 and 816, then
                    // written as JPEG at quality 70. The bytes are JPEG whatever the original
                    // extension was.
                    BitmapUtils.decodeScaled(file, 612, 816).compress(format, 70, stream);
                } finally {
                    // The stream is flushed and closed even if compressing throws. An IOException
                    // from closing reaches the outer catch.
                    if (stream != null) {
                        stream.flush();
                        stream.close();
                    }
                }
                // The upload switches to the compressed copy only after it is written. On
                // IOException, file still points at the original picture, which is then uploaded.
                file = new File(targetPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            MediaType mediaType = MediaType.parse("file");
            RequestBody body = RequestBody.create(mediaType, file);
            // The multipart field name is "file", and the part's file name is that of the
            // compressed copy.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
            // The upload response goes to UploadAvatarObserver with the view model. The screen
            // reacts through the uploadedImage observer registered in onBindingReady.
            AndroidObservable.create(model.userApi.uploadOneImg(part)).subscribe(new UploadAvatarObserver(model));// 上传图片
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.selectCountry) {// 国家选择器
            if (countryPickerDialog == null) {//如果国家选择器为空
                countryPickerDialog = new CountryDialogFragment(this);//新建国家选择器
            }
            // The callback is set only when empty, so an existing callback is never replaced.
            if (countryPickerDialog.callback == null) {//如果国家选择器的回调为空
                countryPickerDialog.callback = this;//设置国家选择器的回调为当前Activity
            }
            // Skips show() while the dialog is already attached, so a quick double tap does not
            // add the fragment twice.
            if (!countryPickerDialog.isAdded()) {//如果国家选择器不是展示状态
                countryPickerDialog.show(getSupportFragmentManager(), "android");//显示国家选择器
            }
        }
        if (v.getId() == R.id.userHeadPortrait) {// 修改用户头像
            // READ_EXTERNAL_STORAGE is checked on every tap. When it is missing, the picker opens
            // later from onRequestPermissionsResult instead of here.
            int hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);//检查外部存储读取权限
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {//如果权限不满足
                ActivityCompat.requestPermissions(this, new String[]{//申请外部存储读取权限
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, permissionRequestCode);//申请权限
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);// 激活系统图库，选择一张图片
                intent.setType("image/*");// 开启Pictures画面Type设定为image
                startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.user_select_image)), pickImageRequestCode);// 进入系统图库选择图片
            }
        }
    }

    //获取国家选择器中的地址数据
    @Override
    public void onFourStrings(String country, String state, String countryCode, String stateCode) {
        binding.selectCountry.setText(country + "/" + state);//设置country + state的文本
        // The country and state codes are written straight into the request model, which is what a
        // later save submits.
        editRequest.setCountryCode(countryCode);//设置国家代码
        editRequest.setProvinceCode(stateCode);//设置省份代码
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {//如果请求代码等于权限请求代码
            // An empty grantResults array, which can happen when the request is interrupted, is
            // treated as a denial and shows the error toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 如果同意外部存储读取权限
                Intent intent = new Intent(Intent.ACTION_PICK);// 激活系统图库，选择一张图片
                intent.setType("image/*");// 开启Pictures画面Type设定为image
                startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.user_select_image)), pickImageRequestCode);// 进入系统图库选择图片
            } else {
                showToast(getResources().getString(R.string.plant_camera_permission_err));
            }
        }
    }
}
