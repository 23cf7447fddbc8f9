package app.download;

/**
 * Process-wide settings of the frame download queue: read and connect timeouts in milliseconds,
 * 0 until first set.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public int readTimeout;
    public int connectTimeout;

    private ServiceLocator() {
    }
}
