/*
 * Handles a tap on a parameter row. Only in edit mode, and only for rows whose input type is
 * "input", it opens the shared GroupDataInputDialog for that item. The dialog reports the entered
 * number through a DownloadProgressListener. Its onProgress stores that number as the item's
 * default value and refreshes the row's value text at once.
 */
package app.setup.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.britevio.sdk.plant.model.GroupSetupDataModel;

import app.dialog.GroupDataInputDialog;
import app.dialog2.BaseDialog;
import app.upgrade.dialog.callback.DownloadProgressListener;

//编辑模式下点击输入类参数，弹出输入框
public class ParamClickListener implements View.OnClickListener{
    public final int position;
    public final ParamSettingAdapter parent;
    public final ParamSettingAdapter.ParamViewHolder holder;
    public ParamClickListener(ParamSettingAdapter parent, int position, ParamSettingAdapter.ParamViewHolder holder){
        this.parent = parent;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // Taps outside edit mode, or on rows of any other input type, do nothing.
        if(parent.editMode&&parent.items.get(position).getInputType().equals("input")){
            Context context = parent.context;
            GroupSetupDataModel.DataList groupDataItem = parent.items.get(position);
            DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
                @Override
                public void onProgress(double percent) {
                    parent.items.get(position).setDefaultValue(percent);
                    holder.valueText.setText(parent.items.get(position).getDefaultValue() + parent.items.get(position).getUnit());
                }
            };
            // The dialog is kept in a static instance field; a new one is built only when none
            // exists, under a lock on the dialog class.
            BaseDialog dialog = GroupDataInputDialog.instance;
            if (dialog == null) {
                synchronized (GroupDataInputDialog.class) {
                    // 构造后从静态字段取得实例
                    new GroupDataInputDialog(context, groupDataItem, downloadProgressListener);
                    dialog = GroupDataInputDialog.instance;
                }
            }
            dialog.show();
        }
    }
}
