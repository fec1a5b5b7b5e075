/*
 * Exercises three shared base pieces. A minimal text adapter covers BaseRecyclerAdapter's data
 * list, binding and item clicks. A probe activity that lists one action covers MyBaseActivity's
 * broadcast filtering. TabPagerAdapter is checked for page titles when there are fewer titles than
 * fragments. The adapter test calls onCreateViewHolder and onBindViewHolder directly, with no
 * RecyclerView attached.
 */
package com.dorlaren.kala.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorlaren.kala.common.adapter.TabPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import baselib.adapter.OnItemClickListener;
import common.ui.base.adapter.BaseRecyclerAdapter;
import common.ui.base.adapter.BaseViewHolder;
import lib.core.common.util.BroadcastUtils;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {

    /**
     * The holder inflates the platform single-line list item, whose root is a TextView, so bind
     * can set the text on itemView directly.
     */
    static class TextAdapter extends BaseRecyclerAdapter<String> {
        @Override
        public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
            return new BaseViewHolder<String>(context, parent, android.R.layout.simple_list_item_1) {
                @Override
                public void bind(String data, int position, OnItemClickListener<?> listener) {
                    ((TextView) itemView).setText(data);
                }
            };
        }
    }

    /**
     * Registers for one action and records every action it receives; it is static so it can be
     * instantiated without an outer instance.
     */
    public static class Probe extends MyBaseActivity {
        final List<String> received = new ArrayList<>();

        @Override
        protected List<String> getActions() {
            return new ArrayList<>(Arrays.asList("probe_action"));
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent.getAction());
        }
    }

    @Test
    public void rowIsBoundAndTapReportsItemAndPosition() {
        TextAdapter adapter = new TextAdapter();
        adapter.setDatas(Arrays.asList("a", "b"));
        // addDatas appends, which gives a, b, c, so position 2 holds c.
        adapter.addDatas(Arrays.asList("c"));
        List<Object> tapped = new ArrayList<>();
        adapter.setOnItemClickListener((item, viewType, position) -> tapped.addAll(Arrays.asList(item, position)));

        // The parent is used only for inflation, and TextAdapter's createViewHolder ignores
        // viewType.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 2);
        // The click must reach the listener with the bound item and its position, so tapped
        // receives c and then 2.
        holder.itemView.performClick();

        assertEquals(3, adapter.getItemCount());
        assertEquals("c", ((TextView) holder.itemView).getText().toString());
        assertEquals(Arrays.asList("c", 2), tapped);
    }

    @Test
    public void activityReceivesItsActionsOnly() {
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        // Only probe_action is returned by getActions, so this broadcast must not reach onReceive.
        BroadcastUtils.send(probe, "other_action");
        BroadcastUtils.send(probe, "probe_action");
        // Delivery is awaited by draining the main looper before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("probe_action"), probe.received);
    }

    @Test
    public void pagesWithoutTitleHaveNone() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One title for two fragments: the page without a title returns null rather than throwing.
        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager(), new String[]{"t"},
                Arrays.asList(new Fragment(), new Fragment()));
        assertEquals(2, adapter.getCount());
        assertEquals("t", adapter.getPageTitle(0));
        assertNull(adapter.getPageTitle(1));
    }
}
