package com.belralia.oms.reports;

import android.app.Activity;
import android.content.Intent;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ActionHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smart.library.prt.PullToRefreshBase;

import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opens report screens as the menus do (a menu code through ActionHelper) and reads their lists. */
final class Screens {

    private Screens() {
    }

    /** The screen a menu code opens from the home screen. */
    static Intent menu(String code, String caption) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action(code, caption, home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("menu code " + code + " opens nothing", next);
        return next;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        OPEN.add(screen);
        return screen.setup().get();
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> OPEN = new java.util.ArrayList<>();

    /** Closes the screens started here (they leave the shared EventBus) and drops its kept events. */
    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> screen : OPEN) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen already finished
            }
        }
        OPEN.clear();
        de.greenrobot.event.EventBus.getDefault().removeAllStickyEvents();
    }

    /** The rows of the screen's list (rv_list). */
    static List<?> rows(Activity activity) {
        return rows((RecyclerView) activity.findViewById(R.id.rv_list));
    }

    static List<?> rows(RecyclerView list) {
        return list.getAdapter() == null ? java.util.Collections.emptyList()
                : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The next screen the activity started. */
    static Intent next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next;
    }

    /** The rows of a pull-to-refresh list (its pull header not counted). */
    static int count(Activity activity, int listId) {
        ListView list = (ListView) ((PullToRefreshBase<?>) activity.findViewById(listId)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Clicks the list row at the position, as its item listener sees it. */
    static void clickRow(Activity activity, int listId, int position) {
        ListView list = (ListView) ((PullToRefreshBase<?>) activity.findViewById(listId)).getRefreshableView();
        list.performItemClick(null, position, position);
    }
}
