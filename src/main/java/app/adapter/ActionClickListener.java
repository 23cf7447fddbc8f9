/*
 * Handles a click on a list row by branching on the kind fixed at construction. Each kind casts
 * the stored view holder to one expected holder type and reaches, through that holder's adapter,
 * callback or listener, the screen that owns the list. Kind 0 branches again on the owning task's
 * own kind, so a tab strip can jump a content list to the chosen category. Kinds 1 and 3 switch
 * background or mosaic modes and pattern pages, and kinds 2, 4 and 5 forward the choice to a
 * callback. Any other kind drives a template pager. The position captured at construction is the
 * index used in every branch, and the selection-tracking branches redraw both the old and the new
 * selected row.
 */
package app.adapter;

import app.editor.list.BlendModeAdapter;

import app.editor.BackgroundEditorDialog;
import app.editor.DripBackgroundDialog;
import app.editor.EffectSelectorFragment;
import app.editor.FrameDialogFragment;
import app.editor.FrameMagicDialogFragment;
import app.editor.FrameMagicFragment;
import app.editor.MosaicDialogFragment;
import app.editor.OverlayEffectDialog;
import app.editor.ResourceDialogFragment;
import app.editor.WingsDialogFragment;

import effects.EffectItem;

import app.category.CategoryTabListener;
import app.frame.ActionViewHolder;
import app.frame.CategoryViewHolder;
import app.frame.FrameArtAdapter;
import app.frame.FrameItem;
import app.frame.ItemClickListener;

import app.frame.list.TitleViewHolder;

import segmentation.SegmentationFailureCallback;

import patterns.BitmapAdapter;
import app.mosaic.BitmapHolder;
import mosaic.MosaicItem;

import app.photoeditor.callbacks.TemplateFrameArtAllActivityHolder;

import app.picker.PickerController;

import app.tasks2.NextAttemptTask;

import app.util.BitmapScaler;

import app.background.BitmapAdapterHolder;
import app.background.PageAdapter;
import app.background.SelectableAdapter;
import app.background.SelectableHolder;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.U2_2;
import com.privotra.gpuimage.common.SharedContext;
import com.privotra.gpuimage.nativePort.CGEImageHandler;
import com.privotra.photoeditor.remover.screen.CollageActivity;
import com.privotra.photoeditor.remover.screen.TemplateFrameArtAllActivity;

import java.util.ArrayList;

/**
 * One listener is built per row binding, and kind, holder and position are final. A row rebound to
 * another position therefore needs a new listener before its clicks report the new index.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 0 to 5 have their own cases, and every other value
     * falls through to the template pager branch.
     */
    public final int kind;

    /**
     * Cast in onClick to the holder type that belongs to kind. A mismatched pair fails with a
     * ClassCastException at click time, not at construction.
     */
    public final RecyclerView.ViewHolder holder;

    /**
     * Adapter index of the clicked row. It indexes the owner's name lists, becomes the new
     * selected position and serves as the tab scroll target.
     */
    public final int position;

    public ActionClickListener(RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    /**
     * Copies the fields into locals once and runs exactly one branch, each ending in a return.
     * match and i are only used as the result and loop index of the searches in sub-kinds 4, 6 and
     * 7 of kind 0, so their starting values -1 and 0 hold for whichever branch runs.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int match = -1;
        int i = 0;
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        switch (this.kind) {
            case 0:
                {
                    // The row's adapter callback holds a task. Its owner is the screen, its
                    // layoutManager drives the content list, its index is the pixel offset passed
                    // to scrollToPositionWithOffset, and its kind picks the screen type below.
                    NextAttemptTask task = (NextAttemptTask) ((ItemViewHolder) holder).callback.owner;
                    int taskKind = task.kind;
                    int index = task.index;
                    Object lm = task.layoutManager;
                    Object owner = task.owner;
                    // Sub-kinds 1 to 8 name specific screens, and anything else is treated as a
                    // WingsDialogFragment. Each branch turns the tab position into a name, finds
                    // where that name's items start in the content adapter and scrolls there, then
                    // marks and scrolls the tab strip itself.
                    switch (taskKind) {
                        case 1:
                            {
                                BackgroundEditorDialog backgroundEditorDialog = (BackgroundEditorDialog) owner;
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;
                                // The tab position indexes the owner's name list, so that list
                                // must be at least as long as the tab strip or get throws.
                                String name = (String) backgroundEditorDialog.resourceList.get(position);
                                int resPosition = backgroundEditorDialog.itemAdapter.findCategoryPosition(name);
                                // Places the first item of the chosen category at the given offset
                                // from the list's start edge. For example, tab 2 whose category
                                // starts at item 14 brings item 14 into view at that offset.
                                linearLayoutManager.scrollToPositionWithOffset(resPosition, index);
                                // The tab adapter and the tab list are optional. Each null check
                                // skips only its own step, and the content scroll above has
                                // already happened.
                                if (backgroundEditorDialog.templateAdapter != null) {
                                    backgroundEditorDialog.templateAdapter.setSelectedPosition(position);
                                }

                                if (backgroundEditorDialog.listItems != null) {
                                    backgroundEditorDialog.listItems.smoothScrollToPosition(position);
                                }

                                break;
                            }
                        case 2:
                            {
                                DripBackgroundDialog dripBackgroundDialog = (DripBackgroundDialog) owner;
                                LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager) lm;
                                String name2 = (String) dripBackgroundDialog.folderNames.get(position);
                                int resPosition2 = dripBackgroundDialog.itemAdapter.findFolderPosition(name2);
                                linearLayoutManager1.scrollToPositionWithOffset(resPosition2, index);
                                if (dripBackgroundDialog.folderAdapter != null) {
                                    dripBackgroundDialog.folderAdapter.setSelectedPosition(position);
                                }

                                if (dripBackgroundDialog.thumbRecycler != null) {
                                    dripBackgroundDialog.thumbRecycler.smoothScrollToPosition(position);
                                }

                                break;
                            }
                        case 3:
                            {
                                EffectSelectorFragment effectSelectorFragment = (EffectSelectorFragment) owner;
                                LinearLayoutManager layoutManager2 = (LinearLayoutManager) lm;
                                // Same lookup as sub-kind 1, written inline: the tab name gives
                                // the category start position, which is then scrolled to.
                                layoutManager2.scrollToPositionWithOffset(effectSelectorFragment.effectAdapter.findCategoryPosition((String) effectSelectorFragment.tabNames.get(position)), index);
                                if (effectSelectorFragment.tabAdapter != null) {
                                    effectSelectorFragment.tabAdapter.setSelectedPosition(position);
                                }

                                if (effectSelectorFragment.tabRecycler != null) {
                                    effectSelectorFragment.tabRecycler.smoothScrollToPosition(position);
                                }

                                break;
                            }
                        case 4:
                            {
                                OverlayEffectDialog overlayEffectDialog = (OverlayEffectDialog) owner;
                                LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) lm;
                                String name3 = (String) overlayEffectDialog.folderNames.get(position);
                                BlendModeAdapter blendModeAdapter = overlayEffectDialog.blendModeAdapter;
                                // first effect whose title matches the chosen folder
                                for (; i < ((ArrayList) blendModeAdapter.items).size(); i++) {
                                    // Titles are compared with equals, so they must match the
                                    // folder name exactly. The loop stops at the first hit, so
                                    // when names repeat only the earliest index is used.
                                    if (((EffectItem) ((ArrayList) blendModeAdapter.items).get(i)).name.equals(name3)) {
                                        match = i;
                                        break;
                                    }
                                }

                                // For example, a names list [A, B] with effect items titled A, A,
                                // B and a click on tab 1 gives match 2, so item 2 is scrolled to.
                                linearLayoutManager2.scrollToPositionWithOffset(match, index);
                                if (overlayEffectDialog.folderAdapter != null) {
                                    overlayEffectDialog.folderAdapter.setSelectedPosition(position);
                                }

                                if (overlayEffectDialog.layerList != null) {
                                    overlayEffectDialog.layerList.smoothScrollToPosition(position);
                                }

                                break;
                            }
                        case 5:
                            {
                                FrameDialogFragment frameDialogFragment = (FrameDialogFragment) owner;
                                LinearLayoutManager linearLayoutManager3 = (LinearLayoutManager) lm;
                                String name4 = (String) frameDialogFragment.frameNames.get(position);
                                int resPosition3 = frameDialogFragment.itemAdapter.findCategoryPosition(name4);
                                linearLayoutManager3.scrollToPositionWithOffset(resPosition3, index);
                                if (frameDialogFragment.groupAdapter != null) {
                                    frameDialogFragment.groupAdapter.setSelectedPosition(position);
                                }

                                if (frameDialogFragment.groupList != null) {
                                    frameDialogFragment.groupList.smoothScrollToPosition(position);
                                }

                                break;
                            }
                        case 6:
                            {
                                FrameMagicFragment frameMagicFragment = (FrameMagicFragment) owner;
                                LinearLayoutManager linearLayoutManager4 = (LinearLayoutManager) lm;
                                String name5 = (String) frameMagicFragment.categoryNames.get(position);
                                FrameArtAdapter frameArtAdapter = frameMagicFragment.frameAdapter;
                                // first frame whose title matches the chosen category
                                while (true) {
                                    // The items list is read again on each pass. This is the same
                                    // first-match scan as sub-kind 4, but over FrameItem titles.
                                    ArrayList items = frameArtAdapter.items;
                                    if (i >= items.size()) {
                                        break;
                                    }
                                    if (((FrameItem) items.get(i)).title.equals(name5)) {
                                        match = i;
                                        break;
                                    }
                                    i++;
                                }

                                // The found index is scrolled to with the task's offset, as in the
                                // other sub-kinds.
                                linearLayoutManager4.scrollToPositionWithOffset(match, index);
                                if (frameMagicFragment.categoryAdapter != null) {
                                    frameMagicFragment.categoryAdapter.setSelectedPosition(position);
                                }

                                if (frameMagicFragment.categoryList != null) {
                                    frameMagicFragment.categoryList.smoothScrollToPosition(position);
                                }

                                break;
                            }
                        case 7:
                            {
                                FrameMagicDialogFragment frameMagicDialogFragment = (FrameMagicDialogFragment) owner;
                                LinearLayoutManager layoutManager5 = (LinearLayoutManager) lm;
                                String item = (String) frameMagicDialogFragment.categoryNames.get(position);
                                FrameArtAdapter frameArtAdapter2 = frameMagicDialogFragment.frameAdapter;
                                // Identical first-match scan to sub-kind 6, run on the dialog
                                // variant of the frame screen with its own category list.
                                while (true) {
                                    ArrayList items = frameArtAdapter2.items;
                                    if (i >= items.size()) {
                                        break;
                                    }
                                    if (((FrameItem) items.get(i)).title.equals(item)) {
                                        match = i;
                                        break;
                                    }
                                    i++;
                                }

                                layoutManager5.scrollToPositionWithOffset(match, index);
                                if (frameMagicDialogFragment.categoryAdapter != null) {
                                    frameMagicDialogFragment.categoryAdapter.setSelectedPosition(position);
                                }

                                if (frameMagicDialogFragment.categoryRecycler != null) {
                                    frameMagicDialogFragment.categoryRecycler.smoothScrollToPosition(position);
                                }

                                break;
                            }
                        case 8:
                            {
                                ResourceDialogFragment resourceDialogFragment = (ResourceDialogFragment) owner;
                                LinearLayoutManager linearLayoutManager5 = (LinearLayoutManager) lm;
                                String name6 = (String) resourceDialogFragment.categoryNames.get(position);
                                int resPosition5 = resourceDialogFragment.itemAdapter.findCategoryPosition(name6);
                                linearLayoutManager5.scrollToPositionWithOffset(resPosition5, index);
                                if (resourceDialogFragment.categoryAdapter != null) {
                                    resourceDialogFragment.categoryAdapter.setSelectedPosition(position);
                                }

                                if (resourceDialogFragment.stickerList != null) {
                                    resourceDialogFragment.stickerList.smoothScrollToPosition(position);
                                }

                                break;
                            }
                        default:
                            {
                                // Reached for any sub-kind other than 1 to 8, so an unexpected
                                // sub-kind fails at this cast instead of being ignored.
                                WingsDialogFragment wingsDialogFragment = (WingsDialogFragment) owner;
                                LinearLayoutManager linearLayoutManager6 = (LinearLayoutManager) lm;
                                String name7 = (String) wingsDialogFragment.titles.get(position);
                                // Uses findFolderPosition like sub-kind 2, not
                                // findCategoryPosition.
                                int resPosition6 = wingsDialogFragment.photoAdapter.findFolderPosition(name7);
                                linearLayoutManager6.scrollToPositionWithOffset(resPosition6, index);
                                if (wingsDialogFragment.themeAdapter != null) {
                                    wingsDialogFragment.themeAdapter.setSelectedPosition(position);
                                }

                                if (wingsDialogFragment.themeList != null) {
                                    wingsDialogFragment.themeList.smoothScrollToPosition(position);
                                }

                                break;
                            }
                    }
                    return;
                }

            case 1:
                {
                    // Mosaic branch. The adapter's state is read as a U2_2, and its fields are
                    // cast to the dialog, two mosaic items and the pattern list used below.
                    BitmapAdapter bitmapAdapter = ((BitmapHolder) holder).adapter;
                    U2_2 state = (U2_2) bitmapAdapter.state;
                    MosaicDialogFragment mosaicDialogFragment = (MosaicDialogFragment) state.f;
                    MosaicItem bitmapAdapterOriginalBitmap = (MosaicItem) state.c;
                    MosaicItem bitmapAdapterBackMosaic = (MosaicItem) state.d;
                    RecyclerView bitmapAdapterRv = (RecyclerView) state.b;
                    // Position 0 shows the result of BitmapScaler.pixelate on the original bitmap
                    // and hands the first mosaic item to the mosaic view.
                    if (position == 0) {
                        mosaicDialogFragment.previewBitmap = BitmapScaler.pixelate(mosaicDialogFragment.originalBitmap);
                        mosaicDialogFragment.previewImage.setImageBitmap(mosaicDialogFragment.previewBitmap);
                        mosaicDialogFragment.mosaicView.setMosaicItem(bitmapAdapterOriginalBitmap);
                    } else if (position == 1) {
                        Bitmap resultBmp = mosaicDialogFragment.originalBitmap;

                        // Position 1 filters the original bitmap. The shared context is made
                        // current before the handler is created and used, and both are released in
                        // reverse order of creation once the result bitmap has been taken.
                        SharedContext context = SharedContext.create();
                        context.makeCurrent();
                        CGEImageHandler handler = new CGEImageHandler();
                        handler.initWithBitmap(resultBmp);
                        handler.setFilterWithConfig("@blur lerp 0.6");
                        handler.processFilters();
                        resultBmp = handler.getResultBitmap();
                        handler.release();
                        context.release();

                        mosaicDialogFragment.previewBitmap = resultBmp;
                        mosaicDialogFragment.previewImage.setImageBitmap(mosaicDialogFragment.previewBitmap);
                        // Position 1 pairs the filtered preview with the second mosaic item.
                        mosaicDialogFragment.mosaicView.setMosaicItem(bitmapAdapterBackMosaic);
                    } else {
                        // the first two entries are fixed; the rest select a page of the list
                        int page = position - 2;
                        ArrayList listAdapter = mosaicDialogFragment.patternAdapters;
                        // For example, position 5 selects page 3 of patternAdapters. If that page
                        // is not yet attached, it becomes the list's adapter and is refreshed.
                        // Otherwise it is refreshed and fully redrawn, because no setAdapter call
                        // rebinds it in that case.
                        if (listAdapter.get(page) != bitmapAdapterRv.getAdapter()) {
                            bitmapAdapterRv.setAdapter((RecyclerView.Adapter) listAdapter.get(page));
                            ((PageAdapter) listAdapter.get(page)).refresh();
                        } else {
                            ((PageAdapter) listAdapter.get(page)).refresh();
                            ((PageAdapter) listAdapter.get(page)).notifyDataSetChanged();
                        }

                        // The bottom toolbar is shown only for pattern pages; positions 0 and 1
                        // leave its visibility as it was.
                        mosaicDialogFragment.bottomToolbar.setVisibility(View.VISIBLE);

                    }
                    // The old selection is saved before being overwritten, so both the previously
                    // selected row and the clicked row are redrawn. Clicking the already selected
                    // row notifies that row twice.
                    int bitmapPosition = bitmapAdapter.selectedPosition;
                    bitmapAdapter.selectedPosition = position;
                    bitmapAdapter.notifyItemChanged(bitmapPosition);
                    bitmapAdapter.notifyItemChanged(bitmapAdapter.selectedPosition);

                    return;
                }
            case 2:
                {
                    SelectableAdapter adapter = ((SelectableHolder) holder).adapter;
                    // Reports the Integer stored at the clicked position to the adapter's callback
                    // before the highlight moves. The items must hold Integer values or the cast
                    // throws.
                    adapter.callback.onItemSelected((Integer) adapter.items.get(position));
                    int selected = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(selected);
                    adapter.notifyItemChanged(adapter.selectedPosition);

                    return;
                }
            case 3:
                {
                    BitmapAdapter mAdapter = ((BitmapAdapterHolder) holder).adapter;
                    // Collage branch. The adapter's state supplies the activity as owner and the
                    // list that shows the background pages as extra.
                    SegmentationFailureCallback state = (SegmentationFailureCallback) mAdapter.state;
                    CollageActivity collageActivity = (CollageActivity) state.owner;
                    RecyclerView listManager = (RecyclerView) state.extra;
                    // Every choice first resets the background mode to 0, then applies its own
                    // change.
                    collageActivity.collageView.setBackgroundMode(0);
                    if (position == 0) {
                        // Position 0 passes -1 as the pattern paint.
                        collageActivity.collageView.setPatternPaint(-1);
                    } else if (position == 1) {
                        // Position 1 configures a picker for at most one image, with preview
                        // disabled and camera hidden, and launches it from the collage activity.
                        PickerController picker = BitmapScaler.createSizedQueue();
                        picker.setMaxCount(1);
                        picker.disablePreview();
                        picker.hideCamera();
                        picker.setMainActivity("GO_COLLAGE_CHANGE_BG_RESULT");
                        picker.launchPickerAndFinish(collageActivity);
                    } else if (position == 2) {
                        // Position 2 applies a blur at the view's current radius and shows the
                        // tool panel.
                        collageActivity.collageView.setBlurBitmap(collageActivity.collageView.getBlurRadius());
                        collageActivity.toolPanel.setVisibility(View.VISIBLE);
                    } else {
                        // the first three entries are fixed; the rest select a page of the list
                        int page = position - 3;
                        // The first three entries are fixed, so for example position 4 selects
                        // page 1 of adapterList. Attaching and refreshing follow the same rule as
                        // the mosaic pattern pages.
                        ArrayList adapterBackground = collageActivity.adapterList;
                        if (adapterBackground.get(page) != listManager.getAdapter()) {
                            listManager.setAdapter((RecyclerView.Adapter) adapterBackground.get(page));
                            ((PageAdapter) adapterBackground.get(page)).refresh();
                        } else {
                            ((PageAdapter) adapterBackground.get(page)).refresh();
                            ((PageAdapter) adapterBackground.get(page)).notifyDataSetChanged();
                        }

                        // Pattern pages show the options panel; positions 0 to 2 leave it
                        // untouched.
                        collageActivity.optionsPanel.setVisibility(View.VISIBLE);
                    }
                    // Same old-then-new redraw as the mosaic branch. It runs after any of the four
                    // paths, including the picker launch.
                    int selectedPos1 = mAdapter.selectedPosition;
                    mAdapter.selectedPosition = position;
                    mAdapter.notifyItemChanged(selectedPos1);
                    mAdapter.notifyItemChanged(mAdapter.selectedPosition);

                    return;
                }
            case 4:
                {
                    // The listener is optional; with none set, the click does nothing here and no
                    // selection state changes.
                    ItemClickListener listener = ((CategoryViewHolder) holder).adapter.listener;
                    if (listener != null) {
                        listener.onItemClick(position, view);
                    }
                    return;
                }
            case 5:
                ((CategoryTabListener) ((ActionViewHolder) holder).adapter.owner).onCategorySelected(position);
                return;
            default:
                {
                    // Any kind other than 0 to 5 lands here and expects a TitleViewHolder whose
                    // listener owner wraps the template activity.
                    TemplateFrameArtAllActivity templateFrameArtAllActivity = ((TemplateFrameArtAllActivityHolder) ((TitleViewHolder) holder).listener.owner).activity;
                    // Pager page, tab selection and tab scroll are all set to the same index. Each
                    // step is skipped if its view or adapter is absent.
                    if (templateFrameArtAllActivity.templatePager != null) {
                        templateFrameArtAllActivity.templatePager.setCurrentItem(position);
                    }

                    if (templateFrameArtAllActivity.pagerAdapter != null) {
                        templateFrameArtAllActivity.pagerAdapter.setSelectedPosition(position);
                    }

                    if (templateFrameArtAllActivity.itemRecycler != null) {
                        templateFrameArtAllActivity.itemRecycler.smoothScrollToPosition(position);
                    }
                    return;
                }
        }
    }

}
