package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import com.privotra.photoeditor.remover.screen.TemplateFrameArtAllActivity;
import com.privotra.photoeditor.remover.screen.TemplateFrameMagicActivity;
import com.privotra.photoeditor.remover.screen.TemplateFramePipActivity;

import app.editor.list.TemplateListAdapter;
import app.photoeditor.callbacks.ProgressHandler;

/**
 * Posted after a template screen's pager turned to another page (merged Runnables; id picks the
 * screen: 7 the frame templates, 9 the magic frames, 11 the pip frames): the category list selects
 * the page's category and scrolls to it.
 */
public final class PostedPageRunnable implements Runnable {
    public final ProgressHandler owner;
    public final int page;
    public final int id;

    public PostedPageRunnable(ProgressHandler owner, int page, int id) {
        this.owner = owner;
        this.page = page;
        this.id = id;
    }

    @Override
    public void run() {
        switch (this.id) {
            case 7: {
                TemplateFrameArtAllActivity activity = (TemplateFrameArtAllActivity) this.owner.host;
                select(activity.pagerAdapter, activity.itemRecycler);
                return;
            }
            case 9: {
                TemplateFrameMagicActivity activity = (TemplateFrameMagicActivity) this.owner.host;
                select(activity.adapter, activity.recyclerView);
                return;
            }
            default: {
                TemplateFramePipActivity activity = (TemplateFramePipActivity) this.owner.host;
                select(activity.adapter, activity.recyclerView);
            }
        }
    }

    private void select(TemplateListAdapter adapter, RecyclerView list) {
        if (adapter != null) {
            adapter.setSelectedPosition(this.page);
        }
        if (list != null) {
            list.smoothScrollToPosition(this.page);
        }
    }
}
