package app.core;

import java.util.List;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement upload core. There is no app record and no database here, so conditional
 * properties have nothing to apply to and no upload starts.
 */
public class MeasurementCore extends MeasurementComponent {
    public List pendingTasks;
    public ClientComponent clientComponent;
    public DatabaseComponent database;
    public ClientConfig clientConfig;
    public AlarmComponent alarmComponent;
    public UploadComponent uploadComponent;
    public TriggerComponent triggerComponent;
    public ReceiverComponent receiverComponent;
    public ConfigComponent configComponent;
    public int expectedUploadComponents;
    public int initializedUploadComponents;
    private final Worker worker = new Worker();
    private final ServiceConfig serviceConfig = new ServiceConfig();

    public MeasurementCore(Object app) {
        super(app);
    }

    public static void checkComponent(Object component) {
    }

    public void ensureInitialized() {
    }

    public Worker getWorker() {
        return this.worker;
    }

    public ServiceConfig getServiceConfig() {
        return this.serviceConfig;
    }

    /** The record of an app: none is stored. */
    public AppRecord getAppRecord(String appId) {
        return null;
    }

    public void setConditionalProperty(ConditionalProperty property, AppRecord record) {
    }

    public void removeConditionalProperty(ConditionalProperty property, AppRecord record) {
    }

    /** Runs the queued tasks in order. */
    public void processPendingTasks() {
        if (this.pendingTasks == null) {
            return;
        }
        List tasks = this.pendingTasks;
        this.pendingTasks = null;
        for (Object task : tasks) {
            ((Runnable) task).run();
        }
    }

    public void start() {
    }
}
