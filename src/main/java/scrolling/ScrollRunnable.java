package scrolling;

import android.view.ViewGroup;

import com.privotra.photoeditor.remover.screen.TemplateActivity;
import com.privotra.photoeditor.remover.screen.TemplateFrameArtAllActivity;
import com.privotra.photoeditor.remover.screen.TemplateFrameMagicActivity;
import com.privotra.photoeditor.remover.screen.TemplateFramePipActivity;

import app.editor.TextEditorFragment;

/**
 * Work posted to run once a list or panel has been laid out (merged Runnables); id picks the
 * owner. The template screens scroll their list to value (the starting item); the text editor
 * gives its colour panel the saved keyboard height (value), so the panel takes the keyboard's
 * place.
 */
public final class ScrollRunnable implements Runnable {
    public final Object owner;
    public final int value;
    public final int id;

    public ScrollRunnable(Object owner, int value, int id) {
        this.owner = owner;
        this.value = value;
        this.id = id;
    }

    @Override
    public void run() {
        switch (this.id) {
            case 5:
                ((TemplateActivity) this.owner).collageRecycler.scrollToPosition(this.value);
                return;
            case 6:
                ((TemplateFrameArtAllActivity) this.owner).itemRecycler.scrollToPosition(this.value);
                return;
            case 7: {
                TextEditorFragment fragment = (TextEditorFragment) this.owner;
                ViewGroup.LayoutParams params = fragment.colorPanel.getLayoutParams();
                params.height = this.value;
                fragment.colorPanel.setLayoutParams(params);
                return;
            }
            case 8:
                ((TemplateFrameMagicActivity) this.owner).recyclerView.scrollToPosition(this.value);
                return;
            case 10:
                ((TemplateFramePipActivity) this.owner).recyclerView.scrollToPosition(this.value);
                return;
            default:
        }
    }
}
