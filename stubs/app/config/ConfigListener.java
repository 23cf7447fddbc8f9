package app.config;

import app.rollouts.RolloutsState;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: a
 * subscriber told of the active rollouts after each activation.
 */
public interface ConfigListener {
    void onRolloutsStateChanged(RolloutsState state);
}
