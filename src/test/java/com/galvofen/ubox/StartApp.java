package com.galvofen.ubox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import stubs.server.UboxServer;

/**
 * The start (an entry point, not a test of a job): with the server replacement running, launches the
 * activity the manifest's MAIN/LAUNCHER intent resolves to, as Android's launcher does, runs the main
 * looper past the splash delay, opens each activity the app starts, and for each prints its class and
 * visible texts and saves a PNG of its window in target/start/.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestApp.class, qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same port rule as the job tests, so the app talks to this server.
        UboxServer server = UboxServer.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        try {
            Deque<Intent> queue = new ArrayDeque<>();
            // This is the intent the launcher would send, resolved from the manifest.
            queue.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            File dir = new File("target/start");
            dir.mkdirs();
            // At most eight screens, so screens that keep starting each other still end the run.
            for (int n = 1; !queue.isEmpty() && n <= 8; n++) {
                Intent intent = queue.poll();
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                // Two seconds of looper time take the splash past its delay.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                for (int i = 0; i < 20; i++) { // network answers and image loads arrive from other threads
                    // Twenty rounds of 100 ms give about two seconds of real time per screen.
                    Thread.sleep(100);
                    ShadowLooper.idleMainLooper();
                }
                report(activity, new File(dir, n + "-" + cls.getSimpleName() + ".png"));
                // the app's own screens it started, in the order it started them
                Deque<Intent> started = new ArrayDeque<>();
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    // Intents without a component, or aimed at another package such as a share
                    // chooser, are skipped.
                    if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                        // Push puts each intent at the front, reversing the order in which
                        // getNextStartedActivity hands them out.
                        started.push(next);
                    }
                }
                // Each screen's intents go after everything already queued, so screens open
                // breadth first.
                queue.addAll(started);
            }
        } finally {
            server.stop();
        }
    }

    private static void report(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        // "(finishing)" marks a screen that has already asked to close, such as a splash that has
        // moved on.
        System.out.println("Showing: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("  texts: " + texts);
        // createBitmap throws on a zero size, so an unlaid-out window still gets a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved: " + png.getPath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden view's children are skipped with it.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
