/*
 * Routes seek bar changes to a drawing or sticker property, with the property chosen by mode.
 * Modes 0 to 2 adjust the brush manager's drawing view: eraser size, brush size or paint opacity.
 * Any other mode sets the current sticker's alpha. Only mode 0 also acts when the drag ends,
 * calling apply on the brush manager.
 */
package app.photoeditor.callbacks;

import android.widget.SeekBar;

import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import drawing.BrushManager;
import drawing.DrawingView;
import app.sticker.Sticker;

public final class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int mode;
    public final EditorPhotoActivity activity;

    public EditorSeekBarListener(EditorPhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                // The eraser size equals the progress, and the title shows the same number as
                // text.
                BrushManager brushManager = activity.brushManager;
                float eraserSize = (float) progress;

                DrawingView drawingView = brushManager.drawingView;
                // The drawing view can be null, in which case the size is skipped but the title is
                // still updated.
                if (drawingView != null) {
                    drawingView.setBrushEraserSize(eraserSize);
                }

                String progressText = String.valueOf(progress);
                activity.titleText.setText(progressText);
                break;

            case 1:
                BrushManager brushManager2 = activity.brushManager;
                // A fixed 10 is added so the brush is never smaller than 10. For example, progress
                // 0 gives 10 and progress 50 gives 60.
                float brushSize = (float) progress + (float) 10;

                DrawingView drawingView2 = brushManager2.drawingView;
                if (drawingView2 != null) {
                    drawingView2.setBrushSize(brushSize);
                }
                break;

            case 2:
                BrushManager brushManager3 = activity.brushManager;
                // Progress is scaled from 0 to 100 onto 0 to 255 and truncated. For example,
                // progress 50 gives 127 (127.5 cut down) and progress 100 gives 255.
                int opacity = (int) (progress / 100.0 * 255.0);

                DrawingView drawingView3 = brushManager3.drawingView;
                if (drawingView3 != null) {
                    drawingView3.setPaintOpacity(opacity);
                }
                break;

            default:
                // The progress is used as the alpha directly, and nothing happens if no sticker is
                // selected.
                Sticker sticker = activity.photoEditor.getCurrentSticker();
                if (sticker != null) {
                    sticker.setAlpha(progress);
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                // The eraser size is applied through the brush manager only once the drag ends,
                // while the size itself updates continuously during the drag.
                activity.brushManager.apply();
                break;
            default:
                break;
        }
    }
}
