/*
 * Passes the province list result to UserViewModel. Code 200 posts true to flagData and the list
 * to provinces. Any other code, or a request error, posts false and puts the message in textData.
 * Values go through postValue, so any thread may call these.
 */
package app.user.viewmodel;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.user.moduel.ProvinceDataModel;

public class ProvinceObserver extends AbstractApiObserver {


    public final UserViewModel viewModel;

    public ProvinceObserver(UserViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void succeed(Object o) {
        BaseModel baseModel = (BaseModel) o;
        if (baseModel.getCode() == 200){
            viewModel.flagData.postValue(true);
            viewModel.provinces.postValue(((ProvinceDataModel) baseModel.getData()).getList());
        }else {
            viewModel.flagData.postValue(false);
            viewModel.textData.postValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
