/*
 * Drives Home's change-background tile through to the editor under Robolectric. Tapping the tile
 * should start the picker for a result tagged GO_EDIT_CHANGE_BG. The test then builds the picker
 * from that intent, selects a photo written to a temporary folder, and builds the editor from the
 * intent the picker started. Before the editor exists, a lifecycle callback hooks its fragment
 * manager, so every fragment attached from its creation on is recorded. The offline test only
 * expects a toast. Each test sets connectivity before Home is built, because the tile reads it
 * when tapped.
 */
package com.privotra.photoeditor.remover.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.editor.BackgroundEditorDialog;

import com.privotra.photoeditor.remover.R;

import helpers.AdHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import u6.PhotoItem;

/** Home's quick "change background" tile: picker in GO_EDIT_CHANGE_BG, then the editor's background tool. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecodingMediaStoreShadow.class)
public class QuickChangeBackgroundTest {

    /**
     * Holds the photo file the picker hands to the editor; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Robolectric gives each test a new Application, so the AdHelper singleton left by an earlier
     * test is cleared by reflection and the media permissions are granted again on the new one.
     */
    @Before
    public void forgetPreviousApplication() throws Exception {
        java.lang.reflect.Field instance = AdHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
    }

    /**
     * Starts from empty capabilities each call, so offline means the active network reports no
     * transport at all, while online adds only Wi-Fi.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Builds Home through setup, waits out the tap window, clicks the tile and runs two seconds of
     * posted main-looper work, so whatever the tap starts or shows is recorded before returning.
     */
    private static HomeNewActivity tapChangeBackgroundTile() throws InterruptedException {
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        // The screens drop taps within 400 ms (wall clock) of their creation or the last tap.
        Thread.sleep(410);
        home.findViewById(R.id.llCamera).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    @Test
    public void tileOpensThePickerAndTheEditorOpensTheBackgroundTool() throws Exception {
        setOnline(true);
        String path = EditPhotoTest.writePhoto(folder, 40, 30);

        HomeNewActivity home = tapChangeBackgroundTile();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("the tile opens the picker", pick);
        assertEquals(2335, pick.requestCode);
        assertEquals("GO_EDIT_CHANGE_BG", pick.intent.getStringExtra("MAIN_ACTIVITY"));

        // The picker is built from the tile's own intent so it carries the MAIN_ACTIVITY mode; the
        // photo is chosen through the adapter's click listener rather than by touching a row,
        // after the same 400 ms wait.
        PickerPhotoActivity picker = Robolectric.buildActivity(PickerPhotoActivity.class, pick.intent).setup().get();
        Thread.sleep(410);
        picker.photoAdapter.clickListener.onPhotoSelected(new PhotoItem(1, path), 0, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertNotNull("the picked photo opens the editor", edit);
        assertEquals(EditorPhotoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(path, edit.getStringExtra("SELECTED_PHOTOS"));
        assertEquals("GO_EDIT_CHANGE_BG", edit.getStringExtra("MAIN_ACTIVITY"));

        // The tool may close again once its cut-out is done (job 11's part), so the fragments the
        // editor opens are recorded from the editor's creation on.
        List<Fragment> opened = new ArrayList<>();
        // Registered before the editor is built so its fragment callbacks are in place before
        // onCreate adds anything; the false flag records only fragments of the activity's own
        // manager, not nested children.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityCreatedCallback(activity ->
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                                opened.add(f);
                            }
                        }, false)));
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class, edit).setup().get();
        EditPhotoTest.idleUntil(() -> !opened.isEmpty());
        // Exactly one fragment is attached, so the editor opens the tool directly and nothing else
        // first.
        assertEquals(1, opened.size());
        assertTrue("the background tool opens", opened.get(0) instanceof BackgroundEditorDialog);
        BackgroundEditorDialog dialog = (BackgroundEditorDialog) opened.get(0);
        assertNotNull(editor.photoEditor.getCurrentBitmap());
        // The dialog gets the very bitmap instance the editor holds, and its width of 40 matches
        // the 40 by 30 photo written above.
        assertSame(editor.photoEditor.getCurrentBitmap(), dialog.sourceBitmap);
        assertEquals(40, dialog.sourceBitmap.getWidth());
        assertSame(editor.frameMagicListener, dialog.bitmapCallback);
    }

    @Test
    public void offlineTheTileOnlyTellsSo() throws Exception {
        setOnline(false);
        HomeNewActivity home = tapChangeBackgroundTile();
        // Without a transport the tile starts nothing.
        assertNull("no picker without a connection", shadowOf(home).getNextStartedActivityForResult());
        // The toast text is compared with the app's string resource rather than a literal.
        assertEquals(home.getString(2131951783), ShadowToast.getTextOfLatestToast());
    }

    /** Calls back when an activity is created, before its onCreate body runs on. */
    private static final class ActivityCreatedCallback implements Application.ActivityLifecycleCallbacks {
        /**
         * Receives each EditorPhotoActivity as it is created; the test uses it to hook the
         * fragment manager.
         */
        private final java.util.function.Consumer<Activity> onCreated;

        ActivityCreatedCallback(java.util.function.Consumer<Activity> onCreated) {
            this.onCreated = onCreated;
        }

        /**
         * Only the editor is passed on; any other activity created while the callback stays
         * registered is ignored.
         */
        @Override public void onActivityCreated(Activity activity, Bundle state) {
            if (activity instanceof EditorPhotoActivity) {
                onCreated.accept(activity);
            }
        }
        /**
         * The remaining lifecycle events are not needed and do nothing.
         */
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }
}
