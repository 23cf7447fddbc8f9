package v2;

/**
 * Stand-in for a Google Mobile Ads SDK internal, which cannot be had here.
 * The ad SDK's runtime: A holds its crash reporter g and its clock j.
 */
public final class ProcessTask {
    public static final ProcessTask A = new ProcessTask();
    public final Reporter g = new Reporter();
    public final Clock j = new Clock();

    /** Reports exceptions of the ad SDK: nothing is reported. */
    public static final class Reporter {
        public void h(String where, Throwable error) {
        }
    }

    /** The ad SDK's wall clock. */
    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
