// Stand-in for WorkManager's Operation.State.FAILURE: value is the throwable the operation failed with.
package app.tools;

import app.state.ImageSaver;

public final class SeekStopTask extends ImageSaver {
    public final Throwable value;

    public SeekStopTask(Throwable value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "FAILURE (" + value.getMessage() + ")";
    }
}
