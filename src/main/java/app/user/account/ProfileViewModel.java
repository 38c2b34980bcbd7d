/*
 * Holds the user API plus saveSucceeded, which SaveUserCacheObserver sets, alongside the inherited
 * flags used by ProfileStatusObserver.
 */
package app.user.account;

import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;

import app.base.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public class ProfileViewModel extends BaseViewModel {
    //用户相关api
    public final UserApi userApi = new UserApiProvider().getUserApi();
    //用户信息是否成功保存
    public MutableLiveData<Boolean> saveSucceeded = new MutableLiveData<>();
}
