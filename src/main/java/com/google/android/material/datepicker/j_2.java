package com.google.android.material.datepicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.libs.resource.models.ResourceModel;

import java.util.List;

import app.editor.FrameDialogFragment;
import app.editor.ResourceDialogFragment;
import app.editor.list.TemplateListAdapter;
import app.model.ColorItem;

/**
 * Keeps a resource dialog's group tabs in step with its flat item list (merged scroll listeners;
 * the class only sits in this package). When the user starts dragging the items, the tab of the
 * group the first visible item belongs to is scrolled to and selected. id picks the dialog:
 * 1 frames/backgrounds, 2 stickers/skies.
 */
public final class j_2 extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final List items;
    public final List groups;
    public final int id;

    public j_2(Object owner, List items, List groups, int id) {
        this.owner = owner;
        this.items = items;
        this.groups = groups;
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
        if (position < 0 || position >= this.items.size()) {
            return;
        }
        String group = ((ColorItem) this.items.get(position)).id;
        // An item of no listed group (the leading "none" entry) selects the first tab.
        int index = 0;
        for (int i = 0; i < this.groups.size(); i++) {
            if (((ResourceModel) this.groups.get(i)).getName().equals(group)) {
                index = i;
                break;
            }
        }
        switch (this.id) {
            case 1: {
                FrameDialogFragment dialog = (FrameDialogFragment) this.owner;
                select(dialog.groupList, dialog.groupAdapter, index);
                return;
            }
            case 2: {
                ResourceDialogFragment dialog = (ResourceDialogFragment) this.owner;
                select(dialog.stickerList, dialog.categoryAdapter, index);
                return;
            }
            default:
        }
    }

    private static void select(RecyclerView tabs, TemplateListAdapter adapter, int index) {
        if (tabs != null) {
            tabs.scrollToPosition(index);
        }
        if (adapter != null) {
            adapter.setSelectedPosition(index);
        }
    }
}
