/*
 * Robolectric tests for the two-page level screen, run against ApiServer's live data. Each test
 * starts MyLevelActivity, waits through TestEnv until the fragment and its loaded data show, then
 * checks texts, drawable resources and dialog messages. Tests that edit ApiServer.data() do so
 * before the screen starts, because the first load happens while it starts.
 */
package com.dorlaren.kala.tabfour.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.R;
import com.dorlaren.kala.TestEnv;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.*;
import app.mylevel.*;
import app.tabfour.level.LevelAdapter;
import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyLevelActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    private static MyLevelActivity start() {
        return Robolectric.buildActivity(MyLevelActivity.class).setup().get();
    }

    /**
     * Starts a new activity on every call and polls until a fragment of the given type is
     * attached. A test that calls it twice gets two separate activities, and each one loads its
     * data again.
     */
    private static <T extends Fragment> T page(Class<T> type) {
        MyLevelActivity a = start();
        TestEnv.waitFor(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Returns the resource id that Robolectric recorded when the drawable was loaded, so asserts
     * can name the exact mipmap an ImageView shows.
     */
    private static int res(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads only the newest dialog, so it has to run after the click that opens that dialog.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void vPageShowsLevelsRowsAndRules() {
        FragmentLevelVBinding b = page(LevelVFragment.class).getBinding();
        // Both the three-page banner and the level name arrive asynchronously, and reading either
        // one earlier would find empty views.
        TestEnv.waitFor(() -> b.banner.getAdapter().getItemCount() == 3 && b.tvV.length() > 0);
        LevelAdapter rows = (LevelAdapter) b.recyclerViewItem.getAdapter();
        assertEquals(1, b.banner.getCurrentItem());
        assertEquals("V2 合伙人", b.tvV.getText().toString());
        assertEquals("2%", rows.getData().get(0).value);
        // The next assert runs with no wait, so changing the page must update row 0 at once, from
        // "2%" to "3%".
        b.banner.setCurrentItem(2);
        assertEquals("3%", rows.getData().get(0).value);
        TestEnv.waitFor(() -> b.banner.getCurrentItem() == 2);
        b.tvRule.performClick();
        assertEquals("V 等级按团队交易额计算\n", dialogText(R.id.tvConfirmMessage));
    }

    @Test
    public void rightIconSwitchesPagesAndBarStyle() {
        MyLevelActivity a = start();
        View bar = a.findViewById(R.id.layout_ab);
        ImageView right = a.findViewById(R.id.ab_right);
        right.performClick();
        assertEquals(1, a.getBinding().viewPager.getCurrentItem());
        assertEquals(Color.parseColor("#f8f8f8"), ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(R.mipmap.icon_level_vlevel, res(right));
        right.performClick();
        assertEquals(0, a.getBinding().viewPager.getCurrentItem());
        assertEquals(Color.parseColor("#131314"), ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(R.mipmap.icon_level_mlevel, res(right));
    }

    @Test
    public void mPageShowsLevelAndOpensRowDescription() {
        FragmentLevelMBinding b = page(LevelMFragment.class).getBinding();
        TestEnv.waitFor(() -> b.tvDesc.length() > 0);
        assertEquals("M3", b.tvCurrentLevelM.getText().toString());
        assertEquals("M4", b.tvNextLevelM.getText().toString());
        assertEquals("更新时间2024-06-01", b.tvTimeM.getText().toString());
        assertEquals("M3 服务商", b.tvDesc.getText().toString());
        assertEquals(R.mipmap.icon_level_current_m, res(b.ivLevelCurrentM));
        RecyclerView child = b.recyclerView.getChildAt(0).findViewById(R.id.recyclerView);
        child.getChildAt(0).findViewById(R.id.ivDialog).performClick();
        assertEquals("每台机具激活后发放", dialogText(R.id.tvDesc));
        assertEquals(View.GONE, child.getChildAt(1).findViewById(R.id.ivDialog).getVisibility());
    }

    @Test
    public void mRuleWithoutALevelOpensWithAnEmptyBody() {
        // Without the levels key, ApiServer's level() calls through a null object. handle()
        // catches the RuntimeException and answers code 9999, so the test waits for the toast
        // before it opens the rule dialog.
        ApiServer.data().remove("levels");
        FragmentLevelMBinding b = page(LevelMFragment.class).getBinding();
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        b.tvRule.performClick();
        assertEquals("", dialogText(R.id.tvConfirmMessage));
    }

    @Test
    public void mPageLevelsFourToSixYellowSevenToNinePurple() {
        // ApiServer's level() moves up the ladder while the next row's min is at most this user's
        // tradeAmount.
        JSONObject user = ApiServer.data().getJSONArray("users").getJSONObject(0);
        // Adds an M7 row with min 200000 after the seeded M rows, giving the 300000 amount below a
        // level to reach.
        ApiServer.data().getJSONObject("levels").getJSONObject("M").getJSONArray("list").add(new JSONObject()
                .fluentPut("id", 7).fluentPut("level", "M7").fluentPut("min", "200000").fluentPut("data", new JSONArray()));
        user.put("tradeAmount", "150000");
        FragmentLevelMBinding yellow = page(LevelMFragment.class).getBinding();
        TestEnv.waitFor(() -> yellow.tvCurrentLevelM.length() > 0);
        assertEquals(R.mipmap.icon_level_current_yellow_m, res(yellow.ivLevelCurrentM));
        assertEquals(R.mipmap.icon_level_bg_yellow_m, res(yellow.ivLevelBgM));
        // Takes effect only through the second page() call, which starts a new activity that loads
        // again. The first binding keeps its yellow images.
        user.put("tradeAmount", "300000");
        FragmentLevelMBinding purple = page(LevelMFragment.class).getBinding();
        TestEnv.waitFor(() -> purple.tvCurrentLevelM.length() > 0);
        assertEquals(R.mipmap.icon_level_current_purple_m, res(purple.ivLevelCurrentM));
        assertEquals(R.mipmap.icon_level_bg_purple_m, res(purple.ivLevelBgM));
    }

    @Test
    public void levelExplainShowsItsTitle() {
        LevelExplainActivity a = Robolectric.buildActivity(LevelExplainActivity.class).setup().get();
        assertEquals("等级说明", ((TextView) a.findViewById(R.id.ab_title)).getText().toString());
    }
}
