/*
 * Reports a frame download's result: the ready folder path, or failure.
 */
package app.frame;

public interface DownloadCallback {
  void onFileReady(String path);

  void onFailed();
}
