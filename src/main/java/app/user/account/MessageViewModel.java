/*
 * Holds the user API and a message LiveData that MessageObserver fills with the server text when a
 * response code is not 200.
 */
package app.user.account;

import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;

import app.base.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public class MessageViewModel extends BaseViewModel {
    //用户相关api
    public final UserApi userApi = new UserApiProvider().getUserApi();
    //请求失败时的提示信息
    public MutableLiveData<String> message = new MutableLiveData<>();
}
