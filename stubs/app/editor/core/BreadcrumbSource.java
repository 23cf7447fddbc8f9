// Stand-in for Firebase Crashlytics' breadcrumb source: it is handed the sink that analytics events are written to as breadcrumbs.
package app.editor.core;

import app.crash.BreadcrumbSink;

public interface BreadcrumbSource {
    /** Replaces any sink registered before. */
    void registerBreadcrumbHandler(BreadcrumbSink breadcrumbSink);
}
