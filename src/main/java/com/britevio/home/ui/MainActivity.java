/*
 * Sets up the main screen that the router reaches at "/home/main". onBindingReady connects the
 * bottom navigation to the NavController, sets the long-click listeners, routes taps on the add
 * item to AddDeviceClickListener and enlarges the middle icon. It then loads the serial-number
 * list. When the stored useDate equals today and the cached sn.txt has content, that content is
 * parsed as JSON into ConfigStore.cache; otherwise the list comes from plantApi.getBlack() through
 * SnListObserver. The static instance points at the live activity until onDestroy, and onStart
 * rebuilds the activity when the user token differs from the one captured at setup.
 */
package com.britevio.home.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.britevio.home.databinding.ActivityMainBinding;
import com.britevio.iaq.R;
import com.britevio.sdk.net.AndroidObservable;

import app.base.BaseActivity;
import app.base.BaseApplication;
import app.home.ui.AddDeviceClickListener;
import app.home.ui.AddDeviceDialogFragment;
import app.home.ui.LongClickConsumer;
import app.home.ui.LongClickIgnorer;
import app.home.ui.LongClickSuppressor;
import app.home.ui.PlantViewModel;
import app.home.ui.SnListObserver;
import app.prefs.user.SessionManager;
import app.store.ConfigStore;
import app.store.device.DeviceSession;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/** @noinspection rawtypes, unchecked */
@Route(path = "/home/main")
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * If this is non-null when the activity is destroyed, onDestroy destroys it and clears it.
     */
    public AddDeviceDialogFragment pendingTask;
    /**
     * Set in onBindingReady and cleared in onDestroy, so it refers only to the activity that is
     * currently alive.
     */
    public static MainActivity instance;
    /**
     * Token captured during setup; onStart compares it with the current token.
     */
    public String accountId;
    public long startTime = 0;

    @Override
    public void onBindingReady() {
        instance = this;
        PlantViewModel plantViewModel = new ViewModelProvider(this).get(PlantViewModel.class);
        new AppBarConfiguration.Builder(R.id.navigation_pv_plant, R.id.navigation_add, R.id.navigation_settings);
        // A null tint list shows the menu icons in their own drawable colors instead of tinting
        // them.
        binding.navView.setItemIconTintList(null);
        // Child 0 of the BottomNavigationView is its menu view, whose item views carry the ids of
        // the menu items.
        View navMenuView = binding.navView.getChildAt(0);
        navMenuView.findViewById(R.id.navigation_pv_plant).setOnLongClickListener(LongClickIgnorer.INSTANCE);
        navMenuView.findViewById(R.id.navigation_add).setOnLongClickListener(LongClickConsumer.INSTANCE);
        navMenuView.findViewById(R.id.navigation_settings).setOnLongClickListener(LongClickSuppressor.INSTANCE);
        // This replaces the item view's own click listener, so a tap on the add item goes to
        // AddDeviceClickListener and does not go through the navigation selection.
        navMenuView.findViewById(R.id.navigation_add).setOnClickListener(new AddDeviceClickListener(this));
        //校准中间icon的大小
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) binding.navView.getChildAt(0);
        // Index 1 is the middle of the three items. Any failure here, such as a cast or a missing
        // icon view, is only printed, and the icon keeps its default size.
        try {
            BottomNavigationItemView middleItemView = (BottomNavigationItemView) menuView.getChildAt(1);
            ImageView icon =   middleItemView.findViewById(R.id.navigation_bar_item_icon_view);
            ViewGroup.LayoutParams iconLayoutParams =   icon.getLayoutParams();
            // LayoutParams sizes are in pixels, so the icon's on-screen size changes with display
            // density.
            iconLayoutParams.width = 150;
            iconLayoutParams.height = 100;
        }catch (Exception e){
            e.printStackTrace();
        }
        //从宿主视图向上查找 NavController
        NavController navController = Navigation.findNavController(this, R.id.nav_fragment_activity_main);
        //底部导航栏与 NavController 绑定
        NavigationUI.setupWithNavController(binding.navView, navController);

        accountId = SessionManager.getInstance().getUserPrefs().getUserToken();
        // Formats the date in the default time zone. A missing useDate reads as "", which never
        // equals a formatted date, so that case takes the server branch.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String today = formatter.format(new Date());
        String useDate = SessionManager.getInstance().getUserPrefs().preferences.getString("useDate","");
        if(today.equals(useDate)){
            //读取本地缓存的 sn 列表
            StringBuilder sb = new StringBuilder();
            BufferedReader br = null;
            File file = null;
            try {
                // An absent file is created empty; the read then yields empty text, and the empty
                // text leads to the server request below.
                file = new File(BaseApplication.appContext.getExternalFilesDir("/sn/"), "sn.txt");
                if(!file.exists()){
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                FileReader fileReader = new FileReader(file);
                br = new BufferedReader(fileReader);
                String line;
                // readLine drops line breaks, so the lines are joined with nothing between them.
                while ( (line = br.readLine()) != null) {
                    sb.append(line);
                }

                br.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String diskSn = sb.toString();
            // With a non-empty cache the same file is read again into snJson, and that text is
            // parsed.
            if(!diskSn.isEmpty()){
                HashMap<String,String> localBlack = new HashMap<>();
                Gson jsonParser = new Gson();
                StringBuilder snJson = new StringBuilder();
                BufferedReader snReader = null;
                File snFile = null;
                try {
                    snFile = new File(BaseApplication.appContext.getExternalFilesDir("/sn/"), "sn.txt");
                    if(!snFile.exists()){
                        try {
                            snFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    FileReader fileReader = new FileReader(snFile);
                    snReader = new BufferedReader(fileReader);
                    String line;
                    while ( (line = snReader.readLine()) != null) {
                        snJson.append(line);
                    }

                    snReader.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                List<String> tempSnList;
                try {
                    // With the raw List.class type, Gson returns whatever elements the JSON array
                    // holds. For example, ["A1","B2"] becomes the map {A1=A1, B2=B2} below. Text
                    // that is not a JSON list throws and falls through to the server request.
                    tempSnList = (List) jsonParser.fromJson(snJson.toString(), List.class);
                } catch (JsonParseException e) {
                    // Unreadable cache content falls back to the server list.
                    e.printStackTrace();
                    AndroidObservable.create(plantViewModel.plantApi.getBlack()).subscribe(new SnListObserver(plantViewModel, today));
                    return;
                }
                if(tempSnList.size() > 0){
                    for (String sn : tempSnList) {
                        localBlack.put(sn,sn);
                    }
                }
                // Replaces the shared cache with the parsed map and returns without making a
                // server request.
                ConfigStore.cache = localBlack;
                return;
            }
            // Reached only when the same-day cache file is empty.
            AndroidObservable.create(plantViewModel.plantApi.getBlack()).subscribe(new SnListObserver(plantViewModel, today));

        }else{
            // On a different day the list is always requested from the server, whatever the file
            // holds.
            AndroidObservable.create(plantViewModel.plantApi.getBlack()).subscribe(new SnListObserver(plantViewModel, today));
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(instance !=null){
            instance = null;
        }
        // The pending dialog fragment gets onDestroy called on it directly and is then dropped, so
        // it is not destroyed a second time.
        Fragment fragment = pendingTask;
        if(fragment !=null){
            fragment.onDestroy();
            pendingTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While DeviceSession.ready is set, every resume selects the plant tab, and through the
        // navigation binding that moves the NavController there.
        if(DeviceSession.ready){
            binding.navView.setSelectedItemId(R.id.navigation_pv_plant);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A token that differs from accountId, for example after another account has logged in,
        // rebuilds the activity so that setup runs again with the new token.
        if(!accountId.equals(SessionManager.getInstance().getUserPrefs().getUserToken())){
            recreate();
        }
    }

    @Override
    public void recreate() {
        super.recreate();
    }
}
