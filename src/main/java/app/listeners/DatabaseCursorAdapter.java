/*
 * Serves two separate uses, selected by constructor. With a Room database, it hands out a compiled
 * SQL statement, sharing one lazily built statement between callers and compiling extra ones while
 * that statement is taken. With a Context, it caches compat wrappers for menu items. The untyped
 * fields source and state are cast according to that use. The abstract index, key and value
 * methods are left to subclasses, and toArray builds on them while the static helpers work on
 * plain collections.
 */
package app.listeners;

import android.content.Context;
import android.view.MenuItem;

import callbacks.StatementFactory;
import kotlin.jvm.internal.Intrinsics;
import androidx.collection.SimpleArrayMap;
import androidx.room.RoomDatabase;
import kotlin.Lazy;
import androidx.core.internal.view.SupportMenuItem;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DatabaseCursorAdapter {
 // Holds the database or, for menu wrapping, the context.
 public Object source;
 // Holds the statement lock flag or, for menu wrapping, the cache of wrapped items.
 public Object state;
 /**
  * Lazy holder of the shared statement; its value is created on the first getValue call, which
  * releaseStatement also makes.
  */
 public Object lazyStatement;
 public DatabaseCursorAdapter(RoomDatabase database) {
  super();
  Intrinsics.checkNotNullParameter(database, "database");
  source = database;
  state = new AtomicBoolean(false);
  StatementFactory statementFactory = new StatementFactory(this, 3);
  lazyStatement = kotlin.LazyKt.lazy(statementFactory);
 }

 public DatabaseCursorAdapter(Context context) {
  super();
  source = context;
 }

 /**
  * The statement methods need the database constructor, since this one leaves source, state and
  * lazyStatement null.
  */
 public DatabaseCursorAdapter() {
  super();
 }

 public abstract void clearAll();

 // Reuses the shared statement when it is free, otherwise compiles a new one.
 public final SupportSQLiteStatement acquireStatement() {
  ((RoomDatabase)source).assertNotMainThread();
  // compareAndSet lets one caller at a time claim the shared statement: the caller that flips the
  // flag to true gets the lazy statement, and any caller arriving before releaseStatement resets
  // the flag gets a newly compiled one.
  return ((AtomicBoolean)state).compareAndSet(false, true) ? ((SupportSQLiteStatement)((Lazy)lazyStatement).getValue()) : this.compileStatement();
 }

 public abstract Object getEntry(int index, int offset);

 public abstract Map getMap();

 public abstract String createSql();

 public abstract int getSize();

 /**
  * Compiles the subclass's SQL on the writable database; Room's asserts throw when this is called
  * on the main thread or inside a suspending transaction.
  */
 public final SupportSQLiteStatement compileStatement() {
  String sql = this.createSql();
  RoomDatabase database = (RoomDatabase)source;
  database.assertNotMainThread();
  database.assertNotSuspendingTransaction();
  return database.getOpenHelper().getWritableDatabase().compileStatement(sql);
 }

 public abstract int indexOfKey(Object key);

 public final void releaseStatement(SupportSQLiteStatement statement) {
  Intrinsics.checkNotNullParameter(statement, "statement");
  // The identity comparison means only the shared statement frees the flag; separately compiled
  // statements leave it untouched.
  if(statement == ((SupportSQLiteStatement)((Lazy)lazyStatement).getValue())) {
   ((AtomicBoolean)state).set(false);
  }
 }

 public abstract int indexOfValue(Object value);

 public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
  if(menuItem instanceof SupportMenuItem) {
    if(((SimpleArrayMap)state) == null) {
      state = new SimpleArrayMap();
    }
    // The cache is keyed by the original item, so repeated calls for the same item return the same
    // wrapper instance.
    MenuItem wrapper = (MenuItem)((SimpleArrayMap)state).getOrDefault(((SupportMenuItem)menuItem), null);
    if(wrapper == null) {
      wrapper = new androidx.appcompat.view.menu.MenuItemWrapperICS(((Context)source), ((SupportMenuItem)menuItem));
      ((SimpleArrayMap)state).put(((SupportMenuItem)menuItem), wrapper);
    }
    return wrapper;
  }
  // Items that are not SupportMenuItem are returned unwrapped.
  return menuItem;
 }

 public abstract Object setValue(int index, Object value);

 public abstract void putEntry(Object key, Object value);

 public static boolean setEquals(Set set, Object other) {
  if(set == other) {
   return true;
  }
  if(other instanceof Set) {
    try {
      // Equal sizes plus containsAll mean equal contents: {1,2} against {2,1} passes both checks,
      // while {1,2} against {1,2,3} fails on size.
      if(set.size() != ((Set)other).size() || set.containsAll((Set)other) != true) {
          return false;
      }

      return true;
    }
    catch(NullPointerException | ClassCastException ignored) {
    }
  }
  // Reached for non-Set arguments and when the comparison throws NullPointerException or
  // ClassCastException, both of which count as not equal.
  return false;
 }

 public abstract void removeAt(int index);

 public static boolean retainAllKeys(Map map, Collection collection) {
  int size = map.size();
  Iterator iterator = map.keySet().iterator();
  while(iterator.hasNext()) {
    Object key = iterator.next();
    if(!collection.contains(key)) {
      // Removing through the key set's iterator removes the whole entry from the map.
      iterator.remove();
    }
  }
  // Change is reported by size: keys {a,b,c} kept against [a] drop to one entry, so 3 != 1 returns
  // true.
  return size != map.size();
 }

 public final Object[] toArray(int offset, Object[] array) {
  int size = this.getSize();
  // Reuses the caller's array when it fits, otherwise allocates one of the same component type
  // sized to getSize().
  Object[] result = array.length >= size ? array : ((Object[])Array.newInstance(array.getClass().getComponentType(), size));
  for(int index = 0; index < size; ++index) {
    result[index] = this.getEntry(index, offset);
  }
  if(result.length > size) {
    // Following the Collection.toArray convention, a larger array gets null right after the last
    // entry: size 3 in a length-5 array sets index 3 and leaves index 4 alone.
    result[size] = null;
  }
  return result;
 }
}
