/*
 * Handles a seek bar on the remover screen, with the tool chosen by mode. Modes 0 to 2 set the
 * draw view's offset and update the restore, eraser or edge label, and mode 3 sets the brush
 * radius and updates the magic-brush label. Other modes act only when tracking stops: they set a
 * threshold and may start a RemoverTask. Every path does nothing while drawView is null.
 */
package app.photoeditor.callbacks;

import android.widget.SeekBar;

import com.privotra.photoeditor.remover.screen.RemoverActivity;

import app.remover2.RemoverTask;
import app.remover2.RemoverView;

public final class RemoverSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RemoverActivity removerActivity;
    public final int mode;

    public RemoverSeekBarListener(RemoverActivity removerActivity, int i) {
        this.mode = i;
        this.removerActivity = removerActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (this.mode) {
            case 0:
                if (this.removerActivity.drawView != null) {
                    // The 150 shift centres the offset on zero: progress 150 gives 0, 100 gives
                    // -50 and 200 gives 50.
                    this.removerActivity.drawView.setOffset(i - 150);
                    this.removerActivity.drawView.invalidate();
                    // The label shows the raw progress, not the shifted offset.
                    this.removerActivity.restoreLabel.setText(i + "");
                    return;
                }
                return;
            case 1:
                if (this.removerActivity.drawView != null) {
                    this.removerActivity.drawView.setOffset(i - 150);
                    this.removerActivity.drawView.invalidate();
                    this.removerActivity.eraserLabel.setText(i + "");
                    return;
                }
                return;
            case 2:
                if (this.removerActivity.drawView != null) {
                    this.removerActivity.drawView.setOffset(i - 150);
                    this.removerActivity.drawView.invalidate();
                    this.removerActivity.edgeLabel.setText(i + "");
                    return;
                }
                return;
            case 3:
                if (this.removerActivity.drawView != null) {
                    // Adding 2 keeps the radius above the progress value; for example, progress 0
                    // gives radius 2 and progress 10 gives radius 12.
                    this.removerActivity.drawView.setRadius(i + 2);
                    this.removerActivity.drawView.invalidate();
                    this.removerActivity.magicBrushLabel.setText(i + "");
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                if (this.removerActivity.drawView != null) {
                    // The threshold is progress plus 10, so progress 0 gives 10 and 40 gives 50.
                    // It is applied once, when the finger lifts, not on each change.
                    this.removerActivity.drawView.setThreshold(seekBar.getProgress() + 10);
                    RemoverView removerView = this.removerActivity.drawView;
                    // start a new task only when none is running yet
                    if (removerView.taskSource != null && !removerView.taskRunning) {
                        // The flag is set before execute, so another release cannot start a second
                        // task until something clears it.
                        removerView.taskRunning = true;
                        new RemoverTask(removerView, RemoverView.taskInput, 0).execute(new Void[0]);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
