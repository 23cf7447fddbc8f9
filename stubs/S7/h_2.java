package S7;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for kotlinx.coroutines' channel API as androidx.datastore's SimpleActor (recovered in app.splash.DualPurposeHolder) calls it: the library's trySend, receive and ChannelResult have JVM names that Java cannot call.
 * An unlimited channel: q(element) sends without waiting and answers the result (the element, or
 * an i_2 once the channel is closed); a() takes the next element, null when there is none.
 */
public class h_2 {
    private final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();
    private volatile i_2 closed;

    public Object q(Object element) {
        i_2 c = closed;
        if (c != null) {
            return c;
        }
        queue.add(element);
        return element;
    }

    public Object a() {
        return queue.poll();
    }

    public void close(Throwable cause) {
        closed = new i_2(cause);
    }
}
