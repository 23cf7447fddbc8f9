/*
 * Runs one of two unrelated jobs, chosen by kind. Kind 0, set by the four-argument constructor,
 * makes one delivery step for a request: it runs a SaveClickListener through the provider's k,
 * then either calls the context's a with the attempt when a network is connected, or inside a
 * database transaction calls the panel's a with attempt + 1. The given runnable then always runs.
 * Kind 1, set by the fragment constructor, finds the list entry whose English name equals the
 * fragment's mode, scrolls the layout manager and theme list and marks that entry selected.
 */
package app.tasks2;

import app.splash.SaveClickListener;

import app.photoeditor.callbacks.SwitchCallback;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privotra.libs.resource.models.spiral.ListFolderSpiral;

import app.editor.WingsDialogFragment;
import app.editor.list.TemplateListAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class RetryTask implements Runnable {
    /**
     * Attempt number for kind 0; pixel offset for scrollToPositionWithOffset in kind 1.
     */
    public final int index;
    public final int kind;
    public final Object extra;
    public final Object target;
    public final Object argument;

    public RetryTask(WingsDialogFragment wingsDialogFragment, ArrayList arrayList, LinearLayoutManager linearLayoutManager, int i) {
        this.kind = 1;
        this.target = wingsDialogFragment;
        this.argument = arrayList;
        this.extra = linearLayoutManager;
        this.index = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                l2.j_2 retryContext = (l2.j_2) this.target;
                g2.i_2 sendRequest = (g2.i_2) this.argument;
                int attempt = this.index;
                Runnable runnable = (Runnable) this.extra;
                l2.l_2 panel = retryContext.d;
                n2.c_2 provider = retryContext.f;
                try {
                    m2.d_2 config = retryContext.c;
                    Objects.requireNonNull(config);
                    // An n2.a_2 thrown anywhere in this try, including from the provider's k call,
                    // skips the network check and goes to the catch below, which still asks for
                    // attempt + 1.
                    SaveClickListener listener = new SaveClickListener(config, 3);
                    ((m2.k_2) provider).k(listener);
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) retryContext.a.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // A null NetworkInfo means there is no active network and is handled as
                    // offline.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        retryContext.a(sendRequest, attempt);
                    } else {
                        // Offline: schedule the next attempt inside a database transaction
                        m2.k_2 eventStoreImpl = (m2.k_2) provider;
                        SQLiteDatabase openDatabase = eventStoreImpl.c();
                        SwitchCallback switchCallback = new SwitchCallback(22);
                        o2.c_2 clock = (o2.c_2) eventStoreImpl.d;
                        // Start time for the lock-wait timeout, taken from the same clock used
                        // inside the loop.
                        long epochMilli = clock.a();
                        // Retry while the database is locked until the timeout elapses
                        while (true) {
                            try {
                                openDatabase.beginTransaction();
                                break;
                            } catch (SQLiteDatabaseLockedException e) {
                                long now = clock.a();
                                int timeout = eventStoreImpl.f.c;
                                // With a start of 1000 and a timeout of 500, a lock failure at
                                // 1500 or later passes the exception to switchCallback.apply and
                                // stops retrying; earlier failures sleep 50 ms and try again.
                                if (now >= timeout + epochMilli) {
                                    switchCallback.apply(e);
                                    break;
                                }
                                SystemClock.sleep(50L);
                            }
                        }
                        try {
                            ((l2.c_2) panel).a(sendRequest, attempt + 1, false);
                            // setTransactionSuccessful before endTransaction lets the work commit;
                            // if the panel call throws, endTransaction in the finally block rolls
                            // it back.
                            openDatabase.setTransactionSuccessful();
                        } finally {
                            openDatabase.endTransaction();
                        }
                    }
                } catch (n2.a_2 e) {
                    ((l2.c_2) panel).a(sendRequest, attempt + 1, false);
                } finally {
                    // Runs after success, after an n2.a_2, and while any other exception
                    // propagates.
                    runnable.run();
                }
                return;
            }
            default: {
                WingsDialogFragment wingsDialogFragment = (WingsDialogFragment) this.target;
                ArrayList list = (ArrayList) this.argument;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.extra;
                String mode = wingsDialogFragment.mode;
                // Stays 0 when no entry matches, so the first theme is scrolled to and selected.
                int selected = 0;
                for (int i = 0; i < list.size(); i++) {
                    // Compares the fragment's mode with each ListFolderSpiral's English name and
                    // keeps the first match.
                    if (mode.equals(((ListFolderSpiral) list.get(i)).getNameEn())) {
                        selected = i;
                        break;
                    }
                }
                // The scroll position comes from photoAdapter's index for the mode, not from
                // selected; index is the offset in pixels.
                linearLayoutManager.scrollToPositionWithOffset(wingsDialogFragment.photoAdapter.indexOfKey(wingsDialogFragment.mode), this.index);
                RecyclerView themeList = wingsDialogFragment.themeList;
                // themeList and themeAdapter are each checked for null, so either may be absent
                // and the other still updates.
                if (themeList != null) {
                    themeList.smoothScrollToPosition(selected);
                }
                TemplateListAdapter themeAdapter = wingsDialogFragment.themeAdapter;
                if (themeAdapter != null) {
                    themeAdapter.setSelectedPosition(selected);
                }
                return;
            }
        }
    }

    public RetryTask(l2.j_2 retryContext, g2.i_2 sendRequest, int attempt, Runnable runnable) {
        this.kind = 0;
        this.target = retryContext;
        this.argument = sendRequest;
        this.index = attempt;
        this.extra = runnable;
    }
}
