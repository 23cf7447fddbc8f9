/*
 * Runs the premium purchase screen: it reads an initial premium flag from the "PREMIUM_END" extra,
 * wires the close and complete buttons, and starts the billing connection from onCreate. The
 * activity passes itself to the billing client as g_2, so purchase results arrive in I: on result
 * code 0 each purchase goes to handlePurchase, and on code 7 premium is saved and the user is sent
 * home. handlePurchase either starts acknowledgement of an unacknowledged purchase or, for an
 * acknowledged one, hides the banner and saves premium. isPremium is the shared state that
 * onBackPressed reads to choose between returning to HomeNewActivity and simply finishing.
 */
package com.privotra.photoeditor.remover.screen;

import app.photoeditor.callbacks.BaseActivity;
import callbacks.PurchaseHelper;
import app.photoeditor.callbacks.VipPurchaseClickListener;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.s_2;
import com.privotra.photoeditor.remover.R;

import app.core.HardnessSeekListener;

import java.util.List;

import util.ProcessTask;

import org.json.JSONObject;

import app.resource.PrefsWriter;

import billing.a_2;
import billing.e_2;
import billing.f_2;
import billing.g_2;
import billing.h_2;
import billing.i_2;
import billing.j_2;
import billing.l_2;

public class VipPurchaseActivity
        extends BaseActivity
        implements g_2 {
    
    public static final int DEFAULT_POSITION = 0;
    
    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_purchase;
    }
    
    /**
     * Assigned in startBillingConnection; handlePurchase reads it, so purchases can only be
     * handled after that call.
     */
    public a_2                                billingClient;
    public ImageView                          closeButton;
    public LinearLayout                       premiumBanner;

    /**
     * Created in startBillingConnection and passed to the acknowledge calls, which call its c() on
     * each failure branch.
     */
    public PurchaseHelper billingLoader;
    public PrefsWriter    purchasePrefs;
    /**
     * Starts from the intent extra and is set true by any handled purchase or a code 7 result.
     */
    public boolean        isPremium = false;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        {
            // Purchase state is kept in its own preference file, written through
            // savePremiumPurchase.
            purchasePrefs = new PrefsWriter(this, 1, "purchase_shared_prefernces_save");
        }
        {
            final Intent intent = getIntent();
            if (intent != null) {
                // Only decides where back navigation goes until a purchase result sets it true.
                isPremium = intent.getBooleanExtra("PREMIUM_END", false);
            }
        }
        
        {
            closeButton            = findViewById(R.id.close_button);
            premiumBanner          = (LinearLayout) findViewById(R.id.premium_banner);

        }
        {
            closeButton.setOnClickListener(new VipPurchaseClickListener(this, 0));
        }

        findViewById(R.id.complete_button).setOnClickListener(new VipPurchaseClickListener(this, 1));
        
        TextView tv_one    = (TextView) findViewById(R.id.tv_one);
        TextView tv_mouth  = (TextView) findViewById(R.id.tv_mouth);

        Log.e("ADAPTER", "productDetails = null");
        
        // Any exception thrown while setting up the connection is logged and swallowed, so the
        // screen still opens.
        try {
            startBillingConnection();
        } catch (Exception e) {
            Log.e("ADAPTER", "setupBillingClient");
        }
    }

    @Override
    public final void I(e_2 billingResult, List purchases) {
        try {
            if (billingResult.b == 0 && purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) handlePurchase(purchase);
            } else if (billingResult.b == 7) {
                isPremium = true;
                purchasePrefs.savePremiumPurchase(true);
                final Intent intent = new Intent(this, HomeNewActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing HomeNewActivity
                // in the task rather than stacking another one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the client's state in field a: per the log messages, 1 means connecting and 3 means
     * closed, and 0 is restored after a failed bind. Every path ends by calling listener.n(),
     * except a successful bind, which returns early.
     */
    public final void startBillingConnection() {
        billingLoader = new PurchaseHelper(this);
        f_2 config = new f_2();
        config.a = true;
        config.b = false;
        billingClient = new a_2(config, this, this);
        HardnessSeekListener listener = new HardnessSeekListener(this, 23);
        // An already valid connection only logs and notifies; nothing is bound again.
        if (billingClient.a()) {
            s_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClient.h(j_2.b(6));
            e_2 result = l_2.a;
            listener.n();
            return;
        }
        int ready = billingClient.a;
        if (ready == 1) {
            s_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            billingClient.g(j_2.a(37, 6, l_2.d));
            listener.n();
            return;
        } else if (ready == 3) {
            s_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            billingClient.g(j_2.a(38, 6, l_2.i));
            listener.n();
            return;
        }
        // Stays 1 when the resolved entry has no serviceInfo; becomes 39 if the bind is refused,
        // 40 for a wrong package or missing class name, and 41 when no service resolves. It is
        // reported through g at the end.
        int errorCode = 1;
        // Marked as connecting before binding, so a second call made meanwhile takes the ready ==
        // 1 branch instead of binding twice.
        billingClient.a = 1;
        s_2.d("BillingClient", "Starting in-app billing setup.");
        // Stored on the client because bindService below is given billingClient.h as the
        // connection.
        billingClient.h = new i_2(billingClient, listener);
        Intent listenerIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Pinning the intent to the Play Store package limits resolution to its billing service;
        // the package check below repeats this for the resolved entry.
        listenerIntent.setPackage("com.android.vending");
            List<ResolveInfo> resolveInfos = billingClient.e.getPackageManager().queryIntentServices(listenerIntent, 0);
            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                ServiceInfo serviceInfo = resolveInfos.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String pkg = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if ("com.android.vending".equals(pkg) && className != null) {
                        ComponentName component = new ComponentName(pkg, className);
                        Intent intent = new Intent(listenerIntent);
                        intent.setComponent(component);
                        intent.putExtra("playBillingLibraryVersion", billingClient.b);
                        // Flag value 1 is Context.BIND_AUTO_CREATE.
                        if (billingClient.e.bindService(intent, billingClient.h, 1)) {
                            s_2.d("BillingClient","Service was bonded successfully.");
                            return;
                        }
                        s_2.e("BillingClient","Connection to Billing service is blocked.");
                        errorCode = 39;
                    } else {
                        s_2.e("BillingClient","The device doesn't have valid Play Store.");
                        errorCode = 40;
                    }
                }
            } else {
                errorCode = 41;
            }

        // Reset so a later call passes the state checks and can try to bind again.
        billingClient.a = 0;
        s_2.d("BillingClient","Billing service unavailable on device.");
        billingClient.g(j_2.a(errorCode, 6, l_2.c));
        listener.n();
    }

    /**
     * Skips purchases whose JSON purchaseState is 4; a missing field defaults to 1 and is
     * processed. Both remaining branches set isPremium and show the success dialog, but only the
     * already-acknowledged branch hides the banner and saves premium to preferences.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            final JSONObject json = purchase.c;
            if (!json.optBoolean("acknowledged", true)) {
                // Reads "token", falling back to "purchaseToken" when that key is absent.
                final String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                final E0.a_2 params = new E0.a_2();
                params.b = token;

                a_2 client;
                PurchaseHelper helper;
                {
                    client = billingClient;
                    helper = this.billingLoader;
                }

                // Each failed precondition reports its own code through g and calls helper.c(): 2
                // when the connection isn't valid, 26 for an empty token and 27 when client.j is
                // false. 25 is reported when f returns null.
                if (!client.a()) {
                    client.g(j_2.a(2, 3, l_2.i));
                    helper.c();
                } else if (TextUtils.isEmpty(params.b)) {
                    s_2.e("BillingClient", "Please provide a valid purchase token.");
                    client.g(j_2.a(26, 3, l_2.f));
                    helper.c();
                } else if (!client.j) {
                    client.g(j_2.a(27, 3, l_2.b));
                    helper.c();
                } else if (client.f(new h_2(client, params, helper, 2), new ProcessTask(client, helper, 16), client.c()) == null) {
                    client.g(j_2.a(25, 3, client.d()));
                    helper.c();
                }
                isPremium = true;

            } else {

                isPremium = true;
                premiumBanner.setVisibility(View.GONE);
                purchasePrefs.savePremiumPurchase(true);
            }

            new AlertDialog.Builder(this).setTitle(VipPurchaseActivity.this.getString(R.string.purchase_success))
                                         .setMessage(getString(R.string.notice_content_pur_suc))
                                         .setIcon(R.mipmap.ic_launcher)
                                         .show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Premium users go back to HomeNewActivity with CLEAR_TOP; everyone else just closes this
        // screen.
        if (isPremium) {
            final Intent intent = new Intent(this, HomeNewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
