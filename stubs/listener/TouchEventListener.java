// Stand-in for an obfuscated RxJava disposable-forwarding interface (named
// listener.TouchEventListener): dispose releases what it holds.
package listener;

public interface TouchEventListener {
    void dispose();
}
