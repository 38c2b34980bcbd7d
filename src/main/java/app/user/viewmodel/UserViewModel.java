package app.user.viewmodel;

import c.p.s;

import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;
import com.britevio.sdk.user.moduel.CountryRequestModel;
import com.britevio.sdk.user.moduel.ProvinceDataModel;

import app.base.BaseViewModel;

import java.util.List;

/**
 * Shared by CountryObserver and ProvinceObserver, which write results into these fields. Each view
 * model instance gets its own userApi.
 */
public class UserViewModel extends BaseViewModel {
    public s<List<CountryRequestModel.list>> countries = new s<>();
    public s<List<ProvinceDataModel.list>> provinces = new s<>();
    public final UserApi userApi = new UserApiProvider().getUserApi();
}
