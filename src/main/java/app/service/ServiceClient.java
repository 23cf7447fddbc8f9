/*
 * Wraps a Context and reads package information through its PackageManager; kind is kept for
 * callers and is not read by the shown methods.
 */
package app.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Reads package information through the context's PackageManager (kind 2). */
public final class ServiceClient {
    public final Context context;
    public final int kind;

    public ServiceClient(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Takes flags first, the reverse of PackageManager.getPackageInfo; an unknown package name
     * throws NameNotFoundException.
     */
    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
