/*
 * Feeds the currency list result into TimezoneCurrencyViewModel's currencies, success and
 * errorMessage. Code 200 posts the list and then true. Any other code, or a request error, posts
 * false along with the message. postValue lets this run off the main thread.
 */
package app.user.viewmodel;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.user.moduel.CurrencyDataModel;

public class CurrencyObserver extends AbstractApiObserver {

    public final TimezoneCurrencyViewModel viewModel;

    public CurrencyObserver(TimezoneCurrencyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object o) {
        BaseModel baseModel = (BaseModel) o;
        if (baseModel.getCode() == 200){
            viewModel.currencies.postValue(((CurrencyDataModel) baseModel.getData()).getList());
            viewModel.success.postValue(true);
        }else {
            viewModel.success.postValue(false);
            viewModel.errorMessage.postValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.success.postValue(false);
        viewModel.errorMessage.postValue(msg);
    }
}
