package app.editor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.libs.resource.models.effect.ListFolder;

import java.util.List;

import effects.EffectItem;

/**
 * Keeps a list's folder tabs in step with its items (merged scroll listeners). When the user
 * starts dragging the items, the folder of the first visible item is scrolled to and selected.
 * id 1 is the effect selector, whose folders match on their English name.
 */
public final class FolderScrollListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final List folders;
    public final int id;

    public FolderScrollListener(Object owner, List folders, int id) {
        this.owner = owner;
        this.folders = folders;
        this.id = id;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.id) {
            case 1: {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null || newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    return;
                }
                int position = layoutManager.findFirstVisibleItemPosition();
                EffectSelectorFragment fragment = (EffectSelectorFragment) this.owner;
                if (position < 0 || position >= fragment.effectItems.size()) {
                    return;
                }
                EffectItem item = (EffectItem) fragment.effectItems.get(position);
                // A selected item keeps the folder strip as it is.
                if (item.selected) {
                    return;
                }
                int folder = 0;
                for (int i = 0; i < this.folders.size(); i++) {
                    if (((ListFolder) this.folders.get(i)).getNameEn().equals(item.name)) {
                        folder = i;
                        break;
                    }
                }
                if (fragment.tabRecycler != null) {
                    fragment.tabRecycler.scrollToPosition(folder);
                }
                if (fragment.tabAdapter != null) {
                    fragment.tabAdapter.setSelectedPosition(folder);
                }
                return;
            }
            default:
        }
    }
}
