/*
 * Shows a plant's layout: a picker of device SNs and a four-column grid of layout items loaded for
 * the chosen SN. Both view models are scoped to the activity. SnListObserver2 builds the SN list,
 * sets name and starts the first layout load, LayoutListObserver fills the grid, and
 * LayoutLoadingObserver ends the spinners. Tapping a grid item opens one reused
 * InverterInfoDialog.
 */
package app.plant.overview;

import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.plant.adapter.LayoutListAdapter;
import app.plant.callback.LayoutCallback;
import app.plant.callback.PopupCallback;
import app.plant.detail.LayoutListViewModel;
import app.plant.detail.PlantDetailViewModel2;
import app.selector.dialog.InverterInfoDialog;

import com.britevio.iaq.R;
import com.britevio.plant.databinding.FragmentLayoutBinding;
import com.britevio.sdk.plant.model.LayoutListDataModel;

import java.util.List;

public class LayoutFragment extends BaseFragment<FragmentLayoutBinding> implements LayoutCallback, PopupCallback {

    public static final int FIRST_PAGE = 0;
    public PlantDetailViewModel2 viewModel;
    public LayoutListViewModel snViewModel;
    public PopupWindow popupWindow;
    public String name;
    /**
     * Lets the observers be registered only on the first onResume. Without it, each resume would
     * add another set and repeat every callback.
     */
    public boolean firstLoad = true;

    public LayoutListAdapter adapter;

    public List<String> snList;
    public InverterInfoDialog snDialog;

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(requireActivity()).get(PlantDetailViewModel2.class);
        snViewModel = new ViewModelProvider(requireActivity()).get(LayoutListViewModel.class);
        binding.layoutSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary, null));
        binding.layoutSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads for the SN currently held in name, which stays null until
                // SnListObserver2 has run.
                snViewModel.loadLayoutList(requireActivity().getIntent().getStringExtra("sid"), name);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            viewModel.snList.observe(this, new SnListObserver2(this));
            snViewModel.textData.observe(this, new LayoutStringObserver(this));
            snViewModel.flagData.observe(this, new LayoutLoadingObserver(this));
            snViewModel.layoutList.observe(this, new LayoutListObserver(this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog is reset and dropped so the next selection builds a new one. An open SN popup
        // is closed so it does not outlive the visible screen.
        if (snDialog != null) {
            snDialog.resetAndDismiss();
            snDialog = null;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onLayoutSelected(LayoutListDataModel.LayoutList item) {
        if (snDialog == null)
            snDialog = new InverterInfoDialog(item);
        snDialog.layoutItem = item;
        // isAdded keeps the same dialog fragment from being shown twice, while its layoutItem is
        // still updated to the tapped item.
        if (!snDialog.isAdded()) {
            snDialog.show(getActivity().getSupportFragmentManager(), "Layout");
        }
    }
}
