/*
 * Opens the camera, picks a preview size close to the screen's aspect ratio, starts the preview on
 * a SurfaceHolder, and hands out single preview frames to a Handler. The framing rect is kept in
 * screen pixels. buildLuminanceSource turns a frame upright when the display orientation is 90 or
 * 270, then scales that rect into frame pixels so that only that region is decoded. The camera
 * lives in a static field, so every instance shares it: openDriver reuses a camera that is already
 * open, and closeDriver releases it for all of them.
 */
package com.galvofen.ubox.ui.scan.qr_codescan;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera, runs its preview on the SurfaceView, keeps the framing rect (screen
 * coordinates) and switches the torch.
 */
public class CameraManager {

    /**
     * Static, so getCamera, isOpen and closeDriver see the same camera whichever instance opened
     * it.
     */
    private static Camera camera;

    private final Context context;

    private Rect framingRect;

    /**
     * The size the camera actually uses, read back after setParameters; while it is null,
     * requestPreviewFrame does nothing.
     */
    private Camera.Size previewSize;

    /**
     * Degrees of clockwise preview rotation; any value other than 0 or 180 makes
     * buildLuminanceSource transpose the frame.
     */
    private int displayOrientation;

    public CameraManager(Context context) {
        this.context = context;
    }

    public static Camera getCamera() {
        return camera;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when the device has none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No back camera");
            }
        }
        camera.setPreviewDisplay(holder);
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null && !sizes.isEmpty()) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Screen aspect as long side over short side, so it does not depend on device
            // orientation; for example, 2400x1080 gives about 2.22.
            float ratio = (float) Math.max(dm.widthPixels, dm.heightPixels) / Math.min(dm.widthPixels, dm.heightPixels);
            Camera.Size best = null;
            float bestDiff = Float.MAX_VALUE;
            for (Camera.Size size : sizes) {
                float diff = Math.abs((float) size.width / size.height - ratio);
                // Keeps only sizes whose area is no larger than 1920x1080, picks the one whose
                // width/height is closest to the screen ratio, and breaks ties by the larger area.
                // For example, at ratio 1.78 both 1280x720 and 1920x1080 match, so 1920x1080 wins,
                // while 2560x1440 fails the area cap. If no size passes the cap, best stays null
                // and the camera keeps its default size.
                if (size.width * size.height <= 1920 * 1080 && (best == null || diff < bestDiff
                        || diff == bestDiff && size.width * size.height > best.width * best.height)) {
                    best = size;
                    bestDiff = diff;
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
            }
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Auto focus is set only when it is listed, so setParameters is never given a mode the
        // camera lacks.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        // Reads the size back from the camera rather than trusting the choice above, because every
        // frame request reports this size.
        previewSize = camera.getParameters().getPreviewSize();
        // 90 is the fallback when no back-facing camera is found. Otherwise the back camera's
        // mounting angle is used as is.
        displayOrientation = 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                displayOrientation = info.orientation;
                break;
            }
        }
        camera.setDisplayOrientation(displayOrientation);
        camera.startPreview();
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // Drops any pending frame request before stopping, so no frame reaches a handler after
            // release.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling lets the next openDriver open the camera afresh and makes isOpen return
            // false.
            camera = null;
        }
    }

    public boolean isOpen() {
        return camera != null;
    }

    public void openFlashLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * Does nothing when no camera is open or the mode is not supported, for example on a device
     * without a flash.
     */
    private synchronized void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Centres a width x height rect on the screen, with each side clamped to the screen size. For
     * example, 800x800 on a 1080x2400 screen gives (140, 800, 940, 1600).
     */
    public synchronized void setManualFramingRect(int width, int height) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = Math.min(width, dm.widthPixels);
        height = Math.min(height, dm.heightPixels);
        int left = (dm.widthPixels - width) / 2;
        int top = (dm.heightPixels - height) / 2;
        framingRect = new Rect(left, top, left + width, top + height);
    }

    public synchronized Rect getFramingRect() {
        return framingRect;
    }

    /** Asks for one preview frame; it arrives at handler as (what, width, height, data). */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        // Copies the field so the callback reports the size in effect when the request was made.
        Camera.Size size = previewSize;
        if (camera != null && size != null) {
            // A one-shot callback delivers one frame and then clears itself, so each further frame
            // needs a new request.
            camera.setOneShotPreviewCallback((data, cam) ->
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget());
        }
    }

    /** The frame's luminance inside the framing rect, turned upright like the screen. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // Rotates the luminance plane 90 degrees clockwise: pixel (x, y) moves to row x, column
        // height-1-y of a frame whose width and height are swapped. Only the first width*height
        // bytes are read.
        if (displayOrientation % 180 != 0) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotated;
            int tmp = width;
            width = height;
            height = tmp;
        }
        Rect frame = getFramingRect();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Without a framing rect, the whole screen, and so the whole frame, is decoded.
        if (frame == null) {
            frame = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        }
        // Scales each edge by frame size over screen size. For example, a left edge of 140 on a
        // 1080-wide screen with a 720-wide upright frame gives 140*720/1080 = 93. Right and bottom
        // are clamped so the crop stays inside the frame.
        int left = frame.left * width / dm.widthPixels;
        int top = frame.top * height / dm.heightPixels;
        int right = Math.min(width, frame.right * width / dm.widthPixels);
        int bottom = Math.min(height, frame.bottom * height / dm.heightPixels);
        // false means the crop is not mirrored horizontally.
        return new PlanarYUVLuminanceSource(data, width, height, left, top, right - left, bottom - top, false);
    }
}
