/*
 * Drives the instalment-bill screens of this package under Robolectric against the stub ApiServer
 * that TestEnv.start prepares before each test. Most tests build an activity and poll with
 * TestEnv.waitFor until the asynchronous load has filled the lists. They then advance the main
 * looper with run so posted work and animations settle before asserting on views. The staging-list
 * tests reach into the ViewPager's fragments through the page, list and rows helpers. The detail,
 * waiting-repayment and quota tests feed their activities through Intent extras.
 */
package com.dorlaren.kala.tabfirst.profit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.R;
import com.dorlaren.kala.TestEnv;
import com.dorlaren.kala.common.util.MoneyFormatter;
import com.dorlaren.kala.common.view.ArcView;
import com.dorlaren.kala.tabfirst.model.CommonBillBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.staging.RemainingStagingFragment;
import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    private static void run() {
        // Advances the paused main looper by two seconds of fake time, so delayed posts such as
        // pager scrolling and list layout run before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RemainingStagingFragment page(RemainingStagingActivity a, int i) {
        // Walks from the pager to its FragmentPagerAdapter and asks it for page i; callers then
        // read that fragment's view, so the test expects getItem to return the fragment the pager
        // already shows.
        return (RemainingStagingFragment) ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter()).getItem(i);
    }

    private static RecyclerView list(RemainingStagingActivity a, int i) {
        return page(a, i).getView().findViewById(R.id.recyclerView);
    }

    private static int rows(RemainingStagingActivity a, int i) {
        // Returns -1 instead of throwing while page i has no view yet, which lets waitFor keep
        // polling during setup rather than fail on a null.
        return page(a, i).getView() == null ? -1 : list(a, i).getAdapter().getItemCount();
    }

    private RemainingStagingActivity staging() {
        RemainingStagingActivity a = Robolectric.setupActivity(RemainingStagingActivity.class);
        // Tab 0 holding two bills and tab 1 holding one is the stub server's data split by status;
        // every staging test starts from these counts.
        TestEnv.waitFor(() -> rows(a, 0) == 2 && rows(a, 1) == 1);
        return a;
    }

    @Test
    public void showsTabZeroBillsAndTotal() {
        RemainingStagingActivity a = staging();
        run();
        // The header total follows the visible tab, so with page 0 showing it equals tab 0's two
        // rows.
        assertEquals("2", text(a, R.id.tvTotal));
        assertEquals("电签分期", ((TextView) list(a, 0).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvType)).getText().toString());
    }

    @Test
    public void switchingTabsShowsTheOtherStatus() {
        RemainingStagingActivity a = staging();
        // Clicking the right label must move the pager to page 1 and recolour that label, and the
        // total must switch to tab 1's single row.
        a.findViewById(R.id.tvLabelRight).performClick();
        run();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("1", text(a, R.id.tvTotal));
        assertEquals(ContextCompat.getColor(a, R.color.blue), ((TextView) a.findViewById(R.id.tvLabelRight)).getCurrentTextColor());
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(0);
        run();
        assertEquals("2", text(a, R.id.tvTotal));
    }

    private static void pickRange(RemainingStagingActivity a) {
        a.findViewById(R.id.llDate).performClick();
        // Each step looks the dialog up again through getLatestDialog, which stays the date dialog
        // opened by the click above. DatePicker months count from zero, so index 3 shows as month
        // 04 and index 11 as month 12.
        ShadowDialog.getLatestDialog().<DatePicker>findViewById(R.id.dpStart).updateDate(2024, 3, 1);
        ShadowDialog.getLatestDialog().<DatePicker>findViewById(R.id.dpEnd).updateDate(2024, 11, 31);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        run();
        // The chosen range leaves one bill on tab 0 and none on tab 1, so both fragments must have
        // reloaded with the new dates.
        TestEnv.waitFor(() -> rows(a, 0) == 1 && rows(a, 1) == 0);
    }

    @Test
    public void pickingADateRangeReloadsBothTabs() {
        RemainingStagingActivity a = staging();
        pickRange(a);
        // The expected text is the start and end dates with zero-padded months, joined with
        // nothing between them.
        assertEquals("2024-04-012024-12-31", text(a, R.id.tvDate));
    }

    @Test
    public void recreatedScreenShowsItsTotalAndTakesADateRange() {
        ActivityController<RemainingStagingActivity> c = Robolectric.buildActivity(RemainingStagingActivity.class).setup();
        TestEnv.waitFor(() -> rows(c.get(), 0) == 2);
        // recreate destroys the activity and builds a new instance, so the waits and the date pick
        // below run against fresh views and must see the total and the date dialog work again.
        RemainingStagingActivity a = c.recreate().get();
        TestEnv.waitFor(() -> rows(a, 0) == 2 && "2".equals(text(a, R.id.tvTotal)));
        pickRange(a);
    }

    @Test
    public void tapOpensTheDetailButNotForStatus03() {
        RemainingStagingActivity a = staging();
        run();
        // The row needs a view holder, which exists only after run has let the list lay out.
        list(a, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RemainingStagingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1", next.getStringExtra("pkid"));
        CommonBillBean refused = new CommonBillBean();
        refused.status = "03";
        // getNextStartedActivity removes each intent it returns, so the null below means tapping a
        // bill with status 03 started nothing new.
        page(a, 0).onItemClick(refused, 0);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void detailShowsMoneyStatusAndColouredInstalments() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RemainingStagingDetailActivity.class).putExtra("pkid", "b1");
        RemainingStagingDetailActivity a = Robolectric.buildActivity(RemainingStagingDetailActivity.class, i).setup().get();
        RecyclerView rows = a.findViewById(R.id.recyclerView);
        // The wait covers the detail request for bill b1 finishing; its data holds three
        // instalment rows.
        TestEnv.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        run();
        assertEquals("1200.00", text(a, R.id.tvMoney));
        assertEquals(ContextCompat.getColor(a, R.color.blue), ((TextView) a.findViewById(R.id.tvStatus)).getCurrentTextColor());
        // The expected text is two amounts with no separator between them.
        assertEquals("400.00800.00", text(a, R.id.tvDesc));
        TextView paid = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus);
        TextView waiting = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvStatus);
        // A paid instalment is drawn in gray9 and one still waiting in blue, checked here on rows
        // 0 and 1.
        assertEquals(ContextCompat.getColor(a, R.color.gray9), paid.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(a, R.color.blue), waiting.getCurrentTextColor());
    }

    @Test
    public void waitRepaymentShowsMoneyCountRowsAndPagesOn() {
        JSONArray bills = ApiServer.data().getJSONArray("bills");
        for (int n = 0; n < 10; n++) {
            // clone gives each added bill its own JSON object, so setting pkid to w0 through w9
            // renames neither the original nor the earlier copies.
            JSONObject b = bills.getJSONObject(1).clone();
            b.put("pkid", "w" + n);
            bills.add(b);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WaitRepaymentActivity.class).putExtra("money", "1234.5");
        WaitRepaymentActivity a = Robolectric.buildActivity(WaitRepaymentActivity.class, i).setup().get();
        // Ten rows on the first load although twelve bills match means the screen loads ten a
        // page; autoLoadMore must then append the other two.
        TestEnv.waitFor(() -> a.mAdapter.getItemCount() == 10);
        // Comparing with MoneyFormatter's own output keeps this check independent of the exact
        // money format.
        assertEquals(MoneyFormatter.format("1234.5").toString(), text(a, R.id.tvMoney));
        // The count shown is all matching bills: the ten copies plus two that already matched in
        // the data.
        assertEquals("12", text(a, R.id.tvNumber));
        a.mRefreshLayout.autoLoadMore();
        run();
        TestEnv.waitFor(() -> a.mAdapter.getItemCount() == 12);
    }

    @Test
    public void quotaShowsTheFourValuesAndTheArc() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuotaManageActivity.class)
                .putExtra("totalQuota", "1000").putExtra("usedQuota", "250")
                .putExtra("remainingQuota", "750").putExtra("quotaUpdateTime", "2024-06-01");
        QuotaManageActivity a = Robolectric.buildActivity(QuotaManageActivity.class, i).setup().get();
        assertEquals("1000", text(a, R.id.tvTotal));
        assertEquals("250", text(a, R.id.tvUsed));
        assertEquals("750", text(a, R.id.tvRemaining));
        assertEquals("2024-06-01", text(a, R.id.tvUpdateTime));
        List<Float> sweeps = new ArrayList<>();
        ((ArcView) a.findViewById(R.id.arcView)).draw(new Canvas() {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
                sweeps.add(sweep);
            }
        });
        // The last arc drawn should sweep the remaining share of 270 degrees: 270 × 750 / 1000 =
        // 202.5, within 0.01.
        assertEquals(270f * 750 / 1000, sweeps.get(sweeps.size() - 1), 0.01f);
    }
}
