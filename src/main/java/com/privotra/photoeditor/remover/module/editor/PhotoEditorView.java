/*
 * Stacks the photo editor's layers in one RelativeLayout and keeps a linear history of source
 * bitmaps. The constructor builds a background image view, a GL filter surface, a brush drawing
 * view, a sticker view and a body image view. setImageSource shows a bitmap on both the background
 * view and the GL surface, records it in articleHistory, and updates the undo and redo icon tints
 * through the listener. setImageSourceUndoRedo shows a bitmap without touching history. Filter,
 * sticker and body calls forward to the matching child.
 */
package com.privotra.photoeditor.remover.module.editor;

import app.core.HardnessSeekListener;
import app.photoeditor.callbacks.EditorResultListener;

import androidx.core.content.ContextCompat;

import history.ArticleHistory;

import app.sticker.Sticker;
import sticker.StickerIcon;
import sticker.StickerView;

import app.util.BitmapScaler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import drawing.DrawingView;
import drawing.EditorImageView;
import drawing.OnUndoRedoListener;
import drawing.PendingImageCallback;

import article.SavedArticle;

import com.privotra.gpuimage.view.ImageGLSurfaceView;

import segmentation.SegmentationFailureCallback;

import app.config.ExtraKeys;

import app.palette.ColorPalette;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class PhotoEditorView extends RelativeLayout {
    public final EditorImageView backgroundView;
    public final EditorImageView bodyImageView;
    public final StickerView stickerView;
    public final DrawingView brushDrawingView;
    public final ImageGLSurfaceView glSurfaceView;
    /**
     * Ordered list of saved bitmaps. historyIndex points at the entry now on screen, and
     * setImageSource drops every entry after it when inserting.
     */
    public final ArticleHistory articleHistory = new ArticleHistory(1);
    public int historyIndex = 0;
    public OnUndoRedoListener undoRedoListener;
    /**
     * Holds the latest source bitmap alongside currentBitmap; only setImageSource updates it.
     */
    public final HardnessSeekListener imageState = new HardnessSeekListener(17);
    public Bitmap cutBitmap;
    public Bitmap currentBitmap;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        backgroundView = new EditorImageView(getContext(), null);
        // Id 1 is the anchor for the ALIGN_TOP and ALIGN_BOTTOM rules of the brush and GL layers,
        // so it must stay unique in this layout.
        backgroundView.setId(1);
        backgroundView.setAdjustViewBounds(true);
        backgroundView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), 2131231040));

        bodyImageView = new EditorImageView(getContext(), null);
        bodyImageView.setId(4);
        bodyImageView.setAdjustViewBounds(true);

        stickerView = new StickerView(getContext(), null);
        stickerView.setId(5);
        stickerView.setShowIcons(true);
        stickerView.setShowBorder(true);
        // This one params object is shared by the background, sticker and body views, so all three
        // are centred, full width and wrap their content height. Changing it changes all three.
        LayoutParams stickerViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        stickerViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);

        DrawingView drawingView = new DrawingView(getContext(), null);
        // brushSize is also the stroke width of the draw and mask paints below, and 1.1 times it
        // gives the glow width (27.5 for 25). An opacity of 255 is fully opaque alpha.
        drawingView.brushSize = 25.0f;
        drawingView.eraserSize = 50.0f;
        drawingView.opacity = 255;
        drawingView.drawnStrokes = new Stack<>();
        drawingView.redoStack = new Stack<>();
        drawingView.undoStack = new Stack<>();
        drawingView.touchOffset = BitmapScaler.dpToPx(drawingView.getContext(), 25);
        drawingView.touchTolerance = BitmapScaler.dpToPx(drawingView.getContext(), 3);
        drawingView.points = new ArrayList<>();
        new Rect();
        drawingView.setLayerType(LAYER_TYPE_HARDWARE, null);
        // The second setLayerType call replaces the first, leaving the drawing view on a software
        // layer.
        drawingView.setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Brush paint
        drawingView.drawPaint = new Paint();
        drawingView.drawPath = new Path();
        drawingView.drawPaint.setAntiAlias(true);
        drawingView.drawPaint.setDither(true);
        // The first palette entry is parsed as a colour string; Color.parseColor throws
        // IllegalArgumentException if the string is not in a recognised format.
        drawingView.drawPaint.setColor(Color.parseColor((String) ColorPalette.getColors().get(0)));
        drawingView.drawPaint.setStyle(Paint.Style.FILL);
        drawingView.drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawingView.drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawingView.drawPaint.setStrokeWidth(drawingView.brushSize);
        drawingView.drawPaint.setAlpha(drawingView.opacity);
        drawingView.drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // Blurred outline around the brush stroke
        drawingView.glowPaint = new Paint();
        drawingView.glowPaint.setAntiAlias(true);
        drawingView.glowPaint.setDither(true);
        drawingView.glowPaint.setStyle(Paint.Style.STROKE);
        drawingView.glowPaint.setStrokeJoin(Paint.Join.ROUND);
        // The OUTER blur draws only the soft halo outside the stroke, with a radius of 25, so the
        // glow frames the brush line without covering it.
        drawingView.glowPaint.setMaskFilter(new BlurMaskFilter(25.0f, BlurMaskFilter.Blur.OUTER));
        drawingView.glowPaint.setStrokeCap(Paint.Cap.ROUND);
        drawingView.glowPaint.setStrokeWidth(drawingView.brushSize * 1.1f);
        drawingView.glowPaint.setColor(Color.parseColor((String) ColorPalette.getColors().get(0)));
        drawingView.glowPaint.setAlpha(drawingView.opacity);
        drawingView.glowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // The mask paint gets no colour or alpha here, so it keeps Paint's defaults until the
        // drawing view changes them.
        drawingView.maskPaint = new Paint();
        drawingView.maskPaint.setStyle(Paint.Style.FILL);
        drawingView.maskPaint.setStrokeJoin(Paint.Join.ROUND);
        drawingView.maskPaint.setStrokeCap(Paint.Cap.ROUND);
        drawingView.maskPaint.setStrokeWidth(drawingView.brushSize);
        drawingView.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        drawingView.setVisibility(GONE);

        brushDrawingView = drawingView;
        brushDrawingView.setVisibility(GONE);
        brushDrawingView.setId(2);

        LayoutParams brushDrawingViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        brushDrawingViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        // Aligning top and bottom to view id 1 keeps the brush layer exactly as tall as the
        // background image view.
        brushDrawingViewParams.addRule(ALIGN_TOP, 1);
        brushDrawingViewParams.addRule(ALIGN_BOTTOM, 1);

        glSurfaceView = new ImageGLSurfaceView(getContext(), attrs);
        glSurfaceView.setId(3);
        glSurfaceView.setVisibility(VISIBLE);
        glSurfaceView.setAlpha(1.0f);
        // setZOrderOnTop places the GL surface above the window itself, so it draws over every
        // sibling regardless of add order. TRANSLUCENT lets its transparent pixels show what lies
        // behind.
        glSurfaceView.setZOrderOnTop(true);
        glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        glSurfaceView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FILL);

        LayoutParams imageGLSurfaceViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageGLSurfaceViewParams.addRule(CENTER_IN_PARENT, TRUE);
        imageGLSurfaceViewParams.addRule(ALIGN_TOP, 1);
        imageGLSurfaceViewParams.addRule(ALIGN_BOTTOM, 1);

        // Add order sets the drawing order of the ordinary views: background at the bottom, then
        // brush, stickers, and the body image on top.
        addView(backgroundView, stickerViewParams);
        addView(glSurfaceView, imageGLSurfaceViewParams);
        addView(brushDrawingView, brushDrawingViewParams);
        addView(stickerView, stickerViewParams);
        addView(bodyImageView, stickerViewParams);
    }

    public final void setStickerInteractive(boolean interactive) {
        stickerView.interactive = interactive;
        stickerView.invalidate();
    }

    public final void setBodyVisibility(int visibility) {
        bodyImageView.setVisibility(visibility);
    }


    public DrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    public Bitmap getCurrentBitmap() {
        // A recycled bitmap is reported as null, so callers are not handed freed pixel memory.
        if (currentBitmap == null || currentBitmap.isRecycled()) return null;
        else return currentBitmap;
    }

    public Bitmap getCurrentScaleBitmap() {
        // Returns null under the same conditions as getCurrentBitmap. Otherwise it passes
        // ExtraKeys.scaleSize as both bounds to BitmapScaler.scaleToFit.
        return (currentBitmap == null || currentBitmap.isRecycled()) ? null : BitmapScaler.scaleToFit(currentBitmap, ExtraKeys.scaleSize, ExtraKeys.scaleSize);
    }

    public Sticker getCurrentSticker() {
        return stickerView.getCurrentSticker();
    }

    public Bitmap getCutBitmap() {
        return cutBitmap;
    }

    public ImageGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    public Sticker getLastHandlingSticker() {
        return stickerView.getLastHandlingSticker();
    }

    public List<SavedArticle> getSavedArticles() {
        // Returns the live list. After setImageSource trims history it swaps in a new list, so a
        // reference taken earlier stops reflecting later changes.
        return articleHistory.articles;
    }

    public List<Sticker> getStickers() {
        return stickerView.getStickers();
    }

    public void setCutBitmap(Bitmap cutBitmap) {
        this.cutBitmap = cutBitmap;
    }

    public void setFilterEffect(String filter) {
        glSurfaceView.setFilterWithConfig(filter);
    }

    public void setFilterIntensity(float intensity) {
        glSurfaceView.setFilterIntensity(intensity);
    }

    public void setHandlingSticker(Sticker sticker) {
        stickerView.setHandlingSticker(sticker);
    }

    public void setIcons(List<StickerIcon> icons) {
        stickerView.setIcons(icons);
    }

    public void setImageBody(Bitmap bitmap) {
        // A null bitmap is ignored and leaves the previous body image and cutBitmap in place.
        if (bitmap == null) return;
        setCutBitmap(bitmap);
        bodyImageView.setImageBitmap(bitmap);
    }

    public void setImageSource(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return;
        backgroundView.setImageBitmap(bitmap);
        // Before the GL surface has an image handler, the bitmap is handed to a surface-created
        // callback instead of being set directly.
        if (glSurfaceView.getImageHandler() != null) glSurfaceView.setImageBitmap(bitmap);
        else glSurfaceView.setSurfaceCreatedCallback(new SegmentationFailureCallback(this, 18, bitmap));
        currentBitmap = bitmap;
        imageState.bitmap = bitmap;

        // Add history
        int newIndex = historyIndex;
        SavedArticle newArticle = new SavedArticle(bitmap);
        ArticleHistory articleHistoryManager = articleHistory;
        int size = articleHistoryManager.articles.size();
        if (size > 0 && newIndex < articleHistoryManager.articles.size()) {
            newIndex++;
            int index = newIndex;
            articleHistoryManager.articles.add(index, newArticle);
            Log.d("AAA", "Before: " + articleHistoryManager.articles.size());
            List<SavedArticle> saved = articleHistoryManager.articles;
            articleHistoryManager.articles = new ArrayList<>(saved.subList(0, index + 1));
            Log.d("AAA", "After: " + articleHistoryManager.articles.size());
            historyIndex = newIndex;
        } else {
            // Reached when the list is empty or historyIndex is not below its size; the index is
            // used as it stands.
            articleHistoryManager.articles.add(newIndex, newArticle);
            historyIndex = newIndex;
        }

        // The listener must be an EditorResultListener, since it is cast to one before the tint
        // calls.
        if (undoRedoListener == null) return;
        // With one entry both tints are false. Otherwise, for three entries at index 2, the undo
        // tint gets false and the redo tint gets true.
        if (articleHistory.articles.size() == 1) {
            ((EditorResultListener) undoRedoListener).setRedoIconTint(false);
            ((EditorResultListener) undoRedoListener).setUndoIconTint(false);
        } else {
            ((EditorResultListener) undoRedoListener).setUndoIconTint(historyIndex != articleHistory.articles.size() - 1);
            ((EditorResultListener) undoRedoListener).setRedoIconTint(historyIndex != 0);
        }
    }

    public void setImageSourceUndoRedo(Bitmap bitmap) {
        // Unlike setImageSource, this leaves history, historyIndex and imageState.bitmap
        // unchanged, and it uses PendingImageCallback while the GL surface has no image handler.
        backgroundView.setImageBitmap(bitmap);
        if (glSurfaceView.getImageHandler() != null) glSurfaceView.setImageBitmap(bitmap);
        else glSurfaceView.setSurfaceCreatedCallback(new PendingImageCallback(this, bitmap));
        currentBitmap = bitmap;

    }

    public void setTransparentBackground(boolean isTrue) {
        // Makes the same colour-versus-drawable choice as
        // PhotoBackgroundView.setTransparentBackground, with the same two resource ids, applied to
        // the bottom background layer.
        if (isTrue) backgroundView.setBackgroundColor(ContextCompat.getColor(getContext(), 2131100538));
        else backgroundView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), 2131231040));
    }

    public void setUnDoReDoListener(OnUndoRedoListener unDoReDoListener) {
        undoRedoListener = unDoReDoListener;
    }

}
