/*
 * Configures pull-to-refresh widgets from two flags. isPullUp enables both directions and labels
 * the end loader, isPullDown alone enables start-only refresh with labels on the start loader, and
 * neither flag disables pulling. The public setters only forward to private per-widget helpers.
 * The list and scroll helpers follow the same decision order, while the grid helper handles the
 * two flags independently. Labels are set through the loading-layout proxy, so they apply to
 * whichever loaders the proxy selects.
 */
package com.belralia.oms.utils;

import com.smart.library.prt.ILoadingLayout;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshGridView;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.prt.PullToRefreshScrollView;

public class PrtUtils {
    private PullToRefreshListView mPullToRefreshListView;

    public static void setPullToRefreshListView(PullToRefreshListView pullToRefreshListView, boolean isPullDown, boolean isPullUp) {
        setPullView(pullToRefreshListView, isPullDown, isPullUp);
    }

    public static void setPullToRefreshGridView(PullToRefreshGridView pullToRefreshGridView, boolean isPullDown, boolean isPullUp) {
        setPullGridView(pullToRefreshGridView, isPullDown, isPullUp);
    }

    public static void setPullToRefreshScrollView(PullToRefreshScrollView pullScrollView, boolean isPullDown, boolean isPullUp) {
        setScrollView(pullScrollView, isPullDown, isPullUp);
    }

    private static void setPullView(PullToRefreshListView mPullToRefreshListView, boolean isPullDown, boolean isPullUp) {
        // Pull-up takes precedence: when both flags are true, only the end labels are set here,
        // and the start loader keeps its existing labels.
        if (isPullUp) {
            mPullToRefreshListView.setMode(PullToRefreshBase.PtrMode.BOTH);
            ILoadingLayout upLabels = mPullToRefreshListView.getLoadingLayoutProxy(false, true);
            upLabels.setPullLabel("上拉刷新...");
            upLabels.setRefreshingLabel("正在载入...");
            upLabels.setReleaseLabel("放开刷新...");
        } else {
            if (isPullDown) {
                mPullToRefreshListView.setMode(PullToRefreshBase.PtrMode.PULL_DOWN_TO_REFRESH);
                // The arguments (true, false) select only the start loader's proxy, so the end
                // labels are left as they are.
                ILoadingLayout downLabels = mPullToRefreshListView.getLoadingLayoutProxy(true, false);
                downLabels.setPullLabel("下拉刷新...");
                downLabels.setRefreshingLabel("正在载入...");
                downLabels.setReleaseLabel("放开刷新...");
            } else {
                mPullToRefreshListView.setMode(PullToRefreshBase.PtrMode.DISABLED);

            }
        }
    }

    private static void setPullGridView(PullToRefreshGridView mPullToRefreshGridView, boolean isPullDown, boolean isPullUp) {
        // Unlike the list and scroll helpers, both branches can run here. With both flags true,
        // the mode becomes BOTH and both label sets are written. With only isPullDown, the labels
        // change but setMode is not called, so the grid keeps its current mode.
        if (isPullUp) {
            mPullToRefreshGridView.setMode(PullToRefreshBase.PtrMode.BOTH);
            ILoadingLayout upLabels = mPullToRefreshGridView.getLoadingLayoutProxy(false, true);
            upLabels.setPullLabel("上拉刷新...");
            upLabels.setRefreshingLabel("正在载入...");
            upLabels.setReleaseLabel("放开刷新...");
        }
        if (isPullDown) {
            // isPullDown is always true inside this branch, so this proxy selects the start loader
            // only.
            ILoadingLayout downLabels = mPullToRefreshGridView.getLoadingLayoutProxy(isPullDown, false);
            downLabels.setPullLabel("下拉刷新...");
            downLabels.setRefreshingLabel("正在载入...");
            downLabels.setReleaseLabel("放开刷新...");
        }
    }

    private static void setScrollView(PullToRefreshScrollView mPullToRefreshScrollView, boolean isPullDown, boolean isPullUp) {

        if (isPullUp) {
            mPullToRefreshScrollView.setMode(PullToRefreshBase.PtrMode.BOTH);
            ILoadingLayout upLabels = mPullToRefreshScrollView.getLoadingLayoutProxy(false, true);
            upLabels.setPullLabel("上拉刷新...");
            upLabels.setRefreshingLabel("正在载入...");
            upLabels.setReleaseLabel("放开刷新...");
        } else {
            if (isPullDown) {
                // The scroll helper uses PULL_FROM_START for start-only refresh, where the list
                // helper uses PULL_DOWN_TO_REFRESH.
                mPullToRefreshScrollView.setMode(PullToRefreshBase.PtrMode.PULL_FROM_START);
                ILoadingLayout downLabels = mPullToRefreshScrollView.getLoadingLayoutProxy(isPullDown, false);
                downLabels.setPullLabel("下拉刷新...");
                downLabels.setRefreshingLabel("正在载入...");
                downLabels.setReleaseLabel("放开刷新...");

            } else {
                mPullToRefreshScrollView.setMode(PullToRefreshBase.PtrMode.DISABLED);

            }
        }
    }

}
