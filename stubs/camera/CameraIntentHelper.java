// Stand-in for the UMP consent SDK's internal object made by a provider (named
// camera.CameraIntentHelper), which cannot be had here: keeps the holder it was made for.
package camera;

import consent.CameraHost;

public class CameraIntentHelper {
    public final CameraHost host;

    public CameraIntentHelper(CameraHost host) {
        this.host = host;
    }
}
