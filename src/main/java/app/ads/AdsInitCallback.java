package app.ads;

import com.privotra.ads.loader.InterstitialLoader;
import com.privotra.ads.loader.NativeLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once the ads SDK has finished initialising (AdmobControl.init): starts loading the
 * interstitial and the native ads the next screens show. proxyRetention is the consent flag the
 * splash stored with it.
 */
public final class AdsInitCallback implements Function0<Unit> {
    public final boolean proxyRetention;

    public AdsInitCallback(boolean proxyRetention) {
        this.proxyRetention = proxyRetention;
    }

    @Override
    public Unit invoke() {
        InterstitialLoader.INSTANCE.loadInterstitial();
        NativeLoader.INSTANCE.init();
        return Unit.INSTANCE;
    }
}
