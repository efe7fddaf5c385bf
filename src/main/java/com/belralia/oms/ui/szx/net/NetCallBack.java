/*
 * Adapts OkHttp's Callback so each request shows a loading state as soon as the callback is built,
 * then hands its outcome to the main thread. A constructor stores either an EmptyLayout or a
 * Context and calls start(), which shows the layout's loading state or a round progress dialog.
 * When the request ends, onFailure or onResponse posts a runnable to the main looper. That
 * runnable hides the indicator, parses the body with Gson into the type the subclass names, and
 * calls doSuccess, doFail or doError.
 */
package com.belralia.oms.ui.szx.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.utils.DialogUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 自定义网络请求在主线程中返回调用此类
 */
public abstract class NetCallBack<T extends ResponseVo> implements Callback {

    /**
     * Used only to show and close the progress dialog when no loadLayout is set; it stays null for
     * the layout constructors.
     */
    private Context context;

    /**
     * When false, no loading layout or dialog is shown or closed at any stage.
     */
    private boolean isShowDialog;

    private EmptyLayout loadLayout;

    /**
     * Shows nothing, because isShowDialog still holds its default of false when start() runs.
     */
    public NetCallBack() {
        start();
    }

    /*****************
     * status 控制使用的类
     *********************************************************/
    public NetCallBack(EmptyLayout loadLayout) {
        this.isShowDialog = true;
        this.loadLayout = loadLayout;
        // start() must run after both fields are set, since it reads them to choose between the
        // layout and the dialog.
        start();
    }

    public NetCallBack(boolean isShowDialog, EmptyLayout loadLayout) {
        this.isShowDialog = isShowDialog;
        this.loadLayout = loadLayout;
        start();
    }

    /******************
     * 加载框使用的类
     ******************************************************/
    public NetCallBack(Context context) {
        this.isShowDialog = true;
        this.context = context;
        start();
    }

    public NetCallBack(boolean isShowDialog, Context context) {
        this.isShowDialog = isShowDialog;
        this.context = context;
        start();
    }

    /**
     * Every constructor calls this, so the indicator appears before the request is sent; a
     * non-null layout takes priority over the dialog.
     */
    public void start() {
        if (isShowDialog) {
            if (loadLayout != null) loadLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            else DialogUtil.showRoundProcessDialog(context, "请稍等...");
        }
    }

    @Override
    public void onFailure(Request request, final IOException e) {
        // OkHttp delivers this on a background thread, so all UI work is posted to the main
        // looper; doError therefore runs on the main thread on this path.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isShowDialog) {
                    if (loadLayout != null) loadLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    else DialogUtil.closeRoundProcessDialog();
                }
                // The toast shows the raw exception text and uses the application instance, so it
                // works even when no Context was given.
                Toast.makeText(XiubaApplication.getInstance(), e.toString(), Toast.LENGTH_LONG).show();
                doError(e);
                PLog.e(e.toString());
            }
        });
    }

    public Type getType() {
        // Reads the first type argument of the direct superclass: an anonymous subclass declared
        // as NetCallBack<X>, or as NetScanCallBack<X>, yields X.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public void onResponse(final Response response) {
        try {
            // The body is read here, off the main thread, before posting; a read failure goes to
            // the outer catch.
            final String body = response.body().string();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (isShowDialog) {
                        if (loadLayout != null) loadLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        else DialogUtil.closeRoundProcessDialog();
                    }
                    try {
                        // A null parse result or a null code makes the checks below throw, which
                        // the catch routes to doError with a toast.
                        final T data = (T) GsonUtils.getInstance().fromJson(body, getType());
                        // Only the code string "1" counts as success.
                        if ("1".equals(data.getCode())) {
                            doSuccess(data);
                        } else {
                            // The layout was just hidden above, so a failed result switches it to
                            // the error state.
                            if (loadLayout != null && isShowDialog) loadLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            // A toast appears only for codes shorter than five characters other
                            // than "1001": code "0" shows it, but "1001" and "10000" do not. The
                            // first '#' in the message is removed.
                            if (!"1001".equals(data.getCode()) && data.getCode().length() < 5) {
                                ToastManager.show(data.getMsg().replaceFirst("#", ""));
                            }
                            // doFail runs for every non-success code, whether or not the toast was
                            // shown.
                            doFail(data);
                        }
                    } catch (Exception e) {
                        doError(e);
                        PLog.e(e.toString());
                        ToastManager.show(e.toString());
                    }
                }
            });
        } catch (Exception e) {
            // Runs on the OkHttp thread, not the main thread. The indicator is cleared by a post to
            // the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (isShowDialog) {
                        if (loadLayout != null) loadLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        else DialogUtil.closeRoundProcessDialog();
                    }
                }
            });
            // An override of doError that touches views must post to the main thread itself on
            // this path.
            doError(e);
            PLog.e(e.toString());
        }
    }

    /**
     * Empty hook for transport, read and parse failures.
     */
    public void doError(Exception e) {
    }

    /**
     * Called on the main thread only for code "1", with the parsed object.
     */
    public abstract void doSuccess(T data);

    /**
     * 请求失败只提示不做处理
     *
     * @param data
     */
    public void doFail(T data) {
    }
}
