/*
 * Holds the country and province lists filled by CountryObserver and ProvinceObserver, which
 * report status through the base model's flagData and textData.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;
import com.britevio.sdk.user.moduel.CountryRequestModel;
import com.britevio.sdk.user.moduel.ProvinceDataModel;

import app.base.BaseViewModel;

import java.util.List;

public class UserViewModel extends BaseViewModel {
    public MutableLiveData<List<CountryRequestModel.list>> countries = new MutableLiveData<>();
    public MutableLiveData<List<ProvinceDataModel.list>> provinces = new MutableLiveData<>();
    /**
     * Each instance gets a UserApi from its own new provider.
     */
    public final UserApi userApi = new UserApiProvider().getUserApi();
}
