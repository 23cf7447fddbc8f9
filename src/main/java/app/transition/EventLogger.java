/*
 * Declares a final subclass of ImageSaver that adds no members.
 */
package app.transition;

import app.holder.ImageSaver;

public final class EventLogger extends ImageSaver {
}
