/*
 * Disables a button for 60 seconds and shows the seconds left each second, then restores its text
 * and enables it again.
 */
package com.galvofen.ubox.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.galvofen.ubox.R;

/**
 * 60 s resend countdown on a "get code" button: disabled and counting down, then restored.
 */
public class CountdownUtils {

    public static void start(Context context, TextView button) {
        CharSequence original = button.getText();
        button.setEnabled(false);
        new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the label counts from 60 down to 1; for example, 59 400 ms left
                // shows 60.
                button.setText(context.getString(R.string.countdown_seconds, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                // Restores the text captured before the countdown, so the caller's label comes
                // back unchanged.
                button.setText(original);
                button.setEnabled(true);
            }
        }.start();
    }
}
