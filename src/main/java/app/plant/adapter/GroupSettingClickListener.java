/*
 * Handles a tap on a setting group row. It fills the group object with values held by the
 * DeviceSettingAdapter, then opens one of two settings screens through ARouter with that group
 * attached as a serializable extra along with the adapter's sid and sn strings.
 */
package app.plant.adapter;

import android.view.View;

import app.store.device.DeviceSession;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupSettingClickListener implements View.OnClickListener {

    public final DeviceSettingAdapter parent;
    public final int position;

    public GroupSettingClickListener(DeviceSettingAdapter parent, int position) {

        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Writes into the shared group object itself, so the adapter's list sees these values
        // after the tap.
        parent.groups.get(position).setGridFrequency(parent.gridFrequency);
        parent.groups.get(position).setGridCode(parent.gridCode);
        parent.groups.get(position).setGroupCode(parent.groups.get(position).getGroupInfo().getCode());
        parent.groups.get(position).setModuleSN(parent.moduleSns);

        // The screen is chosen by a case-sensitive substring test on the title, so "VAR CTRL Mode"
        // goes to the CTRL screen while "var ctrl" does not. The title must be non-null.
        if (parent.groups.get(position).getGroupInfo().getTitle().contains(("VAR CTRL"))) {

            ARouter.getInstance().build("/netconf/CTRLSettingActivity").withOptionsCompat(DeviceSession.session).withString("sid",parent.sn).withString("sn",parent.sid).withSerializable("data", parent.groups.get(position)).navigation();

        }else {

            ARouter.getInstance().build("/netconf/ParameterSettingActivity").withOptionsCompat(DeviceSession.session).withString("sid",parent.sn).withString("sn",parent.sid).withSerializable("data", parent.groups.get(position)).navigation();

        }

    }
}
