/*
 * Turns the current state of one of many editor hosts into a bitmap, or into a saved collage, and
 * hands the result back to that host. The int mode fixed at construction decides which class
 * target3 is cast to and which branch every method takes, so a host that does not match its mode
 * fails with a ClassCastException at the first cast. onPreExecute puts the host into its loading
 * state. loadInBackground routes to captureBitmap, processBitmap or buildBitmap, or for mode 19
 * and the default renders and saves a collage through ImageSaver. onPostExecute casts its argument
 * to the type loadInBackground returns for that mode and passes bitmaps to handleResult, which
 * treats null as failure.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.applovin.impl.F1_2;
import com.google.android.gms.internal.ads.Ur;
import com.privotra.gpuimage.common.SharedContext;
import com.privotra.gpuimage.nativePort.CGEImageHandler;
import com.privotra.photoeditor.remover.screen.CollageActivity;
import com.privotra.photoeditor.remover.screen.TemplateActivity;

import app.imageload.AbstractLoader;
import app.holder.ImageSaver;
import app.puzzle.StickerSet;
import app.mirror.MirrorMode;
import app.mirror.MirrorView;
import collage.CollageView;
import collage.ShapeCell;
import state.ShapeState;
import app.config.ExtraKeys;
import collage.CollageRenderer;
import sticker.StickerView;
import app.device.DeviceInfo;
import app.util.ViewUtils;

import java.util.List;

// Renders the current state of the host set by mode into a bitmap in the background.
public final class BitmapWorker extends AbstractLoader {
    // Selects the host type in target3 and the work done for it.
    public int mode;
    /**
     * The host this worker reads from and reports to. It is never reassigned, and every method
     * casts it to the class its mode expects, so the object given at construction must be that
     * class for every branch the mode reaches.
     */
    public final Object target3;

    /**
     * Takes any host with any mode and does not check that they agree. No typed constructor below
     * sets modes 3, 11, 14, 15 or 19, or any value that falls to the default branches, so workers
     * for those must be built here.
     */
    public BitmapWorker(Object host, int mode) {
        super(0, 0);
        this.mode = mode;
        this.target3 = host;
    }

    /**
     * Each typed constructor chains to the generic one with the mode that its host class is cast
     * to elsewhere, then assigns the same value to mode again, so mode ends equal to the chained
     * argument.
     */
    public BitmapWorker(ArtDialogFragment artDialogFragment) {
        this((Object) artDialogFragment, 0);
        this.mode = 0;
    }

    public BitmapWorker(BackgroundEditorDialog backgroundEditorDialog) {
        this((Object) backgroundEditorDialog, 1);
        this.mode = 1;
    }

    public BitmapWorker(BodyEditFragment bodyEditFragment) {
        this((Object) bodyEditFragment, 2);
        this.mode = 2;
    }

    public BitmapWorker(DripBackgroundDialog dripBackgroundDialog) {
        this((Object) dripBackgroundDialog, 4);
        this.mode = 4;
    }

    public BitmapWorker(EffectSelectorFragment effectSelectorFragment) {
        this((Object) effectSelectorFragment, 5);
        this.mode = 5;
    }

    public BitmapWorker(OverlayEffectDialog overlayEffectDialog) {
        this((Object) overlayEffectDialog, 6);
        this.mode = 6;
    }

    public BitmapWorker(FrameDialogFragment frameDialogFragment) {
        this((Object) frameDialogFragment, 7);
        this.mode = 7;
    }

    public BitmapWorker(FrameMagicFragment frameMagicFragment) {
        this((Object) frameMagicFragment, 8);
        this.mode = 8;
    }

    public BitmapWorker(FrameMagicDialogFragment frameMagicDialogFragment) {
        this((Object) frameMagicDialogFragment, 9);
        this.mode = 9;
    }

    public BitmapWorker(ColorMaskDialogFragment colorMaskDialogFragment) {
        this((Object) colorMaskDialogFragment, 10);
        this.mode = 10;
    }

    /**
     * Mosaic takes 12; mode 11 is reached only through the generic constructor with a
     * StickerDialogFragment host.
     */
    public BitmapWorker(MosaicDialogFragment mosaicDialogFragment) {
        this((Object) mosaicDialogFragment, 12);
        this.mode = 12;
    }

    public BitmapWorker(TemplateDialogFragment templateDialogFragment) {
        this((Object) templateDialogFragment, 13);
        this.mode = 13;
    }

    /**
     * Modes 14 and 15 are skipped here; they expect a BackgroundEditorFragment and a
     * SmoothDialogFragment host, passed through the generic constructor.
     */
    public BitmapWorker(ResourceDialogFragment resourceDialogFragment) {
        this((Object) resourceDialogFragment, 16);
        this.mode = 16;
    }

    public BitmapWorker(WingsDialogFragment wingsDialogFragment) {
        this((Object) wingsDialogFragment, 17);
        this.mode = 17;
    }

    /**
     * Mode 18 is the value loadInBackground sends to buildBitmap's default branch, which, like
     * handleResult's default, casts target3 to EraserDialogFragment.
     */
    public BitmapWorker(EraserDialogFragment eraserDialogFragment) {
        this((Object) eraserDialogFragment, 18);
        this.mode = 18;
    }

    /**
     * Produces the host's result bitmap for the modes loadInBackground sends here: 0, 1, 4 to 10,
     * 12, 13, 16 and 17. Every branch catches any exception and returns whatever bitmap was
     * assigned, which is null when the draw or export threw, so callers see failure only as null.
     */
    public final Bitmap captureBitmap() {
        Bitmap bitmap = null;
        switch (this.mode) {
            // The drawing cache is switched on before the draw and off in finally, so it is turned
            // off again whether the snapshot returns or throws. Cases 4 to 7, 10, 13, 16 and the
            // default repeat this pattern on their own views.
            case 0:
                ArtDialogFragment artDialogFragment = (ArtDialogFragment) this.target3;
                artDialogFragment.dripLayout.setDrawingCacheEnabled(true);
                try {
                    bitmap = drawViewToBitmap(((ArtDialogFragment) this.target3).dripLayout);
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                } finally {
                    artDialogFragment.dripLayout.setDrawingCacheEnabled(false);
                }
            // This case does not toggle the drawing cache itself: onPreExecute enables it on
            // layoutCanvas and handleResult disables it.
            case 1:
                try {
                    bitmap = drawViewToBitmap(((BackgroundEditorDialog) this.target3).layoutCanvas);
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                }
            case 4:
                DripBackgroundDialog dripBackgroundDialog = (DripBackgroundDialog) this.target3;
                dripBackgroundDialog.dripFrame.setDrawingCacheEnabled(true);
                try {
                    bitmap = drawViewToBitmap(((DripBackgroundDialog) this.target3).dripFrame);
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                } finally {
                    dripBackgroundDialog.dripFrame.setDrawingCacheEnabled(false);
                }
            case 5:
                EffectSelectorFragment effectSelectorFragment = (EffectSelectorFragment) this.target3;
                effectSelectorFragment.toolsLayout.setDrawingCacheEnabled(true);
                try {
                    bitmap = drawViewToBitmap(((EffectSelectorFragment) this.target3).toolsLayout);
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                } finally {
                    effectSelectorFragment.toolsLayout.setDrawingCacheEnabled(false);
                }
            case 6:
                OverlayEffectDialog overlayEffectDialog = (OverlayEffectDialog) this.target3;
                overlayEffectDialog.effectPhotoView.setDrawingCacheEnabled(true);
                try {
                    bitmap = drawViewToBitmap(((OverlayEffectDialog) this.target3).effectPhotoView);
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                } finally {
                    overlayEffectDialog.effectPhotoView.setDrawingCacheEnabled(false);
                }
            case 7:
                FrameDialogFragment frameDialogFragment = (FrameDialogFragment) this.target3;
                frameDialogFragment.headerLayout.setDrawingCacheEnabled(true);
                try {
                    bitmap = drawViewToBitmap(((FrameDialogFragment) this.target3).headerLayout);
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                } finally {
                    frameDialogFragment.headerLayout.setDrawingCacheEnabled(false);
                }
            // Modes 8 and 9 ask their own view to export instead of drawing it. When that view is
            // null the method returns null, and handleResult then clears loading and dismisses.
            case 8:
                try {
                    if (((FrameMagicFragment) this.target3).frameView != null) {
                        bitmap = ((FrameMagicFragment) this.target3).frameView.exportBitmap();
                    }
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                }
            case 9:
                try {
                    if (((FrameMagicDialogFragment) this.target3).pipView != null) {
                        bitmap = ((FrameMagicDialogFragment) this.target3).pipView.composeLayers();
                    }
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                }
            case 10:
                ColorMaskDialogFragment colorMaskDialogFragment = (ColorMaskDialogFragment) this.target3;
                colorMaskDialogFragment.toolbarLayout.setDrawingCacheEnabled(true);
                try {
                    bitmap = drawViewToBitmap(((ColorMaskDialogFragment) this.target3).toolbarLayout);
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                } finally {
                    colorMaskDialogFragment.toolbarLayout.setDrawingCacheEnabled(false);
                }
            // The mosaic view builds the result from both originalBitmap and previewBitmap. A null
            // mosaicView, or a throw inside createResult, is caught and yields null.
            case 12:
                try {
                    bitmap = ((MosaicDialogFragment) this.target3).mosaicView.createResult(((MosaicDialogFragment) this.target3).originalBitmap, ((MosaicDialogFragment) this.target3).previewBitmap);
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                }
            case 13:
                TemplateDialogFragment templateDialogFragment = (TemplateDialogFragment) this.target3;
                templateDialogFragment.contentLayout.setDrawingCacheEnabled(true);
                try {
                    bitmap = drawViewToBitmap(((TemplateDialogFragment) this.target3).contentLayout);
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                } finally {
                    templateDialogFragment.contentLayout.setDrawingCacheEnabled(false);
                }
            case 16:
                ResourceDialogFragment resourceDialogFragment = (ResourceDialogFragment) this.target3;
                resourceDialogFragment.contentLayout.setDrawingCacheEnabled(true);
                try {
                    bitmap = drawViewToBitmap(((ResourceDialogFragment) this.target3).contentLayout);
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                } finally {
                    resourceDialogFragment.contentLayout.setDrawingCacheEnabled(false);
                }
            // Reached by mode 17 from loadInBackground. Any other unlisted mode that called this
            // directly would also cast target3 to WingsDialogFragment.
            default:
                WingsDialogFragment wingsDialogFragment = (WingsDialogFragment) this.target3;
                wingsDialogFragment.controlsLayout.setDrawingCacheEnabled(true);
                try {
                    bitmap = drawViewToBitmap(((WingsDialogFragment) this.target3).controlsLayout);
                    return bitmap;
                } catch (Exception e) {
                    return bitmap;
                } finally {
                    wingsDialogFragment.controlsLayout.setDrawingCacheEnabled(false);
                }
        }
    }

    /**
     * Transforms or renders a bitmap for modes 2, 11 and 14, the modes that loadInBackground
     * routes here with a Bitmap source. Unlike captureBitmap it catches nothing, so any exception
     * from these branches leaves this method.
     */
    public final Bitmap processBitmap(Bitmap bitmap) {
        switch (this.mode) {
            // When BodyEditFragment's own mode is 35, the working bitmap is cropped and the
            // argument is ignored. Any other value paints the argument over a mutable copy of the
            // working bitmap.
            case 2:
                BodyEditFragment bodyEditFragment = (BodyEditFragment) this.target3;
                if (bodyEditFragment.mode == 35) {
                    // Keeps the full width of sourceBitmap and the rows from widthImage up to the
                    // height minus widthImage. For example, a 1200-pixel-high bitmap with
                    // widthImage 100 keeps rows 100 to 1099, a height of 1000. The height must
                    // stay positive, so widthImage must be under half the height, and sourceBitmap
                    // must be no wider than bitmap, or createBitmap throws.
                    Bitmap cropped = Bitmap.createBitmap(bodyEditFragment.bitmap, 0, bodyEditFragment.widthImage, BodyEditFragment.sourceBitmap.getWidth(), bodyEditFragment.bitmap.getHeight() - (bodyEditFragment.widthImage * 2));
                    // The old bitmap is recycled only after the crop has been taken from it, and
                    // both branches below reassign the field before anything reads it.
                    bodyEditFragment.bitmap.recycle();
                    // An immutable crop is copied to a mutable ARGB_8888 bitmap. In either branch,
                    // the instance field and the static sourceBitmap end up pointing at the same
                    // bitmap.
                    if (!cropped.isMutable()) {
                        BodyEditFragment.sourceBitmap = bodyEditFragment.bitmap = cropped.copy(Bitmap.Config.ARGB_8888, true);
                    } else {
                        bodyEditFragment.bitmap = cropped;
                        BodyEditFragment.sourceBitmap = cropped;
                    }
                } else {
                    // copy gives a new mutable ARGB_8888 bitmap that replaces the field. The
                    // canvas kept on the fragment draws into it, first with the argument placed at
                    // the origin.
                    bodyEditFragment.bitmap = bodyEditFragment.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    bodyEditFragment.canvas = new Canvas(bodyEditFragment.bitmap);
                    bodyEditFragment.canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                }
                // The fragment's own field is returned. handleResult does not pass it on, because
                // for mode 2 the callback receives only this worker.
                return bodyEditFragment.bitmap;
            // Renders the mirror view at an export size derived from ExtraKeys.baseSize instead of
            // its on-screen size, then puts the on-screen layout back.
            case 11:
                StickerDialogFragment stickerDialogFragment = (StickerDialogFragment) this.target3;
                MirrorView mirrorView = stickerDialogFragment.stickerView;
                int viewWidth = stickerDialogFragment.offsetX;
                int viewHeight = stickerDialogFragment.offsetY;
                // The shorter on-screen side is scaled to baseSize. For example, with baseSize
                // 1080 and a 720 × 960 view, scale = 1.5 and the export area is 1080 × 1440. When
                // aspectHeight exceeds aspectWidth, scale is further divided by aspectHeight.
                float scale = ((float) ExtraKeys.baseSize) / ((float) Math.min(viewWidth, viewHeight));
                if (mirrorView.aspectHeight > mirrorView.aspectWidth) {
                    scale /= mirrorView.aspectHeight;
                }
                // A zero or negative scale, as a non-positive baseSize would give, falls back to 1
                // so the export keeps the view size.
                if (scale <= 0.0f) {
                    scale = 1.0f;
                }
                int exportWidth = Math.round(((float) viewWidth) * scale);
                int exportHeight = Math.round(((float) viewHeight) * scale);
                MirrorMode[] modes = mirrorView.modes;
                RectF savedSrcRect = modes[mirrorView.currentMode].srcRect;
                // Lays the view out at export size so destRect is measured there. The on-screen
                // layout is restored at viewWidth × viewHeight below.
                mirrorView.relayout(exportWidth, exportHeight, false);
                int outWidth = Math.round(mirrorView.getCurrentMirrorMode().destRect.width());
                int outHeight = Math.round(mirrorView.getCurrentMirrorMode().destRect.height());
                // Odd output sides are rounded down to even; for example, 1081 × 1441 becomes 1080
                // × 1440. The output can then be one pixel short of destRect in each direction.
                if (outWidth % 2 == 1) {
                    outWidth--;
                }
                if (outHeight % 2 == 1) {
                    outHeight--;
                }
                Bitmap output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                Matrix matrix = new Matrix();
                matrix.reset();
                // Shifts drawing up and left by half the gap between the export area and the
                // output. For example, a 1080-wide export with a 1000-wide output moves 40 pixels,
                // which lines up a destRect centred in the export area with the output's left
                // edge.
                matrix.postTranslate(-(((float) (exportWidth - outWidth)) / 2.0f), -(((float) (exportHeight - outHeight)) / 2.0f));
                MirrorMode mirrorMode = modes[mirrorView.currentMode];
                // Copies savedSrcRect back into the current mode's srcRect and refreshes its integer
                // bounds before drawing.
                mirrorMode.srcRect.set(savedSrcRect);
                mirrorMode.srcRect.round(mirrorMode.bounds);
                mirrorView.drawMode(canvas, mirrorView.bitmap, mirrorMode, matrix);
                // The preview is drawn over the mirrored image into the same destRect, and only
                // when drawPreview is set and preview is neither null nor recycled.
                if (mirrorView.drawPreview) {
                    Bitmap preview = mirrorView.preview;
                    if (preview != null && !preview.isRecycled()) {
                        canvas.setMatrix(matrix);
                        canvas.drawBitmap(mirrorView.preview, null, modes[mirrorView.currentMode].destRect, mirrorView.paint);
                    }
                }
                // Layout returns to the on-screen size only after all drawing is done, so the
                // export draw uses the export geometry and the visible view ends with its original
                // size.
                mirrorView.relayout(viewWidth, viewHeight, false);
                // The source rect and its integer bounds are set again after this relayout, so the
                // restored on-screen mode draws from the same source rect as before the export.
                MirrorMode restoredMode = modes[mirrorView.currentMode];
                restoredMode.srcRect.set(savedSrcRect);
                restoredMode.srcRect.round(restoredMode.bounds);
                return output;
            // Runs a filter pass on the argument for mode 14 from loadInBackground and for any
            // other unlisted mode. The shared context is made current before the handler is
            // created and used, and both are released in finally even if filtering throws.
            default:
                SharedContext sharedContext = SharedContext.create();
                CGEImageHandler cGEImageHandler = null;
                Bitmap resultBitmap;
                try {
                    sharedContext.makeCurrent();
                    cGEImageHandler = new CGEImageHandler();
                    cGEImageHandler.initWithBitmap(bitmap);
                    cGEImageHandler.setFilterWithConfig("");
                    cGEImageHandler.processFilters();
                    resultBitmap = cGEImageHandler.getResultBitmap();
                } finally {
                    if (cGEImageHandler != null) {
                        cGEImageHandler.release();
                    }
                    sharedContext.release();
                }
                // The input is recycled only after a successful run; if an exception escapes the
                // try, the caller's bitmap is left as it was. After a normal return the caller
                // must not use the argument again.
                bitmap.recycle();
                return resultBitmap;
        }
    }

    /**
     * Produces the result for modes 3, 15 and 18, the modes that loadInBackground routes here with
     * a Void source.
     */
    public final Bitmap buildBitmap() {
        Bitmap bitmap = null;
        switch (this.mode) {
            case 3:
                // Nothing is caught here, so an exception from getCroppedBitmap leaves the method.
                // handleResult for mode 3 passes on even a null result.
                return ((CropDialogFragment) this.target3).cropView.getCroppedBitmap();
            case 15:
                // With no original bitmap there is nothing to smooth and null is returned, which
                // leaves the smoothing preview unchanged in handleResult.
                if (((SmoothDialogFragment) this.target3).originalBitmap != null) {
                    // The original is smoothed at the strength the seek bar set.
                    try {
                        bitmap = ((SmoothDialogFragment) this.target3).skinSmoother.smooth(((SmoothDialogFragment) this.target3).originalBitmap, ((SmoothDialogFragment) this.target3).smoothStrength);
                        return bitmap;
                    } catch (Exception e) {
                        return bitmap;
                    }
                } else {
                    return bitmap;
                }
            // Flattens the eraser mask over the displayed original. The composite takes the size
            // of sourceBitmap. The original is drawn first at the origin and the mask second, so
            // mask pixels cover it, and the composite then replaces maskBitmap.
            default:
                EraserDialogFragment eraserDialogFragment = (EraserDialogFragment) this.target3;
                Bitmap composite = Bitmap.createBitmap(eraserDialogFragment.sourceBitmap.getWidth(), eraserDialogFragment.sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                // originalView's drawable must be a BitmapDrawable, because any other drawable
                // makes this cast throw and nothing here catches it. Pixels of either bitmap that
                // fall outside sourceBitmap's size are clipped.
                Bitmap originalBitmap = ((BitmapDrawable) eraserDialogFragment.originalView.getDrawable()).getBitmap();
                Canvas canvas = new Canvas();
                canvas.setBitmap(composite);
                canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
                canvas.drawBitmap(eraserDialogFragment.maskBitmap, 0.0f, 0.0f, null);
                eraserDialogFragment.maskBitmap = composite;
                return composite != null ? composite : bitmap;
        }
    }

    /**
     * Every branch does the same thing: it allocates an ARGB_8888 bitmap at the view's current
     * laid-out size and draws the view into it, so the view must already be laid out. A width or
     * height of 0 makes createBitmap throw IllegalArgumentException, which captureBitmap catches
     * and turns into null.
     */
    public final Bitmap drawViewToBitmap(View view) {
        switch (this.mode) {
            case 0:
                Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(createBitmap));
                return createBitmap;
            case 1:
                Bitmap createBitmap2 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(createBitmap2));
                return createBitmap2;
            case 4:
                Bitmap createBitmap3 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(createBitmap3));
                return createBitmap3;
            case 5:
                Bitmap createBitmap4 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(createBitmap4));
                return createBitmap4;
            case 6:
                Bitmap createBitmap5 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(createBitmap5));
                return createBitmap5;
            case 7:
                Bitmap createBitmap6 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(createBitmap6));
                return createBitmap6;
            case 10:
                Bitmap createBitmap7 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(createBitmap7));
                return createBitmap7;
            case 13:
                Bitmap createBitmap8 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(createBitmap8));
                return createBitmap8;
            case 16:
                Bitmap createBitmap9 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(createBitmap9));
                return createBitmap9;
            default:
                Bitmap createBitmap10 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(createBitmap10));
                return createBitmap10;
        }
    }

    /**
     * Reports a finished bitmap back to the host. For most modes, null clears the loading state
     * set in onPreExecute and dismisses the host. A non-null bitmap goes to showAdThenCallback
     * inside a UserOperationHandler built with this worker, an integer that differs per mode, and
     * the bitmap.
     */
    public final void handleResult(Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                if (bitmap == null) {
                    ((ArtDialogFragment) this.target3).setLoadingState(false);
                    ((ArtDialogFragment) this.target3).dismissDialog();
                    return;
                }
                ((ArtDialogFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 1, bitmap));
                return;
            // The drawing cache enabled in onPreExecute is turned off before the null check, so it
            // is reset on both outcomes. When panelEnabled is set, backgroundView gets a
            // background resource in place of the colour 0 that onPreExecute set.
            case 1:
                ((BackgroundEditorDialog) this.target3).layoutCanvas.setDrawingCacheEnabled(false);
                if (((BackgroundEditorDialog) this.target3).panelEnabled) {
                    ((BackgroundEditorDialog) this.target3).backgroundView.setImageBackgroundResource(2131100538);
                }
                if (bitmap == null) {
                    ((BackgroundEditorDialog) this.target3).setLoading(false);
                    ((BackgroundEditorDialog) this.target3).dismissDialog();
                    return;
                }
                ((BackgroundEditorDialog) this.target3).showAdThenCallback(new UserOperationHandler(this, 3, bitmap));
                return;
            // On success only new Ur(this, 1) reaches showAdThenCallback, without the bitmap,
            // because processBitmap already stored the result in the fragment's bitmap field. On
            // null the activity's dialog is hidden, the counterpart of showLoadingDialog in
            // onPreExecute.
            case 2:
                if (bitmap == null) {
                    ((BodyEditFragment) this.target3).activity.hideDialog();
                    ((BodyEditFragment) this.target3).dismissDialog();
                    return;
                }
                ((BodyEditFragment) this.target3).showAdThenCallback(new Ur(this, 1));
                return;
            // There is no null check here: a failed crop still reaches showAdThenCallback,
            // carrying a null bitmap in its UserOperationHandler.
            case 3:
                ((CropDialogFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 4, bitmap));
                return;
            case 4:
                if (bitmap == null) {
                    ((DripBackgroundDialog) this.target3).showLoadingState(false);
                    ((DripBackgroundDialog) this.target3).dismissDialog();
                    return;
                }
                ((DripBackgroundDialog) this.target3).showAdThenCallback(new UserOperationHandler(this, 5, bitmap));
                return;
            case 5:
                if (bitmap == null) {
                    ((EffectSelectorFragment) this.target3).setLoading(false);
                    ((EffectSelectorFragment) this.target3).dismissDialog();
                    return;
                }
                ((EffectSelectorFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 6, bitmap));
                return;
            case 6:
                if (bitmap == null) {
                    ((OverlayEffectDialog) this.target3).showLoading(false);
                    ((OverlayEffectDialog) this.target3).dismissDialog();
                    return;
                }
                ((OverlayEffectDialog) this.target3).showAdThenCallback(new UserOperationHandler(this, 7, bitmap));
                return;
            // On null, this mode only dismisses the host.
            case 7:
                if (bitmap == null) {
                    ((FrameDialogFragment) this.target3).dismissDialog();
                    return;
                }
                ((FrameDialogFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 8, bitmap));
                return;
            case 8:
                if (bitmap == null) {
                    ((FrameMagicFragment) this.target3).setLoading(false);
                    ((FrameMagicFragment) this.target3).dismissDialog();
                    return;
                }
                ((FrameMagicFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 9, bitmap));
                return;
            case 9:
                if (bitmap == null) {
                    ((FrameMagicDialogFragment) this.target3).setLoading(false);
                    ((FrameMagicDialogFragment) this.target3).dismissDialog();
                    return;
                }
                ((FrameMagicDialogFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 10, bitmap));
                return;
            // notifyResult(false) is the counterpart of the notifyResult(true) call in
            // onPreExecute.
            case 10:
                if (bitmap == null) {
                    ((ColorMaskDialogFragment) this.target3).notifyResult(false);
                    ((ColorMaskDialogFragment) this.target3).dismissDialog();
                    return;
                }
                ((ColorMaskDialogFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 12, bitmap));
                return;
            // Mode 11 set nothing in onPreExecute, so on null it only dismisses.
            case 11:
                if (bitmap == null) {
                    ((StickerDialogFragment) this.target3).dismissDialog();
                    return;
                }
                ((StickerDialogFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 13, bitmap));
                return;
            case 12:
                if (bitmap == null) {
                    ((MosaicDialogFragment) this.target3).setLoading(false);
                    ((MosaicDialogFragment) this.target3).dismissDialog();
                    return;
                }
                ((MosaicDialogFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 14, bitmap));
                return;
            case 13:
                if (bitmap == null) {
                    ((TemplateDialogFragment) this.target3).setLoading(false);
                    ((TemplateDialogFragment) this.target3).dismissDialog();
                    return;
                }
                ((TemplateDialogFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 15, bitmap));
                return;
            // Mode 14's bitmap comes from the filter branch of processBitmap, which has already
            // recycled the input it was given.
            case 14:
                if (bitmap == null) {
                    ((BackgroundEditorFragment) this.target3).dismissDialog();
                    return;
                }
                ((BackgroundEditorFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 16, bitmap));
                return;
            // F1_2 is handed to runOnUiThread with false here and with true in onPreExecute. It
            // runs whether or not smoothing produced a bitmap.
            case 15:
                SmoothDialogFragment smoothDialogFragment = (SmoothDialogFragment) this.target3;
                smoothDialogFragment.activity.runOnUiThread(new F1_2(17, smoothDialogFragment, false));
                // A null bitmap leaves resultBitmap and the preview unchanged.
                if (bitmap != null) {
                    // resultBitmap keeps the latest smoothed image while originalBitmap is left as
                    // it was, so every run smooths from the original again.
                    smoothDialogFragment.resultBitmap = bitmap;
                    smoothDialogFragment.previewImage.setImageBitmap(bitmap);
                }
                return;
            case 16:
                if (bitmap == null) {
                    ((ResourceDialogFragment) this.target3).setLoading(false);
                    ((ResourceDialogFragment) this.target3).dismissDialog();
                    return;
                }
                ((ResourceDialogFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 18, bitmap));
                return;
            case 17:
                if (bitmap == null) {
                    ((WingsDialogFragment) this.target3).setLoading(false);
                    ((WingsDialogFragment) this.target3).dismissDialog();
                    return;
                }
                ((WingsDialogFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 19, bitmap));
                return;
            // The default branch serves mode 18, and it casts target3 to EraserDialogFragment for
            // any other unlisted mode as well.
            default:
                if (bitmap == null) {
                    ((EraserDialogFragment) this.target3).notifyResult(false);
                    ((EraserDialogFragment) this.target3).dismissDialog();
                    return;
                }
                ((EraserDialogFragment) this.target3).showAdThenCallback(new UserOperationHandler(this, 20, bitmap));
                return;
        }
    }

    /**
     * Produces this worker's result for its mode. The source is cast to the type each mode
     * expects, String, Void or Bitmap, even where the value goes unused, so a source of another
     * type makes the cast throw. Mode 19 and the default render a full composition and save it.
     * Mode 19 returns what ImageSaver.save gives back; the default stores that on the host and
     * returns null.
     */
    @Override
    public final Object loadInBackground(Object source) {
        // maxSide is used only by the two rendering branches, mode 19 and the default.
        int maxSide;
        switch (this.mode) {
            case 0:
                // The String source is only cast and never read; the capture uses the host's
                // views.
                String str = (String) source;
                return captureBitmap();
            case 1:
                String str2 = (String) source;
                return captureBitmap();
            case 2:
                // The Bitmap source goes to processBitmap, which paints it into the fragment's
                // working bitmap unless the fragment's mode is 35.
                return processBitmap((Bitmap) source);
            case 3:
                Void voidR = (Void) source;
                return buildBitmap();
            case 4:
                String str3 = (String) source;
                return captureBitmap();
            case 5:
                String str4 = (String) source;
                return captureBitmap();
            case 6:
                String str5 = (String) source;
                return captureBitmap();
            case 7:
                String str6 = (String) source;
                return captureBitmap();
            case 8:
                String str7 = (String) source;
                return captureBitmap();
            case 9:
                String str8 = (String) source;
                return captureBitmap();
            case 10:
                String str9 = (String) source;
                return captureBitmap();
            // The mirror branch of processBitmap never reads mode 11's source, while mode 14's
            // source is filtered and then recycled.
            case 11:
                return processBitmap((Bitmap) source);
            case 12:
                String str10 = (String) source;
                return captureBitmap();
            case 13:
                String str11 = (String) source;
                return captureBitmap();
            case 14:
                return processBitmap((Bitmap) source);
            case 15:
                Void voidR2 = (Void) source;
                return buildBitmap();
            case 16:
                String str12 = (String) source;
                return captureBitmap();
            case 17:
                String str13 = (String) source;
                return captureBitmap();
            case 18:
                Void voidR3 = (Void) source;
                return buildBitmap();
            // Composes a collage from CollageActivity's renderer and its sticker layer, then saves
            // it. A missing collageView means nothing is drawn or saved and null is returned,
            // which onPostExecute reports with a toast.
            case 19:
                Void voidR4 = (Void) source;
                CollageActivity collageActivity = (CollageActivity) this.target3;
                if (collageActivity.collageView == null) {
                    return null;
                }
                Bitmap stickerLayer;
                try {
                    StickerView stickerView = collageActivity.iconMenu;
                    // activeSticker is set to null before the sticker layer is drawn. A zero width
                    // or height makes createBitmap throw; that, like any other exception while
                    // drawing, leaves stickerLayer null, and the branch then returns null.
                    stickerView.activeSticker = null;
                    stickerLayer = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
                    stickerView.draw(new Canvas(stickerLayer));
                } catch (Exception e) {
                    stickerLayer = null;
                }
                if (stickerLayer != null && stickerLayer.getWidth() > 0 && stickerLayer.getHeight() > 0) {
                    CollageRenderer collageRenderer = collageActivity.collageView;
                    int width = collageActivity.topLayout.getWidth();
                    int height = collageActivity.topLayout.getHeight();
                    Bitmap output = null;
                    // Rendering needs a topLayout with a positive size and a sticker layer that
                    // has not been recycled. Otherwise nothing is drawn.
                    if (width > 0 && height > 0 && !stickerLayer.isRecycled()) {
                        float ratioHeight = collageRenderer.ratioHeight;
                        float targetSide = ((float) Math.max(width, height)) * ratioHeight;
                        // Caps the long side at the square root of a thirtieth of maxMemory(). For
                        // example, if maxMemory() returned 270,000,000, limit = sqrt(9,000,000) =
                        // 3000. A limit of 0 or below, as any maxMemory() under 30 gives, leaves
                        // targetSide uncapped.
                        int limit = (int) Math.sqrt(DeviceInfo.maxMemory() / 30.0f);
                        if (limit > 0) {
                            maxSide = (int) Math.min(limit, targetSide);
                        } else {
                            maxSide = (int) targetSide;
                        }
                        // Both content sides come from width, through ratioWidth and ratioHeight;
                        // height enters only through targetSide. For example, width 1080 with
                        // ratioWidth 1 and ratioHeight 1.25 gives a 1080 × 1350 content area.
                        int contentWidth = (int) (((float) width) * collageRenderer.ratioWidth);
                        int contentHeight = (int) (ratioHeight * ((float) width));
                        // fitScale scales the longer side to exactly maxSide. Continuing the example with a
                        // 1920-high layout: targetSide = 2400, maxSide = 2400 under a 3000 cap, fitScale = 2400 / 1350
                        // ≈ 1.78, and the output is 1920 × 2400.
                        float fitScale = ((float) maxSide) / ((float) Math.max(contentWidth, contentHeight));
                        int outWidth = Math.round(((float) contentWidth) * fitScale);
                        int outHeight = Math.round(fitScale * ((float) contentHeight));
                        output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(output);
                        // The sticker set at currentIndex supplies the items drawn later, so
                        // currentIndex must be a valid index into stickerSets.
                        StickerSet stickerSet = (StickerSet) collageRenderer.stickerSets.get(collageRenderer.currentIndex);
                        Matrix matrix = new Matrix();
                        matrix.reset();
                        // Until the postScale below, the canvas maps content units to output
                        // pixels, so the background and photo are drawn in content coordinates and
                        // scaled by fitScale.
                        matrix.preScale(fitScale, fitScale);
                        canvas.setMatrix(matrix);
                        // fillMode 0 paints a solid background with backgroundPaint. Modes 1 and 2
                        // draw the photo instead, provided photoBitmap is present and not
                        // recycled.
                        if (collageRenderer.fillMode == 0) {
                            canvas.drawRect(0.0f, 0.0f, (float) contentWidth, (float) contentHeight, collageRenderer.backgroundPaint);
                        }
                        if (!(collageRenderer.photoBitmap == null || collageRenderer.photoBitmap.isRecycled())) {
                            int fillMode = collageRenderer.fillMode;
                            if (fillMode == 1 || fillMode == 2) {
                                int cellCount = collageRenderer.cellCount;
                                RectF[] cellRects = collageRenderer.cellRects;
                                if (fillMode == 2) {
                                    // For example, with contentWidth = 1080, contentHeight = 1350 and cellCount 3, the
                                    // x step is 270 / 4 = 67 and the y step is 337 / 4 = 84. Cell
                                    // k is then inset by 67k and 84k from each edge. cellRects
                                    // must hold at least cellCount entries.
                                    int quarterWidth = contentWidth / 4;
                                    int steps = cellCount + 1;
                                    // Inset steps use integer division.
                                    float stepX = (float) (quarterWidth / steps);
                                    float stepY = (float) (contentHeight / 4 / steps);
                                    for (int k = 0; k < cellCount; k++) {
                                        float depth = (float) (k + 1);
                                        cellRects[k].set(depth * stepX, depth * stepY, ((float) contentWidth) - (depth * stepX), ((float) contentHeight) - (depth * stepY));
                                    }
                                }
                                // The photo is stretched from srcRect over the whole content area.
                                // In fillMode 2 it is then drawn again into each nested cell from
                                // the outermost inward, so inner copies land on top.
                                RectF fullRect = new RectF(0.0f, 0.0f, (float) contentWidth, (float) contentHeight);
                                Bitmap photo = collageRenderer.photoBitmap;
                                Paint paint = collageRenderer.bitmapPaint;
                                Rect srcRect = collageRenderer.srcRect;
                                if (!(photo == null || photo.isRecycled())) {
                                    canvas.drawBitmap(collageRenderer.photoBitmap, srcRect, fullRect, paint);
                                }
                                if (collageRenderer.fillMode == 2) {
                                    for (int k = 0; k < cellCount; k++) {
                                        if (!(collageRenderer.photoBitmap == null || collageRenderer.photoBitmap.isRecycled())) {
                                            canvas.drawBitmap(collageRenderer.photoBitmap, srcRect, cellRects[k], paint);
                                        }
                                    }
                                }
                            }
                        }
                        // Zoom pivots on the output centre and is applied after the fitScale scale. The
                        // offset is applied before both, so offsetX and offsetY stay in layout
                        // units.
                        matrix.postScale(collageRenderer.zoom, collageRenderer.zoom, ((float) outWidth) / 2.0f, ((float) outHeight) / 2.0f);
                        matrix.preTranslate(-collageRenderer.offsetX, -collageRenderer.offsetY);
                        canvas.setMatrix(matrix);
                        // The layer bounds are in the zoomed and offset space. Horizontally they
                        // run from minus width over zoom to width over zoom plus offsetX, and
                        // vertically they follow the same rule with height. The count saveLayer
                        // returns is passed to each item's drawContent and later to
                        // restoreToCount.
                        int saveLayer = canvas.saveLayer((-((float) width)) / collageRenderer.zoom, (-((float) height)) / collageRenderer.zoom, (((float) width) / collageRenderer.zoom) + collageRenderer.offsetX, (((float) height) / collageRenderer.zoom) + collageRenderer.offsetY, null, 31);
                        // Items are drawn in array order, so later items cover earlier ones. The
                        // item at selectedIndex is flagged as selected only on the drawContent
                        // path, because simpleDraw passes false for both flags.
                        for (int itemIndex = 0; itemIndex < stickerSet.items.length; itemIndex++) {
                            boolean selected = itemIndex == stickerSet.selectedIndex;
                            if (collageRenderer.simpleDraw) {
                                stickerSet.items[itemIndex].draw(canvas, false, false);
                            } else {
                                stickerSet.items[itemIndex].drawContent(canvas, saveLayer, selected);
                            }
                        }
                        // The sticker layer is centred on the renderer's canvasWidth ×
                        // canvasHeight under the same zoomed and offset matrix. It is drawn after
                        // all items, so stickers sit on top.
                        if (!stickerLayer.isRecycled()) {
                            canvas.drawBitmap(stickerLayer, (collageRenderer.canvasWidth - stickerLayer.getWidth()) / 2.0f, (collageRenderer.canvasHeight - stickerLayer.getHeight()) / 2.0f, null);
                        }
                        // Restoring to the saved count composites the layer onto output before
                        // output is saved.
                        canvas.restoreToCount(saveLayer);
                    }
                    // output stays null when topLayout has no size or the sticker layer was
                    // recycled, and save receives it as is. deliverResult reads this return value
                    // as a String.
                    return ImageSaver.save(collageActivity, output);
                } else {
                    return null;
                }
            // Composes the TemplateActivity collage and saves it. The saved result is written to
            // selectedName and the method returns null, so onPostExecute checks selectedName
            // instead of its argument.
            default:
                Void voidR5 = (Void) source;
                TemplateActivity templateActivity = (TemplateActivity) this.target3;
                Bitmap overlay = null;
                // The sticker overlay is captured only when stickerContainer exists and has
                // children. Its size comes from selectedPage and pendingIndex, which must both be
                // positive for createBitmap; onPreExecute has enabled the container's drawing
                // cache.
                if (!(templateActivity.stickerContainer == null || templateActivity.stickerContainer.getChildCount() == 0)) {
                    overlay = Bitmap.createBitmap(templateActivity.selectedPage, templateActivity.pendingIndex, Bitmap.Config.ARGB_8888);
                    templateActivity.stickerContainer.draw(new Canvas(overlay));
                }
                CollageView collageView = templateActivity.collageView;
                int screenHeight = templateActivity.screenHeight;
                int screenWidth = templateActivity.screenWidth;
                float targetSide = Math.max(screenHeight, screenWidth) * collageView.ratioY;
                int limit = (int) Math.sqrt(DeviceInfo.maxMemory() / 30.0f);
                if (limit > 0) {
                    maxSide = (int) Math.min(limit, targetSide);
                } else {
                    maxSide = (int) targetSide;
                }
                // Both sides come from screenHeight. The longer side is then fitted to maxSide the
                // same way as in mode 19.
                int contentWidth = (int) (((float) screenHeight) * collageView.ratioX);
                int contentHeight = (int) (((float) screenHeight) * collageView.ratioY);
                float fitScale = ((float) maxSide) / ((float) Math.max(contentWidth, contentHeight));
                int outWidth = Math.round(((float) contentWidth) * fitScale);
                int outHeight = Math.round(fitScale * ((float) contentHeight));
                // A non-positive output size skips drawing and saves null. For example, when
                // ratioX and ratioY make both content sides 0, fitScale is infinite or NaN, 0
                // times it is NaN, and Math.round(NaN) is 0, so this branch is skipped.
                if (outHeight > 0 && outWidth > 0) {
                    Bitmap output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(output);
                    ShapeState shapeState = collageView.shapeState;
                    Matrix matrix = new Matrix();
                    matrix.reset();
                    matrix.preScale(fitScale, fitScale);
                    canvas.setMatrix(matrix);
                    // The pattern background fills the content area at fitScale, before the
                    // paddingScale zoom and the offset are added.
                    canvas.drawRect(0.0f, 0.0f, (float) contentWidth, (float) contentHeight, collageView.patternPaint);
                    new RectF(0.0f, 0.0f, (float) contentWidth, (float) contentHeight);
                    // paddingScale zooms about the output centre, which uses integer division, so
                    // a width of 1081 pivots at 540. preTranslate then applies the offset in
                    // content units, ahead of both scales.
                    matrix.postScale(collageView.paddingScale, collageView.paddingScale, outWidth / 2, outHeight / 2);
                    matrix.preTranslate(-collageView.offsetX, -collageView.offsetY);
                    canvas.setMatrix(matrix);
                    int saveLayer = canvas.saveLayer((-((float) screenHeight)) / collageView.paddingScale, (-((float) screenWidth)) / collageView.paddingScale, (((float) screenHeight) / collageView.paddingScale) + collageView.offsetX, (((float) screenWidth) / collageView.paddingScale) + collageView.offsetY, null, 31);
                    // Only visible cells are drawn, in array order, and the cell at activeIndex is
                    // flagged as selected. A null shapeState skips the cells but still draws the
                    // frames and the overlay.
                    if (shapeState != null) {
                        for (int cellIndex = 0; cellIndex < shapeState.cells.length; cellIndex++) {
                            boolean selected = cellIndex == shapeState.activeIndex;
                            ShapeCell shapeCell = shapeState.cells[cellIndex];
                            if (shapeCell.visible) {
                                shapeCell.draw(canvas, saveLayer, selected);
                            }
                        }
                    }
                    // Every frame bitmap that is present and not recycled is stretched into the
                    // same tempRect under the current matrix.
                    for (Bitmap frame : (List<Bitmap>) collageView.frameBitmaps) {
                        if (frame != null && !frame.isRecycled()) {
                            canvas.drawBitmap(frame, (Rect) null, collageView.tempRect, collageView.framePaint);
                        }
                    }
                    // The matrix is reset and set on the canvas, so the overlay is drawn in raw
                    // output pixels. It is scaled to the full output size and drawn last, over the
                    // cells and frames, before the layer is restored.
                    if (overlay != null && !overlay.isRecycled()) {
                        matrix.reset();
                        canvas.setMatrix(matrix);
                        canvas.drawBitmap(Bitmap.createScaledBitmap(overlay, outWidth, outHeight, false), matrix, (Paint) null);
                    }
                    canvas.restoreToCount(saveLayer);
                    templateActivity.selectedName = ImageSaver.save(templateActivity, output);
                    return null;
                } else {
                    templateActivity.selectedName = ImageSaver.save(templateActivity, null);
                    return null;
                }
        }
    }

    /**
     * Delivers the result back to the host. Modes 0 to 18 cast it to a Bitmap for handleResult,
     * while mode 19 and the default finish the save started in loadInBackground.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                handleResult((Bitmap) result);
                return;
            case 1:
                handleResult((Bitmap) result);
                return;
            case 2:
                handleResult((Bitmap) result);
                return;
            case 3:
                handleResult((Bitmap) result);
                return;
            case 4:
                handleResult((Bitmap) result);
                return;
            case 5:
                handleResult((Bitmap) result);
                return;
            case 6:
                handleResult((Bitmap) result);
                return;
            case 7:
                handleResult((Bitmap) result);
                return;
            case 8:
                handleResult((Bitmap) result);
                return;
            case 9:
                handleResult((Bitmap) result);
                return;
            case 10:
                handleResult((Bitmap) result);
                return;
            case 11:
                handleResult((Bitmap) result);
                return;
            case 12:
                handleResult((Bitmap) result);
                return;
            case 13:
                handleResult((Bitmap) result);
                return;
            case 14:
                handleResult((Bitmap) result);
                return;
            case 15:
                handleResult((Bitmap) result);
                return;
            case 16:
                handleResult((Bitmap) result);
                return;
            case 17:
                handleResult((Bitmap) result);
                return;
            case 18:
                handleResult((Bitmap) result);
                return;
            case 19:
                // The loading dialog from onPreExecute is hidden first, on both outcomes. A null
                // path shows a long toast. Otherwise, onCloseAds of a UserOperationHandler built
                // with 22 and the path runs on the main looper 5000 ms later.
                String imagePath = (String) result;
                CollageActivity collageActivity = (CollageActivity) this.target3;
                collageActivity.hideDialog();
                if (imagePath == null) {
                    Toast.makeText(collageActivity.getApplicationContext(), "Something_went_wrong", 1).show();
                    return;
                } else {
                    new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new UserOperationHandler(this, 22, imagePath)::onCloseAds, 5000);
                    return;
                }
            default:
                // The Void result is ignored and selectedName, written by loadInBackground, is
                // read instead. The drawing cache turned on in onPreExecute is turned off first.
                // The loading dialog is hidden here only when saving failed; on success new
                // Ur(this, 11) is posted to the main looper after 5000 ms.
                Void voidR2 = (Void) result;
                TemplateActivity templateActivity = (TemplateActivity) this.target3;
                templateActivity.stickerContainer.setDrawingCacheEnabled(false);
                if (templateActivity.selectedName == null) {
                    templateActivity.hideDialog();
                    return;
                } else {
                    new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Ur(this, 11), 5000);
                    return;
                }
        }
    }

    /**
     * Prepares each host for its mode's work. Most modes just switch on a loading indicator; the
     * others also set view state that the capture or rendering relies on.
     */
    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                ((ArtDialogFragment) this.target3).setLoadingState(true);
                return;
            // Turns on the drawing cache that handleResult turns off again, and clears the handled
            // sticker on backgroundView. When panelEnabled is set, the background colour is set to
            // 0.
            case 1:
                ((BackgroundEditorDialog) this.target3).setLoading(true);
                ((BackgroundEditorDialog) this.target3).layoutCanvas.setDrawingCacheEnabled(true);
                ((BackgroundEditorDialog) this.target3).backgroundView.setHandlingSticker(null);
                if (((BackgroundEditorDialog) this.target3).panelEnabled) {
                    ((BackgroundEditorDialog) this.target3).backgroundView.setBgBackgroundColor(0);
                    return;
                }
                return;
            case 2:
                ((BodyEditFragment) this.target3).activity.showLoadingDialog();
                return;
            // Mode 3 needs no preparation.
            case 3:
                return;
            case 4:
                ((DripBackgroundDialog) this.target3).showLoadingState(true);
                return;
            case 5:
                ((EffectSelectorFragment) this.target3).setLoading(true);
                return;
            case 6:
                ((OverlayEffectDialog) this.target3).showLoading(true);
                return;
            case 7:
                ((FrameDialogFragment) this.target3).setLoadingState(true);
                return;
            case 8:
                ((FrameMagicFragment) this.target3).setLoading(true);
                return;
            case 9:
                ((FrameMagicDialogFragment) this.target3).setLoading(true);
                return;
            case 10:
                ((ColorMaskDialogFragment) this.target3).notifyResult(true);
                return;
            // Mode 12 has no return of its own and falls through into case 11's return; mode 11
            // itself does nothing here.
            case 12:
                ((MosaicDialogFragment) this.target3).setLoading(true);
            case 11:
                return;
            case 13:
                ((TemplateDialogFragment) this.target3).setLoading(true);
                return;
            // Hands F1_2 with true to runOnUiThread, matching the false passed in handleResult,
            // then falls through into case 14's return.
            case 15:
                SmoothDialogFragment smoothDialogFragment = (SmoothDialogFragment) this.target3;
                smoothDialogFragment.activity.runOnUiThread(new F1_2(17, smoothDialogFragment, true));
            case 14:
                return;
            case 16:
                ((ResourceDialogFragment) this.target3).setLoading(true);
                return;
            case 17:
                ((WingsDialogFragment) this.target3).setLoading(true);
                return;
            case 18:
                ((EraserDialogFragment) this.target3).notifyResult(true);
                return;
            // Shows the loading dialog, resets collageView, and clears iconMenu's handled sticker
            // without invalidating it. The reset and the clearing are skipped when their object is
            // null; the dialog is always shown.
            case 19:
                CollageActivity collageActivity = (CollageActivity) this.target3;
                collageActivity.showLoadingDialog();
                if (collageActivity.collageView != null) {
                    collageActivity.collageView.reset();
                }
                if (collageActivity.iconMenu != null) {
                    collageActivity.iconMenu.setHandlingStickerNoInValiDate(null);
                    return;
                }
                return;
            // Refreshes the template, hides defaultPanel when it is shown, and clears the sticker
            // view's handled sticker. stickerContainer must be non-null here, and its drawing
            // cache stays on until onPostExecute turns it off.
            default:
                TemplateActivity templateActivity = (TemplateActivity) this.target3;
                templateActivity.collageView.refreshTemplate();
                if (templateActivity.defaultPanel != null && templateActivity.defaultPanel.isShown()) {
                    ViewUtils.hide(templateActivity.defaultPanel);
                }
                if (templateActivity.stickerView != null) {
                    templateActivity.stickerView.setHandlingStickerNoInValiDate(null);
                }
                templateActivity.stickerContainer.setDrawingCacheEnabled(true);
                templateActivity.showLoadingDialog();
                return;
        }
    }
}
