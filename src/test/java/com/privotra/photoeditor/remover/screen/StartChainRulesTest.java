/*
 * Checks two rules the start chain depends on. One is that the splash routes to the rate screen
 * when the language step is done but the rate flag is still set. The other is that Home shows the
 * cached catalogues, capped at eight categories, when the resource server refuses connections, and
 * leaves the cache untouched. Because the second test points ResourceHostOverride.PROPERTY at a
 * closed port and system properties outlive a test, setUp saves the previous value and
 * restoreServer puts it back or clears it.
 */
package com.privotra.photoeditor.remover.screen;

import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.app;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.firstRunFlags;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.idleUntil;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.nextScreen;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.open;
import static com.privotra.photoeditor.remover.screen.OnboardingTestSupport.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.resource.ResourceHostOverride;

import com.google.gson.Gson;
import com.privotra.photoeditor.remover.module.magic.model.FrameArtModel;
import com.privotra.photoeditor.remover.module.magic.model.FrameMagicCategoryHomeModel;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the start chain rests on: splash routing by the first-run flags, Home's cached catalogue. */
@RunWith(RobolectricTestRunner.class)
public class StartChainRulesTest {
    /**
     * Value of the host override before the test, or null if it was unset.
     */
    private String previousServer;

    @Before
    public void setUp() throws Exception {
        OnboardingTestSupport.forgetPreviousApplication();
        previousServer = System.getProperty(ResourceHostOverride.PROPERTY);
    }

    @After
    public void restoreServer() {
        if (previousServer == null) {
            System.clearProperty(ResourceHostOverride.PROPERTY);
        } else {
            System.setProperty(ResourceHostOverride.PROPERTY, previousServer);
        }
    }

    @Test
    public void languageDoneButRateUnsetSplashGoesToTheRateScreen() throws Exception {
        // commit writes synchronously, so the splash reads these flags when it is built.
        firstRunFlags().edit().putBoolean("IS_FIRST_INSTALL_APP", false).putBoolean("IS_FIRST_RATE_APP", true).commit();
        // The launcher intent starts the splash the way the home screen would.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        DirectSplashActivity splash = open(DirectSplashActivity.class, launcher);

        assertEquals(DirectRateActivity.class.getName(), screenOf(nextScreen(splash)));
        assertTrue(splash.isFinishing());
    }

    /**
     * Builds count categories in the JSON form Home caches, named prefix followed by 1 to count,
     * each with one frame whose URLs point at the loopback address; for example prefix "pip" with
     * 3 gives pip1, pip2 and pip3.
     */
    private static String categories(String prefix, int count) {
        List<FrameMagicCategoryHomeModel> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            List<FrameArtModel> frames = new ArrayList<>();
            frames.add(new FrameArtModel(prefix + i, 1, "http://127.0.0.1:9/1.zip", "http://127.0.0.1:9/1.jpg"));
            list.add(new FrameMagicCategoryHomeModel(prefix + i, frames, "f" + i));
        }
        return new Gson().toJson(list);
    }

    @Test
    public void serverUnreachableHomeShowsTheCachedCataloguesAtMostEightEach() throws Exception {
        // Binding port 0 picks a free port, and closing the socket leaves it with no listener, so
        // the refetch is refused instead of hanging.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(ResourceHostOverride.PROPERTY, "http://127.0.0.1:" + closedPort);
        // Seeds the resource cache Home reads at start: twelve magic categories, more than the
        // cap, and three pip categories, fewer than it.
        app().getSharedPreferences("my_resource_shared_prefernces", Context.MODE_PRIVATE).edit()
                .putString("key_folder_api", "v1")
                .putString("key_Frame_Magic", categories("magic", 12))
                .putString("key_Frame_Pip", categories("pip", 3))
                .commit();

        HomeNewActivity home = open(HomeNewActivity.class);
        assertTrue(idleUntil(() -> home.magicContainer.getChildCount() > 0 && home.pipContainer.getChildCount() > 0));
        // Advances the looper in 100 ms steps with short real sleeps, two simulated seconds in
        // all, so the failing background request has time to post its result.
        for (int step = 0; step < 20; step++) { // let the refused refetch come back
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }

        // All magic items share one container child, and only the first eight of the twelve cached
        // are kept, in cached order, starting with magic1.
        assertEquals(1, home.magicContainer.getChildCount());
        assertEquals(8, home.magicItems.size());
        assertEquals("magic1", ((FrameMagicCategoryHomeModel) home.magicItems.get(0)).getName());
        // With three cached, fewer than the cap, every pip category is kept.
        assertEquals(3, home.pipItems.size());
        // The refused refetch leaves the cached JSON exactly as seeded, all twelve entries.
        assertEquals(categories("magic", 12), app().getSharedPreferences("my_resource_shared_prefernces",
                Context.MODE_PRIVATE).getString("key_Frame_Magic", null));
    }
}
