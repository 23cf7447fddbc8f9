// Stand-in for Google Play services' client base (named client.EditorCore), which cannot be had here:
// failureListener hears failed connections; with no Play services there is no service to request,
// so requestService does nothing.
package client;

import java.util.Collections;
import java.util.Set;

public class EditorCore {
    public EditorListener failureListener;

    public Set<Object> getScopes() {
        return Collections.emptySet();
    }

    public void requestService(Object accountAccessor, Set<Object> scopes) {
    }
}
