/*
 * Tests the detail screen of one big terminal row end to end against the ApiServer seed. Each test
 * reloads the seed and opens the activity with the seed row for a customer id as the extraInfo
 * extra. It then clicks controls, confirms the dialogs they raise, and checks views, toasts,
 * started intents, the activity result and the seed rows the server changed. confirm presses the
 * confirm button of the latest dialog, so it must follow a click that opened one.
 */
package com.dorlaren.kala.tabfirst.company;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.R;
import com.dorlaren.kala.TestEnv;
import com.dorlaren.kala.common.view.dialog.SubMerchantNumberDialog;
import com.dorlaren.kala.common.view.dialog.TransactionMoneyDialog;
import com.dorlaren.kala.tabfirst.company.adapter.CompanyPos2Adapter;
import com.dorlaren.kala.tabfirst.company.adapter.CompanyPosTradeBigDetailAdapter;
import com.dorlaren.kala.tabfirst.model.BigPOSTradeDetailInfo;
import com.dorlaren.kala.tabfirst.model.BigPos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.ui.dialog.MerchantPasswordDialog;
import common.ui.base.adapter.BaseViewHolder;
import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyPos2DetailActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
    }

    /**
     * Searches the live seed data, so edits to the returned row change what the next open sees and
     * what the server holds; it returns null once the row is deleted, which the deletion tests
     * assert.
     */
    private static JSONObject row(String customerId) {
        for (Object o : ApiServer.data().getJSONArray("bigPos"))
            if (customerId.equals(((JSONObject) o).getString("customerId"))) return (JSONObject) o;
        return null;
    }

    private static CompanyPos2DetailActivity open(String customerId) {
        // Throws NullPointerException if no seed row has this id; the row is converted to BigPos
        // at open time, so a field removed beforehand is absent on the opened screen.
        Intent intent = new Intent().putExtra("extraInfo", row(customerId).toJavaObject(BigPos.class));
        return Robolectric.buildActivity(CompanyPos2DetailActivity.class, intent).setup().get();
    }

    /** A click, then the main looper runs so ButterKnife's debounce lets the next click through. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void confirm() {
        // Assumes the latest dialog has a tvConfirmOk button, as this screen's confirmation
        // dialogs do.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirmOk).performClick();
    }

    @Test
    public void panelsFollowInsertTypeAndStatus() {
        // c1001 must show the second panel with its delete control, hide the first panel and list
        // two rows.
        CompanyPos2DetailActivity own = open("c1001"); // 03, opened
        assertEquals(View.VISIBLE, own.ll2.getVisibility());
        assertEquals(View.VISIBLE, own.mTvLL2Delete.getVisibility());
        assertEquals(View.GONE, own.ll1.getVisibility());
        assertEquals(2, own.listView.getAdapter().getCount());
        // A failed row shows the third panel and the seed's reason text, and it hides the list
        // title and the level control.
        CompanyPos2DetailActivity failed = open("c1002"); // 01, failed
        assertEquals(View.VISIBLE, failed.ll3.getVisibility());
        assertEquals(View.VISIBLE, failed.llReason.getVisibility());
        assertEquals("营业执照不清晰", failed.tvReason.getText().toString());
        assertEquals(View.GONE, failed.tvListTitle.getVisibility());
        assertEquals(View.GONE, failed.tvLevel.getVisibility());
        CompanyPos2DetailActivity submitted = open("c1003"); // 03, submitted, no reason
        assertEquals(View.VISIBLE, submitted.ll3.getVisibility());
        assertEquals(View.GONE, submitted.llReason.getVisibility());
        // The edit goes to the live seed, so it lasts only until the next TestEnv.start.
        row("c1003").remove("status");
        CompanyPos2DetailActivity none = open("c1003"); // no status: panels as the layout has them
        assertEquals(View.VISIBLE, none.ll1.getVisibility());
        assertEquals(View.GONE, none.ll2.getVisibility());
    }

    @Test
    public void copyPutsDetailsOnClipboard() {
        CompanyPos2DetailActivity a = open("c1001");
        click(a, R.id.copy);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected text puts six labelled fields on separate lines, and each line but the last
        // ends with a space before the newline; the last two labels use an ASCII colon, the first
        // four a full-width one.
        assertEquals("姓名：张记小吃 \n联系方式：13700000001 \nSN编码：SN0001 \n商编号：M-100001 \n终端号: T0001 \n商户号: 100001",
                cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Opens the merchant password dialog from the delete control and presses the given keys in
     * order; no submit button is ever pressed, so the dialog is expected to send the password by
     * itself after the sixth key.
     */
    private static MerchantPasswordDialog typePassword(CompanyPos2DetailActivity a, int... keys) {
        click(a, R.id.ll2_delete);
        MerchantPasswordDialog d = (MerchantPasswordDialog) ShadowDialog.getLatestDialog();
        for (int k : keys) d.findViewById(k).performClick();
        return d;
    }

    @Test
    public void wrongPasswordClearsInputAndKeepsDialog() {
        CompanyPos2DetailActivity a = open("c1001");
        // Keys from six down to one give a sequence the server refuses, whereas one to six in the
        // next test is accepted.
        MerchantPasswordDialog d = typePassword(a, R.id.six, R.id.five, R.id.four, R.id.three, R.id.two, R.id.one);
        TestEnv.waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the typed digits are cleared for a retry, while the dialog and the
        // screen stay open and the row remains.
        assertEquals("", ((TextView) d.findViewById(R.id.setText)).getText().toString());
        assertTrue(d.isShowing());
        assertFalse(a.isFinishing());
        assertNotNull(row("c1001"));
    }

    @Test
    public void rightPasswordDeletesAndCloses() {
        CompanyPos2DetailActivity a = open("c1001");
        MerchantPasswordDialog d = typePassword(a, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six);
        // Success closes the dialog, finishes the screen and removes c1001 from bigPos on the
        // server.
        TestEnv.waitFor(a::isFinishing);
        assertFalse(d.isShowing());
        assertNull(row("c1001"));
    }

    @Test
    public void deactivateLevelAndDeleteConfirmThenCallServer() {
        CompanyPos2DetailActivity a = open("c1001");
        // The level control asks for confirmation first; once the server accepts, the control
        // hides and the row's levelType becomes V.
        click(a, R.id.tvLevel);
        confirm();
        TestEnv.waitFor(() -> a.tvLevel.getVisibility() == View.GONE);
        assertEquals("V", row("c1001").getString("levelType"));
        click(a, R.id.deactivation);
        confirm();
        TestEnv.waitFor(a::isFinishing);
        // Deactivation sets activeFlg to 00 on the server and finishes with RESULT_OK; by then
        // exactly two broadcasts carrying the refresh action have been sent.
        assertEquals("00", row("c1001").getString("activeFlg"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "action_refresh_merchant_big_pos".equals(i.getAction())).count());

        CompanyPos2DetailActivity b = open("c1002");
        // Confirming c1002's second delete control removes the row and also finishes with
        // RESULT_OK.
        click(b, R.id.delete2);
        confirm();
        TestEnv.waitFor(b::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
        assertNull(row("c1002"));
    }

    @Test
    public void detailOpensTradesWithOrWithoutBusinessId() {
        CompanyPos2DetailActivity a = open("c1001");
        click(a, R.id.detail2);
        // With a businessId, the trade screen gets it as an extra; once the field is removed from
        // the seed row, the same click still starts CompanyPosTradeActivity, just without the
        // extra.
        assertEquals("100001", shadowOf(a).getNextStartedActivity().getStringExtra("businessId"));
        row("c1001").remove("businessId");
        CompanyPos2DetailActivity b = open("c1001");
        click(b, R.id.detail2);
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(CompanyPosTradeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getStringExtra("businessId"));
    }

    @Test
    public void deactivateOfInactiveTerminalIsRefused() {
        CompanyPos2DetailActivity a = open("c1002");
        // c1002 is not active, so the server refuses deactivation with a toast and the screen
        // stays open.
        click(a, R.id.deactivation);
        confirm();
        TestEnv.waitFor(() -> "terminal is not active".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void dialOpensDialer() {
        CompanyPos2DetailActivity a = open("c1001");
        click(a, R.id.call_phone);
        confirm();
        // The dial intent carries the row's phone number as a tel: URI; ACTION_DIAL only opens the
        // dialer and places no call.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    /**
     * Joins the row count and the first item's string form with a space, so a single string checks
     * both.
     */
    private static String firstRow(Dialog d) {
        ListView list = d.findViewById(R.id.listView);
        return list.getCount() + " " + list.getAdapter().getItem(0);
    }

    @Test
    public void listDialogsShowServerRows() {
        CompanyPos2DetailActivity a = open("c1001");
        click(a, R.id.tvSn);
        // Each list dialog appears only after its server request answers, so the test waits for
        // the dialog type instead of reading the latest dialog at once.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SubMerchantNumberDialog);
        assertEquals("2 100001-01  张记小吃店(一店)", firstRow(ShadowDialog.getLatestDialog()));
        click(a, R.id.tv_allTransactionMoney);
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TransactionMoneyDialog);
        assertEquals("2 2024-06  ￥2000.00", firstRow(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void editReturningOkClosesWithOk() {
        CompanyPos2DetailActivity a = open("c1001");
        click(a, R.id.modify2);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddBigCompanyBySelfActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is built from the very intent the detail screen started, and its result code
        // after save is fed back through receiveResult; an OK result must make the detail screen
        // finish with OK as well.
        Activity editor = Robolectric.buildActivity(AddBigCompanyBySelfActivity.class, edit).setup().get();
        editor.findViewById(R.id.tvSave).performClick();
        shadowOf(a).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void adaptersRenderRowsWithStatusStyles() {
        Context c = Robolectric.buildActivity(Activity.class).setup().get();
        CompanyPos2Adapter pos = new CompanyPos2Adapter();
        // A failed seed row renders a red failure label and a merchant line whose phone number is
        // grouped 3-4-4 inside parentheses.
        BigPos failed = row("c1002").toJavaObject(BigPos.class);
        pos.setDatas(Arrays.asList(failed));
        BaseViewHolder h = pos.onCreateViewHolder(new FrameLayout(c), 0);
        pos.onBindViewHolder(h, 0);
        CompanyPos2Adapter.ViewHolder row = (CompanyPos2Adapter.ViewHolder) h;
        assertEquals("审核失败", row.stvPosStatus.getText().toString());
        assertEquals(Color.parseColor("#FF0000"), row.stvPosStatus.getCurrentTextColor());
        assertEquals("商户信息：李家超市(137 0000 0002)", row.tvPosMessage.getText().toString());

        CompanyPosTradeBigDetailAdapter trade = new CompanyPosTradeBigDetailAdapter(c);
        BigPOSTradeDetailInfo head = new BigPOSTradeDetailInfo();
        // With flag "1" and an empty code, the row gets the #f8f8f8 background and its arrow is
        // hidden.
        head.flag = "1";
        head.code = "";
        trade.setData(Arrays.asList(head));
        View v = trade.getView(0, null, new FrameLayout(c));
        assertEquals(Color.parseColor("#f8f8f8"), ((ColorDrawable) v.findViewById(R.id.ll).getBackground()).getColor());
        assertEquals(View.GONE, v.findViewById(R.id.ivArrow).getVisibility());
    }
}
