/*
 * Holds four untyped slots, primary through quaternary, whose types depend on which constructor
 * built the instance, and each method casts the slots to the types it expects. The Typeface
 * constructor indexes a metadata vector into a char array and a structure in tertiary, the int
 * constructor chooses one of several preset layouts, and the key constructor backs saveBundle and
 * loadBundle. Those two persist a Bundle as a JSON array in SharedPreferences and cache the live
 * Bundle in tertiary. Only the four-object constructor can fill the slots that get, n and
 * drainChannel read, and the permission checks cache their answers in secondary and tertiary.
 */
package app.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.K4_2;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.s4_2;

import app.core.P_2;
import app.core.u_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DualPurposeHolder implements i2.b_2, A2.e_2 {
    /**
     * The slot types vary by constructor, so a method called on an instance built for another
     * purpose fails its casts with ClassCastException.
     */
    public Object primary;
    /**
     * Shared instance created by getInstance, using the default branch of the int constructor.
     */
    public static DualPurposeHolder instance;
    public Object quaternary;
    public Object secondary;
    public Object tertiary;

    /**
     * Reads the item count of vector field 6 from the metadata table; a field offset of 0 means
     * the field is absent and the count is 0. For example, with a field offset of 8 and a table
     * start of 100, the int at 108 is a relative offset (say 20), so the vector starts at 128 and
     * the int stored there is its length.
     */
    public DualPurposeHolder(Typeface typeface, e0.b_2 metadata) {
        this.quaternary = typeface;
        this.primary = metadata;
        this.tertiary = new d0.C_2(1024);
        // Length of the metadata list vector
        e0.c_2 list = (e0.b_2) this.primary;
        int offset = list.a(6);
        int count;
        if (offset != 0) {
            int position = offset + list.a;
            int vectorStart = ((ByteBuffer) list.d).getInt(position) + position;
            count = ((ByteBuffer) list.d).getInt(vectorStart);
        } else {
            count = 0;
        }
        // Two chars are reserved per item because Character.toChars writes one char, or two for a
        // surrogate pair, so item i is written starting at index 2*i.
        this.secondary = new char[count * 2];
        // The same count is read a second time to bound the loop, so the loop covers exactly the
        // items the array was sized for.
        e0.c_2 list2 = (e0.b_2) this.primary;
        int offset2 = list2.a(6);
        int i;
        if (offset2 != 0) {
            int position = offset2 + list2.a;
            int vectorStart = ((ByteBuffer) list2.d).getInt(position) + position;
            i = ((ByteBuffer) list2.d).getInt(vectorStart);
        } else {
            i = 0;
        }
        for (int i2 = 0; i2 < i; i2++) {
            d0.F_2 metadataItem = new d0.F_2(this, i2);
            e0.c_2 item = metadataItem.c();
            // Field 4 of each item holds its code point; when that field is absent, 0 is written
            // instead.
            int fieldOffset = item.a(4);
            Character.toChars(fieldOffset != 0 ? ((ByteBuffer) item.d).getInt(fieldOffset + item.a) : 0, (char[]) this.secondary, i2 * 2);
            // A b() of 0 would give an end index of -1, so such items throw
            // IllegalArgumentException before they reach the structure in tertiary.
            androidx.core.util.Preconditions.checkArgument(metadataItem.b() > 0, "invalid metadata codepoint length");
            ((d0.C_2) this.tertiary).a(metadataItem, 0, metadataItem.b() - 1);
        }
    }

    /**
     * Case 1 leaves every slot null, case 2 creates three pools of 256 and a 32-entry variable
     * array, and case 5 creates maps and sparse arrays. Case 9 sets up the slots used by
     * evaluateStatements, and any other value, such as the 0 passed by getInstance, leaves three
     * slots null and puts an ArrayDeque in quaternary.
     */
    public DualPurposeHolder(int i) {
        switch (i) {
            case 1:
                return;
            case 2:
                this.primary = new androidx.core.util.Pools.SimplePool(256);
                this.secondary = new androidx.core.util.Pools.SimplePool(256);
                this.tertiary = new androidx.core.util.Pools.SimplePool(256);
                this.quaternary = new androidx.constraintlayout.solver.SolverVariable[32];
                return;
            case 5:
                this.primary = new androidx.collection.ArrayMap();
                this.secondary = new SparseArray();
                this.tertiary = new androidx.collection.LongSparseArray();
                this.quaternary = new androidx.collection.ArrayMap();
                return;
            case 9:
                // Primary must exist before tertiary is built from it, and secondary is read from
                // tertiary, so these steps cannot be reordered. Afterwards "require" and
                // "runtime.counter" (starting at 0.0) are registered through tertiary, and
                // "internal.platform" goes into quaternary's map.
                this.primary = new Z0.c_2(12);
                this.tertiary = new j.g_2(null, (Z0.c_2) this.primary);
                this.secondary = ((j.g_2) this.tertiary).w();
                this.quaternary = new Q0.g_2(1);
                ((j.g_2) this.tertiary).z("require", new K4_2((Q0.g_2) this.quaternary));
                ((Q0.g_2) this.quaternary).a.put("internal.platform", new m0_2());
                ((j.g_2) this.tertiary).z("runtime.counter", new com.google.android.gms.internal.measurement.g_2(Double.valueOf(0.0d)));
                return;
            default:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.quaternary = new ArrayDeque();
                return;
        }
    }

    /**
     * Stores the four values exactly as given; get reads them as providers, n as request parts,
     * and drainChannel expects a channel in tertiary and an AtomicInteger in quaternary.
     */
    public DualPurposeHolder(Object obj, Object obj2, Object obj3, Object obj4) {
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    /**
     * For bundle persistence: primary is the preference key, secondary is the empty Bundle that
     * loadBundle falls back to, and quaternary supplies the preferences, the flag check and
     * logging. Tertiary stays null until a bundle is loaded or saved.
     */
    public DualPurposeHolder(P_2 service, String key) {
        this.quaternary = service;
        V1.c_2.n(key);
        this.primary = key;
        this.secondary = new Bundle();
    }

    /**
     * The permission is checked once and the Boolean is cached in tertiary, so later calls reuse
     * it even with a different Context. While it is denied, every call logs a debug message if
     * that level is enabled for the tag.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if (this.tertiary == null) {
            this.tertiary = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!((Boolean) this.tertiary).booleanValue()) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
            }
        }
        return ((Boolean) this.tertiary).booleanValue();
    }

    /**
     * Same as hasNetworkStatePermission, but the result is cached in secondary.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if (this.secondary == null) {
            this.secondary = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        if (!((Boolean) this.secondary).booleanValue()) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
            }
        }
        return ((Boolean) this.secondary).booleanValue();
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized DualPurposeHolder getInstance() {
        if (instance == null) {
            instance = new DualPurposeHolder(0);
        }
        return instance;
    }

    /**
     * A closed channel rethrows its cause, or a ClosedSendChannelException if it has none. Only the call that moves
     * the counter from 0 to 1 calls Q7.y_2.h; later calls only increment it.
     */
    public final void drainChannel(Y.q_2 element) {
        Object result = ((S7.h_2) this.tertiary).q(element);
        boolean closed = result instanceof S7.i_2;
        Throwable th = null;
        if (closed) {
            S7.i_2 closedState = closed ? (S7.i_2) result : null;
            if (closedState != null) {
                th = closedState.a;
            }
            // rethrow lets a checked cause propagate unchanged instead of being wrapped, so
            // callers receive the original throwable.
            throw rethrow(th == null ? new kotlinx.coroutines.channels.ClosedSendChannelException("Channel was closed normally") : th);
        }
        if (result instanceof S7.j_2) {
            throw new IllegalStateException("Check failed.");
        }
        if (((AtomicInteger) this.quaternary).getAndIncrement() == 0) {
            Q7.y_2.h((Q7.x_2) this.primary, new Y.n_2(this, null));
        }
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable gets through. The RuntimeException
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    /**
     * Runs the statements in order and returns the last result, or n_2.g8 when none are given.
     * After each statement is converted, W1_2.v is called on tertiary, and any result of type q_2
     * or o_2 is passed with scope through primary's A before the loop moves on.
     */
    public final com.google.android.gms.internal.measurement.n_2 evaluateStatements(j.g_2 scope, G1_2... statements) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.g8;
        int length = statements.length;
        int i = 0;
        while (i < length) {
            result = W1_2.o(statements[i]);
            W1_2.v((j.g_2) this.tertiary);
            if ((result instanceof com.google.android.gms.internal.measurement.q_2) || (result instanceof com.google.android.gms.internal.measurement.o_2)) {
                result = ((Z0.c_2) this.primary).A(scope, result);
            }
            i++;
        }
        return result;
    }

    /**
     * A null bundle counts as empty, and an empty bundle removes the key instead of storing "[]".
     * Otherwise each entry with a non-null value becomes {"n": name, "v": value as a string, "t":
     * type tag}. Unsupported types, and entries whose JSON construction fails, are logged and left
     * out.
     */
    public final void saveBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        SharedPreferences.Editor edit = ((P_2) this.quaternary).C().edit();
        if (bundle.size() == 0) {
            edit.remove((String) this.primary);
        } else {
            String prefsKey = (String) this.primary;
            JSONArray entries = new JSONArray();
            for (String name : bundle.keySet()) {
                Object value = bundle.get(name);
                // Null values are not stored, so those keys are missing after a reload from
                // preferences.
                if (value != null) {
                    String stringType = "s";
                    JSONObject entry;
                    try {
                        entry = new JSONObject();
                        entry.put("n", name);
                        s4_2.a();
                        // With the u_2.z0 flag on, int and long arrays are kept as well, in
                        // Arrays.toString form. For example, new int[]{1, 2} becomes "[1, 2]",
                        // which loadBundle parses back as a JSON array.
                        if (((P_2) this.quaternary).o().D(null, u_2.z0)) {
                            if (value instanceof String) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", stringType);
                            } else if (value instanceof Long) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "l");
                            } else if (value instanceof int[]) {
                                entry.put("v", Arrays.toString((int[]) value));
                                entry.put("t", "ia");
                            } else if (value instanceof long[]) {
                                entry.put("v", Arrays.toString((long[]) value));
                                entry.put("t", "la");
                            } else if (value instanceof Double) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "d");
                            } else {
                                ((P_2) this.quaternary).A1().i.a(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                continue;
                            }
                        } else {
                            // Without the flag, only String, Long and Double values get a type
                            // tag; anything else is logged and skipped.
                            entry.put("v", String.valueOf(value));
                            if (value instanceof String) {
                                entry.put("t", stringType);
                            } else if (value instanceof Long) {
                                entry.put("t", "l");
                            } else if (value instanceof Double) {
                                entry.put("t", "d");
                            } else {
                                ((P_2) this.quaternary).A1().i.a(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                continue;
                            }
                        }
                        entries.put(entry);
                    } catch (JSONException e) {
                        ((P_2) this.quaternary).A1().i.a(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            edit.putString(prefsKey, entries.toString());
        }
        // apply writes to disk asynchronously, but the in-memory preferences update straight away,
        // so a later loadBundle through a fresh instance sees the new string.
        edit.apply();
        // The live bundle is cached rather than the JSON, so loadBundle on this instance returns
        // even the values that were skipped above.
        this.tertiary = bundle;
    }

    /**
     * Returns the cached bundle if there is one; otherwise it parses the stored array once and
     * caches the result. A missing key, or an outer array that cannot be parsed, falls back to the
     * empty Bundle in secondary, and that Bundle is then cached too.
     */
    public final Bundle loadBundle() {
        if (this.tertiary == null) {
            String string = ((P_2) this.quaternary).C().getString((String) this.primary, null);
            if (string != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray entries = new JSONArray(string);
                    int i = 0;
                    while (true) {
                        String str = "Error reading value from SharedPreferences. Value dropped";
                        String name;
                        if (i >= entries.length()) {
                            break;
                        }
                        try {
                            JSONObject entry = entries.getJSONObject(i);
                            name = entry.getString("n");
                            String type = entry.getString("t");
                            int typeIndex = -1;
                            // Dispatches on the hashCode of the tag and confirms with equals. The
                            // tags d, l, s, ia and la map to 1, 2, 0, 3 and 4, and any other tag
                            // stays -1 and is logged as unrecognized.
                            int hashCode = type.hashCode();
                            if (hashCode != 100) {
                                if (hashCode != 108) {
                                    if (hashCode != 115) {
                                        if (hashCode != 3352) {
                                            if (hashCode == 3445) {
                                                if (type.equals("la")) {
                                                    typeIndex = 4;
                                                }
                                            }
                                        } else if (type.equals("ia")) {
                                            typeIndex = 3;
                                        }
                                    } else if (type.equals("s")) {
                                        typeIndex = 0;
                                    }
                                } else if (type.equals("l")) {
                                    typeIndex = 2;
                                }
                            } else if (type.equals("d")) {
                                typeIndex = 1;
                            }
                            if (typeIndex == 0) {
                                bundle.putString(name, entry.getString("v"));
                            } else if (typeIndex == 1) {
                                bundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                            } else {
                                if (typeIndex != 2) {
                                    if (typeIndex != 3) {
                                        if (typeIndex != 4) {
                                            ((P_2) this.quaternary).A1().i.a(type, "Unrecognized persisted bundle type. Type");
                                        } else {
                                            // Long arrays are read back only while the u_2.z0 flag
                                            // is on; with it off, la entries are dropped without a
                                            // log.
                                            s4_2.a();
                                            if (((P_2) this.quaternary).o().D(null, u_2.z0)) {
                                                JSONArray values = new JSONArray(entry.getString("v"));
                                                int length = values.length();
                                                long[] longValues = new long[length];
                                                for (int i3 = 0; i3 < length; i3++) {
                                                    // optLong returns 0 for an element that is not a
                                                    // number, so a bad element becomes 0 and the rest of
                                                    // the array is kept.
                                                    longValues[i3] = values.optLong(i3);
                                                }
                                                bundle.putLongArray(name, longValues);
                                            }
                                        }
                                    } else {
                                        // Like the long-array branch: ia entries are restored only
                                        // while the flag is on, and a non-numeric element becomes
                                        // 0 through optInt.
                                        s4_2.a();
                                        if (((P_2) this.quaternary).o().D(null, u_2.z0)) {
                                            JSONArray values = new JSONArray(entry.getString("v"));
                                            int length2 = values.length();
                                            int[] intValues = new int[length2];
                                            for (int i4 = 0; i4 < length2; i4++) {
                                                intValues[i4] = values.optInt(i4);
                                            }
                                            bundle.putIntArray(name, intValues);
                                        }
                                    }
                                } else {
                                    // A non-numeric v throws NumberFormatException, which drops
                                    // only this entry and logs it.
                                    bundle.putLong(name, Long.parseLong(entry.getString("v")));
                                }
                            }
                        } catch (JSONException | NumberFormatException unused) {
                            ((P_2) this.quaternary).A1().i.d(str);
                        }
                        // The counter advances after the catch, so one bad entry is skipped and
                        // the entries after it are still read.
                        i++;
                    }
                    // Caching here means later calls return this bundle without reading
                    // preferences again.
                    this.tertiary = bundle;
                } catch (JSONException unused3) {
                    ((P_2) this.quaternary).A1().i.d("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // Reached when no key is stored or the outer array failed to parse, so callers always
            // get a non-null Bundle.
            if (this.tertiary == null) {
                this.tertiary = this.secondary;
            }
        }
        return (Bundle) this.tertiary;
    }

    /**
     * Calls get on each of the four providers in slot order and builds l2.c_2 from the context,
     * store and config.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((p7.a_2) this.primary).get();
        m2.d_2 store = (m2.d_2) ((p7.a_2) this.secondary).get();
        l2.a_2 config = (l2.a_2) ((p7.a_2) this.tertiary).get();
        o2.a_2 clock = (o2.a_2) ((p7.a_2) this.quaternary).get();
        return new l2.c_2(context, store, config);
    }

    /**
     * Writes "params" as an object that holds a "firstline" object with uri and verb, then
     * whatever A2.f_2.e writes for the map, then an optional Base64 "body". For example:
     * {"params":{"firstline":{"uri":"/x","verb":"GET"},...,"body":"..."}}. Flag 0 is
     * Base64.DEFAULT, which adds line breaks to long output.
     */
    @Override
    public final void n(JsonWriter jsonWriter) throws IOException {
        String uri = (String) this.primary;
        String verb = (String) this.secondary;
        Map map = (Map) this.tertiary;
        byte[] body = (byte[]) this.quaternary;
        Object encoderState = A2.f_2.b;
        String uriKey = "uri";
        String firstLineKey = "firstline";
        String verbKey = "verb";
        String paramsKey = "params";
        jsonWriter.name(paramsKey);
        jsonWriter.beginObject();
        jsonWriter.name(firstLineKey);
        jsonWriter.beginObject();
        jsonWriter.name(uriKey).value(uri);
        jsonWriter.name(verbKey).value(verb);
        jsonWriter.endObject();
        A2.f_2.e(jsonWriter, map);
        if (body != null) {
            jsonWriter.name("body").value(Base64.encodeToString(body, 0));
        }
        jsonWriter.endObject();
    }

    /**
     * Leaves all four slots null.
     */
    public DualPurposeHolder() {
    }
}
