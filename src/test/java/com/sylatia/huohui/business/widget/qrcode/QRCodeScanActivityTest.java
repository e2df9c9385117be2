/*
 * Feeds preview frames to the scan screen's camera callback. A frame without a code leaves the
 * screen open; the first frame holding a code makes it finish with RESULT_OK and the decoded text
 * under result. frame builds such a frame by drawing a QR code into the luminance part of an NV21
 * buffer.
 */
package com.sylatia.huohui.business.widget.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QRCodeScanActivityTest {

    /** A preview frame (NV21) showing the QR code of the text in its middle. */
    private static byte[] frame(String text, int width, int height) throws WriterException {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 is a full-size luminance plane followed by interleaved chroma at half that size, so
        // 320×240 takes 320*240*3/2 = 115200 bytes; filling with 0xFF makes the luminance white.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                if (code.get(x, y)) {
                    // Only the luminance plane is drawn on. Module (x, y) goes to row y + 20 and
                    // column x + 60, so the 200-pixel code spans columns 60 to 259 and rows 20 to
                    // 219, centred in 320×240; the width must be at least 260 and the height at
                    // least 220.
                    frame[(y + 20) * width + x + 60] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void returnsTheTextOfTheFirstFrameHoldingACode() throws WriterException {
        QRCodeScanActivity scan = Robolectric.setupActivity(QRCodeScanActivity.class);
        // The activity's private camera field is read by reflection, so the test can set the
        // preview size the frames are built for.
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);

        // A blank frame holds no code, so the screen stays open.
        shadowOf(camera).invokePreviewCallback(new byte[320 * 240 * 3 / 2]);
        assertFalse(scan.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame("https://example.org/?userid=101", 320, 240));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("https://example.org/?userid=101", shadowOf(scan).getResultIntent().getStringExtra("result"));
    }
}
