/*
 * Started service that does nothing except log its creation, each start request and its
 * destruction under the tag "LOG111". onBind returns null, so clients can start it but never bind
 * to it.
 */
package com.britevio.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class UpDataService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("LOG111","UpDataService onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("LOG111","UpDataService onStartCommand");
        // The start mode returned is whatever Service's default gives, so restart behaviour after
        // the process is killed is not chosen here.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("LOG111","UpDataService onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
