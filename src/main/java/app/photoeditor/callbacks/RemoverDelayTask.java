/*
 * Posts a DispatchRunnable to the UI thread, with code 11 in mode 0 or code 12 in any other mode,
 * then sleeps for 500 ms.
 */
package app.photoeditor.callbacks;

import com.privotra.photoeditor.remover.screen.RemoverActivity;

import app.core.DispatchRunnable;

public final class RemoverDelayTask implements Runnable {
    public final RemoverActivity removerActivity;
    public final int mode;

    public RemoverDelayTask(RemoverActivity removerActivity, int i) {
        this.mode = i;
        this.removerActivity = removerActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    this.removerActivity.runOnUiThread(new DispatchRunnable(this, 11));
                    // The sleep comes after the post, so it holds up the thread running this task
                    // and not the posted work. An interrupt or any other exception is printed and
                    // ends the run.
                    Thread.sleep(500L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    this.removerActivity.runOnUiThread(new DispatchRunnable(this, 12));
                    Thread.sleep(500L);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
