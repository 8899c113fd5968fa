/*
 * Builds fixed lists of titled flag items, each with a selected state. Both getters clear the one
 * static ITEMS list, refill it and return it. Any list obtained earlier is therefore the same
 * object, and it changes on the next call to either getter, so callers that keep a result should
 * copy it.
 */
package com.zennolor.panasonicworkorder.order.model;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 标识页面测试数据源
 */
public class MarkModelContent {
    private static final int COUNT=10;
    private static List<Item> ITEMS = new ArrayList<Item>();

    private static void addItem(Item item) {
        ITEMS.add(item);
    }

    private static Item createMessageItem() {
        return new Item("是否远程",true);
    }

    /**
     * Returns eight items: the first four selected and the last four not.
     */
    public static List<Item> getItems() {
        ITEMS.clear();
        addItem(new Item("是否远程",true));
        addItem(new Item("是否加急",true));
        addItem(new Item("二次派工",true));
        addItem(new Item("投诉升级",true));
        addItem(new Item("需要回访",false));
        addItem(new Item("好评上传",false));
        addItem(new Item("取件确认",false));
        addItem(new Item("取件签收",false));

        return ITEMS;
    }

    /**
     * Returns only the four selected items and replaces whatever getItems last put in ITEMS.
     */
    public static List<Item> getSelectItems() {
        ITEMS.clear();
        addItem(new Item("是否远程",true));
        addItem(new Item("是否加急",true));
        addItem(new Item("二次派工",true));
        addItem(new Item("投诉升级",true));

        return ITEMS;
    }
    /**
     * Immutable list row: its title and selected state are fixed at construction.
     */
    public static class Item implements RecycleItemModel{
        public final String title;
        public final boolean isSelect;

        public Item(String title, boolean isSelect) {
            this.title = title;
            this.isSelect = isSelect;
        }
    }
}
