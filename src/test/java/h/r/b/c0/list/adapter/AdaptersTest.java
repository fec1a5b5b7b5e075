/*
 * Robolectric tests that bind adapters straight to a RecyclerView with beans built by hand, with
 * no server data, and check what each row shows. show() lays the list out in a bare Activity so
 * the rows exist as child views. view(), text() and icon() then read a row's views by position.
 * Fields a test leaves unset stay null, and rows built that way check what an adapter shows for
 * missing values.
 */
package h.r.b.c0.list.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.*;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfirst.model.*;
import com.dorlaren.kala.tabfour.model.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import h.r.b.c0.score.adapter.*;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * LinearLayoutManager creates and binds rows only during layout, so the list is measured and
     * laid out here by hand. The 4000 px height is tall enough for the few rows these tests add.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(adapter);
        a.setContentView(rv);
        rv.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /**
     * getChildAt counts laid-out children, which equals the adapter position only because the list
     * starts at position 0 and is never scrolled.
     */
    private static View view(RecyclerView rv, int row, int id) {
        return rv.getChildAt(row).findViewById(id);
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) view(rv, row, id)).getText().toString();
    }

    private static int icon(RecyclerView rv, int row) {
        return shadowOf(((ImageView) view(rv, row, R.id.ivCoupon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bankCardRowsTakeColourAndHideActions() {
        BankCardBean a = new BankCardBean(), b = new BankCardBean();
        a.bankName = "n";
        // The string has no alpha, yet the assert below expects opaque 0xFFFF8800, so full alpha
        // is expected on the parsed colour.
        a.bgColor = "0xFF8800";
        a.hideActionView = true;
        b.bgColor = "0x336699";
        BankCardAdapter adapter = new BankCardAdapter();
        adapter.setList(Arrays.asList(a, b));
        RecyclerView rv = show(adapter);
        assertEquals("n", text(rv, 0, R.id.tvBankName));
        // The cast expects a GradientDrawable, the type ShapeDrawableBuilder.intoBackground sets
        // with its solid colour.
        assertEquals(0xFFFF8800, ((GradientDrawable) view(rv, 0, R.id.itemView).getBackground()).getColor().getDefaultColor());
        assertEquals(View.GONE, view(rv, 0, R.id.actionView).getVisibility());
        assertEquals(View.VISIBLE, view(rv, 1, R.id.actionView).getVisibility());
    }

    @Test
    public void bankChooseRowShowsNameWithHiddenArrow() {
        BankChooseInfo info = new BankChooseInfo();
        info.bankName = "b";
        BankChooseAdapter adapter = new BankChooseAdapter();
        adapter.setList(Collections.singletonList(info));
        RecyclerView rv = show(adapter);
        assertEquals("b", text(rv, 0, R.id.tvTitle));
        assertEquals(View.INVISIBLE, view(rv, 0, R.id.ivRight).getVisibility());
    }

    @Test
    public void couponRowsShowStatusIconAndPeriod() {
        // The third coupon's status stays null, so row 2 checks the icon for a status other than
        // "01" or "02".
        CouponBean[] c = {new CouponBean(), new CouponBean(), new CouponBean()};
        c[0].status = "01";
        c[0].generateDate = "2024-01-01";
        c[0].effectiveDate = "2024-12-31";
        c[1].status = "02";
        CouponAdapter adapter = new CouponAdapter();
        adapter.setList(Arrays.asList(c));
        RecyclerView rv = show(adapter);
        assertEquals("有效期：2024-01-01 - 2024-12-31", text(rv, 0, R.id.tvCouponTime));
        assertEquals(R.mipmap.icon_coupon_user, icon(rv, 0));
        assertEquals(R.mipmap.icon_coupon_unuser, icon(rv, 1));
        assertEquals(R.mipmap.icon_coupon_ygq, icon(rv, 2));
    }

    @Test
    public void frozenScoreRowShowsCodesAndMoney() {
        FrozenScoreListBean f = new FrozenScoreListBean();
        f.deviceNum = "d";
        f.score = "5";
        f.transAmtSumNow = "12.5";
        FrozenScoreAdapter adapter = new FrozenScoreAdapter();
        adapter.setDatas(Collections.singletonList(f));
        RecyclerView rv = show(adapter);
        assertEquals("d", text(rv, 0, R.id.tvZdhCode));
        assertEquals("5", text(rv, 0, R.id.tvFrozenCode));
        // The amount is shown as given after a ￥ sign: 12.5 becomes ￥12.5, with no padding to two
        // decimals.
        assertEquals("￥12.5", text(rv, 0, R.id.tvFrozenMoney));
    }

    @Test
    public void scoreRowsColourByStatus() {
        ScoreListBean in = new ScoreListBean(), out = new ScoreListBean();
        // out keeps every field null, so row 1 checks the grey used when the status is not "01".
        in.status = "01";
        in.source = "s";
        in.score = "10";
        ScoreListAdapter adapter = new ScoreListAdapter();
        adapter.setDatas(Arrays.asList(in, out));
        RecyclerView rv = show(adapter);
        assertEquals("s", text(rv, 0, R.id.tvContent));
        assertEquals("10", text(rv, 0, R.id.tvScore));
        assertEquals(0xFF0080FE, ((TextView) view(rv, 0, R.id.tvScore)).getCurrentTextColor());
        assertEquals(0xFF999999, ((TextView) view(rv, 1, R.id.tvScore)).getCurrentTextColor());
    }

    @Test
    public void levelRowsAtMostFourUnlessShowingAll() {
        MyLevelBean.MLevel.LevelList[] rows = new MyLevelBean.MLevel.LevelList[5];
        // Arrays.fill puts one shared LevelList in all five slots, which is enough because only
        // the counts are checked: false caps the count at 4, true shows all 5.
        Arrays.fill(rows, new MyLevelBean.MLevel.LevelList());
        LevelAdapter some = new LevelAdapter(false), all = new LevelAdapter(true);
        some.setDatas(Arrays.asList(rows));
        all.setDatas(Arrays.asList(rows));
        assertEquals(4, some.getItemCount());
        assertEquals(5, all.getItemCount());
    }
}
