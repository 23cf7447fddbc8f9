package app.core;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The measurement interface the app-measurement wrapper implements.
 */
public interface MeasurementApi {
    String getAppInstanceOrigin();

    String getAppInstanceId();

    String getAppName();

    String getGmpAppId();

    void setDefaultEventParameters(Bundle bundle);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    void setUserProperty(String origin, String name, Bundle value);

    int getMaxUserProperties(String origin);

    long getCurrentTimeMillis();

    List getConditionalUserProperties(String origin, String prefix);

    void clearConditionalUserProperty(String name);

    void removeConditionalUserProperty(String name);
}
