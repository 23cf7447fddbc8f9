package d3;

import java.util.concurrent.Executor;

import verification.PurchaseVerifier;

/**
 * Stand-in for a User Messaging Platform (UMP consent) SDK internal, which cannot be had here.
 * A handler of the consent form's actions, run on its own executor i().
 */
public interface C_2 extends PurchaseVerifier {
    Executor i();
}
