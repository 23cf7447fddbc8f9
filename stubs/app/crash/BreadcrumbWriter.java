// Stand-in for Firebase Crashlytics' log writer: keeps the latest breadcrumbs in memory, written on its own worker thread.
package app.crash;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BreadcrumbWriter {
    /** Crashlytics keeps a bounded log; older entries are dropped first. */
    private static final int MAX_ENTRIES = 64;

    /** Single worker, so breadcrumbs are stored in the order they were submitted. */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();

    private final ArrayDeque<String> entries = new ArrayDeque<>();

    /** Stores "elapsed message", dropping the oldest entry when the log is full. */
    public synchronized void write(long elapsedMillis, String message) {
        if (entries.size() == MAX_ENTRIES) {
            entries.removeFirst();
        }
        entries.addLast(elapsedMillis + " " + message);
    }
}
