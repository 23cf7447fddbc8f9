package review;

import android.app.PendingIntent;

/**
 * Stand-in for a Google Play In-App Review (Play Core) library internal, which cannot be had here.
 * Review details: the confirmation intent, or a no-op review.
 */
public class PendingReviewDetails extends ReviewDetails {
    public final PendingIntent confirmationIntent;
    public final boolean noOp;

    public PendingReviewDetails(PendingIntent confirmationIntent, boolean noOp) {
        this.confirmationIntent = confirmationIntent;
        this.noOp = noOp;
    }
}
