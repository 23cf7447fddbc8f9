/*
 * Runs one step of a loader's three-step chain and schedules the next. Stage 0 runs on the main
 * thread and hands off to the loader's executor, stage 1 computes there and posts the result back
 * through the loader's Handler, and the final stage delivers the result and shuts the executor
 * down.
 */
package app.imageload;

import java.util.concurrent.ExecutorService;

/**
 * A single stage of a load chain: either pre-execute, compute or post-execute.
 * The {@link #stage} encodes which step of the chain this instance is.
 */
public final class StageRunner implements Runnable {
    public final int stage;

    public final AbstractLoader owner;
    public final Object payload;

    public StageRunner(AbstractLoader owner, Object payload, int stage) {
        this.stage = stage;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int s = this.stage;
        Object payload = this.payload;
        AbstractLoader owner = this.owner;
        // Any stage other than 0 or 1 is treated as the final delivery step.
        switch (s) {
            case 0:
                owner.onPreExecute();
                ((ExecutorService) owner.resource).execute(
                        new StageRunner(owner, payload, 1));
                return;
            case 1:
                // Here payload is the original source, and the value returned becomes the payload
                // of stage 2.
                Object result = owner.loadInBackground(payload);
                owner.getHandler().post(new StageRunner(
                        owner, result, 2));
                return;
            default:
                owner.onPostExecute(payload);
                ExecutorService svc = (ExecutorService) owner.resource;
                if (svc != null) {
                    // shutdownNow ends the executor after one full run, so a later execute on the
                    // same loader cannot hand stage 1 to it.
                    svc.shutdownNow();
                }
        }
    }
}
