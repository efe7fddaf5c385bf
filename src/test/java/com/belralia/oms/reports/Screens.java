package com.belralia.oms.reports;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ActionHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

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
        return Robolectric.buildActivity(type, intent).setup().get();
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
}
