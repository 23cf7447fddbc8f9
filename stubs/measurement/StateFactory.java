package measurement;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Reads a stored consent state character: '+' granted, '0' denied, '1' policy, anything else
 * uninitialized.
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static InitState fromChar(char c) {
        switch (c) {
            case '+':
                return InitState.GRANTED;
            case '0':
                return InitState.DENIED;
            case '1':
                return InitState.POLICY;
            default:
                return InitState.UNINITIALIZED;
        }
    }
}
