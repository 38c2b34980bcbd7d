package com.britevio.home.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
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

import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** @noinspection rawtypes, unchecked */
@Route(path = "/home/main")
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    public AddDeviceDialogFragment pendingTask;
    /**
     * Static handle to the live activity. It is set in onBindingReady and cleared in onDestroy.
     */
    public static MainActivity instance;
    /**
     * Account this screen was built for. onStart recreates the activity when the session account
     * differs.
     */
    public String accountId;
    public long startTime = 0;

    @Override
    public void onBindingReady() {
        instance = this;
        PlantViewModel plantViewModel = new ViewModelProvider(this).get(PlantViewModel.class);
        new c.r.g0.b_2(R.id.navigation_pv_plant, R.id.navigation_add, R.id.navigation_settings);
        // A null tint list makes the menu icons keep their own drawable colors.
        binding.navView.setItemIconTintList(null);
        // The first child of the navigation bar is its menu view. Item views are found inside it
        // by menu item id.
        View b = binding.navView.getChildAt(0);
        b.findViewById(R.id.navigation_pv_plant).setOnLongClickListener(LongClickIgnorer.INSTANCE);
        b.findViewById(R.id.navigation_add).setOnLongClickListener(LongClickConsumer.INSTANCE);
        b.findViewById(R.id.navigation_settings).setOnLongClickListener(LongClickSuppressor.INSTANCE);
        // Replaces the item's own click handler, so tapping the add item runs
        // AddDeviceClickListener rather than normal selection.
        b.findViewById(R.id.navigation_add).setOnClickListener(new AddDeviceClickListener(this));
        //校准中间icon的大小
        BottomNavigationMenuView m = (BottomNavigationMenuView) binding.navView.getChildAt(0);
        // Index 1 is the middle of the three items. Sizes are raw pixels, not dp. Any failure,
        // such as a different child layout, is only logged.
        try {
            BottomNavigationItemView n = (BottomNavigationItemView) m.getChildAt(1);
            ImageView icon =   n.findViewById(R.id.navigation_bar_item_icon_view);
            ViewGroup.LayoutParams iconLayoutParams =   icon.getLayoutParams();
            iconLayoutParams.width = 150;
            iconLayoutParams.height = 100;
        }catch (Exception e){
            e.printStackTrace();
        }
        //从宿主视图向上查找 NavController
        View host;
        // requireViewById exists from API 28. Below that, the same null check is done by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            host = requireViewById(R.id.nav_fragment_activity_main);
        } else {
            host = findViewById(R.id.nav_fragment_activity_main);
            if (host == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Sequence parentSequence = e.a.a.a.a.a.n(host, c.r.w.e);
        TransformingSequence controllerSequence = new TransformingSequence(parentSequence, c.r.x.e);
        FilteringSequence nonNullSequence = new FilteringSequence(controllerSequence, false, f.p.f_2.e);
        Iterator iterator = nonNullSequence.iterator();
        // Only the first controller found is used. Finding none is a hard failure.
        NavController navController = (NavController) (iterator.hasNext() ? iterator.next() : null);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296848");
        }
        //底部导航栏与 NavController 绑定
        NavigationBarView navigationBarView = binding.navView;
        navigationBarView.setOnItemSelectedListener(new c.r.g0.a(navController));
        // The bar is handed to the destination listener only through a weak reference, so that
        // listener does not keep the bar reachable.
        WeakReference<NavigationBarView> weakReference = new WeakReference<>(navigationBarView);
        c.r.g0.c_2 weakNavigationListener = new c.r.g0.c_2(weakReference,navController);
        navController.q.add(weakNavigationListener);
        // Fires the listener once with the existing entry, so the bar starts in sync without
        // waiting for a destination change.
        if (!navController.g_3.isEmpty()) {
            NavBackStackEntry f = navController.g_3.g();
            weakNavigationListener.onDestinationChanged(navController,f.g,f.h);
        }

        // Captured here for the comparison in onStart.
        accountId = SessionManager.getInstance().getUserPrefs().getAccountId();
        // today is compared with useDate as a plain string. A stored value in any other format
        // never matches, so the list is fetched again.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String today = formatter.format(new Date());
        // A missing useDate falls back to the default and never equals today, so the first run
        // always fetches.
        String useDate = SessionManager.getInstance().getUserPrefs().preferences.getString("useDate","");
        if(today.equals(useDate)){
            //读取本地缓存的 sn 列表
            StringBuilder sb = new StringBuilder();
            BufferedReader br = null;
            File file = null;
            try {
                // getExternalFilesDir can return null when external storage is unavailable. File
                // then resolves "sn.txt" relative to the process directory.
                file = new File(BaseApplication.appContext.getExternalFilesDir("/sn/"), "sn.txt");
                // Creating an empty file lets the reader open it. An empty file yields an empty
                // string and falls through to the network fetch.
                if(!file.exists()){
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                FileReader fileReader = new FileReader(file);
                br = new BufferedReader(fileReader);
                String zcSn;
                // Lines are joined without separators, which keeps the JSON content intact.
                while ( (zcSn = br.readLine()) != null) {
                    sb.append(zcSn);
                }

                br.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String diskSn = sb.toString();
            // A non-empty cache from today is used as-is. The return skips the server request
            // below.
            if(!diskSn.isEmpty()){
                HashMap<String,String> localBlack = new HashMap<>();
                Gson jsonParser = new Gson();
                StringBuilder snJson = new StringBuilder();
                BufferedReader snReader = null;
                File snFile = null;
                try {
                    // Reads the same file again. Its content is the JSON array parsed below.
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
                // Gson builds a raw List. The loop casts each element to String, so a non-string
                // element throws ClassCastException.
                List<String> tempSnList = (List) jsonParser.fromJson(snJson.toString(), List.class);
                if(tempSnList.size() > 0){
                    for (String sn : tempSnList) {
                        // Key and value are both the SN, so the map works as a set.
                        localBlack.put(sn,sn);
                    }
                }
                // Replaces the shared cache as a whole rather than merging into it.
                ConfigStore.cache = localBlack;
                return;
            }
            // An empty cache file on today's date also falls back to the server list.
            AndroidObservable.create(plantViewModel.plantApi.getBlack()).subscribe(new SnListObserver(plantViewModel, today));

        }else{
            // A different day, or no stored date, refreshes the list from the server.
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
        c.n.b.q fragment = pendingTask;
        if(fragment !=null){
            fragment.J = true;
            pendingTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Jumps back to the plant tab on every resume once DeviceSession.ready is set.
        if(DeviceSession.ready){
            binding.navView.setSelectedItemId(R.id.navigation_pv_plant);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // accountId must already be set by onBindingReady. A different session account rebuilds
        // the whole screen for the new user.
        if(!accountId.equals(SessionManager.getInstance().getUserPrefs().getAccountId())){
            recreate();
        }
    }

    @Override
    public void recreate() {
        super.recreate();
    }
}
