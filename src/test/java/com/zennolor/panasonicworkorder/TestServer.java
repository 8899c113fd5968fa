package com.zennolor.panasonicworkorder;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;

import com.zennolor.commons.ContextUtils;
import com.zennolor.commons.service.ApiServiceImpl;
import com.zennolor.panasonicworkorder.api.*;
import com.zennolor.panasonicworkorder.model.SingleInstanceModel;
import com.zennolor.stub.WorkOrderServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the server stand-in on the port of the app's base_url; waits for LiveData values.
 * Robolectric makes a new application for each test in one JVM, so the app's singletons, which
 * hold the previous application's preferences and HTTP client, are dropped first.
 */
public class TestServer extends ExternalResource {
    private static final Class<?>[] SINGLETONS = {ApiServiceImpl.class, ContextUtils.class, SingleInstanceModel.class,
            BusinessService.class, ExamineService.class, ExchangeService.class, InspectService.class, InventoryService.class,
            LoginService.class, MessageService.class, OrderService.class, ProductService.class, UserService.class};
    public WorkOrderServer server;

    @Override
    protected void before() throws Throwable {
        for (Class<?> c : SINGLETONS) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // FileProvider keeps the roots of the first application it served, whose files were in another test's folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        server = WorkOrderServer.start(Uri.parse(baseUrl).getPort());
    }

    /** Adds copies of the first row of the stand-in's table, each under a new id, for a list longer than a page. */
    @SuppressWarnings("unchecked")
    public void copyFirstRow(String table, String idKey, int copies) throws Exception {
        Field db = WorkOrderServer.class.getDeclaredField("db");
        db.setAccessible(true);
        Object store = db.get(server);
        Field rows = store.getClass().getDeclaredField(table);
        rows.setAccessible(true);
        synchronized (store) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) rows.get(store);
            Constructor<?> copy = list.get(0).getClass().getDeclaredConstructor(Map.class);
            copy.setAccessible(true);
            for (int i = 1; i <= copies; i++) {
                Map<String, Object> row = (Map<String, Object>) copy.newInstance(list.get(0));
                row.put(idKey, 9000 + i);
                row.put("id", String.valueOf(9000 + i));
                list.add(row);
            }
        }
    }

    /** Cancels the calls still running, so that no answer of this test reaches the next one. */
    @Override
    protected void after() {
        try {
            okhttp3.Dispatcher calls = calls();
            calls.cancelAll();
            idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        server.stop();
    }

    private static okhttp3.Dispatcher calls() throws ReflectiveOperationException {
        Field field = ApiServiceImpl.class.getDeclaredField("mOkHttpClient");
        field.setAccessible(true);
        return ((okhttp3.OkHttpClient) field.get(ApiServiceImpl.getInstance())).dispatcher();
    }

    /** Idles the main looper until the LiveData holds a value (Retrofit answers on OkHttp's thread). */
    public static Object await(LiveData<?> liveData) throws InterruptedException {
        idleUntil(() -> liveData.getValue() != null);
        return liveData.getValue();
    }

    /** Idles the main looper until the app's HTTP client has no call left, including calls that answers start. */
    public static void settle() throws Exception {
        okhttp3.Dispatcher calls = calls();
        int rounds = 0;
        do {
            idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && ++rounds < 5);
    }

    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
