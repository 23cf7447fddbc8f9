package billing;

import com.google.android.gms.internal.play_billing.c1_2;

import transport.TransportHub;

/**
 * Stand-in for a Play Billing library internal (its log sink over datatransport), which cannot be
 * had here. Messages go to the transport, which sends nothing; a disabled sink drops them.
 */
public class BillingLogSink {
    public TransportHub.Transport transport;
    public boolean disabled;

    public BillingLogSink(int a, int b) {
    }

    public void log(c1_2 message) {
        if (!this.disabled && this.transport != null) {
            this.transport.send(message);
        }
    }
}
