package app.rollouts;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: the
 * active rollouts of a config.
 */
public final class RolloutsState {
    public final Set assignments;

    public RolloutsState(Set assignments) {
        this.assignments = Collections.unmodifiableSet(assignments);
    }
}
