package com.belralia.oms.ui.szx.net.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler on a given looper that passes each message to its ProgressHandler.
 */
public class ResponseHandler extends Handler {

    private final ProgressHandler mProgressHandler;

    public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
        super(looper);
        mProgressHandler = progressHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        mProgressHandler.handleMessage(msg);
    }
}
