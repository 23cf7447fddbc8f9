package n2;

/**
 * Stand-in for a Google datatransport (event upload) SDK internal, which cannot be had here: the
 * failure to enter the event store's critical section.
 */
public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
