package app.core;

/**
 * Stand-in for a Google Analytics (app measurement) SDK internal, which cannot be had here.
 * The kinds of consent measurement knows, in declaration order.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
