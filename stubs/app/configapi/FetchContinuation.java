package app.configapi;

import app.configinternal.ConfigCache;

import java.util.concurrent.Executor;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: the
 * activation step: the fetched config is put in the active cache on its executor.
 */
public class FetchContinuation {
    public final ConfigCache fetcher;
    public final Executor executor;

    public FetchContinuation(ConfigCache fetcher, Executor executor) {
        this.fetcher = fetcher;
        this.executor = executor;
    }
}
