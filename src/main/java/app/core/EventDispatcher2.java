/*
 * One callback object serves many unrelated listener interfaces. target holds the object a
 * callback acts on and is cast to whatever that method expects, while type picks the branch where
 * several behaviours share a method. The constructors fix some pairings, such as type 8 with a
 * fresh CountDownLatch or type 9 with a derived key, and the Object/int constructor lets callers
 * set any other pair. Methods that don't switch on type rely on the creator having passed a
 * matching target; otherwise the cast throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Priority;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.privotra.ads.loader.AppOpenAdLoader;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.editor.PhotoEditorView;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;
import com.privotra.photoeditor.remover.screen.PickerPhotoActivity;
import com.privotra.photoeditor.remover.screen.SettingsActivity;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import actions.ActionRunnable;
import app.camera.CameraIntentHelper;
import app.codec.TextDecoder;
import app.data.ItemData;
import app.data.SecretKeys;
import app.editor.BackgroundEditorDialog;
import app.editor.BitmapTargetCallback;
import app.editor.SplashEditDialog;
import app.editor.EffectSelectorFragment;
import app.editor.FilterDialog;
import app.editor.FrameDialogFragment;
import app.editor.FrameLoadCallback;
import app.editor.ImageAdjustDialog;
import app.editor.ImageLoadCallback;
import app.editor.LoadBitmapTask;
import app.editor.AnimatedEffectDialogFragment;
import app.editor.StickerDialogFragment;
import app.editor.UserOperationHandler;
import app.editor.bitmap.BitmapCallback;
import app.model.ColorItem;
import app.color.ColorListener;
import app.editor.list.ColorAdapter;
import app.editor.list.ItemAdapter;
import app.editor.list.PositionListener;
import app.editor.tools.ToolListener;
import app.adjust.FilterAdjuster;
import app.render.engine.RenderEngine;
import app.gl.core.ImageFilter;
import app.gl.filter.ShapeRegistry;
import app.render.config.RenderOptions;
import app.render.source.BitmapRenderer;
import app.handler.CompletionHandler;
import app.photo.PhotoBitmapLoader;
import app.picker.dialog.ConfirmDialog;
import app.photoeditor.callbacks.CollageStickerListener;
import app.picker.dialog.DialogCallback;
import u6.PhotoAlbum;
import u6.PhotoItem;
import app.remover.Logger;
import app.sticker.StickerDrawable;
import sticker.StickerView;
import app.task.TaskRunnable;

public final class EventDispatcher2 implements Continuation, OnSuccessListener, OnFailureListener, OnCanceledListener, ColorListener,
        com.huawei.hmf.tasks.OnFailureListener, PositionListener, BitmapCallback, ToolListener, androidx.activity.result.ActivityResultCallback, DialogCallback, Q6.b_2, io.reactivex.functions.Predicate, io.reactivex.functions.Consumer,
        app.helper.EditorHelper {
    /**
     * Branch selector read by onReady, onItemClicked, onItemClick, accept(Object), logEvent and
     * onFailure; each of these has a default branch that takes every unlisted value.
     */
    public int type;
    public final Object target;

    /**
     * The int is ignored, so this behaves exactly like the no-argument constructor: type 8 with a
     * new latch.
     */
    public EventDispatcher2(int unused) {
        this();
    }

    public EventDispatcher2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 9: each of the four strings is run through TextDecoder.decode and handed, with 5000, to
     * SecretKeys.derive, whose checked exceptions pass straight to the caller.
     */
    public EventDispatcher2(String first, String second, String third, String fourth) throws NoSuchAlgorithmException, InvalidKeySpecException {
        type = 9;
        target = SecretKeys.derive(TextDecoder.decode(first), TextDecoder.decode(second), TextDecoder.decode(third), TextDecoder.decode(fourth), 5000);
    }

    /**
     * Type 0: the client is passed to Logger.checkNotNull before it is stored.
     */
    public EventDispatcher2(ServiceClient client) {
        type = 0;
        Logger.checkNotNull(client);
        target = client;
    }

    /**
     * The latch has a count of one. onSuccess, onCanceled and the type 8 branch of onFailure each
     * count it down, so the first task outcome releases anything waiting on it, and later calls
     * leave it at zero.
     */
    public EventDispatcher2() {
        type = 8;
        target = new CountDownLatch(1);
    }

    /**
     * Null or recycled bitmaps are ignored. Otherwise the bitmap goes to the image view of the
     * PhotoBitmapLoader's activity, and any exception from that is printed rather than thrown.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                ((PhotoBitmapLoader) target).activity.imageView.setBitmap(bitmap, true);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Type 24 wraps the value in an rx Notification (createOnNext) before passing it on. Every other type forwards the
        // raw value to onNext.
        switch (type) {
            case 24: {
                io.reactivex.functions.Consumer consumer = (io.reactivex.functions.Consumer) target;
                // The value goes through ObjectHelper.requireNonNull with the message "value is null" before it is
                // wrapped.
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(obj, "value is null");
                consumer.accept(io.reactivex.Notification.createOnNext(obj));
                return;
            }
            // Any type other than 24 needs an io.reactivex.Observer as target.
            default:
                ((io.reactivex.Observer) target).onNext(obj);
                return;
        }
    }

    @Override
    public final void onLoadStarted() {
    }

    /**
     * Type 18: the frame-magic result for the selected collage cell replaces that cell's picture.
     * Null or recycled bitmaps are dropped; errors from the collage are printed.
     */
    @Override
    public final void accept(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                ((CollageStickerListener) target).activity.collageView.applyBitmap(bitmap, true);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Wraps the bitmap as a drawable using the editor activity's resources and adds it to the
     * sticker view, passing the current sticker count as the position argument.
     */
    @Override
    public final void onStickerBitmap(Bitmap bitmap) {
        PhotoEditorView photoEditorView = ((EditorPhotoActivity) ((CameraIntentHelper) target).owner).photoEditor;
        StickerDrawable stickerDrawable = new StickerDrawable(new BitmapDrawable(((EditorPhotoActivity) ((CameraIntentHelper) target).owner).getResources(), bitmap));
        StickerView stickerView = photoEditorView.stickerView;
        stickerView.addSticker(stickerDrawable, stickerView.getStickerCount());
    }

    /**
     * Only the background (11) and frame (13) dialogs react, each posting an ActionRunnable to its
     * activity's UI thread with codes 5 and 8 respectively; every other type ignores the call.
     */
    @Override
    public final void onReady() {
        switch (type) {
            case 11:
                ((BackgroundEditorDialog) target).activity.runOnUiThread(new ActionRunnable(this, 5));
                return;
            case 13:
                ((FrameDialogFragment) target).activity.runOnUiThread(new ActionRunnable(this, 8));
                return;
            default:
                return;
        }
    }

    /**
     * Applies the chosen filter, shows the control layout (0 is View.VISIBLE) and removes the
     * adjust panel in a child fragment transaction; commit schedules the removal rather than
     * running it at once.
     */
    public final void onFilterSelected(FilterAdjuster filterItem) {
        FilterDialog filterDialog = (FilterDialog) target;
        filterDialog.applyFilter(filterItem);
        filterDialog.controlLayout.setVisibility(0);
        androidx.fragment.app.FragmentManager fragmentManager = filterDialog.getChildFragmentManager();
        // getClass() throws NullPointerException here if the manager was null, before the transaction
        // is built.
        fragmentManager.getClass();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(filterDialog.adjustPanel);
        transaction.commit();
    }

    /**
     * App-open ads are re-enabled first, for every result. Only RESULT_OK (-1) goes on to handle
     * the photo path kept in cameraIntentHelper.path.
     */
    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        AppOpenAdLoader.INSTANCE.enableShowAds(true);
        if (activityResult.getResultCode() == -1) {
            PickerPhotoActivity pickerPhotoActivity = (PickerPhotoActivity) target;
            // The helper is created on demand, so the path lookups below always have a helper to
            // read.
            if (pickerPhotoActivity.cameraIntentHelper == null) {
                ((PickerPhotoActivity) target).cameraIntentHelper = new CameraIntentHelper((Object) pickerPhotoActivity, 19);
            }
            CameraIntentHelper cameraIntentHelper = ((PickerPhotoActivity) target).cameraIntentHelper;
            cameraIntentHelper.getClass();
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // TextUtils.isEmpty is also true for null, so the media-scanner broadcast for the new
            // file only goes out for a real path.
            if (!TextUtils.isEmpty((String) cameraIntentHelper.path) && ((String) cameraIntentHelper.path) != null) {
                intent.setData(Uri.fromFile(new File((String) cameraIntentHelper.path)));
                ((Context) cameraIntentHelper.owner).sendBroadcast(intent);
            }
            PickerPhotoActivity pickerPhotoActivity2 = (PickerPhotoActivity) target;
            String str = (String) pickerPhotoActivity2.cameraIntentHelper.path;
            if (str != null) {
                // In single-select mode the path is handed on through showInterstitialIfAllowed,
                // with 90000 as its second argument, and is never added to the grid.
                if (!pickerPhotoActivity2.multipleSelect) {
                    pickerPhotoActivity2.showInterstitialIfAllowed(new UserOperationHandler(this, 26, str), 90000);
                    return;
                }
                // The selected-photos bar is made visible (0) if it was GONE (8).
                if (pickerPhotoActivity2.selectedPhotosBar.getVisibility() == 8) {
                    ((PickerPhotoActivity) target).selectedPhotosBar.setVisibility(0);
                }
                // The photo is put first in the first album and the adapter is told about an
                // insert at 0, whether or not the limit check below lets it be selected.
                PhotoAlbum photoAlbum = (PhotoAlbum) ((PickerPhotoActivity) target).photoDatas.get(0);
                // Here the path's hashCode is the item id, unlike the selected-view item below,
                // which takes the current selection count.
                photoAlbum.photos.add(0, new PhotoItem(str.hashCode(), str));
                photoAlbum.firstImagePath = str;
                ((PickerPhotoActivity) target).photoAdapter.notifyItemInserted(0);
                // Once the selection count has reached maxCount, the user gets a toast and the
                // photo is not added.
                if (((PickerPhotoActivity) target).photoAdapter.selectedPaths.size() >= ((PickerPhotoActivity) target).maxCount) {
                    PickerPhotoActivity pickerPhotoActivity3 = (PickerPhotoActivity) target;
                    Logger.showToast(pickerPhotoActivity3.getApplicationContext(), ((PickerPhotoActivity) target).getString(R.string.selected_image_over, ((PickerPhotoActivity) target).maxCount));
                    return;
                }
                // Example: with maxCount 5 and 3 paths already selected, the photo is added as a
                // selected view with id 3.
                PickerPhotoActivity pickerPhotoActivity4 = (PickerPhotoActivity) target;
                pickerPhotoActivity4.addSelectedPhotoView(new PhotoItem(pickerPhotoActivity4.photoAdapter.selectedPaths.size(), str), true);
            }
        }
    }

    /**
     * Handles item taps by type: 11 is the background list, 13 the frame list, 14 the effect
     * preview, and anything else the adjust tool list. Every branch ignores a tap on the position
     * that is already selected.
     */
    @Override
    public final void onItemClicked(int position, String str) {
        Priority priority = Priority.IMMEDIATE;
        switch (type) {
            case 11:
                // Type 11 also ignores a null str and any disabled item.
                if (str != null && ((ColorItem) ((BackgroundEditorDialog) target).itemAdapter.items.get(position)).enabled) {
                    BackgroundEditorDialog backgroundEditorDialog = (BackgroundEditorDialog) target;
                    if (position != backgroundEditorDialog.itemAdapter.selected) {
                        // Position 1 switches to color mode and clears both selections. The color
                        // adapter is set to -1 and only the previously selected row is refreshed,
                        // because the second check then sees -1. The item adapter is also set to
                        // -1.
                        if (position == 1) {
                            backgroundEditorDialog.setColorMode(true);
                            ColorAdapter colorAdapter = ((BackgroundEditorDialog) target).colorAdapter;
                            if (colorAdapter != null) {
                                int previous = colorAdapter.selectedPosition;
                                colorAdapter.selectedPosition = -1;
                                if (previous != -1) {
                                    colorAdapter.notifyItemChanged(previous);
                                }
                                int current = colorAdapter.selectedPosition;
                                if (current != -1) {
                                    colorAdapter.notifyItemChanged(current);
                                }
                            }
                            ItemAdapter itemAdapter = ((BackgroundEditorDialog) target).itemAdapter;
                            if (itemAdapter != null) {
                                itemAdapter.selectPosition(-1);
                            }
                        } else {
                            backgroundEditorDialog.backgroundView.setHandlingSticker(null);
                            BackgroundEditorDialog backgroundEditorDialog2 = (BackgroundEditorDialog) target;
                            ItemData itemData = ((ColorItem) backgroundEditorDialog2.itemAdapter.items.get(position)).data;
                            String url;
                            // Both branches read url, so every item type loads the same field.
                            switch (itemData.type) {
                                case 2:
                                    url = itemData.url;
                                    break;
                                default:
                                    url = itemData.url;
                                    break;
                            }
                            // The loading state is set before Glide starts. The bitmap is fetched
                            // centre-cropped at IMMEDIATE priority and delivered to
                            // BitmapTargetCallback with code 1.
                            backgroundEditorDialog2.setLoading(true);
                            com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) ((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().centerCrop()).priority(priority);
                            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(backgroundEditorDialog2.activity).asBitmap().load(url).apply(requestOptions);
                            request.into(new BitmapTargetCallback(backgroundEditorDialog2, 1));
                        }
                    }
                }
                return;
            case 13:
                if (((ColorItem) ((FrameDialogFragment) target).itemAdapter.items.get(position)).enabled) {
                    FrameDialogFragment frameDialogFragment = (FrameDialogFragment) target;
                    ItemAdapter itemAdapter = frameDialogFragment.itemAdapter;
                    if (position != itemAdapter.selected) {
                        ItemData itemData = ((ColorItem) itemAdapter.items.get(position)).data;
                        String url;
                        switch (itemData.type) {
                            case 2:
                                url = itemData.url;
                                break;
                            default:
                                url = itemData.url;
                                break;
                        }
                        frameDialogFragment.setLoadingState(true);
                        com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) ((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().centerCrop()).priority(priority);
                        // Unlike type 11, this branch attaches a FrameLoadCallback listener, and
                        // the target records the tapped position along with code 2.
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(frameDialogFragment.activity).asBitmap().load(url).apply(requestOptions).listener(new FrameLoadCallback(frameDialogFragment));
                        request.into(new ImageLoadCallback(frameDialogFragment, position, 2));
                    }
                }
                return;
            case 14: {
                AnimatedEffectDialogFragment previewDialogFragment2 = (AnimatedEffectDialogFragment) target;
                if (position != previewDialogFragment2.adapter.selected) {
                    // The running render state is released before a new renderer is built and
                    // rendered into the surface view; any exception thrown in the steps below is
                    // printed.
                    AnimatedEffectDialogFragment.renderState.release();
                    try {
                        previewDialogFragment2.touchMode = position;
                        // Position 0 renders with a plain ImageFilter. Other positions ask
                        // ShapeRegistry for a filter, and if it returns null the bitmap is
                        // rendered with no filter added.
                        if (position == 0) {
                            Bitmap bitmap = previewDialogFragment2.bitmap;
                            RenderOptions fitMode = RenderEngine.defaultOptions;
                            BitmapRenderer bitmapRenderer = new BitmapRenderer(9, 0);
                            bitmapRenderer.bitmap = bitmap;
                            ImageFilter imageFilter = new ImageFilter();
                            if (!((List) bitmapRenderer.filters).contains(imageFilter)) {
                                imageFilter.fitMode = RenderEngine.defaultOptions;
                                ((List) bitmapRenderer.filters).add(imageFilter);
                            }
                            // renderState is static, so the new state replaces the one shared by
                            // every AnimatedEffectDialogFragment.
                            AnimatedEffectDialogFragment.renderState = bitmapRenderer.render(previewDialogFragment2.surfaceView);
                        } else {
                            Bitmap bitmap = previewDialogFragment2.bitmap;
                            RenderOptions fitMode = RenderEngine.defaultOptions;
                            BitmapRenderer bitmapRenderer = new BitmapRenderer(9, 0);
                            bitmapRenderer.bitmap = bitmap;
                            ImageFilter imageFilter = ShapeRegistry.create(previewDialogFragment2.activity, position);
                            if (imageFilter != null && !((List) bitmapRenderer.filters).contains(imageFilter)) {
                                imageFilter.fitMode = RenderEngine.defaultOptions;
                                ((List) bitmapRenderer.filters).add(imageFilter);
                            }
                            AnimatedEffectDialogFragment.renderState = bitmapRenderer.render(previewDialogFragment2.surfaceView);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            }
            default: {
                ImageAdjustDialog imageAdjustDialog = (ImageAdjustDialog) target;
                if (position != imageAdjustDialog.toolAdapter.selected) {
                    // The tapped position is stored as currentStrength. The bar's maximum and
                    // progress are both set to maxStrength, and a LoadBitmapTask runs with that
                    // same value.
                    imageAdjustDialog.currentStrength = position;
                    ProgressBar progressBar = imageAdjustDialog.strengthSeekBar;
                    int progress = imageAdjustDialog.maxStrength;
                    progressBar.setMax(progress);
                    imageAdjustDialog.strengthSeekBar.setProgress(progress);
                    new LoadBitmapTask(imageAdjustDialog).execute(progress);
                }
                return;
            }
        }
    }

    public final void hideView(View view) {
        // Only a view that has a parent is hidden. The bar is dismissed either way.
        if (view.getParent() != null) {
            // 8 is View.GONE.
            view.setVisibility(8);
        }
        ((com.google.android.material.snackbar.BaseTransientBottomBar) target).dismiss();
    }

    /**
     * The leading entry of a picture list (position 0): in the background (11) and frame (13)
     * dialogs it opens the photo picker, once media access is granted, so a picture of the user's
     * own can be used; the dialog takes it back in onActivityResult (request 2335). Other lists
     * treat it as their position 0.
     */
    @Override
    public final void onItemClick() {
        switch (type) {
            case 11:
                openPhotoPicker((BackgroundEditorDialog) target, "GO_CHANGE_BG_RESULT");
                return;
            case 13:
                openPhotoPicker((FrameDialogFragment) target, "GO_CHANGE_FRAME_RESULT");
                return;
            default:
                onItemClicked(0, null);
                return;
        }
    }

    /** One photo, no preview and no camera; mode tells the dialog what the photo is for. */
    private static void openPhotoPicker(final app.editor.BaseDialogFragment dialog, final String mode) {
        dialog.activity.requestMediaPermissionsThen(new java.util.concurrent.Callable() {
            @Override
            public Object call() {
                app.picker.PickerController picker = app.util.BitmapScaler.createSizedQueue();
                picker.setMaxCount(1);
                picker.disablePreview();
                picker.hideCamera();
                picker.setMainActivity(mode);
                picker.launchPicker(dialog.activity, dialog);
                return null;
            }
        });
    }

    @Override
    public final void onPositionClicked(int position) {
        StickerDialogFragment stickerDialogFragment = (StickerDialogFragment) target;
        int offset = StickerDialogFragment.DEFAULT_OFFSET;
        stickerDialogFragment.selectSticker(position);
    }

    @Override
    public final void onDismissed() {
    }

    /**
     * Closes the confirm dialog as soon as it is bound.
     */
    @Override
    public final void bindDialog(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
    }

    @Override
    public final void onOpened() {
    }

    /**
     * Asks the billing manager for an in-app review; CompletionHandler with code 4 runs when that
     * task completes.
     */
    @Override
    public final void onConfirm() {
        SettingsActivity settingsActivity = (SettingsActivity) target;
        settingsActivity.billingManager.requestInAppReview().addOnCompleteListener(new CompletionHandler(settingsActivity, 4));
    }

    @Override
    public final void onProgress(float progress) {
    }

    /**
     * Type 1 forwards to an EventRecorder and every other type to a MeasurementService, and the
     * two treat appId in opposite ways. Type 1 only accepts an empty appId, while other types only
     * log when appId is non-empty.
     */
    public final void logEvent(String appId, String name, Bundle bundle) {
        switch (type) {
            case 1: {
                // A non-empty appId is rejected with IllegalStateException; the getClass call only
                // dereferences the page listener first.
                if (!TextUtils.isEmpty(appId)) {
                    ((PageListener) ((EventRecorder) target).target).getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                EventRecorder eventRecorder = (EventRecorder) target;
                ((com.google.android.gms.common.util.DefaultClock) eventRecorder.clock()).getClass();
                // The event is logged with origin "auto", both flags true and the current
                // wall-clock time.
                eventRecorder.logEvent("auto", name, bundle, true, true, System.currentTimeMillis());
                return;
            }
            default:
                if (TextUtils.isEmpty(appId)) {
                    // Without an appId the event is dropped, and a warning naming the event is
                    // written only when a page listener exists.
                    PageListener pageListener = ((MeasurementService) target).pageListener;
                    if (pageListener != null) {
                        EventMonitor monitor = pageListener.monitor;
                        PageListener.checkInitialized(monitor);
                        monitor.warnLog.log(name, "AppId not known when logging event");
                    }
                } else {
                    ((MeasurementService) target).scheduler().post(new TaskRunnable(this, appId, name, bundle, 13));
                }
                return;
        }
    }

    /**
     * Like onSuccess, this counts the latch down regardless of type, so the target must be a
     * CountDownLatch.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Type 8 releases the latch. Type 12 shows a short not-found toast (0 is Toast.LENGTH_SHORT)
     * and clears the effect selector's loading state. Every other type shows the same toast for a
     * SplashEditDialog and calls notifyDismiss(false).
     */
    @Override
    public final void onFailure(Exception exc) {
        switch (type) {
            case 8:
                ((CountDownLatch) target).countDown();
                return;
            case 12:
                Toast.makeText(((EffectSelectorFragment) target).activity, R.string.error_not_found, 0).show();
                ((EffectSelectorFragment) target).setLoading(false);
                return;
            default:
                Toast.makeText(((SplashEditDialog) target).activity, R.string.error_not_found, 0).show();
                ((SplashEditDialog) target).notifyDismiss(false);
                return;
        }
    }

    /**
     * Counts the latch down whatever type was set.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Keeps only values that are instances of the Class held in target; Class.isInstance is false
     * for null.
     */
    @Override
    public final boolean test(Object obj) {
        return ((Class) target).isInstance(obj);
    }

    /**
     * The continuation result is always null, whatever the task produced.
     */
    @Override
    public final Object then(Task task) {
        return null;
    }
}
