// Stand-in for Google Mobile Ads' internal RequestConfigurationParcel (named adsclient.RequestConfigurationParcel).
package adsclient;

import adsconfig.SimpleTypeFactory;

public class RequestConfigurationParcel {
    public final int childDirectedTreatment;
    public final int underAgeOfConsent;

    public RequestConfigurationParcel(SimpleTypeFactory configuration) {
        this.childDirectedTreatment = configuration.childDirectedTreatment;
        this.underAgeOfConsent = configuration.underAgeOfConsent;
    }
}
