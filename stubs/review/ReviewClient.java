package review;

import android.content.Context;

import logging.TagLogger;
import service.ServiceClient;

/**
 * Stand-in for a Google Play In-App Review (Play Core) library internal, which cannot be had here.
 * The in-app review client. There is no Play Store review service here, so it has no service
 * connection and every review request fails at once.
 */
public class ReviewClient {
    public static final TagLogger logger = new TagLogger("ReviewService");

    public final String packageName;
    public final ServiceClient serviceClient;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.serviceClient = null;
    }
}
