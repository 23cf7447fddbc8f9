// Stand-in for Firebase Crashlytics' breadcrumb handler: the crash controller that breadcrumbs are stamped and written through.
package app.crash;

public final class BreadcrumbSink {
    public final CrashController controller;

    public BreadcrumbSink(CrashController controller) {
        this.controller = controller;
    }
}
