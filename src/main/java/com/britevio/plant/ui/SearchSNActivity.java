/*
 * Finds devices on the local network by UDP broadcast and lets the user check them by serial
 * number. loadDevices clears earlier results and starts a send thread. That thread broadcasts a
 * discovery command on port 48899 and then starts a listen thread, which collects replies until a
 * 2 second receive timeout. The listen thread then either starts another send (up to three
 * retries) or, on the UI thread, shows the found devices in a new adapter. The title bar's right
 * button sends the checked serials to the check API, and onDestroy clears running, which stops
 * further retries and UI updates.
 */
package com.britevio.plant.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ActivitySearchSnBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.CheckSNRequestModel;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.plant.adapter.SnSearchAdapter;
import app.plant.callbacks.CheckSnResultObserver;
import app.plant.callbacks.SearchSnDismissObserver;
import app.plant.callbacks.SearchSnMessageObserver;
import app.plant.detail.CheckSNObserver;
import app.plant.detail.CheckSNViewModel2;
import app.plant.model.GroupItem;
import app.store.device.DeviceModelResolver;
import app.dialog2.LoadingDialog;
import app.core.widget.title.TitleBarListener;
import app.store.device.DeviceHost;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.LinkedHashSet;

@Route(path = "/plant/SearchSNActivity")
public class SearchSNActivity extends BaseActivity<ActivitySearchSnBinding> {
    public CheckSNViewModel2 viewModel;
    /**
     * Command sent by the next UdpSendThread; loadDevices sets it back after a retry has switched
     * it.
     */
    public String broadcastMessage = "MI-A11ASSISTHREAD";
    public UdpSendThread sendThread;
    public UdpListenThread listenThread;
    /**
     * Retries done in the current search; the listen thread retries while this is below 3, so one
     * search sends at most four broadcasts.
     */
    public int retryCount = 0;
    public SnSearchAdapter adapter;
    /**
     * Filled by the listen thread across all retries of one search, then read on the UI thread
     * once the search ends.
     */
    public ArrayList<GroupItem> foundDevices = new ArrayList<>();
    public GroupItem currentDevice;
    /**
     * Checked by the listen loop, the retry decision and every UI update the threads post, so a
     * destroyed screen is left alone.
     */
    public boolean running = true;

    @Override
    public void onBindingReady() {
        viewModel = new ViewModelProvider(this).get(CheckSNViewModel2.class);
        binding.searchSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimary, null)
        );
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                LoadingDialog.getInstance(SearchSNActivity.this).show();
                // Collect the serial numbers of the checked devices
                ArrayList<String> snList = new ArrayList<>();
                for (int i = 0; i < adapter.snItems.size(); i++) {
                    if (adapter.snItems.get(i).checked) {
                        snList.add(adapter.snItems.get(i).getSid());
                    }
                }
                CheckSNRequestModel model = new CheckSNRequestModel();
                // Serials are sent as type wifi; the reply goes to CheckSNObserver, built on the
                // same view model whose LiveData this screen observes.
                model.setSnType("wifi");
                model.setSn(snList);
                AndroidObservable.create(viewModel.plantApi.checkSN(model)).subscribe(new CheckSNObserver(viewModel));
            }
        });
        binding.searchSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A search still running is left to finish and show its result.
                if ((sendThread != null && sendThread.isAlive())
                        || (listenThread != null && listenThread.isAlive())) {
                    binding.searchSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // A pull-to-refresh starts a fresh search, so the retry count starts from zero
                // again.
                retryCount = 0;
                loadDevices();
                // The swipe spinner stops at once; the loading dialog shows search progress
                // instead.
                binding.searchSwipeRefreshLayout.setRefreshing(false);
            }
        });
        loadDevices();
        viewModel.textData.observe(this, new SearchSnMessageObserver(this));
        viewModel.flagData.observe(this, new SearchSnDismissObserver(this));
        viewModel.checkSNData.observe(this, new CheckSnResultObserver(this));
    }

    public final void loadDevices() {
        broadcastMessage = "MI-A11ASSISTHREAD";
        // Cleared only here, so replies from every retry of one search are gathered together.
        foundDevices.clear();
        LoadingDialog.getInstance(this).show();
        sendThread = new UdpSendThread();
        sendThread.start();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the threads are interrupted, so the listen loop and any posted UI work
        // see it.
        running = false;
        if (sendThread != null && sendThread.isAlive()) {
            sendThread.interrupt();
        }
        if (listenThread != null && listenThread.isAlive()) {
            listenThread.interrupt();
        }
    }

    // Broadcasts the discovery command on the local network, then starts listening for replies
    public class UdpSendThread extends Thread {
        @Override
        public void run() {
            DatagramSocket socket = null;
            try {
                // Binds port 48899, which the listen thread binds next, so this socket is closed
                // before the listener starts.
                socket = new DatagramSocket(48899);
                byte[] sendData = broadcastMessage.getBytes();
                String command = broadcastMessage;
                // DeviceHost.broadcast() gives the target address; the packet goes to port 48899.
                DatagramPacket packet = new DatagramPacket(sendData, sendData.length, InetAddress.getByName(DeviceHost.broadcast()), 48899);
                socket.send(packet);
                socket.close();
                // Listening begins only after a successful send.
                listenThread = new UdpListenThread();
                listenThread.start();
            } catch (IOException e) {
                e.printStackTrace();
                if (socket != null) {
                    socket.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (running) {
                            LoadingDialog.dismissLoading();
                        }
                    }
                });
            }
        }
    }

    // Collects device replies until the receive times out, then retries or shows the result
    public class UdpListenThread extends Thread {
        public void run() {
            byte[] msg = new byte[2048];
            DatagramSocket newSocket = null;
            try {
                newSocket = new DatagramSocket(48899);
                // Each receive waits at most 2000 ms; the timeout exception ends the loop and
                // leads to the retry step.
                newSocket.setSoTimeout(2000);
            } catch (SocketException e) {
                // If binding fails, newSocket stays null, the loop is skipped, and the finally
                // block still retries or shows results.
                e.printStackTrace();
            }
            // One packet object is reused for every receive; the text is read from its offset and
            // length after each one.
            DatagramPacket Packet = new DatagramPacket(msg, msg.length);
            try {
                while (running && newSocket != null) {
                    newSocket.receive(Packet);
                    String text = new String(Packet.getData(), Packet.getOffset(), Packet.getLength());
                    // Only replies with exactly three comma-separated fields are used, and the
                    // third is taken as the serial; for example, a,b,SN1 gives sid SN1.
                    String[] list = text.split(",");
                    if (list.length == 3) {
                        currentDevice = new GroupItem();
                        currentDevice.sid = list[2];
                        currentDevice.name = DeviceModelResolver.getDeviceModelByPattern(list[2]);
                        String name = currentDevice.name;
                        // A device is kept only when the resolver finds a model name for its
                        // serial; null or empty names are dropped.
                        if (name == null) {
                            name = "";
                        }
                        if (!name.isEmpty()) {
                            foundDevices.add(currentDevice);
                        }
                    }
                }
            } catch (IOException e) {
                newSocket.close();
                e.printStackTrace();
            } finally {
                if (newSocket != null) {
                    newSocket.close();
                }
                // Runs however the loop ended: retryCount 0, 1 and 2 each start another send, so a
                // search makes up to four broadcasts before the results are shown.
                if (running && retryCount < 3) {
                    // The last retry uses the alternative discovery command
                    if (retryCount == 2) {
                        retryCount++;
                        broadcastMessage = "HF-A11ASSISTHREAD";
                        sendThread = new UdpSendThread();
                        sendThread.start();
                    } else {
                        retryCount++;
                        sendThread = new UdpSendThread();
                        sendThread.start();
                    }
                } else {
                    // The view updates are posted to the main thread, because views may only be
                    // changed there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!running) {
                                return;
                            }
                            LoadingDialog.dismissLoading();
                            // LinkedHashSet keeps first-seen order and drops items equal under
                            // GroupItem's equals, since the list gathers replies from several
                            // broadcasts.
                            LinkedHashSet<GroupItem> set = new LinkedHashSet<>(foundDevices);
                            ArrayList<GroupItem> deviceList = new ArrayList<>(set);
                            // An empty result shows the no-data view in place of the list.
                            if (deviceList.size() == 0) {
                                binding.noSearchWifiData.setVisibility(View.VISIBLE);
                                binding.searchSNRecyclerView.setVisibility(View.GONE);
                            } else {
                                binding.noSearchWifiData.setVisibility(View.GONE);
                                binding.searchSNRecyclerView.setVisibility(View.VISIBLE);
                            }
                            LinearLayoutManager layoutManager = new LinearLayoutManager(SearchSNActivity.this);
                            binding.searchSNRecyclerView.setLayoutManager(layoutManager);
                            // A new adapter is built for each search; the right title button reads
                            // its snItems to find the checked devices.
                            adapter = new SnSearchAdapter(SearchSNActivity.this, deviceList);
                            binding.searchSNRecyclerView.setAdapter(adapter);
                        }
                    });
                }
            }
        }
    }
}
