// Stand-in for the UMP consent SDK's internal provider interface (named consent.CroppedBitmapTask),
// which cannot be had here: makes the object it provides.
package consent;

public interface CroppedBitmapTask {
    Object createDecoder();
}
