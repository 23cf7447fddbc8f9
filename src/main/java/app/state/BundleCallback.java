/*
 * Callback that receives a Bundle holding state to restore.
 */
package app.state;

import android.os.Bundle;

public interface BundleCallback {
    void restoreState(Bundle bundle);
}
