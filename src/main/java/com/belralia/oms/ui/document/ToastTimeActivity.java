/*
 * Shows seven preset date ranges and, when one is tapped, turns it into a from/to pair on a
 * TermTimeBean, posts that pair as a sticky EventBus event, then calls AppManager's
 * finishActivity. Each range is worked out from TimeUtils readings taken at the moment of the tap,
 * not when the screen was created. goActivity opens the screen through IntentUtil with no extras,
 * so the chosen range travels back only through the sticky event.
 */
package com.belralia.oms.ui.document;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerMenuAdapter;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SearchStockeyBean;
import com.belralia.oms.bean.TermTimeBean;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;

import de.greenrobot.event.EventBus;

public class ToastTimeActivity extends BaseActivity {

    private ListView lvMenu;
    private SearchStockeyBean searchStockeyBean;

    private CustomerMenuAdapter menuAdapter;
    /**
     * Slots must stay in step with the switch in the click listener: entry i is the row at
     * position i, and position i selects case i.
     */
    private String[] menuItems = new String[7];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_toast_menu);
        menuItems[0] = getResources().getString(R.string.document_search_day);
        menuItems[1] = getResources().getString(R.string.document_search_last_day);
        menuItems[2] = getResources().getString(R.string.document_search_month) ;
        menuItems[3] = getResources().getString(R.string.document_search_last_month);
        menuItems[4] = getResources().getString(R.string.document_search_ji);
        menuItems[5] = getResources().getString(R.string.document_search_year);
        menuItems[6] = getResources().getString(R.string.document_search_last_year);
        lvMenu = (ListView) findViewById(R.id.lv_toast_menu);
        menuAdapter = new CustomerMenuAdapter(menuItems, this);
        lvMenu.setAdapter(menuAdapter);
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TermTimeBean termTimeBean = new TermTimeBean();
                // The TimeUtils month string is split on '-', with the year in the first piece and
                // the month in the second. Both are read fresh on every tap, and they are used by
                // cases 2, 4, 5 and 6.
                int month = Integer.parseInt(TimeUtils.getSystemTimeMonth().split("-")[1]);
                int year = Integer.parseInt(TimeUtils.getSystemTimeMonth().split("-")[0]);
                switch (position) {
                    case 0://今天
                        termTimeBean.setFromData(TimeUtils.getSystemTimeChina());
                        termTimeBean.setToData(TimeUtils.getSystemTimeChina());
                        break;
                    case 1://昨天
                        termTimeBean.setFromData(TimeUtils.nDaysAftertoday(-1, TimeUtils.getSystemTimeChina()));
                        termTimeBean.setToData(TimeUtils.nDaysAftertoday(-1, TimeUtils.getSystemTimeChina()));
                        break;
                    case 2://本月
                        // The month string already holds year and month, so appending -01 gives
                        // the first day. The last day comes from TimeUtils.getMonthLastDay, so
                        // month lengths are not hard-coded here.
                        termTimeBean.setFromData(TimeUtils.getSystemTimeMonth() + "-01");
                        termTimeBean.setToData(TimeUtils.getMonthLastDay(year, month));
                        break;
                    case 3://上个月
                        // Year and month are parsed again from the shifted string rather than
                        // taken from year and month above, because the previous month can fall in
                        // a different year.
                        String lastTime = TimeUtils.nMonthsAfterNoChina(-1, TimeUtils.getSystemTimeMonth());
                        termTimeBean.setFromData(lastTime + "-01");
                        termTimeBean.setToData(TimeUtils.getMonthLastDay
                                (Integer.parseInt(lastTime.split("-")[0]),Integer.parseInt(lastTime.split("-")[1])));
                        break;
                    case 4://本季
                        // The quarter is the first upper bound the month fits under. Month 5 fails
                        // <=3 and passes <=6, giving year-04-01 to year-06-30. Month 11 fails all
                        // three tests and lands in the else branch, giving year-10-01 to
                        // year-12-31. End days are fixed strings because quarter ends never change
                        // length.
                        if (month <= 3) {
                            termTimeBean.setFromData(year + "-01-01");
                            termTimeBean.setToData(year + "-03-31");
                        } else if (month <= 6) {
                            termTimeBean.setFromData(year + "-04-01");
                            termTimeBean.setToData(year + "-06-30");
                        } else if (month <= 9) {
                            termTimeBean.setFromData(year + "-07-01");
                            termTimeBean.setToData(year + "-09-30");
                        } else {
                            termTimeBean.setFromData(year + "-10-01");
                            termTimeBean.setToData(year + "-12-31");
                        }
                        break;
                    case 5://今年
                        termTimeBean.setFromData(year + "-01-01");
                        termTimeBean.setToData(year + "-12-31");
                        break;
                    case 6://去年
                        // Last year needs only integer arithmetic on year, so the month is not
                        // used.
                        termTimeBean.setFromData((year - 1) + "-01-01");
                        termTimeBean.setToData((year - 1) + "-12-31");
                        break;

                    default:
                        break;
                }
                // Posted as sticky, so a subscriber that registers after this screen closes still
                // receives the last chosen range.
                EventBus.getDefault().postSticky(new EventBusUtil(termTimeBean));
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    /**
     * Nothing is returned to the caller; the selection reaches other screens only through the
     * sticky event posted on tap.
     */
    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, ToastTimeActivity.class);
    }
}
