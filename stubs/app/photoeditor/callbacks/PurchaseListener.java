package app.photoeditor.callbacks;

import java.util.List;

/**
 * Stand-in for a Play Billing library internal (the listener of the owned-purchases query and of
 * the acknowledge request), which cannot be had here. onResult gets the owned purchases, onError
 * tells that the request ended without them.
 */
public interface PurchaseListener {
    void onResult(List purchases);

    void onError();
}
