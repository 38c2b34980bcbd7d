package netconf.ui.ap;

import android.widget.SeekBar;
import android.widget.TextView;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.ap.APEditPWRActivity;

import app.wifi2.ProtocolUtil;

/**
 * Runs on the UI thread and shows the power from byte 32 of a reply in both the text view and the
 * seek bar. data needs at least 33 bytes.
 */
public class ApUpdatePowerView implements Runnable {
    public final APEditPWRActivity activity;
    public final byte[] data;

    public ApUpdatePowerView(APEditPWRActivity activity, byte[] data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        String temp = activity.pwrProtocol.toHex(data[32]);
        TextView pwrText = (TextView) activity.findView(R.id.pwrTextView);
        pwrText.setText(String.valueOf(ProtocolUtil.toOffset(temp)));
        SeekBar pwrSeekBar = (SeekBar) activity.findView(R.id.pwrSeekBar);
        pwrSeekBar.setProgress(ProtocolUtil.toOffset(activity.pwrProtocol.toHex(data[32])));
    }
}
