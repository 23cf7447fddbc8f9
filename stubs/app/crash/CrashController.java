// Stand-in for Firebase Crashlytics' core controller: its start time (breadcrumbs are stamped relative to it) and its breadcrumb writer.
package app.crash;

public final class CrashController {
    /** Wall-clock milliseconds at which the controller was created. */
    public final long startTime = System.currentTimeMillis();
    public final BreadcrumbWriter breadcrumbWriter = new BreadcrumbWriter();
}
