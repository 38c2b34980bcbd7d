package com.britevio.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.britevio.iaq.R;
import com.britevio.widget.title.TitleBar;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import app.core.widget.title.TitleBarListener;

/**
 * QR scanner, started for a result (extra "CODE"). While the screen is resumed and its previewView has a
 * surface, the camera previews on it and hands each frame to onPreviewFrame; the first frame holding a QR
 * code closes the screen with result_type 1 and the code's text as result_string.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public Camera camera;
    public SurfaceHolder surface;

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
        ((SurfaceView) findViewById(R.id.previewView)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a pause that kept the surface; otherwise surfaceCreated opens the camera.
        if (surface != null) openCamera();
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        releaseCamera();
    }

    /** Opens the back camera and starts its preview on the surface, with each frame handed to onPreviewFrame. */
    public void openCamera() {
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(surface);
        } catch (IOException e) {
            releaseCamera();
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    /** Stops the preview and frees the camera for other apps. */
    public void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * One preview frame in NV21, whose first width x height bytes are the luminance; a frame without a
     * readable QR code is skipped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            Intent result = new Intent();
            result.putExtra("result_type", 1);
            result.putExtra("result_string", text);
            setResult(RESULT_OK, result);
            finish();
        } catch (ReaderException e) {
            // no code in this frame: wait for the next one
        }
    }
}
