/*
 * Adapts an i0_2 instance to the MeasurementApi interface by forwarding every call to the one
 * delegate field. Calls that return nothing wrap their arguments, together with the delegate, in a
 * task object (j0_2, r0_2, l0_2 or n0_2) and pass it to the delegate's f method. The four String
 * getters build a fresh T_2, hand it to f inside an o0_2 task with a selector number, then read
 * the result back from that same T_2 and cast it through T_2.A0. The remaining getters call the
 * delegate's own methods directly and return their results unchanged.
 */
package app.analytics;

import android.os.Bundle;

import app.core.MeasurementApi;

import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.r0_2;

import java.util.List;
import java.util.Map;

public final class AppMeasurementWrapper implements MeasurementApi {

    public final i0_2 delegate;

    public AppMeasurementWrapper(i0_2 measurement) {
        this.delegate = measurement;
    }

    @Override
    public final String getAppInstanceOrigin() {
        final i0_2 measurement = this.delegate;
        // Calling getClass() throws a NullPointerException if delegate is null, so the failure
        // comes here rather than inside the task; the other methods repeat the same step.
        measurement.getClass();
        final T_2 arrayMap = new T_2();
        measurement.f(new o0_2(measurement, arrayMap, 1));
        // The T_2 read here is the same one passed into the task, which is how the task's result
        // reaches this method; the selector 1 is the only argument that differs from the other
        // string getters.
        Object obj = arrayMap.n0(500L);

        return (String) T_2.A0(obj, String.class);

    }

    @Override
    public final String getAppInstanceId() {
        final i0_2 measurement = this.delegate;
        measurement.getClass();
        final T_2 arrayMap = new T_2();
        // This getter passes 50L to n0, while the other three string getters pass 500L.
        measurement.f(new o0_2(measurement, arrayMap, 0));
        return (String) T_2.A0(arrayMap.n0(50L), String.class);
    }

    @Override
    public final String getAppName() {
        final i0_2 measurement = this.delegate;
        measurement.getClass();
        final T_2 arrayMap = new T_2();
        measurement.f(new o0_2(measurement, arrayMap, 4));
        return (String) T_2.A0(arrayMap.n0(500L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        final i0_2 measurement = this.delegate;
        measurement.getClass();
        final T_2 arrayMap = new T_2();
        measurement.f(new o0_2(measurement, arrayMap, 2));
        return (String) T_2.A0(arrayMap.n0(500L), String.class);
    }

    @Override
    public final void setDefaultEventParameters(final Bundle bundle) {
        final i0_2 measurement = this.delegate;
        measurement.getClass();
        measurement.f(new j0_2(measurement, bundle, 0));
    }

    @Override
    public final Map getUserProperties(final String s, final String s2, final boolean b) {
        // Unlike the setters, this read skips f and calls the delegate directly, as do
        // getMaxUserProperties, getCurrentTimeMillis and getConditionalUserProperties.
        return this.delegate.e(s, s2, b);
    }

    @Override
    public final void logEvent(final String s, final String s2, final Bundle bundle) {
        final i0_2 measurement = this.delegate;
        measurement.getClass();
        measurement.f(new r0_2(measurement, s, s2, bundle));
    }

    @Override
    public final void setUserProperty(final String s, final String s2, final Bundle bundle) {
        final i0_2 measurement = this.delegate;
        measurement.getClass();
        // The trailing 1 is part of the l0_2 task's arguments alongside the name, value and
        // bundle.
        measurement.f(new l0_2(measurement, s, s2, bundle, 1));
    }

    @Override
    public final int getMaxUserProperties(final String s) {
        return this.delegate.a(s);
    }

    @Override
    public final long getCurrentTimeMillis() {
        return this.delegate.b();
    }

    @Override
    public final List getConditionalUserProperties(final String s, final String s2) {
        return this.delegate.d(s, s2);
    }

    @Override
    public final void clearConditionalUserProperty(final String s) {
        final i0_2 measurement = this.delegate;
        measurement.getClass();
        // Differs from removeConditionalUserProperty only in the trailing 0 versus 1 given to
        // n0_2.
        measurement.f(new n0_2(measurement, s, 0));
    }

    @Override
    public final void removeConditionalUserProperty(final String s) {
        final i0_2 measurement = this.delegate;
        measurement.getClass();
        measurement.f(new n0_2(measurement, s, 1));
    }
}
