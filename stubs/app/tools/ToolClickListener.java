// Stand-in for WorkManager's Operation.State.SUCCESS.
package app.tools;

import app.state.ImageSaver;

public final class ToolClickListener extends ImageSaver {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
