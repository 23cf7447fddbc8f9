package com.privotra.photoeditor.remover.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.resource.ResourceHostOverride;

import helpers.AdHelper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.frame.list.TabFragmentAdapter;

import com.privotra.photoeditor.remover.R;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import resourceserver.ResourceServer;

/** What the start-up, home and template gallery tests share (jobs 2-5, 19-21). */
final class OnboardingTestSupport {

    private OnboardingTestSupport() {
    }

    /** The resource server stand-in on a free 127.0.0.1 port, as AppStartTest starts it. */
    static void startResourceServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("resource.server.port", String.valueOf(port));
        ResourceServer.main(new String[0]);
        System.setProperty(ResourceHostOverride.PROPERTY, "http://127.0.0.1:" + port);
    }

    /** Statics that outlive a test's application: AdHelper's preferences, Settings' language flag. */
    static void forgetPreviousApplication() throws Exception {
        java.lang.reflect.Field instance = AdHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DirectLanguageActivity.openedFromSettings = false;
    }

    /** Photo access as the user grants it to the picker and the photo screens. */
    static void grantPhotoAccess() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** The SELECTED_PHOTOS JSON of photos written as solid-colour PNGs, as the picker sends it. */
    static String photoJson(org.junit.rules.TemporaryFolder folder, int... colors) throws Exception {
        java.util.List<u6.PhotoItem> items = new java.util.ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            java.io.File file = folder.newFile("photo" + i + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            items.add(new u6.PhotoItem(i + 1, file.getAbsolutePath()));
        }
        return new com.google.gson.Gson().toJson(items,
                com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, u6.PhotoItem.class).getType());
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The first-run flags file the splash screen reads. */
    static SharedPreferences firstRunFlags() {
        return app().getSharedPreferences(AdHelper.PREFS_NAME, Context.MODE_PRIVATE);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(app(), screen));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper (clock and posted work) until the condition holds or 30 s pass. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 300; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Runs the main looper until the screen starts another one; null when it starts none. */
    static Intent nextScreen(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lets the looper run briefly and returns what the screen started, if anything. */
    static Intent startedNow(Activity from) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(from).getNextStartedActivity();
    }

    static String screenOf(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The gallery's category pager once its categories have arrived (cache or server). */
    static ViewPager categoryPages(Activity gallery, int pagerId) throws InterruptedException {
        ViewPager pager = gallery.findViewById(pagerId);
        if (!idleUntil(() -> pager.getAdapter() != null)) {
            throw new AssertionError("no categories arrive");
        }
        return pager;
    }

    /** The grid of templates on the category page the pager shows. */
    static RecyclerView shownPage(ViewPager pager) throws InterruptedException {
        Fragment page = (Fragment) ((TabFragmentAdapter) pager.getAdapter()).fragments.get(pager.getCurrentItem());
        idleUntil(() -> page.getView() != null);
        return page.getView().findViewById(R.id.rvFrameList);
    }

    /** Taps the row at position of a list, as the user does. */
    static void tap(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        if (!idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null)) {
            throw new AssertionError("row " + position + " is not shown");
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A finger's tap through the window at the middle of view. */
    static void tapInWindow(View view) {
        tapInWindow(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger's tap through the window at (x, y) inside view. */
    static void tapInWindow(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float atX = at[0] + x;
        float atY = at[1] + y;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, atX, atY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, atX, atY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the screen started, for result or not, once the looper has run (interstitials included). */
    static ShadowActivity.IntentForResult startedForResult(Activity from) throws InterruptedException {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return started[0];
    }
}
