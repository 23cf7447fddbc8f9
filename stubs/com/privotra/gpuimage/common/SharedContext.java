// Stand-in for the native filter engine's off-screen EGL context (CGE) that can't be had here:
// no GL context is made; makeCurrent and release do nothing, since the stand-in
// CGEImageHandler renders nothing.
package com.privotra.gpuimage.common;

public final class SharedContext {

    private boolean current;

    private SharedContext() {
    }

    public static SharedContext create() {
        return new SharedContext();
    }

    public void makeCurrent() {
        current = true;
    }

    public void release() {
        current = false;
    }
}
