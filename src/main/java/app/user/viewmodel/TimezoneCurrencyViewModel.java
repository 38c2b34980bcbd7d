package app.user.viewmodel;

import c.p.s;

import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;
import com.britevio.sdk.user.moduel.CurrencyDataModel;
import com.britevio.sdk.user.moduel.TimezoneDataModel;

import app.base.BaseViewModel;

import java.util.List;

/**
 * One view model serves both observers; currency results use their own success and errorMessage
 * fields.
 */
public class TimezoneCurrencyViewModel extends BaseViewModel {
    public s<List<TimezoneDataModel.ArrList>> timezones = new s<>();
    public s<List<CurrencyDataModel.ArrList>> currencies = new s<>();
    public s<String> errorMessage = new s<>();
    public s<Boolean> success = new s<>();
    public final UserApi userApi = new UserApiProvider().getUserApi();
}
