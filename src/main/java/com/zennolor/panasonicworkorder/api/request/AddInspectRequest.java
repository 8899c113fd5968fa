/*
 * A mutable bean of fourteen private fields, each read by a getter and assigned by a setter with
 * no checks, conversion or logic that ties one field to another. Until a setter runs, the int and
 * long fields stay 0 and the String and List fields stay null. Three parallel groups, engineer,
 * other and tech, each carry a check count, a count and a rate, and the class never works out any
 * of these values itself.
 */
package com.zennolor.panasonicworkorder.api.request;

import java.util.List;

public class AddInspectRequest {

    private String area;
    /**
     * The rate next to each pair of counts is held as a String. Nothing here derives it from the
     * counts, so setting engineerCheckCount or engineerCount leaves engineerCountRate as it was.
     * The other and tech groups behave the same way.
     */
    private int engineerCheckCount;
    private int engineerCount;
    private String engineerCountRate;
    private int otherCheckCount;
    private int otherCount;
    private String otherCountRate;
    private String shopCode;
    private String shopName;
    private int techCheckCount;
    private int techCount;
    private String techCountRate;
    /**
     * visitedDate is a long that keeps whatever value the caller sets and is 0 if never set.
     * AddInspectResponse.DataBean holds a field of the same name as a String, and no code here
     * converts between the two.
     */
    private long visitedDate;
    /**
     * A reference field: getCourseType returns null until setCourseType has been called.
     */
    private List<Integer> courseType;

    public String getArea() {
        return area;
    }

    public List<Integer> getCourseType() {
        return courseType;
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

    public String getShopName() {
        return shopName;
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

    public long getVisitedDate() {
        return visitedDate;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * The caller's list is stored as is, not copied, so later changes the caller makes to that
     * list show through getCourseType.
     */
    public void setCourseType(List<Integer> courseType) {
        this.courseType = courseType;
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

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public void setVisitedDate(long visitedDate) {
        this.visitedDate = visitedDate;
    }
}
