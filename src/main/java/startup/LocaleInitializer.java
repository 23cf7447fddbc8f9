package startup;

import android.content.Context;

import settings.LocaleManager;

/**
 * Start-up step, chosen by kind: kind 13 creates LocaleManager.instance for the owner's context.
 */
public final class LocaleInitializer implements Runnable {
    public final Object owner;
    public final int kind;

    public LocaleInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
            default:
                LocaleManager.instance = new LocaleManager((Context) owner);
        }
    }
}
