// Stand-in for WorkManager's Operation.State (named ImageSaver where R8 merged it): the state of
// an enqueued operation: in progress, succeeded (app.tools.ToolClickListener) or failed
// (app.tools.SeekStopTask).
package app.state;

public abstract class ImageSaver {
}
