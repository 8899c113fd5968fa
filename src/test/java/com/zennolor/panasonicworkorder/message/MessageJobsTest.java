/*
 * Follows the message path from the home screen: the message screen lists categories, a category
 * opens its messages, and a message opens the order it refers to. The list helper waits until a
 * RecyclerView with id list holds an exact number of rows, then lays it out at 1080 by 5000 pixels
 * so view holders exist for clicks and text checks. Logging in and opening screens go through
 * HomeJobsTest's helpers.
 */
package com.zennolor.panasonicworkorder.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.api.response.MessageListResponse;
import com.zennolor.panasonicworkorder.api.response.OrderListResponseModel;
import com.zennolor.panasonicworkorder.home.HomeJobsTest;
import com.zennolor.panasonicworkorder.message.livedata.MessageDetailLiveData;
import com.zennolor.panasonicworkorder.order.OrderDetailActivity;
import com.zennolor.panasonicworkorder.view.RecycleViewFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    @Rule public TestServer server = new TestServer();

    static RecyclerView list(View root, int rows) throws InterruptedException {
        RecyclerView rv = root.findViewById(R.id.list);
        // Waiting on the exact count rather than on any adapter avoids reading a list that is set
        // but not yet filled; the assert then reports the count if the wait ended without reaching
        // it.
        TestServer.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        assertEquals(rows, rv.getAdapter().getItemCount());
        // EXACTLY measure specs give the list a fixed size, tall enough that the rows used here
        // are laid out and their holders can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    @Test public void categoriesThenMessagesThenOrder() throws Exception {
        MainActivity main = HomeJobsTest.logIn("admin");
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        MessageActivity messages = HomeJobsTest.open(main, home.findViewById(R.id.home_message_layout), MessageActivity.class);
        // tab 0: one row per category the admin has (take, finish, other); tab 1: the push list, empty
        RecyclerView categories = list(messages.getSupportFragmentManager().getFragments().get(0).getView(), 3);
        // The second tab is checked only after the looper has run two more seconds, and its list
        // must hold no rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list(messages.getSupportFragmentManager().getFragments().get(1).getView(), 0);

        // Row 1 is the second category, finish in the order given above; its detail screen shows a
        // single completed-service message.
        MessageDetailActivity detail = HomeJobsTest.open(messages, categories.findViewHolderForAdapterPosition(1).itemView, MessageDetailActivity.class);
        RecycleViewFragment page = (RecycleViewFragment) detail.getSupportFragmentManager().findFragmentById(R.id.arrive_list);
        RecyclerView rows = list(page.getView(), 1);   // /message/listFinish
        assertEquals("服务完成", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_title)).getText().toString());
        // one page only: the fragment asks for no second page
        assertFalse(page.onBGARefreshLayoutBeginLoadingMore(null));
        // a page past the last comes back empty and ends paging
        MessageDetailLiveData finished = new MessageDetailLiveData(
                (MessageListResponse.DataBeanX.DataBean) detail.getIntent().getSerializableExtra("data"));
        // A separate live data built from the same category drives paging directly: refresh first,
        // then the value is cleared so the next await reads what load-more delivers, an empty
        // list, after which isCanLoadMore is false.
        finished.toRefresh(null);
        TestServer.await(finished);
        finished.setValue(null);
        finished.toLoadMore(null);
        assertEquals(0, ((java.util.List<?>) TestServer.await(finished)).size());
        assertFalse(finished.isCanLoadMore());

        // Clicking the message starts OrderDetailActivity with the referenced order as the
        // dataBean parcelable, here the order with id 111.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("111", ((OrderListResponseModel.DataBeanX.DataBean) order.getParcelableExtra("dataBean")).getId());
    }
}
