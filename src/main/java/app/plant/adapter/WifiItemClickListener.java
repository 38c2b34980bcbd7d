/*
 * Toggles the enabled flag of one WifiProfile when its checkbox is clicked, stores the profile
 * back at its bound position in WifiListAdapter, and redraws the list.
 */
package app.plant.adapter;

import android.view.View;

import app.netconf.model.WifiProfile;

// 引导网关,list栏-check监听事件
public class WifiItemClickListener implements View.OnClickListener {
    public final WifiListAdapter adapter;
    public final WifiProfile wifiItem;
    public final int position;

    public WifiItemClickListener(WifiListAdapter adapter, WifiProfile wifiItem, int pos) {
        this.adapter = adapter;
        this.wifiItem = wifiItem;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        wifiItem.enabled = !wifiItem.enabled;
        adapter.wifiItems.set(position, wifiItem);
        adapter.notifyDataSetChanged();
    }
}
