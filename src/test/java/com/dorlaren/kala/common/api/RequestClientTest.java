/*
 * Sends real requests through RequestClient to the ApiServer, which TestEnv.start reloads with
 * fresh seed data before every test, then polls the main looper until the subscriber sees the
 * result. One test checks paging of messages; the other checks that a server error appears as a
 * toast, never reaches onNext and leaves the seed rows untouched.
 */
package com.dorlaren.kala.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorlaren.kala.TestEnv;
import com.dorlaren.kala.common.model.CommonListBean;
import com.dorlaren.kala.tabfirst.model.body.BodyDeletePos;
import com.dorlaren.kala.tabfour.message.model.Message;
import com.dorlaren.kala.tabfour.model.body.BodyMessageList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RequestClientTest {

	@Before
	public void setUp() {
		TestEnv.start();
	}

	@Test
	public void pageOfMessagesOfOneType() {
		AtomicReference<CommonListBean<Message>> page = new AtomicReference<>();
		RequestClient.getInstance().getMessagesByPage(new BodyMessageList(1, "2", "2"))
				.subscribe(new ProgressSubscriber<CommonListBean<Message>>(RuntimeEnvironment.getApplication(), false) {
					@Override
					public void onNext(CommonListBean<Message> t) {
						page.set(t);
					}
				});
		TestEnv.waitFor(() -> page.get() != null);
		// the seed holds three messages of type 1: page 2 of size 2 is the third one
		assertEquals(2, page.get().getTotalPage());
		assertEquals(1, page.get().getList().size());
		assertEquals(3, page.get().getList().get(0).id);
	}

	@Test
	public void wrongMerchantPasswordIsToastedAndDeletesNothing() {
		AtomicReference<Object> reply = new AtomicReference<>();
		RequestClient.getInstance().delSafePos(new BodyDeletePos("c1001", "000000"))
				.subscribe(new ProgressSubscriber<Object>(RuntimeEnvironment.getApplication(), false) {
					@Override
					public void onNext(Object o) {
						reply.set(o);
					}
				});
		// The error shows up as a toast rather than through onNext, so the test waits on the toast
		// text.
		TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
		assertNull(reply.get());
		// The seed's bigPos array still has all three rows, so nothing was deleted.
		assertEquals(3, ApiServer.data().getJSONArray("bigPos").size());
	}
}
