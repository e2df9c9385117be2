/*
 * Runs a full-screen camera preview and tries to decode a QR code with ZXing from each preview
 * frame, closing with the first text found. The camera is opened in onResume and released in
 * onPause, while the surface arrives separately through the SurfaceHolder callbacks. startPreview
 * is called from both sides and starts only once both the camera and the surface exist, whichever
 * comes second.
 */
package com.sylatia.huohui.business.widget.qrcode;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sylatia.huohui.business.app.BaseActivity;
import com.sylatia.huohui.business.util.ActivityUtils;

import java.io.IOException;

/**
 * Shows the camera preview and decodes QR codes from its frames. The first code found is returned
 * with RESULT_OK as the extra "result".
 */
public class QRCodeScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private SurfaceHolder surfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        // Camera.open returns null when the device has no back-facing camera; the screen then
        // shows its toast and closes without setting a result.
        if (camera == null) {
            ActivityUtils.showToast(activity, "无法打开相机");
            finish();
            return;
        }
        camera.setPreviewCallback(this);
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before release so no frame reaches onPreviewFrame for a
            // released camera. Nulling the field makes a later surfaceCreated do nothing until
            // onResume opens a camera again.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    private void startPreview() {
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Each frame is decoded where the preview callback runs; a frame without a readable code
        // yields null, and the next frame is tried.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
            finish();
        }
    }

    /**
     * Reads a QR code from the luminance plane of a preview frame (NV21); null where it holds none.
     */
    static String decode(byte[] frame, int width, int height) {
        // Only the first width*height bytes, the Y plane, are read, over the whole frame with no
        // crop; the trailing false leaves it unmirrored. For example, a 640x480 NV21 frame has
        // 460800 bytes, of which the first 307200 are used.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // ReaderException covers a code not found as well as one failing checksum or format
            // checks, so all of these come back as null.
            return null;
        }
    }
}
