/*
 * Opens At600To800Activity for the device of the ConfigFunctionChooseActivity, passing its IP, its
 * serial and the reply flag of the first config entry.
 */
package app.netconf.ui;

import android.content.Intent;
import android.view.View;

import com.britevio.netconf.ui.at.At600To800Activity;
import com.britevio.sdk.config.model.ConfigSnDataModel;

import java.util.List;

public class At600To800ClickListener implements View.OnClickListener {
    public final ConfigSnObserver parent;
    public final List configList;

    public At600To800ClickListener(ConfigSnObserver parent, List configList) {
        this.parent = parent;
        this.configList = configList;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(parent.activity, At600To800Activity.class);
        intent.putExtra("ip", parent.activity.deviceIp);
        intent.putExtra("serialName", parent.activity.deviceSerial);
        // configList must not be empty. ConfigSnObserver attaches this listener only for a
        // non-empty list.
        intent.putExtra("isReply", ((ConfigSnDataModel) configList.get(0)).isChange600To800Reply());
        parent.activity.startActivity(intent);
    }
}
