package app.netconf.ui;

import com.britevio.netconf.ui.ParameterSettingActivity;

public class ShowMessageCallback implements c.p.t {
    public final ParameterSettingActivity activity;

    public ShowMessageCallback(ParameterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        // The value must be a String; any other type fails this cast.
        String message = (String) value;
        activity.showToast(message);
    }
}
