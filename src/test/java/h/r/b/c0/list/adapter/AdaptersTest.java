package h.r.b.c0.list.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfirst.model.BankCardBean;
import com.dorlaren.kala.tabfirst.model.BankChooseInfo;
import com.dorlaren.kala.tabfirst.model.CouponBean;
import com.dorlaren.kala.tabfour.model.FrozenScoreListBean;
import com.dorlaren.kala.tabfour.model.ScoreListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import h.r.b.c0.score.adapter.FrozenScoreAdapter;
import h.r.b.c0.score.adapter.ScoreListAdapter;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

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

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static int visibility(RecyclerView rv, int row, int id) {
        return rv.getChildAt(row).findViewById(id).getVisibility();
    }

    private static int icon(RecyclerView rv, int row) {
        return shadowOf(((ImageView) rv.getChildAt(row).findViewById(R.id.ivCoupon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bankCardRowsTakeColourAndHideActions() {
        BankCardBean a = new BankCardBean(), b = new BankCardBean();
        a.bankName = "n";
        a.cardTypeName = "t";
        a.cardNumberFormat = "**** 1234";
        a.bgColor = "0xFF8800";
        a.hideActionView = true;
        b.bgColor = "0x336699";
        BankCardAdapter adapter = new BankCardAdapter();
        adapter.setList(Arrays.asList(a, b));
        RecyclerView rv = show(adapter);
        assertEquals("n", text(rv, 0, R.id.tvBankName));
        assertEquals("t", text(rv, 0, R.id.tvBankCardType));
        assertEquals("**** 1234", text(rv, 0, R.id.tvBankCardNo));
        View card = rv.getChildAt(0).findViewById(R.id.itemView);
        assertEquals(0xFFFF8800, ((GradientDrawable) card.getBackground()).getColor().getDefaultColor());
        assertEquals(View.GONE, visibility(rv, 0, R.id.actionView));
        assertEquals(View.VISIBLE, visibility(rv, 1, R.id.actionView));
    }

    @Test
    public void bankChooseRowShowsNameWithHiddenArrow() {
        BankChooseInfo info = new BankChooseInfo();
        info.bankName = "b";
        BankChooseAdapter adapter = new BankChooseAdapter();
        adapter.setList(Arrays.asList(info));
        RecyclerView rv = show(adapter);
        assertEquals("b", text(rv, 0, R.id.tvTitle));
        assertEquals(View.INVISIBLE, visibility(rv, 0, R.id.ivRight));
    }

    @Test
    public void couponRowsShowStatusIconAndPeriod() {
        CouponBean[] c = {new CouponBean(), new CouponBean(), new CouponBean()};
        c[0].status = "01";
        c[0].voucherName = "v";
        c[0].generateDate = "2024-01-01";
        c[0].effectiveDate = "2024-12-31";
        c[1].status = "02";
        CouponAdapter adapter = new CouponAdapter();
        adapter.setList(Arrays.asList(c));
        RecyclerView rv = show(adapter);
        assertEquals("v", text(rv, 0, R.id.tvCouponTitle));
        assertEquals("有效期：2024-01-01 - 2024-12-31", text(rv, 0, R.id.tvCouponTime));
        assertEquals(R.mipmap.icon_coupon_user, icon(rv, 0));
        assertEquals(R.mipmap.icon_coupon_unuser, icon(rv, 1));
        assertEquals(R.mipmap.icon_coupon_ygq, icon(rv, 2));
    }

    @Test
    public void frozenScoreRowShowsCodesAndMoney() {
        FrozenScoreListBean f = new FrozenScoreListBean();
        f.deviceNum = "d";
        f.businessId = "b";
        f.score = "5";
        f.transAmtSumNow = "12.5";
        FrozenScoreAdapter adapter = new FrozenScoreAdapter();
        adapter.setDatas(Arrays.asList(f));
        RecyclerView rv = show(adapter);
        assertEquals("d", text(rv, 0, R.id.tvZdhCode));
        assertEquals("b", text(rv, 0, R.id.tvSHHCode));
        assertEquals("5", text(rv, 0, R.id.tvFrozenCode));
        assertEquals("￥12.5", text(rv, 0, R.id.tvFrozenMoney));
    }

    @Test
    public void scoreRowsColourByStatus() {
        ScoreListBean in = new ScoreListBean(), out = new ScoreListBean();
        in.status = "01";
        in.source = "s";
        in.createTime = "t";
        in.score = "10";
        ScoreListAdapter adapter = new ScoreListAdapter();
        adapter.setDatas(Arrays.asList(in, out));
        RecyclerView rv = show(adapter);
        assertEquals("s", text(rv, 0, R.id.tvContent));
        assertEquals("t", text(rv, 0, R.id.tvTime));
        assertEquals("10", text(rv, 0, R.id.tvScore));
        assertEquals(0xFF0080FE, ((TextView) rv.getChildAt(0).findViewById(R.id.tvScore)).getCurrentTextColor());
        assertEquals(0xFF999999, ((TextView) rv.getChildAt(1).findViewById(R.id.tvScore)).getCurrentTextColor());
    }
}
