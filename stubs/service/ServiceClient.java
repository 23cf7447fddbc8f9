package service;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import logging.TagLogger;

/**
 * Stand-in for a Google Play In-App Review (Play Core) library internal, which cannot be had here.
 * A Play Core service connection; never connected here.
 */
public class ServiceClient {
    public final Object lock = new Object();
    public final Set pendingSources = new HashSet();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final TagLogger logger = new TagLogger("ServiceClient");
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return this.handler;
    }
}
