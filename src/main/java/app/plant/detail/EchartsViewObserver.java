/*
 * Standalone observer that applies a chart-data response to an EchartsViewModel by the same rules
 * as loadEcharts's inline observer: code 200 sets flagData true and fills echartsData, anything
 * else sets flagData false and puts the message in textData.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.EchartsDataModel;

public class EchartsViewObserver extends AbstractApiObserver<BaseModel<EchartsDataModel>> {

    public final EchartsViewModel viewModel;

    public EchartsViewObserver(EchartsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(BaseModel<EchartsDataModel> baseModel) {
        if (baseModel.getCode() == 200) {
            // flagData is updated before echartsData, which matters to observers that read both.
            viewModel.flagData.setValue(true);
            viewModel.echartsData.setValue(baseModel.getData());
        } else {
            viewModel.flagData.setValue(false);
            viewModel.textData.setValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.setValue(false);
        viewModel.textData.setValue(msg);
    }
}
