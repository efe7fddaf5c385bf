package com.belralia.oms.ui.szx.net.download;

import android.os.Looper;
import android.os.Message;

/**
 * Upload process listener handler Abstract class
 * <p/>
 * Handler the upload progress.Make the judge whether the callback is executed in designated thread
 *
 */
public abstract class UploadProgressHandler extends ProgressHandler {

    /**
     * Message id for this handler; DownloadProgressHandler uses 1.
     */
    private static final int UPLOAD_PROGRESS = 0;

    /**
     * Bound to the main looper, so onProgress runs on the UI thread whichever thread calls
     * sendMessage.
     */
    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());

    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(UPLOAD_PROGRESS, progressBean).sendToTarget();
    }


    protected void handleMessage(Message message) {
        switch (message.what) {
            case UPLOAD_PROGRESS:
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
