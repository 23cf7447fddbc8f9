// Stand-in for Play Billing's proxy activity for external-offer dialogs, which cannot be had here:
// x is the receiver the billing result is sent to. Billing never starts it in the stand-in.
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {
    public ResultReceiver x;
}
