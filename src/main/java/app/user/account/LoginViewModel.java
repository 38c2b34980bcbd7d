/*
 * Holds the user API that LoginObserver uses to chain the user-info and getLan requests.
 */
package app.user.account;

import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;

import app.base.BaseViewModel;

public class LoginViewModel extends BaseViewModel {
    //用户相关api
    public final UserApi userApi = new UserApiProvider().getUserApi();
}
