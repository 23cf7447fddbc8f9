package app.editor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.list.FilterItem;
import app.editor.list.TemplateListAdapter;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Opens the editor on a small test picture and taps its tool rows, as a user would. */
final class EditorTools {
    private EditorTools() {
    }

    /** A PNG with a red left half and a blue right half, written where the picker would find it. */
    static File writePhoto(int width, int height) throws Exception {
        // Written with ImageIO: under Robolectric's Java graphics, Bitmap.compress writes no real PNG.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, x < width / 2 ? RED : BLUE);
            }
        }
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The same picture as a Bitmap. */
    static Bitmap halves(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, x < width / 2 ? RED : BLUE);
            }
        }
        return bitmap;
    }

    static final int RED = Color.rgb(200, 40, 40);
    static final int BLUE = Color.rgb(40, 60, 200);

    /** The editor as the picker opens it (GO_EDIT), once the picked photo is shown. */
    static EditorPhotoActivity openEditor() throws Exception {
        return openEditor("GO_EDIT");
    }

    /** The editor as the picker opens it in the given MAIN_ACTIVITY mode. */
    static EditorPhotoActivity openEditor(String mode) throws Exception {
        return openEditor(mode, 64, 48);
    }

    /** The same with a photo of the given size. */
    static EditorPhotoActivity openEditor(String mode, int width, int height) throws Exception {
        // Every phone the app runs on reports OpenGL ES 2; Robolectric reports none unless told
        // (per context, so the editor's own context is told before its onCreate).
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        Application.ActivityLifecycleCallbacks reportGles2 = new EmptyActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
            }
        };
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(reportGles2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorPhotoActivity.class);
        intent.putExtra("SELECTED_PHOTOS", writePhoto(width, height).getPath());
        intent.putExtra("MAIN_ACTIVITY", mode);
        // Offline: the tools use the catalogues cached in the preferences and ask no server.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class, intent).setup().get();
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(reportGles2);
        runUntil(() -> editor.photoEditor.getCurrentBitmap() != null);
        assertNotNull("the picked photo is shown", editor.photoEditor.getCurrentBitmap());
        // Robolectric's Java graphics decode any file as a blank 100x100 picture, so the same
        // halves are put in through the editor's own bitmap callback for the tools to work on.
        editor.onBitmapReady(halves(width, height));
        runUntil(() -> editor.photoEditor.getCurrentBitmap().getWidth() == width);
        return editor;
    }

    /** Runs the main looper until the condition holds (background loads finish meanwhile). */
    static void runUntil(BooleanSupplier condition) throws Exception {
        for (int step = 0; step < 300 && !condition.getAsBoolean(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Selects the tab that holds the tool and taps its row (the row's toolId as the tool lists give it). */
    static void tapTool(EditorPhotoActivity editor, int toolId) throws Exception {
        RecyclerView[] lists = {editor.effectList, editor.filterList, editor.overlayList, editor.frameList};
        int[] tabs = {0x7f0a0184, 0x7f0a0182, 0x7f0a0183, 0x7f0a0181};
        for (int tab = 0; tab < lists.length; tab++) {
            TemplateListAdapter adapter = (TemplateListAdapter) lists[tab].getAdapter();
            for (int row = 0; row < adapter.items.size(); row++) {
                if (((FilterItem) adapter.items.get(row)).toolId != toolId) {
                    continue;
                }
                editor.findViewById(tabs[tab]).performClick();
                idle();
                RecyclerView list = lists[tab];
                list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 4000, 200);
                list.scrollToPosition(row);
                list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 4000, 200);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
                assertNotNull("row of tool " + toolId, holder);
                // A tap within 400 ms of the last accepted one is dropped as a double tap.
                Thread.sleep(450);
                holder.itemView.findViewById(2131362754).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tool row with id " + toolId);
    }

    /** Drags the bar's thumb to the given fraction of its width, as a finger would. */
    static void drag(SeekBar bar, float fraction) {
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lifecycle callbacks that do nothing unless overridden. */
    abstract static class EmptyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(EditorPhotoActivity editor, Class<T> type) {
        return (T) editor.getSupportFragmentManager().findFragmentByTag(type.getName());
    }
}
