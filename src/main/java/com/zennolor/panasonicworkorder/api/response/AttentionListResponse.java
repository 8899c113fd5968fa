/*
 * Holds a paged response built on ApiResponse: this class adds a DataBeanX page, which carries
 * paging figures and a list of DataBean records, plus an extendData String. Each record holds
 * Strings and ints such as appointmentTime, pgdh, orderStatus and soId together with user fields.
 * All members are plain fields with accessors; nothing is validated, derived or copied, and lists
 * are returned by reference, so edits through a getter change the response.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.List;

/**
 * Unlike the sibling responses, only data and extendData are declared here, and extendData is a
 * String rather than Object.
 */
public class AttentionListResponse extends ApiResponse {

    /**
     * Null until setData runs; callers reaching the records need to check both this page and its
     * data list.
     */
    private DataBeanX data;
    /**
     * String, so a null extendData and an empty one are different values to callers.
     */
    private String extendData;

    public DataBeanX getData() {
        return data;
    }

    public String getExtendData() {
        return extendData;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    /**
     * Same paging layout as ArriveListResponse.DataBeanX but with groupBy, orderBy and values
     * typed as String. All counters are stored as set: for example, hasPre stays false on page 3
     * unless setHasPre(true) is called.
     */
    public static class DataBeanX {

        private int begin;
        private int currentPage;
        private int end;
        private String groupBy;
        private boolean hasNext;
        private boolean hasPaging;
        private boolean hasPre;
        /**
         * Accessors are isIsAsc and setIsAsc, so bean-style tools name this property isAsc.
         */
        private boolean isAsc;
        private String orderBy;
        private int pageCount;
        private int pageItemNum;
        private int pageNum;
        private int pageStart;
        /**
         * totalCount is not compared with the size of data; a page can report 40 while holding 10
         * records.
         */
        private int totalCount;
        private String values;
        /**
         * Null until setData; getData returns this same list, so edits through it change the page.
         */
        private List<DataBean> data;

        public int getBegin() {
            return begin;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getEnd() {
            return end;
        }

        public String getGroupBy() {
            return groupBy;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public boolean isHasPaging() {
            return hasPaging;
        }

        public boolean isHasPre() {
            return hasPre;
        }

        public boolean isIsAsc() {
            return isAsc;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageItemNum() {
            return pageItemNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageStart() {
            return pageStart;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getValues() {
            return values;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setBegin(int begin) {
            this.begin = begin;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setGroupBy(String groupBy) {
            this.groupBy = groupBy;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setHasPaging(boolean hasPaging) {
            this.hasPaging = hasPaging;
        }

        public void setHasPre(boolean hasPre) {
            this.hasPre = hasPre;
        }

        public void setIsAsc(boolean isAsc) {
            this.isAsc = isAsc;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageItemNum(int pageItemNum) {
            this.pageItemNum = pageItemNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageStart(int pageStart) {
            this.pageStart = pageStart;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setValues(String values) {
            this.values = values;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Implements RecycleItemModel, so each element of the page list can be handed to code
         * expecting that type. It carries three separate identifiers, a String id and the ints
         * attentionId and soId, none derived from another.
         */
        public static class DataBean implements RecycleItemModel {

            /**
             * appointmentTime, createTime and lastUpdateTime stay as unparsed Strings with no
             * format check.
             */
            private String appointmentTime;
            private int attentionId;
            private String createTime;
            private String fwlx;
            private String id;
            private String khxm;
            private String lastUpdateTime;
            /**
             * orderStatus and status are separate ints; setting one leaves the other unchanged,
             * and both read 0 when unset.
             */
            private int orderStatus;
            private String pgdh;
            private String pgly;
            private String sjhm;
            private int soId;
            private int status;
            private String xxdz;
            /**
             * userName, userCode and userId are set independently; nothing here ties them
             * together.
             */
            private String userName;
            private String userCode;
            private int userId;

            public String getAppointmentTime() {
                return appointmentTime;
            }

            public int getAttentionId() {
                return attentionId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFwlx() {
                return fwlx;
            }

            public String getId() {
                return id;
            }

            public String getKhxm() {
                return khxm;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getPgdh() {
                return pgdh;
            }

            public String getPgly() {
                return pgly;
            }

            public String getSjhm() {
                return sjhm;
            }

            public int getSoId() {
                return soId;
            }

            public int getStatus() {
                return status;
            }

            public String getXxdz() {
                return xxdz;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserCode() {
                return userCode;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * Like every setter in this record, stores the value as given; null is accepted for
             * the String fields.
             */
            public void setAppointmentTime(String appointmentTime) {
                this.appointmentTime = appointmentTime;
            }

            public void setAttentionId(int attentionId) {
                this.attentionId = attentionId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFwlx(String fwlx) {
                this.fwlx = fwlx;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setKhxm(String khxm) {
                this.khxm = khxm;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPgdh(String pgdh) {
                this.pgdh = pgdh;
            }

            public void setPgly(String pgly) {
                this.pgly = pgly;
            }

            public void setSjhm(String sjhm) {
                this.sjhm = sjhm;
            }

            public void setSoId(int soId) {
                this.soId = soId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setXxdz(String xxdz) {
                this.xxdz = xxdz;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
