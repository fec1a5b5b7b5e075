/*
 * Walks the supplementary-data form, which prefills name, ID-card and phone parts from the server
 * and lets bank, area and branch be chosen in picker activities started for a result. It validates
 * fields in a fixed order before submitting. pick plays each picker round trip by hand: it builds
 * the picker from the captured request, clicks rows and feeds the picker's result back to the
 * form. Submitted data is checked in the stub server's complements array.
 */
package com.dorlaren.kala.tabfour.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.R;
import com.dorlaren.kala.TestEnv;
import com.dorlaren.kala.main.view.ChooseBankActivity;
import com.dorlaren.kala.main.view.ChooseBankNetActivity;
import com.dorlaren.kala.main.view.ChooseProvinceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ComplementDataActivityTest {
	private ComplementDataActivity form;

	@Before
	public void setUp() {
		TestEnv.start();
		form = Robolectric.buildActivity(ComplementDataActivity.class).setup().get();
		// The surname field filling marks the profile load as done; every test starts from there.
		TestEnv.waitFor(() -> text(R.id.etNameS).equals("王"));
	}

	private String text(int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	private void type(int id, String value) {
		((EditText) form.findViewById(id)).setText(value);
	}

	/** Taps the form row, picks the given rows in the picker it starts and hands the result back. */
	private Activity pick(int row, Class<? extends Activity> picker, int... positions) {
		form.findViewById(row).performClick();
		ShadowActivity shadow = shadowOf(form);
		// peek leaves the request queued, and receiveResult later matches the result to this same
		// intent.
		Intent request = shadow.peekNextStartedActivityForResult().intent;
		assertEquals(picker.getName(), request.getComponent().getClassName());
		Activity chooser = Robolectric.buildActivity(picker, request).setup().get();
		for (int p : positions) {
			// The list is looked up again for each click, since a picker such as the province one
			// can refill it with the next level, here cities.
			ListView list = chooser.findViewById(R.id.listView);
			TestEnv.waitFor(() -> list.getAdapter().getCount() > p);
			list.performItemClick(null, p, 0);
		}
		// A picker finishes on its final click; its result code and intent then go back to the
		// form.
		assertTrue(chooser.isFinishing());
		shadow.receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
		return chooser;
	}

	private void pickAll() {
		pick(R.id.llBankCardName, ChooseBankActivity.class, 0);
		pick(R.id.llBankCardArea, ChooseProvinceActivity.class, 0, 0);
		type(R.id.etBankCardNum, "6222000011112222");
		pick(R.id.llBankCardBranch, ChooseBankNetActivity.class, 0);
	}

	@Test
	public void fillsTheNamePartsFromTheServerAndLocksThem() {
		assertFalse(form.findViewById(R.id.etNameS).isEnabled());
		assertTrue(form.findViewById(R.id.etNameE).isEnabled());
		assertEquals("110101", text(R.id.tvIdCardS));
		assertEquals("1234", text(R.id.tvIdCardE));
		assertEquals("13800000001", text(R.id.tvPhone));
	}

	@Test
	public void pickersReturnTheirChoicesAndANewAreaClearsTheBranch() {
		pickAll();
		assertEquals("工商银行", text(R.id.tvBankCardName));
		assertEquals("北京市 北京市", text(R.id.tvBankCardArea));
		assertEquals("工商银行北京朝阳支行", text(R.id.tvBankCardBranch));
		// Choosing a different area must clear the branch picked before.
		pick(R.id.llBankCardArea, ChooseProvinceActivity.class, 1, 0);
		assertEquals("广东省 广州市", text(R.id.tvBankCardArea));
		assertEquals("", text(R.id.tvBankCardBranch));
	}

	@Test
	public void submitToastsTheMissingFieldThenSendsTheFullForm() {
		form.findViewById(R.id.btnCommit).performClick();
		assertEquals("请补全身份证号", ShadowToast.getTextOfLatestToast());
		// Only the middle of the ID number is typed here; the checks run in order, first the ID
		// and then the card number.
		type(R.id.etIdCardM, "19900101");
		form.findViewById(R.id.btnCommit).performClick();
		assertEquals("请输入您的结算卡号", ShadowToast.getTextOfLatestToast());
		type(R.id.etNameE, "小明");
		pickAll();
		form.findViewById(R.id.btnCommit).performClick();
		TestEnv.waitFor(form::isFinishing);
		JSONObject kept = ApiServer.data().getJSONArray("complements").getJSONObject(0);
		// The stored ID joins the three parts: 110101 + 19900101 + 1234, eighteen digits.
		assertEquals("110101199001011234", kept.getString("idCard"));
		assertEquals("BR001", kept.getString("bankId"));
		// A successful submit also sends this broadcast, the first one recorded.
		assertEquals("action_update_qiyu_user_info",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}
}
