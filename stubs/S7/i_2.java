package S7;

/**
 * Stand-in for kotlinx.coroutines' channel API as androidx.datastore's SimpleActor (recovered in app.splash.DualPurposeHolder) calls it: the library's trySend, receive and ChannelResult have JVM names that Java cannot call.
 * The result of a send on a closed channel; a = the cause it was closed with, null when closed
 * normally.
 */
public class i_2 {
    public final Throwable a;

    public i_2(Throwable a) {
        this.a = a;
    }
}
