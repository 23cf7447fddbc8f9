/*
 * Reads the head of a string queue held in a b_2, without removing it, and parses it into a
 * PendingEntry. A head is two parts joined by "!", and an empty queue, an empty head or a
 * different number of parts yields null.
 */
package app.splash;

import android.content.SharedPreferences;
import android.text.TextUtils;

import billing.b_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class PendingStore {
    public static WeakReference instanceRef;
    public Executor executor;
    public b_2 queueHolder;

    public PendingStore(SharedPreferences sharedPreferences, ScheduledExecutorService scheduledExecutorService) {
    }

    public final synchronized PendingEntry nextPendingEntry() {
        String peek;
        PendingEntry entry;
        b_2 holder = this.queueHolder;
        // Locks the deque itself while peeking, so the read does not overlap other code
        // synchronized on the same deque.
        synchronized ((ArrayDeque) holder.g) {
            peek = (String) ((ArrayDeque) holder.g).peek();
        }
        Pattern pattern = PendingEntry.PATTERN;
        if (TextUtils.isEmpty(peek)) {
            entry = null;
        } else {
            // A limit of -1 keeps trailing empty strings, so "a!" gives two parts (the second one
            // empty), while "a!b!c" gives three parts and returns null.
            String[] split = peek.split("!", -1);
            entry = split.length == 2 ? new PendingEntry(split[0], split[1]) : null;
        }
        return entry;
    }
}
