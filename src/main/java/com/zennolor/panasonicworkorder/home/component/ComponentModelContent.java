package com.zennolor.panasonicworkorder.home.component;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed sample entries for the parts list.
 */
public class ComponentModelContent {

    private static final String IMAGE_BASE = "file:///android_asset/component/";

    /**
     * A new list on every call, so a caller may append one batch to another.
     */
    public static List<Item> getItems() {
        // Price is text in yuan with two decimals. Count is the stock number.
        List<Item> items = new ArrayList<>();
        items.add(new Item(images("washer_pump_1.png", "washer_pump_2.png"), "排水泵", "洗衣机配件", "PJ-10021", 12, "35.00"));
        items.add(new Item(images("fridge_thermostat_1.png", "fridge_thermostat_2.png"), "温控器", "冰箱配件", "PJ-20034", 5, "58.00"));
        items.add(new Item(images("aircon_motor_1.png"), "室内风机电机", "空调配件", "PJ-30057", 3, "210.00"));
        items.add(new Item(images("tv_remote_1.png", "tv_remote_2.png", "tv_remote_3.png"), "遥控器", "电视配件", "PJ-40012", 20, "45.00"));
        items.add(new Item(images("shaver_blade_1.png"), "替换刀头", "剃须刀配件", "PJ-50008", 8, "120.00"));
        return items;
    }

    /**
     * Returns an ArrayList, because Item.images has to be one to go on to the image browser.
     */
    private static ArrayList<String> images(String... names) {
        ArrayList<String> list = new ArrayList<>();
        for (String name : names) {
            list.add(IMAGE_BASE + name);
        }
        return list;
    }

    public static class Item implements RecycleItemModel {
        /**
         * An ArrayList, because a tap on a banner image passes it on to the image browser as one.
         */
        public final List<String> images;
        public final String name;
        public final String type;
        /**
         * Part number.
         */
        public final String num;
        /**
         * Quantity in stock.
         */
        public final int count;
        /**
         * Unit price in yuan.
         */
        public final String price;

        public Item(List<String> images, String name, String type, String num, int count, String price) {
            // The list is kept as passed, not copied, so later changes to it show through the
            // item.
            this.images = images;
            this.name = name;
            this.type = type;
            this.num = num;
            this.count = count;
            this.price = price;
        }
    }
}
