/*
 * Callback reporting download progress: bytes read, total length and completion.
 */
package com.lanlelin.wtch.module.retrofit.download;

public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
