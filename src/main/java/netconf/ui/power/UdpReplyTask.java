/*
 * Handles one UDP reply for ATEditPWRActivity. A packet that passes the header check closes the
 * loading dialog and shows the power from byte 32 in pwrText and the seek bar. Writes also get the
 * set-success dialog, and running is cleared. The task changes views directly, so it must run on
 * the UI thread.
 */
package netconf.ui.power;

import android.view.View;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.at.ATEditPWRActivity;

import app.dialog2.LoadingDialog;
import app.wifi2.ProtocolUtil;
import app.dialog.BaseDialog;
import app.dialog.SnMessageDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;

import java.net.DatagramPacket;

public class UdpReplyTask implements Runnable {
    public final ATEditPWRActivity activity;
    public final DatagramPacket packet;

    public UdpReplyTask(ATEditPWRActivity activity, DatagramPacket packet) {
        this.activity = activity;
        this.packet = packet;
    }

    @Override
    public void run() {
        byte[] data = packet.getData();
        // Only a buffer with 0x79 at index 0 and 0x14 at index 4 is handled; any other packet
        // leaves the dialogs, views and running flag as they are. getData returns the whole
        // buffer, whatever getLength says.
        boolean b = data[0] == 0x79 && data[4] == 0x14;
        if (b) {
            LoadingDialog.dismissLoading();
            // Byte 32 is read after a hex round trip through the codec, so the packet data must
            // hold at least 33 bytes.
            String hex = activity.codec.toHexString(packet.getData());
            byte[] bytes = activity.codec.fromHex(hex);
            // Byte 32 of the decoded reply holds the power value
            String temp = activity.codec.toHex(bytes[32]);
            // ProtocolUtil.toOffset turns the hex of byte 32 into the shown value; the text and
            // the seek bar get the same number.
            activity.binding.pwrText.setText(String.valueOf(ProtocolUtil.toOffset(temp)));
            activity.binding.pwrSeekBar.setProgress(ProtocolUtil.toOffset(activity.codec.toHex(bytes[32])));
            // PwrRetrieveListener sets isReadMode, so replies to reads only refresh the views.
            if (!activity.isReadMode) {
                SnMessageDialog.newInstance(activity
                        , activity.getResources().getString(R.string.netconf_set_success)
                        , new UpgradeDialogListener() {
                            @Override
                            public void onDialogButton(View view, BaseDialog dialog, boolean left) {
                                dialog.dismissSafely();
                            }
                        })
                        .show();
            }
            activity.running = false;
        }
    }
}
