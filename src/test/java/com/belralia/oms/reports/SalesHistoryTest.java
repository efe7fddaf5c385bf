/*
 * Robolectric tests for three report screens opened by their menu codes: the purchase-sales-stock
 * analysis, a customer's purchase history and a goods item's sales history. Each test follows the
 * intents a screen starts into its filter, picker and detail screens, starting each one itself
 * through Screens.start. It then checks what the screens show and the query strings the stub
 * server recorded. setUp gives every test a freshly started server and a login, and tearDown
 * closes the started screens before stopping that server.
 */
package com.belralia.oms.reports;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.report.HasBuyActivity;
import com.belralia.oms.ui.report.HasBuyDetailActivity;
import com.belralia.oms.ui.report.HasBuyGoodsActivity;
import com.belralia.oms.ui.report.HasBuyGoodsToastActivity;
import com.belralia.oms.ui.report.HasBuyToastActivity;
import com.belralia.oms.ui.report.InvoicingAnalysisActivity;
import com.belralia.oms.ui.report.InvoicingAnalysisToastActivity;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchase-sales-stock analysis and the customer/goods sales histories. */
@RunWith(RobolectricTestRunner.class)
public class SalesHistoryTest {
    /**
     * Replaced in every setUp; the assertions search the text of its recorded requests for the
     * expected paths and query parameters.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before login so that the login has a server to reach.
        server = StandIn.start("reports");
        StandIn.login();
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops, so none of them stays in the shared
        // open-screen list or leaves sticky EventBus events behind for the next test.
        Screens.closeAll();
        StandIn.stop(server);
    }

    /**
     * Only the id and the name are set, which is all the history queries read. For example,
     * picked(11, …) later shows up as _orgaid=11 in the OrgaSaleFx query, and the name shows up as
     * _organame in the detail query.
     */
    private static BaseFilesVo picked(int id, String name) {
        BaseFilesVo vo = new BaseFilesVo();
        vo.setFItemID(id);
        vo.setFName(name);
        return vo;
    }

    // This year's analysis by goods loads at once; choosing a month in the filter sends it and shows its (empty) answer.
    @Test
    public void invoicingAnalysisForTheYearThenAMonth() {
        final InvoicingAnalysisActivity act = Screens.start(InvoicingAnalysisActivity.class, Screens.menu("rp_jxc_jxcfx", "进销存分析"));
        final TextView total = act.findViewById(R.id.tv_invoicing_analysi_total);
        // The total only starts with "合计" once the first answer has been rendered, so waiting on
        // it orders the asserts after the load.
        StandIn.waitFor(() -> total.getText().toString().startsWith("合计"));
        assertEquals(2, Screens.count(act, R.id.lv_invoicing_analysi));
        // The year is read at run time because the screen defaults to the current year, with
        // _month=全部 and grouping by 商品.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(server.requests().toString().contains("/ywqreportstock/JxcHzb?_ydhid=1001&_userid=1&_year=" + year + "&_month=全部&_groupby=商品"));

        // The filter is opened from the top bar. Robolectric records started activities without
        // running them, so the test takes the intent and starts the filter itself.
        act.findViewById(R.id.tv_top_more).performClick();
        Intent next = Screens.next(act);
        InvoicingAnalysisToastActivity filter = Screens.start(InvoicingAnalysisToastActivity.class, next);
        filter.findViewById(R.id.rl_toast_invoicing_analysis_month).performClick();
        ((WheelView) filter.findViewById(R.id.wt_invoicing_analysis_year)).setCurrentItem(3);
        // The first button confirms the month picker and the second submits the whole filter; both
        // clicks are needed before a request goes out.
        filter.findViewById(R.id.bt_invoicing_analysis_times_submit).performClick();
        filter.findViewById(R.id.tv_toast_invoicing_analysis_submit).performClick();
        // The wait ends on either sign of the reload (the empty total or the recorded _month=3
        // request), so it does not depend on which one happens first.
        StandIn.waitFor(() -> total.getText().toString().equals("合计：进货 0 销售 0 结存 0") || server.requests().toString().contains("_month=3&"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("&_year=" + year + "&_month=3&"));
    }

    // A customer's purchase history; the customer is required, then a goods row opens its bills.
    @Test
    public void customerPurchaseHistoryNeedsACustomerThenOpensTheDetail() {
        final HasBuyActivity act = Screens.start(HasBuyActivity.class, Screens.menu("rp_jxc_orgabuyrecord", "客户曾购"));
        Intent ask = Screens.next(act);
        assertEquals(HasBuyToastActivity.class.getName(), ask.getComponent().getClassName());
        final HasBuyToastActivity filter = Screens.start(HasBuyToastActivity.class, ask);
        filter.findViewById(R.id.tv_toast_has_buy_submit).performClick();
        assertEquals(filter.getString(R.string.data_customer_select_first), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString(), !server.requests().toString().contains("OrgaSaleFx"));

        filter.findViewById(R.id.rl_toast_has_buy_name).performClick();
        // The picker may start after the click returns, so the test waits for it before taking the
        // intent.
        StandIn.waitFor(() -> shadowOf(filter).peekNextStartedActivity() != null);
        Intent pick = Screens.next(filter);
        // This feeds the picked customer back into the filter as if the picker had returned
        // RESULT_OK with it in the "object" extra.
        shadowOf(filter).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("object", picked(11, "华联超市")));
        filter.findViewById(R.id.tv_toast_has_buy_submit).performClick();
        final ListView rows = act.findViewById(R.id.right_has_buy_listview);
        // The rows appear in the history screen's list, not in the filter's, and two rows is what
        // the stub returns for customer 11.
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertTrue(server.requests().toString().contains("/ywqreportsale/OrgaSaleFx?_ydhid=1001&_userid=1&_orgaid=11&"));

        // The first row opens the bill detail, whose query carries the customer name and goods id
        // 201 taken from that row.
        rows.performItemClick(null, 0, 0);
        Intent detail = Screens.next(act);
        final HasBuyDetailActivity bills = Screens.start(HasBuyDetailActivity.class, detail);
        StandIn.waitFor(() -> Screens.count(bills, R.id.lv_has_buy_detail) == 2);
        assertTrue(server.requests().toString(), server.requests().toString().contains("OrgaSaleFxDetail?_ydhid=1001&_userid=1&_organame=华联超市&_goodsid=201"));
    }

    // A goods item's sales history by customer; the goods name is required.
    @Test
    public void goodsSalesHistoryNeedsAGoodsName() {
        final HasBuyGoodsActivity act = Screens.start(HasBuyGoodsActivity.class, Screens.menu("rp_jxc_goodssalerecord", "商品曾售"));
        HasBuyGoodsToastActivity filter = Screens.start(HasBuyGoodsToastActivity.class, Screens.next(act));
        // An empty goods name is refused with a toast before any query is sent.
        filter.findViewById(R.id.tv_toast_has_buy_submit).performClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());

        ((EditText) filter.findViewById(R.id.edit_toast_has_buy_goods)).setText("可乐");
        filter.findViewById(R.id.tv_toast_has_buy_submit).performClick();
        final ListView rows = act.findViewById(R.id.right_has_buy_listview);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // No customer was chosen, so _organame is sent empty next to the typed goods name.
        assertTrue(server.requests().toString().contains("/ywqreportsale/GoodsSaleFx?_ydhid=1001&_userid=1&_organame=&_goodsname=可乐"));
        rows.performItemClick(null, 1, 1);
        Intent detail = Screens.next(act);
        final HasBuyDetailActivity bills = Screens.start(HasBuyDetailActivity.class, detail);
        StandIn.waitFor(() -> Screens.count(bills, R.id.lv_has_buy_detail) == 2);
        assertTrue(server.requests().toString(), server.requests().toString().contains("&_orgaid=12&"));
    }
}
