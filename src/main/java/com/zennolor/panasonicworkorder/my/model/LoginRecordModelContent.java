/*
 * Builds a fixed in-memory set of 25 sample login records once, when the class is first loaded.
 * The static block passes each index from 1 to 25 to createMessageItem, and addItem stores the
 * result both in ITEMS, in creation order, and in ITEM_MAP, keyed by its time string.
 */
package com.zennolor.panasonicworkorder.my.model;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class for providing sample content for the login record list.
 */
public class LoginRecordModelContent {

    private static final int COUNT = 25;

    public static final List<LoginRecordItem> ITEMS = new ArrayList<LoginRecordItem>();

    /**
     * A map of sample (dummy) items, by time.
     */
    public static final Map<String, LoginRecordItem> ITEM_MAP = new HashMap<String, LoginRecordItem>();

    static {
        // Add some sample items.
        for (int i = 1; i <= COUNT; i++) {
            addItem(createMessageItem(i));
        }
    }

    private static void addItem(LoginRecordItem item) {
        ITEMS.add(item);
        // The time string embeds the index, so no two keys collide and the map ends up with the
        // same 25 entries as the list.
        ITEM_MAP.put(item.time, item);
    }

    private static LoginRecordItem createMessageItem(int i) {
        return new LoginRecordItem("今天"+i+"点","手机账号登录","华为p30");
    }


    public static class LoginRecordItem implements RecycleItemModel {
        public final String type;
        public final String device;
        public final String time;

        /**
         * The second argument is stored in the field named type.
         */
        public LoginRecordItem(String time, String content, String device) {
            this.time = time;
            this.type = content;
            this.device = device;
        }

    }
}
