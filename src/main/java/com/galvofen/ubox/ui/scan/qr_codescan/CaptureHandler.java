/*
 * Runs a decode loop between the main thread and a background "decode" thread. A one-shot preview
 * frame arrives at decodeHandler, ZXing decodes it there, and the outcome is posted back to this
 * main-thread handler. On success, the Result goes to the activity and the loop stops until
 * restartPreviewAndDecode is called. On failure, the next frame is requested, so only one frame is
 * in flight at a time. quitSynchronously ends the thread and drops any results still queued.
 */
package com.galvofen.ubox.ui.scan.qr_codescan;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.galvofen.ubox.ui.scan.QRCodeScanActivity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Feeds preview frames to a ZXing decoder on its own thread; a result goes to the activity's
 * handleDecodeResult, a miss asks for the next frame.
 */
public class CaptureHandler extends Handler {

    private static final int DECODE = 1;

    private static final int DECODE_SUCCEEDED = 2;

    private static final int DECODE_FAILED = 3;

    private final QRCodeScanActivity activity;

    private final CameraManager cameraManager;

    private final String characterSet;

    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * Decoding runs on this thread so frame processing stays off the main looper.
     */
    private final HandlerThread decodeThread = new HandlerThread("decode");

    private final Handler decodeHandler;

    /**
     * setDecodeFormats replaces the map and decode reads it on the decode thread; volatile and
     * whole-map replacement let the decoder see a complete map.
     */
    private volatile Map<DecodeHintType, Object> hints;

    /**
     * Once false, any result that still arrives is ignored.
     */
    private boolean running = true;

    /**
     * True while a frame request is outstanding, so restartPreviewAndDecode cannot start a second
     * chain of requests.
     */
    private boolean decoding;

    public CaptureHandler(QRCodeScanActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet, CameraManager cameraManager) {
        // Main looper, so handleMessage and the activity callbacks run on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.characterSet = characterSet;
        this.cameraManager = cameraManager;
        setDecodeFormats(decodeFormats);
        decodeThread.start();
        // decodeThread has to be started first, because getLooper on a thread that has not started
        // returns null.
        decodeHandler = new Handler(decodeThread.getLooper(), this::decode);
        // decoding is still false here, so this always issues the first frame request.
        restartPreviewAndDecode();
    }

    public void setDecodeFormats(Vector<BarcodeFormat> decodeFormats) {
        Map<DecodeHintType, Object> map = new EnumMap<>(DecodeHintType.class);
        // The format list is copied into the hints. The result point callback feeds candidate
        // points to the viewfinder and is called on the decode thread.
        map.put(DecodeHintType.POSSIBLE_FORMATS, new ArrayList<>(decodeFormats));
        if (characterSet != null) {
            map.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        map.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                (ResultPointCallback) point -> activity.getViewfinderView().addPossibleResultPoint(point));
        hints = map;
    }

    private boolean decode(Message message) {
        Result result = null;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    cameraManager.buildLuminanceSource((byte[]) message.obj, message.arg1, message.arg2))), hints);
        } catch (ReaderException ignored) {
        } finally {
            // Resets in finally so that state from this frame never carries over, whether or not
            // decoding succeeded.
            reader.reset();
        }
        // A ReaderException means no code was found, which leaves result null and sends
        // DECODE_FAILED.
        obtainMessage(result != null ? DECODE_SUCCEEDED : DECODE_FAILED, result).sendToTarget();
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        // After quitSynchronously, late results never reach the activity.
        if (!running) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            // Cleared before the callback, so the activity can call restartPreviewAndDecode from
            // inside handleDecodeResult.
            decoding = false;
            activity.handleDecodeResult((Result) message.obj, null, 1f);
        } else if (message.what == DECODE_FAILED) {
            // decoding stays true while the loop continues with the next frame.
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void restartPreviewAndDecode() {
        if (running && !decoding) {
            decoding = true;
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
            activity.resetViewfinder();
        }
    }

    public void quitSynchronously() {
        running = false;
        // quit stops the looper; join then waits up to 500 ms for a decode in progress to finish,
        // and an interrupt cuts the wait short.
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
        }
        // Removes results the decode thread posted before it stopped.
        removeCallbacksAndMessages(null);
    }
}
