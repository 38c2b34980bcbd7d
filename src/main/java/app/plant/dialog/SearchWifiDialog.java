/*
 * Dialog fragment that searches for nearby devices for 10 seconds and lists what it finds. Each
 * scan, whether started on creation or by the retry button, disables the controls and empties
 * foundList. It then starts a WifiScanner and a UdpDiscovery receiver, whose callbacks append to
 * foundList while a CountDownTimer advances the progress bar. When the timer finishes, duplicates
 * are removed, the list is shown through a WifiListAdapter and the controls are enabled again.
 * WifiOkClickListener then reads the adapter and the Loadable callback, and onDestroy stops the
 * scanner, the receiver and the timer.
 */
package app.plant.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;

import com.britevio.iaq.R;

import app.ui.ToastHost;
import app.ui.ToastUtil;
import net.scan.ResultCallback;
import net.scan.ScanCallback;
import net.scan.UdpDiscovery;
import net.scan.WifiScanner;
import app.netconf.model.WifiProfile;
import app.plant.adapter.WifiListAdapter;
import app.plant.callback.Loadable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public class SearchWifiDialog extends DialogFragment implements ToastHost, ResultCallback, ScanCallback {
    public View rootView;
    public ImageView closeImage;
    public Button okButton;
    public Button retryButton;
    /**
     * Null until the first scan finishes; WifiOkClickListener checks it before reading selections.
     */
    public WifiListAdapter adapter;
    public ProgressBar progressBar;
    /**
     * Receives the chosen devices. WifiOkClickListener casts it to AddWifiFragment and does
     * nothing with it when it is null.
     */
    public Loadable callback;
    public CountDownTimer timer;
    public WifiScanner scanner;
    /**
     * Results of the current scan. startScan replaces it with a new list, and onFinish replaces it
     * again with a de-duplicated copy.
     */
    public List<WifiProfile> foundList;
    public UdpDiscovery wifiReceiver;

    // The system calls this alone, to re-create the dialog when its screen is re-created (a
    // rotation, say). The caller's data is not kept, so that copy closes at once.
    public SearchWifiDialog() {
    }

    public SearchWifiDialog(Loadable callback) {
        this.callback = callback;
    }

    @Override
    public void showToast(String wanning) {
        ToastUtil.showToast(this, wanning);
    }

    @Override
    public void showSuccessToast(String success) {
        ToastUtil.showWarningToast(this, success);
    }

    @Override
    public void showWarningToast(String warning) {
        ToastUtil.showSuccessToast(this, warning);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves getView() null, which onStart checks before touching the window.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return null;
        }
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.fragment_dialog_search_wifi_at, null);
        closeImage = rootView.findViewById(R.id.searchCancelImageView);
        okButton = rootView.findViewById(R.id.searchOk);
        retryButton = rootView.findViewById(R.id.searchRetry);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Both sources are created with this dialog as their callback, and they must exist before
        // startScan, which starts them.
        scanner = new WifiScanner(requireActivity(), this);
        wifiReceiver = new UdpDiscovery(this);
        closeImage.setOnClickListener(new DismissClickListener(this));
        okButton.setOnClickListener(new WifiOkClickListener(this));
        retryButton.setOnClickListener(new RetryClickListener(this));
        // Scanning begins at once, and the controls stay disabled until the timer finishes.
        startScan(progressBar);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both sources and cancels the timer, which keeps onFinish from running against a
        // destroyed view; each field is nulled afterwards.
        if (wifiReceiver != null) {
            wifiReceiver.stop();
            wifiReceiver = null;
        }
        if (scanner != null) {
            scanner.stop();
            scanner = null;
        }
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getView() == null) {
            return;
        }
        Objects.requireNonNull(getDialog());
        Window dw = ((Dialog) getDialog()).getWindow();
        dw.setWindowAnimations(R.style.BottomAnimStyle);
        WindowManager.LayoutParams layoutParams = dw.getAttributes();
        // Padding of 100 pixels on every side of the decor view keeps the full-width window off
        // the screen edges.
        int p = 100;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        layoutParams.width  = WindowManager.LayoutParams.MATCH_PARENT;
        dw.setAttributes(layoutParams);
        View decorView = dw.getDecorView();
        decorView.setPadding(p,p,p,p);
        // A color value of 0 is fully transparent, so only the inflated layout is visible inside
        // the padding.
        decorView.setBackground(new ColorDrawable(0));
        // Consume all touches on the window so outside taps do nothing
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    /**
     * Enables or disables the close image, OK and retry together, and grays the OK and retry text
     * with font_hint while they are disabled.
     */
    public final void setControlsEnabled(boolean enabled) {
        closeImage.setEnabled(enabled);
        okButton.setEnabled(enabled);
        retryButton.setEnabled(enabled);
        retryButton.setTextColor(enabled ? getResources().getColor(R.color.textBlack) : getResources().getColor(R.color.font_hint));
        okButton.setTextColor(enabled ? getResources().getColor(R.color.textBlack) : getResources().getColor(R.color.font_hint));
    }

    public final void startScan(ProgressBar progressBar) {
        setControlsEnabled(false);
        // A fresh list for each scan, so the earlier scan's results are not carried into this one.
        foundList = new ArrayList<>();
        scanner.startScan();
        wifiReceiver.start(48899);
        final int UPDATE_INTERVAL = 25;
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        // Collect results for 10 seconds, then show the de-duplicated list
        timer = new CountDownTimer(10000, UPDATE_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                long total = 10000;
                // Elapsed milliseconds divided by the 25 ms interval. With 4000 ms left, (10000 -
                // 4000) / 25 = 240, and the value approaches 400 near the end.
                int progress = (int)(total - millisUntilFinished)/UPDATE_INTERVAL;
                progressBar.setProgress(progress);
            }
            @Override
            public void onFinish() {
                // Passing the list through a LinkedHashSet drops entries equal to an earlier one,
                // as judged by WifiProfile's equals and hashCode, while keeping first-seen order.
                SearchWifiDialog.this.foundList = new ArrayList<>(new LinkedHashSet<>(SearchWifiDialog.this.foundList));
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                RecyclerView recyclerView = rootView.findViewById(R.id.atWifiRecyclerView);
                recyclerView.setLayoutManager(layoutManager);
                // A new adapter is built at each finish, so WifiOkClickListener reads the latest
                // scan's list.
                adapter = new WifiListAdapter(foundList);
                recyclerView.setAdapter(adapter);
                TextView searchNumText = rootView.findViewById(R.id.searchNum);
                // The count shown is taken after duplicates are removed.
                searchNumText.setText(String.valueOf(foundList.size()));
                SearchWifiDialog.this.progressBar.setVisibility(View.INVISIBLE);
                setControlsEnabled(true);
            }
        }.start();
    }


    @Override
    public void onWifiResults(List<WifiProfile> results) {
        // Appends scanner results to the current scan's list; onFinish removes any duplicates
        // later.
        foundList.addAll(results);
    }

    @Override
    public void onResults(ArrayList<WifiProfile> results) {
        // Receiver results are added on the UI thread, the same thread that runs the timer
        // callbacks which replace foundList.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                foundList.addAll(results);
            }
        });
    }

}
