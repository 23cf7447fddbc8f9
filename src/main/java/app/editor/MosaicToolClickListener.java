/*
 * Carries out the mosaic dialog's button actions, chosen by code. Undo and redo move one stroke at
 * a time between the mosaic view's strokes, undoStack and redoStack and then redraw. In these two
 * cases, a stroke ends up either in strokes and undoStack or in redoStack alone. Close dismisses
 * the dialog. Apply starts a BitmapWorker on the fragment unless the click counts as rapid. Any
 * other code hides the bottom toolbar.
 */
package app.editor;

import android.view.View;

import com.privotra.photoeditor.remover.functions.mosaic.MosaicView;
import drawing.MosaicStroke;

import java.util.Stack;

/** Click listener for the mosaic dialog's buttons: undo, redo, close, apply and hiding the toolbar. */
public final class MosaicToolClickListener implements View.OnClickListener {

    public final int code;
    public final MosaicDialogFragment owner;

    public MosaicToolClickListener(MosaicDialogFragment owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        MosaicDialogFragment fragment = this.owner;
        // Codes match the buttons wired in MosaicDialogFragment: 0 undo, 1 redo, 2 close, 3 apply;
        // 4 and any other value fall through to the default branch.
        switch (this.code) {
            case 0: {
                MosaicView mosaicView = fragment.mosaicView;
                if (mosaicView != null) {
                    Stack undoStack = mosaicView.undoStack;
                    // With nothing to undo, the click does nothing.
                    if (!undoStack.empty()) {
                        // The stroke most recently pushed to undoStack is the one removed, and it
                        // moves to redoStack so redo can restore it.
                        MosaicStroke stroke = (MosaicStroke) undoStack.pop();
                        mosaicView.redoStack.push(stroke);
                        mosaicView.strokes.remove(stroke);
                        mosaicView.invalidate();
                    }

                    undoStack.empty();
                }
                break;
            }
            case 1: {
                MosaicView mosaicView = fragment.mosaicView;
                if (mosaicView != null) {
                    Stack redoStack = mosaicView.redoStack;
                    // Redo puts the stroke back on both strokes and undoStack, so it can be undone
                    // again.
                    if (!redoStack.empty()) {
                        MosaicStroke stroke = (MosaicStroke) redoStack.pop();
                        mosaicView.strokes.push(stroke);
                        mosaicView.undoStack.push(stroke);
                        mosaicView.invalidate();
                    }

                    redoStack.empty();
                }
                break;
            }
            case 2:
                fragment.dismissDialog();
                break;
            case 3:
                // The rapid-click check keeps a quick double tap from starting two workers.
                if (!fragment.activity.isRapidClick()) {
                    new BitmapWorker(fragment).execute(null);
                }
                break;
            default:
                View toolbar = fragment.bottomToolbar;
                if (toolbar != null) {
                    // The toolbar is only hidden here; nothing in this listener shows it again.
                    toolbar.setVisibility(4);
                }
        }
    }
}
