/*
 * Checks the two order detail screens against the stub ApiServer's orders. OrderDetailActivity
 * loads one order by the orderId extra and fills its public view fields.
 * OrderDetailMerchdiseActivity gets the order and its status code from extras and lists the
 * merchandise. The order helper waits until the order number is shown, taking that as the point
 * where the response has been applied, before tests read the fields.
 */
package com.dorlaren.kala.tabfour.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.R;
import com.dorlaren.kala.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    private static OrderDetailActivity order(String id) {
        Intent i = new Intent().putExtra("orderId", id).putExtra("productName", "POS");
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        TestEnv.waitFor(() -> id.equals(a.tvOrderNo.getText().toString()));
        return a;
    }

    private static OrderDetailMerchdiseActivity merchandise(String status) {
        Intent i = new Intent().putExtra("orderId", "O1003").putExtra("orderStatus", status);
        return Robolectric.buildActivity(OrderDetailMerchdiseActivity.class, i).setup().get();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static int icon(ImageView v) {
        // Returns the resource the drawable was created from, so icons compare as resource ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void moneyOrderShowsTotalsAndTerminalRows() {
        OrderDetailActivity a = order("O1001");
        assertEquals("收货人：王小明", text(a.tvName));
        // A missing delivery time is shown as a dash.
        assertEquals("-", text(a.tvOrderDeliveryTime));
        assertEquals("2024-08-01", text(a.tvReturnMoneyTime));
        assertEquals("￥198.00", text(a.tvShopTotal));
        assertEquals("￥8.00", text(a.tvFee));
        // Goods 198.00 plus a fee of 8.00 gives the total 206.00.
        assertEquals("￥206.00", text(a.tvTotal));
        assertEquals(View.VISIBLE, a.llNormal.getVisibility());
        assertEquals(View.GONE, a.llScoreBuy.getVisibility());
        // Two units at 99.00 make up the 198.00 goods total.
        assertEquals("¥99.00 x2", text(a.tvShopPrice) + " " + text(a.tvShopNum));
        // Laying out the RecyclerView creates its view holders; row 1 is the second terminal.
        a.mRecyclerView.measure(0, 0);
        a.mRecyclerView.layout(0, 0, 1000, 1000);
        View row = a.mRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("SN1002", text(row.findViewById(R.id.tvSerialNumber)));
        assertEquals(R.mipmap.icon_order_detail_1, icon(a.ivOrderDetailStatue));
    }

    @Test
    public void orderWithoutFeeOrScoreIsAMoneyOrder() {
        for (Object o : ApiServer.data().getJSONArray("orders"))
            if ("O1001".equals(((JSONObject) o).getString("id"))) ((JSONObject) o).fluentPut("expressFee", "").put("usedScore", "");
        OrderDetailActivity a = order("O1001");
        // The extra wait lets the count field fill as well as the order number.
        TestEnv.waitFor(() -> a.tvShopNum.length() > 0);
        assertEquals("￥198.00", text(a.tvShopTotal));
        assertEquals("¥99.00 x2", text(a.tvShopPrice) + " " + text(a.tvShopNum));
    }

    @Test
    public void scoreOrderShowsScoreBlock() {
        OrderDetailActivity a = order("O1002");
        assertEquals(View.GONE, a.llNormal.getVisibility());
        assertEquals(View.VISIBLE, a.llScoreBuy.getVisibility());
        assertEquals("500", text(a.tvScore2));
        assertEquals("￥10.00", text(a.tvJfPrice));
        // A score order shows its price as points plus money, here 500 points and 10.00.
        assertEquals("500积分+¥10.00", text(a.tvShopPrice));
    }

    @Test
    public void statusIconFollowsStatusCode() {
        // The icon follows the status: O1002 gets the third icon, status 06 the second and status
        // 12 the first.
        assertEquals(R.mipmap.icon_roder_detail_3, icon(order("O1002").ivOrderDetailStatue));
        assertEquals(R.mipmap.icon_order_detail_2, icon(merchandise("06").ivOrderDetailStatue));
        assertEquals(R.mipmap.icon_order_detail_1, icon(merchandise("12").ivOrderDetailStatue));
    }

    @Test
    public void copyPutsOrderNumberOnClipboard() {
        OrderDetailActivity a = order("O1001");
        a.tvCopy.performClick();
        // Idling the main looper runs any work the click posted before the clipboard is read.
        ShadowLooper.idleMainLooper();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("O1001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void merchandiseShowsRowsAndTotal() {
        OrderDetailMerchdiseActivity a = merchandise("03");
        TestEnv.waitFor(() -> a.listView.getCount() == 2);
        // The two merchandise rows add up to 81.90, and a missing phone shows as a dash.
        assertEquals("￥81.90", text(a.total));
        assertEquals("-", text(a.tvPhone));
        // getView builds row 1 straight from the adapter, so no list layout is needed.
        View row = a.mAdapter.getView(1, null, a.listView);
        assertEquals("收款码牌 ¥9.90 x1", text(row.findViewById(R.id.tvShopName)) + " "
                + text(row.findViewById(R.id.tvShopPrice)) + " " + text(row.findViewById(R.id.tvShopNum)));
        // The screen sets the list's height itself, so it must be positive once rows arrive.
        assertTrue(a.listView.getLayoutParams().height > 0);
    }

    @Test
    public void unknownOrderShowsServerError() {
        Intent i = new Intent().putExtra("orderId", "O9999");
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's error message reaches the toast word for word, and the order number stays
        // empty.
        assertEquals("no orders with id O9999", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a.tvOrderNo));
    }
}
