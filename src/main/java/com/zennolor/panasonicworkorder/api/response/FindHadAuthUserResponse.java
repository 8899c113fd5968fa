/*
 * Result of the query for staff who can be assigned an order. Each DataBean is one person and also
 * a list item, and it carries local selection state alongside the server fields.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.io.Serializable;
import java.util.List;

/**
 * 有该服务类型权限、可派单的人员
 */
public class FindHadAuthUserResponse extends ApiResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a chosen person can be put into an Intent or a Bundle.
     */
    public static class DataBean implements RecycleItemModel, Serializable {
        private String userId;
        private String name;
        private String icon;
        private int isTakeOrder;
        private int orderCount;
        private int busyOrderCount;
        /**
         * 列表中的选中状态与位置，只在本地使用
         */
        private transient boolean select;
        /**
         * Transient fields are left out of Java serialization, so select and position come back as
         * false and 0 when a serialized DataBean is read back.
         */
        private transient int position;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getIsTakeOrder() {
            return isTakeOrder;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public int getBusyOrderCount() {
            return busyOrderCount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
