package com.galvofen.ubox.ui.scan.qr_codescan;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

/**
 * Plays the scan beep (only in normal ringer mode) and vibrates briefly.
 */
public class BeepManager {

    private final Activity activity;

    private MediaPlayer mediaPlayer;

    public BeepManager(Activity activity, int rawRes) {
        this.activity = activity;
        loadBeepSound(rawRes);
    }

    public void loadBeepSound(int rawRes) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mediaPlayer = MediaPlayer.create(activity, rawRes);
    }

    public void playBeepSoundAndVibrate() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (mediaPlayer != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200L);
        }
    }
}
