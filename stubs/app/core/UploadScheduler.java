package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement upload scheduler. Nothing is uploaded here.
 */
public class UploadScheduler {
    public final Uploader uploader = new Uploader();
    private final LogManager logManager = new LogManager();

    public void checkInitialized() {
    }

    public LogManager getLogManager() {
        return this.logManager;
    }

    /** The uploader: there is no server to send to. */
    public static final class Uploader {
        public void startUpload() {
        }
    }
}
