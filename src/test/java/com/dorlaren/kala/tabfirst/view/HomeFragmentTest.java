/*
 * Checks the home tab of MainActivity against data served by the stub ApiServer: the banner, the
 * function grid, the money and merchant figures, the message icon and where taps lead. launch
 * resets the environment, optionally signs in a copy of the first user with a chosen status,
 * builds MainActivity and keeps its HomeFragment in fields that the helpers and tests share. Tests
 * wait on visible results such as a filled amount or a banner count, because the fragment loads
 * its data asynchronously.
 */
package com.dorlaren.kala.tabfirst.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dorlaren.kala.MainActivity;
import com.dorlaren.kala.R;
import com.dorlaren.kala.TestEnv;
import com.dorlaren.kala.common.base.MyCommonWebPageActivity;
import com.dorlaren.kala.main.view.CommonViewImageActivity;
import com.dorlaren.kala.tabfirst.company.MerchantRegActivity;
import com.dorlaren.kala.tabfour.login.model.User;
import com.dorlaren.kala.tabfour.realname.NewRealNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.kit.storage.SpUtil;
import app.ui.widget.ConfirmDialog;
import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private HomeFragment home;

    /** Seed user u1 (status 1, under review) unless a status is given. */
    private void launch(Integer status) {
        TestEnv.start();
        if (status != null) {
            // The user is read from the server's users array and its status is changed on this
            // Java object before it is signed in.
            User user = ApiServer.data().getJSONArray("users").getJSONObject(0).toJavaObject(User.class);
            user.status = status;
            TestEnv.signIn(user);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The fragment is looked up by the content container id, so MainActivity is expected to
        // place HomeFragment there.
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private int bannerCount() {
        // The roll view holds a ViewPager as its first child; that adapter's count is the number
        // of banner pictures.
        return ((ViewPager) home.mRollViewPager.getChildAt(0)).getAdapter().getCount();
    }

    private void waitForHomeData() {
        // A non-empty amount is the sign that the home request has answered; pullToRefresh blanks
        // it first so this wait sees the fresh response.
        TestEnv.waitFor(() -> home.tvTransactionAmount.getText().length() > 0);
    }

    private void tapGrid(int position) {
        RecyclerView rv = home.rvFunction;
        // Measuring and laying out the RecyclerView creates its view holders; without it
        // findViewHolderForAdapterPosition returns null for every position.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent nextStarted() {
        // Each call removes the intent it returns, so consecutive calls see successive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bannerHoldsTheServersPictures() {
        launch(null);
        TestEnv.waitFor(() -> bannerCount() == 2);
        assertEquals(View.VISIBLE, home.mRollViewPager.getVisibility());
    }

    @Test
    public void gridShowsEightItemsAndFiveForATestUser() {
        launch(null);
        // The test-user flag is written between the two launches, so only the second fragment sees
        // it and shows five grid items and hides the card-application block.
        assertEquals(8, home.rvFunction.getAdapter().getItemCount());

        SpUtil.putString("test_user_flag", "1");
        launch(null);
        assertEquals(5, home.rvFunction.getAdapter().getItemCount());
        assertEquals(View.GONE, home.llRecommendApplyCard.getVisibility());
    }

    @Test
    public void amountAndNewMerchantCountShowTheServersValuesFormatted() {
        launch(null);
        waitForHomeData();
        // trades sum to 3650.5; two terminals were submitted on the latest day
        assertEquals("¥3650.50", home.tvTransactionAmount.getText().toString());
        assertEquals("2", home.tvMerchantCount.getText().toString());
    }

    @Test
    public void messageIconShowsTheRedDotWhileMessagesAreUnread() {
        launch(null);
        // The icon is recognised by the resource it was created from; the red-dot version is
        // expected while the data holds messages.
        TestEnv.waitFor(() -> shadowOf(home.ivMsg.getDrawable()).getCreatedFromResId() == R.mipmap.icon_msg_with_red);

        ApiServer.data().getJSONArray("messages").clear();
        // Pausing and resuming makes the fragment ask again, now with no messages, so the icon
        // must switch to the plain one.
        controller.pause().resume();
        TestEnv.waitFor(() -> shadowOf(home.ivMsg.getDrawable()).getCreatedFromResId() == R.mipmap.icon_msg);
    }

    @Test
    public void gridTapOpensItsScreen() {
        // Status 2 lets grid taps through, unlike status -1 in the next test.
        launch(2);
        waitForHomeData();
        tapGrid(0);
        assertEquals(MerchantRegActivity.class.getName(), nextStarted().getComponent().getClassName());

        tapGrid(1);
        Intent web = nextStarted();
        assertEquals(MyCommonWebPageActivity.class.getName(), web.getComponent().getClassName());
        String url = ApiServer.data().getJSONObject("home").getString("deviceScanInUrl2");
        // Building the web activity from the captured intent checks the URL that actually loads,
        // taken from the home data's deviceScanInUrl2 field.
        WebView webView = Robolectric.buildActivity(MyCommonWebPageActivity.class, web).setup().get().findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void unverifiedUserGetsTheRealNameDialogInstead() {
        // With status -1 the first grid tap starts nothing and shows a ConfirmDialog; its OK
        // button leads to the real-name screen.
        launch(-1);
        tapGrid(0);
        assertNull(nextStarted());
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tvConfirmOk).performClick();
        assertEquals(NewRealNameActivity.class.getName(), nextStarted().getComponent().getClassName());

        // signed out: grid, message icon and banner taps open nothing
        SpUtil.putString("user", null);
        tapGrid(0);
        home.ivMsg.performClick();
        ShadowLooper.idleMainLooper(); // ends ButterKnife's click debounce before later tests
        home.onItemClick(0);
        assertNull(nextStarted());
        // assertSame proves none of the signed-out taps opened a new dialog either.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerTapOpensThePictureScreen() {
        launch(2);
        TestEnv.waitFor(() -> bannerCount() == 2);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap that the roll view pager
        // handles as a click on its current picture.
        home.mRollViewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        home.mRollViewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));

        Intent intent = nextStarted();
        assertEquals(CommonViewImageActivity.class.getName(), intent.getComponent().getClassName());
        // The expected image is the first hotspot's picture from the stub server.
        assertEquals("http://127.0.0.1:18080/img/hot1.png", intent.getStringExtra("imageUrl"));
        TextView title = Robolectric.buildActivity(CommonViewImageActivity.class, intent).setup().get().findViewById(R.id.ab_title);
        // The picture screen's title arrives through the same intent.
        assertEquals("活动专区", title.getText().toString());
    }

    @Test
    public void withoutPicturesOrActivitiesTheBannerAndActivityCardHide() {
        launch(null);
        waitForHomeData();
        assertEquals(View.VISIBLE, home.clActivity.getVisibility());
        // The activity card's time line joins the start and end dates with a hyphen.
        assertEquals("2024-06-01-2024-08-31", home.tvActivityTime.getText().toString());

        ApiServer.data().getJSONArray("hotspots").clear();
        ApiServer.data().getJSONArray("activities").clear();
        // Emptying both arrays and refreshing should hide the banner and the card and stop the
        // refresh spinner.
        pullToRefresh();
        assertEquals(View.GONE, home.mRollViewPager.getVisibility());
        assertEquals(View.GONE, home.clActivity.getVisibility());
        assertFalse(home.refreshLayout.isRefreshing());

        // reset restores the seed data, so a further refresh must show the banner again.
        ApiServer.reset();
        pullToRefresh();
        assertEquals(View.VISIBLE, home.mRollViewPager.getVisibility());
    }

    private void pullToRefresh() {
        home.tvTransactionAmount.setText("");
        // Setting refreshing first makes the later isRefreshing check meaningful: the fragment has
        // to turn it off itself.
        home.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(home.refreshLayout, "mListener")).onRefresh();
        waitForHomeData();
    }
}
