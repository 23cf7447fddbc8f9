package app.unzip;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.frame.FrameDownloader;
import app.request.ZipDownloadRequest;
import app.tasks.CallbackTask;

/**
 * Told the outcome of a frame zip download. Built with an activity and a CallbackTask it extracts
 * the downloaded zip into FrameDownloader.extractDir/folderName/resourceId, deletes the zip and
 * reports the folder (or the failure) to the task on the activity's UI thread. Built with another
 * listener it passes the outcome on to it; that is the form a request holds.
 */
public final class ZipDownloadListener {
    public final Activity activity;
    public final CallbackTask task;
    public final ZipDownloadListener delegate;

    public ZipDownloadListener(Activity activity, CallbackTask task) {
        this.activity = activity;
        this.task = task;
        this.delegate = null;
    }

    public ZipDownloadListener(ZipDownloadListener delegate) {
        this.activity = delegate.activity;
        this.task = delegate.task;
        this.delegate = delegate;
    }

    /** The file of request was saved; runs on the download thread. */
    public void onDownloadComplete(ZipDownloadRequest request) {
        if (delegate != null) {
            delegate.onDownloadComplete(request);
            return;
        }
        File zip = new File(request.dirPath, request.fileName);
        String target = FrameDownloader.extractDir + File.separator + task.folderName + File.separator + task.resourceId;
        try {
            unzip(zip, new File(target));
            zip.delete();
            activity.runOnUiThread(() -> task.onExtracted(target));
        } catch (IOException e) {
            Log.e("ZipDownloadListener", "extracting " + zip, e);
            deleteRecursively(new File(target));
            activity.runOnUiThread(task::onFailed);
        }
    }

    /** The download failed; runs on the download thread. */
    public void onError(Exception error) {
        if (delegate != null) {
            delegate.onError(error);
            return;
        }
        Log.e("ZipDownloadListener", "download failed", error);
        activity.runOnUiThread(task::onFailed);
    }

    private static void unzip(File zip, File target) throws IOException {
        if (!target.isDirectory() && !target.mkdirs()) {
            throw new IOException("cannot create " + target);
        }
        byte[] buffer = new byte[8192];
        String base = target.getCanonicalPath();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                String path = out.getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("entry outside " + target + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(in, os, buffer);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
