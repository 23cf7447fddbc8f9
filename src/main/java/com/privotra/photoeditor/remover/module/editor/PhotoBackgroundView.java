/*
 * Provides a sticker surface with a full-size image layer underneath it for the photo's
 * background. The constructor builds a TouchImageView, clears its three listener fields before
 * initialize, and adds it as a child that fills and centres in this view. The setters then route
 * bitmaps, colours, drawables, colour filters, resources and a touch listener to that one child.
 */
package com.privotra.photoeditor.remover.module.editor;

import androidx.core.content.ContextCompat;

import sticker.StickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privotra.photoeditor.remover.module.picker.view.TouchImageView;

import picker.touch.StickerCallback;

public class PhotoBackgroundView extends StickerView {
    /**
     * Child layer holding the background: id 1, center-crop scaling, and white until a colour,
     * drawable or bitmap replaces it.
     */
    public final TouchImageView backgroundImageView;

    public PhotoBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context viewContext = getContext();
        TouchImageView imageView = new TouchImageView(viewContext, null, 0);
        // The listener fields are nulled before initialize, so the image view starts with no
        // double-tap, user-touch or image-view listener attached.
        imageView.doubleTapListener = null;
        imageView.userTouchListener = null;
        imageView.imageViewListener = null;
        imageView.initialize(viewContext);
        backgroundImageView = imageView;
        backgroundImageView.setId(1);
        backgroundImageView.setAdjustViewBounds(true);
        // CENTER_CROP fills the view bounds and crops whichever image dimension overflows, so the
        // white background does not show at the edges.
        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImageView.setBackgroundColor(Color.WHITE);

        RelativeLayout.LayoutParams mediaImageViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mediaImageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(backgroundImageView, mediaImageViewParams);
    }

    public TouchImageView getBackgroundImageView() {
        return backgroundImageView;
    }

    public void setBgBackgroundBitmap(Bitmap bgBitmap) {
        if (backgroundImageView != null)
            backgroundImageView.setImageBitmap(bgBitmap);
    }

    public void setBgBackgroundColor(int color) {
        if (backgroundImageView != null)
            backgroundImageView.setBackgroundColor(color);
    }

    public void setBgBackgroundDrawable(Drawable bgDrawable) {
        // setBackground replaces any colour set earlier, while a bitmap given to
        // setBgBackgroundBitmap is the image content and is drawn above this background.
        if (backgroundImageView != null)
            backgroundImageView.setBackground(bgDrawable);
    }

    public void setBgBackgroundFilter(ColorFilter filter) {
        if (backgroundImageView != null)
            backgroundImageView.setColorFilter(filter);
    }

    public void setBgBackgroundOnTouchListener(StickerCallback onTouchListener) {
        if (backgroundImageView != null)
            backgroundImageView.setOnTouchImageViewListener(onTouchListener);
    }

    public void setBgBackgroundResource(int resource) {
        if (backgroundImageView != null)
            backgroundImageView.setBackgroundResource(resource);
    }

    public void setImageBackgroundResource(int resource) {
        if (backgroundImageView != null)
            backgroundImageView.setImageResource(resource);
    }

    public void setTransparentBackground(boolean isTrue) {
        // True paints a colour resource as a plain background colour, and false restores a
        // drawable resource. PhotoEditorView.setTransparentBackground uses the same pair of
        // resource ids.
        if (isTrue) backgroundImageView.setBackgroundColor(ContextCompat.getColor(getContext(), 2131100538));
        else backgroundImageView.setBackground(ContextCompat.getDrawable(getContext(), 2131231040));
    }
}
