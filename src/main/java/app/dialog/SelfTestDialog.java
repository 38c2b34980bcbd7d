/*
 * Shows eight self-test rows in a DialogFragment and steps through them on a background thread
 * with random one-to-three-second waits, always ending each row as passed. onStart builds the rows
 * once from the SelfTestDataModel, disables the buttons and starts a SelfTestRunner. The runner
 * sets each row to type 0, then type 1, and sends each change through postItemUpdate to an
 * ItemUpdater on the UI thread. When the row at index 7 passes, ItemUpdater re-enables the
 * buttons. After that, OK or the cancel icon closes the dialog, and retry resets the rows to -1
 * and starts a new runner.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.netconf.model.ModuleInfo;
import app.setup.ui.SelfTestAdapter;
import app.ui.ToastHost;
import app.ui.ToastUtil;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.SelfTestDataModel;

import java.util.ArrayList;
import java.util.Random;

public class SelfTestDialog extends DialogFragment implements ToastHost {

    /**
     * Appended to the title in the heading; InputPasswordDialog passes it upper-cased.
     */
    public String             serialNumber;
    /**
     * Tracks the enabled state of OK and retry; the cancel icon checks it, since setButtonsEnabled
     * leaves the ImageView itself enabled.
     */
    public boolean            buttonsEnabled = false;
    public ImageView          cancelImageView;
    public Button             okButton;
    public Button             retryButton;
    public View               contentView;
    /**
     * Built once in onStart; once set, it also tells onStart not to rebuild or restart on later
     * starts. The runner, ItemUpdater and retry all change its items.
     */
    public SelfTestAdapter    adapter;
    public static final int   defaultIndex = 0;
    /**
     * Supplies each row's value and time; onStart reads it without a null check, so it must be set
     * before the dialog starts.
     */
    public SelfTestDataModel  model;

    // The system calls this alone, to re-create the dialog when its screen is re-created (a
    // rotation, say). The caller's data is not kept, so that copy closes at once.
    public SelfTestDialog() {
    }

    public SelfTestDialog(SelfTestDataModel model, String serialNumber) {
        this.model = model;
        this.serialNumber            = serialNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onStart then finds getView() null and skips all setup, so the missing model is never
        // read.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        // Must come before the dialog's content is set, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.fragment_dialog_self_test, null);
        cancelImageView = contentView.findViewById(R.id.searchCancelImageView);
        okButton    = contentView.findViewById(R.id.searchOk);
        retryButton = contentView.findViewById(R.id.searchRetry);

        TextView textView = contentView.findViewById(R.id.dialogReminderTextView);
        String title = getResources().getString(R.string.netconf_self_test_text);
        // Title string and serial are joined with no separator added here.
        textView.setText(title + this.serialNumber);

        cancelImageView.setOnClickListener(new SelfTestCancelListener(this));
        okButton   .setOnClickListener(new SelfTestOkListener(this));
        retryButton.setOnClickListener(new SelfTestRetryListener(this));

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getView() == null) {
            return;
        }
        // onStart runs each time the dialog becomes visible again; an existing adapter means setup
        // and the first run already happened, so no second runner starts.
        if(this.adapter != null) { return; }
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.BottomAnimStyle);
        // Full width and centred, with 100-pixel padding on the decor view and a transparent
        // background, so the padding shows as a clear margin around the content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width   = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        View dv = window.getDecorView();
        dv.setPadding(100, 100, 100, 100);
        dv.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Touches left unhandled by the content end here and never reach the dialog's own
        // handling, so taps in the padding do not close it.
        dv.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Rows are indices 0 to 7 in fixed order. Each starts at type -1 with a name, the
        // thresholds string followed by a fixed threshold text, and the model's value and time.
        // The runner's loop of eight and ItemUpdater's index 7 check depend on this count.
        ArrayList<ModuleInfo> testList = new ArrayList<>();
        ModuleInfo moduleInfo = new ModuleInfo();
        moduleInfo.type = -1;
        moduleInfo.moduleName = "59.S1 Test";
        moduleInfo.description = getResources().getString(R.string.netconf_thresholds) + "253V 900ms";
        // For a value of 250 and a time of 900, the address reads "250 900".
        moduleInfo.address = model.getS1_59() + " " + model.getS1_59_time();
        testList.add(moduleInfo);

        ModuleInfo moduleInfo2 = new ModuleInfo();
        moduleInfo2.type = -1;
        moduleInfo2.moduleName = "59.S2 Test";
        moduleInfo2.description = getResources().getString(R.string.netconf_thresholds) + "264.5V 200ms";
        moduleInfo2.address = model.getS2_59() + " " + model.getS2_59_time();
        testList.add(moduleInfo2);

        ModuleInfo moduleInfo3 = new ModuleInfo();
        moduleInfo3.type = -1;
        moduleInfo3.moduleName = "27.S1 Test";
        moduleInfo3.description = getResources().getString(R.string.netconf_thresholds) + "195.5V 1.5s";
        moduleInfo3.address = model.getS1_27() + " " + model.getS1_27_time();
        testList.add(moduleInfo3);

        ModuleInfo moduleInfo4 = new ModuleInfo();
        moduleInfo4.type = -1;
        moduleInfo4.moduleName = "27.S2 Test";
        moduleInfo4.description = getResources().getString(R.string.netconf_thresholds) + "34.5V 200ms";
        moduleInfo4.address = model.getS2_27() + " " + model.getS2_27_time();
        testList.add(moduleInfo4);


        ModuleInfo moduleInfo5 = new ModuleInfo();
        moduleInfo5.type = -1;
        moduleInfo5.moduleName = "81>.S1 Test";
        moduleInfo5.description = getResources().getString(R.string.netconf_thresholds) + "50.2Hz 100ms";
        moduleInfo5.address = model.getFre1_81() + " " + model.getFre1_81_time();
        testList.add(moduleInfo5);

        ModuleInfo moduleInfo6 = new ModuleInfo();
        moduleInfo6.type = -1;
        moduleInfo6.moduleName = "81<.S1 Test";
        moduleInfo6.description = getResources().getString(R.string.netconf_thresholds) + "49.8Hz 100ms";
        moduleInfo6.address = model.getFre2_81() + " " + model.getFre2_81_time();
        testList.add(moduleInfo6);

        ModuleInfo moduleInfo7 = new ModuleInfo();
        moduleInfo7.type = -1;
        moduleInfo7.moduleName = "81>.S2 Test";
        moduleInfo7.description = getResources().getString(R.string.netconf_thresholds) + "51.5Hz 100ms";
        moduleInfo7.address = model.getFre3_81() + " " + model.getFre3_81_time();
        testList.add(moduleInfo7);

        ModuleInfo moduleInfo8 = new ModuleInfo();
        moduleInfo8.type = -1;
        moduleInfo8.moduleName = "81<.S2 Test";
        moduleInfo8.description = getResources().getString(R.string.netconf_thresholds) + "47.5Hz 100ms";
        moduleInfo8.address = model.getFre4_81() + " " + model.getFre4_81_time();
        testList.add(moduleInfo8);

        // Assigned only after all rows exist, so the adapter check at the top of onStart skips
        // only a finished setup.
        this.adapter = new SelfTestAdapter(testList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = contentView.findViewById(R.id.testRecyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Disabled first, so none of the three controls acts until the last row passes.
        setButtonsEnabled(false);
        // The runner touches views only through postItemUpdate.
        new SelfTestRunner(null).start();
    }


    @Override
    public void showSuccessToast(String message) {
        ToastUtil.showWarningToast (this, message);
    }

    @Override
    public void showWarningToast(String message) {
        ToastUtil.showSuccessToast(this, message);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    /**
     * Called from the runner thread and hands the view update to the UI thread. Nothing is posted
     * unless dialog.isAdded() is true, and in that case the update is lost.
     */
    public static void postItemUpdate(SelfTestDialog dialog, ModuleInfo item, int position) {
        // requireActivity() throws IllegalStateException when the fragment is not attached, for
        // example after dismissal, so the check keeps the still-running thread from crashing.
        if (dialog.isAdded()) {
            dialog.requireActivity().runOnUiThread(new ItemUpdater(dialog, item, position));
        }
    }

    /**
     * Touches views, so it runs on the UI thread: from onStart, ItemUpdater and the retry
     * listener. Text colors are set by hand, textBlack when enabled and font_hint when disabled.
     */
    public final void setButtonsEnabled(boolean enabled) {
        buttonsEnabled = enabled;
        okButton   .setEnabled(enabled);
        retryButton.setEnabled(enabled);
        if (enabled) {
            retryButton.setTextColor(getResources().getColor(R.color.textBlack));
            okButton   .setTextColor(getResources().getColor(R.color.textBlack));
        } else {
            retryButton.setTextColor(getResources().getColor(R.color.font_hint));
            okButton   .setTextColor(getResources().getColor(R.color.font_hint));
        }
    }

    // Marks each test as running for a random 1-3 seconds, then as passed.
    public class SelfTestRunner extends Thread {
        public SelfTestRunner(SelfTestCancelListener listener) {}

        @Override
        public void run() {
            // Fixed at eight to match the eight rows built in onStart.
            for(int i = 0; i < 8; i++) {
                // nextInt(10) + 1 yields 1 to 10: 1 to 4 waits one second, 5 to 7 two and 8 to 10
                // three, roughly 40, 30 and 30 percent; a draw of 6 sleeps 2000 ms.
                switch (new Random().nextInt(10) + 1) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4: {
                        // The row object is changed on this thread, and the post makes the UI
                        // thread store and redraw it.
                        ModuleInfo item = adapter.getItem(i);
                        item.type = 0;
                        postItemUpdate(SelfTestDialog.this, item, i);
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        item = adapter.getItem(i);
                        // Type 1 at index 7 is what ItemUpdater waits for to re-enable the
                        // buttons.
                        item.type = 1;
                        postItemUpdate(SelfTestDialog.this, item, i);
                    } break;

                    case 5:
                    case 6:
                    case 7: {
                        ModuleInfo item = adapter.getItem(i);
                        item.type = 0;
                        postItemUpdate(SelfTestDialog.this, item, i);
                        try {
                            Thread.sleep(2000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        item = adapter.getItem(i);
                        item.type = 1;
                        postItemUpdate(SelfTestDialog.this, item, i);
                    } break;

                    case 8:
                    case 9:
                    case 10: {
                        ModuleInfo item = adapter.getItem(i);
                        item.type = 0;
                        postItemUpdate(SelfTestDialog.this, item, i);
                        try {
                            Thread.sleep(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        item = adapter.getItem(i);
                        item.type = 1;
                        postItemUpdate(SelfTestDialog.this, item, i);
                    } break;
                }
            }
        }
    }
}
