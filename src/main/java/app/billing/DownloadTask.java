/*
 * Runs one queued download on the thread that calls run. It opens the request's url with the
 * request's timeouts and, if set, its user agent. It streams the body into dirPath/fileName. On
 * success or I/O failure it removes the request's downloadId from the shared map before notifying
 * the listener.
 */
package app.billing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.request.ZipDownloadRequest;

/**
 * Runs one queued download on a download thread: fetches the request's url with its timeouts and
 * user agent, writes it to dirPath + fileName, drops the request from the queue
 * (TaggedHolder.getInstance()) and tells its listener.
 */
public final class DownloadTask implements Runnable {
    public final ZipDownloadRequest request;

    public DownloadTask(ZipDownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        ZipDownloadRequest request = this.request;
        File file = new File(request.dirPath, request.fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setReadTimeout(request.readTimeout);
            connection.setConnectTimeout(request.connectTimeout);
            if (request.userAgent != null) {
                connection.setRequestProperty("User-Agent", request.userAgent);
            }
            int code = connection.getResponseCode();
            // Integer division keeps only the status class: 200 and 206 pass, while 304 or 404
            // throw and take the error path.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            // The try-with-resources closes both streams before finish and the listener run, so
            // the file is complete when the listener is told.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            finish();
            request.listener.onDownloadComplete(request);
        } catch (IOException e) {
            // Removes the partial or empty file, so a failed download leaves nothing at the target
            // path.
            file.delete();
            finish();
            request.listener.onError(e);
        } finally {
            // Runs on both paths and after the listener has been called.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void finish() {
        ((Map) TaggedHolder.getInstance().value).remove(request.downloadId);
    }
}
