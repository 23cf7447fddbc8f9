/*
 * Renders a text style into an ARGB bitmap and wraps it as a sticker drawable. The constructor
 * renders once from textInfo, so assigning textInfo afterwards does not by itself redraw the
 * bitmap. render measures each line and lays the text out at the widest line's width. It then
 * grows the bitmap by padding and a shadow margin on every side, and draws the optional rounded
 * background before the text.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import app.sticker.StickerDrawable;
import app.style.ShadowStyles;

/**
 * A sticker showing text drawn with the style the text dialog made (textInfo): the letters in its
 * font, colour, size and alignment, with its shadow and shader, on its rounded background when it
 * has one. color is the frame colour the editor gives a newly added text sticker.
 */
public class TextSticker extends StickerDrawable {
    public final Context context;
    public ShadowStyles textInfo;
    public int color;

    public TextSticker(Context context, ShadowStyles textInfo) {
        // render must be static and take the context as a parameter, because it runs inside the
        // super call, before any field is set.
        super(new BitmapDrawable(context.getResources(), render(context, textInfo)));
        this.context = context;
        this.textInfo = textInfo;
    }


    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    static Bitmap render(Context context, ShadowStyles style) {
        String text = style.text == null ? "" : style.text;
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // A text size of zero or less falls back to 30 sp.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.textSize > 0 ? style.textSize : 30,
                context.getResources().getDisplayMetrics()));
        paint.setColor(style.textColor);
        // An alpha of 0 is treated as unset and gives an opaque 255.
        paint.setAlpha(style.textAlpha > 0 ? style.textAlpha : 255);
        if (style.fontName != null) {
            try {
                // Fonts are read from the assets fonts folder. A font that fails to load falls
                // back to the default typeface.
                paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + style.fontName));
            } catch (RuntimeException e) {
                paint.setTypeface(Typeface.DEFAULT);
            }
        }
        if (style.shader != null) {
            paint.setShader(style.shader);
        }
        if (style.selectedShadow != null && style.selectedShadow.radius > 0f) {
            paint.setShadowLayer(style.selectedShadow.radius, style.selectedShadow.dx, style.selectedShadow.dy,
                    style.selectedShadow.color);
        }
        Layout.Alignment alignment;
        // Alignment 2 maps to normal and 3 to opposite; any other value centers the text.
        if (style.alignment == 2) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (style.alignment == 3) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else {
            alignment = Layout.Alignment.ALIGN_CENTER;
        }
        // Starting at 1 keeps the layout width positive for empty text. The -1 limit keeps
        // trailing empty lines, so they still count.
        int textWidth = 1;
        for (String line : text.split("\n", -1)) {
            textWidth = Math.max(textWidth, (int) Math.ceil(paint.measureText(line)));
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth)
                .setAlignment(alignment)
                .build();
        int padX = (int) dp(context, style.horizontalPadding);
        int padY = (int) dp(context, style.verticalPadding);
        // The shadow margin is the radius plus the larger offset. For example, radius 4, dx 2 and
        // dy -3 give 7, which adds 14 px to both width and height.
        float shadowPad = style.selectedShadow != null ? style.selectedShadow.radius
                + Math.max(Math.abs(style.selectedShadow.dx), Math.abs(style.selectedShadow.dy)) : 0f;
        int extra = (int) Math.ceil(shadowPad);
        int width = Math.max(1, textWidth + 2 * padX + 2 * extra);
        int height = Math.max(1, layout.getHeight() + 2 * padY + 2 * extra);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (style.backgroundEnabled) {
            Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
            background.setColor(Color.argb(style.backgroundAlpha, Color.red(style.backgroundColor),
                    Color.green(style.backgroundColor), Color.blue(style.backgroundColor)));
            float radius = dp(context, style.cornerRadius);
            // The background is inset by the shadow margin, so the shadow can spill outside the
            // box without being clipped by the bitmap edge.
            canvas.drawRoundRect(new RectF(extra, extra, width - extra, height - extra), radius, radius, background);
        }
        // Moves the text origin past the padding and the shadow margin.
        canvas.translate(padX + extra, padY + extra);
        layout.draw(canvas);
        return bitmap;
    }
}
