/*
 * Holds the user API for state-change requests whose responses ChangeStateObserver maps onto
 * flagData and numberData.
 */
package app.user.account;

import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;

import app.base.BaseViewModel;

public class StateViewModel extends BaseViewModel {
    //用户相关api
    public final UserApi userApi = new UserApiProvider().getUserApi();
}
