package app.photoeditor.callbacks;

import android.graphics.Point;
import android.view.Display;
import android.widget.RelativeLayout;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

/**
 * Sizes the editor's photo view to keep the render viewport's aspect ratio inside its container.
 * Codes chain to do this: 0 starts a new thread running code 2, 2 posts code 3 back to the UI
 * thread, and code 3 (or any other value above 2) measures and applies layout params. Code 1 only
 * selects tab 0.
 */
public final class EditorLayoutRunnable implements Runnable {
    public final EditorPhotoActivity editor;
    public final int branch;

    public EditorLayoutRunnable(EditorPhotoActivity editorPhotoActivity, int i) {
        this.branch = i;
        this.editor = editorPhotoActivity;
    }

    @Override
    public final void run() {
        int i = this.branch;
        EditorPhotoActivity editorHost = this.editor;
        switch (i) {
            case 0:
                int defaultTab = EditorPhotoActivity.DEFAULT_TAB;
                editorHost.getClass();
                new Thread(new EditorLayoutRunnable(editorHost, 2)).start();
                return;
            case 1:
                editorHost.tabBar.selectTab(0, false);
                return;
            case 2:
                int defaultTab2 = EditorPhotoActivity.DEFAULT_TAB;
                editorHost.getClass();
                // Code 2 runs on the worker thread, so runOnUiThread queues code 3 as a new
                // message on the main thread rather than running it inline.
                editorHost.runOnUiThread(new EditorLayoutRunnable(editorHost, 3));
                return;
            default:
                int defaultTab3 = EditorPhotoActivity.DEFAULT_TAB;
                editorHost.getClass();
                try {
                    Display displayObj = editorHost.getWindowManager().getDefaultDisplay();
                    Point pointObj = new Point();
                    displayObj.getSize(pointObj);
                    // i5 is the display width in pixels and h5 the content view height; the
                    // viewport width and height give the image aspect ratio.
                    int i5 = pointObj.x;
                    int h5 = editorHost.contentView.getHeight();
                    int i6 = editorHost.photoEditor.getGLSurfaceView().getRenderViewport().width;
                    float f2 = editorHost.photoEditor.getGLSurfaceView().getRenderViewport().height;
                    float f3 = (float) i6;
                    // Fit the editor to the screen width if its scaled height fits, otherwise to the container height
                    if (((int) (((((float) i5) * f2) / f3))) <= h5) {
                        // Example: display 1080 wide, viewport 1000x800, container 1600 high gives
                        // 1080*800/1000 = 864 ≤ 1600. Width then fills the parent (-1), height
                        // wraps (-2), and rule 13 (CENTER_IN_PARENT) centres it.
                        RelativeLayout.LayoutParams layoutParamsObj = new RelativeLayout.LayoutParams(-1, -2);
                        layoutParamsObj.addRule(13);
                        editorHost.photoEditor.setLayoutParams(layoutParamsObj);
                        editorHost.photoEditor.setVisibility(0);
                        return;
                    }
                    // Example: viewport 1000x2000 with container 1600 gives 1080*2000/1000 = 2160
                    // > 1600. Height fills the parent (-1) and width becomes 1600*1000/2000 = 800.
                    RelativeLayout.LayoutParams layoutParamsObj2 = new RelativeLayout.LayoutParams((int) (((((float) h5) * f3) / f2)), -1);
                    layoutParamsObj2.addRule(13);
                    editorHost.photoEditor.setLayoutParams(layoutParamsObj2);
                    editorHost.photoEditor.setVisibility(0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
