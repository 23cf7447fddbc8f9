package status;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for a Google Play In-App Review (Play Core) library internal, which cannot be had here.
 * A failed review request, carrying its status.
 */
public class StatusException extends ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
