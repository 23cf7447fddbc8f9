package verification;

import org.json.JSONObject;

/**
 * Stand-in for a Google UMP (User Messaging Platform) SDK internal, which cannot be had here: a
 * handler of the consent form's actions. verify(action, args) answers whether it handled the
 * action.
 */
public interface PurchaseVerifier {
    boolean verify(String action, JSONObject args);
}
