// Stand-in for Firebase's LibraryVersion: a library name and its version string.
package app.messaging;

public final class MessagingComponent {
    public final String name;
    public final String version;

    public MessagingComponent(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
