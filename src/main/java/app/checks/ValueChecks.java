package app.checks;

/**
 * Checks on values looked up while choosing how to build an object for JSON parsing.
 */
public final class ValueChecks {

    private ValueChecks() {
    }

    /**
     * The app registers no instance creators, so a type's registry entry must be absent. A
     * non-null entry would be one this build cannot use, and failing here beats silently
     * ignoring it.
     */
    public static void check(Object registeredEntry) {
        if (registeredEntry != null) {
            throw new IllegalStateException(
                    "Registered instance creators are not supported: " + registeredEntry);
        }
    }
}
