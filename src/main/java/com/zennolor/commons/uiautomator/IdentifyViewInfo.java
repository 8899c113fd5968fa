/*
 * Pairs a view's resource id name with the number drawn next to it on the capture image.
 */
package com.zennolor.commons.uiautomator;

public class IdentifyViewInfo {
    private String mName;
    private int mNo;

    public IdentifyViewInfo(String name, int no) {
        this.mName = name;
        this.mNo = no;
    }

    public String getName() {
        return mName;
    }

    public int getNo() {
        return mNo;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setNo(int no) {
        this.mNo = no;
    }
}
