/*
 * Supplies a fixed list of five placeholder search-history entries. getItems rebuilds one shared
 * static list on every call and also indexes the entries by content in ITEM_MAP.
 */
package com.zennolor.panasonicworkorder.home.history;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryModelContent {

    /**
     * An array of sample (dummy) items.
     */
    private static final List<Item> ITEMS = new ArrayList<Item>();

    /**
     * A map of sample (dummy) items, by content.
     */
    public static final Map<String, Item> ITEM_MAP = new HashMap<String, Item>();

    /**
     * Declared but not read by any code here. getItems adds its five items explicitly.
     */
    private static final int COUNT = 5;


    private static void addItem(Item item) {
        ITEMS.add(item);
        // Entries with equal content overwrite each other in the map. After getItems the list
        // holds five items but the map holds only two keys.
        ITEM_MAP.put(item.content, item);
    }

    /**
     * Ignores position and always returns the same text. Nothing here calls it.
     */
    private static Item createMessageItem(int position) {
        return new Item("涡轮增压涡轮增压");
    }

    /**
     * Returns the same static list instance every time, cleared and refilled. A list returned
     * earlier changes when this is called again.
     */
    public static List<Item> getItems() {
        ITEMS.clear();
        addItem(new Item("涡轮增压"));
        addItem(new Item("涡轮增压涡轮增压"));
        addItem(new Item("涡轮增压涡轮增压"));
        addItem(new Item("涡轮增压"));
        addItem(new Item("涡轮增压涡轮增压"));
        return ITEMS;
    }

    /**
     * A single history entry, usable in the shared recycler adapters.
     */
    public static class Item implements RecycleItemModel{
        public final String content;

        public Item(String content) {
            this.content = content;
        }
    }

}
