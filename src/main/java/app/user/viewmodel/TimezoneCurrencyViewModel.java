/*
 * Holds the timezone and currency lists for the screen that picks them. CurrencyObserver reports
 * its status through success and errorMessage. TimezoneObserver uses flagData and textData from
 * the base view model instead.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;
import com.britevio.sdk.user.moduel.CurrencyDataModel;
import com.britevio.sdk.user.moduel.TimezoneDataModel;

import app.base.BaseViewModel;

import java.util.List;

public class TimezoneCurrencyViewModel extends BaseViewModel {
    public MutableLiveData<List<TimezoneDataModel.ArrList>> timezones = new MutableLiveData<>();
    public MutableLiveData<List<CurrencyDataModel.ArrList>> currencies = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> success = new MutableLiveData<>();
    /**
     * Each instance builds its own UserApi through a new provider.
     */
    public final UserApi userApi = new UserApiProvider().getUserApi();
}
