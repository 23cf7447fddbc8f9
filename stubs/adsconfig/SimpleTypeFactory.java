// Stand-in for Google Mobile Ads com.google.android.gms.ads.RequestConfiguration (named
// adsconfig.SimpleTypeFactory here): -1 in both fields means "not set".
package adsconfig;

public class SimpleTypeFactory {
    public int childDirectedTreatment = -1;
    public int underAgeOfConsent = -1;
}
