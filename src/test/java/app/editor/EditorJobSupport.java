package app.editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.resource.ResourceHostOverride;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import resourceserver.ResourceServer;

/**
 * What the editor-tool job tests share: the resource server, a test photo, the editor as the
 * picker opens it. Tests run with {@code @Config(shadows = DecodingMediaStoreShadow.class)} so the
 * picked file is really decoded.
 */
public final class EditorJobSupport {
    private static boolean serverStarted;

    private EditorJobSupport() {
    }

    /** The resource server stand-in on a free port of 127.0.0.1, once per JVM (see AppStartTest). */
    public static synchronized void startResourceServer() throws Exception {
        if (!serverStarted) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty("resource.server.port", String.valueOf(port));
            ResourceServer.main(new String[0]);
            System.setProperty(ResourceHostOverride.PROPERTY, "http://127.0.0.1:" + port);
            serverStarted = true;
        }
    }

    /** A photo of that size: a red subject over its middle half on a white backdrop (400x400: 200x200 red). */
    public static Bitmap subjectPhoto(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = height / 4; y < height * 3 / 4; y++) {
            for (int x = width / 4; x < width * 3 / 4; x++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        return bitmap;
    }

    /** The test photo written as a PNG file, as the picker hands over a gallery path. */
    public static String photoFile() throws Exception {
        return photoFile(400, 400);
    }

    /** The subject photo of that size as a PNG file. */
    public static String photoFile(int width, int height) throws Exception {
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            subjectPhoto(width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The editor as the picker starts it: SELECTED_PHOTOS and MAIN_ACTIVITY (plus any extras given). */
    public static EditorPhotoActivity openEditor(String mode, Intent extras) throws Exception {
        return openEditor(mode, extras, 400, 400);
    }

    /** The same on a subject photo of that size. */
    public static EditorPhotoActivity openEditor(String mode, Intent extras, int width, int height) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorPhotoActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("SELECTED_PHOTOS", photoFile(width, height));
        intent.putExtra("MAIN_ACTIVITY", mode);
        return Robolectric.buildActivity(EditorPhotoActivity.class, intent).setup().get();
    }

    /** Runs the main looper (clock and posted work) until the condition holds; false on time-out. */
    public static boolean idleUntil(BooleanSupplier condition) throws Exception {
        for (int step = 0; step < 400; step++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        return condition.getAsBoolean();
    }

    /**
     * Taps a button. The screens and dialogs drop a tap within 400 ms (wall clock) of the previous
     * one or of their start, so the tap waits that long first, as a user would.
     */
    public static void tap(android.view.View button) throws InterruptedException {
        Thread.sleep(410);
        button.performClick();
    }

    /** Taps the list entry at that position, as a finger would: on the view that holds its click listener. */
    public static void clickItem(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("list entry " + position + " is not shown (" + list.getChildCount() + " of "
                    + list.getAdapter().getItemCount() + " entries laid out)");
        }
        android.view.View clickable = clickable(holder.itemView);
        (clickable != null ? clickable : holder.itemView).performClick();
    }

    /** The view itself or its first descendant with a click listener; null if none has one. */
    private static android.view.View clickable(android.view.View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last toast shown, for failure messages. */
    public static String lastToast() {
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The fragment of that class the editor shows, or null. */
    public static <T extends Fragment> T shown(EditorPhotoActivity editor, Class<T> type) {
        Fragment fragment = editor.getSupportFragmentManager().findFragmentByTag(type.getName());
        return type.isInstance(fragment) && fragment.isAdded() ? type.cast(fragment) : null;
    }
}
