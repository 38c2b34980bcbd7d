/*
 * Copies a plant detail model's statistics into the overview screen: today's production and
 * consumption, the current total, income and purchase amounts, and monthly and cumulative
 * production, each with its unit. A zero value is written as "0", even where the value's own
 * string form differs, such as "0.0" for a double.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import com.britevio.sdk.plant.model.DetailDataModel;

public class StatisticsObserver implements Observer {
    public final OverviewFragment owner;

    public StatisticsObserver(OverviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object t) {
        DetailDataModel model = (DetailDataModel) t;
        owner.binding.devicesStatistics.productionTodayTextView.setText(model.getStatistics().getProduction().getToday() == 0 ? "0" : String.valueOf(model.getStatistics().getProduction().getToday()));
        owner.binding.devicesStatistics.productionTodayTextViewUnit.setText(model.getStatistics().getProduction().getTodayUnit());
        owner.binding.devicesStatistics.consumptionTodayTextView.setText(model.getStatistics().getConsumption().getToday() == 0 ? "0" : String.valueOf(model.getStatistics().getConsumption().getToday()));
        owner.binding.devicesStatistics.consumptionTodayTextViewUnit.setText(model.getStatistics().getConsumption().getTodayUnit());
        owner.binding.totalNow.setText(model.getStatistics().getTotalNow() == 0 ? "0" : String.valueOf(model.getStatistics().getTotalNow()));
        owner.binding.totalNowUnit.setText(model.getStatistics().getTotalNowUnit());
        owner.binding.devicesStatistics.incomeTodayTextView.setText(model.getStatistics().getProduction().getIncomeTotal() == 0 ? "0" : String.valueOf(model.getStatistics().getProduction().getIncomeTotal()));
        owner.binding.devicesStatistics.incomeTodayTextViewUnit.setText(String.valueOf(model.getStatistics().getProduction().getIncomeUnit()));
        owner.binding.devicesStatistics.purchasedTodayTextView.setText(model.getStatistics().getConsumption().getIncomeTotal() == 0 ? "0" : String.valueOf(model.getStatistics().getConsumption().getIncomeTotal()));
        owner.binding.devicesStatistics.purchasedTodayTextViewUnit.setText(String.valueOf(model.getStatistics().getConsumption().getIncomeUnit()));
        // Today's production appears again in the large total field, first as its whole text; the
        // split below may replace it.
        owner.binding.devicesStatistics.todayTotalTextView.setText(model.getStatistics().getProduction().getToday() == 0 ? "0" : String.valueOf(model.getStatistics().getProduction().getToday()));
        owner.binding.devicesStatistics.todayTotalUnitTextView.setText(model.getStatistics().getProduction().getTodayUnit());
        // Cleared first so that an old fractional part does not stay when the new value has none.
        owner.binding.devicesStatistics.todayTotalTextView2.setText("");
        try {
            // A positive value whose text has a dot is split around it. For example, 12.34 gives
            // "12" in the main view and ".34" in the second. Any exception is swallowed and leaves
            // the unsplit text.
            if (model.getStatistics().getProduction().getToday() > 0 && String.valueOf(model.getStatistics().getProduction().getToday()).contains(".")) {
                String[] arr = String.valueOf(model.getStatistics().getProduction().getToday()).split("\\.");
                owner.binding.devicesStatistics.todayTotalTextView.setText(arr[0]);
                owner.binding.devicesStatistics.todayTotalTextView2.setText("." + arr[1]);
            }
        } catch (Exception ignored) {
        }
        // Monthly and cumulative production use the same rule of writing zero as "0".
        owner.binding.devicesStatistics.monthlyPowerTextView.setText(model.getStatistics().getProduction().getMonth() == 0 ? "0" : String.valueOf(model.getStatistics().getProduction().getMonth()));
        owner.binding.devicesStatistics.monthlyPowerUnit.setText(model.getStatistics().getProduction().getMonthUnit());
        owner.binding.devicesStatistics.cumulativePowerTextView.setText((model.getStatistics().getProduction().getTotal() == 0 ? "0" : String.valueOf(model.getStatistics().getProduction().getTotal())));
        owner.binding.devicesStatistics.cumulativePowerUnit.setText(model.getStatistics().getProduction().getTotalUnit());
    }
}
