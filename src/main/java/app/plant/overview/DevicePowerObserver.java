/*
 * Renders a SnDetailDataModel on the device overview. It first shows a reminder dialog when the
 * plant is flagged abnormal and has a non-empty message. It then fills today's, the monthly and
 * the cumulative power with their units, and may split today's value into integer and fractional
 * parts across two text views.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.ReminderDialog;
import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.SnDetailDataModel;

/**
 * 信息对应的数据
 */
public class DevicePowerObserver implements Observer<SnDetailDataModel> {

    public final DeviceOverviewFragment fragment;

    public DevicePowerObserver(DeviceOverviewFragment deviceOverviewFragment) {
        fragment = deviceOverviewFragment;
    }

    @Override
    public void onChanged(SnDetailDataModel detailDataModel) {
        // 站异常弹窗
        if (detailDataModel.isHasBlack() && !detailDataModel.getHasBlackMsg().isEmpty()) {
            // The dialog closes through BlackMsgDialogListener on either callback. The view
            // updates below run whether or not the dialog is shown.
            ReminderDialog.getInstance(fragment.requireActivity(), detailDataModel.getHasBlackMsg(), fragment.getResources().getString(R.string.netconf_dialog_close), new BlackMsgDialogListener(this)).show();
        }

        fragment.binding.todayTotalUnitTextView.setText(detailDataModel.getPower().getTodayUnit());
        fragment.binding.todayTotalTextView.setText(detailDataModel.getPower().getToday() == 0 ? "0" : String.valueOf(detailDataModel.getPower().getToday()));
        // Cleared on every update so that a fraction from an earlier value does not remain when
        // the new value is whole, zero or negative.
        fragment.binding.todayTotalTextView2.setText("");

        // 整数部分与小数部分分开显示
        try {
            // A positive value containing a decimal point is split over the two views, e.g. 12.5
            // gives "12" and ".5". Other values stay whole in the first view.
            if (detailDataModel.getPower().getToday() > 0 && String.valueOf(detailDataModel.getPower().getToday()).contains(".")) {
                // split takes a regular expression, so the dot is escaped; an unescaped dot would
                // match every character.
                String[] split = String.valueOf(detailDataModel.getPower().getToday()).split("\\.");
                fragment.binding.todayTotalTextView.setText(split[0]);
                fragment.binding.todayTotalTextView2.setText("." + split[1]);
            }
        } catch (Exception e) {
            // 格式异常时不更新
        }
        // Monthly and cumulative totals follow the same zero-to-"0" rule as today's value, but
        // they are never split.
        fragment.binding.monthlyPowerTextView.setText(detailDataModel.getPower().getMonth() == 0 ? "0" : String.valueOf(detailDataModel.getPower().getMonth()));
        fragment.binding.monthlyPowerUnit.setText(detailDataModel.getPower().getMonthUnit());
        fragment.binding.cumulativePowerTextView.setText(detailDataModel.getPower().getTotal() == 0 ? "0" : String.valueOf(detailDataModel.getPower().getTotal()));
        fragment.binding.cumulativePowerUnit.setText(detailDataModel.getPower().getTotalUnit());
    }
}
