// Stand-in for androidx.webkit's web message port wrapper (named menu.MessagePortAdapter): wraps the
// boundary InvocationHandler of one port that came with a web message (none when built empty).
package menu;

import java.lang.reflect.InvocationHandler;

public class MessagePortAdapter {
    public final InvocationHandler invocationHandler;

    public MessagePortAdapter() {
        this(null);
    }

    public MessagePortAdapter(InvocationHandler invocationHandler) {
        this.invocationHandler = invocationHandler;
    }
}
