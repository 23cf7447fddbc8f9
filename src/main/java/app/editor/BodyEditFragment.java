/*
 * Runs a full-screen dialog that applies one of five body-edit tools, chosen by mode, to a shared
 * source bitmap: a mesh warp dragged with a circular brush (33), a circle overlay that can be
 * resized and moved (34), a horizontal band over a vertically padded copy (35), and two rectangle
 * overlays with edge handles (36, 37). showEditor stores the source in a static field and sets the
 * mode. onCreateView copies the source into the mutable working bitmap and posts a task to run
 * after layout. applyMode, which needs the laid-out view sizes, then builds the chosen tool's
 * overlay views, paints, canvas and seek-bar listener. After that, touches arrive either as view
 * events through onTouch, which moves or resizes the overlays in screen pixels, or as
 * bitmap-coordinate events through onImageTouch, which warps the mesh or drags the band; both
 * share mode and the geometry fields, and most gestures disable the seek bar and drop any pending
 * result first.
 */
package app.editor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SizeSeekListener;
import app.editor.core.ActionDispatcher;
import app.helper.EditorHelper;
import app.photoeditor.callbacks.EditorImageListener;
import app.tasks2.TaskDispatcher;
import app.touch.OnScaleAndMoveInterface;
import app.touch.OnTouchInterface;

import com.privotra.ads.loader.NativeLoader;
import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.module.body.view.ScaleImage;
import com.privotra.photoeditor.remover.module.body.view.StartPointSeekBar;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as its own click listener, view-touch listener and scaleImage callback. applyMode registers
 * this same object on several handle views, so onTouch must branch first on mode and then on the
 * touched view's id.
 */
public class BodyEditFragment extends BaseDialogFragment implements View.OnClickListener, View.OnTouchListener, OnTouchInterface, OnScaleAndMoveInterface {
    /**
     * Static, so every instance shares it and it outlives the dialog. showEditor must assign it
     * before the dialog creates its view, because onCreateView reads it and dismisses when it is
     * null or recycled. Mode 33 also draws the mesh from it and shows it while pressed, so it must
     * stay unchanged.
     */
    public static Bitmap sourceBitmap;

    /**
     * Selects the tool in applyMode, onImageTouch and onTouch. It starts at 1, which matches no
     * tool branch, and the cancel button in onClick dismisses only when mode differs from 1.
     */
    public int mode = 1;
    public EditorHelper editCallback;
    public Canvas canvas;
    /**
     * The working image shown in scaleImage and wrapped by canvas. onCreateView makes it a mutable
     * copy of sourceBitmap; mode 35 replaces it with a taller blank bitmap before drawing the
     * source into it.
     */
    public Bitmap bitmap;

    public ScaleImage scaleImage;
    public ImageView ivMainTouch;
    public TextView tvHeader;
    public ConstraintLayout rootFrame;
    public StartPointSeekBar seekBar;
    public LinearLayout seekBarLayout;
    public RecyclerView rvTools;
    public ImageView ivPro;
    public ImageView ivDown;
    public ImageView ivleft;
    public ImageView ivright;

    // Space
    public float[] verts;
    /**
     * Solid white outline for the brush circles in mode 33. paint below has the same white 3 px
     * anti-aliased stroke plus a dash pattern, and draws the drag line.
     */
    public Paint paintCircle;
    public Paint paint;
    /**
     * Half of the source's longer side, in pixels. onImageTouch divides a stroke's length by it,
     * so a stroke of exactly this length moves a vertex at the brush center by one full cell.
     */
    public int width;
    /**
     * Grid cells across (and eachRow down) for the warp mesh. verts holds (eachColumn + 1) ×
     * (eachRow + 1) vertices as interleaved x, y pairs; strokes shift them in place, and every
     * redraw passes them to drawBitmapMesh.
     */
    public int eachColumn;
    public int eachRow;
    /**
     * Cell width in bitmap pixels; distance2 is the cell height. applyMode derives both so that
     * the grid spans the whole source exactly.
     */
    public float distance;
    public float distance2;
    public float startX;
    public float startY;
    /**
     * Brush radius in bitmap pixels, six cell widths. It sets the size of the drawn circles and
     * decides which vertices a stroke moves.
     */
    public int mRadius;
    /**
     * True from a mode 33 down event until the up event. Move events draw the preview only while
     * it is set.
     */
    public boolean isTouched;
    /**
     * Snapshot of bitmap taken at each down event and redrawn before every preview, so old preview
     * lines vanish. applyMode leaves it recycled and the up handler recycles it after restoring,
     * so isRecycled tells whether a restore is still due.
     */
    public Bitmap undoBitmap;
    public StartPointSeekBar adjustSeekBar;
    public LinearLayout adjustSeekBarLayout;

    // Circle
    public ConstraintLayout clCircle;
    public ImageView ivBorder;
    public ImageView ivCircle;
    /**
     * After mode 34 setup this holds the border handle's params, not the circle's. onTouch updates
     * its circleRadius as the circle is resized so the handle stays on the rim.
     */
    public ConstraintLayout.LayoutParams borderParams;
    /**
     * Measured size of scaleImage. When the circle is moved or grown, its translation is kept
     * between 0 and this size minus cropSize.
     */
    public float widthScreen;
    public float heightScreen;
    /**
     * Current circle diameter in pixels, kept between minSize and maxSize by the border-handle
     * drag.
     */
    public int cropSize;
    public int maxSize;
    public int minSize;
    /**
     * In mode 34, holds cropSize at the moment the border handle was pressed; each move sizes the
     * circle relative to it.
     */
    public int paddingTop;
    /**
     * Reference point for the border drag, computed once per press from cropSize and the circle's
     * translation. Moves measure the finger's angle and distance from it.
     */
    public float centerX;
    public float centerY;
    /**
     * Finger offset from the circle's translation at press (offsetY for the other axis). It lets a
     * drag move the circle without its corner jumping to the finger.
     */
    public float xang;
    public float offsetY;
    public final int screenDensity = Math.round(Resources.getSystem().getDisplayMetrics().density);

    // Size
    public ConstraintLayout clCropRect;
    public ImageView ivtopRect;
    public LinearLayout llCorner;
    public ImageView ivTop;
    public ImageView ivMiddle;
    public ImageView ivBottom;
    /**
     * In mode 35, the height in bitmap pixels of the blank margin above and below the source in
     * the padded bitmap. Band drags keep the band between the two margins.
     */
    public int widthImage;
    /**
     * Half the band handle's intrinsic height in view pixels. The top line is centered on the top
     * handle, which sits at the container's top, so the container is shifted up by this amount to
     * put the line on the band's top.
     */
    public int heightImage;
    /**
     * Half the handle's intrinsic width, used as scaleImage's left and right padding in mode 35.
     */
    public int widthCrop;
    /**
     * The handle half-height converted to bitmap pixels. A touch within this distance of a band
     * edge grabs that edge, and a resize never leaves the band shorter than twice this value.
     */
    public int touchTolerance;
    /**
     * Top of the band in bitmap pixels inside the padded bitmap; heightCrop is its height.
     * Whenever the band is moved or resized, both are converted to view pixels with the fitted
     * scale.
     */
    public int paddingHeight;
    public int heightCrop;
    /**
     * Vertical gap in view pixels between the top of scaleImage and the fitted bitmap; every band
     * translation adds it.
     */
    public float paddingHeightV2;
    /**
     * Which part of the band the current drag moves: 0 top edge, 1 whole band, 2 bottom edge, -1
     * nothing. A shrink that would leave less than the minimum height switches between 0 and 2.
     */
    public int typeMode;
    public boolean isDragging;
    /**
     * Reset to 0 when mode 35 is set up and when a band press drops a pending result.
     */
    public int strengthing;
    public Bitmap backupBitmap;
    public Bitmap lastBitmap;
    public Bitmap tempBitmap;
    public Bitmap frontBitmap;
    public Bitmap bitmap2;
    /**
     * Marks that result bitmaps are being held. A press on an overlay clears it and recycles
     * bitmap3, or in mode 35 the band bitmaps, before the geometry changes; modes 36 and 37
     * recycle only when the seek bar is off zero.
     */
    public boolean hasPendingBitmap;
    public Bitmap bitmap3;

    // Corner
    public ImageView ivLeftHandle;
    public ImageView ivRightHandle;
    public ImageView ivBottomCorner;
    /**
     * Smallest rectangle height, four top-handle heights; minW is the smallest width. The
     * rectangle is created at this minimum size.
     */
    public int minH;
    public int minW;
    /**
     * Size of scaleImage when the rectangle was added. Handle drags keep the rectangle within
     * 0..viewWidth and 0..viewHeight.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Raw finger x at press in modes 36 and 37. Together with lastTouchDown and the start fields,
     * it lets every move compute the rectangle from its state at press rather than from the
     * previous move.
     */
    public float downX;
    public float startTranslationX;
    public float startTranslationY;
    public float startWidth;
    public float startHeight;

    /**
     * Shared by several modes: in mode 35 the last band y in bitmap pixels, for the mode 34 border
     * a projected press value, and in modes 36 and 37 the raw y at press.
     */
    public float lastTouchDown;
    public final float[] matrixValues = new float[9];

    public int mainWidth;
    public int mainHeight;
    public int minWidth;
    public int widthBitmap;
    public int heightBitmap;
    public int maxW;
    public int maxWidth;
    public int dragMode;
    public int sliderValue;
    public int mwidthEdit;
    public int mheightEdit;
    public int mradiusEdit;
    public long timestamp;
    public float paddingWidthV2;
    public float[] meshPoints;
    public float[] tempValues;
    public float[] pointsStart;
    public float[] pointsEnd;

    public final int stepLarge = 30;
    public final int stepSmall = 10;

    public final ArrayList items = new ArrayList<>();

    public final Handler handler = new Handler();

    /**
     * One seek-bar listener per tool: applyMode attaches pointListener in mode 34, radiusListener
     * in 35, moveListener in 36 and sizeListener in 37. Each is built with this fragment.
     */
    public final WarpAnimationCallback seekListener = new WarpAnimationCallback(this);
    public final SizeSeekListener sizeListener = new SizeSeekListener(this, 12);
    public final ActionDispatcher moveListener = new ActionDispatcher(this, 16);
    public final RevealAnimationCallback radiusListener = new RevealAnimationCallback(this, 1);
    public final WarpAnimationCallback pointListener = new WarpAnimationCallback(this);

    /**
     * Opens the editor. It stores the source in the static field first, then sets the listener and
     * the mode, so all three are in place before the dialog is shown.
     */
    public static void showEditor(EditorPhotoActivity host, EditorImageListener editorImageListener, int mode, Bitmap source) {
        BodyEditFragment fragment = new BodyEditFragment();
        sourceBitmap = source;
        fragment.editCallback = editorImageListener;
        fragment.mode = mode;
        fragment.showDialog(host.getSupportFragmentManager(), BodyEditFragment.class.getName());
    }

    /**
     * Inflates the editor layout after adjusting the dialog window. With no usable source it
     * dismisses at once but still returns the inflated view; otherwise it loads a banner ad into
     * nativeAds, makes the working copy and posts the setup task.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(1);
            getDialog().getWindow().setFlags(1024, 1024);
        }
        View root = layoutInflater.inflate(R.layout.activity_main_body_edit, viewGroup, false);

        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            dismissDialog();
        } else {
            ViewGroup nativeLayoutBanner = (ViewGroup) root.findViewById(R.id.nativeAds);
            NativeLoader.INSTANCE.showNativeAdsWithTag(nativeLayoutBanner, R.layout.layout_native_ads,
                    R.layout.layout_native_ads_admob, NativeLoader.STYLE.BANNER, "BaseDialogFragment");

            // A mutable ARGB_8888 copy, so the Canvas built in applyMode can draw on it while
            // sourceBitmap keeps the unedited pixels that mode 33 redraws and shows while pressed.
            bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

            // This is posted to the view rather than run inline, so it runs only once the view is
            // laid out: the tools size and place their handles from the photo view's size.
            root.post(new TaskDispatcher(this, 11, root));
        }

        return root;
    }

    /**
     * Builds the tool for the given mode from the measured scaleImage. It reads the view's sizes
     * and fitted scale, adds overlay views at index 1 of rootFrame, wraps bitmap in canvas, hooks
     * up ivMainTouch, the seek bar and the scaleImage callbacks, and shows the bitmap. Any other
     * mode dismisses the dialog.
     */
    public final void applyMode(int mode) {
        // Mesh warp. The longer side gets 100 cells; the shorter side gets as many whole cells of
        // that size as fit, and its cell size is then recomputed from that whole count. For 4000 ×
        // 3000 this gives 100 × 75 cells of 40 px; for 1000 × 333, cells are 10 px wide and there
        // are 33 rows of about 10.09 px.
        if (mode == 33) {
            // Check size
            if (sourceBitmap.getWidth() > sourceBitmap.getHeight()) {
                eachColumn = 100;
                distance = (float) sourceBitmap.getWidth() / eachColumn;
                eachRow = (int) (sourceBitmap.getHeight() / distance);
                distance2 = (float) sourceBitmap.getHeight() / eachRow;
            } else {
                eachRow = 100;
                distance2 = (float) sourceBitmap.getHeight() / eachRow;
                eachColumn = (int) (sourceBitmap.getWidth() / distance2);
                distance = (float) sourceBitmap.getWidth() / eachColumn;
            }

            // Brush radius
            mRadius = (int) (distance * 6);

            // For 4000 × 3000, width is 2000, mRadius is 240, and verts holds 101 × 76 pairs,
            // which is 15352 floats.
            width = Math.max(sourceBitmap.getHeight(), sourceBitmap.getWidth()) / 2;

            // Create verts to draw BitmapMesh
            verts = new float[((eachColumn + 1) * (eachRow + 1) * 2)];

            // Input points (init points)
            for (int i = 0; i < verts.length; i += 2) {
                int vertexIndex = i / 2;
                // The vertices start on the undistorted grid, row by row. Vertex vertexIndex sits at column
                // vertexIndex % (eachColumn + 1) and row vertexIndex / (eachColumn + 1).
                verts[i] = ((float) (vertexIndex % (eachColumn + 1))) * distance;
                verts[i + 1] = ((float) (vertexIndex / (eachColumn + 1))) * distance2;
            }

            // Setup brush, line paint
            paintCircle = new Paint();
            paintCircle.setStrokeWidth((float) 3);
            paintCircle.setStyle(Paint.Style.STROKE);
            paintCircle.setFlags(Paint.ANTI_ALIAS_FLAG);
            paintCircle.setColor(Color.WHITE);
            paint = new Paint();
            paint.setStrokeWidth((float) 3);
            paint.setStyle(Paint.Style.STROKE);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            // Dashes of 15 px with 10 px gaps, for the line from the stroke's start to the finger.
            paint.setPathEffect(new DashPathEffect(new float[]{15, 10}, 0));

            // Bitmap to undo
            undoBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            // Recycled at once so undoBitmap is never null yet already counts as used: an up event
            // that arrives without a down skips the restore in onImageTouch.
            undoBitmap.recycle();

            // Init Canvas
            canvas = new Canvas(bitmap);

            // Setup text
            tvHeader.setText(activity.getResources().getString(R.string.txt_adjust));

            // Set touch listener
            scaleImage.setOnTouchInterface(this);

            // Setup onTouch canvas
            ivMainTouch.setOnTouchListener(new PressTouchListener(this, 0));

            // Setup seek bar
            adjustSeekBar.setProgress(50.0);
            // The adjust seek bar starts in the middle and gets its own listener instance rather
            // than one of the shared fields.
            adjustSeekBar.setOnSeekBarChangeListener(new RevealAnimationCallback(this, 0));

            // Set visibility
            adjustSeekBarLayout.setVisibility(View.VISIBLE);

            // Repape bitmap
            scaleImage.setImageBitmap(bitmap);

            // The tools list stays hidden while this tool is open.
            rvTools.setVisibility(View.GONE);

        } else if (mode == 34) {
            // Circle tool. maxSize is the shorter source side times
            // scaleImage.getCalculatedMinScale(); widthScreen and heightScreen bound the circle's
            // translation in onTouch.
            ivleft.setImageResource(R.drawable.img_rotate_1);
            ivright.setImageResource(R.drawable.img_rotate_2);

            float minSide = Math.min(sourceBitmap.getHeight(), sourceBitmap.getWidth());
            maxSize = (int) (scaleImage.getCalculatedMinScale() * minSide);
            widthScreen = scaleImage.getMeasuredWidth();
            heightScreen = scaleImage.getMeasuredHeight();

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            clCircle = new ConstraintLayout(activity);
            clCircle.setLayoutParams(layoutParams);
            clCircle.setBackgroundColor(Color.TRANSPARENT);

            // Set drawable
            Resources resources = activity.getResources();
            // With no drawable the handle width counts as 0, so minSize becomes 0 and cropSize a
            // quarter of maxSize.
            Drawable frontDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.img_circle_border, null);

            // The minimum diameter is three border-handle widths, capped by maxSize. The start
            // size is a quarter of min + max, but never below min. For a 40 px handle and maxSize 800: minSize 120,
            // cropSize 230. When min equals max, the circle starts at that size.
            int boxSize = (int) Math.min((frontDrawable != null ? frontDrawable.getIntrinsicWidth() : 0) * 3.0F, maxSize);
            minSize = boxSize;
            cropSize = boxSize != maxSize ? Math.max(boxSize, (int) ((boxSize + maxSize) * 0.25F)) : boxSize;

            // layout image center
            ivCircle = new ImageView(activity);
            ivCircle.setImageResource(R.drawable.img_3x);
            // The chained assignment briefly makes borderParams the circle's params; it is
            // replaced below with the handle's own params.
            ConstraintLayout.LayoutParams circleParams = borderParams = new ConstraintLayout.LayoutParams(cropSize, cropSize);
            ivCircle.setLayoutParams(circleParams);
            ivCircle.setId(R.id.ivCircleEdit);

            // layout image right top
            ivBorder = new ImageView(activity);
            ivBorder.setImageDrawable(frontDrawable);
            borderParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // ConstraintLayout circular positioning puts the handle's center cropSize / 2 from the
            // circle's center, at 135 degrees clockwise from straight up, which is the lower right
            // of the rim.
            borderParams.circleAngle = 135.0F;
            borderParams.circleConstraint = ivCircle.getId();
            borderParams.circleRadius = cropSize / 2;
            ivBorder.setLayoutParams(borderParams);
            ivBorder.setId(R.id.ivBorderEdit);

            clCircle.addView(ivCircle);
            clCircle.addView(ivBorder);
            // Centers the container in scaleImage using integer division: for width 1080 and
            // cropSize 230 the translation is 425.
            clCircle.setTranslationX((scaleImage.getMeasuredWidth() - cropSize) / 2);
            clCircle.setTranslationY((scaleImage.getMeasuredHeight() - cropSize) / 2);
            // Index 1 places the overlay just above rootFrame's first child.
            rootFrame.addView(clCircle, 1);

            // Set touch listener
            clCircle.setOnTouchListener(this);
            ivBorder.setOnTouchListener(this);

            // Create canvas
            canvas = new Canvas(bitmap);

            // Set touch listener
            ivMainTouch.setOnTouchListener(new PressTouchListener(this, 4));

            // Set text
            tvHeader.setText(R.string.txt_trim_two_halves);

            // Setup seek bar
            seekBar.minValue = -50.0;
            seekBar.maxValue = 50.0;
            seekBar.setProgress(0.0);
            // The seek bar runs from -50 to 50, starts at 0, and reports its changes to
            // pointListener.
            seekBar.setOnSeekBarChangeListener(pointListener);

            // Set visibility
            seekBarLayout.setVisibility(View.VISIBLE);

            // Repape bitmap
            scaleImage.setImageBitmap(bitmap);

            // Set listener
            scaleImage.setOnScaleAndMoveInterface(this);

        } else if (mode == 35) {
            // Band tool. The working bitmap is rebuilt 10% taller with the source centered: for a
            // 1000 px tall source, newHeight is 1100 and widthImage is 50, leaving a 50 px blank
            // margin above and below.
            ivleft.setImageResource(R.drawable.img_stretch_1);
            ivright.setImageResource(R.drawable.img_stretch_2);

            // The working bitmap is 10% taller, the source is drawn in the middle
            int newHeight = Math.round(sourceBitmap.getHeight() * 1.1F);
            widthImage = (newHeight - sourceBitmap.getHeight()) / 2;

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            clCropRect = new ConstraintLayout(activity);
            clCropRect.setLayoutParams(layoutParams);
            clCropRect.setBackgroundColor(Color.TRANSPARENT);
            clCropRect.setId(R.id.clCropSize);

            // The overlay is a top line, the band area image, a bottom line, and two handles
            // centered on the band's right edge. The area image stays hidden until a drag starts
            // inside the band.
            View topLine = new FrameLayout(activity);
            topLine.setId(R.id.frameTopLine);
            topLine.setBackgroundColor(Color.WHITE);

            View bottomLine = new FrameLayout(activity);
            bottomLine.setBackgroundColor(Color.WHITE);

            ivtopRect = new ImageView(activity);
            ivtopRect.setImageResource(R.drawable.img_crop_area);
            ivtopRect.setId(R.id.ivCropArea);
            ivtopRect.setVisibility(View.INVISIBLE);

            ImageView ivTopHandle = new ImageView(activity);
            ivTopHandle.setImageResource(R.drawable.img_crop_handle);
            ivTopHandle.setId(R.id.ivTopHandle);

            ImageView ivBottomHandle = new ImageView(activity);
            ivBottomHandle.setImageResource(R.drawable.img_crop_handle);

            clCropRect.addView(ivtopRect);
            clCropRect.addView(topLine);
            clCropRect.addView(bottomLine);
            clCropRect.addView(ivTopHandle);
            clCropRect.addView(ivBottomHandle);

            // Lines are two density units tall, so they look the same thickness on any screen.
            int lineHeight = screenDensity * 2;

            // The top line stretches from the container's left edge to the area's right edge and
            // is centered vertically on the top handle, which is pinned to the container's top.
            ConstraintLayout.LayoutParams topLineParams = new ConstraintLayout.LayoutParams(0, lineHeight);
            topLineParams.leftToLeft = 0;
            topLineParams.topToTop = ivTopHandle.getId();
            topLineParams.rightToRight = ivtopRect.getId();
            topLineParams.bottomToBottom = ivTopHandle.getId();
            topLine.setLayoutParams(topLineParams);

            // The area hangs one dp below the top line; the bottom line and the bottom handle are
            // both centered on the area's bottom edge.
            ConstraintLayout.LayoutParams areaParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            areaParams.leftToLeft = 0;
            areaParams.topToTop = topLine.getId();
            areaParams.topMargin = screenDensity;
            ivtopRect.setLayoutParams(areaParams);

            ConstraintLayout.LayoutParams bottomLineParams = new ConstraintLayout.LayoutParams(0, lineHeight);
            bottomLineParams.leftToLeft = 0;
            bottomLineParams.topToBottom = ivtopRect.getId();
            bottomLineParams.bottomToBottom = ivtopRect.getId();
            bottomLineParams.rightToRight = ivtopRect.getId();
            bottomLine.setLayoutParams(bottomLineParams);

            ConstraintLayout.LayoutParams topHandleParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topHandleParams.topToTop = 0;
            topHandleParams.rightToRight = ivtopRect.getId();
            topHandleParams.leftToRight = ivtopRect.getId();
            ivTopHandle.setLayoutParams(topHandleParams);

            ConstraintLayout.LayoutParams bottomHandleParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomHandleParams.topToBottom = ivtopRect.getId();
            bottomHandleParams.bottomToBottom = ivtopRect.getId();
            bottomHandleParams.rightToRight = ivtopRect.getId();
            bottomHandleParams.leftToRight = ivtopRect.getId();
            ivBottomHandle.setLayoutParams(bottomHandleParams);

            // Half-sizes of the handle image, read here because the padding, the container offset
            // and the touch tolerance below all depend on them.
            heightImage = ivTopHandle.getDrawable().getIntrinsicHeight() / 2;
            widthCrop = ivTopHandle.getDrawable().getIntrinsicWidth() / 2;
            rootFrame.addView(clCropRect, 1);

            // Create three image layout
            llCorner = new LinearLayout(activity);
            // A vertical strip of three image views, as tall as scaleImage, added at index 1 and
            // kept invisible. Its x and width are matched to the shown image further down.
            llCorner.setLayoutParams(new ConstraintLayout.LayoutParams(0, scaleImage.getHeight()));
            llCorner.setGravity(Gravity.CENTER_VERTICAL);
            llCorner.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ivTop = new ImageView(activity);
            ivTop.setLayoutParams(params);
            ivTop.setAdjustViewBounds(true);
            ivMiddle = new ImageView(activity);
            ivMiddle.setLayoutParams(params);
            ivMiddle.setAdjustViewBounds(true);
            ivBottom = new ImageView(activity);
            ivBottom.setLayoutParams(params);
            ivBottom.setAdjustViewBounds(true);
            llCorner.addView(ivTop);
            llCorner.addView(ivMiddle);
            llCorner.addView(ivBottom);
            rootFrame.addView(llCorner, 1);
            // Hidden from the start; nothing in this branch shows it.
            llCorner.setVisibility(View.INVISIBLE);

            int bitmapWidth = sourceBitmap.getWidth();
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            // A blank bitmap with the source's width and the padded height replaces the copy made
            // in onCreateView.
            bitmap = Bitmap.createBitmap(bitmapWidth, newHeight, config);

            // Setup create canvas
            if (!bitmap.isMutable()) {
                Bitmap copy = bitmap.copy(config, true);
                bitmap.recycle();
                bitmap = copy;
            }
            // Canvas needs a mutable bitmap, hence the check above. The source is then drawn at y
            // = widthImage, between the two margins, and backupBitmap keeps a copy of this padded
            // image.
            canvas = new Canvas(bitmap);
            canvas.drawBitmap(sourceBitmap, 0.0F, widthImage, null);

            // Clone original bitmap
            backupBitmap = bitmap.copy(config, true);

            // Set ontouch
            ivMainTouch.setOnTouchListener(new PressTouchListener(this, 3));

            tvHeader.setText(activity.getResources().getString(R.string.txt_size));
            seekBar.setProgress(0.0);

            // Setup seek bar listener
            strengthing = 0;
            // radiusListener handles the seek bar, which starts at 0 with strengthing reset.
            seekBar.setOnSeekBarChangeListener(radiusListener);

            // Set visibility
            seekBarLayout.setVisibility(View.VISIBLE);

            // Repape bitmap
            scaleImage.setImageBitmap(bitmap);
            scaleImage.setOnTouchInterface(this);

            // Create size image layout
            scaleImage.setPadding(widthCrop, 0, widthCrop, 0);

            // Fit the drawable into the padded area
            int widthDrawable = scaleImage.getDrawable().getIntrinsicWidth();
            int heightDrawable = scaleImage.getDrawable().getIntrinsicHeight();
            float availableWidth = scaleImage.getWidth() - scaleImage.getPaddingLeft() - scaleImage.getPaddingRight();
            float drawableWidth = widthDrawable;
            float availableHeight = scaleImage.getHeight() - scaleImage.getPaddingTop() - scaleImage.getPaddingBottom();
            float drawableHeight = heightDrawable;
            Matrix imageMatrix = scaleImage.getImageMatrix();
            float[] values = scaleImage.matrixValues;
            imageMatrix.getValues(values);
            // Fits the drawable inside the padded area by hand: the smaller of the two ratios
            // becomes the scale, and the leftover space is split evenly on each side. For a 1080 ×
            // 1500 view with 40 px padding and a 1000 × 1100 drawable, the ratios are 1.0 and
            // about 1.36, so the scale is 1.0, the x offset 0 and the y offset 200.
            float min = Math.min(availableWidth / drawableWidth, availableHeight / drawableHeight);
            values[0] = min;
            values[4] = min;
            values[2] = (availableWidth - drawableWidth * min) / 2.0F;
            values[5] = (availableHeight - min * drawableHeight) / 2.0F;
            scaleImage.getImageMatrix().setValues(values);
            scaleImage.invalidate();
            // savedMatrixValues is cleared here; the comparison at the end of this branch reads
            // it.
            scaleImage.savedMatrixValues = null;
            // Left edge of the shown image in view pixels. The band and the strip both start here
            // and reach the right edge of the source width.
            float showImage = scaleImage.toViewX(0.0F);

            // Set crop layout width
            ivtopRect.getLayoutParams().width = (int) (scaleImage.toViewX(sourceBitmap.getWidth()) - showImage);

            // Set crop layout height
            float sourceHeight = sourceBitmap.getHeight();
            // The band starts at most 300 view pixels tall, or as tall as the whole fitted source
            // if that is shorter.
            int cropHeight = Math.min(300, (int) (scaleImage.getCalculatedMinScale() * sourceHeight));
            ivtopRect.getLayoutParams().height = cropHeight;

            // Setup swipe range size
            touchTolerance = (int) (heightImage / scaleImage.getCalculatedMinScale());
            float cropHeightF = cropHeight;
            // Band geometry in bitmap pixels. With fitted scale 1.0, heightImage 20, a 1100 px
            // padded bitmap and a 300 px band, this gives touchTolerance 20, heightCrop 300 and
            // paddingHeight 400, which centers the band in the bitmap.
            paddingHeight = (int) ((bitmap.getHeight() - cropHeightF / scaleImage.getCalculatedMinScale()) / 2.0F);
            heightCrop = (int) (cropHeightF / scaleImage.getCalculatedMinScale());
            float imageViewHeight = scaleImage.getHeight();
            float bitmapHeight = bitmap.getHeight();
            // With a 1500 px view and the same numbers this gap is 200, so the container is
            // translated to 400 + 200 - 20 = 580 view pixels.
            paddingHeightV2 = (imageViewHeight - scaleImage.getCalculatedMinScale() * bitmapHeight) / 2.0F;

            // Set layout to center
            clCropRect.setTranslationX(showImage);
            float top = paddingHeight;
            clCropRect.setTranslationY(scaleImage.getCalculatedMinScale() * top + paddingHeightV2 - heightImage);

            // Execute set three image
            llCorner.setTranslationX(showImage);
            llCorner.getLayoutParams().width = (int) (scaleImage.toViewX(sourceBitmap.getWidth()) - showImage);

            // Disable zoom on the image
            scaleImage.zoomEnabled = false;

            // Zoom is turned off because the band is placed with the fixed fitted scale. Here,
            // when no matrix values are saved or they differ from the current matrix, scaleImage
            // switches to FIT_CENTER and redraws.
            Matrix currentMatrix = scaleImage.getImageMatrix();
            float[] currentValues = scaleImage.matrixValues;
            currentMatrix.getValues(currentValues);
            float[] savedValues = scaleImage.savedMatrixValues;
            if (savedValues == null || !Arrays.equals(savedValues, currentValues)) {
                scaleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                scaleImage.invalidate();
            }

        } else if (mode == 36) {
            // Setup seek bar
            seekBar.minValue = -50.0;
            // Rectangle tool with a -50..50 seek bar. A container of border frames and five
            // handles is built at its minimum size and centered on scaleImage; onTouch then
            // resizes or moves it through those handles.
            seekBar.maxValue = 50.0;

            ivleft.setImageResource(R.drawable.img_hor_ver);
            ivright.setImageResource(R.drawable.img_ver_hor);

            clCropRect = new ConstraintLayout(activity);

            // top
            ivTop = new ImageView(activity);
            ivTop.setId(R.id.ivTopEdit);
            ivTop.setImageResource(R.drawable.img_scale_top);

            // bottom
            ivBottom = new ImageView(activity);
            ivBottom.setId(R.id.ivBottomEdit);
            ivBottom.setImageResource(R.drawable.img_all_direct);

            // left
            ivLeftHandle = new ImageView(activity);
            ivLeftHandle.setId(R.id.ivLeft);
            ivLeftHandle.setImageResource(R.drawable.img_vertical_scale);

            // right
            ivRightHandle = new ImageView(activity);
            ivRightHandle.setId(R.id.ivRight);
            ivRightHandle.setImageResource(R.drawable.img_dir_right);

            // corner
            ivBottomCorner = new ImageView(activity);
            ivBottomCorner.setId(R.id.ivBottomCorner);
            ivBottomCorner.setImageResource(R.drawable.img_corner);

            View leftTop = new FrameLayout(activity);
            leftTop.setId(R.id.leftTop);
            leftTop.setBackgroundResource(R.drawable.bg_layout_border_one_pixel);

            View rightTop = new FrameLayout(activity);
            rightTop.setId(R.id.rightTop);
            rightTop.setBackgroundResource(R.drawable.bg_layout_border_left_resize);

            View leftBottom = new FrameLayout(activity);
            leftBottom.setId(R.id.rightBottom);
            leftBottom.setBackgroundResource(R.drawable.bg_layout_border_none_bottom);

            // The minimum height is four top-handle heights and the minimum width three
            // left-handle widths. The main frame is inset half a handle height at top and bottom
            // so the top and bottom handles straddle its border.
            int hHeight = ivTop.getDrawable().getIntrinsicHeight();
            minH = 4 * hHeight;
            minW = ivLeftHandle.getDrawable().getIntrinsicWidth() * 3;

            // The corner handle is centered in the container; the top and bottom handles are
            // centered horizontally on the container's top and bottom edges.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;
            ivBottomCorner.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            layoutParams.topToTop = 0;
            ivTop.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            layoutParams.bottomToBottom = 0;
            ivBottom.setLayoutParams(layoutParams);

            // The side handles are centered vertically on the main frame and centered on the
            // vertical edge of rightTop or leftBottom, so they follow those frames' edges as the
            // container resizes.
            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftToRight = rightTop.getId();
            layoutParams.rightToRight = rightTop.getId();
            layoutParams.topToTop = leftTop.getId();
            layoutParams.bottomToBottom = leftTop.getId();
            ivLeftHandle.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftToLeft = leftBottom.getId();
            layoutParams.rightToLeft = leftBottom.getId();
            layoutParams.topToTop = leftTop.getId();
            layoutParams.bottomToBottom = leftTop.getId();
            ivRightHandle.setLayoutParams(layoutParams);

            // Height 0 with top and bottom constraints makes the frame fill the container's height
            // minus the two half-handle margins.
            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;
            layoutParams.bottomMargin = layoutParams.topMargin = hHeight / 2;
            leftTop.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            layoutParams.topToTop = leftTop.getId();
            layoutParams.bottomToBottom = leftTop.getId();
            rightTop.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            layoutParams.topToTop = leftTop.getId();
            layoutParams.bottomToBottom = leftTop.getId();
            layoutParams.rightToRight = 0;
            leftBottom.setLayoutParams(layoutParams);

            // Frames are added first and handles after them, so the handles draw on top and get
            // touches first.
            clCropRect.addView(rightTop);
            clCropRect.addView(leftBottom);
            clCropRect.addView(leftTop);
            clCropRect.addView(ivTop);
            clCropRect.addView(ivRightHandle);
            clCropRect.addView(ivBottom);
            clCropRect.addView(ivLeftHandle);
            clCropRect.addView(ivBottomCorner);

            // The container starts at minW × minH and is centered using scaleImage's current size.
            ViewGroup.MarginLayoutParams rectParams = new ConstraintLayout.LayoutParams(minW, minH);
            clCropRect.setLayoutParams(rectParams);
            rootFrame.addView(clCropRect, 1);
            viewWidth = scaleImage.getWidth();
            viewHeight = scaleImage.getHeight();

            clCropRect.setTranslationX((viewWidth - rectParams.width) / 2.0F);
            clCropRect.setTranslationY((viewHeight - rectParams.height) / 2.0F);

            // Set touch listener
            ivTop.setOnTouchListener(this);
            ivBottom.setOnTouchListener(this);
            ivLeftHandle.setOnTouchListener(this);
            ivRightHandle.setOnTouchListener(this);
            ivBottomCorner.setOnTouchListener(this);

            // Init canvas
            canvas = new Canvas(bitmap);

            // Set touch listener
            ivMainTouch.setOnTouchListener(new PressTouchListener(this, 2));

            // Set text
            tvHeader.setText(activity.getResources().getString(R.string.txt_random));

            // Setup seek bar
            seekBar.setProgress(0.0);
            // moveListener handles the seek bar for this tool.
            seekBar.setOnSeekBarChangeListener(moveListener);

            // Set visibility
            seekBarLayout.setVisibility(View.VISIBLE);

            // Repape bitmap
            scaleImage.setImageBitmap(bitmap);

            // Set listener
            scaleImage.setOnScaleAndMoveInterface(this);

        } else if (mode == 37) {
            // Setup seek bar
            seekBar.minValue = -50.0;
            // Second rectangle tool. It uses the same container, handles, touch registration and
            // centering as mode 36, but with different images, a minW of four left-handle widths,
            // side handles centered on the container's left and right edges, and sizeListener on
            // the seek bar.
            seekBar.maxValue = 50.0;

            ivleft.setImageResource(R.drawable.img_hor_ver_bl);
            ivright.setImageResource(R.drawable.img_ver_hor_br);

            clCropRect = new ConstraintLayout(activity);

            // top
            ivTop = new ImageView(activity);
            ivTop.setId(R.id.ivTopEdit);
            ivTop.setImageResource(R.drawable.img_scale_top);

            // bottom
            ivBottom = new ImageView(activity);
            ivBottom.setId(R.id.ivBottomEdit);
            ivBottom.setImageResource(R.drawable.img_all_direct);

            // left
            ivLeftHandle = new ImageView(activity);
            ivLeftHandle.setId(R.id.ivLeft);
            ivLeftHandle.setImageResource(R.drawable.img_dir_left);

            // right
            ivRightHandle = new ImageView(activity);
            ivRightHandle.setId(R.id.ivRight);
            ivRightHandle.setImageResource(R.drawable.img_vs_bl);

            // corner
            ivBottomCorner = new ImageView(activity);
            ivBottomCorner.setId(R.id.ivBottomCorner);

            View leftTop = new FrameLayout(activity);
            leftTop.setId(R.id.leftTop);
            leftTop.setBackgroundResource(R.drawable.bg_layout_border_one_pixel);

            View leftBottom = new FrameLayout(activity);
            leftBottom.setBackgroundResource(R.drawable.bg_layout_border_none_top);

            View rightTop = new FrameLayout(activity);
            rightTop.setId(R.id.rightTop);
            rightTop.setBackgroundResource(R.drawable.bg_layout_border_right_resize);

            View rightBottom = new FrameLayout(activity);
            rightBottom.setId(R.id.rightBottom);
            rightBottom.setBackgroundResource(R.drawable.bg_layout_border_none_right);

            int hHeight = ivTop.getDrawable().getIntrinsicHeight();
            minH = hHeight * 4;
            minW = ivLeftHandle.getDrawable().getIntrinsicWidth() * 4;

            // The corner handle gets a fixed size, width round(minH / 2.5) and height round(minW /
            // 2.5), and is centered in the container.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(Math.round(minH / 2.5F), Math.round(minW / 2.5F));
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;
            ivBottomCorner.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            layoutParams.topToTop = 0;
            ivTop.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            layoutParams.bottomToBottom = 0;
            ivBottom.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;
            ivLeftHandle.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightToRight = 0;
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;
            ivRightHandle.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;
            layoutParams.bottomMargin = layoutParams.topMargin = hHeight / 2;
            leftTop.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            layoutParams.topToTop = leftTop.getId();
            layoutParams.bottomToBottom = leftTop.getId();
            rightTop.setLayoutParams(layoutParams);

            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            layoutParams.topToTop = leftTop.getId();
            layoutParams.bottomToBottom = leftTop.getId();
            layoutParams.rightToRight = 0;
            rightBottom.setLayoutParams(layoutParams);

            // leftBottom spans the container's full width at its wrap height and is centered
            // vertically.
            layoutParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;
            layoutParams.leftToLeft = 0;
            layoutParams.rightToRight = 0;
            leftBottom.setLayoutParams(layoutParams);

            clCropRect.addView(rightTop);
            clCropRect.addView(rightBottom);
            clCropRect.addView(leftTop);
            clCropRect.addView(leftBottom);
            clCropRect.addView(ivTop);
            clCropRect.addView(ivRightHandle);
            clCropRect.addView(ivBottom);
            clCropRect.addView(ivLeftHandle);
            clCropRect.addView(ivBottomCorner);

            ViewGroup.MarginLayoutParams rectParams = new ConstraintLayout.LayoutParams(minW, minH);
            clCropRect.setLayoutParams(rectParams);
            rootFrame.addView(clCropRect, 1);
            viewWidth = scaleImage.getWidth();
            viewHeight = scaleImage.getHeight();

            clCropRect.setTranslationX((viewWidth - rectParams.width) / 2.0F);
            clCropRect.setTranslationY((viewHeight - rectParams.height) / 2.0F);

            // Set touch listener
            ivTop.setOnTouchListener(this);
            ivBottom.setOnTouchListener(this);
            ivLeftHandle.setOnTouchListener(this);
            ivRightHandle.setOnTouchListener(this);
            ivBottomCorner.setOnTouchListener(this);

            // Init canvas
            canvas = new Canvas(bitmap);

            // Set touch listener
            ivMainTouch.setOnTouchListener(new PressTouchListener(this, 1));

            // Set text
            tvHeader.setText(activity.getResources().getString(R.string.txt_enlarge));

            // Setup seek bar
            seekBar.setProgress(0.0);
            // sizeListener receives the seek bar changes, starting from 0.
            seekBar.setOnSeekBarChangeListener(sizeListener);

            // Set visibility
            seekBarLayout.setVisibility(View.VISIBLE);

            // Repape bitmap
            scaleImage.setImageBitmap(bitmap);

            // Set listener
            scaleImage.setOnScaleAndMoveInterface(this);

        } else {
            // A mode that has no tool closes the dialog.
            dismissDialog();
        }
    }

    // Clear pending result
    public final void cancelLoading() {
        // Drops a pending result: clears the flag, recycles bitmap3, and returns the seek bar to 0
        // if it was elsewhere. Mode 34 calls it at every press, before the circle moves.
        if (this.hasPendingBitmap) {
            this.hasPendingBitmap = false;
            bitmap3.recycle();
            if (this.seekBar.getProgress() != 0) {
                this.seekBar.setProgress(0.0);
            }
        }
    }

    /**
     * Like cancelLoading, except that bitmap3 is recycled only when the seek bar is off zero; the
     * flag is cleared either way. Mode 37 calls it at each handle press.
     */
    public final void cancelLoading1() {
        if (this.hasPendingBitmap) {
            this.hasPendingBitmap = false;
            if (this.seekBar.getProgress() != 0) {
                bitmap3.recycle();
                this.seekBar.setProgress(0.0);
            }
        }
    }

    /**
     * Same steps as cancelLoading1; mode 36 calls it at each handle press.
     */
    public final void setProcessing() {
        if (this.hasPendingBitmap) {
            this.hasPendingBitmap = false;
            if (this.seekBar.getProgress() != 0) {
                bitmap3.recycle();
                this.seekBar.setProgress(0.0);
            }
        }
    }

    // Touch on the image in bitmap coordinates: 0 down, 1 move, 2 up
    public final void onImageTouch(float x, float y, int action) {
        // Mode 33 handles one brush stroke: the down point is the brush center, moves preview the
        // stroke, and the up point sets the warp's direction and strength.
        if (mode == 33) {
            // Down records the start point, snapshots the clean image for the previews, draws the
            // start circle and hides ivMainTouch for the rest of the stroke.
            if (action == 0) {
                isTouched = true;
                startX = x;
                startY = y;

                // Copy bitmap to undo
                undoBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                // Draw start point
                canvas.drawCircle(x, y, mRadius, paintCircle);
                scaleImage.invalidate();

                // Hide brush
                ivMainTouch.setVisibility(View.INVISIBLE);
            } else if (action == 1) {
                // Each move first redraws the snapshot, so only the latest circle pair and line
                // remain on screen.
                if (isTouched) {
                    canvas.drawBitmap(undoBitmap, 0.0F, 0.0F, null); // Re-initialize old state
                    canvas.drawCircle(startX, startY, mRadius, paintCircle); // Draw brush at start point
                    canvas.drawCircle(x, y, mRadius, paintCircle); // Draw brush at end point
                    canvas.drawLine(startX, startY, x, y, paint); // Draw line between 2 points
                    scaleImage.invalidate();
                }
            } else if (action == 2) {
                // Up restores the snapshot to erase the preview, then recycles it, so a second up
                // without a new down leaves the image alone.
                ivMainTouch.setVisibility(View.VISIBLE);
                if (!undoBitmap.isRecycled()) {
                    canvas.drawBitmap(undoBitmap, 0.0F, 0.0F, null);
                    undoBitmap.recycle(); // when undoBitmap is used, we recycle it
                }
                // An x of -1 ends the stroke without warping.
                if (this.isTouched && x != -1.0F) {
                    // The angle uses startY - y because bitmap y grows downward, so an upward drag
                    // gives 90 degrees. div is the stroke length over width.
                    float angle = (float) Math.toDegrees(Math.atan2(startY - y, x - startX));
                    double dySquared = Math.pow(startY - y, 2.0);
                    // For width 2000, a 400 px stroke gives div 0.2.
                    float div = (float) Math.sqrt(Math.pow(startX - x, 2.0) + dySquared) / width;

                    // Shift for a vertex at the brush center: with 40 px cells and div 0.2 it is 8
                    // px. A rightward drag gives xVector 8 and yVector 0; an upward drag gives
                    // xVector 0 and yVector -8, the minus sign turning the flipped angle back into
                    // downward-growing y.
                    float xStep = distance * div;
                    double angleDegrees = angle;
                    float xVector = xStep * (float) Math.cos(Math.toRadians(angleDegrees));
                    float yVector = -div * distance2 * (float) Math.sin(Math.toRadians(angleDegrees));

                    // start and end column
                    int sc = Math.max((int) ((startX - mRadius) / distance), 0);
                    // Vertex columns and rows that cover the brush square around the start point,
                    // clamped to the grid. For startX 500, mRadius 240 and 40 px cells, this gives
                    // columns 6 to 19.
                    int ec = Math.min((int) ((startX + mRadius) / distance) + 1, eachColumn);

                    // start and end row
                    int sr = Math.max((int) ((startY - mRadius) / distance2), 0);
                    int er = Math.min((int) ((startY + mRadius) / distance2) + 1, eachRow);

                    // An empty box ends the stroke without changing anything.
                    int distanceX = ec - sc;
                    if (distanceX <= 0) {
                        this.isTouched = false;
                        return;
                    }
                    int distancer = er - sr;
                    if (distancer <= 0) {
                        this.isTouched = false;
                        return;
                    }
                    // Per-vertex shifts, indexed from the box's top-left vertex (sr, sc).
                    float[][][] vertsD = new float[distancer + 1][distanceX + 1][2];

                    // Distances are measured from the current vertex positions, so each stroke
                    // adds to earlier warps instead of starting again from the plain grid.
                    for (int r = sr; r <= er; r++) { // start row
                        for (int c = sc; c <= ec; c++) { // start col
                            int idx = ((eachColumn + 1) * r + c) * 2;
                            float vx = verts[idx];
                            float vy = verts[idx + 1];
                            float dx = Math.abs(startX - vx);
                            float dy = Math.abs(startY - vy);
                            float vertexDistance = (float) Math.sqrt(dy * dy + dx * dx); // distance between initial point and current point
                            float radius = mRadius;
                            // The shift falls off linearly with distance from the start point:
                            // with radius 240, a vertex 120 px away moves half as far (4 px for an
                            // 8 px shift), and vertices at or beyond the radius do not move.
                            if (vertexDistance < radius) { // if the distance less than radius
                                float factor = (radius - vertexDistance) / radius; // normalize

                                // Edge vertices keep the coordinate that pins them to their edge:
                                // the first and last columns move only in y, and the other first-
                                // and last-row vertices move only in x.
                                if (c != 0 && c != eachColumn) {
                                    if (r != 0 && r != eachRow) {
                                        float moveX = xVector * factor;
                                        verts[idx] += moveX;
                                        float moveY = factor * yVector;
                                        verts[idx + 1] += moveY;
                                        vertsD[r - sr][c - sc][0] = moveX;
                                        vertsD[r - sr][c - sc][1] = moveY;
                                    } else {
                                        float moveX = factor * xVector;
                                        verts[idx] += moveX;
                                        vertsD[r - sr][c - sc][0] = moveX;
                                    }
                                } else {
                                    float moveY = factor * yVector;
                                    verts[idx + 1] += moveY;
                                    vertsD[r - sr][c - sc][1] = moveY;
                                }
                            }
                        }
                    }
                    // Draws the unedited source through the updated mesh onto bitmap, so warped
                    // pixels come from the original source and not from earlier output.
                    canvas.drawBitmapMesh(sourceBitmap, eachColumn, eachRow, verts, 0, null, 0, null);
                    scaleImage.invalidate();
                }
                // Cleared on every up path, so later moves draw no preview.
                this.isTouched = false;
            }
        }

        // Event touch when in size mode
        if (mode == 35) {
            // Band tool, down event. The seek bar is disabled for the drag; y is in bitmap pixels
            // of the padded image.
            if (action == 0) {
                isDragging = true;
                seekBar.setEnabled(false);

                // A press within the band, or within touchTolerance of it, shows the area image
                // and discards any pending result: the seek bar and strengthing return to 0 and
                // the held bitmaps are recycled.
                int top = paddingHeight;
                int tolerance = touchTolerance;
                if (y >= top - tolerance && y <= top + heightCrop + tolerance) {
                    ivtopRect.setVisibility(View.VISIBLE);

                    if (hasPendingBitmap) {
                        hasPendingBitmap = false;

                        seekBar.setProgress(0.0);
                        strengthing = 0;

                        if (lastBitmap != null) {
                            lastBitmap.recycle();
                        }

                        tempBitmap.recycle();

                        if (frontBitmap != null) {
                            frontBitmap.recycle();
                        }

                        bitmap2.recycle();
                    }
                }

                // 0: top edge, 1: whole area, 2: bottom edge, -1: outside
                int top2 = paddingHeight;
                // Decides what the drag moves. The top-edge test runs first, so it wins when the
                // band is thin. With paddingHeight 400, heightCrop 300 and tolerance 20: y 390
                // grabs the top edge, 500 the whole band, 710 the bottom edge, and 100 nothing.
                int tolerance2 = touchTolerance;
                if (!(y < top2 - tolerance2) && !(y > top2 + tolerance2)) {
                    typeMode = 0;
                } else if (!(y <= top2 + tolerance2) && !(y >= heightCrop + top2 - tolerance2)) {
                    typeMode = 1;
                } else {
                    int bottom = top2 + heightCrop;
                    if (!(y < bottom - tolerance2) && !(y > bottom + tolerance2)) {
                        typeMode = 2;
                    } else {
                        typeMode = -1;
                    }
                }
                // Moves are applied as steps from this value, which each move then updates.
                lastTouchDown = y;
            } else if (action == 1) {
                if (isDragging) {
                    int dragType = typeMode;
                    // Top edge: a downward move shrinks the band from the top while its bottom
                    // stays put; an upward move grows it.
                    if (dragType == 0) {
                        float last = lastTouchDown;
                        float delta = last - y;
                        if (delta < 0.0F) {
                            int oldHeight = heightCrop;
                            float oldHeightF = oldHeight;
                            // The band must stay at least twice touchTolerance tall. A move that
                            // would go below that instead switches the drag to the bottom edge, so
                            // the next moves resize from there.
                            if (last + oldHeightF - y >= touchTolerance * 2) {
                                heightCrop = (int) (oldHeightF + delta);
                                // paddingHeight grows by as much as the height shrank, so top plus
                                // height stays the same. With top 400 and height 300, a 30 px
                                // downward move gives top 430 and height 270.
                                paddingHeight = oldHeight - heightCrop + paddingHeight;
                                float cropHeight = heightCrop;
                                ivtopRect.getLayoutParams().height = (int) (scaleImage.getCalculatedMinScale() * cropHeight);
                                float top = paddingHeight;
                                clCropRect.setTranslationY(scaleImage.getCalculatedMinScale() * top + paddingHeightV2 - heightImage);
                            } else {
                                typeMode = 2;
                            }
                        } else {
                            int oldHeight = heightCrop;
                            // Growing upward is capped so the top never rises above widthImage,
                            // the top margin. With top 400, height 300 and widthImage 50, the
                            // height can reach 650, which puts the top at 50.
                            heightCrop = Math.min(paddingHeight + oldHeight - widthImage, (int) (oldHeight + last - y));
                            paddingHeight -= heightCrop - oldHeight;
                            float cropHeight = heightCrop;
                            ivtopRect.getLayoutParams().height = (int) (scaleImage.getCalculatedMinScale() * cropHeight);
                            float top = paddingHeight;
                            clCropRect.setTranslationY(scaleImage.getCalculatedMinScale() * top + paddingHeightV2 - heightImage);
                        }
                        // The area's new height takes effect only after a layout pass.
                        ivtopRect.requestLayout();
                    } else if (dragType == 1) {
                        float last = lastTouchDown;
                        if (last - y > 0.0F) {
                            // Whole band: moving up stops the top at widthImage, and moving down
                            // stops the bottom at the bitmap height minus widthImage, so the band
                            // stays over the source.
                            paddingHeight = (int) Math.max(widthImage, paddingHeight + y - last);
                        } else {
                            paddingHeight = (int) Math.min(bitmap.getHeight() - widthImage - heightCrop, paddingHeight + y - lastTouchDown);
                        }
                        float top = paddingHeight;
                        clCropRect.setTranslationY(scaleImage.getCalculatedMinScale() * top + paddingHeightV2 - heightImage);
                    } else if (dragType == 2) {
                        float last = lastTouchDown;
                        float delta = last - y;
                        if (delta > 0.0F) {
                            float oldHeight = heightCrop;
                            // Bottom edge: an upward move shrinks the band while its top stays
                            // put, with the same minimum of twice touchTolerance; going below it
                            // switches the drag to the top edge.
                            if (oldHeight - last + y >= touchTolerance * 2) {
                                heightCrop = (int) (oldHeight - delta);
                                float cropHeight = heightCrop;
                                ivtopRect.getLayoutParams().height = (int) (scaleImage.getCalculatedMinScale() * cropHeight);
                            } else {
                                typeMode = 0;
                            }
                        } else {
                            // Growing downward is capped so the bottom stops at the lower margin,
                            // the bitmap height minus widthImage.
                            heightCrop = Math.min(bitmap.getHeight() - widthImage - paddingHeight, (int) (heightCrop + y - lastTouchDown));
                            float cropHeight = heightCrop;
                            ivtopRect.getLayoutParams().height = (int) (scaleImage.getCalculatedMinScale() * cropHeight);
                        }
                        ivtopRect.requestLayout();
                    }
                    // Only an active drag updates the reference y.
                    lastTouchDown = y;
                }
            } else if (action == 2) {
                // Up re-enables the seek bar and hides the area image; the band stays where it was
                // left.
                isDragging = false;
                seekBar.setEnabled(true);
                ivtopRect.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Ignores clicks the activity reports as too rapid. The cancel button closes the dialog unless
     * mode is still 1; imgView0 hands the current working bitmap to a new BitmapWorker.
     */
    @Override
    public void onClick(View v) {
        // Detect rapid clicks
        if (this.activity.isRapidClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.imgCancel:

                if (mode != 1) {
                    dismissDialog();
                }
                break;

            case R.id.imgView0:

                BitmapWorker bitmapWorker = new BitmapWorker(this);
                bitmapWorker.execute(this.bitmap);
                break;
        }
    }

    /**
     * Handles touches on the overlay views this fragment registered itself on. Positions use raw
     * screen coordinates compared with press values or current translations, and every path
     * returns true to consume the event.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        // Show the original image while pressed
        if (this.mode == 33) {
            // While pressed, scaleImage shows the unedited source; release or cancel brings back
            // the working bitmap.
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                scaleImage.setImageBitmap(sourceBitmap);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                scaleImage.setImageBitmap(bitmap);
            }
        }

        // Event touch when in circle mode
        if (this.mode == 34) {
            // Border handle: dragging it resizes the circle around its center.
            if (view.getId() == R.id.ivBorderEdit) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        this.seekBar.setEnabled(false);
                        cancelLoading();
                        float x = event.getRawX();
                        this.lastTouchDown = event.getRawY();
                        // On press, the seek bar is disabled and any pending result dropped; then
                        // a reference point is computed from cropSize and the circle's
                        // translation.
                        this.centerX = cropSize * 0.8535534F + this.clCircle.getTranslationX();
                        this.centerY = cropSize * 0.8535534F + this.clCircle.getTranslationY();
                        float angle = (float) Math.toDegrees(Math.atan2(this.centerY - this.lastTouchDown, x - this.centerX));
                        double dxSquared = Math.pow(x - this.centerX, 2.0);
                        float sqrt = (float) Math.sqrt(Math.pow(this.lastTouchDown - this.centerY, 2.0) + dxSquared);
                        // The press is reduced to a single value: rawY minus the sine of (touch
                        // angle - 135 degrees) times the touch's distance from the reference
                        // point. Each move computes the same value, and the difference drives the
                        // resize.
                        this.lastTouchDown = (float) (this.lastTouchDown - Math.sin(Math.toRadians(angle - 135.0F)) * sqrt);
                        // paddingTop keeps the diameter at press time.
                        this.paddingTop = cropSize;
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        this.seekBar.setEnabled(true);
                        break;

                    case MotionEvent.ACTION_MOVE: {
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        float angle = (float) Math.toDegrees(Math.atan2(this.centerY - rawY, rawX - this.centerX));
                        double dxSquared = Math.pow(rawX - this.centerX, 2.0);
                        float touchDistance = (float) Math.sqrt(Math.pow(rawY - this.centerY, 2.0) + dxSquared);
                        // Difference between this move's projected value and the one from the
                        // press; the diameter changes by twice this amount.
                        float sin = (float) (rawY - Math.sin(Math.toRadians(angle - 135.0F)) * touchDistance) - this.lastTouchDown;
                        int oldSize = cropSize;

                        if (sin < 0.0F) {
                            // Shrinking stops the diameter at minSize and shifts the circle right
                            // and down by half the loss, so its center stays put. Going from 230
                            // to 200 shifts it by 15 on both axes.
                            cropSize = Math.max((int) (sin * 2.0F + this.paddingTop), this.minSize);
                            float shift = (oldSize - cropSize) / 2;
                            this.clCircle.setTranslationX(this.clCircle.getTranslationX() + shift);
                            this.clCircle.setTranslationY(this.clCircle.getTranslationY() + shift);
                        } else {
                            // Growing stops the diameter at maxSize and moves the circle up and
                            // left by half the gain, clamped at 0 and so that it still fits within
                            // widthScreen and heightScreen.
                            cropSize = Math.min((int) (sin * 2.0F + this.paddingTop), this.maxSize);
                            float shift = (cropSize - oldSize) / 2;
                            float max = Math.max(this.clCircle.getTranslationX() - shift, 0.0F);
                            float size = cropSize;
                            this.clCircle.setTranslationX(size + max > this.widthScreen ? this.widthScreen - size : max);
                            float max2 = Math.max(this.clCircle.getTranslationY() - shift, 0.0F);
                            float size2 = cropSize;
                            this.clCircle.setTranslationY(size2 + max2 > this.heightScreen ? this.heightScreen - size2 : max2);
                        }
                        this.ivCircle.getLayoutParams().width = cropSize;
                        this.ivCircle.getLayoutParams().height = cropSize;
                        // The handle's orbit radius follows the new diameter, one dp inside the
                        // rim; requestLayout then applies the size and the handle's position.
                        this.borderParams.circleRadius = cropSize / 2 - this.screenDensity;
                        this.ivCircle.requestLayout();
                        return true;
                    }
                }
            } else {
                Log.e("statusPositionClick", "2");
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        seekBar.setEnabled(false);
                        cancelLoading();
                        // Body drag: the finger's offset from the circle's translation at press is
                        // kept, so the circle holds its position relative to the finger during
                        // moves.
                        this.xang = event.getRawX() - this.clCircle.getTranslationX();
                        this.offsetY = event.getRawY() - this.clCircle.getTranslationY();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        seekBar.setEnabled(true);
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // Move the circle
                        float moveX = event.getRawX() - this.xang;
                        // Each axis moves only if the whole circle stays inside the view. With
                        // widthScreen 1080 and cropSize 230, x must stay within 0..850; an axis
                        // that would leave that range keeps its old position.
                        if (moveX >= 0.0F && cropSize + moveX <= widthScreen) {
                            this.clCircle.setTranslationX(moveX);
                        }

                        float moveY = event.getRawY() - this.offsetY;
                        if (moveY >= 0.0F && cropSize + moveY <= heightScreen) {
                            this.clCircle.setTranslationY(moveY);
                        }
                        return true;
                }
            }
        }

        // Event touch when in corner mode
        if (this.mode == 36) {
            // Rectangle handles: the press stores the finger position, translation and size so
            // that moves are computed from the press state. It also disables the seek bar and
            // drops any pending result.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.downX = event.getRawX();
                this.lastTouchDown = event.getRawY();
                this.startTranslationX = this.clCropRect.getTranslationX();
                this.startTranslationY = this.clCropRect.getTranslationY();
                this.startWidth = this.clCropRect.getWidth();
                this.startHeight = this.clCropRect.getHeight();

                this.seekBar.setEnabled(false);

                setProcessing();
                return true;
            }
            // Events other than move are consumed here; up and cancel re-enable the seek bar.
            if (event.getAction() != MotionEvent.ACTION_MOVE) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.seekBar.setEnabled(true);
                }
                return true;
            }
            // A handle whose limits are not met falls through to the next case
            switch (view.getId()) {
                case R.id.ivBottomEdit: {
                    // Bottom handle: the height follows the finger, between minH and the space
                    // below the rectangle's top.
                    int newHeight = (int) (event.getRawY() + startHeight - lastTouchDown);
                    if (newHeight >= minH && newHeight <= viewHeight - startTranslationY) {
                        clCropRect.getLayoutParams().height = newHeight;
                        clCropRect.requestLayout();
                        break;
                    }
                }
                case R.id.ivBottomCorner: {
                    // Center handle: moves the whole rectangle, with each axis changing only while
                    // the rectangle stays within 0 and the view size minus its size at press.
                    float moveX = event.getRawX() + startTranslationX - downX;
                    float moveY = event.getRawY() + startTranslationY - lastTouchDown;
                    if (moveX >= 0.0F && moveX <= viewWidth - startWidth) {
                        clCropRect.setTranslationX(moveX);
                    }
                    if (moveY >= 0.0F && moveY <= viewHeight - startHeight) {
                        clCropRect.setTranslationY(moveY);
                        break;
                    }
                }
                case R.id.ivLeft: {
                    // Left handle: moving right by 20 px makes the rectangle 20 px narrower and
                    // shifts it 20 px right, so its right edge stays put. The width ranges from
                    // minW to the x of that right edge.
                    float moveX = event.getRawX() - downX;
                    int newWidth = (int) (startWidth - moveX);
                    if (newWidth >= minW && newWidth <= startWidth + startTranslationX) {
                        clCropRect.getLayoutParams().width = newWidth;
                        clCropRect.setTranslationX(startTranslationX + moveX);
                        clCropRect.requestLayout();
                        break;
                    }
                }
                case R.id.ivRight: {
                    // Right handle: the width follows the finger, between minW and the space to
                    // the right of the rectangle's left edge.
                    int newWidth = (int) (event.getRawX() + startWidth - downX);
                    if (newWidth >= minW && newWidth <= viewWidth - startTranslationX) {
                        clCropRect.getLayoutParams().width = newWidth;
                        clCropRect.requestLayout();
                        break;
                    }
                }
                case R.id.ivTopEdit: {
                    // Top handle: the left handle's rule applied to y, so the bottom edge stays
                    // put while the top follows the finger.
                    float moveY = event.getRawY() - lastTouchDown;
                    int newHeight = (int) (startHeight - moveY);
                    if (newHeight >= minH && newHeight <= startTranslationY + startHeight) {
                        clCropRect.getLayoutParams().height = newHeight;
                        clCropRect.setTranslationY(startTranslationY + moveY);
                        clCropRect.requestLayout();
                    }
                    break;
                }
                default:
                    break;
            }
            return true;
        }

        // Event touch when in scale mode
        if (this.mode == 37) {
            // Second rectangle tool: same press and release handling as mode 36, except that
            // cancelLoading1 drops the pending result.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.downX = event.getRawX();
                this.lastTouchDown = event.getRawY();
                this.startTranslationX = this.clCropRect.getTranslationX();
                this.startTranslationY = this.clCropRect.getTranslationY();
                this.startWidth = this.clCropRect.getWidth();
                this.startHeight = this.clCropRect.getHeight();

                this.seekBar.setEnabled(false);

                cancelLoading1();
                return true;
            }
            if (event.getAction() != MotionEvent.ACTION_MOVE) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    this.seekBar.setEnabled(true);
                }
                return true;
            }
            // A handle whose limits are not met falls through to the next case
            switch (view.getId()) {
                case R.id.ivBottomEdit: {
                    int newHeight = (int) (event.getRawY() + startHeight - lastTouchDown);
                    if (newHeight >= minH && newHeight <= viewHeight - startTranslationY) {
                        clCropRect.getLayoutParams().height = newHeight;
                        clCropRect.requestLayout();
                        // In this mode a handle that succeeds returns at once; one that fails its
                        // limit still falls into the next case.
                        return true;
                    }
                }
                case R.id.ivBottomCorner: {
                    float moveX = event.getRawX() + startTranslationX - downX;
                    float moveY = event.getRawY() + startTranslationY - lastTouchDown;
                    if (moveX >= 0.0F && moveX <= viewWidth - startWidth) {
                        clCropRect.setTranslationX(moveX);
                    }
                    if (moveY >= 0.0F && moveY <= viewHeight - startHeight) {
                        clCropRect.setTranslationY(moveY);
                        return true;
                    }
                }
                case R.id.ivLeft: {
                    float moveX = event.getRawX() - downX;
                    int newWidth = (int) (startWidth - moveX);
                    if (newWidth >= minW && newWidth <= startWidth + startTranslationX) {
                        clCropRect.getLayoutParams().width = newWidth;
                        clCropRect.setTranslationX(startTranslationX + moveX);
                        clCropRect.requestLayout();
                        return true;
                    }
                }
                case R.id.ivRight: {
                    int newWidth = (int) (event.getRawX() + startWidth - downX);
                    if (newWidth >= minW && newWidth <= viewWidth - startTranslationX) {
                        clCropRect.getLayoutParams().width = newWidth;
                        clCropRect.requestLayout();
                        return true;
                    }
                    // A rejected right-handle drag, like any press on the top handle, leaves the
                    // switch and goes on to the top-edge resize below.
                    break;
                }
                case R.id.ivTopEdit:
                    break;
                default:
                    return true;
            }
            // Top-edge resize for this mode: the height stays between minH and the rectangle's
            // bottom, and the translation follows so the bottom stays put.
            float moveY = event.getRawY() - lastTouchDown;
            int newHeight = (int) (startHeight - moveY);
            if (newHeight >= minH && newHeight <= startTranslationY + startHeight) {
                clCropRect.getLayoutParams().height = newHeight;
                clCropRect.setTranslationY(startTranslationY + moveY);
                clCropRect.requestLayout();
            }
        }
        // Touches in other modes, and mode 34 events not returned above, are consumed as well.
        return true;
    }
}
