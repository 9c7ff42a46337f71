/*
 * Checks the launch path a new user and a returning user take. The launcher intent resolves to the
 * splash screen, which after its delay finishes itself. The first time, it starts the guide and
 * then home; launched again, it starts home alone. Home must show its home fragment. Started
 * screens are read back one by one from the application's record of started intents, so the
 * guide's absence on the second run is proven by nothing being left after home.
 */
package com.galvofen.ubox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvofen.ubox.ui.SplashAct;
import com.galvofen.ubox.ui.guide.GuideActivity;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.home.HomeFrm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class StartTest extends JobTestBase {

    @Test
    public void launcherOpensHomeWithItsTabAndTheGuideOnlyOnce() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashAct.class.getName(), launch.getComponent().getClassName());

        SplashAct splash = launch(SplashAct.class, launch);
        // The splash screen acts only after a delay, so the main looper is advanced two seconds to
        // run it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent home = nextStarted();
        assertEquals(HomeAct.class.getName(), home.getComponent().getClassName());

        HomeAct homeAct = launch(HomeAct.class, home);
        HomeFrm homeFrm = homeAct.findFragment(HomeFrm.class);
        assertNotNull(homeFrm);
        assertTrue(homeFrm.isVisible());

        // Drops what the first run recorded so only the second run's starts are read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        launch(SplashAct.class, launch);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(HomeAct.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }
}
