/*
 * Feeds the timezone list result into TimezoneCurrencyViewModel.timezones. Code 200 posts the list
 * and then true to flagData. Any other code, or a request error, posts false and the message to
 * textData, not to the success and errorMessage fields that currency results use.
 */
package app.user.viewmodel;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.user.moduel.TimezoneDataModel;

public class TimezoneObserver extends AbstractApiObserver {

    public final TimezoneCurrencyViewModel viewModel;

    public TimezoneObserver(TimezoneCurrencyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object o) {
        BaseModel baseModel = (BaseModel) o;
        if (baseModel.getCode() == 200){
            viewModel.timezones.postValue(((TimezoneDataModel) baseModel.getData()).getList());
            viewModel.flagData.postValue(true);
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
