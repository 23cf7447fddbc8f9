// Stand-in for Firebase Crashlytics' analytics event receiver: it is told of each analytics event (its parameters and name).
package app.analytics;

import android.os.Bundle;

public interface BreadcrumbHandler {
    void logEvent(Bundle params, String name);
}
