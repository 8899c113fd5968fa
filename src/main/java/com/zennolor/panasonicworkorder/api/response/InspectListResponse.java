/*
 * Holds a paged list of inspection visits. The response carries one DataBeanX page, and that page
 * carries paging figures plus a list of DataBean summary rows. The class extends ApiResponse, so
 * any shared envelope fields come from there; this class adds only data and extendData. Every
 * member is a plain stored field with no computation, so paging flags and counts are exactly what
 * was set and are not kept consistent with the row list.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.List;

/**
 * Inherits from ApiResponse, so instances can be handled wherever that base type is expected.
 * InspectDetailResponse is not such a subtype.
 */
public class InspectListResponse extends ApiResponse {

    /**
     * Null until setData is called. getData returns the same page object rather than a copy.
     */
    private DataBeanX data;
    /**
     * Typed Object with no fixed shape. Callers must check its runtime type before casting.
     */
    private Object extendData;

    public DataBeanX getData() {
        return data;
    }

    public Object getExtendData() {
        return extendData;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setExtendData(Object extendData) {
        this.extendData = extendData;
    }

    /**
     * One page of results. The paging values (begin, end, currentPage, pageCount, pageNum,
     * pageItemNum, pageStart, totalCount) and the three has-flags are each set independently. None
     * is derived from another or from the size of data, so code that changes one must update the
     * related ones itself.
     */
    public static class DataBeanX {

        private int begin;
        private int currentPage;
        private int end;
        /**
         * groupBy, orderBy and values are typed Object and carry no fixed type. Each is null when
         * unset.
         */
        private Object groupBy;
        /**
         * Primitive booleans, so an unset flag reads as false. That is indistinguishable from an
         * explicit false.
         */
        private boolean hasNext;
        private boolean hasPaging;
        private boolean hasPre;
        /**
         * For the boolean isAsc, the accessors are isIsAsc and setIsAsc. Under JavaBeans naming
         * these describe a property called isAsc, so renaming either method changes the property
         * name seen by bean-based tools.
         */
        private boolean isAsc;
        private Object orderBy;
        private int pageCount;
        private int pageItemNum;
        private int pageNum;
        private int pageStart;
        private int totalCount;
        private Object values;
        /**
         * The row list, null until set. The getter returns it by reference, so changes to the
         * returned list alter this page.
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

        /**
         * Returns the stored total. It is not tied to the size of data, which holds only the
         * current page's rows.
         */
        public int getTotalCount() {
            return totalCount;
        }

        public Object getValues() {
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

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One summary row per visit. It has the same shop, count and rate fields as the detail
         * DataBean, with three differences: its id is an int, its five resource lists hold plain
         * Strings instead of resource records, and it adds an icon field. Because it implements
         * RecycleItemModel, it can be passed wherever that type is expected.
         */
        public static class DataBean implements RecycleItemModel {

            private String area;
            private String createTime;
            private int engineerCheckCount;
            private int engineerCount;
            private String engineerCountRate;
            /**
             * An int id that reads as 0 when unset. The detail DataBean instead holds its id as a
             * String.
             */
            private int id;
            private String lastUpdateTime;
            /**
             * latitude, longitude and address are typed Object, as in the detail DataBean. Read
             * them with a type check.
             */
            private Object latitude;
            private Object longitude;
            private int otherCheckCount;
            private int otherCount;
            private String otherCountRate;
            private String shopCode;
            private int shopId;
            private String shopName;
            private int status;
            private int techCheckCount;
            private int techCount;
            private String techCountRate;
            private int userId;
            private String userName;
            private String visitedDate;
            private int visitedId;
            private Object address;
            /**
             * Each resource list here is a List of Strings, not of resource records. Copying
             * between this row and the detail DataBean therefore needs a per-item conversion. All
             * five lists are null until set and are returned by reference.
             */
            private List<String> engineerResources;
            private List<String> otherResources;
            private List<String> shopFaceResources;
            private List<String> shopVisitedCourses;
            private List<String> techResources;
            /**
             * Only the row type has an icon; the detail DataBean has none. It stays null until
             * setIcon is called.
             */
            private String icon;

            public String getArea() {
                return area;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getEngineerCheckCount() {
                return engineerCheckCount;
            }

            public int getEngineerCount() {
                return engineerCount;
            }

            public String getEngineerCountRate() {
                return engineerCountRate;
            }

            public int getId() {
                return id;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public Object getLatitude() {
                return latitude;
            }

            public Object getLongitude() {
                return longitude;
            }

            public int getOtherCheckCount() {
                return otherCheckCount;
            }

            public int getOtherCount() {
                return otherCount;
            }

            public String getShopCode() {
                return shopCode;
            }

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public int getStatus() {
                return status;
            }

            public int getTechCheckCount() {
                return techCheckCount;
            }

            public int getTechCount() {
                return techCount;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getVisitedDate() {
                return visitedDate;
            }

            public int getVisitedId() {
                return visitedId;
            }

            public Object getAddress() {
                return address;
            }

            /**
             * Returns the stored list or null. No empty list is substituted.
             */
            public List<String> getEngineerResources() {
                return engineerResources;
            }

            public List<String> getOtherResources() {
                return otherResources;
            }

            public List<String> getShopFaceResources() {
                return shopFaceResources;
            }

            public List<String> getShopVisitedCourses() {
                return shopVisitedCourses;
            }

            public List<String> getTechResources() {
                return techResources;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEngineerCheckCount(int engineerCheckCount) {
                this.engineerCheckCount = engineerCheckCount;
            }

            public void setEngineerCount(int engineerCount) {
                this.engineerCount = engineerCount;
            }

            public void setEngineerCountRate(String engineerCountRate) {
                this.engineerCountRate = engineerCountRate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setLatitude(Object latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(Object longitude) {
                this.longitude = longitude;
            }

            public void setOtherCheckCount(int otherCheckCount) {
                this.otherCheckCount = otherCheckCount;
            }

            public void setOtherCount(int otherCount) {
                this.otherCount = otherCount;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTechCheckCount(int techCheckCount) {
                this.techCheckCount = techCheckCount;
            }

            public void setTechCount(int techCount) {
                this.techCount = techCount;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setVisitedDate(String visitedDate) {
                this.visitedDate = visitedDate;
            }

            public void setVisitedId(int visitedId) {
                this.visitedId = visitedId;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public void setEngineerResources(List<String> engineerResources) {
                this.engineerResources = engineerResources;
            }

            public void setOtherResources(List<String> otherResources) {
                this.otherResources = otherResources;
            }

            public void setShopFaceResources(List<String> shopFaceResources) {
                this.shopFaceResources = shopFaceResources;
            }

            public void setShopVisitedCourses(List<String> shopVisitedCourses) {
                this.shopVisitedCourses = shopVisitedCourses;
            }

            public void setTechResources(List<String> techResources) {
                this.techResources = techResources;
            }

            /**
             * otherCountRate and techCountRate work like engineerCountRate. They are stored
             * strings that are returned unchanged and are null when unset.
             */
            public String getOtherCountRate() {
                return otherCountRate;
            }

            public void setOtherCountRate(String otherCountRate) {
                this.otherCountRate = otherCountRate;
            }

            public String getTechCountRate() {
                return techCountRate;
            }

            public void setTechCountRate(String techCountRate) {
                this.techCountRate = techCountRate;
            }

            /**
             * Returns the stored icon string unchanged. Nothing here checks its form.
             */
            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
