// Stand-in for WorkManager's settable result future of an operation: set once, with the success
// state or with the failure's throwable.
package app.state;

import app.tools.ToolClickListener;

public final class ToolState {
    public ToolClickListener success;
    public Throwable failure;
    public boolean done;

    public synchronized boolean addTool(ToolClickListener state) {
        if (done) {
            return false;
        }
        success = state;
        done = true;
        notifyAll();
        return true;
    }

    public synchronized boolean setValue(Throwable throwable) {
        if (done) {
            return false;
        }
        failure = throwable;
        done = true;
        notifyAll();
        return true;
    }
}
