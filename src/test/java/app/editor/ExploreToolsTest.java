package app.editor;

import java.util.ArrayList;
import java.util.Collection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class ExploreToolsTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "tool {0}")
    public static Collection<Object[]> tools() {
        ArrayList<Object[]> l = new ArrayList<>();
        for (int t : new int[]{17, 13, 18, 3, 31, 32, 27, 8, 5}) l.add(new Object[]{t});
        return l;
    }
    private final int t;
    public ExploreToolsTest(int t) { this.t = t; }

    @Test
    public void explore() throws Exception {
            try {
                EditorPhotoActivity editor = EditorTools.openEditor();
                if (t == 18) {
                    app.editor.OverlayEffectDialog.showDialog(editor.photoEditor.getCurrentBitmap(), editor, editor.historyListener);
                    EditorTools.idle();
                } else {
                    EditorTools.tapTool(editor, t);
                }
                System.out.println("TOOL " + t + " -> " + editor.getSupportFragmentManager().getFragments());
            } catch (Throwable e) {
                System.out.println("TOOL " + t + " FAILED " + e);
                StackTraceElement[] st = e.getStackTrace();
                for (int i = 0; i < Math.min(12, st.length); i++) System.out.println("    at " + st[i]);
                Throwable c = e.getCause();
                while (c != null) { System.out.println("  cause " + c); StackTraceElement[] s2 = c.getStackTrace(); for (int i = 0; i < Math.min(8, s2.length); i++) System.out.println("    at " + s2[i]); c = c.getCause(); }
            }
    }
}
