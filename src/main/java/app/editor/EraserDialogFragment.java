/*
 * Shows a full-screen dialog where the user brushes over an image to erase parts of a mask layer
 * drawn above it. onCreateView copies sourceBitmap into maskBitmap, builds a blurred copy in
 * resultBitmap for the lower view, and wires the tab and button listeners; applyMode then picks
 * which bitmap sits under the mask. Touches on maskDrawView either pan and zoom both views
 * (matrixMode) or are mapped into bitmap coordinates and stroked onto maskCanvas, which clears
 * mask pixels. sourceBitmap must be set and unrecycled before the view is created, or the dialog
 * dismisses itself at once.
 */
package app.editor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privotra.ads.loader.DispatchRunnable;
import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.module.draw.ImgViewTouchAndDraw;

import app.helper.EditorHelper;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import app.imageview.BitmapSource;
import app.imageview.DrawMode;
import com.privotra.photoeditor.remover.R;

public class EraserDialogFragment extends BaseDialogFragment implements View.OnTouchListener {

    public ImgViewTouchAndDraw originalView;

    public ImgViewTouchAndDraw maskDrawView;

    /**
     * strokePath holds only the current curve segment: onTouch resets it after each stamp, so it
     * never holds a whole stroke.
     */
    public Path strokePath;
    public Paint strokePaint;
    /**
     * Gaussian-blurred copy of sourceBitmap, shown under the mask in mode 1. It is null if the
     * filter failed, and it is recycled in onDestroyView.
     */
    public Bitmap resultBitmap = null;
    /**
     * Last touch position in view coordinates. The quadratic segments in onTouch use it as their
     * control point.
     */
    public float lastX;
    public float lastY;
    /**
     * Same size as sourceBitmap. It starts as a copy of it and loses pixels wherever strokes are
     * stamped through maskCanvas.
     */
    public Bitmap maskBitmap = null;
    public Canvas maskCanvas;
    public Bitmap sourceBitmap;
    public ConstraintLayout rootLayout;
    /**
     * When true, onTouch forwards events for pan and zoom instead of erasing.
     */
    public boolean matrixMode = false;

    public static final int INITIAL_MODE;
    public final int defaultMode = 1;

    public int imageWidth = 0;
    public int imageHeight = 0;

    public RelativeLayout firstTab;
    public RelativeLayout secondTab;
    public RelativeLayout thirdTab;

    public EditorHelper helper;

    /**
     * Set in onCreateView so the first applyMode call only installs image sources and skips the
     * compositing branch.
     */
    public boolean pendingUpdate = false;

    /**
     * Scratch bitmap for applyMode's compositing of both views. It is replaced on each compositing
     * call and recycled in onDestroyView.
     */
    public Canvas bufferCanvas = null;
    public Bitmap bufferBitmap = null;

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View view = inflater.inflate(R.layout.fragment_eraser_dialog, container, false);

        // Without an image there is nothing to erase, so the dialog closes and the bare layout is
        // returned with no listeners bound.
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            dismissDialog();
            return view;
        }

        // Bind ads
        NativeLoader.INSTANCE.showNativeAdsWithTag(
                view.findViewById(R.id.adFrame),
                R.layout.ads_large_bottom,
                R.layout.ads_large_top,
                NativeLoader.STYLE.BANNER, "BaseDialogFragment");
        rootLayout = view.findViewById(R.id.container);

        imageWidth = sourceBitmap.getWidth();
        imageHeight = sourceBitmap.getHeight();

        originalView = view.findViewById(R.id.imgCenter);
        maskDrawView = view.findViewById(R.id.imgMask);
        maskDrawView.setOnTouchListener(this);

        Bitmap filtered = null;
        try {
            GPUImage renderer = new GPUImage(activity);
            // Blurring a large image can run out of memory, so both exceptions and
            // OutOfMemoryError are caught and the dialog carries on without the blurred copy.
            renderer.setFilter(new GPUImageGaussianBlurFilter(0.15F));
            renderer.setImage(sourceBitmap);
            filtered = renderer.getBitmapWithFilterApplied(sourceBitmap);
        } catch (Exception | OutOfMemoryError e) {
            // a failed filter leaves resultBitmap null
        }
        resultBitmap = filtered;

        strokePaint = new Paint();
        strokePaint.setAlpha(0);
        // DST_IN keeps destination pixels scaled by the source alpha. With alpha 0, every pixel
        // under the stroke becomes transparent, so the brush erases rather than paints.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(30);
        // The blur mask filter softens the edge of the erased area by 15 px, so removed regions
        // fade out instead of ending in a hard line.
        strokePaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
        strokePaint.setFilterBitmap(false);

        strokePath = new Path();

        maskBitmap = Bitmap.createBitmap(this.imageWidth,
                this.imageHeight, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas();
        maskCanvas.setBitmap(maskBitmap);
        // Because the mask starts as a full copy of the image, nothing is erased until the first
        // stroke.
        maskCanvas.drawBitmap(sourceBitmap, 0, 0, null);
        pendingUpdate = true;

        // pendingUpdate has just been set, so this first call takes the early branch and shows the
        // blurred image under the mask.
        applyMode(INITIAL_MODE, defaultMode);
        firstTab = view.findViewById(R.id.fObj);
        secondTab = view.findViewById(R.id.fProgress);
        thirdTab = view.findViewById(R.id.fOldPro);
        View checkButton = view.findViewById(R.id.btnNext);
        checkButton.setOnClickListener(new ConfirmClickListener(this));
        View closeButton = view.findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new DismissClickListener(this));

        firstTab.setOnClickListener(new ModeOneClickListener(this));
        secondTab.setOnClickListener(new ModeTwoClickListener(this));
        thirdTab.setOnClickListener(new ModeThreeClickListener(this));

        firstTab.post(new DispatchRunnable(this, 17));
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (bufferBitmap != null && !bufferBitmap.isRecycled()) {
            bufferBitmap.recycle();
            bufferBitmap = null;
        }

        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
            resultBitmap = null;
        }
    }

    // ── Mode switching ────────────────────────────────────────────────────────

    public final void applyMode(int originalMode, int desiredMode) {
        // The first call only sets image sources and returns, and originalMode is ignored on this
        // path.
        if (pendingUpdate) {
            pendingUpdate = false;
            if (desiredMode == 1) {
                if (resultBitmap != null && !resultBitmap.isRecycled()) {
                    originalView.setImageSource(new BitmapSource(resultBitmap, 0), true);
                }

                maskDrawView.setImageSource(new BitmapSource(maskBitmap, 0), true);

            } else if (desiredMode == 2) {
                if (resultBitmap != null && !resultBitmap.isRecycled()) {
                    originalView.setImageSource(new BitmapSource(sourceBitmap, 0), true);

                }

                maskDrawView.setImageSource(new BitmapSource(maskBitmap, 0), true);


            }
            return;
        }
        // A non-zero originalMode flattens what both views show into bufferBitmap, lower image
        // first and mask on top. That result is then copied into a fresh maskBitmap, so earlier
        // erasures are baked into the new mask.
        if (originalMode != 0) {
            // Both casts require the views to hold BitmapDrawables at this point. Any other
            // drawable type throws ClassCastException.
            Bitmap centreBitmap = ((BitmapDrawable) originalView.getDrawable()).getBitmap();
            Bitmap maskBmp = ((BitmapDrawable) maskDrawView.getDrawable()).getBitmap();
            if (bufferBitmap != null) {
                bufferBitmap.recycle();
                bufferBitmap = null;
            }
            // Sized from imageWidth and imageHeight, the same size as maskBitmap.
            bufferBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas();
            bufferCanvas.setBitmap(bufferBitmap);
            bufferCanvas.drawBitmap(centreBitmap, 0.0f, 0.0f, null);
            bufferCanvas.drawBitmap(maskBmp, 0.0f, 0.0f, null);
            if (maskBitmap != null) {
                maskBitmap.recycle();
                maskBitmap = null;
                maskBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
            }
            // maskCanvas is rebound so that later strokes in onTouch land in the new maskBitmap.
            maskCanvas = new Canvas();
            maskCanvas.setBitmap(maskBitmap);
            maskCanvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
        // Mode 1 shows the blurred image under the mask and mode 2 shows the unblurred
        // sourceBitmap. Any other value leaves both views as they were.
        if (desiredMode == 1) {
            if (resultBitmap != null && !resultBitmap.isRecycled())
                originalView.setImageBitmap(resultBitmap);
            maskDrawView.setImageBitmap(maskBitmap);
            maskDrawView.setOnTouchListener(this);
        } else if (desiredMode == 2) {
            originalView.setImageBitmap(sourceBitmap);
            maskDrawView.setImageBitmap(maskBitmap);
            maskDrawView.setOnTouchListener(this);
        }
    }

    // ── Dialog lifecycle ──────────────────────────────────────────────────────

    public final void notifyResult(boolean confirmed) {
        // The result is posted to the UI thread, whatever thread calls this.
        activity.runOnUiThread(new com.applovin.impl.F1_2(21, this, confirmed));
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancelling the dialog reports an unconfirmed result.
        notifyResult(false);
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ImgViewTouchAndDraw imgViewTouch = (ImgViewTouchAndDraw) view;


        // Both views receive the same event so they pan and zoom together, and the mask bitmap is
        // not drawn on.
        if (matrixMode) {
            // Allow pan/zoom without touching the mask
            imgViewTouch.setScaleType(ImageView.ScaleType.MATRIX);
            originalView.setScaleType(ImageView.ScaleType.MATRIX);
            try {
                originalView.setDrawMode(DrawMode.IMAGE);
                maskDrawView.setDrawMode(DrawMode.IMAGE);
                originalView.onTouchEvent(motionEvent);
                return imgViewTouch.onTouchEvent(motionEvent);
            } catch (IllegalArgumentException iae) {
                // ignore transient errors during touch
                return false;

            }


        }

        // Compute the inverse matrix needed to map view coordinates to bitmap coordinates.
        // We build a fresh coordinate-space matrix (copy of the image draw matrix is inverted).
        Matrix touchMatrix = new Matrix();
        // The mapping reads only translation and scale from the image matrix, so rotation and skew
        // are not accounted for. Example: scale 2 and translation 100 map a touch at x 300 to (300
        // - 100) * 0.5 = 100 in the bitmap.
        Matrix drawMatrix = new Matrix(imgViewTouch.getImageMatrix());
        touchMatrix.reset();


        // Read the values of the draw matrix, then of its inverse
        float[] matrixValues = new float[9];
        drawMatrix.getValues(matrixValues);
        // invert writes the inverse back into drawMatrix. matrixValues already holds the forward
        // values, so both sets are available below.
        drawMatrix.invert(drawMatrix);


        float[] inverseMatrixValues = new float[9];
        drawMatrix.getValues(inverseMatrixValues);
        // Undo the draw translation, then apply the inverse scale
        touchMatrix.postTranslate(-matrixValues[Matrix.MTRANS_X], -matrixValues[Matrix.MTRANS_Y]);
        touchMatrix.postScale(
                inverseMatrixValues[Matrix.MSCALE_X],
                inverseMatrixValues[Matrix.MSCALE_Y]
        );

        // With this matrix on maskCanvas, the path stays in view coordinates and still lands at
        // the right bitmap coordinates when drawn.
        maskCanvas.setMatrix(touchMatrix);

        switch (motionEvent.getAction()) {
            case 0:
                // ACTION_DOWN: start a new stroke at the touched location
                float pathStartX = motionEvent.getX();
                float pathStartY = motionEvent.getY();
                this.strokePath.reset();
                this.strokePath.moveTo(pathStartX, pathStartY);

                this.lastX = pathStartX;
                this.lastY = pathStartY;
                // Each new stroke uses width 55, not the 30 set in onCreateView. Because the width
                // is drawn through the canvas matrix, at zoom 2 it covers 27.5 bitmap pixels.
                strokePaint.setStrokeWidth(55.0f);
                break;

            case 1:
                // ACTION_UP: reset the path so the next stroke starts from scratch
                this.strokePath.reset();
                break;

            case 2:
                // ACTION_MOVE: extend the path with a smooth quadratic curve
                float touchX = motionEvent.getX();
                float touchY = motionEvent.getY();
                float deltaX = Math.abs(touchX - this.lastX);
                float deltaY = Math.abs(touchY - this.lastY);
                // Moves of under 1 px on both axes are dropped. lastX and lastY are then kept, so
                // the next event measures from the same point.
                if (deltaX >= 1 || deltaY >= 1) {
                    // Draw a quadratic bezier from (lastX, lastY) to the midpoint,
                    // using (lastX, lastY) as the control point for smooth curvature
                    this.strokePath.quadTo(
                            this.lastX, this.lastY,
                            (this.lastX + touchX) / 2.0f, (this.lastY + touchY) / 2.0f
                    );
                    // Stamp the current path onto maskCanvas using the soft-edge brush
                    maskCanvas.drawPath(this.strokePath, strokePaint);
                    // Recreate the path for the next segment, starting from the previous midpoint
                    this.strokePath.reset();
                    // Each stamp ends at a midpoint and the next one starts there, so consecutive
                    // segments join without gaps.
                    this.strokePath.moveTo(
                            (this.lastX + touchX) / 2.0f, (this.lastY + touchY) / 2.0f
                    );
                    this.lastX = touchX;
                    this.lastY = touchY;
                }
                break;
        }

        // Re-display the mask (which now includes this frame's brush stamp)
        imgViewTouch.setImageBitmap(maskBitmap);
        // Consuming the down event keeps the following move and up events coming to this listener.
        return true;
    }

    static {
        INITIAL_MODE = 0;
    }

}
