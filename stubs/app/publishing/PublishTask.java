package app.publishing;

import app.config.ConfigListener;
import app.rollouts.RolloutsState;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: it
 * hands the rollouts state to a subscriber (id 0).
 */
public final class PublishTask implements Runnable {
    private final ConfigListener listener;
    private final RolloutsState state;
    private final int id;

    public PublishTask(ConfigListener listener, RolloutsState state, int id) {
        this.listener = listener;
        this.state = state;
        this.id = id;
    }

    @Override
    public void run() {
        listener.onRolloutsStateChanged(state);
    }
}
