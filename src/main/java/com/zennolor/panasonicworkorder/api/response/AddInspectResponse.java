/*
 * The same five-field result envelope as the other responses, with data holding one DataBean of
 * thirty fields. Those fields include the engineer, other and tech count-and-rate groups, area,
 * shop code and name, and visitedDate, all with the same names as in AddInspectRequest. They also
 * include identifiers, location fields and five lists of unspecified element type. Every type here
 * is a plain getter/setter bean, and no value is computed, converted or checked.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

public class AddInspectResponse {

    /**
     * data is null until setData is called, and the class does not tie it to resultCode in any
     * way.
     */
    private DataBean data;
    private Object extendData;
    private Object log;
    private Object message;
    /**
     * resultCode defaults to 0 and is never interpreted here.
     */
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public Object getExtendData() {
        return extendData;
    }

    public Object getLog() {
        return log;
    }

    public Object getMessage() {
        return message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExtendData(Object extendData) {
        this.extendData = extendData;
    }

    public void setLog(Object log) {
        this.log = log;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * A static nested class, so it can be built and filled without an AddInspectResponse instance.
     */
    public static class DataBean {
        /**
         * address, icon, latitude and longitude are typed Object, so they may hold values of any
         * type. Code that needs a number or text from latitude or longitude must check the runtime
         * type first.
         */
        private Object address;
        private String area;
        private String createTime;
        /**
         * Each group holds two int counts and a String rate. Nothing here computes the rate from
         * the counts, so the three values only agree if whoever sets them makes them agree.
         */
        private int engineerCheckCount;
        private int engineerCount;
        private String engineerCountRate;
        /**
         * engineerResources, otherResources and techResources are one List<?> per group, with the
         * same wildcard limits as the other lists. Their elements can only be read as Object.
         */
        private List<?> engineerResources;
        private Object icon;
        private String id;
        private String lastUpdateTime;
        private Object latitude;
        private Object longitude;
        private int otherCheckCount;
        private int otherCount;
        private String otherCountRate;
        private List<?> otherResources;
        private String shopCode;
        /**
         * shopId is an int and shopCode is a String. The two are set separately and are not
         * linked.
         */
        private int shopId;
        private String shopName;
        private int status;
        private int techCheckCount;
        private int techCount;
        private String techCountRate;
        private List<?> techResources;
        private int userId;
        private String userName;
        /**
         * visitedDate is a String here but a long in AddInspectRequest, and this class has no
         * conversion between the two.
         */
        private String visitedDate;
        /**
         * visitedId is an int and id is a String. They are independent identifiers.
         */
        private int visitedId;
        /**
         * shopFaceResources and shopVisitedCourses are declared after the other fields, but their
         * accessors sit in alphabetical order with the rest. Field order has no effect on
         * behaviour here.
         */
        private List<?> shopFaceResources;
        private List<?> shopVisitedCourses;

        public Object getAddress() {
            return address;
        }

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

        public List<?> getEngineerResources() {
            return engineerResources;
        }

        public Object getIcon() {
            return icon;
        }

        public String getId() {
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

        public String getOtherCountRate() {
            return otherCountRate;
        }

        public List<?> getOtherResources() {
            return otherResources;
        }

        public String getShopCode() {
            return shopCode;
        }

        public List<?> getShopFaceResources() {
            return shopFaceResources;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public List<?> getShopVisitedCourses() {
            return shopVisitedCourses;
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

        public String getTechCountRate() {
            return techCountRate;
        }

        public List<?> getTechResources() {
            return techResources;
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

        public void setAddress(Object address) {
            this.address = address;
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

        /**
         * Like the other list setters in this class, this setter stores the caller's list itself,
         * so later changes to that list are visible through the getter.
         */
        public void setEngineerResources(List<?> engineerResources) {
            this.engineerResources = engineerResources;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public void setId(String id) {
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

        public void setOtherCountRate(String otherCountRate) {
            this.otherCountRate = otherCountRate;
        }

        public void setOtherResources(List<?> otherResources) {
            this.otherResources = otherResources;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public void setShopFaceResources(List<?> shopFaceResources) {
            this.shopFaceResources = shopFaceResources;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopVisitedCourses(List<?> shopVisitedCourses) {
            this.shopVisitedCourses = shopVisitedCourses;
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

        public void setTechCountRate(String techCountRate) {
            this.techCountRate = techCountRate;
        }

        public void setTechResources(List<?> techResources) {
            this.techResources = techResources;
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
    }
}
