/*
 * Robolectric tests for the team address book, which read TeamPartnerAdapter's data and the header
 * texts. open() starts AddressBookActivity and waits for an expected row count. Tests then drive
 * search, the sort and real-name dialogs, paging and row taps. pick() and settle() idle the main
 * looper after an action so that posted work ends before the next check. The paging test edits
 * ApiServer.data() to add members and to make one load fail.
 */
package com.dorlaren.kala.tabthree.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.R;
import com.dorlaren.kala.TestEnv;
import com.dorlaren.kala.tabsecond.view.MyPerformanceActivity;
import com.dorlaren.kala.tabsecond.view.PerformanceFragment;
import com.dorlaren.kala.tabthree.model.TeamMember;
import com.dorlaren.kala.tabthree.view.adapter.TeamPartnerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AddressBookActivityTest {
	/**
	 * Both fields are set by open(), so each test calls it before names(), text() or pick().
	 */
	private AddressBookActivity book;
	private TeamPartnerAdapter adapter;

	@Before
	public void setUp() {
		TestEnv.start();
	}

	private void open(int rows) {
		book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
		adapter = (TeamPartnerAdapter) ((RecyclerView) book.findViewById(R.id.recyclerView)).getAdapter();
		// The first page loads asynchronously after setup(), so the row count is what shows it has
		// arrived.
		TestEnv.waitFor(() -> adapter.getItemCount() == rows);
	}

	private List<String> names() {
		return adapter.getDatas().stream().map(m -> m.name).collect(Collectors.toList());
	}

	private String text(int id) {
		return ((TextView) book.findViewById(id)).getText().toString();
	}

	private static void settle() {
		// Advances the paused main looper by one second, running anything posted with a delay up
		// to then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Opens the bottom list dialog behind the view and picks a row. */
	private void pick(int opener, int row) {
		book.findViewById(opener).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((ListView) dialog.findViewById(R.id.listView)).performItemClick(null, row, 0);
		settle();
	}

	@Test
	public void listsVerifiedMembersWithTheirCount() {
		open(3);
		assertEquals("已实名 3人", text(R.id.tvRealNameStatus));
	}

	@Test
	public void searchPutsTheServiceProviderFirst() {
		open(3);
		((EditText) book.findViewById(R.id.etSearch)).setText("赵");
		((EditText) book.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestEnv.waitFor(() -> adapter.getItemCount() == 2);
		assertEquals(List.of("华东服务商", "赵一"), names());
	}

	@Test
	public void sortDialogReSorts() {
		open(3);
		// Row 1 is ascending trade amount. ApiServer's team/list sorts by the chosen sortTypes
		// entry's field, comparing tradeAmount as a BigDecimal.
		pick(R.id.llSortType, 1);
		TestEnv.waitFor(() -> names().equals(List.of("孙三", "赵一", "钱二")));
		assertEquals("交易额从低到高", text(R.id.tvSortType));
	}

	@Test
	public void realNameDialogSwitchesToUnverifiedMembers() {
		open(3);
		// Row 1 switches to unverified members. In that mode the sort control is hidden and rows
		// use view type 1.
		pick(R.id.llRealNameStatus, 1);
		TestEnv.waitFor(() -> names().equals(List.of("周四", "吴五")));
		assertEquals(View.GONE, book.findViewById(R.id.llSortType).getVisibility());
		assertEquals(1, adapter.getItemViewType(0));
		assertEquals("未实名 2人", text(R.id.tvRealNameStatus));
	}

	@Test
	public void pagingStopsAtTotalCount() {
		// Adds 22 verified members under leader u1 to the 3 seeded ones, 25 in all. The first page
		// of 20 leaves 5 for a second page.
		for (int i = 0; i < 22; i++) {
			ApiServer.data().getJSONArray("team").add(new JSONObject().fluentPut("leaderId", "u1").fluentPut("name", "m" + i)
					.fluentPut("mobile", "1" + i).fluentPut("tradeAmount", "1.00").fluentPut("realNameStatus", "01"));
		}
		open(20);
		SmartRefreshLayout refresh = book.findViewById(R.id.refreshLayout);
		// With the array removed, ApiServer's rows() calls through null, so team/list answers code
		// 9999 and a toast appears.
		Object team = ApiServer.data().remove("team"); // a failed load-more asks for the same page again
		refresh.autoLoadMore();
		settle();
		TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		settle();
		ApiServer.data().put("team", team);
		// With the array back, this load-more fetches the second page and adds the last 5 rows.
		refresh.autoLoadMore();
		settle();
		TestEnv.waitFor(() -> adapter.getItemCount() == 25);
		// At 25 rows the total is reached, so this load must add nothing. The wait on the refresh
		// state lets any attempt end before the count is read.
		refresh.autoLoadMore();
		settle();
		TestEnv.waitFor(() -> !refresh.getState().isOpening);
		assertEquals(25, adapter.getItemCount());
		assertEquals("已实名 25人", text(R.id.tvRealNameStatus));
	}

	@Test
	public void tappingAMemberOpensIt() {
		open(3);
		RecyclerView recycler = book.findViewById(R.id.recyclerView);
		TestEnv.waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
		recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
		// The tap should pass the member as the Serializable extra "member". Starting
		// AddressBookInfoActivity with that same intent checks both sides of the hand-off.
		Intent next = shadowOf(book).getNextStartedActivity();
		assertEquals(names().get(0), ((TeamMember) next.getSerializableExtra("member")).name);
		AddressBookInfoActivity info = Robolectric.buildActivity(AddressBookInfoActivity.class, next).setup().get();
		assertEquals(names().get(0), ((TextView) info.findViewById(R.id.tvName)).getText().toString());
	}

	@Test
	public void hostScreensOpenWithTheirFragment() {
		TeamActivity team = Robolectric.buildActivity(TeamActivity.class).setup().get();
		assertTrue(team.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof TeamFragment);
		MyPerformanceActivity performance = Robolectric.buildActivity(MyPerformanceActivity.class).setup().get();
		assertTrue(performance.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof PerformanceFragment);
	}
}
