package com.galvofen.ubox;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.util.Logger;

import com.galvofen.common.utils.AppUtils;
import com.galvofen.ubox.ui.login.LoginAct;
import com.galvofen.ubox.utils.CrashHandler;
import com.hjq.language.MultiLanguages;
import com.kongzue.dialogx.DialogX;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of open screens; the last one pushed is the current activity.
 */
public class App extends Application {
    private static App instance;
    /**
     * The list runs oldest first. Entries are added by pushActivity and leave through popActivity
     * or removeActivities.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context makes the application's own resources use the chosen language.
        super.attachBaseContext(MultiLanguages.attach(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first so that anything run by the calls below finds getInstance non-null.
        instance = this;
        AppUtils.init(this);
        DialogX.init(this);
        installCrashHandler();
    }

    /**
     * The handler loops the main looper itself; a test application overrides this to leave the
     * looper to the test.
     */
    protected void installCrashHandler() {
        CrashHandler.install((thread, e) -> Logger.errorThrowable("App", "uncaught on " + thread.getName(), e));
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes the topmost screen of that class.
     */
    public void popActivity(Class<?> cls) {
        // The search starts from the newest entry, so when a class appears twice only its newest
        // entry is removed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            // This is an exact class match, so subclasses of cls are not removed.
            if (activities.get(i).getClass() == cls) {
                activities.remove(i);
                return;
            }
        }
    }

    /**
     * Finishes and removes every screen of that class.
     */
    public void removeActivities(Class<?> cls) {
        // Walking backwards keeps the remaining indices valid while entries are removed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                activities.remove(i).finish();
            }
        }
    }

    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Opens the login screen over the current one; callers clear the session.
     */
    public void logout() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, LoginAct.class));
        } else {
            // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK.
            startActivity(new Intent(this, LoginAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
