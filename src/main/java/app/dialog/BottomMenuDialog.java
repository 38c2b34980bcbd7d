/*
 * Bottom-anchored list dialog that shows the strings in the static menuNames list and reports a
 * tapped row to an UpgradeActionListener. The caller must assign menuNames and appContext before
 * the dialog is created, because initViews reads both and the constructor sets neither.
 * dismissSafely clears callback, instance and appContext but leaves menuNames. Row taps, the close
 * button and the Wi-Fi setting text each get a separate listener class, and the row and Wi-Fi
 * listeners keep their own reference to the callback.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.britevio.iaq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.upgrade.dialog.callback.UpgradeActionListener;

/**
 * 底部菜单
 */

public class BottomMenuDialog extends BaseDialog{

    /**
     * These statics are shared by all instances, and each constructor call overwrites callback and
     * instance with the newest dialog.
     */
    public static BottomMenuDialog instance;
    public static UpgradeActionListener callback;
    public static List<String> menuNames;
    public static  Context appContext;
    public static List<Map<String,Object>> menuItems;

    public BottomMenuDialog(Context context, UpgradeActionListener callback){
        super(context);

        this.callback = callback;
        this.instance = this;
    }

    @Override
    public int getLayoutRes(){
        return R.layout.layout_dialog_wifi;
    }

    @Override
    public void initViews(){
        // Each row is a one-entry map whose "name" key the SimpleAdapter binds to
        // bottomMenuTextView, so a row's position is its index in menuNames.
        menuItems = new ArrayList<>();

        Context context = appContext;

        for(int i=0; i < menuNames.size(); i++){
            int capacity = menuNames.size();
            HashMap<String, Object> map = new HashMap<>(capacity);
            map.put("name", menuNames.get(i));
            menuItems.add(map);
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(context,
                menuItems,
                R.layout.item_dialog_wifi,
                new String[]{"name"},
                new int[]{R.id.bottomMenuTextView});

        ListView wifiList = findViewById(R.id.bottomMenu);

        wifiList.setAdapter(simpleAdapter);

        // The listener takes the callback now, so it still holds it after dismissSafely nulls the
        // static field.
        wifiList.setOnItemClickListener(new BottomMenuItemListener(this, callback));

        ImageButton dialogClose = findViewById(R.id.dialogClose);

        dialogClose.setOnClickListener(new CloseClickListener(this));

        TextView dialogWifi = findViewById(R.id.toWifiSetting);
        dialogWifi.setOnClickListener(new WifiSettingClickListener(this, callback));
    }

    @Override
    public void dismissSafely(){
        super.dismissSafely();

        if(callback != null){
            callback = null;
        }

        if(instance != null){
            instance = null;
        }

        if(appContext != null){
            appContext = null;
        }
    }

    @Override
    public int getAnimStyle(){
        return R.style.BottomAnimStyle;
    }

    @Override
    public int getGravity(){
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isTransparentBackground(){
        return true;
    }

    @Override
    public int getBackgroundRes(){
        return R.drawable.style_wifi_bottom;
    }

    @Override
    public int getWidth(){
        // -1 and -2 are the values of ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: full
        // width, with the height fitted to the content.
        return -1;
    }

    @Override
    public int getHeight(){
        return -2;
    }

    @Override
    public boolean isCancelable(){
        return true;
    }
}
