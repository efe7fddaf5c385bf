/*
 * Declares a single callback reporting bytes transferred, total length and completion.
 */
package com.belralia.oms.ui.szx.net.download;

/**
 * Callback Listener
 */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
