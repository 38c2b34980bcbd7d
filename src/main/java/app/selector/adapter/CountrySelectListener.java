/*
 * Handles a tap on a country row. It stores the picked country's title and code on the dialog,
 * shows the loading dialog and requests that country's provinces. The reply is handed to a
 * ProvinceObserver built on the dialog's view model. ProvinceSelectListener later reads the stored
 * title and code and pairs them with the province pick.
 */
package app.selector.adapter;

import android.view.View;

import app.callbacks.CountryCallback;
import app.dialog2.LoadingDialog;
import app.selector.dialog.CountryDialogFragment;
import app.user.viewmodel.ProvinceObserver;
import app.user.viewmodel.UserViewModel;

import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.user.moduel.ProvinceRequestModel;

public class CountrySelectListener implements View.OnClickListener {

    /**
     * The position is fixed at bind time and the item is only looked up on tap, so it must still
     * be in range then.
     */
    public final int position;
    public final CountryAdapter adapter;

    public CountrySelectListener(CountryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CountryCallback callback = adapter.callback;
        String code = adapter.items.get(position).getCode();
        String title = adapter.items.get(position).getTitle();

        // This works only because CountryListObserver passes the dialog itself as the adapter's
        // callback.
        CountryDialogFragment dialog = (CountryDialogFragment) callback;
        // CountryLoadingObserver closes this through LoadingDialog.dismissLoading when flagData
        // changes.
        LoadingDialog.getInstance(dialog.requireActivity()).show();
        // These are saved before the request because the province step needs the country after the
        // list shows provinces.
        dialog.selectedTitle = title;
        dialog.selectedCode = code;
        // load the provinces of the chosen country
        UserViewModel viewModel = dialog.viewModel;
        ProvinceRequestModel model = new ProvinceRequestModel();
        model.setCountryCode(code);
        AndroidObservable.create(viewModel.userApi.getProvince(model)).subscribe(new ProvinceObserver(viewModel));
    }

}
