// Stand-in for the UMP consent SDK's internal provider holder (named consent.CameraHost), which
// cannot be had here: parent is the holder it was made from.
package consent;

public class CameraHost {
    public final Object parent;

    public CameraHost(Object parent) {
        this.parent = parent;
    }
}
