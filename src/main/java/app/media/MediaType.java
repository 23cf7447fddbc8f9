package app.media;

import android.os.Build;

/**
 * Kind of media the picker reads, with the runtime permissions that reading it needs on the
 * running Android version.
 */
public enum MediaType {
    IMAGE;

    /**
     * Android 14+: full photo access, or the user's selection of photos; Android 13: photos;
     * older: external storage.
     */
    public final String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= 34) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES"};
        }
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    }
}
