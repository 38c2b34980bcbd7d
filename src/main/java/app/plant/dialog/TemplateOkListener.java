/*
 * Applies the template chosen in a TemplateDialog to the device settings screen. It finds the
 * chosen template and copies it, along with its matching grid code and grid frequency, into the
 * DeviceSettingActivity. It then updates the screen's text and choose flags, submits the selection
 * and closes the dialog.
 */
package app.plant.dialog;

import android.view.View;

import app.plant.callback.Refreshing;
import com.britevio.plant.ui.DeviceSettingActivity;
import com.britevio.sdk.plant.model.GroupFilterDataModel;

public class TemplateOkListener implements View.OnClickListener {

    public final TemplateDialog dialog;

    public TemplateOkListener(TemplateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Refreshing listener = dialog.listener;
        GroupFilterDataModel.Template templateChoose = null;
        for (GroupFilterDataModel.Template template : dialog.adapter.templates) {
            if (template.isChoose()) {
                templateChoose = template;
                break;
            }
        }
        // With nothing chosen, it returns early and the dialog stays open.
        if (templateChoose == null) {
            return;
        }
        // The listener must be a DeviceSettingActivity.TemplateSelectCallback; the activity is
        // reached through its activity field.
        DeviceSettingActivity activity = ((DeviceSettingActivity.TemplateSelectCallback) listener).activity;
        activity.template = templateChoose;

        activity.binding.templateTextView.setText(templateChoose.getTitle());

        // Each grid code whose code equals the template's is chosen after every flag is cleared,
        // so only one stays set. E.g. codes 1, 2, 3 with template code 2 leave index 1 chosen.
        for (int i = 0; i < activity.groupFilter.getGridCode().size(); i++) {
            if (activity.groupFilter.getGridCode().get(i).getCode() == activity.template.getGridCode()) {
                activity.gridCode = activity.groupFilter.getGridCode().get(i);
                activity.gridCodeValue = activity.template.getGridCode();
                activity.binding.gridCodeTextView.setText(activity.gridCode.getTitle());
                for (int j = 0; j < activity.groupFilter.getGridCode().size(); j++) {
                    activity.groupFilter.getGridCode().get(j).setChoose(false);
                }
                activity.groupFilter.getGridCode().get(i).setChoose(true);
            }
        }

        // Grid frequency is matched the same way, against getGridFrequencyCode.
        for (int i = 0; i < activity.groupFilter.getGridFrequency().size(); i++) {
            if (activity.groupFilter.getGridFrequency().get(i).getCode() == activity.template.getGridFrequencyCode()) {
                activity.gridFrequency = activity.groupFilter.getGridFrequency().get(i);
                for (int j = 0; j < activity.groupFilter.getGridFrequency().size(); j++) {
                    activity.groupFilter.getGridFrequency().get(j).setChoose(false);
                }
                activity.groupFilter.getGridFrequency().get(i).setChoose(true);
                activity.gridFrequencyCode = activity.template.getGridFrequencyCode();
                activity.binding.gridFrequencyTextView.setText(activity.gridFrequency.getTitle());
            }
        }
        // Submits only after both lists have been updated.
        DeviceSettingActivity.submitSelection(activity, true);
        dialog.dismiss();
    }
}
