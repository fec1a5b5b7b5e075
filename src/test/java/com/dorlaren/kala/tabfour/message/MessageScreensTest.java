/*
 * Exercises the message screens against the stub ApiServer's messages, messageTypes and
 * teamMessages arrays, which tests also edit directly to set up or check server state. open builds
 * MessageCenterActivity with an unread count extra and waits for its ListView to fill; the center
 * and list fields then serve the item helper and the assertions. Paging tests add messages so the
 * first type spans two pages, pull up through SmartRefreshLayout, and call settle between steps so
 * its animations finish before the next pull.
 */
package com.dorlaren.kala.tabfour.message;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.R;
import com.dorlaren.kala.TestEnv;
import com.dorlaren.kala.tabfour.message.model.Message;
import com.dorlaren.kala.tabfour.message.model.MessageType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import shared.app.common.feature.message.adapter.MessageTypeAdapter;
import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
	private MessageCenterActivity center;
	private ListView list;

	@Before
	public void setUp() {
		TestEnv.start();
	}

	private void open(int unread) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class).putExtra("messageCount", unread);
		center = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
		list = center.findViewById(R.id.listView);
		// Each call replaces center and list, so a test that opens twice asserts on the second
		// screen.
		TestEnv.waitFor(() -> list.getAdapter().getCount() > 0);
	}

	private Message item(int i) {
		return (Message) list.getAdapter().getItem(i);
	}

	private static JSONArray messages() {
		return ApiServer.data().getJSONArray("messages");
	}

	/** Lets the refresh layout's animations run. */
	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirmOk).performClick();
	}

	@Test
	public void showsTypesWithTheFirstSelectedAndItsMessages() {
		open(0);
		RecyclerView top = center.findViewById(R.id.recyclerViewTop);
		List<MessageType> types = ((MessageTypeAdapter) top.getAdapter()).getDatas();
		// The data gives three types, the first selected, and three messages of that first type.
		assertEquals(3, types.size());
		assertTrue(types.get(0).isSelect);
		assertFalse(types.get(1).isSelect || types.get(2).isSelect);
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void tappingATypeLoadsItsFirstPage() {
		open(0);
		RecyclerView top = center.findViewById(R.id.recyclerViewTop);
		// Waiting for the holder covers the top list's layout pass; before it, position 1 has no
		// view to click.
		TestEnv.waitFor(() -> top.findViewHolderForAdapterPosition(1) != null);
		top.findViewHolderForAdapterPosition(1).itemView.performClick();
		TestEnv.waitFor(() -> list.getAdapter().getCount() == 2);
		// The second type holds two messages, the first of them with id 4.
		assertEquals(4, item(0).id);
		assertTrue(((MessageTypeAdapter) top.getAdapter()).getDatas().get(1).isSelect);
	}

	/** Opens with 23 messages of the first type (20 a page), showing the first page. */
	private SmartRefreshLayout openFirstOfTwoPages(int unread) {
		// Twenty unread messages of type 1 with ids 100 to 119 join the three already there.
		for (int i = 100; i < 120; i++) messages().add(new JSONObject().fluentPut("id", i).fluentPut("type", 1).fluentPut("status", "0"));
		open(unread);
		assertEquals(20, list.getAdapter().getCount());
		return center.findViewById(R.id.refreshLayout);
	}

	/** Opens with 23 messages of the first type and pulls up to the second page. */
	private SmartRefreshLayout openBothPages(int unread) {
		SmartRefreshLayout refresh = openFirstOfTwoPages(unread);
		// autoLoadMore returns false once no further page is expected, as the last-page test
		// checks; settle lets the loading animation start and end around the request.
		assertTrue(refresh.autoLoadMore());
		settle();
		TestEnv.waitFor(() -> list.getAdapter().getCount() == 23);
		settle();
		return refresh;
	}

	@Test
	public void aFailedLoadMoreAsksForTheSamePageAgain() {
		SmartRefreshLayout refresh = openFirstOfTwoPages(0);
		// Removing the array makes the page-two request fail, which the screen reports with a
		// toast.
		Object all = ApiServer.data().remove("messages");
		assertTrue(refresh.autoLoadMore());
		settle();
		TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		settle();
		// Putting the same array back and pulling again must fetch page two, not skip past it, so
		// the list reaches 23 rows.
		ApiServer.data().put("messages", all);
		assertTrue(refresh.autoLoadMore());
		settle();
		TestEnv.waitFor(() -> list.getAdapter().getCount() == 23);
	}

	@Test
	public void pullingUpLoadsMoreUntilTheLastPage() {
		// After page two all 23 rows are shown, so the layout must refuse another load.
		assertFalse("no page after the last", openBothPages(0).autoLoadMore());
	}

	@Test
	public void tappingAMessageMarksItReadAndOpensItsDetail() {
		open(0);
		// performItemClick with a null view is enough to run the list's item listener for position
		// 0.
		list.performItemClick(null, 0, 0);
		assertEquals("1", item(0).status);
		Intent next = shadowOf(center).getNextStartedActivity();
		assertEquals(1, next.getIntExtra("id", 0));
		MyMessageDetailActivity detail = Robolectric.buildActivity(MyMessageDetailActivity.class, next).setup().get();
		TextView title = detail.findViewById(R.id.tvTitle);
		TestEnv.waitFor(() -> "系统升级通知".equals(title.getText().toString()));
		// The server copy of the message is read as well once the detail has loaded.
		assertEquals("1", messages().getJSONObject(0).getString("status"));
	}

	@Test
	public void longPressDeletesTheMessageAfterConfirming() {
		open(0);
		// The long-click listener is called directly; until confirm runs, the server still holds
		// all six messages.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertEquals(6, messages().size());
		confirm();
		// After confirming, message 1 is gone from the list and the server, leaving two of its
		// type and five overall.
		TestEnv.waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals(2, item(0).id);
		assertEquals(5, messages().size());
	}

	@Test
	public void readAllMarksUnreadMessagesReadAndToastsWhenNoneAreLeft() {
		openBothPages(2);
		center.findViewById(R.id.ivClear).performClick();
		confirm();
		// After read-all the list reloads from the first page, so it shows 20 rows, each with
		// status 1.
		TestEnv.waitFor(() -> list.getAdapter().getCount() == 20);
		for (int i = 0; i < 20; i++) assertEquals("1", item(i).status);
		assertTrue(messages().stream().allMatch(m -> "1".equals(((JSONObject) m).getString("status"))));
		center.findViewById(R.id.ivClear).performClick();
		// A second tap with nothing unread now only toasts.
		assertEquals("暂无未读消息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearAllEmptiesTheListAndShowsTheEmptyView() {
		openBothPages(0);
		// The right action-bar button clears every message after confirmation, and the empty view
		// then replaces the list.
		center.findViewById(R.id.ab_right).performClick();
		confirm();
		TestEnv.waitFor(() -> list.getAdapter().getCount() == 0);
		assertEquals(View.VISIBLE, center.findViewById(R.id.emptyDataView).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
		assertTrue(messages().isEmpty());
	}

	@Test
	public void editButtonShowsOnlyForTeamFlagOne() {
		open(0);
		assertEquals(View.VISIBLE, center.findViewById(R.id.ivEdit).getVisibility());
		// teamFlg on the third type decides the edit button; removing the key and opening again
		// hides it.
		ApiServer.data().getJSONArray("messageTypes").getJSONObject(2).remove("teamFlg");
		open(0);
		assertEquals(View.GONE, center.findViewById(R.id.ivEdit).getVisibility());
	}

	@Test
	public void listScreenShowsOneTypesMessages() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
				.putExtra("type", 2).putExtra("title", "交易消息");
		MessageListActivity screen = Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
		ListView rows = screen.findViewById(R.id.listView);
		// The list screen loads only the type given in the extra, here type 2 with two messages,
		// the second having id 5.
		TestEnv.waitFor(() -> rows.getAdapter().getCount() == 2);
		assertEquals(5, ((Message) rows.getAdapter().getItem(1)).id);
	}

	@Test
	public void sendingNeedsTitleAndBodyThenKeepsTheMessageAndCloses() {
		SendMsgActivity send = Robolectric.buildActivity(SendMsgActivity.class).setup().get();
		View submit = send.findViewById(R.id.ab_right);
		submit.performClick();
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		((EditText) send.findViewById(R.id.etTitle)).setText("周会");
		((EditText) send.findViewById(R.id.etContent)).setText("  ");
		submit.performClick();
		assertEquals("请输入正文", ShadowToast.getTextOfLatestToast());
		((EditText) send.findViewById(R.id.etContent)).setText("周五三点");
		submit.performClick();
		// The screen finishes once the send has gone through.
		TestEnv.waitFor(send::isFinishing);
		JSONArray kept = ApiServer.data().getJSONArray("teamMessages");
		assertEquals(1, kept.size());
		assertEquals("周五三点", kept.getJSONObject(0).getString("content"));
		// Besides the team message record, the send appends an item of type 3 carrying the title
		// to the messages array.
		JSONObject listed = messages().getJSONObject(messages().size() - 1);
		assertEquals(3, listed.getIntValue("type"));
		assertEquals("周会", listed.getString("title"));
	}
}
