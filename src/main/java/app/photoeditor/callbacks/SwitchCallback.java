/*
 * One class implements many one-method callback interfaces, and the int type set in the
 * constructor decides what each method does. h builds an object from a container: registrar
 * factory results, shared scheduled executors, a fixed instance, or an object made from a
 * component set. apply hands types 9 to 19 to static AppLovin SDK methods, and handles types 22 to
 * 28 and the default by reading a database or cursor or by throwing. The same number means
 * different things in h and apply, so an instance is meaningful only for the interface it was made
 * for.
 */
package app.photoeditor.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.applovin.impl.qb;
import com.applovin.impl.ql;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.ur;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.privotra.photoeditor.remover.screen.PreviewActivity;
import com.privotra.photoeditor.remover.screen.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared callback whose behaviour is selected by {@code type}.
 * The unused static field reads only make sure the owning class is initialized.
 */
public final class SwitchCallback implements OnCompleteListener, K0.s_2, androidx.arch.core.util.Function, qb.b_2, d2.g_2, m2.i_2, Z3.d_2 {
    public final int type;

    public SwitchCallback(int type) {
        this.type = type;
    }

    /**
     * Types 1 to 3 each return a different executor held in a static field of ExecutorsRegistrar,
     * and type 4 returns a fixed INSTANCE. Any type not listed, including negatives and values
     * above 14, goes to the last sessions factory.
     */
    public final Object h(j4.c_2 container) {
        switch (this.type) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) ExecutorsRegistrar.a.get();
                return scheduledExecutorService;
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                Z3.n_2 lazyExecutor = ExecutorsRegistrar.a;
                return a4.k_2.INSTANCE;
            case 5:
                return TransportRegistrar.c(container);
            case 6:
                return TransportRegistrar.b(container);
            case 7:
                return TransportRegistrar.a(container);
            case 8:
                return FirebaseInstallationsRegistrar.a(container);
            case 9:
                // Type 9 gathers every component registered for the requested class and pairs that
                // set with a shared instance created on first use.
                Set components = container.d(Z3.r_2.a(F4.a_2.class));
                F4.c_2 registrar = F4.c_2.d;
                // The field is read again inside the class lock, so threads that race past the
                // first null check still create only one instance.
                if (registrar == null) {
                    synchronized (F4.c_2.class) {
                        registrar = F4.c_2.d;
                        if (registrar == null) {
                            registrar = new F4.c_2(0);
                            F4.c_2.d = registrar;
                        }
                    }
                }
                return new F4.b_2(components, registrar);
            case 10:
                return FirebaseSessionsRegistrar.f(container);
            case 11:
                return FirebaseSessionsRegistrar.e(container);
            case 12:
                return FirebaseSessionsRegistrar.d(container);
            case 13:
                return FirebaseSessionsRegistrar.c(container);
            case 14:
                return FirebaseSessionsRegistrar.a(container);
            default:
                return FirebaseSessionsRegistrar.b(container);
        }
    }

    public final void a(Object obj) {
        // The argument is cast to the ad view type, so any other object throws ClassCastException.
        ur.b((com.applovin.impl.adview.b_2) obj);
    }

    public final void onComplete(Task task) {
        switch (this.type) {
            case 0:
                int previewValue = PreviewActivity.DEFAULT_POSITION;
                return;
            default:
                int settingsValue = SettingsActivity.defaultValue;
                return;
        }
    }

    @Override
    public void a(Exception e) {

    }

    /**
     * Types 9 to 19 each cast the argument and return the result of one static SDK method. Types
     * 22 to 28 work on database objects, and any other type treats the argument as a cursor and
     * reports whether it has rows.
     */
    @Override
    public Object apply(Object obj) {
        boolean moveToFirst = true;
        switch (this.type) {
            case 19:
                return AppLovinNativeAdImpl.x((ql) obj);
            case 18:
                return com.applovin.impl.sdk.ad.b_2.x((ql) obj);
            case 17:
                return com.applovin.impl.sdk.ad.b_2.R((ql) obj);
            case 16:
                return com.applovin.impl.sdk.ad.b_2.C((ql) obj);
            case 15:
                return com.applovin.impl.sdk.ad.b_2.Q((ql) obj);
            case 14:
                return com.applovin.impl.sdk.ad.b_2.D((ql) obj);
            case 13:
                return com.applovin.impl.sdk.ad.b_2.H((ql) obj);
            case 12:
                return com.applovin.impl.sdk.ad.b_2.y((ql) obj);
            case 11:
                return com.applovin.impl.sdk.ad.b_2.E((ql) obj);
            case 10:
                return com.applovin.impl.sdk.ad.b_2.G((ql) obj);
            case 9:
                return com.applovin.impl.sdk.ad.b_2.N((ql) obj);
            case 28:
                Cursor cursor = (Cursor) obj;
                d2.c_2 storeDefault = m2.k_2.h;
                Long l = null;
                // Type 28 returns column 0 of the next row as a Long, or null when no rows remain.
                if (cursor.moveToNext()) {
                    l = Long.valueOf(cursor.getLong(0));
                }
                return l;
            case 27:
                // Type 27 reports whether another row exists, and moves the cursor forward as it
                // does so.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 26:
                Cursor cursor2 = (Cursor) obj;
                d2.c_2 storeDefault2 = m2.k_2.h;
                ArrayList arrayList = new ArrayList();
                // Type 26 builds one object per remaining row: the backend name from column 1, the
                // priority from column 2, and the extras from column 3. The extras are
                // Base64-decoded with default flags, and a null stays null.
                while (cursor2.moveToNext()) {
                    h.c_2 builder = g2.i_2.a();
                    builder.K(cursor2.getString(1));
                    builder.L(p2.a_2.b(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    builder.d = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.f());
                }
                return arrayList;
            case 25:
                Cursor cursor3 = (Cursor) obj;
                d2.c_2 storeDefault3 = m2.k_2.h;
                // Type 25 returns column 0 of the next row, or 0 when there is none; unlike type
                // 28 it never returns null.
                if (cursor3.moveToNext()) {
                    return Long.valueOf(cursor3.getLong(0));
                }
                return 0L;
            case 24:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                d2.c_2 storeDefault4 = m2.k_2.h;
                // Type 24 joins contexts with events to list each context that has at least one
                // event, then passes that cursor and a type-26 instance to m2.k_2.u.
                return (List) m2.k_2.u(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new SwitchCallback(26));
            case 23:
                d2.c_2 storeDefault6 = m2.k_2.h;
                // Types 23 and 22 never return: each throws an exception with a timeout message,
                // for opening the database or taking the lock, with the given Throwable as its
                // cause.
                throw new n2.a_2("Timed out while trying to open db.", (Throwable) obj);
            case 22:
                d2.c_2 storeDefault7 = m2.k_2.h;
                throw new n2.a_2("Timed out while trying to acquire the lock.", (Throwable) obj);
            default:
                Cursor cursor4 = (Cursor) obj;
                d2.c_2 storeDefault5 = m2.k_2.h;
                // The default reads no rows: it returns true for a positive getCount and false
                // otherwise.
                if (cursor4.getCount() <= 0) {
                    moveToFirst = false;
                }
                return Boolean.valueOf(moveToFirst);
        }
    }
}
