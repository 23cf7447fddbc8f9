package app.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The thread pools downloads run on, created once per process. */
public final class DownloadCore {
    private static DownloadCore instance;

    public final Executors executors = new Executors();

    private DownloadCore() {
    }

    public static synchronized DownloadCore getInstance() {
        if (instance == null) {
            instance = new DownloadCore();
        }
        return instance;
    }

    /** The pools: downloads run on a few background threads. */
    public static final class Executors {
        public final ExecutorService downloadExecutor = java.util.concurrent.Executors.newFixedThreadPool(3);
    }
}
