/*
 * Provides a base loader whose two untyped fields, target and resource, hold whatever each
 * constructor stores, and each final method casts them to the type it expects, so a method only
 * works on an instance built by the matching constructor or subclass. The load path starts in
 * execute, which posts the first StageRunner on the main thread; the executor in resource then
 * runs loadInBackground, and the main-thread Handler in target delivers onPostExecute. Other
 * methods attach a renderer and aspect ratio to a view, manage a broadcast receiver registration,
 * lazily load a remote creator class, and verify and then decrypt an authenticated byte buffer.
 */
package app.imageload;

import loader.ImageEditHolder;
import loader.StickerSnapshotTask;
import loading.ToolClickListener;

import entries.Entry;
import entries.EntryListener;

import remote.RemoteContexts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import casts.CastChecks;

import androidx.core.os.CancellationSignal;

import checks.ContextChecks;

import com.google.android.gms.internal.ads.Cv;
import com.google.android.gms.internal.ads.F5_2;
import com.google.android.gms.internal.ads.Ip;
import com.google.android.gms.internal.ads.L8;
import com.google.android.gms.internal.ads.Ql;
import com.google.android.gms.internal.ads.VC;
import com.google.android.gms.internal.ads.WC;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.sf;
import com.google.android.gms.internal.ads.yq;
import com.privotra.photoeditor.remover.module.ezfilter.core.environment.SurfaceFitView;

import connection.Connection;

import failures.RemoteLoadException;

import flags.AdConfig;

import host.ContextHolder;

import input.RenderInput;

import layout.AspectLayout;

import mediaload.MediaFileLoader;

import operations.Operation;

import pipeline.EndRender;
import pipeline.RenderState;
import pipeline.RenderStep;
import pipeline.SourceRender;

import shaders.ShaderRender;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.AEADBadTagException;

import process.ProcessTask;

/**
 * Subclasses supply loadInBackground and onPostExecute; the other hooks default to no-ops or null
 * and are overridden as needed.
 */
public abstract class AbstractLoader implements ToolClickListener {
    /**
     * Its meaning depends on construction: for example a Handler, ContextHolder, Class,
     * AtomicInteger, CancellationSignal, entry list, WC or cached creator object, as each method's
     * cast shows.
     */
    public Object target;
    /**
     * Its contents also vary: an executor for the load chain, a receiver, a class name, a Context,
     * a step list, a Connection, an Operation, or the qf used by the error methods.
     */
    public Object resource;

    /**
     * Stores the string in resource, where loadRemoteCreator reads it as the name of the class to
     * load.
     */
    public AbstractLoader(String target) {
        this.resource = target;
    }

    public void prepare() { }

    /**
     * Runs on the executor thread in stage 1 of StageRunner; its return value becomes the argument
     * of onPostExecute.
     */
    public abstract Object loadInBackground(Object source);

    /**
     * Runs on the main thread after loadInBackground and receives its result.
     */
    public abstract void onPostExecute(Object result);

    public int getPriority() { return 0; }

    public RenderInput createRenderer() { return null; }

    public IntentFilter createIntentFilter() { return null; }

    public void onClose() { }

    /**
     * Turns the freshly instantiated remote object into the creator cached by loadRemoteCreator;
     * the default null means nothing is cached.
     */
    public Object fromBinder(IBinder binder) { return null; }

    @Override
    public final StickerSnapshotTask buildLoader(ImageEditHolder state) {

        // Reads resource as the Context and target as the model Class, and asks state for File and
        // Uri loaders of that class.
        return new MediaFileLoader(
                (Context) resource,
                state.build(File.class, (Class<?>) target),
                state.build(Uri.class, (Class<?>) target),
                (Class<?>) target);
    }

    /**
     * Fails the qf held in resource through c, using a fresh Exception that carries no message.
     */
    public final void failWithException() {
        Exception ex = new Exception();
        final qf sink = (qf) resource;
        sink.c(ex);
    }

    /**
     * Passes cause to the qf in resource first, and also sends msg and cause to the process error
     * reporter, but only while the L8.W6 flag is true.
     */
    public final void reportError(String msg, Throwable cause) {
        ((qf) resource).c(cause);
        if ((Boolean) AdConfig.instance.flags.get(L8.W6)) {
            ProcessTask.instance.errorReporter.report(msg, cause);
        }
    }

    public final void addCallbacks(sf onSuccess, rf onFailure) {
        // Wraps both callbacks in one Ql and attaches it to the qf in resource via Cv.T2 with
        // pf.f.
        final Ql hook = new Ql(onSuccess, onFailure, 15, 0);
        Cv.T2((qf) resource, hook, pf.f);
    }

    public void onPreExecute() { }

    public void setListener(EntryListener cb) { }

    public void onResume() { }

    public void onStop() { }

    public void stop() { }

    public void release() { }

    public final boolean isCompatibleMode() {
        Operation operation = (Operation) resource;
        int current = yq.d(operation.target.view);
        int expected = operation.finalState;
        // True when the view's yq.d value equals the operation's finalState, or when neither value
        // is 2; for example 1 and 3 give true, while 2 and 1 give false.
        return current == expected || current != 2 && expected != 2;
    }

    public final boolean isReady() {
        // Reports whether the Connection held in resource is connected.
        Connection gate = ((Connection) resource);
        return gate.isConnected();
    }

    public final void registerReceiver() {
        // Unregisters any earlier receiver first, so a repeated call never leaves two
        // registrations behind.
        unregisterReceiver();
        IntentFilter f = createIntentFilter();
        // createIntentFilter must return a filter here; registration happens only if it names at
        // least one action, otherwise the receiver stays unregistered after the cleanup above.
        if (f.countActions() != 0) {
            if ((BroadcastReceiver) resource == null) {
                // The receiver is created on first need, and the ContextHolder in target supplies
                // the context that registers it.
                resource = new host.HostReceiver(this, 0);
            }
            ((ContextHolder) target).context.registerReceiver(
                    (BroadcastReceiver) resource, f);
        }
    }

    public final void unregisterReceiver() {
        BroadcastReceiver br = (BroadcastReceiver) resource;
        if (br != null) {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered; that case is ignored so the cleanup can always proceed.
            try {
                ((ContextHolder) target).context.unregisterReceiver(br);
            } catch (IllegalArgumentException ignored) {
            }
            // Clearing resource makes the next registerReceiver create a new receiver.
            resource = null;
        }
    }

    public final void releaseListener() {
        Operation m = (Operation) resource;
        CancellationSignal l = (CancellationSignal) this.target;
        // remove returns false when the signal was not present, so the operation completes only
        // when this call removed the last remaining signal.
        if (m.signals.remove(l) && m.signals.isEmpty()) {
            m.complete();
        }
    }

    /** Starts the load chain on the main thread. */
    public final void execute(Object source) {
        // Posting to the main handler makes onPreExecute run on the main thread even when execute
        // is called from a worker thread; StageRunner then carries the chain through stages 1 and
        // 2.
        getHandler().post(new StageRunner(this, source, 0));
    }

    public float getAspectRatio() { return 1.0f; }

    public final Handler getHandler() {
        // Creates the main-looper Handler on first use and keeps it in target; later calls return
        // the same instance.
        if ((Handler) target == null) {
            synchronized (AbstractLoader.class) {
                target = new Handler(Looper.getMainLooper());
            }
        }
        return (Handler) target;
    }

    public final Object loadRemoteCreator(Context context) throws RemoteLoadException {
        // The creator is loaded once and cached in target; if fromBinder returns null, the next
        // call loads it again.
        if (target == null) {
            ContextChecks.checkContext(context);
            // The remote context's class loader, not this app's, resolves the class name stored in
            // resource.
            Context remoteContext = RemoteContexts.getRemoteContext(context);
            if (remoteContext == null) {
                throw new RemoteLoadException("Could not get remote context.");
            }
            ClassLoader classLoader = remoteContext.getClassLoader();
            try {
                // The class needs an accessible no-argument constructor and must yield an IBinder;
                // each reflective failure is wrapped in RemoteLoadException with its cause.
                target = fromBinder((IBinder) classLoader.loadClass((String) resource).newInstance());
            } catch (ClassNotFoundException e) {
                throw new RemoteLoadException("Could not load creator class.", e);
            } catch (InstantiationException e) {
                throw new RemoteLoadException("Could not instantiate creator.", e);
            } catch (IllegalAccessException e) {
                throw new RemoteLoadException("Could not access creator.", e);
            }
        }
        return target;
    }

    public final RenderState attachToView(SurfaceFitView view) {
        // Any existing pipeline is torn down under its own lock before the new render source is
        // set.
        RenderState pipeline = view.getRenderPipeline();
        RenderState newPipe;
        if (pipeline != null) {
            synchronized (pipeline) {
                SourceRender c = pipeline.sourceRender;
                // The single source render is released and destroyed, and the field is cleared
                // even when it was already null.
                if (c != null) {
                    c.release();
                    pipeline.destroyRender(pipeline.sourceRender);
                }
                pipeline.sourceRender = null;
                // Each render list is locked on its own, and every render in it is destroyed
                // before the list is cleared.
                synchronized (pipeline.sourceRenders) {
                    for (SourceRender source : (ArrayList<SourceRender>) pipeline.sourceRenders) {
                        pipeline.destroyRender(source);
                    }
                    pipeline.sourceRenders.clear();
                }
                synchronized (pipeline.shaderRenders) {
                    for (ShaderRender rt : (ArrayList<ShaderRender>) pipeline.shaderRenders) {
                        pipeline.destroyRender(rt);
                    }
                    pipeline.shaderRenders.clear();
                }
                synchronized (pipeline.endRenders) {
                    for (EndRender pp : (ArrayList<EndRender>) pipeline.endRenders) {
                        pipeline.destroyRender(pp);
                    }
                    pipeline.endRenders.clear();
                }
                synchronized (pipeline.extraRenders) {
                    Iterator it = pipeline.extraRenders.iterator();
                    if (it.hasNext()) {
                        CastChecks.checkCast(it.next());
                        throw null;
                    }
                }
            }
        }
        // Setting the render source replaces the view's pipeline, so the pipeline is read back
        // afterwards.
        view.setRenderSource(createRenderer());
        newPipe = view.getRenderPipeline();

        float aspect = getAspectRatio();
        AspectLayout layout = view.aspectLayout;
        // A zero or negative aspect throws, but only after the new render source has already been
        // set.
        if (aspect <= 0.0) {
            throw new IllegalArgumentException();
        }
        boolean resized = false;
        // The layout changes only when aspect, rotation or scale type differs, and the result of
        // measure records whether the size changed.
        if (layout.aspect != aspect || layout.rotation != 0 || layout.scaleType != 0) {
            layout.aspect = aspect;
            layout.rotation = 0;
            layout.scaleType = 0;
            resized = layout.measure(0, 0);
        }
        RenderState current = view.pipeline;
        if (current != null) {
            // Pushes the view's current preview size into its active pipeline and then recomputes
            // the sizes derived from it.
            int w = view.getPreviewWidth();
            int h = view.getPreviewHeight();


            current.width = w;
            current.height = h;
            current.updateSize();
        }
        view.requestRender();
        // The new pipeline is cleared, gets an end render, and then receives each RenderStep from
        // the list in resource, in order, before it is marked started.
        if (newPipe != null) {
            newPipe.clearRenders();
            newPipe.addEndRender(new EndRender());
            for (RenderStep step : (List<RenderStep>) resource) {
                newPipe.addStep(step);
            }
            newPipe.started = true;
        }
        // A size change is announced by posting a DispatchRunnable with code 18 to the Handler in
        // target, after the pipeline is ready.
        if (resized) {
            Handler h = (Handler) target;
            h.post(new com.privotra.ads.loader.DispatchRunnable(view, 18));
        }
        return newPipe;
    }

    public final int getReferenceCount() {
        // Reads the AtomicInteger that the method-5 constructor stores in target.
        return ((AtomicInteger) target).get();
    }

    public AbstractLoader(int method, int flags) {
        // The value of method picks the setup: 5 builds a qf with an AtomicInteger counter and
        // attaches an F5_2 hook, 9 builds an empty list with a main-thread Handler, and any other
        // value creates the single-thread executor that StageRunner uses for stage 1.
        if (method != 5) {
            if (method != 9) {
                this.resource = Executors.newSingleThreadExecutor(
                        new com.applovin.impl.communicator.a_2(1));
                return;
            } else {
                this.resource = new ArrayList();
                this.target = new Handler(Looper.getMainLooper());
                return;
            }
        } else {
            this.resource = new qf();
            this.target = new AtomicInteger(0);
            Cv.T2((qf) this.resource, new F5_2(this, 8), pf.f);
        }
    }

    public AbstractLoader(ContextHolder context) {
        this.target = context;
    }

    public AbstractLoader(Object handler, Object listener) {
        this.resource = handler;
        this.target = listener;
    }

    public AbstractLoader(Ip connectionCallback, Connection connection) {
        this.target = connectionCallback;
        this.resource = connection;
    }

    public AbstractLoader(int preloadCount) {
        this.target = new ArrayList();
        // Prefills target with preloadCount new Entry objects; a count of zero or less leaves the
        // list empty.
        for (int i = 0; i < preloadCount; i++) {
            ((List) this.target).add(new Entry());
        }
    }

    public AbstractLoader() { }

    public final byte[] decryptAndVerify(ByteBuffer buffer, byte[] nonce, byte[] aad) throws GeneralSecurityException {
        // The last 16 bytes of buffer are the tag, and everything from the position up to them is
        // ciphertext; fewer than 16 remaining bytes throws "ciphertext too short".
        if (buffer.remaining() >= 16) {
            int originalPosition = buffer.position();
            byte[] mac = new byte[16];
            // Reads the tag from the end, restores the position, and cuts the tag off by lowering
            // the limit, which stays lowered after return.
            buffer.position(buffer.limit() - 16);
            buffer.get(mac);
            buffer.position(originalPosition);
            buffer.limit(buffer.limit() - 16);
            byte[] additionalData = aad;
            // A null aad is treated as empty, which gives a padded length of zero.
            if (additionalData == null) {
                additionalData = new byte[0];
            }
            try {
                WC chacha20 = (WC) this.target;
                // The key-stream block at counter 0 from the WC in target supplies the 32-byte MAC
                // key.
                ByteBuffer block0 = chacha20.a(0, nonce);
                byte[] macKey = new byte[32];
                block0.get(macKey);
                int aadLen = additionalData.length;
                int aadPaddedLen = aadLen;
                // Pads up to a multiple of 16: 13 bytes become 13 + 16 - 13 = 16, while 0 or 32
                // stay unchanged.
                if ((aadLen & 0xF) != 0) {
                    // round up to next 16 increment
                    aadPaddedLen = aadLen + 16 - (aadLen & 0xF);
                }
                int ciphertextLen = buffer.remaining();
                int ciphertextPaddedLen = ciphertextLen;
                if ((ciphertextLen & 0xF) != 0) {
                    // round up to next 16 increment
                    ciphertextPaddedLen = ciphertextLen + 16 - (ciphertextLen & 0xF);
                }
                // The MAC input is padded aad, then padded ciphertext, then both lengths as
                // little-endian 64-bit values; aad of 13 and ciphertext of 150 bytes give 16 + 160
                // + 16 = 192 bytes, and allocate leaves the padding as zeros.
                ByteBuffer macData = ByteBuffer.allocate(aadPaddedLen + ciphertextPaddedLen + 16).order(ByteOrder.LITTLE_ENDIAN);
                macData.put(additionalData);
                macData.position(aadPaddedLen);
                // Copying the ciphertext moves buffer's position to its limit, which is why the
                // position is restored before decryption.
                macData.put(buffer);
                macData.position(aadPaddedLen + ciphertextPaddedLen);
                macData.putLong((long) aadLen);
                macData.putLong((long) ciphertextLen);
                byte[] result = Cv.l0(macKey, macData.array());
                // The tag is checked before any decryption, and any GeneralSecurityException from
                // this stage is rethrown as AEADBadTagException.
                if (!MessageDigest.isEqual(result, mac)) {
                    throw new GeneralSecurityException("invalid MAC");
                }
            } catch (GeneralSecurityException e) {
                throw new AEADBadTagException(e.toString());
            }
            buffer.position(originalPosition);
            int minLength = 0;
            // Decryption uses the WC in resource, not the one in target, and reads it as a VC to
            // choose the nonce length.
            WC chacha20 = (WC) this.resource;
            boolean nonceLengthValid = false;
            ByteBuffer stream = ByteBuffer.allocate(buffer.remaining());
            int length = nonce.length;
            VC vc = (VC) chacha20;
            // A c of 0 requires a 12-byte nonce and any other value 24; a mismatch throws a
            // message giving the expected length.
            switch (vc.c) {
                case 0:
                    minLength = 12;
                    break;
                default:
                    minLength = 24;
                    break;
            }
            if (length == minLength) {
                nonceLengthValid = true;
            }
            if (nonceLengthValid) {
                int total = buffer.remaining();
                // Blocks start at counter b and cover 64 bytes each, with one extra pass for the
                // remainder; 150 bytes give blockCount 2, so Cv.c0 gets 64, 64 and then 22 bytes,
                // while 128 bytes end with a 0-byte pass.
                int blockCount = total / 64;
                for (int i = 0; i < blockCount + 1; i++) {
                    ByteBuffer block = chacha20.a(chacha20.b + i, nonce);
                    if (i == blockCount) {
                        Cv.c0(stream, buffer, block, total % 64);
                    } else {
                        Cv.c0(stream, buffer, block, 64);
                    }
                }
                return stream.array();
            }
            minLength = 0;
            switch (vc.c) {
                case 0:
                    minLength = 12;
                    break;
                default:
                    minLength = 24;
                    break;
            }
            throw new GeneralSecurityException(yq.n("The nonce length (in bytes) must be ", minLength));
        }
        throw new GeneralSecurityException("ciphertext too short");
    }
}
