/*
 * Fetches a frame resource zip unless its extracted folder already exists, in which case the
 * callback gets the path at once. Otherwise it fills a ZipDownloadRequest aimed at the external
 * cache's FileZip folder, applies ServiceLocator's default timeouts, derives an id from the url
 * and paths, registers the request in the shared queue and submits it to the download executor.
 * Results travel through a ZipDownloadListener wrapping a CallbackTask for the DownloadCallback.
 */
package app.frame;

import app.billing.DownloadTask;
import app.download.ServiceLocator;
import app.billing.TaggedHolder;
import app.photoeditor.callbacks.BaseActivity;
import app.download.DownloadCore;
import app.priority.DownloadPriority;
import app.request.ZipDownloadRequest;
import app.tasks.CallbackTask;
import app.common.Interpolation;
import app.unzip.ZipDownloadListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class FrameDownloader {
  public static String rootDir = "";
  /**
   * Computed once when the class loads, from rootDir's value at that moment; assigning rootDir
   * later does not change it.
   */
  public static String extractDir =
      Interpolation.concat(new StringBuilder(), FrameDownloader.rootDir, "/extracts//Folder/");

  public static void download(
      BaseActivity activity, String url, String folderName, int resourceId, DownloadCallback cb) {
    // The extracted layout is extractDir/folderName/resourceId, so each resource id within a
    // folder has its own directory.
    String extractedPath = extractDir + File.separator + folderName + File.separator + resourceId;
    File folder = new File(extractedPath);
    if (folder.exists()) {
      cb.onFileReady(extractedPath);
      return;
    }
    ZipDownloadListener listener =
        new ZipDownloadListener(activity, new CallbackTask(cb, folderName, resourceId, 10));
    if (url != null) {
      File cacheDir = activity.getExternalCacheDir();
      String zipDir = cacheDir.getPath() + File.separator + "FileZip" + File.separator;
      File file = new File(zipDir);
      if (!file.exists()) {
        file.mkdirs();
      }
      // Each folder and resource gets its own file name in FileZip.
      String zipName = "downloadFileZip" + folderName + "_" + resourceId + ".zip";
      DownloadPriority priority = DownloadPriority.MEDIUM;
      ZipDownloadRequest downloader = new ZipDownloadRequest();
      downloader.url = url;
      downloader.dirPath = zipDir;
      downloader.fileName = zipName;
      downloader.tag = null;
      downloader.priority = priority;
      ServiceLocator instance = ServiceLocator.INSTANCE;
      // Double-checked lazy defaults: a zero timeout on the shared ServiceLocator becomes 20000
      // once, and this request copies the current value.
      if (instance.readTimeout == 0) {
        synchronized (ServiceLocator.class) {
          if (instance.readTimeout == 0) {
            instance.readTimeout = 20000;
          }
        }
      }
      downloader.readTimeout = instance.readTimeout;
      if (instance.connectTimeout == 0) {
        synchronized (ServiceLocator.class) {
          if (instance.connectTimeout == 0) {
            instance.connectTimeout = 20000;
          }
        }
      }
      downloader.connectTimeout = instance.connectTimeout;
      downloader.userAgent = null;
      downloader.listener = new ZipDownloadListener(listener);
      // The download id is the hash of the MD5 hex of url, directory and file name.
      String propertiesString = downloader.url + File.separator + zipDir + File.separator + zipName;
      MessageDigest digest;
      byte[] encodeBytes = null;
      try {
        digest = MessageDigest.getInstance("MD5");
      } catch (NoSuchAlgorithmException e) {
        throw new RuntimeException("NoSuchAlgorithmException", e);
      }
      try {
        encodeBytes = digest.digest(propertiesString.getBytes("UTF-8"));
      } catch (UnsupportedEncodingException e) {
        throw new RuntimeException("UnsupportedEncodingException", e);
      }
      // Each byte is masked to 0..255 and written as two hex digits, zero-padded below 16: byte -1
      // gives ff, and byte 10 gives 0a.
      StringBuilder sb = new StringBuilder(encodeBytes.length * 2);
      for (byte b : encodeBytes) {
        int value = b & 255;
        if (value < 16) {
          sb.append("0");
        }
        sb.append(Integer.toHexString(value));
      }
      // The id is the String hashCode of the hex text, so the same url, directory and name give
      // the same id, and the put replaces a queue entry with that id.
      downloader.downloadId = sb.toString().hashCode();
      TaggedHolder queue = TaggedHolder.getInstance();
      ((Map) queue.value).put(downloader.downloadId, downloader);
      downloader.status = 1;
      // The sequence number comes from the queue's shared counter, so it increases with each
      // submitted request.
      downloader.sequenceNumber = ((AtomicInteger) queue.owner).incrementAndGet();
      DownloadCore.getInstance().executors.downloadExecutor.submit(new DownloadTask(downloader));
    }
  }
}
