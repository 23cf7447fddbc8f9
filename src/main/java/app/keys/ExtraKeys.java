package app.keys;

/**
 * Intent-extra and preference names shared by the screens that send and the screens that read
 * them, and the package names of the apps Preview shares to.
 */
public final class ExtraKeys {
    /** Absolute path of the saved picture that PreviewActivity shows. */
    public static final String KEY_IMAGE_PATH = "KEY_IMAGE_PATH";
    /** True when PreviewActivity is opened right after an interstitial and shows no further ad. */
    public static final String KEY_HIDE_ADS = "KEY_HIDE_ADS";

    /** Most photos the template/collage picker lets the user select. */
    public static final int MAX_COUNT = 9;

    /** Preference flag set on the first opening of the home screen. */
    public static final String firstOpenKey = "IS_FIRST_OPEN_HOME";

    /** Index of the public Pictures folder in the album's folder list. */
    public static final int systemFolderIndex = 0;

    /** Target packages for Logger.shareToApp; SHARE_OTHER lets the user choose. */
    public static final String SHARE_FACEBOOK = "com.facebook.katana";
    public static final String SHARE_INSTAGRAM = "com.instagram.android";
    public static final String SHARE_WHATSAPP = "com.whatsapp";
    public static final String SHARE_ZALO = "com.zing.zalo";
    public static final String SHARE_OTHER = "";

    private ExtraKeys() {
    }
}
