/*
 * Starts the app from the manifest's launcher intent under Robolectric and follows each screen it
 * opens. A ResourceServer runs on a free local port, and the host override sends the app's
 * catalogue requests to it. startUntil opens the launcher, and nextScreen runs the main looper
 * until that screen starts another, which is then opened in turn. This repeats until a screen of
 * the target class appears. A test fails if any screen opens nothing in the allowed time. The
 * AdHelper static is cleared before each test so that it does not keep the previous test's
 * application.
 */
package com.privotra.photoeditor.remover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.resource.ResourceHostOverride;

import helpers.AdHelper;

import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;
import com.privotra.photoeditor.remover.screen.DirectLanguageActivity;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.SettingsActivity;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import resourceserver.ResourceServer;

/**
 * The program's start, as the README runs it: the manifest's application and launcher under
 * Robolectric, with the resource server stand-in on 127.0.0.1. Each screen reached is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startResourceServer() throws Exception {
        // Binding port 0 lets the system pick a free port. The socket is closed at once so the
        // server can bind that port itself.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The port is set before ResourceServer.main is called.
        System.setProperty("resource.server.port", String.valueOf(port));
        ResourceServer.main(new String[0]);
        System.setProperty(ResourceHostOverride.PROPERTY, "http://127.0.0.1:" + port);
    }

    /** AdHelper keeps its preferences in a static that outlives a test's application. */
    @Before
    public void forgetPreviousApplication() throws Exception {
        java.lang.reflect.Field instance = AdHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The target object is ignored for a static field, so set(null, null) clears it.
        instance.set(null, null);
    }

    /** Starts the screen an intent names and prints it. */
    private static Activity open(Intent intent) throws Exception {
        // The class is read from the intent's component, so only explicit intents work here; an
        // implicit one has no component and fails.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("screen: " + screen.getSimpleName());
        // setup takes the activity through create, start and resume, so its startup work is queued
        // before nextScreen runs the looper.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper (clock and posted work) until the screen starts another one. */
    private static Intent nextScreen(Activity from) throws Exception {
        // Each screen gets at most 600 rounds of 100 ms of looper time, so up to 60 s of simulated
        // time. The 5 ms real sleep per round lets background threads post their results. null
        // means nothing was started.
        for (int step = 0; step < 600; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity also removes the intent it returns, so a start is seen only
            // once.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(5);
        }
        return null;
    }

    /** From the launcher, follows the started screens until one of the given class opens. */
    private static Activity startUntil(Class<? extends Activity> target) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher", launcher);
        Activity screen = open(launcher);
        while (!target.isInstance(screen)) {
            Intent next = nextScreen(screen);
            assertNotNull(screen.getClass().getSimpleName() + " opens no next screen", next);
            screen = open(next);
        }
        return screen;
    }

    private static String names(java.util.List<?> categories) {
        StringBuilder names = new StringBuilder();
        for (Object category : categories) {
            // Each element must be a FrameMagicCategoryHomeModel or the cast fails; the names are
            // joined as [A, B].
            names.append(names.length() == 0 ? "" : ", ").append(((FrameMagicCategoryHomeModel) category).getName());
        }
        return "[" + names + "]";
    }

    @Test
    public void firstInstallGoesFromSplashToTheLanguageScreen() throws Exception {
        startUntil(DirectLanguageActivity.class);
    }

    @Test
    public void laterStartReachesHomeWithTheServerSections() throws Exception {
        // Both flags are marked false so the start skips the first-install path, which the test
        // above shows ending on the language screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("IS_FIRST_INSTALL_APP", false)
                .putBoolean("IS_FIRST_RATE_APP", false)
                .commit();
        HomeNewActivity home = (HomeNewActivity) startUntil(HomeNewActivity.class);
        // The home sections fill once the server's catalogues arrive, so the looper runs up to 300
        // rounds of 100 ms until both containers have a child.
        for (int step = 0; step < 300 && (home.magicContainer.getChildCount() == 0
                || home.pipContainer.getChildCount() == 0); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        System.out.println("home sections: magic " + names(home.magicItems) + ", pip " + names(home.pipItems));
        // Exactly one child each; a second or a missing section fails here.
        assertEquals(1, home.magicContainer.getChildCount());
        assertEquals(1, home.pipContainer.getChildCount());
        assertTrue(!home.magicItems.isEmpty() && !home.pipItems.isEmpty());
    }

    /** Turning the device rebuilds the only screen; the process must not end on the way. */
    @Test
    public void turningTheOnlyScreenKeepsTheAppRunning() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // recreate destroys the activity and builds a new one, as a configuration change does.
        settings.recreate();
        assertFalse(settings.get().isFinishing());
    }
}
