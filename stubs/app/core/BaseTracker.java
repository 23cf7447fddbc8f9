package app.core;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * Base of the measurement components that run on the measurement worker: it holds the runtime
 * and gives access to its clock, logger, config, preferences and scheduler. There is no worker
 * thread here, so the thread and state checks have nothing to check.
 */
public abstract class BaseTracker extends MeasurementService {
    /** The measurement runtime; target, runtime and component are the one runtime. */
    public final Object target;
    public final Object runtime;
    public final Object component;
    private final EventMonitor monitor = new EventMonitor();
    private final LogManager logManager = new LogManager();
    private final ServiceConfig config = new ServiceConfig();
    private final SessionPrefs prefs = new SessionPrefs();
    private final DiagnosticLogger logger = new DiagnosticLogger();
    private final Network network = new Network();
    private final EventStore eventStore = new EventStore();

    public BaseTracker(PageListener pageListener) {
        this.pageListener = pageListener;
        this.target = pageListener;
        this.runtime = pageListener;
        this.component = pageListener;
    }

    /** Whether the component finished its own initialization. */
    public abstract boolean onInitialize();

    public void checkThread() {
    }

    public void ensureReady() {
    }

    public void assertInitialized() {
    }

    public Clock clock() {
        return DefaultClock.getInstance();
    }

    public Clock getClock() {
        return DefaultClock.getInstance();
    }

    public EventMonitor monitor() {
        return this.monitor;
    }

    public LogManager getLogManager() {
        return this.logManager;
    }

    public ServiceConfig config() {
        return this.config;
    }

    public ServiceConfig getConfig() {
        return this.config;
    }

    public SessionPrefs prefs() {
        return this.prefs;
    }

    public SessionPrefs getPrefs() {
        return this.prefs;
    }

    public SessionPrefs getSettings() {
        return this.prefs;
    }

    public Scheduler getScheduler() {
        return scheduler();
    }

    public DiagnosticLogger getLogger() {
        return this.logger;
    }

    public Network getNetwork() {
        return this.network;
    }

    public EventStore getEventStore() {
        return this.eventStore;
    }

    /** The measurement network component: nothing is pending to send. */
    public static final class Network {
        public void flush() {
        }
    }

    /** The measurement event store: nothing is recorded here. */
    public static final class EventStore {
        public void setProperty(String origin, String name, Object value, long timestampMillis) {
        }

        public void logEvent(long timestampMillis, android.os.Bundle params, String origin, String name) {
        }
    }
}
