/*
 * Drives the promotion share screen under Robolectric against ApiServer, whose JSON data the tests
 * read and change directly. open starts the activity with a category id, takes its first fragment
 * and waits for an exact row count. run moves the main looper two seconds forward so posted and
 * delayed work fires. The tests cover the first page, paging to the end, the empty view, keyword
 * filtering, the share counter, saving posters, sharing to moments, a bad picture address, a
 * refused permission and poster removal on destroy. ShareAction.last holds the last share the
 * screen sent, or null.
 */
package app.promotion.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.R;
import com.dorlaren.kala.TestEnv;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PromotionShareTest {
    private ActivityController<PromotionShareActivity> controller;
    /**
     * Taken from the activity in open, and then used by each test to reach the list, the refresh
     * layout and the empty view.
     */
    private PromotionShareFragment fragment;

    @Before
    public void setUp() {
        TestEnv.start();
        // Cleared so a share made in one test cannot satisfy a later test's null or platform
        // check.
        ShareAction.last = null;
    }

    private RecyclerView open(String id, int rows) {
        // setup takes the activity through create, start, resume and visible, with the category id
        // in the "id" extra.
        controller = Robolectric.buildActivity(PromotionShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PromotionShareActivity.class).putExtra("id", id)).setup();
        // The screen is expected to host exactly its list fragment as the first fragment.
        fragment = (PromotionShareFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.getBinding().recyclerView;
        // Blocks until the adapter reports exactly the given count. For example, open("c1", 2)
        // returns once two rows are loaded.
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static void run() {
        // Advances two seconds of looper time, so delayed posts due within that window also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static JSONObject promotion(String id) {
        // Returns the live JSONObject from the server data, so a put on it changes later
        // responses. It returns null when no promotion has that id.
        for (Object p : ApiServer.data().getJSONArray("promotions"))
            if (((JSONObject) p).getString("id").equals(id)) return (JSONObject) p;
        return null;
    }

    private File[] posters() {
        // listFiles gives null when the folder is not there, turned into an empty array so the
        // polling checks can read a length.
        File[] files = controller.get().getExternalFilesDir("share_img").listFiles();
        return files == null ? new File[0] : files;
    }

    /** Taps row 0 with the storage permission granted, then the share option with the given id. */
    private void share(int optionId) {
        // Granted before the tap so no permission prompt comes between the tap and the share
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = open("c1", 2);
        run();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits until a dialog is both present and showing, so the option lookup below runs on the
        // share dialog.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(optionId).performClick();
    }

    @Test
    public void firstPageListsTheServersPromotions() {
        RecyclerView list = open("c1", 2);
        run();
        // Row 0 of category c1 shows this caption, the same text the moments test expects on the
        // clipboard.
        assertEquals("新款电签机具 限时优惠", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tvContent)).getText().toString());
        // With rows present, the empty view stays GONE.
        assertEquals(View.GONE, fragment.getBinding().emptyDataView.getRoot().getVisibility());
    }

    @Test
    public void pullingUpLoadsPageTwoAndStopsAtTheLastPage() {
        JSONArray all = ApiServer.data().getJSONArray("promotions");
        // Twelve copies of pr2 go into a new category c9. The first page stops at 10, as open
        // waits for, and page two brings the remaining 2.
        for (int i = 0; i < 12; i++) {
            // Cloned because adding the same object twelve times would leave all entries with the
            // last id written.
            JSONObject p = (JSONObject) promotion("pr2").clone();
            p.put("id", "x" + i);
            p.put("categoryId", "c9");
            all.add(p);
        }
        RecyclerView list = open("c9", 10);
        SmartRefreshLayout refresh = fragment.getBinding().refreshLayout;
        // true shows that a load of page two was started.
        assertTrue(refresh.autoLoadMore());
        run();
        // 10 + 2 = 12 rows, all of c9.
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 12);
        run();
        // false shows that no further page is offered once all 12 are loaded.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void emptyResultShowsTheEmptyView() {
        // No promotion has the category id "none", so the list is waited on for zero rows.
        open("none", 0);
        TestEnv.waitFor(() -> fragment.getBinding().emptyDataView.getRoot().getVisibility() == View.VISIBLE);
        // The empty view replaces the list rather than sitting beside it.
        assertEquals(View.GONE, fragment.getBinding().recyclerView.getVisibility());
    }

    @Test
    public void applyKeywordNarrowsTheList() {
        // The empty id gives three rows here, and only one of them matches "POS".
        RecyclerView list = open("", 3);
        fragment.applyKeyword("POS");
        run();
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void tapRecordsOneMoreShare() {
        RecyclerView list = open("c1", 2);
        run();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A single tap on row 0, which is pr1, must raise its stored shareCount to 4.
        TestEnv.waitFor(() -> promotion("pr1").getIntValue("shareCount") == 4);
    }

    @Test
    public void saveWritesOnePosterPerPicture() {
        // Saving writes one file per picture of the first promotion, here two, then shows a
        // success toast.
        share(R.id.llDownload);
        TestEnv.waitFor(() -> posters().length == 2);
        TestEnv.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void momentsCopiesTheCaptionAndSharesTheFirstPoster() {
        share(R.id.llWXCircle);
        TestEnv.waitFor(() -> ShareAction.last != null);
        // The moments option shares to SHARE_MEDIA.WEIXIN_CIRCLE.
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.last.platform);
        ClipboardManager cm = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The caption is copied to the clipboard before sharing.
        assertEquals("新款电签机具 限时优惠", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The served picture is 16x16: as wide as the screen unless the height would pass screen - 100dp.
        android.util.DisplayMetrics dm = controller.get().getResources().getDisplayMetrics();
        // For example, a 320 by 470 screen at density 1 gives room 370. The square of 320 fits, so
        // the bitmap is 320 by 420. A 480 by 500 screen gives room 400, so w = 480 * 400 / 480 =
        // 400 and h = 400, and the bitmap is 400 by 500.
        int w = dm.widthPixels, room = dm.heightPixels - Math.round(100 * dm.density), h = w;
        if (h > room) { w = w * room / h; h = room; }
        assertEquals(w, ShareAction.last.media.bitmap.getWidth());
        // The poster is the picture height plus the 100dp band held back in room.
        assertEquals(h + Math.round(100 * dm.density), ShareAction.last.media.bitmap.getHeight());
    }

    @Test
    public void badPictureAddressClosesTheLoadingDialog() {
        // Replaces pr1's only picture with an unusable address so building the poster fails.
        promotion("pr1").put("picUrlList", new JSONArray().fluentAdd("bad address"));
        share(R.id.llWechat);
        TestEnv.waitFor(() -> "海报生成失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is closed even on failure, and nothing is shared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShareAction.last);
    }

    @Test
    public void withoutPermissionTheToastAsksForIt() {
        // PermissionX's dialog shows the permission group, which Robolectric's package manager lacks.
        PermissionGroupInfo storage = new PermissionGroupInfo();
        // The group is given resources that exist, so PermissionX can draw its label and icon.
        storage.name = "android.permission-group.STORAGE";
        storage.labelRes = android.R.string.ok;
        storage.icon = android.R.drawable.ic_dialog_info;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(storage);
        RecyclerView list = open("c1", 2);
        run();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        run();
        // The request the activity made is answered by hand. -1 is
        // PackageManager.PERMISSION_DENIED, given for both storage permissions.
        String[] asked = shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions;
        controller.get().onRequestPermissionsResult(shadowOf(controller.get()).getLastRequestedPermission().requestCode,
                asked, new int[]{-1, -1});
        run();
        // Declining PermissionX's explanation dialog should end in the toast that asks the user to
        // allow the permission.
        ShadowDialog.getLatestDialog().findViewById(com.permissionx.guolindev.R.id.negativeBtn).performClick();
        TestEnv.waitFor(() -> "请先同意权限请求方可操作".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingTheScreenDeletesThePosters() throws Exception {
        open("c1", 2);
        // The file is created directly, so the check does not depend on a share having run.
        File poster = new File(controller.get().getExternalFilesDir("share_img"), "p.jpg");
        assertTrue(poster.createNewFile());
        // The full teardown. After destroy the poster folder's file must be gone.
        controller.pause().stop().destroy();
        assertFalse(poster.exists());
    }
}
