package callbacks;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.privotra.ads.AdmobControl;
import com.privotra.photoeditor.remover.screen.DirectSplashActivity;

import G4.b_2;
import app.splash.SplashConsentListener;
import dialogs.SplashDialog;

/**
 * The splash screen's remote-config and dialog callbacks (one merged class; id picks the role):
 * 0 reads "photo_remove_bg_version" once the config is activated and asks for the update dialog
 * when a newer version than the installed one is announced; 1 reads "photo_remove_bg_dis_show_new"
 * (whether ads stay off) and then starts the consent check, whose answer starts the ads and the
 * splash timer; 2 is the update dialog's close listener, which lets the splash go on.
 */
public final class StickerSnapshotTask implements SplashDialog.OnCloseListener {
    public final DirectSplashActivity activity;
    public final int id;

    public StickerSnapshotTask(DirectSplashActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    /** The remote config has been fetched and activated (or answers its defaults). */
    public void onConfigActivated(b_2 remoteConfig) {
        switch (this.id) {
            case 0: {
                long latestVersion = remoteConfig.getLong("photo_remove_bg_version");
                if (latestVersion > installedVersion()) {
                    this.activity.canShowDialog = true;
                }
                return;
            }
            case 1: {
                AdmobControl.Companion.setDisShowAds(remoteConfig.getBoolean("photo_remove_bg_dis_show_new"));
                if (this.activity.isFinishing() || this.activity.isDestroyed()) {
                    return;
                }
                AdmobControl.Companion.checkConsentGDPR(this.activity, new SplashConsentListener(this.activity, false));
                return;
            }
            default:
        }
    }

    @Override
    public void onDialogClosed(boolean update) {
        if (this.id == 2) {
            this.activity.canShowDialog = false;
            this.activity.navigateNext();
        }
    }

    private long installedVersion() {
        try {
            PackageInfo info = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
