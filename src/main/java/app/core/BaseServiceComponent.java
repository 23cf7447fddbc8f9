/*
 * Gives service subclasses typed access to the shared services held by the AppComponent passed to
 * the constructor. Each getter casts the inherited component field back to AppComponent; the
 * device store, consent manager, event dispatcher and lifecycle tracker getters first pass their
 * field to checkInitialized. The settings store and scheduler come from AppComponent methods
 * without that check.
 */
package app.core;

import base.BaseComponent;

public abstract class BaseServiceComponent extends BaseComponent {

    public BaseServiceComponent(AppComponent app) {
        super(app);
    }

    @Override
    public final void refresh() {
        EventQueue eventQueue = ((AppComponent) this.component).eventQueue;
        AppComponent.checkCreated(eventQueue);
        eventQueue.refresh();
    }

    public final SettingsStore getSettings() {
        return ((AppComponent) this.component).getSettingsStore();
    }

    public final DeviceStore getDeviceStore() {
        AppComponent.checkInitialized(((AppComponent) this.component).deviceStore);
        return ((AppComponent) this.component).deviceStore;
    }

    public final ConsentManager getMeasurement() {
        AppComponent.checkInitialized(((AppComponent) this.component).consentManager);
        return ((AppComponent) this.component).consentManager;
    }

    public final EventDispatcher getEventDispatcher() {
        AppComponent.checkInitialized(((AppComponent) this.component).eventDispatcher);
        return ((AppComponent) this.component).eventDispatcher;
    }

    public final Scheduler getScheduler() {
        return ((AppComponent) this.component).getScheduler();
    }

    public final LifecycleTracker getBundleStore() {
        AppComponent.checkInitialized(((AppComponent) this.component).lifecycleTracker);
        return (LifecycleTracker) ((AppComponent) this.component).lifecycleTracker;
    }
}
