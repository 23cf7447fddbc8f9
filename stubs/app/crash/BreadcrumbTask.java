// Stand-in for Firebase Crashlytics' log-write task: writes one breadcrumb, stamped with its elapsed time, to the writer.
package app.crash;

public final class BreadcrumbTask implements Runnable {
    public final BreadcrumbWriter writer;
    public final long elapsedMillis;
    public final String message;

    public BreadcrumbTask(BreadcrumbWriter writer, long elapsedMillis, String message) {
        this.writer = writer;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
    }

    @Override
    public void run() {
        writer.write(elapsedMillis, message);
    }
}
