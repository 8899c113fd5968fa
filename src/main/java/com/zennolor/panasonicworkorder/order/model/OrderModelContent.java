/*
 * Produces a sample order list. getItems clears the shared static ITEMS list, refills it with
 * COUNT (25) entries and returns that same list object. Every entry comes from createMessageItem
 * and carries identical field values, including id 10001, so ids cannot tell the entries apart.
 */
package com.zennolor.panasonicworkorder.order.model;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.ArrayList;
import java.util.List;

public class OrderModelContent {

    /**
     * An array of sample (dummy) items.
     */
    public static List<OrderItem> ITEMS = new ArrayList<OrderItem>();

    private static final int COUNT = 25;

    private static void addItem(OrderItem item) {
        ITEMS.add(item);
    }

    private static OrderItem createMessageItem(int position) {
        return new OrderItem("张三", "13000000000","西湖区翠苑", "安装","2018-09-09 10:00:10","京东","待接单",10001);
    }

    /**
     * A dummy item representing a piece of content.
     */
    public static class OrderItem implements RecycleItemModel{
        public final String userName;
        public final String userPhone;
        public final String userAddress;
        public final String type;
        public final String createTime;
        public final String orderSource;
        public final String orderState;
        public final long id;

        /**
         * Parameter order is name, phone, address, type, creation time, source, state, then id.
         */
        public OrderItem(String userName, String userPhone, String userAddress, String type,
                         String createTime, String orderSource, String orderState,long id) {
            this.userName = userName;
            this.userPhone = userPhone;
            this.userAddress = userAddress;
            this.type = type;
            this.createTime = createTime;
            this.orderSource = orderSource;
            this.orderState = orderState;
            this.id = id;
        }

    }

    /**
     * The loop runs i = 1 to 25 inclusive, giving exactly COUNT entries. ITEMS is cleared first
     * and returned directly, so a list from an earlier call is the same object and is refilled as
     * well.
     */
    public static List<OrderItem> getItems() {
        ITEMS.clear();
        for (int i = 1; i <= COUNT; i++) {
            addItem(createMessageItem(i));
        }
        return ITEMS;
    }

}
