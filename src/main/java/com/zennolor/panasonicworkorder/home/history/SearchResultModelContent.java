/*
 * Supplies a fixed list of five placeholder search-result entries. getItems rebuilds one shared
 * static list on each call and records every entry by content in ITEM_MAP.
 */
package com.zennolor.panasonicworkorder.home.history;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultModelContent {

    /**
     * An array of sample (dummy) items.
     */
    private static final List<Item> ITEMS = new ArrayList<Item>();

    /**
     * A map of sample (dummy) items, by content.
     */
    public static final Map<String, Item> ITEM_MAP = new HashMap<String, Item>();

    /**
     * Declared but not used by any code here. getItems adds its five items directly.
     */
    private static final int COUNT = 5;


    private static void addItem(Item item) {
        ITEMS.add(item);
        // Repeated contents replace earlier map entries, so after getItems the map has three keys
        // while the list has five items.
        ITEM_MAP.put(item.content, item);
    }

    /**
     * position is not used, and nothing here calls this method.
     */
    private static Item createMessageItem(int position) {
        return new Item("零部件");
    }

    /**
     * Clears and refills the same static list on each call. References returned earlier see the
     * new contents.
     */
    public static List<Item> getItems() {
        ITEMS.clear();
        addItem(new Item("零部件"));
        addItem(new Item("涡轮增压"));
        addItem(new Item("门吸免打孔"));
        addItem(new Item("涡轮增压"));
        addItem(new Item("门吸免打孔"));
        return ITEMS;
    }

    /**
     * A single search-result entry that the shared recycler adapter base can hold.
     */
    public static class Item implements RecycleItemModel{
        public final String content;

        public Item(String content) {
            this.content = content;
        }
    }

}
