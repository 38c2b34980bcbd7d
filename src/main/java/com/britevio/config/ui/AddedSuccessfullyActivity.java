/*
 * Shows a no-title screen with a white status bar and four controls. Back closes the screen. The
 * configuration button opens SelectWifiActivity and closes this one. The done button also finishes
 * whatever instance SelectWifiActivity.currentInstance holds. When launched with the
 * brought-to-front flag, the activity closes at once without building its view.
 */
package com.britevio.config.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.britevio.iaq.R;

import app.context.ApplicationContextLocator;
import app.context.HasContext;

public class AddedSuccessfullyActivity extends Activity implements HasContext {
    @Override
    public Context getContext(){
        // Returns whatever ApplicationContextLocator resolves for this activity, rather than the
        // activity itself.
        return ApplicationContextLocator.resolveApplication(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch that only brought an existing task to the front finishes here; the return skips
        // all of the view and listener setup below.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }



        // The feature request has to come before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_added_successfully);
        // With a white status bar, the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR flag below makes the status
        // icons draw dark so they stay visible.
        getWindow().setStatusBarColor(Color.WHITE);
        View v = this.getWindow().getDecorView();
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        ImageButton backImageButton = findViewById(R.id.backImageButton);
        TextView yourMicro = findViewById(R.id.yourMicro);
        Button configurationButton = findViewById(R.id.configurationButton);
        Button domeButton = findViewById(R.id.domeButton);


        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yourMicro.setText(getResources().getString(R.string.your_micro_));

        domeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while finishing the other activity is caught and ignored, so this
                // activity still reaches its own finish().
                try {
                    if (SelectWifiActivity.currentInstance != null) {
                        SelectWifiActivity.currentInstance.finish();
                    }
                }catch(Exception e){}
                finish();
            }
        });

        configurationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddedSuccessfullyActivity.this, SelectWifiActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }


}
