/*
 * Carries what a mode 0 BitmapTarget needs: the ScaledImageHolder to fill, the bitmap slot chosen
 * by index, and the EffectItemInfo to pass on.
 */
package app.editor.list;

import effects.EffectItemInfo;

public final class BlendBitmapRequest implements BitmapTargetHolder {
    public final int index;
    public final ScaledImageHolder owner;
    public final EffectItemInfo target;

    public BlendBitmapRequest(ScaledImageHolder owner, EffectItemInfo target, int index) {
        this.index = index;
        this.owner = owner;
        this.target = target;
    }
}
