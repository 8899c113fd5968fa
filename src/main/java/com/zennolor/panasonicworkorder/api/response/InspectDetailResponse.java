/*
 * Holds the result of one inspection-detail request as a tree of plain mutable objects. The tree
 * has an outer envelope with a result code, message, log and extra data, one DataBean describing a
 * single shop visit, and inside that five lists of nested records. No member validates, computes
 * or links values: every getter returns exactly what its setter last stored, and every setter
 * overwrites its field without checks. A caller builds the tree from the top down (envelope, then
 * DataBean, then the lists) and reads it back the same way. Any level may be null, so each one
 * should be checked before reading the next.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

/**
 * This envelope does not extend ApiResponse, unlike InspectListResponse. It therefore declares its
 * own result code, message and log fields and exposes them through its own accessors.
 */
public class InspectDetailResponse {

    /**
     * Null until setData is called. getData then returns the same DataBean instance rather than a
     * copy, so changes made through the returned object are visible here.
     */
    private DataBean data;
    /**
     * extendData, log and message are typed Object, so this class fixes no shape for them. A
     * reader must test the runtime type before casting, and any of the three may be null.
     */
    private Object extendData;
    private Object log;
    private Object message;
    /**
     * A primitive int, so an envelope whose code was never set reads as 0. That cannot be told
     * apart from an explicit 0 that was set on purpose.
     */
    private int resultCode;

    /**
     * Returns the stored reference directly. Callers should null-check it before reading visit
     * fields, because no empty default is ever created.
     */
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
     * Describes one shop visit: who made it and when, where the shop is, per-category totals and
     * rates, and the resource records behind them. The engineer, tech and other categories each
     * use the same trio of fields: a check count, a count and a rate kept as a String. The rate is
     * stored as supplied and is never computed from the two counts, so all three must be set
     * together for them to agree.
     */
    public static class DataBean {

        /**
         * address, latitude and longitude are typed Object, so neither a numeric nor a text form
         * is enforced. Convert them after an instanceof check rather than a blind cast; each is
         * null when unset.
         */
        private Object address;
        private String area;
        private String createTime;
        /**
         * engineerCheckCount and engineerCount are ints that default to 0. No code here ties them
         * to the size of engineerResources, so the counts and the list length can differ.
         */
        private int engineerCheckCount;
        private int engineerCount;
        /**
         * Kept as a String, so the supplied text is preserved unchanged. Any arithmetic or numeric
         * comparison needs parsing first, and an unset rate reads as null rather than 0.
         */
        private String engineerCountRate;
        /**
         * The visit id is a String here, while the row DataBean in InspectListResponse stores its
         * id as an int. Matching a row to a detail record therefore needs a conversion on one
         * side.
         */
        private String id;
        private String lastUpdateTime;
        private Object latitude;
        private Object longitude;
        /**
         * Same count pattern as the engineer fields, for the other category. These ints also
         * default to 0 and are independent of the otherResources list.
         */
        private int otherCheckCount;
        private int otherCount;
        private String otherCountRate;
        private String shopCode;
        private int shopId;
        private String shopName;
        /**
         * status is an int for which this class defines no constants and no allowed range. An
         * unset status reads as 0.
         */
        private int status;
        /**
         * Tech category counts, defaulting to 0. Like the other categories, they are not checked
         * against techResources.
         */
        private int techCheckCount;
        private int techCount;
        private String techCountRate;
        /**
         * userId, shopId and visitedId are ints, so a missing value reads as 0 rather than null.
         * Code that treats 0 as "no id" relies on that default.
         */
        private int userId;
        private String userName;
        /**
         * The date and time fields (visitedDate, createTime, lastUpdateTime) are plain Strings. No
         * format is parsed or checked here, so sorting or comparing them works on text order only.
         */
        private String visitedDate;
        private int visitedId;
        /**
         * Five lists, each null until its setter runs. Their getters return the stored list
         * itself, so adding to or clearing a returned list changes this DataBean directly.
         */
        private List<EngineerResourcesBean> engineerResources;
        private List<OtherResourcesBean> otherResources;
        private List<ShopFaceResourcesBean> shopFaceResources;
        private List<ShopVisitedCoursesBean> shopVisitedCourses;
        private List<TechResourcesBean> techResources;

        public Object getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns the stored count as-is. It is never recalculated from the engineer resource
         * list.
         */
        public int getEngineerCheckCount() {
            return engineerCheckCount;
        }

        public int getEngineerCount() {
            return engineerCount;
        }

        /**
         * Returns exactly the text that was set, or null. No formatting or rounding is applied.
         */
        public String getEngineerCountRate() {
            return engineerCountRate;
        }

        public String getId() {
            return id;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        /**
         * Returns the raw Object. Callers needing a number must check whether it is already
         * numeric or is text to be parsed.
         */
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

        public String getTechCountRate() {
            return techCountRate;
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

        /**
         * Returns the live list or null. Iterating it without a null check fails when the field
         * was never set.
         */
        public List<EngineerResourcesBean> getEngineerResources() {
            return engineerResources;
        }

        public List<OtherResourcesBean> getOtherResources() {
            return otherResources;
        }

        public List<ShopFaceResourcesBean> getShopFaceResources() {
            return shopFaceResources;
        }

        /**
         * The course list holds ShopVisitedCoursesBean entries, whose timestamp fields are Objects
         * rather than Strings.
         */
        public List<ShopVisitedCoursesBean> getShopVisitedCourses() {
            return shopVisitedCourses;
        }

        public List<TechResourcesBean> getTechResources() {
            return techResources;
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

        public void setTechCountRate(String techCountRate) {
            this.techCountRate = techCountRate;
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

        /**
         * Stores the caller's list by reference, not a copy. Later changes the caller makes to
         * that list show through getEngineerResources, and the reverse also holds.
         */
        public void setEngineerResources(List<EngineerResourcesBean> engineerResources) {
            this.engineerResources = engineerResources;
        }

        public void setOtherResources(List<OtherResourcesBean> otherResources) {
            this.otherResources = otherResources;
        }

        /**
         * Replaces the whole list reference. Passing null clears it, and getShopFaceResources then
         * returns null.
         */
        public void setShopFaceResources(List<ShopFaceResourcesBean> shopFaceResources) {
            this.shopFaceResources = shopFaceResources;
        }

        public void setShopVisitedCourses(List<ShopVisitedCoursesBean> shopVisitedCourses) {
            this.shopVisitedCourses = shopVisitedCourses;
        }

        public void setTechResources(List<TechResourcesBean> techResources) {
            this.techResources = techResources;
        }

        /**
         * One resource record in the techResources list. Its twelve fields match
         * EngineerResourcesBean, OtherResourcesBean and ShopFaceResourcesBean name for name and
         * type for type. The four are still separate classes, so a list of one kind cannot be
         * stored in a field of another, and shared handling needs either a conversion or a
         * separate copy per class.
         */
        public static class TechResourcesBean {

            /**
             * createTime and lastUpdateTime are Strings here, unlike the Object-typed timestamps
             * in ShopVisitedCoursesBean.
             */
            private String createTime;
            private String czm;
            /**
             * id is a String and reads as null when unset. objectId, resourceId and resourceType
             * are ints and read as 0.
             */
            private String id;
            private String lastUpdateTime;
            private int objectId;
            /**
             * pgdh is the only field in this record typed Object, so its form is not fixed by this
             * class.
             */
            private Object pgdh;
            private int resourceId;
            private int resourceType;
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

            public int getObjectId() {
                return objectId;
            }

            /**
             * Returns the untyped value unchanged. Callers must check its runtime type before
             * using it as anything more specific.
             */
            public Object getPgdh() {
                return pgdh;
            }

            public int getResourceId() {
                return resourceId;
            }

            public int getResourceType() {
                return resourceType;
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

            public void setObjectId(int objectId) {
                this.objectId = objectId;
            }

            public void setPgdh(Object pgdh) {
                this.pgdh = pgdh;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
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

        /**
         * One entry of shopVisitedCourses. Unlike the resource records, its createTime and
         * lastUpdateTime are typed Object rather than String, so reading them as text needs a type
         * check. Its own visitedId is set independently of the parent DataBean's visitedId, and
         * nothing here keeps the two equal.
         */
        public static class ShopVisitedCoursesBean {

            private String courseDesc;
            private int courseId;
            /**
             * courseId and courseType are ints defaulting to 0. This class assigns no meaning to
             * particular courseType values.
             */
            private int courseType;
            private Object createTime;
            private String id;
            private Object lastUpdateTime;
            private int status;
            private int visitedId;

            public String getCourseDesc() {
                return courseDesc;
            }

            public int getCourseId() {
                return courseId;
            }

            public int getCourseType() {
                return courseType;
            }

            /**
             * Returns the Object as stored. Calling toString on it assumes it is non-null.
             */
            public Object getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public Object getLastUpdateTime() {
                return lastUpdateTime;
            }

            public int getStatus() {
                return status;
            }

            public int getVisitedId() {
                return visitedId;
            }

            public void setCourseDesc(String courseDesc) {
                this.courseDesc = courseDesc;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            /**
             * Accepts any Object, so a String, a number or null can all be stored. Readers must
             * handle each form.
             */
            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastUpdateTime(Object lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setVisitedId(int visitedId) {
                this.visitedId = visitedId;
            }
        }

        /**
         * Same twelve-field layout as TechResourcesBean. Instances of this class fill the
         * shopFaceResources list of the parent DataBean.
         */
        public static class ShopFaceResourcesBean {

            private String createTime;
            private String czm;
            private String id;
            private String lastUpdateTime;
            private int objectId;
            private Object pgdh;
            private int resourceId;
            private int resourceType;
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

            public int getObjectId() {
                return objectId;
            }

            /**
             * Untyped like the pgdh field in the other resource records. It is returned exactly as
             * set.
             */
            public Object getPgdh() {
                return pgdh;
            }

            public int getResourceId() {
                return resourceId;
            }

            public int getResourceType() {
                return resourceType;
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

            public void setObjectId(int objectId) {
                this.objectId = objectId;
            }

            public void setPgdh(Object pgdh) {
                this.pgdh = pgdh;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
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

        /**
         * Same twelve-field layout as TechResourcesBean. Instances of this class fill the
         * otherResources list.
         */
        public static class OtherResourcesBean {

            private String createTime;
            private String czm;
            private String id;
            private String lastUpdateTime;
            private int objectId;
            private Object pgdh;
            private int resourceId;
            private int resourceType;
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

            public int getObjectId() {
                return objectId;
            }

            /**
             * Returns the stored Object without conversion. It may be null when the field was
             * never set.
             */
            public Object getPgdh() {
                return pgdh;
            }

            public int getResourceId() {
                return resourceId;
            }

            public int getResourceType() {
                return resourceType;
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

            public void setObjectId(int objectId) {
                this.objectId = objectId;
            }

            public void setPgdh(Object pgdh) {
                this.pgdh = pgdh;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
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

        /**
         * Same twelve-field layout as TechResourcesBean. Instances of this class fill the
         * engineerResources list.
         */
        public static class EngineerResourcesBean {

            private String createTime;
            private String czm;
            private String id;
            private String lastUpdateTime;
            private int objectId;
            private Object pgdh;
            private int resourceId;
            private int resourceType;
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

            public int getObjectId() {
                return objectId;
            }

            /**
             * Returns the stored Object without conversion. It is null until setPgdh is called.
             */
            public Object getPgdh() {
                return pgdh;
            }

            public int getResourceId() {
                return resourceId;
            }

            public int getResourceType() {
                return resourceType;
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

            public void setObjectId(int objectId) {
                this.objectId = objectId;
            }

            public void setPgdh(Object pgdh) {
                this.pgdh = pgdh;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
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
