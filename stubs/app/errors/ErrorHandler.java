// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor: reads a library version from the context.
package app.errors;

import android.content.Context;

public interface ErrorHandler {
    String extract(Context context);
}
