package com.belralia.oms.ui.szx.net.download;

import android.os.Message;

/**
 * Base of the upload and download progress handlers: a progress report is sent as a message and
 * handled on the thread of the handler's looper, where onProgress is called.
 */
public abstract class ProgressHandler implements ProgressListener {

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message message);
}
