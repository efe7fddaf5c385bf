package com.belralia.oms.ui.szx.net.download;

import android.os.Looper;
import android.os.Message;

/**
 * Download process listener handler Abstract class
 * <p/>
 * Handler the download progress.Make the judge whether the callback is executed in designated thread
 *
 */
public abstract class DownloadProgressHandler extends ProgressHandler {

    /**
     * Message id for this handler; UploadProgressHandler uses 0. Each handler only dispatches its
     * own id.
     */
    private static final int DOWNLOAD_PROGRESS = 1;

    /**
     * Bound to the main looper, so onProgress runs on the UI thread whichever thread calls
     * sendMessage.
     */
    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());

    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
    }


    protected void handleMessage(Message message) {
        switch (message.what) {
            case DOWNLOAD_PROGRESS:

                // sendMessage is what posts this id with a ProgressBean, which makes the cast
                // hold.
                ProgressBean progressBean = (ProgressBean) message.obj;
                onProgress(progressBean.getBytesRead(),
                        progressBean.getContentLength(), progressBean
                                .isDone());
                break;
        }
    }
}
