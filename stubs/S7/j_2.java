package S7;

/**
 * Stand-in for kotlinx.coroutines' channel API as androidx.datastore's SimpleActor (recovered in app.splash.DualPurposeHolder) calls it: the library's trySend, receive and ChannelResult have JVM names that Java cannot call.
 * The result of a send that failed without the channel being closed.
 */
public class j_2 {
}
