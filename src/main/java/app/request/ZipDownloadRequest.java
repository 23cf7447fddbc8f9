package app.request;

import app.priority.DownloadPriority;
import app.unzip.ZipDownloadListener;

/**
 * One queued download: the file at url is saved as dirPath + fileName. downloadId identifies it in
 * the queue; status is 1 once queued; listener is told the outcome.
 */
public final class ZipDownloadRequest {
    public String url;
    public String dirPath;
    public String fileName;
    public Object tag;
    public DownloadPriority priority;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public ZipDownloadListener listener;
    public int downloadId;
    public int status;
    public int sequenceNumber;
}
