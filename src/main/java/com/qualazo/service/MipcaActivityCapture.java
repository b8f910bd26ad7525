/*
 * Shows the camera preview in a full-screen SurfaceView and tries to decode a QR code from each
 * preview frame, finishing as soon as one frame decodes. The camera is opened in onResume and
 * released in onPause. surfaceCreated attaches the open camera to the surface and starts the
 * preview. Frames then arrive at onPreviewFrame until one yields text or the screen pauses.
 */
package com.qualazo.service;

import android.app.Activity;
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

import java.io.IOException;

/**
 * 扫描二维码：识别成功后以 extra "result" 返回二维码内容
 */
public class MipcaActivityCapture extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private Camera camera;
    /**
     * One reader is reused for every frame.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        // Registering this screen as the preview callback routes every frame to onPreviewFrame.
        camera.setPreviewCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback is cleared before release so that no frame reaches a released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Preview output needs a surface, so it is attached here once the holder exists.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame size is read from the camera parameters on every frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Only the Y plane at the start of the NV21 preview buffer is read as luminance. The crop
        // spans the whole frame, and false means no horizontal flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            // HybridBinarizer turns luminance into black and white. decode throws ReaderException
            // when the frame holds no readable code.
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            Intent intent = new Intent();
            intent.putExtra("result", text);
            setResult(RESULT_OK, intent);
            finish();
        } catch (ReaderException e) {
            // 这一帧没有识别出二维码，等待下一帧
        }
    }
}
