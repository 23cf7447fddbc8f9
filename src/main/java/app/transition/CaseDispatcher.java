/*
 * Packs many unrelated callbacks into one final class. Each instance holds a caseId and three
 * captured objects, owner, payload and state, and whichever interface method the caller invokes
 * casts those objects to the types its case expects. The apply and execute paths write and read
 * transport events in an SQLite store. The then method and case 8 of onSuccess drive remote config
 * activation and the update connection, and the remaining paths serve image editing dialogs. Some
 * cases build further instances: execute runs a case 3 instance inside a transaction, and cases 9
 * and 11 create a collector with caseId 10 or 12 that collectBitmap then serves.
 */
package app.transition;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.ads.Ke;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.privotra.photoeditor.remover.module.magic.CreativeFrameView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import app.signal.Executable;
import app.sync.Tag;
import app.persistence.TransactionCallback;
import app.persistence.SqliteEventStore;
import app.persistence.StoreConfig;
import app.persistence.CursorCallback;
import app.persistence.ErrorHandler;
import app.persistence.StoredEvent;
import app.encoding.Encoding;
import app.encoding.Priority;
import app.events.EventRecord;
import app.events.Destination;
import app.events.PayloadRecord;
import app.execution.ExecutionContext;
import app.metrics.DropReason;
import app.metrics.DroppedEvent;
import app.metrics.DropGroup;
import app.metrics.GlobalLogState;
import app.metrics.StorageSummary;
import app.metrics.StorageMetrics;
import app.metrics.LogMetrics;
import app.time.Clock;
import app.builders.MetricsBuilder;
import app.config.ConfigListener;
import app.configinternal.ConfigContainer;
import app.configinternal.ConfigUpdateConnector;
import app.configapi.FetchContinuation;
import app.configapi.ActivationContinuation;
import app.configapi.PublishException;
import app.configapi.ConfigClientException;
import app.rollouts.RolloutsState;
import app.parsing.ConfigParser;
import app.publishing.PublishTask;
import app.installations.AuthToken;
import app.collections.Lists;
import app.comparators.KeyComparator;
import app.priority.PriorityMapper;
import app.imageload.BitmapCallback;
import androidx.core.os.CancellationSignal;
import assets.AssetBitmapLoader;
import app.sticker.StickerLayer;
import app.dispatch.DispatchTask;
import app.holder.ImageSaver;
import app.tasks2.Scheduler;
import app.listeners.ValueHolder;
import app.editor.ColorMaskDialogFragment;
import app.editor.list.SwatchAdapter;
import app.adjust.RecyclerTouchListener;
import app.editor.FrameMagicDialogFragment;
import app.editor.FrameMagicFragment;
import app.editor.ResourceDialogFragment;

public final class CaseDispatcher
 implements Executable, Tag, TransactionCallback, Continuation, OnSuccessListener, com.huawei.hmf.tasks.OnSuccessListener, BitmapCallback, CancellationSignal.OnCancelListener, RecyclerTouchListener.ClickListener {
    /**
     * Picks the branch inside apply, collectBitmap, onSuccess and then; onCancel, onClick and
     * execute never read it, so the value only matters for those four methods.
     */
    public final int caseId;
    /**
     * owner, payload and state change meaning per case and are cast on use, so whoever builds an
     * instance must pass the objects in the slots that case reads, or the first cast throws a
     * ClassCastException.
     */
    public final Object owner;
    public final Object state;
    public final Object payload;

    /**
     * Builds the cancellation form: owner stays null, so onCancel takes its branch that cancels
     * the stored signal and then runs the task.
     */
    public CaseDispatcher(CancellationSignal state, DispatchTask payload) {
        this.caseId = 0;
        this.owner = null;
        this.state = state;
        this.payload = payload;
    }

    /**
     * Takes payload before state, unlike the field order, so callers pass (owner, payload, state,
     * caseId); for example execute builds case 3 as (store, event, destination), and case 3 reads
     * the event from payload and the destination from state.
     */
    public CaseDispatcher(Object owner, Object payload, Object state, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
        this.state = state;
    }

    /**
     * When owner is a Runnable, only that runs. Otherwise the CancellationSignal in state is
     * cancelled first and only then the Runnable in payload runs, so the task already sees the
     * signal cancelled.
     */
    @Override
    public final void onCancel() {
        final Runnable task = (Runnable) this.owner;
        final CancellationSignal controller = (CancellationSignal) this.state;
        final Runnable action = (Runnable) this.payload;

        if (task == null) {

            controller.cancel();
            action.run();
        } else {

            task.run();
        }
    }

    /**
     * Cases 2 and 3 receive an open SQLiteDatabase as input, while case 4 and the default branch
     * receive a Cursor; the zero constant fills next_request_ms and num_attempts of rows inserted
     * by case 3.
     */
    @Override
    public final Object apply(Object input) {
        final Integer zero = 0;
        switch (this.caseId) {
            // Runs the update statement and hands every row of the select to a CursorCallback with
            // case 2. It then purges events with 16 or more attempts; because the purge comes
            // last, the callback still sees rows that are deleted at the end of this same call.
            case 2: {

                SqliteEventStore store = (SqliteEventStore) this.owner;
                String updateSql = (String) this.payload;
                String selectSql = (String) this.state;
                SQLiteDatabase db =   (SQLiteDatabase) input;
                Encoding encoding = SqliteEventStore.DEFAULT_ENCODING;
                store.getClass();
                db.compileStatement(updateSql).execute();
                SqliteEventStore.consume(db.rawQuery(selectSql, null), new CursorCallback(store, 2));
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            // Inserts one event and returns its row id. When the database is already at its size
            // limit, it returns -1, writes nothing and counts one CACHE_FULL drop for the event's
            // transport name.
            case 3: {

                SqliteEventStore store = (SqliteEventStore) this.owner;
                EventRecord event = (EventRecord) this.payload;
                Destination destination = (Destination) this.state;
                final SQLiteDatabase db = (SQLiteDatabase) input;
                Encoding encoding = SqliteEventStore.DEFAULT_ENCODING;
                long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Database size is page size times page count, for example 4,096 bytes times 250
                // pages gives 1,024,000 bytes; the check uses >=, so reaching the limit exactly
                // already rejects the event.
                long databaseSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                StoreConfig config = store.config;
                if (databaseSize >= config.maxStorageBytes) {
                    store.recordDrop(1L, DropReason.CACHE_FULL, event.transportName);
                    return -1L;
                }
                // Each event points at a transport_contexts row: an existing row for the
                // destination is reused, otherwise a new row is inserted and its row id used.
                Long contextId = SqliteEventStore.findContextId(db, destination);
                long contextRowId;
                if (contextId != null) {
                    contextRowId = contextId;
                } else {
                    // No context row for this destination yet, so create one
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", destination.backendName);
                    contextValues.put("priority", Integer.valueOf(PriorityMapper.toInt(destination.priority)));
                    contextValues.put("next_request_ms", zero);
                    byte[] extras = destination.extras;
                    if (extras != null) {
                        // Extras are stored as Base64 text with default flags, and the column is
                        // left out entirely when there are none.
                        contextValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextRowId = db.insert("transport_contexts", null, contextValues);
                }
                byte[] payloadBytes = event.payload.bytes;
                // A payload exactly maxPayloadSize bytes long still counts as inline; only longer
                // payloads go to event_payloads.
                boolean inline = payloadBytes.length <= config.maxPayloadSize;
                ContentValues contentValues = new ContentValues();
                contentValues.put("context_id", Long.valueOf(contextRowId));
                contentValues.put("transport_name", event.transportName);
                contentValues.put("timestamp_ms", Long.valueOf(event.timestampMs));
                contentValues.put("uptime_ms", Long.valueOf(event.uptimeMs));
                contentValues.put("payload_encoding", event.payload.encoding.name);
                contentValues.put("code", event.code);
                contentValues.put("num_attempts", zero);
                contentValues.put("inline", Boolean.valueOf(inline));
                // Non-inline events keep an empty blob here, and case 4 reads their bytes back
                // from event_payloads instead.
                contentValues.put("payload", inline ? payloadBytes : new byte[0]);
                contentValues.put("product_id", event.productId);
                contentValues.put("pseudonymous_id", event.pseudonymousId);
                contentValues.put("experiment_ids_clear_blob", event.experimentIdsClear);
                contentValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                long eventId = db.insert("events", null, contentValues);
                if (!inline) {
                    // Payloads that are too large are split into chunks
                    int chunkCount = (int) Math.ceil((double) payloadBytes.length / config.maxPayloadSize);
                    // With 2,500 bytes and maxPayloadSize 1,000, chunkCount is 3 and the chunks are
                    // [0,1000), [1000,2000) and [2000,2500). sequence_num starts at 1, and case 4
                    // reads chunks back ordered by it.
                    for (int i = 1; i <= chunkCount; i++) {
                        byte[] chunk = Arrays.copyOfRange(payloadBytes, (i - 1) * config.maxPayloadSize, Math.min(config.maxPayloadSize * i, payloadBytes.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(i));
                        chunkValues.put("bytes", chunk);
                        db.insert("event_payloads", null, chunkValues);
                    }
                }
                // Each metadata entry becomes its own event_metadata row tied to the new event id;
                // an empty map adds no rows.
                for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(eventId));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    db.insert("event_metadata", null, metadataValues);
                }
                // execute casts this value to Long, which the -1 result also satisfies.
                return Long.valueOf(eventId);
            }
            // Turns every row of the cursor into a StoredEvent appended to the list in payload,
            // tagged with its row id and the destination in state. Columns are read by position,
            // so the query feeding this cursor must keep that column order.
            case 4: {

                SqliteEventStore store = (SqliteEventStore) this.owner;
                List list = (List) this.payload;
                Destination destination = (Destination) this.state;
                Cursor cursor = (Cursor) input;
                Encoding encoding = SqliteEventStore.DEFAULT_ENCODING;
                store.getClass();
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Column 0 is the event id and column 7 the inline flag stored by case 3,
                    // where any nonzero value means inline.
                    boolean inline = cursor.getInt(7) != 0;
                    Ke builder = new Ke();
                    builder.h = new HashMap();
                    String transportName = cursor.getString(1);
                    // A missing transport name throws, which ends the loop and leaves the rows
                    // read so far already in the list.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.b = transportName;
                    builder.f = cursor.getLong(2);
                    builder.g = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to DEFAULT_ENCODING; inline rows take
                        // their bytes straight from column 5.
                        builder.c(new PayloadRecord(encodingName == null ? SqliteEventStore.DEFAULT_ENCODING : new Encoding(encodingName), cursor.getBlob(5)));
                    } else {
                        String encodingName = cursor.getString(4);
                        // Non-inline rows query the chunks case 3 wrote, ordered by sequence_num
                        // so the pieces come back in the order they were cut. The result of
                        // consume with ErrorHandler(0) is used as the payload bytes.
                        builder.c(new PayloadRecord(encodingName == null ? SqliteEventStore.DEFAULT_ENCODING : new Encoding(encodingName), (byte[]) SqliteEventStore.consume(store.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new ErrorHandler(0))));
                    }
                    // Columns 6 and 8 to 11 may be null, and each is copied only when present;
                    // otherwise its field is left unset.
                    if (!cursor.isNull(6)) {
                        builder.c = Integer.valueOf(cursor.getInt(6));
                    }
                    if (!cursor.isNull(8)) {
                        builder.i = Integer.valueOf(cursor.getInt(8));
                    }
                    if (!cursor.isNull(9)) {
                        builder.j = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.k = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.l = cursor.getBlob(11);
                    }
                    EventRecord event = builder.b();
                    list.add(new StoredEvent(eventId, destination, event));
                }
                return null;
            }
            // Builds LogMetrics from the drop counts in the cursor: column 0 is the backend name,
            // column 1 a reason code and column 2 the count for that pair.
            default: {

                SqliteEventStore store = (SqliteEventStore) this.owner;
                MetricsBuilder metricsBuilder = (MetricsBuilder) this.state;
                Map dropEventsPerBackend = (Map) this.payload;
                final Cursor cursor = (Cursor) input;
                Encoding encoding = SqliteEventStore.DEFAULT_ENCODING;
                store.getClass();
                while (cursor.moveToNext()) {
                    String backendName = cursor.getString(0);
                    DropReason dropReason = DropReason.REASON_UNKNOWN;
                    // Codes 0 to 6 map to fixed reasons, for example 2 becomes CACHE_FULL; any
                    // other code, such as 9, is logged as a warning and kept as REASON_UNKNOWN.
                    int reasonCode = cursor.getInt(1);
                    if (reasonCode == 0) {
                        dropReason = DropReason.REASON_UNKNOWN;
                    } else if (reasonCode == 1) {
                        dropReason = DropReason.MESSAGE_TOO_OLD;
                    } else if (reasonCode == 2) {
                        dropReason = DropReason.CACHE_FULL;
                    } else if (reasonCode == 3) {
                        dropReason = DropReason.PAYLOAD_TOO_BIG;
                    } else if (reasonCode == 4) {
                        dropReason = DropReason.MAX_RETRIES_REACHED;
                    } else if (reasonCode == 5) {
                        dropReason = DropReason.INVALID_PAYLOD;
                    } else if (reasonCode == 6) {
                        dropReason = DropReason.SERVER_ERROR;
                    } else {
                        Log.w("TRuntime.SQLiteEventStore", reasonCode + " is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                    }
                    DroppedEvent droppedEvent = new DroppedEvent(cursor.getLong(2), dropReason);
                    // Rows are grouped per backend in the map from payload, with its list created
                    // on first sight, so two rows for one backend end up in one list.
                    if (!dropEventsPerBackend.containsKey(backendName)) {
                        dropEventsPerBackend.put(backendName, new ArrayList());
                    }
                    ((List) dropEventsPerBackend.get(backendName)).add(droppedEvent);
                }
                // Each backend becomes one DropGroup holding a read-only view of its list,
                // appended to the list in the builder's second slot.
                for (Map.Entry entry : (Set<Map.Entry>) dropEventsPerBackend.entrySet()) {
                    int groupCount = DropGroup.GROUP_COUNT;
                    new ArrayList();
                    DropGroup group = new DropGroup((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue()));
                    ((List) metricsBuilder.second).add(group);
                }
                long now = ((Clock) store.clock).now();
                SQLiteDatabase db = store.getDb();
                // Reads the last metrics upload time inside a transaction and pairs it with the
                // current clock time; the cursor is closed before the transaction ends.
                db.beginTransaction();
                GlobalLogState globalLogState;
                try {
                    Cursor query = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        query.moveToNext();
                        long lastMetricsUploadMs = query.getLong(0);
                        globalLogState = new GlobalLogState(lastMetricsUploadMs, now);
                    } finally {
                        query.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                metricsBuilder.first = globalLogState;
                int defaultSummary = StorageSummary.DEFAULT;
                // The size figures here are checked against DEFAULT_CONFIG.maxStorageBytes, not
                // against the store's own config used in case 3.
                ValueHolder eventStoreSizeStats = new ValueHolder(21);
                long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long databaseSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                StoreConfig defaultConfig = StoreConfig.DEFAULT_CONFIG;
                eventStoreSizeStats.value = new StorageMetrics(databaseSize, defaultConfig.maxStorageBytes);
                metricsBuilder.third = new StorageSummary((StorageMetrics) eventStoreSizeStats.value);
                metricsBuilder.fourth = (String) store.globalSupplier.get();
                // The four builder slots are filled before this line: first the global state,
                // second the drop groups, third the storage summary and fourth the value from the
                // store's globalSupplier.
                return new LogMetrics((GlobalLogState) metricsBuilder.first, Collections.unmodifiableList((List) metricsBuilder.second), (StorageSummary) metricsBuilder.third, (String) metricsBuilder.fourth);
            }
        }
    }

    /**
     * Each call delivers one decoded layer for the key it was loaded under. The collector keeps
     * the layer with its blend mode and acts only when the number of layers reaches the number of
     * keys.
     */
    @Override
    public final void collectBitmap(Bitmap bitmap, int layerKey) {
        switch (this.caseId) {
            // Case 10 collects FrameMagicFragment layers: owner is the fragment, payload maps keys
            // to blend names and state is the list of layers filled so far.
            case 10: {
                FrameMagicFragment currentDialog = (FrameMagicFragment) this.owner;
                HashMap formats = (HashMap) this.payload;
                ArrayList layers = (ArrayList) this.state;
                Bitmap cachedMask = FrameMagicFragment.cachedBitmap;
                currentDialog.getClass();
                // A null bitmap adds nothing, so the frame is built only after every key has
                // delivered a bitmap; a bitmap whose key has no blend name returns before the
                // count check.
                if (bitmap != null) {
                    String fileExtension = (String) formats.get(layerKey);
                    if (fileExtension == null) {
                        return;
                    }
                    layers.add(new StickerLayer(layerKey, bitmap, AssetBitmapLoader.parseFormat(fileExtension.toUpperCase())));
                }
                if (layers.size() == formats.size()) {
                    // Layers arrive in any order, so they are sorted with KeyComparator(10) before
                    // use. Case 9 only starts loading with two or more files, so indexes 0 and 1
                    // exist here.
                    List sortedLayers = Lists.sortBy(new KeyComparator(10), layers);
                    StickerLayer firstLayer = (StickerLayer) sortedLayers.get(0);
                    StickerLayer secondLayer = (StickerLayer) sortedLayers.get(1);
                    Bitmap firstBitmap = firstLayer.bitmap;
                    Bitmap secondBitmap = secondLayer.bitmap;
                    CreativeFrameView currentView = currentDialog.frameView;
                    // The view's loaded and ready flags and its cached backgrounds are cleared so
                    // nothing from an earlier frame is reused. The first sorted layer becomes the
                    // base and front bitmap, and the second becomes the background.
                    currentView.isLoaded = false;
                    currentView.isReady = false;
                    currentView.cachedBackground = null;
                    currentView.saveBackground = null;
                    currentView.backgroundBitmap = secondBitmap;
                    currentView.saveBackgroundSource = secondBitmap;
                    currentView.baseBitmap = firstBitmap;
                    currentView.frontBitmap = firstBitmap;
                    currentView.setListBitmap(sortedLayers);
                    // The aspect ratio comes from the first sorted layer, for example a 1080 by
                    // 1920 bitmap gives 0.5625.
                    currentDialog.frameView.setRatio((float) ((StickerLayer) sortedLayers.get(0)).bitmap.getWidth() / ((StickerLayer) sortedLayers.get(0)).bitmap.getHeight());
                    // When isAnalyzing is set, a stored maskBitmap is applied now that the view
                    // holds the layers. The flag is cleared either way, even when no mask is
                    // stored.
                    if (currentDialog.isAnalyzing) {
                        Bitmap maskBitmap = currentDialog.maskBitmap;
                        if (maskBitmap != null) {
                            currentDialog.applyPeopleMask(maskBitmap);
                        }
                        currentDialog.isAnalyzing = false;
                    }
                }
                return;
            }
            // Case 12, built by case 11, collects FrameMagicDialogFragment layers the same way but
            // only hands the sorted list to pipView. Case 11 accepts even a single file, and this
            // branch never indexes into the list.
            default: {
                FrameMagicDialogFragment dialog = (FrameMagicDialogFragment) this.owner;
                HashMap ids = (HashMap) this.payload;
                ArrayList bitmaps = (ArrayList) this.state;
                int defaultPosition = FrameMagicDialogFragment.DEFAULT_POSITION;
                dialog.getClass();
                if (bitmap != null) {
                    String format = (String) ids.get(Integer.valueOf(layerKey));
                    if (format == null) {
                        return;
                    }
                    bitmaps.add(new StickerLayer(layerKey, bitmap, AssetBitmapLoader.parseFormat(format.toUpperCase())));
                }
                if (bitmaps.size() == ids.size()) {
                    List sorted = Lists.sortBy(new KeyComparator(10), bitmaps);
                    dialog.pipView.setListBitmap(sorted);
                }
                return;
            }
        }
    }

    /**
     * Case 13: a tap on a swatch of the color mask dialog selects that color, marks the swatch and
     * paints the mask again in it.
     */
    @Override
    public final void onClick(View view, int position) {
        ColorMaskDialogFragment dialog = (ColorMaskDialogFragment) this.owner;
        int[] colors = (int[]) this.payload;
        SwatchAdapter adapter = (SwatchAdapter) this.state;
        // position must be a valid index into colors, so the adapter's swatch order has to match
        // the array.
        dialog.selectedColor = colors[position];
        adapter.selectedPosition = position;
        // Refreshing the whole list redraws every swatch against the new selectedPosition.
        adapter.notifyDataSetChanged();
        // Repaints with the maskData that case 14 stores after segmentation.
        dialog.applyColorMask(dialog.maskData, dialog.sourceBitmap);
    }

    /**
     * Stores one event: owner is the execution context, payload the destination and state the
     * event. After a debug log it runs a case 3 instance inside store.runInTransaction, then asks
     * the context's Scheduler to schedule the destination with 1 and false. The scheduling happens
     * even when case 3 returned -1 for a full store.
     */
    @Override
    public final Object execute() {
        ExecutionContext context = (ExecutionContext) this.owner;
        Destination destination = (Destination) this.payload;
        EventRecord eventRecord = (EventRecord) this.state;
        SqliteEventStore store = (SqliteEventStore) context.store;
        store.getClass();
        Priority priority = destination.priority;
        String name = eventRecord.transportName;
        String tag = "TRuntime.".concat("SQLiteEventStore");
        // Log rejects tags longer than 23 characters before API 26, so there the 25-character tag
        // is cut to "TRuntime.SQLiteEventSto".
        if (android.os.Build.VERSION.SDK_INT < 26 && tag.length() > 23) {
            tag = tag.substring(0, 23);
        }
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + name + " for destination " + destination.backendName);
        }
        ((Long) store.runInTransaction(new CaseDispatcher(store, eventRecord, destination, 3))).getClass();
        ((Scheduler) context.dispatcher).schedule(destination, 1, false);
        return null;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.caseId) {
            // Case 8 ignores the delivered container and reads the result of the activated task in
            // payload. A non-null result is parsed into a RolloutsState and published to the
            // listener in state on the executor held in the builder's third slot.
            case 8: {
                MetricsBuilder listenerFactory = (MetricsBuilder) this.owner;
                Task activatedTask = (Task) this.payload;
                ConfigListener configUpdateListener = (ConfigListener) this.state;
                ConfigContainer configActivatedContainer = (ConfigContainer) object;
                listenerFactory.getClass();
                try {
                    ConfigContainer configContainer = (ConfigContainer) activatedTask.getResult();
                    if (configContainer != null) {
                        RolloutsState rolloutsState = ((ConfigParser) listenerFactory.second).parse(configContainer);
                        ((Executor) listenerFactory.third).execute(new PublishTask(configUpdateListener, rolloutsState, 0));
                    }
                } catch (PublishException firebaseRemoteConfigClientException) {
                    // A PublishException is logged and swallowed rather than passed on, and the
                    // method returns normally.
                    Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", firebaseRemoteConfigClientException);
                    return;
                }
                return;
            }
            // Cases 9 (FrameMagicFragment) and 11 (FrameMagicDialogFragment): the layer files of an
            // unpacked frame, numbered by ZoomGestureListener.processNames, are decoded one by one.
            // Each bitmap reaches collectBitmap of a dispatcher with the next case (10 or 12), which
            // keeps it with its blend mode and shows the frame once every layer is in.
            case 9:
            case 11: {
                app.editor.BaseDialogFragment fragment = (app.editor.BaseDialogFragment) this.owner;
                String folderPath = (String) this.payload;
                ArrayList layers = (ArrayList) this.state;
                Map<Integer, String> files = (Map<Integer, String>) object;
                // The magic frame needs a picture layer and a frame layer.
                if (files.isEmpty() || (this.caseId == 9 && files.size() < 2)) {
                    return;
                }
                // Blend names are derived from each file name before loading, under the same keys
                // as the files, so collectBitmap can look up a layer's mode by key.
                HashMap<Integer, String> modes = new HashMap<>();
                for (Map.Entry<Integer, String> file : files.entrySet()) {
                    modes.put(file.getKey(), app.util.ZoomGestureListener.blendName(file.getValue()));
                }
                // The shared layer list is emptied first so layers from an earlier load do not
                // count toward the new total.
                layers.clear();
                // One collector serves every load, so all bitmaps land in the same list; caseId
                // plus one selects case 10 for case 9 and case 12 for case 11.
                CaseDispatcher collector = new CaseDispatcher(fragment, modes, layers, this.caseId + 1);
                for (Map.Entry<Integer, String> file : files.entrySet()) {
                    // Glide decodes each file asynchronously, so bitmaps can reach the collector
                    // in any order, which is why collectBitmap sorts them.
                    com.bumptech.glide.Glide.with(fragment).asBitmap()
                            .load(new java.io.File(folderPath, file.getValue()))
                            .into(new app.editor.ImageLoadCallback(collector, file.getKey(), 4));
                }
                return;
            }
            // Case 14 handles ColorMaskDialogFragment segmentation. On a result it keeps the masks
            // and paints the bitmap in payload with them; otherwise it shows a toast. Either way
            // the dialog gets notifyResult(false) and the analyzer is stopped.
            case 14: {
                ColorMaskDialogFragment dialog = (ColorMaskDialogFragment) this.owner;
                Bitmap bitmap = (Bitmap) this.payload;
                MLImageSegmentationAnalyzer analyzer = (MLImageSegmentationAnalyzer) this.state;
                MLImageSegmentation segmentation = (MLImageSegmentation) object;
                int defaultMode = ColorMaskDialogFragment.DEFAULT_MODE;
                if (segmentation != null) {
                    dialog.getClass();
                    dialog.maskData = segmentation.getMasks();
                    dialog.applyColorMask(dialog.maskData, bitmap);
                } else {
                    Toast.makeText(dialog.activity, 2131952318, 0).show();
                }
                dialog.notifyResult(false);
                if (analyzer != null) {
                    try {
                        // The analyzer is stopped after its single result; an IOException from
                        // stop is ignored since the dialog has already been updated.
                        analyzer.stop();
                        return;
                    } catch (IOException unused) {
                        return;
                    }
                }
                return;
            }
            // The default branch cuts the subject out for ResourceDialogFragment. Every failure
            // path shows an error and dismisses, and loading is switched off afterwards on all
            // paths.
            default: {
                ResourceDialogFragment dialog = (ResourceDialogFragment) this.owner;
                Bitmap bitmap = (Bitmap) this.payload;
                MLImageSegmentationAnalyzer analyzer = (MLImageSegmentationAnalyzer) this.state;
                MLImageSegmentation segmentation = (MLImageSegmentation) object;
                int defaultIndex = ResourceDialogFragment.DEFAULT_INDEX;
                if (segmentation != null) {
                    dialog.getClass();
                    byte[] masks = segmentation.getMasks();
                    if (masks == null) {
                        dialog.showErrorAndDismiss();
                    } else if (bitmap == null) {
                        dialog.showErrorAndDismiss();
                    } else {
                        // Mask value 2 marks the pixels to clear, and more than a sixth of all
                        // mask values must carry it: for example 600 values need at least 101 such
                        // pixels, so 100 is not enough.
                        int count = 0;
                        for (byte maskValue : masks) {
                            if (maskValue == 2) {
                                count++;
                            }
                        }
                        if (count > masks.length / 6) {
                            // Masks are read one value per pixel in the same order as getPixels,
                            // so the mask length must equal width times height for the indexes to
                            // line up.
                            int[] cutoutPixels = new int[masks.length];
                            int[] sourcePixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                            bitmap.getPixels(sourcePixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                            for (int pixel = 0; pixel < masks.length; pixel++) {
                                if (masks[pixel] == 2) {
                                    // Pixel value 0 is fully transparent black in ARGB, so marked
                                    // pixels vanish and all others keep their source color.
                                    cutoutPixels[pixel] = 0;
                                } else {
                                    cutoutPixels[pixel] = sourcePixels[pixel];
                                }
                            }
                            // The row stride equals the width because the array holds complete
                            // rows with no padding.
                            Bitmap cutout = Bitmap.createBitmap(cutoutPixels, 0, bitmap.getWidth(), bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            if (cutout != null) {
                                dialog.frameImage.setImageBitmap(cutout);
                            } else {
                                dialog.showErrorAndDismiss();
                            }
                        } else {
                            dialog.showErrorAndDismiss();
                        }
                    }
                } else {
                    dialog.showErrorAndDismiss();
                }
                dialog.setLoading(false);
                if (analyzer != null) {
                    try {
                        analyzer.stop();
                        return;
                    } catch (IOException unused2) {
                        return;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.caseId) {
            // Case 6 decides whether to activate freshly fetched config. It returns false when the
            // fetch failed or gave nothing, and also when the active config has the same
            // timestamp, so an unchanged fetch is not activated again.
            case 6: {
                FetchContinuation continuationFactory = (FetchContinuation) this.owner;
                Task firstFetchDataTask = (Task) this.payload;
                Task activeConfigsTask = (Task) this.state;
                continuationFactory.getClass();
                if (!firstFetchDataTask.isSuccessful() || firstFetchDataTask.getResult() == null) {
                    return Tasks.forResult(Boolean.FALSE);
                }
                ConfigContainer fetchedContainer = (ConfigContainer) firstFetchDataTask.getResult();
                // A failed active-config task does not block activation; only a successful one
                // with a matching timestamp does.
                if (activeConfigsTask.isSuccessful()) {
                    ConfigContainer activatedContainer = (ConfigContainer) activeConfigsTask.getResult();
                    if (activatedContainer != null && fetchedContainer.timestamp.equals(activatedContainer.timestamp)) {
                        return Tasks.forResult(Boolean.FALSE);
                    }
                }
                // Otherwise the fetched container is stored through fetcher.put, and the returned
                // task is chained with an ActivationContinuation on the same executor.
                Task activatedTask = continuationFactory.fetcher.put(fetchedContainer);
                ActivationContinuation activatedContinuation = new ActivationContinuation(continuationFactory);
                return activatedTask.continueWith(continuationFactory.executor, activatedContinuation);
            }
            // The default branch opens the config update connection once both installation tasks
            // are done. The auth token is checked first, then the installation ID, and either
            // failure is wrapped in a ConfigClientException with code 1.
            default: {
                ConfigUpdateConnector updateConnector = (ConfigUpdateConnector) this.owner;
                Task authTokenTask = (Task) this.payload;
                Task installationIdTask = (Task) this.state;
                int[] retryCodes = ConfigUpdateConnector.RETRY_CODES;
                updateConnector.getClass();
                String logMessage;
                if (!authTokenTask.isSuccessful()) {
                    logMessage = "Firebase Installations failed to get installation auth token for config update listener connection.";
                    return Tasks.forException(new ConfigClientException(logMessage, authTokenTask.getException(), 1));
                }
                if (!installationIdTask.isSuccessful()) {
                    logMessage = "Firebase Installations failed to get installation ID for config update listener connection.";
                    return Tasks.forException(new ConfigClientException(logMessage, installationIdTask.getException(), 1));
                }
                try {
                    URL url = null;
                    try {
                        url = new URL(updateConnector.buildUrl(updateConnector.url));
                    } catch (MalformedURLException e) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                    }
                    // openConnection only creates the connection object and sends no request. The
                    // connection is configured with the installation ID and token, then returned
                    // as the task's result.
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    String authTokenValue = ((AuthToken) authTokenTask.getResult()).token;
                    updateConnector.configureConnection(connection, (String) installationIdTask.getResult(), authTokenValue);
                    return Tasks.forResult(connection);
                } catch (IOException ioException) {
                    // An IOException from opening or configuring becomes a failed task with code 1
                    // instead of being thrown.
                    logMessage = "Failed to open HTTP stream connection";
                    return Tasks.forException(new ConfigClientException(logMessage, ioException, 1));
                }
            }
        }
    }
}
