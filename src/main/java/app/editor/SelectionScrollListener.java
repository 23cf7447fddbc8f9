/*
 * Keeps a category strip in step with a content list. When the user starts dragging the list, it
 * takes the first visible item, finds the category whose name equals that item's name, scrolls the
 * category list there and marks that category selected. kind decides which dialog owner is, which
 * of its item lists is read and which name getter the entries in items are compared by; the four
 * branches differ only in those casts and fields. Items already marked selected, and every state
 * other than dragging, leave the categories untouched.
 */
package app.editor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.libs.resource.models.drip.ListFolderBackgroundDrip;
import com.privotra.libs.resource.models.effect.ListFolder;
import com.privotra.libs.resource.models.spiral.ListFolderSpiral;

import app.model.DripItem;
import effects.EffectItem;
import spiral.SpiralItem;

import java.util.ArrayList;

/**
 * Updates category selection when the user starts dragging the items list.
 * kind identifies which dialog owns the list.
 */
public final class SelectionScrollListener extends RecyclerView.OnScrollListener {

    public final BaseDialogFragment owner;
    /**
     * Category entries; their element type must match kind (drip, effect or spiral folders), or
     * the casts in the matching loop throw.
     */
    public final ArrayList items;
    /**
     * 0 drip background, 1 effect selector, 2 overlay effect, any other value wings.
     */
    public final int kind;
    public SelectionScrollListener(BaseDialogFragment owner, ArrayList items, int kind) {
        this.kind = kind;
        this.owner = owner; this.items = items;
    }

    /**
     * Runs on each scroll state change rather than for each pixel scrolled, so categories follow
     * the start of each drag and not the scroll as it goes.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView r, int state) {
        switch (kind) {
            case 0 -> {
                LinearLayoutManager lm = (LinearLayoutManager) r.getLayoutManager();
                // Without a layout manager there is no visible position to read, so the event is
                // ignored.
                if (lm == null) return;
                // Read for every state but used only while dragging; it indexes the owner's item
                // list, not items.
                int pos = lm.findFirstVisibleItemPosition();
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    DripBackgroundDialog d = (DripBackgroundDialog) owner;
                    DripItem drip = (DripItem) d.drips.get(pos);
                    if (drip.selected) return;
                    // Stays at the first category when no name matches. For example, folder names
                    // [Classic, Neon, Soft] and item name Neon give folder 1, while a name found
                    // in none of them gives 0.
                    int folder = 0;
                    for (int i = 0; i < items.size(); i++) {
                        // The loop stops at the first match, so duplicate folder names resolve to
                        // the lowest index.
                        if (((ListFolderBackgroundDrip) items.get(i)).getNameFolder().equals(drip.name)) {
                            folder = i; break;
                        }
                    }
                    // Each view is null-checked on its own, so the adapter selection still updates
                    // when the strip is absent, and the other way round.
                    if (d.thumbRecycler != null) d.thumbRecycler.smoothScrollToPosition(folder);
                    if (d.folderAdapter != null) d.folderAdapter.setSelectedPosition(folder);
                }
            }
            // Effect categories are matched by their English name through getNameEn, not by a
            // folder name.
            case 1 -> {   // effect
                LinearLayoutManager lm = (LinearLayoutManager) r.getLayoutManager();
                if (lm == null) return;
                int pos = lm.findFirstVisibleItemPosition();
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    EffectSelectorFragment d = (EffectSelectorFragment) owner;
                    EffectItem item = (EffectItem) d.effectItems.get(pos);
                    if (item.selected) return;
                    int folder = 0;
                    for (int i = 0; i < items.size(); i++) {
                        if (((ListFolder) items.get(i)).getNameEn().equals(item.name)) {
                            folder = i; break;
                        }
                    }
                    if (d.tabRecycler != null) d.tabRecycler.smoothScrollToPosition(folder);
                    if (d.tabAdapter != null) d.tabAdapter.setSelectedPosition(folder);
                }
            }
            // Same lookup as kind 1, reading the overlay dialog's defaultItems and scrolling its
            // layerList.
            case 2 -> {   // overlay effect
                LinearLayoutManager lm = (LinearLayoutManager) r.getLayoutManager();
                if (lm == null) return;
                int pos = lm.findFirstVisibleItemPosition();
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    OverlayEffectDialog d = (OverlayEffectDialog) owner;
                    EffectItem item = (EffectItem) d.defaultItems.get(pos);
                    if (item.selected) return;
                    int folder = 0;
                    for (int i = 0; i < items.size(); i++) {
                        if (((ListFolder) items.get(i)).getNameEn().equals(item.name)) {
                            folder = i;
                            break;
                        }
                    }
                    if (d.layerList != null) d.layerList.smoothScrollToPosition(folder);
                    if (d.folderAdapter != null) d.folderAdapter.setSelectedPosition(folder);
                }
            }
            // Wings items are SpiralItem and the categories ListFolderSpiral, matched by folder
            // name as in kind 0.
            default -> {  // wings
                LinearLayoutManager lm = (LinearLayoutManager) r.getLayoutManager();
                if (lm == null) return;
                int pos = lm.findFirstVisibleItemPosition();
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    WingsDialogFragment d = (WingsDialogFragment) owner;
                    SpiralItem item = (SpiralItem) d.stickerItems.get(pos);
                    if (item.selected) return;
                    int folder = 0;
                    for (int i = 0; i < items.size(); i++) {
                        if (((ListFolderSpiral) items.get(i)).getNameFolder().equals(item.name)) {
                            folder = i; break;
                        }
                    }
                    if (d.themeList != null) d.themeList.smoothScrollToPosition(folder);
                    if (d.themeAdapter != null) d.themeAdapter.setSelectedPosition(folder);
                }
            }
        }
    }

    /**
     * Scroll offsets are not used; only state changes matter here.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
