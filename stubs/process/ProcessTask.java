// Stand-in for Google Mobile Ads' internal process singleton (named process.ProcessTask), which cannot
// be had here: instance.errorReporter.report(message, cause) writes the error to the Android log;
// nothing is sent anywhere.
package process;

import android.util.Log;

public final class ProcessTask {
    public static final ProcessTask instance = new ProcessTask();

    public final ErrorReporter errorReporter = new ErrorReporter();

    private ProcessTask() {
    }

    public static final class ErrorReporter {
        public void report(String message, Throwable cause) {
            Log.e("Ads", message, cause);
        }
    }
}
