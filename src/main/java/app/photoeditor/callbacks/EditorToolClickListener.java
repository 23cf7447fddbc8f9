package app.photoeditor.callbacks;

import android.graphics.Bitmap;
import android.view.View;

import com.privotra.photoeditor.remover.R;
import com.privotra.photoeditor.remover.screen.EditorPhotoActivity;

import drawing.DrawingView;
import app.editor.TextEditorFragment;
import app.editor.list.ColorListAdapter;

/**
 * Handles clicks on the editor's tool buttons by action code. Actions cover going back, switching
 * between eraser and colour brush modes, showing brush tools, sliding up the empty-state panel and
 * opening the text editor. Codes 6 and above toggle the segmented body layer tied to undoButton or
 * redoButton. Each branch works directly on the shared EditorPhotoActivity views.
 */
public final class EditorToolClickListener implements View.OnClickListener {
    public final EditorPhotoActivity editor;
    /**
     * Fixed when the listener is built; values 0 to 5 have their own branch, 6 toggles with
     * undoButton, and any larger value uses redoButton.
     */
    public final int action;

    public EditorToolClickListener(EditorPhotoActivity editorPhotoActivity, int i) {
        this.action = i;
        this.editor = editorPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EditorPhotoActivity host = this.editor;
        switch (i) {
            case 0:
                int defaultTab = EditorPhotoActivity.DEFAULT_TAB;
                host.onBackPressed();
                return;
            case 1:
                // 8 is View.GONE and 0 is View.VISIBLE, so the tool rows hide and the brush row
                // shows. The brush button is tinted primary on a blue background, while align and
                // rotate take the unselected style.
                host.toolRow.setVisibility(8);
                host.toolRowSecondary.setVisibility(8);
                host.brushRow.setVisibility(0);
                host.brushButton.setColorFilter(androidx.core.content.ContextCompat.getColor(host, R.color.colorPrimary));
                host.brushButton.setBackgroundResource(R.drawable.bg_btn_blue);
                host.alignButton.setBackgroundResource(R.drawable.bg_brush_no_select);
                host.rotateButton.setBackgroundResource(R.drawable.bg_brush_no_select);
                host.alignButton.setColorFilter(androidx.core.content.ContextCompat.getColor(host, R.color.gray_333));
                host.rotateButton.setColorFilter(androidx.core.content.ContextCompat.getColor(host, R.color.gray_333));
                // Eraser mode is switched on, and the eraser bar restarts at 20 every time this
                // branch runs.
                host.brushManager.enableEraser();
                host.eraserBar.setProgress(20);
                return;
            case 2:
                int defaultTab2 = EditorPhotoActivity.DEFAULT_TAB;
                host.showBrushTools();
                return;
            case 3:
                // The colour list is shown with the first colour selected. getAdapter may return
                // null, so both adapter calls are guarded, and notifyDataSetChanged redraws the
                // reset selection.
                host.colorList.setVisibility(0);
                ColorListAdapter adapterObj = (ColorListAdapter) host.colorList.getAdapter();
                if (adapterObj != null)
                    adapterObj.selectedPosition = 0;
                host.colorList.smoothScrollToPosition(0);
                if (adapterObj != null)
                    adapterObj.notifyDataSetChanged();
                host.toolRow.setVisibility(0);
                host.toolRowSecondary.setVisibility(0);
                host.brushRow.setVisibility(8);
                // Reverses action 1's styling, except that rotateButton gets the blue selected
                // background here.
                host.brushButton.setColorFilter(androidx.core.content.ContextCompat.getColor(host, R.color.gray_333));
                host.brushButton.setBackgroundResource(R.drawable.bg_brush_no_select);
                host.alignButton.setBackgroundResource(R.drawable.bg_brush_no_select);
                host.rotateButton.setBackgroundResource(R.drawable.bg_btn_blue);
                host.alignButton.setColorFilter(androidx.core.content.ContextCompat.getColor(host, R.color.gray_333));
                host.rotateButton.setColorFilter(androidx.core.content.ContextCompat.getColor(host, R.color.colorPrimary));
                // drawingView may be null, so each call is guarded; draw mode 2 with brush drawing
                // on, and the brush size bar is reset to 20.
                DrawingView drawing_view = host.brushManager.drawingView;
                if (drawing_view != null)
                    drawing_view.setDrawMode(2);
                if (drawing_view != null)
                    drawing_view.setBrushDrawingMode(true);
                host.brushSizeBar.setProgress(20);
                return;
            case 4:
                host.slideUp(host.emptyStatePanel);
                return;
            case 5:
                // The editor's handling sticker is cleared before the text editor is shown. The
                // returned controller is kept in adController and given an EditorStateListener as
                // its callback.
                host.photoEditor.setHandlingSticker(null);
                host.adController = TextEditorFragment.showWithDefaults(host);
                host.adController.callback = new EditorStateListener(host);
                return;
            case 6:
                // With no current bitmap nothing happens. With no cut yet, the image is segmented,
                // and callback branch 3 later shows the body and marks undoButton. Otherwise the
                // body layer is toggled: visible becomes GONE with the unselected style, and
                // hidden becomes visible with ic_shape.
                if (host.photoEditor.getCurrentBitmap() != null)
                    if (host.photoEditor.getCutBitmap() == null) {
                        Bitmap current = host.photoEditor.getCurrentBitmap();
                        EditorBitmapCallback bitmapLocalCallback = new EditorBitmapCallback(host, 3);
                        host.segmentImage(current, bitmapLocalCallback, false);
                    } else if (host.photoEditor.bodyImageView.getVisibility() == 0) {
                        host.photoEditor.setBodyVisibility(8);
                        host.undoButton.setBackgroundResource(R.drawable.bg_brush_no_select);
                    } else {
                        host.photoEditor.setBodyVisibility(0);
                        host.undoButton.setBackgroundResource(R.drawable.ic_shape);
                    }
                return;
            default:
                // Same three-state toggle as action 6, but tied to redoButton and using callback
                // branch 4, which EditorBitmapCallback handles in its redoButton case.
                if (host.photoEditor.getCurrentBitmap() != null)
                    if (host.photoEditor.getCutBitmap() == null) {
                        Bitmap current = host.photoEditor.getCurrentBitmap();
                        EditorBitmapCallback bitmapLocalCallback = new EditorBitmapCallback(host, 4);
                        host.segmentImage(current, bitmapLocalCallback, false);
                    } else if (host.photoEditor.bodyImageView.getVisibility() == 0) {
                        host.photoEditor.setBodyVisibility(8);
                        host.redoButton.setBackgroundResource(R.drawable.bg_brush_no_select);
                    } else {
                        host.photoEditor.setBodyVisibility(0);
                        host.redoButton.setBackgroundResource(R.drawable.ic_shape);
                        return;
                    }
                return;
        }
    }
}
