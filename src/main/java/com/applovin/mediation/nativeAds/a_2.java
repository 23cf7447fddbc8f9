/*
 * Routes a single View click to one of many unrelated UI actions, chosen by the integer code
 * stored next to a target object when the listener is built. Each instance holds exactly one
 * target and one code. onClick switches on the code, casts the target to the type that branch
 * expects, and calls into it. The targets include ad views, text-field end icons, editor list
 * holders, dialogs, collage and template toolbars, the language picker, the intro and settings
 * screens, and a tab bar. If a caller pairs a code with the wrong target type, the error shows up
 * only at click time, as a ClassCastException. The collage and template toolbar branches map the
 * tapped item's type through EnumOrdinals.ordinal before picking a tool, and every branch returns
 * after its single action.
 */
package com.applovin.mediation.nativeAds;

import app.splash.ClickAction;

import app.photoeditor.callbacks.BaseActivity;
import app.photoeditor.callbacks.CollageBitmapListener;
import app.photoeditor.callbacks.CollageStickerListener;
import app.photoeditor.callbacks.EditorBitmapCallback;
import common.TemplateBitmapListener;
import app.photoeditor.callbacks.TemplateStickerCallback;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.picker.PickerController;

import inputs.ClearTextIconHandler;
import inputs.MenuIconHandler;
import inputs.PasswordToggleHandler;

import com.google.gson.Gson;

import app.editor.core.ActionDispatcher;

import app.collage.ui.ToolItem;
import app.collage.ui.OptionViewHolder;

import collage.CollageRenderer;

import app.util.BitmapScaler;

import app.puzzle.StickerSet;

import app.remover.Logger;

import tasks.LanguageContinueAction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.Q_2;

import drawing.BrushManager;
import drawing.DrawingView;

import com.google.android.gms.internal.ads.Ur;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.privotra.ads.AdmobControl;
import com.privotra.ads.UtilsAds;
import com.privotra.libs.resource.models.sticker.StickerResponse;
import com.privotra.photoeditor.remover.module.draw.SplashView;
import com.privotra.photoeditor.remover.screen.CollageActivity;
import com.privotra.photoeditor.remover.screen.DirectIntroActivity;
import com.privotra.photoeditor.remover.screen.DirectLanguageActivity;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;
import com.privotra.photoeditor.remover.screen.HomeNewActivity;
import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;
import com.privotra.photoeditor.remover.screen.SettingsActivity;
import com.privotra.photoeditor.remover.screen.TemplateActivity;
import com.privotra.views.bubbletabbar.CreativeTabBar;

import app.core.EventDispatcher2;
import app.core.HardnessSeekListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.editor.list.ColorListAdapter;
import app.editor.list.ColorSwatchHolder;
import app.editor.list.ModelGridViewHolder;
import app.editor.list.ScaledImageHolder;
import app.editor.list.ShapeItemHolder;
import app.editor.list.ThumbHolder;
import app.editor.list.ToolbarAdapter;

import app.editor.BaseDialogFragment;
import app.editor.BitmapWorker;
import app.editor.CropDialogFragment;
import app.editor.EffectSelectorFragment;
import app.editor.FrameMagicFragment;
import app.editor.OverlayEffectDialog;
import app.editor.SplashEditDialog;
import app.editor.TextEditorFragment;
import app.editor.WingsDialogFragment;

import app.picker.dialog.ConfirmDialog;
import app.picker.dialog.PermissionRationaleDialog;

import language.LanguageAdapter;
import app.language.LocaleEntry;
import language.LanguageViewHolder;
import language.LocaleUtils;

import handlers.LanguageClickHandler;
import locales.LocaleApplyAction;
import startup.LocaleInitializer;
import settings.LocaleManager;

import androidx.activity.ComponentActivity;
import network.RetrofitHelper;

import app.resource.Constants;
import app.resource.ResourceApi;

import app.util.EnumOrdinals;

import toolbar.ListViewHolder;
import toolbar.ListItem;
import toolbar.ListSource;
import toolbar.ToolbarViewHolder;
import toolbar.ToolbarItem;
import toolbar.ToolbarSource;

import popups.SimpleDialog;
import com.privotra.views.bubbletabbar.TabItemView;

import collage.CollageView;
import collage.ShapeCell;

import app.frame.FrameItemViewHolder;
import app.album.PhotoAlbumAdapter;

import app.util.ViewUtils;

// Shared click listener: b selects which handler runs for the object held in c_3.
public final class a_2 implements View.OnClickListener {
    /**
     * Action code, fixed for the listener's lifetime; codes 0 to 26 have their own branch, and any
     * other value, negative ones included, falls to the tab-bar branch.
     */
    public final int b;
    /**
     * Target object, cast inside each branch to the type that branch needs; only some branches run
     * an Intrinsics null check on it.
     */
    public final Object c_3;

    /**
     * Arguments come in the order target then code, the reverse of the field order, so call sites
     * must pass the object first.
     */
    public a_2(Object target, int action) {
        this.b = action;
        this.c_3 = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch ends in a return, so exactly one handler runs per click and nothing falls
        // through between cases.
        switch (this.b) {
            case 0:
                // Passes the native ad and the clicked view on unchanged.
                MaxNativeAdView.b((MaxNativeAd) this.c_3, view);
                return;
            case 1:
                MaterialDatePicker datePicker = (MaterialDatePicker) this.c_3;
                datePicker.getSelection();
                throw null;
            case 2:
                ClearTextIconHandler clearTextIconHandler = (ClearTextIconHandler) this.c_3;
                // Clear-text icon: when there is no EditText nothing happens; when the Editable is
                // null the clear is skipped but the handler still refreshes its icon state.
                EditText editText = clearTextIconHandler.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextIconHandler.refresh();
                    return;
                }
                return;
            case 3:
                ((MenuIconHandler) this.c_3).onIconClicked();
                return;
            case 4:
                PasswordToggleHandler passwordToggleHandler = (PasswordToggleHandler) this.c_3;
                TextView textView = passwordToggleHandler.textView;
                if (textView != null) {
                    // The caret end is read before the transformation changes and written back
                    // afterwards, so toggling visibility keeps the cursor where it was; a value of
                    // -1, meaning no selection, fails the >= 0 check and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleHandler.textView;
                    // Any state other than a PasswordTransformationMethod, including no
                    // transformation at all, counts as visible, so the click masks the text; only
                    // already-masked text gets unmasked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleHandler.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggleHandler.textView.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleHandler.textView.setSelection(selectionEnd);
                    }
                    passwordToggleHandler.refresh();
                    return;
                }
                return;
            case 5:
                ((ThumbHolder) this.c_3).adapter.callback.onItemClick();
                return;
            case 6:
                ColorSwatchHolder colorSwatchHolder = (ColorSwatchHolder) this.c_3;
                int itemKind = ColorSwatchHolder.ITEM_KIND;
                // The holder's layout position is used both as the new selected index and as the
                // index into the colour strings, so the adapter's colour list must match the list
                // being shown.
                int layoutPosition = colorSwatchHolder.getLayoutPosition();
                ColorListAdapter colorListAdapter = colorSwatchHolder.adapter;
                colorListAdapter.selectedPosition = layoutPosition;
                String colorHex = (String) colorListAdapter.colors.get(layoutPosition);
                // The adapter's listener is cast to EditorPhotoActivity, so this holder only works
                // inside that screen; the brush change is skipped when no drawing view is
                // attached.
                BrushManager brushManager = ((EditorPhotoActivity) colorListAdapter.listener).brushManager;
                // Color.parseColor accepts strings such as "#FF0000" and throws
                // IllegalArgumentException on malformed ones, so every entry in the list must be a
                // valid colour string.
                int parsedColor = Color.parseColor(colorHex);
                DrawingView drawingView = brushManager.drawingView;
                if (drawingView != null) {
                    drawingView.setBrushColor(parsedColor);
                }
                // A full refresh redraws every swatch, so the previously selected one loses its
                // highlight as well as the new one gaining it.
                colorListAdapter.notifyDataSetChanged();
                return;
            case 7:
                ((ModelGridViewHolder) this.c_3).adapter.callback.onItemClick();
                return;
            case 8:
                ((ShapeItemHolder) this.c_3).adapter.callback.onItemClick();
                return;
            case 9:
                ((ActionDispatcher) ((ScaledImageHolder) this.c_3).adapter.listener).onItemClick();
                return;
            case 10:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.c_3;
                // The confirm dialog hands itself to its own listener, which then decides what to
                // do with it.
                confirmDialog.listener.bindDialog(confirmDialog);
                return;
            case 11:
                CropDialogFragment cropDialogFragment = (CropDialogFragment) this.c_3;
                int noResult = CropDialogFragment.NO_RESULT;
                // Repeated taps inside the debounce window are dropped; only a tap that passes
                // starts a new BitmapWorker with mode 3.
                if (cropDialogFragment.isDebounced()) {
                    return;
                }
                new BitmapWorker(cropDialogFragment, 3).execute(null);
                return;
            case 12:
                BaseDialogFragment wingsDialogFragment = (WingsDialogFragment) this.c_3;
                Bitmap removedBitmap = WingsDialogFragment.removedBitmap;
                // Only dismisses the dialog; the static removedBitmap read above plays no part in
                // it.
                wingsDialogFragment.dismissDialog();
                return;
            case 13:
                SplashEditDialog splashEditDialog = (SplashEditDialog) this.c_3;
                // Resets the splash editor: the first icon gets the selected background and tint,
                // and the other two get the unselected ones.
                splashEditDialog.firstIcon.setBackgroundResource(2131231006);
                splashEditDialog.thirdIcon.setBackgroundResource(2131231010);
                splashEditDialog.secondIcon.setBackgroundResource(2131231010);
                splashEditDialog.firstIcon.setColorFilter(ContextCompat.getColor(splashEditDialog.activity, 2131100280));
                splashEditDialog.thirdIcon.setColorFilter(ContextCompat.getColor(splashEditDialog.activity, 2131100532));
                splashEditDialog.secondIcon.setColorFilter(ContextCompat.getColor(splashEditDialog.activity, 2131100532));
                // The grey bitmap is rebuilt from the untouched original, so any earlier splash
                // strokes are dropped.
                splashEditDialog.grayBitmap = SplashEditDialog.toGrayscale(splashEditDialog.originalBitmap);
                splashEditDialog.splashView.reset();
                SplashView splashView = splashEditDialog.splashView;
                // Scale and mode are assigned before their apply calls, because applyScale and
                // applyMode act on the field values; the final redraw shows the reset result.
                splashView.scale = 1.0f;
                splashView.applyScale();
                SplashView splashView2 = splashEditDialog.splashView;
                splashView2.mode = 0;
                splashView2.applyMode();
                splashEditDialog.splashView.redraw();
                return;
            case 14:
                OptionViewHolder optionViewHolder = (OptionViewHolder) this.c_3;
                ToolbarAdapter toolbarAdapter = optionViewHolder.callback;
                CollageStickerListener collageStickerListener = (CollageStickerListener) toolbarAdapter.source;
                // The tapped tool's type is read from the adapter items at the holder's layout
                // position and mapped to an ordinal; only ordinals 2, 3, 4, 13 to 20 and 26 do
                // anything.
                int optionType = ((ToolItem) ((List) toolbarAdapter.items).get(optionViewHolder.getLayoutPosition())).type;
                collageStickerListener.getClass();
                int collageOption = EnumOrdinals.ordinal(optionType);
                CollageActivity collageActivity = collageStickerListener.activity;
                switch (collageOption) {
                    case 2:
                        CollageRenderer collageRenderer = collageActivity.collageView;
                        int selectedIndex = collageRenderer.selectedIndex;
                        // The selected cell must lie inside the bitmap array, and its bitmap must
                        // be non-null, not recycled and larger than zero in both dimensions; for
                        // example, selectedIndex -1 (no cell selected) or a recycled bitmap ends
                        // the click silently.
                        if (selectedIndex >= 0) {
                            Bitmap[] bitmaps = collageRenderer.bitmaps;
                            if (selectedIndex < bitmaps.length) {
                                Bitmap selectedBitmap = bitmaps[selectedIndex];
                                CollageStickerListener rendererListener = collageRenderer.listener;
                                rendererListener.getClass();
                                if (selectedBitmap != null && !selectedBitmap.isRecycled() && selectedBitmap.getHeight() > 0 && selectedBitmap.getWidth() > 0) {
                                    CollageBitmapListener collageBitmapListener = new CollageBitmapListener(rendererListener);
                                    // The overlay effect dialog reports its result through a
                                    // CollageBitmapListener that wraps the renderer's listener, so
                                    // the edited bitmap returns to the collage.
                                    OverlayEffectDialog.showDialog(selectedBitmap, rendererListener.activity, collageBitmapListener);
                                }
                            }
                        }
                        return;
                    case 3:
                        CollageRenderer collageRenderer2 = collageActivity.collageView;
                        int selectedIndex2 = collageRenderer2.selectedIndex;
                        if (selectedIndex2 >= 0) {
                            Bitmap[] bitmaps = collageRenderer2.bitmaps;
                            if (selectedIndex2 < bitmaps.length) {
                                Bitmap selectedBitmap = bitmaps[selectedIndex2];
                                CollageStickerListener rendererListener = collageRenderer2.listener;
                                rendererListener.getClass();
                                if (selectedBitmap != null && !selectedBitmap.isRecycled() && selectedBitmap.getHeight() > 0 && selectedBitmap.getWidth() > 0) {
                                    // The frame fragment's input bitmap, flags and task are set
                                    // before showDialog so they are in place when the dialog
                                    // starts; the class name serves as the fragment tag.
                                    EventDispatcher2 analysisTask = new EventDispatcher2(rendererListener, 18);
                                    FrameMagicFragment frameMagicFragment = new FrameMagicFragment();
                                    frameMagicFragment.originalBitmap = selectedBitmap;
                                    frameMagicFragment.isAnalyzing = true;
                                    frameMagicFragment.isAdLoaded = true;
                                    frameMagicFragment.analysisTask = analysisTask;
                                    frameMagicFragment.showDialog(rendererListener.activity.getSupportFragmentManager(), FrameMagicFragment.class.getName());
                                }
                            }
                        }
                        return;
                    case 4:
                        CollageRenderer collageRenderer3 = collageActivity.collageView;
                        int selectedIndex3 = collageRenderer3.selectedIndex;
                        if (selectedIndex3 >= 0) {
                            Bitmap[] bitmaps = collageRenderer3.bitmaps;
                            if (selectedIndex3 < bitmaps.length) {
                                Bitmap selectedBitmap = bitmaps[selectedIndex3];
                                CollageStickerListener rendererListener = collageRenderer3.listener;
                                rendererListener.getClass();
                                if (selectedBitmap != null && !selectedBitmap.isRecycled() && selectedBitmap.getHeight() > 0 && selectedBitmap.getWidth() > 0) {
                                    CollageBitmapListener collageBitmapListener = new CollageBitmapListener(rendererListener);
                                    // The crop dialog returns its result through the same kind of
                                    // wrapper as the overlay branch.
                                    CropDialogFragment.show(rendererListener.activity, collageBitmapListener, selectedBitmap);
                                }
                            }
                        }
                        return;
                    case 13:
                        // Ordinals 13 to 16 map to scale types 2 to 5; ordinals 17 and 18 use
                        // types 8 and 9 and also pass that call's result to showErrorToast.
                        collageActivity.collageView.applyScaleType(2);
                        return;
                    case 14:
                        collageActivity.collageView.applyScaleType(3);
                        return;
                    case 15:
                        collageActivity.collageView.applyScaleType(4);
                        return;
                    case 16:
                        collageActivity.collageView.applyScaleType(5);
                        return;
                    case 17:
                        collageActivity.showErrorToast(collageActivity.collageView.applyScaleType(8));
                        return;
                    case 18:
                        collageActivity.showErrorToast(collageActivity.collageView.applyScaleType(9));
                        return;
                    case 19:
                        // Opens the picker for a single image, with no preview and no camera,
                        // tagged "GO_COLLAGE_REPLACE" so the result replaces a collage cell.
                        PickerController pickerController = BitmapScaler.createSizedQueue();
                        pickerController.setMaxCount(1);
                        pickerController.disablePreview();
                        pickerController.setMainActivity("GO_COLLAGE_REPLACE");
                        pickerController.hideCamera();
                        pickerController.launchPickerAndFinish(collageActivity);
                        return;
                    case 20:
                        // A two-cell layout swaps its images directly; any other count shows the
                        // overlay and turns on swap mode so the user can pick the two cells.
                        if (((StickerSet) collageActivity.collageView.getShapeLayoutList().get(collageActivity.collageView.getCurrentCollageIndex())).items.length == 2) {
                            collageActivity.collageView.swapImages(0, 1);
                            return;
                        } else {
                            collageActivity.overlayView.setVisibility(0);
                            collageActivity.collageView.setSwapMode(true);
                            return;
                        }
                    case 26:
                        // A single-cell layout has no other shape to move to, so it only shows a
                        // toast; otherwise the current shape is rebuilt at screen width and
                        // height.
                        if (((StickerSet) collageActivity.collageView.getShapeLayoutList().get(collageActivity.collageView.getCurrentCollageIndex())).items.length == 1) {
                            Logger.showToast(collageActivity, collageActivity.getString(2131951949));
                            return;
                        } else {
                            CollageRenderer collageRenderer4 = collageActivity.collageView;
                            collageRenderer4.updateShape(collageRenderer4.getShapeIndex(), collageActivity.screenWidth, collageActivity.screenHeight);
                            return;
                        }
                    default:
                        return;
                }
            case 15:
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) this.c_3;
                int itemLayout = LanguageViewHolder.itemLayout;
                // The click handler is a static on LanguageAdapter; when it is null, the tap does
                // nothing.
                LanguageClickHandler languageClickHandler = LanguageAdapter.clickHandler;
                if (languageClickHandler != null) {
                    int absoluteAdapterPosition = languageViewHolder.getAbsoluteAdapterPosition();
                    DirectLanguageActivity directLanguageActivity = (DirectLanguageActivity) languageClickHandler.owner;
                    List localeEntries = (List) languageClickHandler.items;
                    boolean fromSettings = DirectLanguageActivity.openedFromSettings;
                    Intrinsics.checkNotNullParameter(directLanguageActivity, "this$0");
                    ArrayList selectedLanguages = directLanguageActivity.languageList;
                    // The selection list is cleared before the tapped position is added, so it
                    // holds at most one language.
                    selectedLanguages.clear();
                    selectedLanguages.add(Integer.valueOf(absoluteAdapterPosition));
                    LanguageAdapter languageAdapter = directLanguageActivity.languageAdapter;
                    if (languageAdapter != null) {
                        languageAdapter.selectionEnabled = true;
                        languageAdapter.notifyDataSetChanged();
                    }
                    LanguageAdapter languageAdapter2 = directLanguageActivity.languageAdapter;
                    if (languageAdapter2 != null) {
                        // The checked flag for the position toggles: if it is already set it is
                        // deleted, otherwise it is set to true, and then only that row is
                        // refreshed.
                        SparseBooleanArray checkedPositions = languageAdapter2.checkedPositions;
                        if (checkedPositions.get(absoluteAdapterPosition, false)) {
                            checkedPositions.delete(absoluteAdapterPosition);
                        } else {
                            checkedPositions.put(absoluteAdapterPosition, true);
                        }
                        languageAdapter2.notifyItemChanged(absoluteAdapterPosition);
                    }
                    // The locale is taken from the handler's own list at the adapter position, so
                    // that list must follow the same order as the adapter.
                    Locale locale = ((LocaleEntry) localeEntries.get(absoluteAdapterPosition)).locale;
                    Intrinsics.checkNotNullExpressionValue(locale, "getLocale(...)");
                    Locale defaultLocale = LocaleUtils.defaultLocale;
                    LocaleApplyAction localeApplyAction = new LocaleApplyAction(directLanguageActivity, 2, locale);
                    // The manager singleton is cleared and rebuilt by the initializer, and the
                    // next line uses it straight away, so run must assign a new instance.
                    LocaleManager.instance = null;
                    new LocaleInitializer(directLanguageActivity, 13).run();
                    LocaleManager.instance.applyLocale(locale);
                    // The apply action runs only after the manager has switched to the new locale.
                    localeApplyAction.invoke();
                    return;
                }
                languageViewHolder.getClass();
                return;
            case 16:
                ((FrameItemViewHolder) this.c_3).adapter.listener.onItemClick();
                return;
            case 17:
                ((PhotoAlbumAdapter) this.c_3).getClass();
                return;
            case 18:
                ToolbarViewHolder templateToolHolder = (ToolbarViewHolder) this.c_3;
                ToolbarAdapter toolbarAdapter2 = templateToolHolder.adapter;
                ToolbarSource templateToolListener = (ToolbarSource) toolbarAdapter2.source;
                // Template toolbar: a rapid repeat tap, or a screen whose collage view is not
                // built yet, ends the click before the tool ordinal is looked at.
                int toolType = ((ToolbarItem) ((List) toolbarAdapter2.items).get(templateToolHolder.getLayoutPosition())).type;
                TemplateActivity templateActivity = (TemplateActivity) templateToolListener;
                if (templateActivity.isRapidClick() || templateActivity.collageView == null) {
                    return;
                }
                int templateOption = EnumOrdinals.ordinal(toolType);
                ArrayList defaultViews = templateActivity.defaultViews;
                switch (templateOption) {
                    case 1:
                        // Hiding the default views and clearing currentPanel closes any open panel
                        // before the text editor opens; the fragment is kept as pendingTask and
                        // gets its callback after it is shown.
                        ViewUtils.showOnly(null, defaultViews);
                        templateActivity.currentPanel = null;
                        TextEditorFragment textEditorFragment = TextEditorFragment.showWithDefaults(templateActivity);
                        templateActivity.pendingTask = textEditorFragment;
                        textEditorFragment.callback = new TemplateStickerCallback(templateActivity);
                        return;
                    case 5:
                        // Stickers cached under "key_Sticker" are parsed with Gson and loaded
                        // without any network call; if the parse gives null, nothing is loaded and
                        // no fetch is attempted.
                        String stickerJson = templateActivity.preferenceStore.prefs.getString("key_Sticker", null);
                        if (stickerJson != null) {
                            StickerResponse stickerResponse = (StickerResponse) new Gson().fromJson(stickerJson, StickerResponse.class);
                            if (stickerResponse != null) {
                                templateActivity.loadStickers(stickerResponse);
                                return;
                            }
                            return;
                        }
                        // Only with no cache and a working connection is a loading dialog shown
                        // and a fetch started; offline, the tap does nothing.
                        if (UtilsAds.isConnectionAvailable(templateActivity)) {
                            templateActivity.showLoadingDialog();
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                            TimeUnit timeUnit = TimeUnit.SECONDS;
                            // The client uses a 5-second connect timeout and a 10-second write
                            // timeout, and passes 30 seconds to buildClient for its own setting.
                            OkHttpClient okHttpClient = RetrofitHelper.buildClient(clientBuilder.connectTimeout(5L, timeUnit).writeTimeout(10L, timeUnit), 30L, timeUnit, null);
                            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                            ResourceApi resourceApi = (ResourceApi) RetrofitHelper.createService(RetrofitHelper.buildRetrofit(new StringBuilder("https://storage.example/PhotoEditor/"), Constants.EMPTY, '/', retrofitBuilder, okHttpClient), ResourceApi.class, "create(...)");
                            TemplateStickerCallback stickerCallback = new TemplateStickerCallback(templateActivity);
                            // The request is queued, so the response arrives later on the
                            // TemplateStickerCallback for this activity rather than inside this
                            // click.
                            resourceApi.getStickers().enqueue(new Q_2(stickerCallback, 7));
                            return;
                        }
                        return;
                    case 12:
                        // Closes any open panel the same way as the text branch before opening the
                        // photo picker.
                        ViewUtils.showOnly(null, defaultViews);
                        templateActivity.currentPanel = null;
                        templateActivity.openPhotoPicker();
                        return;
                    default:
                        return;
                }
            case 19:
                ListViewHolder shapeToolHolder = (ListViewHolder) this.c_3;
                ToolbarAdapter toolbarAdapter3 = shapeToolHolder.adapter;
                ListSource shapeToolListener = (ListSource) toolbarAdapter3.source;
                // Template cell toolbar: only rapid repeat taps are filtered here; the item type
                // is read the same way as in the other toolbar branches.
                int shapeType = ((ListItem) ((List) toolbarAdapter3.items).get(shapeToolHolder.getLayoutPosition())).type;
                TemplateActivity templateActivity2 = (TemplateActivity) shapeToolListener;
                if (templateActivity2.isRapidClick()) {
                    return;
                }
                switch (EnumOrdinals.ordinal(shapeType)) {
                    case 2:
                        TemplateStickerCallback effectCallback = (TemplateStickerCallback) templateActivity2.collageView.listener;
                        TemplateActivity effectActivity = effectCallback.activity;
                        int shapeIndex = effectActivity.collageView.getShapeIndex();
                        // The selected shape index must be non-negative and pass the cell-count
                        // check, and the bitmap must exist and not be recycled, before the effect
                        // picker opens.
                        if (shapeIndex >= 0 && shapeIndex <= ((ShapeCell[]) effectActivity.collageView.shapeState.cells).length) {
                            Bitmap shapeBitmap = (Bitmap) effectActivity.bitmapList.get(shapeIndex);
                            if (shapeBitmap != null && !shapeBitmap.isRecycled()) {
                                // The ClickAction carries the shape index, so the effect result
                                // goes back to the cell that was selected when the picker opened.
                                ClickAction clickAction = new ClickAction(effectCallback, shapeIndex);
                                EffectSelectorFragment effectSelectorFragment = new EffectSelectorFragment();
                                effectSelectorFragment.originalBitmap = shapeBitmap;
                                effectSelectorFragment.progressHandler = clickAction;
                                effectSelectorFragment.showDialog(effectActivity.getSupportFragmentManager(), EffectSelectorFragment.class.getName());
                            }
                        }
                        return;
                    case 4:
                        TemplateStickerCallback templateStickerCallback = (TemplateStickerCallback) templateActivity2.collageView.listener;
                        TemplateActivity templateActivity3 = templateStickerCallback.activity;
                        Bitmap cropBitmap = (Bitmap) templateActivity3.bitmapList.get(templateActivity3.collageView.getShapeIndex());
                        // The crop dialog needs a live bitmap; a null or recycled one ends the
                        // click, and the same index is read again for the dialog.
                        if (cropBitmap == null || cropBitmap.isRecycled()) {
                            return;
                        }
                        CropDialogFragment.show(templateActivity3, new TemplateBitmapListener(templateStickerCallback), (Bitmap) templateActivity3.bitmapList.get(templateActivity3.collageView.getShapeIndex()));
                        return;
                    case 13:
                        // Ordinals 13 to 18 map to scale-matrix codes 2, 3, 4, 5, 8 and 9, the
                        // same codes as the collage branch, but no toast is shown here.
                        templateActivity2.collageView.setShapeScaleMatrix(2);
                        return;
                    case 14:
                        templateActivity2.collageView.setShapeScaleMatrix(3);
                        return;
                    case 15:
                        templateActivity2.collageView.setShapeScaleMatrix(4);
                        return;
                    case 16:
                        templateActivity2.collageView.setShapeScaleMatrix(5);
                        return;
                    case 17:
                        templateActivity2.collageView.setShapeScaleMatrix(8);
                        return;
                    case 18:
                        templateActivity2.collageView.setShapeScaleMatrix(9);
                        return;
                    case 19:
                        // Same single-image picker as the collage branch, tagged
                        // "GO_TEMPLATE_REPLACE" instead.
                        PickerController pickerController = BitmapScaler.createSizedQueue();
                        pickerController.setMaxCount(1);
                        pickerController.disablePreview();
                        pickerController.setMainActivity("GO_TEMPLATE_REPLACE");
                        pickerController.hideCamera();
                        pickerController.launchPickerAndFinish(templateActivity2);
                        return;
                    case 20:
                        CollageView collageView = templateActivity2.collageView;
                        ShapeCell[] cells = (ShapeCell[]) collageView.shapeState.cells;
                        // With two cells the images swap, and selectedItems entries 0 and 1 swap
                        // too, so [A, B] becomes [B, A] and stays in step; a one-item list is left
                        // alone.
                        if (cells.length == 2) {
                            collageView.swapImages(0, 1);
                            if (templateActivity2.selectedItems.size() == 1) {
                                return;
                            }
                            Collections.swap(templateActivity2.selectedItems, 0, 1);
                            return;
                        }
                        // One cell has nothing to swap with; three or more show a hint toast and
                        // turn on swap mode so the user chooses the cells.
                        if (cells.length == 1) {
                            return;
                        }
                        Logger.showToast(templateActivity2, templateActivity2.getResources().getString(2131952298));
                        templateActivity2.collageView.setSwapMode(true);
                        return;
                    default:
                        return;
                }
            case 20:
                Dialog dialog = (SimpleDialog) this.c_3;
                int dialogStyle = SimpleDialog.style;
                // Closes the simple dialog.
                dialog.dismiss();
                return;
            case 21:
                Activity activity = (BaseActivity) this.c_3;
                int activityFlag = BaseActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes the activity.
                activity.finish();
                return;
            case 22:
                Dialog dialog2 = (Dialog) this.c_3;
                int dialogFlag = BaseActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(dialog2, "$dialogOnBackPressed");
                // Closes the back-press dialog.
                dialog2.dismiss();
                return;
            case 23:
                DirectIntroActivity directIntroActivity = (DirectIntroActivity) this.c_3;
                int defaultStep = DirectIntroActivity.defaultStep;
                Intrinsics.checkNotNullParameter(directIntroActivity, "this$0");
                // Moves on from the intro screen.
                directIntroActivity.openNextScreen();
                return;
            case 24:
                DirectLanguageActivity directLanguageActivity = (DirectLanguageActivity) this.c_3;
                boolean openedFromSettings = DirectLanguageActivity.openedFromSettings;
                Intrinsics.checkNotNullParameter(directLanguageActivity, "this$0");
                // Opened outside settings: the continue action runs at once when full-screen
                // language ads are switched off, and otherwise through showInterstitialIfAllowed.
                if (!DirectLanguageActivity.openedFromSettings) {
                    LanguageContinueAction continueAction = new LanguageContinueAction(directLanguageActivity, 7);
                    if (AdmobControl.Companion.getOffShowFullAdsLanguage()) {
                        continueAction.invoke();
                        return;
                    } else {
                        directLanguageActivity.showInterstitialIfAllowed(new Ur(continueAction, 8), 40000);
                        return;
                    }
                }
                // Opened from settings: only the language codes are compared, so an unchanged
                // language just closes the screen, while a new language restarts the home screen
                // first.
                if (directLanguageActivity.currentLocale.getLanguage().equals(directLanguageActivity.originalLocale.getLanguage())) {
                    directLanguageActivity.finish();
                    return;
                }
                Intent intent = new Intent(directLanguageActivity, (Class<?>) HomeNewActivity.class);
                intent.addFlags(335544320);
                directLanguageActivity.startActivity(intent);
                directLanguageActivity.finish();
                return;
            case 25:
                PickerPhotoActivity pickerPhotoActivity = (PickerPhotoActivity) this.c_3;
                int pickerFlag = PickerPhotoActivity.PICKER_FLAG_NONE;
                if (pickerPhotoActivity.isRapidClick()) {
                    return;
                }
                // Repeat taps are filtered first; the rationale dialog gets the activity's media
                // type and a listener built with code 19.
                new PermissionRationaleDialog(pickerPhotoActivity, new HardnessSeekListener(pickerPhotoActivity, 19), pickerPhotoActivity.mediaType).show();
                return;
            case 26:
                ComponentActivity settingsActivity = (SettingsActivity) this.c_3;
                int settingsValue = SettingsActivity.defaultValue;
                // Handled the same way as a system back press.
                settingsActivity.onBackPressed();
                return;
            default:
                CreativeTabBar creativeTabBar = (CreativeTabBar) this.c_3;
                int defaultIndex = CreativeTabBar.defaultIndex;
                Intrinsics.checkNotNullParameter(creativeTabBar, "this$0");
                int id = view.getId();
                View selectedTab = creativeTabBar.selectedTab;
                // When a different tab was selected before, the clicked tab flips its own state
                // and the old tab is deselected; tapping the current tab, or tapping with no
                // earlier selection, changes no selected state.
                if (selectedTab != null && selectedTab.getId() != id) {
                    TabItemView clickedTab = (TabItemView) view;
                    clickedTab.setSelected(!clickedTab.isSelected());
                    TabItemView previousTab = creativeTabBar.selectedTab;
                    Intrinsics.checkNotNull(previousTab);
                    previousTab.setSelected(false);
                }
                TabItemView tabItemView = (TabItemView) view;
                // The clicked view is always recorded as the current tab, so every view using this
                // branch must be a TabItemView.
                creativeTabBar.selectedTab = tabItemView;
                EditorBitmapCallback editorBitmapCallback = creativeTabBar.listener;
                if (editorBitmapCallback != null) {
                    int tabId = tabItemView.getId();
                    int defaultTab = EditorPhotoActivity.DEFAULT_TAB;
                    EditorPhotoActivity editorPhotoActivity = editorBitmapCallback.editor;
                    // Each of the four known tab ids maps to one editor view index (3, 1, 2 or 0);
                    // any other id, or a tab bar with no listener, only updates the selection.
                    if (tabId == 2131362177) {
                        editorPhotoActivity.switchView(3);
                        return;
                    }
                    if (tabId == 2131362178) {
                        editorPhotoActivity.switchView(1);
                        return;
                    } else if (tabId == 2131362179) {
                        editorPhotoActivity.switchView(2);
                        return;
                    } else {
                        if (tabId == 2131362180) {
                            editorPhotoActivity.switchView(0);
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
