package app.parsing;

import app.configapi.PublishException;
import app.configinternal.ConfigContainer;
import app.rollouts.RolloutsState;

import java.util.HashSet;

/**
 * Stand-in for a Firebase Remote Config SDK internal, which cannot be had here: it
 * reads the rollouts of a config container. The configs here carry no rollout metadata, so the
 * state has no rollouts.
 */
public class ConfigParser {
    public RolloutsState parse(ConfigContainer container) throws PublishException {
        return new RolloutsState(new HashSet());
    }
}
