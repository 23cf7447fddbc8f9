// Stand-in for Google Mobile Ads' internal initialization runnable (named adsclient.InitializeTask;
// merged class, id 0 = background executor, 1 = secondary executor): both initialize the manager.
package adsclient;

import android.content.Context;

public final class InitializeTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;
    private final int id;

    public InitializeTask(MobileAdsSettingManager manager, Context context, int id) {
        this.manager = manager;
        this.context = context;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
            case 1:
            default:
                manager.initializeOnThread(context);
        }
    }
}
