/*
 * Models a paged list reply in three levels. The outer class adds a single data field to
 * ApiResponse. DataBeanX holds the page metadata plus the list of rows, and the inner DataBean is
 * one row. A row is reached by chaining, e.g. response.getData().getData().get(0).getResourceId(),
 * where the first getData() returns the page object and the second returns the row list. Every
 * level is a plain holder: setters store, getters return the same value, and nothing computes or
 * cross-checks the paging numbers.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.commons.service.ApiResponse;

import java.util.List;

public class ServiceResourceListResponse extends ApiResponse {


        /**
         * This is the page wrapper, not a row. Its own getData() returns the List of rows, so both
         * levels expose a method named getData with different return types.
         */
        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public static class DataBeanX {
            private int begin;
            private int currentPage;
            /**
             * getData returns this list itself, not a copy, so adding or removing through the
             * returned reference changes the bean. It is null until setData runs, and an empty
             * list is kept as given.
             */
            private List<DataBean> data;
            private int end;
            /**
             * groupBy, orderBy and values are typed Object, so they accept any value and must be
             * cast or type-checked before use.
             */
            private Object groupBy;
            /**
             * The boolean flags are stored independently of the counters. Nothing here keeps
             * hasNext, hasPre or hasPaging consistent with currentPage, pageCount or totalCount,
             * so callers get exactly what was set.
             */
            private boolean hasNext;
            private boolean hasPaging;
            private boolean hasPre;
            /**
             * Because the field is named isAsc, its accessors are isIsAsc and setIsAsc. Under
             * JavaBeans naming these expose a property called isAsc rather than asc.
             */
            private boolean isAsc;
            private Object orderBy;
            /**
             * The int counters default to 0 when unset, so a page whose totalCount is really 0 and
             * one whose count was never filled look the same.
             */
            private int pageCount;
            private int pageItemNum;
            private int pageNum;
            private int pageStart;
            private int totalCount;
            private Object values;

            public int getBegin() {
                return begin;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public List<DataBean> getData() {
                return data;
            }

            public int getEnd() {
                return end;
            }

            public Object getGroupBy() {
                return groupBy;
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

            public void setBegin(int begin) {
                this.begin = begin;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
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

            /**
             * One row of the page. It is a different class from the DataBean in
             * ServiceOrderUnfinishedFeedbackResponse: its timestamps are Strings, and it carries
             * resourceId instead of the feedback and location fields.
             */
            public static class DataBean {
                /**
                 * createTime and lastUpdateTime are kept as text, and their format is not defined
                 * here, so ordering or comparing them needs parsing first.
                 */
                private String createTime;
                private String czm;
                private String id;
                private String lastUpdateTime;
                private String pgdh;
                /**
                 * resourceId, status and userId are primitive int, so missing values read as 0.
                 */
                private int resourceId;
                private int status;
                private String tplj;
                private String tpmc;
                private int userId;

                public String getCreateTime() {
                    return createTime;
                }

                public String getCzm() {
                    return czm;
                }

                public String getId() {
                    return id;
                }

                public String getLastUpdateTime() {
                    return lastUpdateTime;
                }

                public String getPgdh() {
                    return pgdh;
                }

                public int getResourceId() {
                    return resourceId;
                }

                public int getStatus() {
                    return status;
                }

                public String getTplj() {
                    return tplj;
                }

                public String getTpmc() {
                    return tpmc;
                }

                public int getUserId() {
                    return userId;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCzm(String czm) {
                    this.czm = czm;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLastUpdateTime(String lastUpdateTime) {
                    this.lastUpdateTime = lastUpdateTime;
                }

                public void setPgdh(String pgdh) {
                    this.pgdh = pgdh;
                }

                public void setResourceId(int resourceId) {
                    this.resourceId = resourceId;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTplj(String tplj) {
                    this.tplj = tplj;
                }

                public void setTpmc(String tpmc) {
                    this.tpmc = tpmc;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }
        }

}
