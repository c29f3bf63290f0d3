package com.veldevel.net.rhettch.decompress.base_lib.okhttp;

/**
 * Download outcome callback with no arguments, so failure carries no error detail.
 */
public interface DownLoadCallback {

  public void onDownloadSuccess();

  public void onDownloadFailrure();
}
