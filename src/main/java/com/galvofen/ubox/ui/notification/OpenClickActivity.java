package com.galvofen.ubox.ui.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galvofen.ubox.App;
import com.galvofen.ubox.ui.SplashAct;
import com.galvofen.ubox.utils.AppLinkLauncher;

/**
 * Target of a push notification: opens the message's screen, starting the app through the splash
 * first when none of its screens is running.
 */
public class OpenClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        String messageId = getIntent().getStringExtra("messageId");
        // When no screen is running, the splash gets the same extras so the app starts before the
        // message opens.
        if (App.getInstance().getCurrentActivity() == null) {
            Intent intent = new Intent(this, SplashAct.class);
            intent.putExtra("type", type);
            intent.putExtra("messageId", messageId);
            startActivity(intent);
        } else {
            AppLinkLauncher.launch(type, messageId);
        }
        // Finished in both cases, so this screen never stays in the back stack.
        finish();
    }
}
