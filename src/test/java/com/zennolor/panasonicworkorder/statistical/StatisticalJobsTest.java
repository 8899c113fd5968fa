/*
 * Checks, under Robolectric with the test server, the statistics tab of the main screen, the
 * detail screen's per-status counts and the network monitor that follows connectivity broadcasts.
 * Chart contents are read by reflection from the chart library's private mData field. The
 * monitor's static instance is cleared by reflection before init so it registers on the current
 * test's application.
 */
package com.zennolor.panasonicworkorder.statistical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.zennolor.commons.net.NetWorkConnectManager;
import com.zennolor.commons.view.dialog.FilterDialog;
import com.zennolor.panasonicworkorder.MainActivity;
import com.zennolor.panasonicworkorder.R;
import com.zennolor.panasonicworkorder.TestServer;
import com.zennolor.panasonicworkorder.my.MyJobsTest;
import com.zennolor.panasonicworkorder.statistical.work.WorkStatisticalActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Statistics tab and the network monitor the application starts. */
@RunWith(RobolectricTestRunner.class)
public class StatisticalJobsTest {
    @Rule public TestServer server = new TestServer();

    static ChartData<?> data(Chart<?> chart) throws Exception {
        // mData is declared on Chart itself, so the lookup works for both the bar and the pie
        // chart; it returns null when no data was set, and getEntryCount then throws.
        Field f = Chart.class.getDeclaredField("mData");
        f.setAccessible(true);
        return (ChartData<?>) f.get(chart);
    }

    @Test public void statisticsTabDrawsChartsFiltersAndOpensDetails() throws Exception {
        // Login comes from MyJobsTest's helper.
        MainActivity main = MyJobsTest.logIn("engineer");
        main.findViewById(R.id.main_tab_statistical).performClick();
        TestServer.idleUntil(() -> main.findViewById(R.id.statistical_chart) != null);
        // For this account the bar chart holds five entries and the pie chart two.
        assertEquals(5, data(main.findViewById(R.id.statistical_chart)).getEntryCount());
        assertEquals(2, data(main.findViewById(R.id.statistical_piechart)).getEntryCount());

        // The refresh button opens the FilterDialog, and picking the week range closes it.
        main.findViewById(R.id.statistical_refresh).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter instanceof FilterDialog && filter.isShowing());
        filter.findViewById(R.id.dialog_filter_week).performClick();
        assertFalse(filter.isShowing());

        main.findViewById(R.id.sweep_into).performClick();
        // The scan entry only shows a toast.
        assertEquals("即将上线", ShadowToast.getTextOfLatestToast());
    }

    @Test public void statisticsDetailsCountTheOrdersByStatus() throws Exception {
        MainActivity main = MyJobsTest.logIn("manager");
        main.findViewById(R.id.main_tab_statistical).performClick();
        TestServer.idleUntil(() -> main.findViewById(R.id.statistical_into) != null);
        main.findViewById(R.id.statistical_into).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkStatisticalActivity.class.getName(), next.getComponent().getClassName());
        WorkStatisticalActivity details = Robolectric.buildActivity(WorkStatisticalActivity.class, next).setup().get();
        TextView handle = details.findViewById(R.id.work_statistical_waiting_handle);
        // Waits until the handle count has text, taken as the sign that the counts have arrived.
        TestServer.idleUntil(() -> handle.length() > 0);
        // The two arrays pair each view id with its expected text by index, so they must keep the
        // same length and order.
        int[] ids = {R.id.work_statistical_waiting_orders, R.id.work_statistical_waiting_send, R.id.work_statistical_waiting_reserve, R.id.work_statistical_waiting_handle};
        String[] shown = {"待接单：3", "待派单：3", "待预约：2", "待处理：2"};
        for (int i = 0; i < ids.length; i++)
            assertEquals(shown[i], ((TextView) details.findViewById(ids[i])).getText().toString());
    }

    @Test public void networkMonitorFollowsConnectivityBroadcasts() throws Exception {
        // Robolectric makes a new application per test, while the manager is a JVM-wide singleton
        // registered on the first one; start it afresh on this test's application.
        Field single = NetWorkConnectManager.class.getDeclaredField("sNetWorkConnectManager");
        single.setAccessible(true);
        // set(null, null) works because the field is static, so no instance is needed.
        single.set(null, null);
        NetWorkConnectManager.init(RuntimeEnvironment.getApplication());
        NetWorkConnectManager manager = NetWorkConnectManager.getInstance();

        List<Object> events = new ArrayList<>();
        // Records a connection as its type and a disconnect as "off", so one list shows the order
        // of both kinds of event.
        NetWorkConnectManager.INetWorkConnectListener listener = new NetWorkConnectManager.INetWorkConnectListener() {
            @Override public void onConnected(NetworkInfo info, int type) { events.add(type); }
            @Override public void onDisconnected() { events.add("off"); }
        };
        manager.addNetWorkConnectListener(listener);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);

        // With no active network the manager reports disconnected, and the no-connectivity
        // broadcast must produce the "off" event.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(manager.isNetworkConnected());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        TestServer.idleUntil(() -> !events.isEmpty());

        // A connected Wi-Fi NetworkInfo is built through ShadowNetworkInfo, with its private type
        // name set by reflection.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        // Exactly two events are expected, first "off" and then Wi-Fi, after which the manager
        // reports a Wi-Fi connection.
        TestServer.idleUntil(() -> events.size() == 2);
        assertEquals(List.of("off", NetWorkConnectManager.NETWORKTYPE_WIFI), events);
        assertTrue(manager.isNetworkConnected());
        assertEquals(NetWorkConnectManager.NETWORKTYPE_WIFI, manager.getNetWorkType());
    }
}
