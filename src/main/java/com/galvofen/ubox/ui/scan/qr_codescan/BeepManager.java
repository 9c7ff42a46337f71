/*
 * Keeps one MediaPlayer loaded with a raw sound resource for the scan screen, and replaces it when
 * a sound is loaded again.
 */
package com.galvofen.ubox.ui.scan.qr_codescan;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Holds the scanner's beep sound, loaded into a MediaPlayer.
 */
public class BeepManager {

    private final Activity activity;

    private MediaPlayer mediaPlayer;

    public BeepManager(Activity activity, int rawRes) {
        this.activity = activity;
        loadBeepSound(rawRes);
    }

    public void loadBeepSound(int rawRes) {
        // Releases the old player before replacing it, so repeated loads leave only one native
        // player alive.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The activity's volume keys then adjust the music stream.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mediaPlayer = MediaPlayer.create(activity, rawRes);
    }
}
