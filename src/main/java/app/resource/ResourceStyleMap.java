/*
 * Builds the table a switch over ResourceStyle reads, mapping each ordinal to a case number:
 * BACKGROUND 1, FRAME 2, SKY 3, and any other constant 0.
 */
package app.resource;

import com.privotra.libs.resource.models.ResourceStyle;

public abstract class ResourceStyleMap {
    // Case numbers for switching over ResourceStyle, indexed by ordinal.
    public static final int[] $SwitchMap$com$privotra$libs$resource$models$ResourceStyle;

    static {
        int[] map = new int[ResourceStyle.values().length];
        // Each entry is guarded so a constant absent from ResourceStyle at run time leaves its
        // slot at 0 rather than failing class initialization.
        try {
            map[ResourceStyle.BACKGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResourceStyle.FRAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResourceStyle.SKY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$privotra$libs$resource$models$ResourceStyle = map;
    }
}
