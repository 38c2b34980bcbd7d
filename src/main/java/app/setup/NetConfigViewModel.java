/*
 * Holds the network-setup API and three Boolean results. requestConfigOne fills configOneResult
 * through an inline observer, while SetupDoneObserver and InitPageObserver fill setupDoneResult
 * and initPageResult. Every shown writer uses postValue, so requests may call back off the main
 * thread.
 */
package app.setup;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.netconfig.NetApi;
import com.britevio.sdk.netconfig.NetApiProvider;

public class NetConfigViewModel extends BaseViewModel {

    public NetApi netApi;
    public MutableLiveData<Boolean> configOneResult;
    public MutableLiveData<Boolean> setupDoneResult;
    public MutableLiveData<Boolean> initPageResult;

    public NetConfigViewModel() {
        this.configOneResult = new MutableLiveData<>();
        this.setupDoneResult = new MutableLiveData<>();
        this.initPageResult = new MutableLiveData<>();
        this.netApi = new NetApiProvider().getNetApi();
    }

    /**
     * Sends setConfigOne and posts true only when the reply text contains "child_cn". Any other
     * reply, or an error, posts false. A later call overwrites the value left by an earlier one.
     */
    public void requestConfigOne() {
        AndroidObservable.create(this.netApi.setConfigOne()).subscribe(new AbstractApiObserver() {
            @Override
            public void error(int code, String msg) {
                NetConfigViewModel.this.configOneResult.postValue(false);
            }

            @Override
            public void succeed(Object data) {
                if (((String)data).contains("child_cn")) {
                    NetConfigViewModel.this.configOneResult.postValue(true);
                } else {
                    NetConfigViewModel.this.configOneResult.postValue(false);
                }

            }
        });
    }


}
