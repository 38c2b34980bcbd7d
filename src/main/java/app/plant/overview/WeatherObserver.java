/*
 * Fills the weather area of OverviewFragment from a WeatherDataModel and then starts the benefit
 * request for the plant, so benefit data is requested only after weather data has arrived.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.base.ImageLoader;
import app.plant.detail.BenefitDataObserver;
import app.plant.detail.PlantDetailViewModel2;
import app.view.ViewHelper;

import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.WeatherDataModel;

public class WeatherObserver implements Observer {
    public WeatherObserver(OverviewFragment overviewFragment) {
        this.fragment = overviewFragment;
    }

    public final OverviewFragment fragment;

    @Override
    public void onChanged(Object o) {
        WeatherDataModel weatherDataModel = (WeatherDataModel) o;
        // Only the first list entry is shown; its icon name picks a PNG from the app assets and is
        // also shown as text. With "Celsius" as the unit, tempMin 12 and tempMax 20 give "12℃ ~
        // 20℃"; any other unit gets ℉.
        if (weatherDataModel.getList().size() > 0) {
            String url = "file:///android_asset/weather/" + weatherDataModel.getList().get(0).getIcon() + ".png";
            ImageLoader.load(url, fragment.binding.weatherImageView);
            fragment.binding.weatherTextView.setText(weatherDataModel.getList().get(0).getIcon());
            fragment.binding.temperatureTextView.setText(weatherDataModel.getTemperatureUnit().equals("Celsius") ?
                    weatherDataModel.getList().get(0).getTempMin() + "℃ ~ " + weatherDataModel.getList().get(0).getTempMax() + "℃"
                    : weatherDataModel.getList().get(0).getTempMin() + "℉ ~ " + weatherDataModel.getList().get(0).getTempMax() + "℉");
        }
        // This runs even when the list is empty, so the benefit request does not depend on there
        // being weather entries.
        PlantDetailViewModel2 viewModel = fragment.viewModel;
        String sid = fragment.requireActivity().getIntent().getStringExtra("sid");
        AndroidObservable.create(viewModel.plantApi.benefit(ViewHelper.newParams("sid", sid))).subscribe(new BenefitDataObserver(viewModel));
    }

}
