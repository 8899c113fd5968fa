/*
 * Holds a page of permission entries. PermissionListResponse adds a single data field to
 * ApiResponse, which supplies any envelope members it declares. That field wraps a paging block
 * whose list holds DataBean permission items. All three classes are mutable beans whose getters
 * return what the setters stored, with Java defaults until set. Reading entries means calling
 * getData().getData() and iterating the list, with a null check at each step, since no field is
 * initialised.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.commons.service.ApiResponse;

import java.util.List;

/**
 * Only the data field is declared here; anything else on the response comes from the parent class.
 */
public class PermissionListResponse extends ApiResponse {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Same paging layout as the other paged responses, but groupBy, orderBy and values are typed
     * as Object, so a stored value comes back untyped and a caller has to check its runtime type
     * before casting.
     */
    public static class DataBeanX {

        private int begin;
        private int currentPage;
        private int end;
        private Object groupBy;
        private boolean hasNext;
        /**
         * No relation between hasNext, hasPre, currentPage and pageCount is checked; each flag is
         * just the stored value.
         */
        private boolean hasPaging;
        private boolean hasPre;
        private boolean isAsc;
        private Object orderBy;
        private int pageCount;
        private int pageItemNum;
        private int pageNum;
        private int pageStart;
        private int totalCount;
        private Object values;
        /**
         * Stored by reference, not copied, and null unless setData was called.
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

        public Object getGroupBy() {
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

        public Object getOrderBy() {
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

        public Object getValues() {
            return values;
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

        public void setGroupBy(Object groupBy) {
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

        public void setOrderBy(Object orderBy) {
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

        public void setValues(Object values) {
            this.values = values;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One permission entry. permissionId is an int while id is a String, and the two are
         * separate values with nothing linking them.
         */
        public static class DataBean {

            private String lastUpdateTime;
            private String name;
            private String createTime;
            /**
             * Object-typed, so the stored parent reference has no fixed Java type. Code that
             * builds a tree from it has to test its runtime type, and handle null, before
             * comparing it with permissionId.
             */
            private Object parentPermissionId;
            private int type;
            private String id;
            private String value;
            /**
             * isShow is an int, not a boolean, and no mapping from its values to visibility is
             * defined here.
             */
            private int isShow;
            private int status;
            private int permissionId;
            /**
             * rank is stored as given; this class never sorts entries by it.
             */
            private int rank;

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getName() {
                return name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getParentPermissionId() {
                return parentPermissionId;
            }

            public int getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            public int getIsShow() {
                return isShow;
            }

            public int getStatus() {
                return status;
            }

            public int getPermissionId() {
                return permissionId;
            }

            public int getRank() {
                return rank;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setParentPermissionId(Object parentPermissionId) {
                this.parentPermissionId = parentPermissionId;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setPermissionId(int permissionId) {
                this.permissionId = permissionId;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }
        }
    }
}
