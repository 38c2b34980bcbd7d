package com.britevio.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.core.widget.title.TitleBarListener;

/**
 * QR scanner, started for a result (extra "CODE"). The camera preview hands each frame to onFrame;
 * the first frame holding a QR code closes the screen with result_type 1 and the code's text as
 * result_string.
 */
public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TitleBar) findViewById(R.id.titleBar)).setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    /**
     * One camera frame; a frame without a readable QR code is skipped.
     */
    public void onFrame(Bitmap frame) {
        int width = frame.getWidth(), height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            Intent data = new Intent();
            data.putExtra("result_type", 1);
            data.putExtra("result_string", text);
            setResult(RESULT_OK, data);
            finish();
        } catch (ReaderException e) {
            // no code in this frame: wait for the next one
        }
    }
}
