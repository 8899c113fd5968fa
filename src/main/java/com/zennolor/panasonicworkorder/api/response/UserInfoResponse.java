/*
 * Holds the user profile returned by a user-info request and answers role questions about that
 * user. UserInfoResponse extends ApiResponse with one DataBean payload. Each role check calls
 * data.getRoles() on every call and compares each role's shortName against fixed one-character
 * literals with String.equals. Results therefore follow whatever role list is currently set, and
 * nothing is cached between calls. DataBean carries the profile fields plus four nested holder
 * types (ServiceShopBean, RolesBean, PermissionsBean, UriPermissionsBean) that only store values.
 * data must be set before any role check runs; a null or empty role list makes every role check
 * return false.
 */
package com.zennolor.panasonicworkorder.api.response;

import android.text.TextUtils;

import com.zennolor.commons.service.ApiResponse;

import java.util.List;

/**
 * Response envelope whose only added state is data. The role predicates below only read data's
 * role list and change nothing, so they can be called in any order and any number of times.
 */
public class UserInfoResponse extends ApiResponse {
    /**
     * Payload for the whole response; null until setData runs. Every role predicate calls
     * data.getRoles() with no null check on data itself, so data must be non-null before any
     * predicate is called.
     */
    private DataBean data;

    /**
     * Returns the payload object itself, so edits made through it, such as changing its role list,
     * are seen by the predicates on their next call.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * True as soon as any role's shortName is 管, 信 or 经, because the loop returns on the first
     * match. equals is called on the literal, so a role whose shortName is null simply does not
     * match. Example: roles [工, 经] fails on the first role and matches on the second, giving true;
     * roles [工] gives false.
     */
    public boolean isCanpd() {
        // A null role list is treated the same as a list with no roles, and falls through to
        // false.
        if (data.getRoles() != null) {
            for (DataBean.RolesBean rolesBean : data.getRoles()) {
                if ("管".equals(rolesBean.shortName) || "信".equals(rolesBean.shortName) || "经".equals(rolesBean.shortName)) {
                    return true;
                }
            }
        }
        // Reached when the list is null, empty or holds no role with an accepted shortName.
        return false;
    }

    /**
     * Same three-literal test as isCanpd, isCanSetPd and isCanApplyCancel, so these four always
     * return the same value for the same role list. Changing the accepted set here does not change
     * the others; each method holds its own copy of the literals.
     */
    public boolean isCanjd() {
        if (data.getRoles() != null) {
            for (DataBean.RolesBean rolesBean : data.getRoles()) {
                if ("管".equals(rolesBean.shortName) || "信".equals(rolesBean.shortName) || "经".equals(rolesBean.shortName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Accepts a wider set than isCanpd: 信, 经, 工 or 管. A user whose only role is 工 therefore gets
     * true here but false from isCanpd. The test matches isCanThgd exactly, so the two always
     * agree.
     */
    public boolean isCanSqzf() {
        if (data.getRoles() != null) {
            for (DataBean.RolesBean rolesBean : data.getRoles()) {
                // The order of the four comparisons does not affect the result, since any single
                // match returns true immediately.
                if ("信".equals(rolesBean.shortName) || "经".equals(rolesBean.shortName) || "工".equals(rolesBean.shortName) || "管".equals(rolesBean.shortName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Accepts the same three literals as isCanpd (信, 经, 管), listed in a different order, which has
     * no effect on the result. Example: roles [工] gives false; roles [工, 管] passes on the second
     * element and gives true.
     */
    public boolean isCanSqzy() {
        if (data.getRoles() != null) {
            for (DataBean.RolesBean rolesBean : data.getRoles()) {
                if ("信".equals(rolesBean.shortName) || "经".equals(rolesBean.shortName) || "管".equals(rolesBean.shortName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Same four-literal test as isCanSqzf, including 工. Roles [工] gives true here, unlike
     * isCanSqzy, which refuses a user holding only 工.
     */
    public boolean isCanThgd() {
        if (data.getRoles() != null) {
            for (DataBean.RolesBean rolesBean : data.getRoles()) {
                if ("信".equals(rolesBean.shortName) || "经".equals(rolesBean.shortName) || "工".equals(rolesBean.shortName) || "管".equals(rolesBean.shortName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when at least one role is 工; the test matches hasGong. It does not exclude other
     * roles, so roles [工, 管] gives true here and also true from isCanSetPd.
     */
    public boolean isCanSetDq() {
        if (data.getRoles() != null) {
            for (DataBean.RolesBean rolesBean : data.getRoles()) {
                if ("工".equals(rolesBean.shortName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same three-literal test as isCanpd; a user whose roles are all 工 gets false, which is the
     * reverse of isCanSetDq for that user.
     */
    public boolean isCanSetPd() {
        if (data.getRoles() != null) {
            for (DataBean.RolesBean rolesBean : data.getRoles()) {
                if ("管".equals(rolesBean.shortName) || "信".equals(rolesBean.shortName) || "经".equals(rolesBean.shortName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有取消权限
     */
    public boolean isCanApplyCancel() {
        // Grants on 管, 信 or 经, the same set as isCanpd; a user holding only 工 does not qualify.
        // Example: roles [工, 信] gives true on the second element.
        if (data.getRoles() != null) {
            for (DataBean.RolesBean rolesBean : data.getRoles()) {
                if ("管".equals(rolesBean.shortName) || "信".equals(rolesBean.shortName) || "经".equals(rolesBean.shortName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Requires the list to hold exactly one role and that role to be 信. Duplicates count toward
     * the size, so [信, 信] has size 2 and gives false, as does [信, 工]. Unlike the loop-based
     * checks, this one reads the name through getShortName(), which returns the same field.
     */
    public boolean isOnlyXin() {
        // The size test runs first, and && stops on it, so get(0) is reached only on a one-element
        // list and never on an empty one.
        if (data.getRoles() != null && data.getRoles().size() == 1) {
            DataBean.RolesBean rolesBean = data.getRoles().get(0);
            if ("信".equals(rolesBean.getShortName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否只有工程师权限
     */
    public boolean isOnlyEngineer() {
        // Same single-role rule as isOnlyXin, but for 工: [工] gives true, while [工, 工], [工, 信] and
        // [] all give false. This differs from hasGong, which ignores what other roles are
        // present.
        if (data.getRoles() != null && data.getRoles().size() == 1) {
            DataBean.RolesBean rolesBean = data.getRoles().get(0);
            if ("工".equals(rolesBean.getShortName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Membership test for 管 anywhere in the list, whatever other roles the user holds. List size
     * plays no part, unlike the isOnly checks.
     */
    public boolean hasGuan() {
        if (data.getRoles() != null) {
            for (DataBean.RolesBean rolesBean : data.getRoles()) {
                if ("管".equals(rolesBean.shortName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Membership test for 工; for any role list it gives the same answer as isCanSetDq.
     */
    public boolean hasGong() {
        if (data.getRoles() != null) {
            for (DataBean.RolesBean rolesBean : data.getRoles()) {
                if ("工".equals(rolesBean.shortName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Membership test for 信. Roles [工, 信] give true here, whereas isOnlyXin gives false for the
     * same list because it requires a single role.
     */
    public boolean hasXin() {
        if (data.getRoles() != null) {
            for (DataBean.RolesBean rolesBean : data.getRoles()) {
                if ("信".equals(rolesBean.shortName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when the list holds at least one 工 role and at least one 信 role. Both flags start
     * false and are only ever set to true, so the order of roles does not matter: [信, 工] and [工,
     * 管, 信] both give true.
     */
    public boolean hasGongAndXin() {
        boolean hasGong = false;
        boolean hasXin = false;

        // Each role sets at most one flag because of the else-if. A one-element list could never
        // satisfy both flags, so the size > 1 guard only skips the loop and does not change the
        // result. Examples: [工] gives false, and [工, 工] gives false because hasXin stays false.
        if (data.getRoles() != null && data.getRoles().size() > 1) {
            for (DataBean.RolesBean roles : data.getRoles()) {
                if ("工".equals(roles.shortName)) {
                    hasGong = true;
                } else if ("信".equals(roles.shortName)) {
                    hasXin = true;
                }
            }
        }

        // Same as returning hasGong && hasXin.
        if (hasGong && hasXin) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the payload wholesale, and every predicate reads the new object on its next call.
     * The value must be non-null for the predicates to run, since they dereference data directly.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder for the user profile. Each field has a plain getter and setter with no
     * validation, except getName, which maps null or empty to an empty string. Counts and star are
     * kept as String. userId, status, deviceType, isPwd and isTakeOrder are int and read as 0 when
     * never assigned.
     */
    public static class DataBean {

        /**
         * state is a String and status below is an int; the class keeps them independently and
         * derives neither from the other.
         */
        private String state;
        /**
         * Integer user id, separate from the String id field further down; nothing in this class
         * keeps the two consistent.
         */
        private int userId;
        private String userCode;
        private String userName;
        private String gender;
        private String phone;
        private String icon;
        private String email;
        private String address;
        private String birthday;
        private String province;
        private String city;
        private String county;
        private int status;
        private String shopCode;
        private String shopName;
        /**
         * Counts are held as text, so callers must parse them before doing arithmetic and must
         * handle null or non-numeric values themselves.
         */
        private String busyOrderCount;
        private String orderCount;
        private String star;
        /**
         * Nested shop record; null unless assigned, and getServiceShop returns it as is with no
         * default substituted.
         */
        private ServiceShopBean serviceShop;
        private String clientId;
        private String deviceName;
        private int deviceType;
        private String deviceVersion;
        /**
         * The only field whose getter substitutes a default; see getName.
         */
        private String name;
        private String workCardStatus;
        private String workCardBeginDate;
        private String workCardEndDate;
        private String education;
        private String entryDate;
        private String grade;
        private String attribute;
        private String buPhone;
        private String buStatus;
        private String remark;
        private String oaid;
        private String idcard;
        /**
         * Source list for every role predicate in UserInfoResponse. Elements are matched on
         * shortName alone, so roleId, roleCode and roleName have no effect on those checks.
         */
        private List<RolesBean> roles;
        /**
         * Typed list of PermissionsBean. uriPermissions uses a separate type that declares the
         * same fields, so elements of one list cannot be added to the other.
         */
        private List<PermissionsBean> permissions;
        /**
         * Element type is Object, so this class places no constraint on the shape of entries; any
         * cast is up to the caller.
         */
        private List<Object> buttonPermissions;
        private List<UriPermissionsBean> uriPermissions;
        /**
         * Also untyped; entries are stored and returned exactly as assigned.
         */
        private List<Object> servicePermissions;
        private String totalOrderCount;
        private String accountingCenter;
        private String accountingCenterCode;
        private String createTime;
        private String lastUpdateTime;
        private String updatetime;
        /**
         * String id, unlike the int userId above; comparing the two requires a conversion.
         */
        private String id;
        private String inserttime;
        private String remindHour;
        /**
         * Flags are held as int rather than boolean; this class gives the values no meaning, and
         * an unassigned flag reads as 0.
         */
        private int isPwd;
        private int isTakeOrder;

        public String getAccountingCenter() {
            return accountingCenter;
        }

        public String getAccountingCenterCode() {
            return accountingCenterCode;
        }

        public String getAddress() {
            return address;
        }

        public String getAttribute() {
            return attribute;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBuPhone() {
            return buPhone;
        }

        public String getBuStatus() {
            return buStatus;
        }

        public String getBusyOrderCount() {
            return busyOrderCount;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it alter this
         * bean.
         */
        public List<Object> getButtonPermissions() {
            return buttonPermissions;
        }

        public String getCity() {
            return city;
        }

        public String getClientId() {
            return clientId;
        }

        public String getCounty() {
            return county;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        public String getEducation() {
            return education;
        }

        public String getEmail() {
            return email;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public String getGender() {
            return gender;
        }

        public String getGrade() {
            return grade;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getInserttime() {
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

        /**
         * Never returns null. TextUtils.isEmpty is true for both null and a zero-length string, so
         * both give "". A string of spaces is not empty and comes back unchanged. Example: name =
         * null gives ""; name = " " gives " ".
         */
        public String getName() {
            if (TextUtils.isEmpty(name)) {
                return "";
            } else {
                return this.name;
            }
        }


        public String getOaid() {
            return oaid;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public List<PermissionsBean> getPermissions() {
            return permissions;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getRemark() {
            return remark;
        }

        public String getRemindHour() {
            return remindHour;

        }

        /**
         * Returns the stored list itself. The role predicates call this on every check, so adding
         * or removing elements through the returned reference changes their answers immediately.
         */
        public List<RolesBean> getRoles() {
            return roles;
        }

        public List<Object> getServicePermissions() {
            return servicePermissions;
        }

        /**
         * May return null when no shop record was assigned; callers must check before reading shop
         * fields.
         */
        public ServiceShopBean getServiceShop() {
            return serviceShop;
        }

        public String getShopCode() {
            return shopCode;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStar() {
            return star;
        }

        public String getState() {
            return state;
        }

        public int getStatus() {
            return status;
        }

        public String getTotalOrderCount() {
            return totalOrderCount;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public List<UriPermissionsBean> getUriPermissions() {
            return uriPermissions;
        }

        public String getUserCode() {
            return userCode;
        }

        /**
         * Returns 0 when the field was never assigned, because it is a primitive int.
         */
        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getWorkCardBeginDate() {
            return workCardBeginDate;
        }

        public String getWorkCardEndDate() {
            return workCardEndDate;
        }

        public String getWorkCardStatus() {
            return workCardStatus;
        }

        public void setAccountingCenter(String accountingCenter) {
            this.accountingCenter = accountingCenter;
        }

        public void setAccountingCenterCode(String accountingCenterCode) {
            this.accountingCenterCode = accountingCenterCode;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBuPhone(String buPhone) {
            this.buPhone = buPhone;
        }

        public void setBuStatus(String buStatus) {
            this.buStatus = buStatus;
        }

        public void setBusyOrderCount(String busyOrderCount) {
            this.busyOrderCount = busyOrderCount;
        }

        public void setButtonPermissions(List<Object> buttonPermissions) {
            this.buttonPermissions = buttonPermissions;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setDeviceVersion(String deviceVersion) {
            this.deviceVersion = deviceVersion;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setInserttime(String inserttime) {
            this.inserttime = inserttime;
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

        /**
         * Stores the value as given, null included; the substitution of "" happens only on read,
         * in getName.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setPermissions(List<PermissionsBean> permissions) {
            this.permissions = permissions;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRemindHour(String remindHour) {
            this.remindHour = remindHour;
        }

        /**
         * Swapping the list changes every role predicate's result at once. null is accepted and
         * makes all of them return false.
         */
        public void setRoles(List<RolesBean> roles) {
            this.roles = roles;
        }

        public void setServicePermissions(List<Object> servicePermissions) {
            this.servicePermissions = servicePermissions;
        }

        public void setServiceShop(ServiceShopBean serviceShop) {
            this.serviceShop = serviceShop;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalOrderCount(String totalOrderCount) {
            this.totalOrderCount = totalOrderCount;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUriPermissions(List<UriPermissionsBean> uriPermissions) {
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

        public void setWorkCardBeginDate(String workCardBeginDate) {
            this.workCardBeginDate = workCardBeginDate;
        }

        public void setWorkCardEndDate(String workCardEndDate) {
            this.workCardEndDate = workCardEndDate;
        }

        public void setWorkCardStatus(String workCardStatus) {
            this.workCardStatus = workCardStatus;
        }

        /**
         * Holder for the user's service shop record, with one getter and one setter per field and
         * no other logic. All fields are String except shopId, status and id, which are int and
         * read as 0 when unassigned.
         */
        public static class ServiceShopBean {

            private String createTime;
            private String lastUpdateTime;
            /**
             * Kept separately from the int id field at the end; nothing here links the two values.
             */
            private int shopId;
            private String qxdm;
            private String qxmc;
            private String fwdmc;
            private String fwdbh;
            private String fwdbm;
            private String fwdjb;
            private String state;
            private String shr;
            private String shg;
            private String shdh;
            private String shdz;
            private String frxm;
            private String frdh;
            private String fryj;
            private String czhm;
            private String cwxm;
            private String cwdh;
            private String cwdz;
            private String cwzz;
            private String xxdz;
            private String yykssj;
            private String yyjssj;
            private String nsrzz;
            private String cldh;
            private String clrq;
            private String ygrs;
            private String yxzh;
            private String zczj;
            private String jymj;
            private String jyfw;
            private String mtdl;
            private String mtcl;
            private String zxrq;
            private String jcfwqzxs;
            private String sdqdm;
            private String sdqmc;
            private String sfdm;
            private String sfmc;
            private String zjddm;
            private String zjdmc;
            private String qyxz;
            private String ljkfmj;
            private String yyzzdm;
            private String wldw;
            private String jd;
            private String wd;
            private String xcdztsl;
            private String khyx;
            private String khdj;
            private String zzfwqzxs;
            private String sgqzxs;
            private String yzbm;
            private String ljfplx;
            private String ljfpjsdz;
            private String jdqdl;
            private String zdfwxt;
            private String dywd;
            private String ljxsqd;
            private String bz;
            private String fcxq;
            private String fzrdh;
            private String fzrxm;
            private String fzryj;
            private String zyqypp;
            private String inserttime;
            private String updatetime;
            /**
             * int status stored alongside the String state field; neither is derived from the
             * other.
             */
            private int status;
            private int id;

            public String getBz() {
                return bz;
            }

            public String getCldh() {
                return cldh;
            }

            public String getClrq() {
                return clrq;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCwdh() {
                return cwdh;
            }

            public String getCwdz() {
                return cwdz;
            }

            public String getCwxm() {
                return cwxm;
            }

            public String getCwzz() {
                return cwzz;
            }

            public String getCzhm() {
                return czhm;
            }

            public String getDywd() {
                return dywd;
            }

            public String getFcxq() {
                return fcxq;
            }

            public String getFrdh() {
                return frdh;
            }

            public String getFrxm() {
                return frxm;
            }

            public String getFryj() {
                return fryj;
            }

            public String getFwdbh() {
                return fwdbh;
            }

            public String getFwdbm() {
                return fwdbm;
            }

            public String getFwdjb() {
                return fwdjb;
            }

            public String getFwdmc() {
                return fwdmc;
            }

            public String getFzrdh() {
                return fzrdh;
            }

            public String getFzrxm() {
                return fzrxm;
            }

            public String getFzryj() {
                return fzryj;
            }

            /**
             * Returns an int, whereas DataBean.getId and RolesBean.getId return String, so ids
             * from these types cannot be compared without a conversion.
             */
            public int getId() {
                return id;
            }

            public String getInserttime() {
                return inserttime;
            }

            public String getJcfwqzxs() {
                return jcfwqzxs;
            }

            public String getJd() {
                return jd;
            }

            public String getJdqdl() {
                return jdqdl;
            }

            public String getJyfw() {
                return jyfw;
            }

            public String getJymj() {
                return jymj;
            }

            public String getKhdj() {
                return khdj;
            }

            public String getKhyx() {
                return khyx;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getLjfpjsdz() {
                return ljfpjsdz;
            }

            public String getLjfplx() {
                return ljfplx;
            }

            public String getLjkfmj() {
                return ljkfmj;
            }

            public String getLjxsqd() {
                return ljxsqd;
            }

            public String getMtcl() {
                return mtcl;
            }

            public String getMtdl() {
                return mtdl;
            }

            public String getNsrzz() {
                return nsrzz;
            }

            public String getQxdm() {
                return qxdm;
            }

            public String getQxmc() {
                return qxmc;
            }

            public String getQyxz() {
                return qyxz;
            }

            public String getSdqdm() {
                return sdqdm;
            }

            public String getSdqmc() {
                return sdqmc;
            }

            public String getSfdm() {
                return sfdm;
            }

            public String getSfmc() {
                return sfmc;
            }

            public String getSgqzxs() {
                return sgqzxs;
            }

            public String getShdh() {
                return shdh;
            }

            public String getShdz() {
                return shdz;
            }

            public String getShg() {
                return shg;
            }

            /**
             * int shop id that defaults to 0, separate from getId.
             */
            public int getShopId() {
                return shopId;
            }

            public String getShr() {
                return shr;
            }

            public String getState() {
                return state;
            }

            public int getStatus() {
                return status;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getWd() {
                return wd;
            }

            public String getWldw() {
                return wldw;
            }

            public String getXcdztsl() {
                return xcdztsl;
            }

            public String getXxdz() {
                return xxdz;
            }

            public String getYgrs() {
                return ygrs;
            }

            public String getYxzh() {
                return yxzh;
            }

            public String getYyjssj() {
                return yyjssj;
            }

            public String getYykssj() {
                return yykssj;
            }

            public String getYyzzdm() {
                return yyzzdm;
            }

            public String getYzbm() {
                return yzbm;
            }

            public String getZczj() {
                return zczj;
            }

            public String getZdfwxt() {
                return zdfwxt;
            }

            public String getZjddm() {
                return zjddm;
            }

            public String getZjdmc() {
                return zjdmc;
            }

            public String getZxrq() {
                return zxrq;
            }

            public String getZyqypp() {
                return zyqypp;
            }

            public String getZzfwqzxs() {
                return zzfwqzxs;
            }

            /**
             * Like every setter in this class, stores the value unchanged with no trimming or
             * validation.
             */
            public void setBz(String bz) {
                this.bz = bz;
            }

            public void setCldh(String cldh) {
                this.cldh = cldh;
            }

            public void setClrq(String clrq) {
                this.clrq = clrq;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCwdh(String cwdh) {
                this.cwdh = cwdh;
            }

            public void setCwdz(String cwdz) {
                this.cwdz = cwdz;
            }

            public void setCwxm(String cwxm) {
                this.cwxm = cwxm;
            }

            public void setCwzz(String cwzz) {
                this.cwzz = cwzz;
            }

            public void setCzhm(String czhm) {
                this.czhm = czhm;
            }

            public void setDywd(String dywd) {
                this.dywd = dywd;
            }

            public void setFcxq(String fcxq) {
                this.fcxq = fcxq;
            }

            public void setFrdh(String frdh) {
                this.frdh = frdh;
            }

            public void setFrxm(String frxm) {
                this.frxm = frxm;
            }

            public void setFryj(String fryj) {
                this.fryj = fryj;
            }

            public void setFwdbh(String fwdbh) {
                this.fwdbh = fwdbh;
            }

            public void setFwdbm(String fwdbm) {
                this.fwdbm = fwdbm;
            }

            public void setFwdjb(String fwdjb) {
                this.fwdjb = fwdjb;
            }

            public void setFwdmc(String fwdmc) {
                this.fwdmc = fwdmc;
            }

            public void setFzrdh(String fzrdh) {
                this.fzrdh = fzrdh;
            }

            public void setFzrxm(String fzrxm) {
                this.fzrxm = fzrxm;
            }

            public void setFzryj(String fzryj) {
                this.fzryj = fzryj;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInserttime(String inserttime) {
                this.inserttime = inserttime;
            }

            public void setJcfwqzxs(String jcfwqzxs) {
                this.jcfwqzxs = jcfwqzxs;
            }

            public void setJd(String jd) {
                this.jd = jd;
            }

            public void setJdqdl(String jdqdl) {
                this.jdqdl = jdqdl;
            }

            public void setJyfw(String jyfw) {
                this.jyfw = jyfw;
            }

            public void setJymj(String jymj) {
                this.jymj = jymj;
            }

            public void setKhdj(String khdj) {
                this.khdj = khdj;
            }

            public void setKhyx(String khyx) {
                this.khyx = khyx;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setLjfpjsdz(String ljfpjsdz) {
                this.ljfpjsdz = ljfpjsdz;
            }

            public void setLjfplx(String ljfplx) {
                this.ljfplx = ljfplx;
            }

            public void setLjkfmj(String ljkfmj) {
                this.ljkfmj = ljkfmj;
            }

            public void setLjxsqd(String ljxsqd) {
                this.ljxsqd = ljxsqd;
            }

            public void setMtcl(String mtcl) {
                this.mtcl = mtcl;
            }

            public void setMtdl(String mtdl) {
                this.mtdl = mtdl;
            }

            public void setNsrzz(String nsrzz) {
                this.nsrzz = nsrzz;
            }

            public void setQxdm(String qxdm) {
                this.qxdm = qxdm;
            }

            public void setQxmc(String qxmc) {
                this.qxmc = qxmc;
            }

            public void setQyxz(String qyxz) {
                this.qyxz = qyxz;
            }

            public void setSdqdm(String sdqdm) {
                this.sdqdm = sdqdm;
            }

            public void setSdqmc(String sdqmc) {
                this.sdqmc = sdqmc;
            }

            public void setSfdm(String sfdm) {
                this.sfdm = sfdm;
            }

            public void setSfmc(String sfmc) {
                this.sfmc = sfmc;
            }

            public void setSgqzxs(String sgqzxs) {
                this.sgqzxs = sgqzxs;
            }

            public void setShdh(String shdh) {
                this.shdh = shdh;
            }

            public void setShdz(String shdz) {
                this.shdz = shdz;
            }

            public void setShg(String shg) {
                this.shg = shg;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public void setShr(String shr) {
                this.shr = shr;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public void setWldw(String wldw) {
                this.wldw = wldw;
            }

            public void setXcdztsl(String xcdztsl) {
                this.xcdztsl = xcdztsl;
            }

            public void setXxdz(String xxdz) {
                this.xxdz = xxdz;
            }

            public void setYgrs(String ygrs) {
                this.ygrs = ygrs;
            }

            public void setYxzh(String yxzh) {
                this.yxzh = yxzh;
            }

            public void setYyjssj(String yyjssj) {
                this.yyjssj = yyjssj;
            }

            public void setYykssj(String yykssj) {
                this.yykssj = yykssj;
            }

            public void setYyzzdm(String yyzzdm) {
                this.yyzzdm = yyzzdm;
            }

            public void setYzbm(String yzbm) {
                this.yzbm = yzbm;
            }

            public void setZczj(String zczj) {
                this.zczj = zczj;
            }

            public void setZdfwxt(String zdfwxt) {
                this.zdfwxt = zdfwxt;
            }

            public void setZjddm(String zjddm) {
                this.zjddm = zjddm;
            }

            public void setZjdmc(String zjdmc) {
                this.zjdmc = zjdmc;
            }

            public void setZxrq(String zxrq) {
                this.zxrq = zxrq;
            }

            public void setZyqypp(String zyqypp) {
                this.zyqypp = zyqypp;
            }

            public void setZzfwqzxs(String zzfwqzxs) {
                this.zzfwqzxs = zzfwqzxs;
            }
        }

        /**
         * One role entry. Of its fields, only shortName is read by the role predicates in
         * UserInfoResponse. Their comparisons use String.equals and are exact, so surrounding
         * whitespace or any extra characters prevent a match.
         */
        public static class RolesBean {

            /**
             * int roleId beside a String id; they are separate values, and the role predicates use
             * neither.
             */
            private int roleId;
            private String roleCode;
            private String roleName;
            /**
             * Compared against single-character literals by the role predicates. null is allowed
             * and simply never matches.
             */
            private String shortName;
            private String roleRemark;
            private int status;
            private String createTime;
            private String lastUpdateTime;
            private String id;

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getRoleCode() {
                return roleCode;
            }

            public int getRoleId() {
                return roleId;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getRoleRemark() {
                return roleRemark;
            }

            /**
             * Used by isOnlyXin and isOnlyEngineer. The other predicates read the field directly,
             * which gives the same value because this getter has no logic.
             */
            public String getShortName() {
                return shortName;
            }

            public int getStatus() {
                return status;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }


            public void setRoleCode(String roleCode) {
                this.roleCode = roleCode;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }


            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setRoleRemark(String roleRemark) {
                this.roleRemark = roleRemark;
            }

            /**
             * Changing this on an element of the current role list changes the predicate results
             * on their next call, since nothing is cached.
             */
            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Permission entry. permissionId is an int while parentPermissionId is a String, so
         * comparing one entry's parentPermissionId with another's permissionId needs a conversion;
         * nothing in this class performs one.
         */
        public static class PermissionsBean {

            private int permissionId;
            private String name;
            private String value;
            private String parentPermissionId;
            /**
             * isShow, type, rank and status are primitive ints, so an unassigned value reads as 0;
             * this class gives the values no meaning.
             */
            private int isShow;
            private int type;
            private int rank;
            private int status;
            private String createTime;
            private String lastUpdateTime;
            private String id;

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public int getIsShow() {
                return isShow;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the String form as stored, which may be null; see the type note above on
             * comparing it with getPermissionId.
             */
            public String getParentPermissionId() {
                return parentPermissionId;
            }

            public int getPermissionId() {
                return permissionId;
            }

            /**
             * int value with no ordering applied here; any sorting by rank is left to callers.
             */
            public int getRank() {
                return rank;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentPermissionId(String parentPermissionId) {
                this.parentPermissionId = parentPermissionId;
            }

            public void setPermissionId(int permissionId) {
                this.permissionId = permissionId;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Declares the same fields as PermissionsBean but is a separate type with no shared
         * supertype in this file, so code that handles both must treat each type separately.
         */
        public static class UriPermissionsBean {

            /**
             * Same int/String split as PermissionsBean: permissionId is int and parentPermissionId
             * is String, so comparing them needs a conversion.
             */
            private int permissionId;
            private String name;
            private String value;
            private String parentPermissionId;
            private int isShow;
            private int type;
            private int rank;
            private int status;
            private String createTime;
            private String lastUpdateTime;
            private String id;

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            /**
             * Primitive int flag; reads as 0 when the field was never assigned.
             */
            public int getIsShow() {
                return isShow;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getName() {
                return name;
            }

            /**
             * May be null; returned as stored with no parsing.
             */
            public String getParentPermissionId() {
                return parentPermissionId;
            }

            public int getPermissionId() {
                return permissionId;
            }

            public int getRank() {
                return rank;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
            }

            /**
             * Returned exactly as stored, possibly null.
             */
            public String getValue() {
                return value;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentPermissionId(String parentPermissionId) {
                this.parentPermissionId = parentPermissionId;
            }

            public void setPermissionId(int permissionId) {
                this.permissionId = permissionId;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Stores the value unchanged, null included; no validation happens anywhere in these
             * holder types.
             */
            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
