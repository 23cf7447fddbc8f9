package app.tasks.api;

import app.concurrent.MainThreadExecutor;

/**
 * Stand-in for the Huawei HMF Tasks holder (com.huawei.hmf.tasks.Tasks), which cannot be had here:
 * one shared instance whose executor runs listeners on the main thread.
 */
public final class Tasks2 {
    public static final Tasks2 defaultInstance = new Tasks2();

    public final MainThreadExecutor executor = new MainThreadExecutor();
}
