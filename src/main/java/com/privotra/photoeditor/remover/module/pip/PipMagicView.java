/*
 * Shows a picture-in-picture edit: a background, a base layer, a movable image clipped to the base
 * layer's opaque pixels, and further layers drawn with per-layer Porter-Duff modes. Callers supply
 * the image with setBitmapAbove, the layers with setListBitmap and a width-to-height ratio with
 * setRatio. onMeasure then sizes the view from availableWidth and maxHeight and runs updateLayout
 * once, which prepares the background and centers the movable image. Touch drags, pinches and
 * rotates that image by editing imageMatrix, which onDraw and buildMaskedImage both read.
 * composeLayers renders the same stack at the base layer's own size.
 */
package com.privotra.photoeditor.remover.module.pip;

import app.util.BitmapScaler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.util.BitmapBlurUtil;

import java.util.ArrayList;
import java.util.List;

import app.sticker.StickerLayer;

public final class PipMagicView extends View {
    /**
     * Layers drawn by onDraw; index 0 is the base whose opaque pixels clip the movable image, and
     * later entries are drawn over it in order. setListBitmap fills this list and sourceList with
     * the same StickerLayer objects, so replacing a bitmap through one list also changes the
     * other.
     */
    public final ArrayList<StickerLayer> displayList;
    public float dragX;
    public float dragY;
    public float initialSpan;
    public float downX;
    public float downY;
    /**
     * Layers read by composeLayers, and the source that updateLayout resizes entries from index 2
     * on from.
     */
    public final ArrayList<StickerLayer> sourceList;
    public final Paint blendPaint;
    /**
     * 1 while one finger drags, 2 while two fingers pinch after starting more than 10 px apart, 0
     * after a second finger lifts.
     */
    public int touchMode;
    /**
     * Places bitmapAbove in view coordinates; touch handling rewrites it and getBitmapAbove draws
     * through it.
     */
    public Matrix imageMatrix;
    /**
     * Offset of the background in onDraw; it changes only when a background setter scales the
     * background up to viewHeight, and otherwise keeps its last value.
     */
    public final Matrix backgroundMatrix;
    public final Paint basePaint;
    /**
     * Non-null from a second finger going down until a finger lifts; rotation is applied only
     * while it is set.
     */
    public float[] pointerCoords;
    public float startAngle;
    public final PointF pivot;
    public final Matrix touchStartMatrix;
    public Bitmap bitmapBackground;
    public Bitmap bitmapAbove;
    /**
     * Unblurred background that setBitmapBackgroundBlur recomputes from, so repeated blurs do not
     * stack.
     */
    public Bitmap bitmapSource;
    /**
     * Cached desaturated copy of bitmapBackground; each setter that replaces the background sets
     * it to null.
     */
    public Bitmap grayBitmap;
    /**
     * "COLOR_DEFAULT" draws the background in color; any other string draws grayBitmap.
     */
    public String colorMode;
    /**
     * Bounds set from outside that onMeasure fits the view into; availableWidth is also compared
     * against the background's cropped size.
     */
    public float availableWidth;
    public float maxHeight;
    /**
     * Width divided by height; 0 leaves measuring to View.
     */
    public float ratio;
    public int viewWidth;
    public int viewHeight;
    /**
     * Set by updateLayout so it runs once per ratio; setRatio clears it.
     */
    public boolean layoutDone;
    /**
     * Cleared by setBitmapAbove so the next updateLayout processes the new background.
     */
    public boolean backgroundSet;

    /**
     * No bitmaps or layers exist yet, so setBitmapAbove and setListBitmap must run before a
     * nonzero ratio is measured or anything is drawn.
     */
    public PipMagicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.colorMode = "COLOR_DEFAULT";
        this.pivot = new PointF();
        this.initialSpan = 1.0f;
        this.touchStartMatrix = new Matrix();
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.imageMatrix = new Matrix();
        this.imageMatrix.setTranslate(0.0f, 0.0f);
        this.backgroundMatrix = new Matrix();
        this.basePaint = new Paint();
        this.displayList = new ArrayList<>();
        this.sourceList = new ArrayList<>();
        PorterDuff.Mode mode = PorterDuff.Mode.OVERLAY;
        this.blendPaint = new Paint();
    }

    /**
     * Scales width and height separately, so aspect ratio is not kept: 500x250 to height 1000 and
     * width 1000 uses factors 2 and 4. A null bitmap or a nonpositive target returns the input as
     * is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetHeight, int targetWidth) {
        if (bitmap != null && targetHeight > 0 && targetWidth > 0) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.postScale(((float) targetWidth) / bitmapWidth, ((float) targetHeight) / bitmapHeight);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, scaleMatrix, true);
        }
        return bitmap;
    }

    /**
     * Renders bitmapAbove through imageMatrix onto a transparent canvas the size of layer 0,
     * cropping whatever the user moved outside it.
     */
    private Bitmap getBitmapAbove() {
        ArrayList<StickerLayer> layers = this.displayList;
        Bitmap result = Bitmap.createBitmap(layers.get(0).bitmap.getWidth(), layers.get(0).bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        new Canvas(result).drawBitmap(this.bitmapAbove, this.imageMatrix, paint);
        return result;
    }

    /**
     * Draws layer 0, then the transformed image with SRC_IN, so the image shows only where layer 0
     * has alpha and takes that alpha.
     */
    public final Bitmap buildMaskedImage() {
        ArrayList<StickerLayer> layers = this.displayList;
        Bitmap result = Bitmap.createBitmap(layers.get(0).bitmap.getWidth(), layers.get(0).bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(result);
        Bitmap above = getBitmapAbove();
        canvas.drawBitmap(layers.get(0).bitmap, 0.0f, 0.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(above, 0.0f, 0.0f, paint);
        return result;
    }

    public final Bitmap composeLayers() {
        // A non-default color mode draws the gray copy that onDraw builds, building it here if it
        // is not cached yet.
        Bitmap background = this.bitmapBackground;
        if (!this.colorMode.equals("COLOR_DEFAULT")) {
            if (this.grayBitmap == null) {
                this.grayBitmap = toGray(this.bitmapBackground);
            }
            background = this.grayBitmap;
        }
        ArrayList<StickerLayer> layers = this.sourceList;
        // The output takes layer 0's size, so sourceList must not be empty.
        Bitmap bitmap = Bitmap.createBitmap(layers.get(0).bitmap.getWidth(), layers.get(0).bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        int baseHeight = layers.get(0).bitmap.getHeight();
        // The background becomes a square with the base height as its side and is centered: a
        // 1080x1350 base gives 1350x1350 shifted by (1080 - 1350) / 2 = -135 horizontally.
        Bitmap scaledBackground = scaleBitmap(background, baseHeight, baseHeight);
        int baseWidth = layers.get(0).bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.setTranslate((baseWidth - scaledBackground.getWidth()) / 2.0f, (baseHeight - scaledBackground.getHeight()) / 2.0f);
        canvas2.drawBitmap(scaledBackground, matrix, null);
        canvas2.drawBitmap(layers.get(0).bitmap, 0.0f, 0.0f, null);
        // Rescaled to layer 0's size so the masked image lines up with the base.
        Bitmap masked = scaleBitmap(buildMaskedImage(), layers.get(0).bitmap.getHeight(), layers.get(0).bitmap.getWidth());
        canvas2.drawBitmap(masked, 0.0f, 0.0f, null);
        int count = layers.size();
        // Index 0 was drawn above as the base, so blending starts at 1; a null blendMode clears
        // the mode so the layer is drawn normally.
        for (int i = 1; i < count; ++i) {
            if (layers.get(i).blendMode == null) {
                this.blendPaint.setXfermode(null);
            } else {
                this.blendPaint.setXfermode(new PorterDuffXfermode(layers.get(i).blendMode));
            }
            canvas2.drawBitmap(layers.get(i).bitmap, 0.0f, 0.0f, this.blendPaint);
        }
        return bitmap;
    }

    /**
     * Copies to a mutable ARGB_8888 bitmap, then redraws the original onto it through a
     * zero-saturation color matrix, turning colors gray.
     */
    private static Bitmap toGray(Bitmap original) {
        Bitmap gray = original.copy(Bitmap.Config.ARGB_8888, true);
        Canvas c = new Canvas(gray);
        Paint p = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.0f);
        p.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(original, 0.0f, 0.0f, p);
        return gray;
    }

    /**
     * Arguments are height first, then width. Later calls do nothing until setRatio clears
     * layoutDone, and bitmapAbove and bitmapBackground must already be set.
     */
    public final void updateLayout(int h, int w) {
        if (this.layoutDone) {
            return;
        }
        this.layoutDone = true;
        // Runs the background crop, scale and blur once for the current bitmapBackground at the
        // new view size.
        if (!this.backgroundSet) {
            this.setBitmapBackgroundNew(this.bitmapBackground);
            this.backgroundSet = true;
        }

        // Vị trí ảnh trên
        this.imageMatrix = new Matrix();
        // Centers the image first, then scales about the view center so the image keeps that
        // center.
        this.imageMatrix.setTranslate((w - this.bitmapAbove.getWidth()) / 2.0f, (h - this.bitmapAbove.getHeight()) / 2.0f);

        // Scale ảnh mask
        float targetSize;
        // Fits the view's longer side: a 1080x1080 view with a 540-wide image scales it by 1080 /
        // 540 = 2.
        if (w >= h) {
            targetSize = w;
            float scale = targetSize / this.bitmapAbove.getWidth();
            this.imageMatrix.postScale(scale, scale, w / 2.0f, h / 2.0f);
        } else {
            targetSize = h;
            float scale = targetSize / this.bitmapAbove.getHeight();
            this.imageMatrix.postScale(scale, scale, w / 2.0f, h / 2.0f);
        }

        int count = this.sourceList.size();
        // Indexes 0 and 1 are left for onDraw, which rescales any layer whose width differs from
        // the view's.
        for (int i = 2; i < count; ++i) {
            Bitmap resized = scaleBitmap(this.sourceList.get(i).bitmap, h, w);
            this.displayList.get(i).bitmap = resized;
        }
        this.invalidate();
    }

    /**
     * Draws background, base, masked image and the other layers in that order; each step needs the
     * one before it, because the clip and the blend modes act on what is already on the canvas.
     * Resized bitmaps are stored back into the layers so the scaling is not repeated on the next
     * frame.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.basePaint.setXfermode(null);
        ArrayList<StickerLayer> layers = this.displayList;
        if (layers.isEmpty()) {
            return;
        }

        // The gray copy is built once and cached. setBitmapAbove, the two background setters and
        // setBitmapBackgroundBlur clear it, so it is rebuilt from the new background.
        if (!this.colorMode.equals("COLOR_DEFAULT")) {
            if (this.grayBitmap == null) {
                this.grayBitmap = toGray(this.bitmapBackground);
            }
            if (canvas != null) canvas.drawBitmap(this.grayBitmap, this.backgroundMatrix, null);
        } else {
            if (canvas != null) canvas.drawBitmap(this.bitmapBackground, this.backgroundMatrix, null);
        }

        // Nền
        Bitmap bgBitmap = layers.get(0).bitmap;
        // Keeps layer 0 at view size, since buildMaskedImage sizes its output from it and
        // imageMatrix is in view coordinates.
        if (bgBitmap.getWidth() != this.getWidth()) {
            bgBitmap = scaleBitmap(bgBitmap, this.getHeight(), this.getWidth());
            layers.get(0).bitmap = bgBitmap;
        }
        if (canvas != null) canvas.drawBitmap(layers.get(0).bitmap, 0.0f, 0.0f, null);

        // Mask
        if (canvas != null) canvas.drawBitmap(buildMaskedImage(), 0.0f, 0.0f, null);

        // Layer khác
        int count = layers.size();
        for (int i = 1; i < count; ++i) {
            if (layers.get(i).blendMode == null) {
                this.blendPaint.setXfermode(null);
            } else {
                this.blendPaint.setXfermode(new PorterDuffXfermode(layers.get(i).blendMode));
            }

            Bitmap layerBitmap = layers.get(i).bitmap;
            // Other layers are scaled to layer 0's size, which matches the view after the step
            // above.
            if (layerBitmap.getWidth() != this.getWidth()) {
                layerBitmap = scaleBitmap(layerBitmap, layers.get(0).bitmap.getHeight(), layers.get(0).bitmap.getWidth());
                layers.get(i).bitmap = layerBitmap;
            }
            if (canvas != null) canvas.drawBitmap(layerBitmap, 0.0f, 0.0f, this.blendPaint);
        }
    }

    /**
     * With a ratio, width fills availableWidth unless that makes the view reach maxHeight: width
     * 1080, max height 1500 and ratio 1 give 1080x1080, while ratio 0.5 gives height 1500 and
     * width 750.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.ratio != 0.0f) {
            float availW;
            float availH;
            float neededH;
            availW = this.availableWidth;
            availH = this.maxHeight;
            neededH = availW / this.ratio;
            if (neededH < availH) {
                this.viewWidth = (int) availW;
                this.viewHeight = Math.round(neededH);
            } else {
                this.viewHeight = (int) availH;
                this.viewWidth = Math.round(availH * this.ratio);
            }
            this.updateLayout(this.viewHeight, this.viewWidth);
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(this.viewWidth, MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(this.viewHeight, MeasureSpec.EXACTLY)
            );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking with 255 keeps the action code without the pointer index: 0 down, 1 up, 2 move,
        // 5 second finger down, 6 a finger up.
        int action = event.getAction() & 255;
        Matrix startMatrix = this.touchStartMatrix;

        // Remembers the start point and matrix so each move is applied from the start, not added
        // to the last frame.
        if (action == 0) {
            this.downX = event.getX();
            this.downY = event.getY();
            startMatrix.set(this.imageMatrix);
            this.touchMode = 1;
            return true;
        } else if (action != 1) {
            PointF pivot = this.pivot;

            switch (action) {
                case 2:
                    this.dragX = event.getX() - this.downX;
                    this.dragY = event.getY() - this.downY;

                    if (this.touchMode == 1) {
                        this.imageMatrix.set(startMatrix);
                        this.imageMatrix.postTranslate(this.dragX, this.dragY);
                    }

                    if (this.touchMode == 2) {
                        float span = BitmapScaler.getTwoPointerSpan(event);
                        if (span > 10.0f) {
                            this.imageMatrix.set(startMatrix);
                            // Scale is the span over the span when the second finger went down:
                            // 200 px growing to 300 px gives 1.5, and factors below 0.1 are raised
                            // to 0.1.
                            float scaleFactor = span / this.initialSpan;
                            if (scaleFactor < 0.1f) scaleFactor = 0.1f;
                            this.imageMatrix.postScale(scaleFactor, scaleFactor, pivot.x, pivot.y);
                        }

                        if (this.pointerCoords != null && event.getPointerCount() >= 2) {
                            // Rotation is added after scaling about the same pivot, by the angle
                            // change since the second finger went down.
                            float angle = BitmapScaler.getRotationDegrees(event);
                            this.imageMatrix.postRotate(angle - this.startAngle, pivot.x, pivot.y);
                        }
                    }

                    this.invalidate();
                    return true;

                case 5:
                    this.initialSpan = BitmapScaler.getTwoPointerSpan(event);
                    // A span of 10 px or less leaves the mode at dragging, so nearly touching
                    // fingers do not start a pinch.
                    if (this.initialSpan > 10.0f) {
                        startMatrix.set(this.imageMatrix);
                        float midX = (event.getX(0) + event.getX(1)) / 2.0f;
                        float midY = (event.getY(0) + event.getY(1)) / 2.0f;
                        pivot.set(midX, midY);
                        this.touchMode = 2;
                    }
                    this.pointerCoords = new float[4];
                    this.pointerCoords[0] = event.getX(0);
                    this.pointerCoords[1] = event.getX(1);
                    this.pointerCoords[2] = event.getY(0);
                    this.pointerCoords[3] = event.getY(1);
                    this.startAngle = BitmapScaler.getRotationDegrees(event);
                    return true;

                // Mode 0 stops any change on later moves until a new first-finger down.
                case 6:
                    this.touchMode = 0;
                    this.pointerCoords = null;
                    return true;

                default:
                    return false;
            }
        }
        return true;
    }

    /**
     * One bitmap serves as movable image, background and blur source; nothing is redrawn until
     * layout or a later setter runs.
     */
    public void setBitmapAbove(Bitmap bitmap) {
        this.bitmapAbove = bitmap;
        this.bitmapBackground = bitmap;
        this.bitmapSource = bitmap;
        this.grayBitmap = null;
        this.backgroundSet = false;
    }

    /**
     * Blurs from bitmapSource each time, so the radius replaces the previous blur rather than
     * adding to it.
     */
    public void setBitmapBackgroundBlur(float blurRadius) {
        this.bitmapBackground = BitmapBlurUtil.blur(this.bitmapSource, blurRadius);
        this.grayBitmap = null;
        this.invalidate();
    }

    /**
     * Center-crops to a square of the shorter side, scales it to the view when smaller than
     * availableWidth, scales it up to viewHeight if still short, then keeps the unblurred result
     * in bitmapSource and shows a radius-5 blur. The view must be measured first, since viewHeight
     * and viewWidth set the sizes.
     */
    public void setBitmapBackground(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
            this.grayBitmap = null;
            this.bitmapBackground = bitmap;

            int squareSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
            this.bitmapBackground = ThumbnailUtils.extractThumbnail(this.bitmapBackground, squareSize, squareSize);

            // True only when the square side is less than availableWidth.
            boolean smallerThanView = !(squareSize > this.availableWidth) && (squareSize != this.availableWidth);

            if (smallerThanView) {
                int thumbW = this.bitmapBackground.getWidth();
                int thumbH = this.bitmapBackground.getHeight();
                float aspect = (float) thumbW / thumbH;

                // Keeps the aspect ratio with the height set to viewHeight.
                if (thumbW >= thumbH) {
                    int scaledHeight = this.viewHeight;
                    int scaledWidth = (int) (scaledHeight * aspect);
                    this.bitmapBackground = scaleBitmap(this.bitmapBackground, scaledHeight, scaledWidth);
                } else {
                    int scaledWidth = this.viewHeight;
                    int scaledHeight = (int) (scaledWidth / aspect);
                    this.bitmapBackground = scaleBitmap(this.bitmapBackground, scaledHeight, scaledWidth);
                }
            }

            int bgHeight = this.bitmapBackground.getHeight();
            if (bgHeight < this.viewHeight) {
                int targetH = this.viewHeight;
                // Width is the bitmap's width times the height factor. viewHeight 1200 and an
                // 800x800 background give 1200x1200, offset by (viewWidth - 1200) / 2.
                int newW = (int) ((float) targetH / bgHeight * this.bitmapBackground.getWidth());
                this.bitmapBackground = scaleBitmap(this.bitmapBackground, targetH, newW);

                int bgWidth = this.bitmapBackground.getWidth();
                this.backgroundMatrix.setTranslate((this.viewWidth - bgWidth) / 2.0f, 0.0f);
            }

            // The unblurred result is kept so blur changes start from it.
            this.bitmapSource = this.bitmapBackground;
            this.bitmapBackground = BitmapBlurUtil.blur(this.bitmapSource, 5.0f);
            this.invalidate();
        }
    }

    /**
     * Same steps as setBitmapBackground, except a square smaller than availableWidth becomes
     * viewHeight by viewHeight; updateLayout uses this one.
     */
    public void setBitmapBackgroundNew(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getHeight() > 0 && bitmap.getWidth() > 0) {
            this.grayBitmap = null;
            this.bitmapBackground = bitmap;

            int squareSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
            this.bitmapBackground = ThumbnailUtils.extractThumbnail(this.bitmapBackground, squareSize, squareSize);

            boolean smallerThanView = !(squareSize > this.availableWidth) && (squareSize != this.availableWidth);

            if (smallerThanView) {
                this.bitmapBackground = scaleBitmap(this.bitmapBackground, this.viewHeight, this.viewHeight);
            }

            int bgHeight = this.bitmapBackground.getHeight();
            if (bgHeight < this.viewHeight) {
                int targetH = this.viewHeight;
                int newW = (int) ((float) targetH / bgHeight * this.bitmapBackground.getWidth());
                this.bitmapBackground = scaleBitmap(this.bitmapBackground, targetH, newW);

                int bgWidth = this.bitmapBackground.getWidth();
                this.backgroundMatrix.setTranslate((this.viewWidth - bgWidth) / 2.0f, 0.0f);
            }

            this.bitmapSource = this.bitmapBackground;
            this.bitmapBackground = BitmapBlurUtil.blur(this.bitmapSource, 5.0f);
            this.invalidate();
        }
    }

    /**
     * Both lists are filled from the same argument, so each holds the same layer objects.
     */
    public void setListBitmap(List<StickerLayer> layers) {
        this.sourceList.clear();
        this.displayList.clear();
        this.sourceList.addAll(layers);
        this.displayList.addAll(layers);

        // Layout runs only once the view has a size, and only if layoutDone is still false.
        if (this.viewHeight != 0 && this.viewWidth != 0) {
            this.updateLayout(this.viewHeight, this.viewWidth);
        }
        this.invalidate();
    }

    public void setModeColor(String mode) {
        this.colorMode = mode;
        this.invalidate();
    }

    public void setModeSky(PorterDuff.Mode mode) {
        this.invalidate();
    }

    public void setProgressModeSky(int progress) {
        this.invalidate();
    }

    /**
     * Clearing layoutDone lets the measure pass that requestLayout starts rerun updateLayout at
     * the new size.
     */
    public void setRatio(float ratio) {
        this.layoutDone = false;
        this.ratio = ratio;
        this.requestLayout();
    }
}
