package androidx.recyclerview.widget;

import java.util.List;

import app.editor.BackgroundEditorDialog;
import app.editor.FrameMagicDialogFragment;
import app.editor.FrameMagicFragment;
import app.editor.list.TemplateListAdapter;
import app.frame.FrameItem;
import app.model.ColorItem;

/**
 * Keeps a dialog's category tabs in step with its item list (merged scroll listeners; the class
 * only sits in this package). When the user starts dragging the items, the tab of the first
 * visible item's category is scrolled to and selected. id picks the dialog: 1 the background
 * editor, 2 the frame-magic fragment, 3 the frame-magic dialog.
 */
public final class m_2 extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int id;

    public m_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position < 0) {
            return;
        }
        switch (this.id) {
            case 1: {
                BackgroundEditorDialog dialog = (BackgroundEditorDialog) this.owner;
                if (position >= dialog.itemList.size()) {
                    return;
                }
                String category = ((ColorItem) dialog.itemList.get(position)).id;
                selectTab(dialog.resourceList, category, dialog.listItems, dialog.templateAdapter);
                return;
            }
            case 2: {
                FrameMagicFragment fragment = (FrameMagicFragment) this.owner;
                if (position >= fragment.frameItems.size()) {
                    return;
                }
                String category = ((FrameItem) fragment.frameItems.get(position)).title;
                selectTab(fragment.categoryNames, category, fragment.categoryList, fragment.categoryAdapter);
                return;
            }
            case 3: {
                FrameMagicDialogFragment dialog = (FrameMagicDialogFragment) this.owner;
                if (position >= dialog.allFrames.size()) {
                    return;
                }
                String category = ((FrameItem) dialog.allFrames.get(position)).title;
                selectTab(dialog.categoryNames, category, dialog.categoryRecycler, dialog.categoryAdapter);
                return;
            }
            default:
        }
    }

    /** Scrolls to and selects the tab named category; an unknown name selects the first tab. */
    private static void selectTab(List names, String category, RecyclerView tabs, TemplateListAdapter adapter) {
        int index = 0;
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(category)) {
                index = i;
                break;
            }
        }
        if (tabs != null) {
            tabs.scrollToPosition(index);
        }
        if (adapter != null) {
            adapter.setSelectedPosition(index);
        }
    }
}
