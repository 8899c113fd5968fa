/*
 * Holds a response envelope whose data is a list of DataBean records, each a flat set of per-user
 * fields such as names, codes, contact details, permission lists and counters. Every member is a
 * plain field with a getter and setter: nothing is validated, converted or derived, and setters
 * keep the exact reference passed in, so a list handed to setData or to a DataBean list setter
 * stays shared with the caller. Fields left unset read as null for Object, String and List types,
 * 0 for int and false for boolean. The nested DataBean implements RecycleItemModel, so each list
 * element can be handed to code expecting that type.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.List;

/**
 * Five fields form the envelope: a result code, three loosely typed Object slots and the payload,
 * here a list; ArriveListResponse, ArriverdResponse and AttentionCountResponse declare the same
 * five with a different data type.
 */
public class AllEngineerResponse {

    /**
     * Typed as Object, so any value can be stored; callers must check its runtime type before
     * casting, since a wrong cast throws ClassCastException.
     */
    private Object extendData;
    /**
     * Also Object, with no structure enforced here; whatever was assigned is returned as is.
     */
    private Object log;
    /**
     * Object rather than String, so showing it as text needs a type check or String.valueOf, which
     * yields the text "null" for a null value.
     */
    private Object message;
    /**
     * Primitive, so an instance whose code was never set reports 0, the same as one explicitly set
     * to 0.
     */
    private int resultCode;
    /**
     * Null until setData is called, so consumers iterating it need a null check; a missing list
     * and an empty list are distinct states.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this response.
     */
    public List<DataBean> getData() {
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

    /**
     * Stores the reference without copying; later changes the caller makes to the list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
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
     * One record per list entry. Most fields are Object, so their runtime types are whatever was
     * assigned, while a handful of String and int fields are typed concretely. No field depends on
     * another: setting orderCount, for instance, leaves busyOrderCount and totalOrderCount
     * unchanged.
     */
    public static class DataBean implements RecycleItemModel {

        /**
         * accountingCenter and accountingCenterCode are separate Object fields; setting one does
         * not fill the other.
         */
        private Object accountingCenter;
        private Object accountingCenterCode;
        private Object address;
        private Object attribute;
        private Object birthday;
        private Object buPhone;
        private Object buStatus;
        /**
         * The three counters busyOrderCount, orderCount and totalOrderCount are all Object, so
         * they carry no numeric type; reading one as a number means checking for Number first.
         */
        private Object busyOrderCount;
        /**
         * clientId is one of the few fields typed String, so it reads null rather than any default
         * text when unset.
         */
        private String clientId;
        private Object county;
        private Object createTime;
        private Object deviceName;
        /**
         * int, so an unset record reads 0; the value is stored and returned unchanged with no
         * range check.
         */
        private int deviceType;
        private Object deviceVersion;
        private Object education;
        private String email;
        private Object entryDate;
        private Object gender;
        private String grade;
        private String icon;
        /**
         * id is an Object, while userId below is an int; the two are separate fields and neither
         * is filled from the other.
         */
        private Object id;
        private Object idcard;
        private Object inserttime;
        /**
         * The only boolean in the record, defaulting to false; its accessors are isCheck and
         * setCheck, so JavaBeans-style tools see it as a property named check rather than isCheck.
         */
        private boolean isCheck;
        /**
         * Although named like booleans, isPwd and isTakeOrder are int fields, so any int value is
         * stored as given; unset they read 0.
         */
        private int isPwd;
        private int isTakeOrder;
        /**
         * lastUpdateTime is a String, while createTime, inserttime and updatetime are Object; none
         * is parsed or checked for format here.
         */
        private String lastUpdateTime;
        private String name;
        private Object oaid;
        private Object orderCount;
        private String phone;
        private Object province;
        private Object remark;
        /**
         * int with no range check; any value, including negatives, is kept as given, and 0 when
         * never set.
         */
        private int remindHour;
        private String shopCode;
        private String shopName;
        private Object star;
        private Object state;
        /**
         * status is an int, while state above is a separate Object field; the two are set
         * independently.
         */
        private int status;
        private Object totalOrderCount;
        private Object updatetime;
        private String userCode;
        /**
         * userId, userCode and userName are stored separately; nothing here ties them to one
         * another or to name.
         */
        private int userId;
        private String userName;
        private Object userRole;
        private Object workCardBeginDate;
        private Object workCardEndDate;
        private Object workCardStatus;
        private Object city;
        /**
         * The four permission lists and roles use List<?>, so elements come back as Object and
         * their type is not checked at compile time; each is null until its setter runs.
         */
        private List<?> buttonPermissions;
        private List<?> permissions;
        private List<?> roles;
        private List<?> servicePermissions;
        private Object serviceShop;
        private List<?> uriPermissions;

        public Object getAccountingCenter() {
            return accountingCenter;
        }

        public Object getAccountingCenterCode() {
            return accountingCenterCode;
        }

        public Object getAddress() {
            return address;
        }

        public Object getAttribute() {
            return attribute;
        }

        public Object getBirthday() {
            return birthday;
        }

        public Object getBuPhone() {
            return buPhone;
        }

        public Object getBuStatus() {
            return buStatus;
        }

        public Object getBusyOrderCount() {
            return busyOrderCount;
        }

        public Object getCity() {
            return city;
        }

        /**
         * Returns the stored list, not a copy, so changes made through it show in this record.
         */
        public List<?> getButtonPermissions() {
            return buttonPermissions;
        }

        public String getClientId() {
            return clientId;
        }

        public Object getCounty() {
            return county;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getDeviceName() {
            return deviceName;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public Object getDeviceVersion() {
            return deviceVersion;
        }

        public Object getEducation() {
            return education;
        }

        public String getEmail() {
            return email;
        }

        public Object getEntryDate() {
            return entryDate;
        }

        public Object getGender() {
            return gender;
        }

        public String getGrade() {
            return grade;
        }

        public String getIcon() {
            return icon;
        }

        public Object getId() {
            return id;
        }

        public Object getIdcard() {
            return idcard;
        }

        public Object getInserttime() {
            return inserttime;
        }

        public int getIsPwd() {
            return isPwd;
        }

        public int getIsTakeOrder() {
            return isTakeOrder;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getName() {
            return name;
        }

        public Object getOaid() {
            return oaid;
        }

        public Object getOrderCount() {
            return orderCount;
        }

        public List<?> getPermissions() {
            return permissions;
        }

        public String getPhone() {
            return phone;
        }

        public Object getProvince() {
            return province;
        }

        public Object getRemark() {
            return remark;
        }

        public int getRemindHour() {
            return remindHour;
        }

        public List<?> getRoles() {
            return roles;
        }

        public List<?> getServicePermissions() {
            return servicePermissions;
        }

        public Object getServiceShop() {
            return serviceShop;
        }

        public String getShopCode() {
            return shopCode;
        }

        public String getShopName() {
            return shopName;
        }

        public Object getStar() {
            return star;
        }

        public Object getState() {
            return state;
        }

        public int getStatus() {
            return status;
        }

        public Object getTotalOrderCount() {
            return totalOrderCount;
        }

        public Object getUpdatetime() {
            return updatetime;
        }

        public List<?> getUriPermissions() {
            return uriPermissions;
        }

        public String getUserCode() {
            return userCode;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public Object getUserRole() {
            return userRole;
        }

        public Object getWorkCardBeginDate() {
            return workCardBeginDate;
        }

        public Object getWorkCardEndDate() {
            return workCardEndDate;
        }

        public Object getWorkCardStatus() {
            return workCardStatus;
        }

        /**
         * Named after the field rather than getIsCheck, pairing with setCheck below.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setAccountingCenter(Object accountingCenter) {
            this.accountingCenter = accountingCenter;
        }

        public void setAccountingCenterCode(Object accountingCenterCode) {
            this.accountingCenterCode = accountingCenterCode;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setAttribute(Object attribute) {
            this.attribute = attribute;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public void setBuPhone(Object buPhone) {
            this.buPhone = buPhone;
        }

        public void setBuStatus(Object buStatus) {
            this.buStatus = buStatus;
        }

        public void setBusyOrderCount(Object busyOrderCount) {
            this.busyOrderCount = busyOrderCount;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        /**
         * Keeps the caller's list reference; the same sharing applies to the other List<?> setters
         * in this class.
         */
        public void setButtonPermissions(List<?> buttonPermissions) {
            this.buttonPermissions = buttonPermissions;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setCounty(Object county) {
            this.county = county;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setDeviceName(Object deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setDeviceVersion(Object deviceVersion) {
            this.deviceVersion = deviceVersion;
        }

        public void setEducation(Object education) {
            this.education = education;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEntryDate(Object entryDate) {
            this.entryDate = entryDate;
        }

        public void setGender(Object gender) {
            this.gender = gender;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setIdcard(Object idcard) {
            this.idcard = idcard;
        }

        public void setInserttime(Object inserttime) {
            this.inserttime = inserttime;
        }

        /**
         * The parameter is named check, so the bare assignment targets the field isCheck without
         * needing this.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setIsPwd(int isPwd) {
            this.isPwd = isPwd;
        }

        public void setIsTakeOrder(int isTakeOrder) {
            this.isTakeOrder = isTakeOrder;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOaid(Object oaid) {
            this.oaid = oaid;
        }

        public void setOrderCount(Object orderCount) {
            this.orderCount = orderCount;
        }

        public void setPermissions(List<?> permissions) {
            this.permissions = permissions;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setRemindHour(int remindHour) {
            this.remindHour = remindHour;
        }

        public void setRoles(List<?> roles) {
            this.roles = roles;
        }

        public void setServicePermissions(List<?> servicePermissions) {
            this.servicePermissions = servicePermissions;
        }

        public void setServiceShop(Object serviceShop) {
            this.serviceShop = serviceShop;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setStar(Object star) {
            this.star = star;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalOrderCount(Object totalOrderCount) {
            this.totalOrderCount = totalOrderCount;
        }

        public void setUpdatetime(Object updatetime) {
            this.updatetime = updatetime;
        }

        public void setUriPermissions(List<?> uriPermissions) {
            this.uriPermissions = uriPermissions;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserRole(Object userRole) {
            this.userRole = userRole;
        }

        public void setWorkCardBeginDate(Object workCardBeginDate) {
            this.workCardBeginDate = workCardBeginDate;
        }

        public void setWorkCardEndDate(Object workCardEndDate) {
            this.workCardEndDate = workCardEndDate;
        }

        public void setWorkCardStatus(Object workCardStatus) {
            this.workCardStatus = workCardStatus;
        }
    }
}
