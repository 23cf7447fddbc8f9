/*
 * Copies the ad-display switches from a fetched DataAdmobControlResponse into the static settings
 * held by AdmobControl.Companion. It is used as a one-argument callback through the shared
 * INSTANCE.
 */
package app.photoeditor.callbacks;

import com.privotra.ads.AdmobControl;
import com.privotra.photoeditor.remover.remote.ads.DataAdmobControlResponse;

public final class AdmobSettingsApplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Single shared instance; the arity 1 given to Lambda matches the one argument that invoke
     * takes.
     */
    public static final AdmobSettingsApplier INSTANCE = new AdmobSettingsApplier(1);

    public AdmobSettingsApplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        DataAdmobControlResponse response = (DataAdmobControlResponse) obj;
        // Any exception while copying is swallowed, so switches already copied stay set and the
        // rest keep their earlier values; Unit is returned either way.
        try {
            AdmobControl.Companion companion = AdmobControl.Companion;
            companion.setShowCollapseBanner(response.getShowCollapseBanner());
            companion.setOffShowAdsLanguage(response.getOffShowAdsLanguage());
            companion.setOffShowFullAdsLanguage(response.getOffShowFullAdsLanguage());
            companion.setOffShowNativeAdsIntro(response.getOffShowNativeAdsIntro());
            companion.setOffShowFullAdsIntro(response.getOffShowFullAdsIntro());
            companion.setOffShowAdsRate(response.getOffShowAdsRate());
            companion.setOffShowFullAdsRate(response.getOffShowFullAdsRate());
        } catch (Exception unused) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
