/*
 * Static helpers for the ads module: two connectivity checks and a feedback email launcher that
 * shows a short toast when no app can take the request. The checks differ: one inspects the active
 * network's transports, the other reads the older network-info flags and is skipped outside
 * release builds.
 */
package com.privotra.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

public class UtilsAds {


    /**
     * True only when the active network reports a Wi-Fi, cellular or Ethernet transport; no active
     * network, no capabilities, or any other transport alone gives false.
     */
    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network nw = cm.getActiveNetwork();
        if (nw == null) return false;
        NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
        if (actNw == null) {
            return false;
        }
        if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Outside release builds this returns true before touching the context, so even a null context
     * passes; in release all three flags of the active network info must hold.
     */
    public static boolean isNetworkAvailable(Context context) {
        //don't need to check if not release
        if (!AdmobControl.Companion.isRelease()) {
            return true;
        }
        if (context == null)
            return false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected() &&
                    activeNetworkInfo.isConnectedOrConnecting() &&
                    activeNetworkInfo.isAvailable();
        }
        return false;
    }


    public static void sendFeedBack(Context mContext, String email, String subject) {
        String[] emails = new String[]{email};
        // The mailto data with the rfc822 type steers the chooser toward email apps; the address
        // goes in as a one-element array because EXTRA_EMAIL takes a String array.
        Intent localIntent = new Intent(Intent.ACTION_SEND);
        localIntent.setDataAndType(Uri.parse("mailto:"), "message/rfc822");
        localIntent.putExtra(Intent.EXTRA_EMAIL, emails);
        localIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        localIntent.putExtra(Intent.EXTRA_TEXT, "Enter your FeedBack");
        try {
            // If no activity can handle the chooser, the ActivityNotFoundException is caught and a
            // toast replaces it.
            mContext.startActivity(Intent.createChooser(localIntent, "Send FeedBack..."));
        } catch (ActivityNotFoundException e) {
            showToastShort(mContext, "There is no email client installed.");
        }
    }

    public static void showToastShort(Context context, String mess) {
        Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
    }
}
