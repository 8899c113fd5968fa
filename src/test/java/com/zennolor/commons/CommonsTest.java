/*
 * Exercises the shared library the way a caller does: a reference-counted Dispatcher singleton
 * that posts Store actions by class, flux presenters that register their stores and pass changes
 * and errors to an attached view, an MVP presenter that runs view actions only while attached,
 * debug-gated logging with JSON helpers, and a preference wrapper with its own file.
 * Dispatcher.getInstance() is shared across tests, so the dispatcher and presenter tests release
 * every registration they make.
 */
package com.zennolor.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.zennolor.commons.flux.BasePresenter;
import com.zennolor.commons.flux.Dispatcher;
import com.zennolor.commons.flux.IView;
import com.zennolor.commons.flux.Store;
import com.zennolor.commons.log.JsonUtil;
import com.zennolor.commons.log.LogUtil;
import com.zennolor.commons.mvp.MvpAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The shared library's flux, mvp, log and preference classes as a caller uses them. */
@RunWith(RobolectricTestRunner.class)
public class CommonsTest {

    /**
     * Its actions are inner classes, so they reach this store's count; they are posted by class
     * with their parameters, which getParam reads by position.
     */
    public static class CountStore extends Store {
        int count;

        public class Add extends Action {
            public Add() {
            }

            @Override
            protected boolean onAction() {
                // The first parameter must be an Integer or the cast throws; posts of 2, 3 and 10
                // in the dispatcher test add up to 15.
                count += (Integer) getParam(0);
                // Returning true is what brings a change notice: the presenter test sees "count 4"
                // after Add but no count line after Fail.
                return true;
            }
        }

        public class Fail extends Action {
            public Fail() {
            }

            @Override
            protected boolean onAction() {
                // With the parameter "input" the message is "bad input", which reaches the view
                // through onStoreError.
                onError(this, "bad " + getParam(0));
                return false;
            }
        }
    }

    /**
     * Extends both view interfaces so one method reference, such as seen::add, serves both kinds
     * of presenter.
     */
    interface CountView extends IView, com.zennolor.commons.mvp.IView {
        void show(String text);
    }

    static class CountPresenter extends BasePresenter<CountView> {
        CountPresenter(Store store) {
            super(store, store);
        }

        @Override
        protected Store[] onInit(Object... params) {
            // The same store arrives twice through the constructor; each param must be a Store,
            // and fewer than two would throw ArrayIndexOutOfBoundsException.
            return new Store[]{(Store) params[0], (Store) params[1]};
        }

        @Override
        protected void onStoreChange(Store store, Store.Action action) {
            // The cast assumes every watched store is a CountStore; after detach the view gets
            // nothing, as seenBySecond staying at two entries shows.
            callView(view -> view.show("count " + ((CountStore) store).count));
        }

        @Override
        protected void onStoreError(Store store, Store.Action action, String errorMessage) {
            callView(view -> view.show(errorMessage));
        }
    }

    @Test
    public void dispatcherCountsReferencesAndPostsToRegisteredStores() {
        Dispatcher dispatcher = Dispatcher.getInstance();
        CountStore store = new CountStore();
        CountStore other = new CountStore();
        assertThrows(IllegalArgumentException.class, () -> dispatcher.post(store, CountStore.Add.class, 1));

        dispatcher.register(store);
        // A second register adds a reference, not a second entry: postAll below adds 10 once, and
        // one unregister leaves the store reachable.
        dispatcher.register(store);
        dispatcher.register(other);
        dispatcher.post(store, CountStore.Add.class, 2);
        dispatcher.unregister(store);
        dispatcher.post(store, CountStore.Add.class, 3); // one reference left
        // postAll reaches each registered store once: store ends at 2 + 3 + 10 = 15, other at 10.
        dispatcher.postAll(CountStore.Add.class, 10);
        assertEquals(15, store.count);
        assertEquals(10, other.count);

        dispatcher.unregister(store);
        dispatcher.unregister(other);
        assertThrows(IllegalArgumentException.class, () -> dispatcher.post(store, CountStore.Add.class, 1));
        assertThrows(IllegalArgumentException.class, () -> dispatcher.post(other, CountStore.Add.class, 1));
    }

    @Test
    public void fluxPresenterPassesStoreChangesAndErrorsToItsView() {
        CountStore store = new CountStore();
        CountPresenter first = new CountPresenter(store);
        CountPresenter second = new CountPresenter(store);
        List<String> seen = new ArrayList<>();
        List<String> seenBySecond = new ArrayList<>();
        first.attach(seen::add);
        second.attach(seenBySecond::add);

        // Both presenters registered the same store, so one post reaches both views.
        first.getDispatcher().post(store, CountStore.Add.class, 4);
        first.getDispatcher().post(store, CountStore.Fail.class, "input");
        assertEquals(List.of("count 4", "bad input"), seen);
        assertEquals(seen, seenBySecond);

        // The store was listed twice by each presenter but counted once per presenter.
        second.detach();
        // The store stays registered through the first presenter, so only its view gets the new
        // count.
        first.getDispatcher().post(store, CountStore.Add.class, 1);
        assertEquals(List.of("count 4", "bad input", "count 5"), seen);
        assertEquals(2, seenBySecond.size());
        first.detach();
        assertThrows(IllegalArgumentException.class, () -> first.getDispatcher().post(store, CountStore.Add.class, 1));
        assertEquals(3, seen.size());
    }

    /**
     * Its detach hook still reaches the view, so "bye" lands in events.
     */
    static class TitlePresenter extends com.zennolor.commons.mvp.BasePresenter<CountView> {
        final List<String> events = new ArrayList<>();

        @Override
        protected void onAttachView() {
            events.add("attached");
        }

        @Override
        protected void onDetachView() {
            getView(view -> view.show("bye"));
        }
    }

    @Test
    public void mvpPresenterHandsItsViewToActionsUntilDetached() {
        TitlePresenter presenter = new TitlePresenter();
        MvpAction<CountView> greet = view -> view.show("hello");
        // Before attach the action is dropped, so "hello" appears once, after "attached", from the
        // call made while attached.
        presenter.getView(greet);
        presenter.attachView(presenter.events::add);
        presenter.getView(greet);
        presenter.detachView();
        presenter.getView(greet);
        assertEquals(List.of("attached", "hello", "bye"), presenter.events);
    }

    /**
     * Collects Robolectric's captured entries for the tag LogUtil writes under as "priority
     * message", so a debug entry starts with Log.DEBUG's value.
     */
    private static List<String> logged() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogHttpInfo")) {
            out.add(item.type + " " + item.msg);
        }
        return out;
    }

    @Test
    public void logUtilLogsOnlyInDebugAndJsonUtilFormats() {
        LogUtil.init(false);
        LogUtil.d("hidden");
        assertTrue(logged().isEmpty());

        LogUtil.init(true);
        LogUtil.d("shown");
        // A null throwable is still appended, after a full-width colon, as the text null.
        LogUtil.w("warned", null);
        LogUtil.e("failed", new IllegalStateException("boom"));
        String all = String.join("\n", logged());
        assertTrue(all, all.contains(Log.DEBUG + " ") && all.contains("shown"));
        assertTrue(all, all.contains("warned：null"));
        assertTrue(all, all.contains("failed") && all.contains("IllegalStateException: boom"));

        // Each nesting level adds one tab, array elements go on their own lines, and the escaped
        // comma inside the string stays in place.
        assertEquals("{\n\t\"a\":[\n\t\t1,\n\t\t2\n\t],\n\t\"b\":\"x\\,y\"\n}",
                JsonUtil.formatJson("{\"a\":[1,2],\"b\":\"x\\,y\"}"));
        assertEquals("", JsonUtil.formatJson(null));
        // Hex digits of either case decode, and \n and \t become a newline and a tab.
        assertEquals("你好A\n\tx", JsonUtil.decodeUnicode("\\u4f60\\u597D\\u0041\\n\\tx"));
        assertThrows(IllegalArgumentException.class, () -> JsonUtil.decodeUnicode("\\u00zz"));
    }

    static class Prefs extends NewSharedPreference {
        void save(Context c) {
            putBoolean(c, "b", true);
            putFloat(c, "f", 1.5f);
            putInt(c, "i", 7);
            // 1L << 40 is 1099511627776, beyond int range, so a value that cannot fit an int
            // round-trips.
            putLong(c, "l", 1L << 40);
            putString(c, "s", "text");
        }

        String read(Context c) {
            return getBoolean(c, "b", false) + " " + getFloat(c, "f", 0f) + " " + getInt(c, "i", 0) + " "
                    + getLong(c, "l", 0L) + " " + getString(c, "s", "none");
        }
    }

    @Test
    public void newSharedPreferenceStoresReadsAndClears() {
        Context context = RuntimeEnvironment.getApplication();
        Prefs prefs = new Prefs();
        assertEquals("false 0.0 0 0 none", prefs.read(context));
        prefs.save(context);
        // A fresh instance reads the saved values, so they live in the preference file, not in the
        // object.
        assertEquals("true 1.5 7 1099511627776 text", new Prefs().read(context));
        // The file is named from the package name plus NewSharedPreference's class name, even for
        // a subclass, and the default preferences file stays untouched.
        assertEquals(7, context.getSharedPreferences(context.getPackageName() + NewSharedPreference.class.getName(),
                Context.MODE_PRIVATE).getInt("i", 0));
        assertFalse(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).contains("i"));
        prefs.clear(context);
        assertEquals("false 0.0 0 0 none", prefs.read(context));
    }
}
