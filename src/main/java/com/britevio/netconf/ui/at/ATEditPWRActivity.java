/*
 * Reads and writes a device's power over UDP. On start it shows a loading dialog and sends a query
 * frame built by SimpleFrameEncoder; the save button sends a frame that carries the seek-bar
 * value. sendCommand runs each frame on a ConfigSender thread. That thread sends to the intent's
 * ip on port 8900 and then starts a ResponseReceiver. Those threads use the public fields ip,
 * codec, running and awaitingFirst directly, and showFailureDialog is their failure path.
 */
package com.britevio.netconf.ui.at;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityEditPwrBinding;

import app.base.BaseActivity;
import app.codec.SimpleFrameEncoder;
import app.dialog.SnMessageDialog;
import netconf.ui.power.PwrDismissCallback;
import netconf.ui.power.PwrRetrieveListener;
import app.store.codec.HexCodec;
import app.dialog2.LoadingDialog;
import app.dialog2.ReminderDialog;
import app.view.ViewHelper;

public class ATEditPWRActivity extends BaseActivity<ActivityEditPwrBinding> {

    /**
     * Builds the hex command frames: buildFrame(true, 0) for the first query, buildFrame(false,
     * progress) on save.
     */
    public SimpleFrameEncoder commandBuilder;
    public String builtCommand;
    public Thread workerThread;
    /**
     * Shared with ConfigSender and ResponseReceiver, which use it to convert between hex strings
     * and bytes.
     */
    public HexCodec codec;
    /**
     * Target address from the intent's ip extra; ConfigSender reads it for every send.
     */
    public String ip = "";
    /**
     * ResponseReceiver sets this to false when a datagram arrives; a save sets it back to true.
     */
    public boolean awaitingFirst = true;
    /**
     * Chooses which failure dialog showFailureDialog shows; a save sets it to false.
     */
    public boolean isReadMode = true;
    /**
     * ResponseReceiver keeps receiving only while this stays true; a save sets it to true again.
     */
    public boolean running = true;
    /**
     * Set back to 1 on each save.
     */
    public int retryCount = 1;

    @Override
    public void onBindingReady() {

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0x00000000);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        codec = new HexCodec();
        commandBuilder = new SimpleFrameEncoder();
        binding.editPwrSn.setText(ViewHelper.startBuilder("SN:").append(getIntent().getStringExtra("serialName")).toString());
        ip = getIntent().getStringExtra("ip");
        binding.pwrSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // progress / 10 is integer division, so Math.round has nothing left to round:
                    // 47 becomes 4, then 40. Values always snap down to a multiple of 10.
                    int snapped = Math.round(progress / 10) * 10;
                    // A programmatic setProgress calls this listener again with fromUser false, so
                    // snapping does not loop.
                    seekBar.setProgress(snapped);
                    binding.pwrText.setText(String.valueOf(snapped));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        LoadingDialog.getInstanceWithMessage(this, getResources().getString(R.string.netconf_retrieve)).show();
        // The true argument is used only for this first query; the save button passes false
        // together with the seek-bar value.
        builtCommand =commandBuilder.buildFrame(true, 0);
        sendCommand(builtCommand);

        binding.pwrSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog.getInstance(ATEditPWRActivity.this).show();
                // Resets the flags the receiver thread reads, so a save starts a fresh receive
                // loop in write mode.
                awaitingFirst = true;
                running = true;
                isReadMode = false;
                retryCount = 1;
                boolean writeFlag = false;
                builtCommand = commandBuilder.buildFrame(writeFlag, binding.pwrSeekBar.getProgress());
                sendCommand(builtCommand);
            }
        });

    }

    @Override
    public void onClick(View v) {


    }
    /**
     * Called on the UI thread by FailureRetryTask. In read mode it offers retry or cancel through
     * PwrRetrieveListener; otherwise it shows a set-failure message.
     */
    public static void showFailureDialog(ATEditPWRActivity activity) {
        if (activity.isReadMode) {
            ReminderDialog.getInstanceWithCancel(activity, activity.getResources().getString(R.string.netconf_read_failure), activity.getResources().getString(R.string.netconf_retry), activity.getResources().getString(R.string.netconf_cancel), new PwrRetrieveListener(activity)).show();
        } else {
            SnMessageDialog.newInstance(activity, activity.getResources().getString(R.string.netconf_set_failure), new PwrDismissCallback(activity)).show();
        }
    }
    /**
     * Interrupts any earlier worker that is still alive before starting a ConfigSender for the new
     * command.
     */
    public void sendCommand(String command) {
        if (workerThread != null) {
            if (workerThread.isAlive()) {
                workerThread.interrupt();
            }
            workerThread = null;
        }
        workerThread = new Thread(new ConfigSender(ATEditPWRActivity.this, command));
        workerThread.start();
    }
}
