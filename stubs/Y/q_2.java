package Y;

/**
 * Stand-in for an androidx.datastore internal (a message to the data store's actor: a read or an
 * update), as app.splash.DualPurposeHolder sends it.
 */
public class q_2 {
}
