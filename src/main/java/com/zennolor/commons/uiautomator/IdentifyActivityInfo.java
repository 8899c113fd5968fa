/*
 * Holds one captured activity's short class name, the base number of its label block, and the
 * id-to-number entries recorded for it. AutoIdentify looks these records up by name, clears them
 * before each re-capture and lists them in the text file.
 */
package com.zennolor.commons.uiautomator;

import java.util.ArrayList;
import java.util.List;

public class IdentifyActivityInfo {
    private String mName;
    private int mNo;
    private List<IdentifyViewInfo> mIdentifyViewInfos = new ArrayList<>();

    public IdentifyActivityInfo(String name, int no) {
        this.mName = name;
        this.mNo = no;
    }

    /**
     * Only the first number recorded for an id is kept; later duplicates in the same capture are
     * dropped.
     */
    public void addViewInfo(String name, int no) {
        if(!exist(name)) {
            mIdentifyViewInfos.add(new IdentifyViewInfo(name, no));
        }
    }

    public void clear() {
        mIdentifyViewInfos.clear();
    }

    /**
     * Compares with equals and skips entries whose name is null, so a null name is never found and
     * can be added more than once.
     */
    public boolean exist(String name) {
        for (IdentifyViewInfo identifyViewInfo : mIdentifyViewInfos) {
            if(identifyViewInfo.getName() != null && identifyViewInfo.getName().equals(name)) {
                return true;
            }
        }

        return false;
    }

    public List<IdentifyViewInfo> getIdentifyViewInfos() {
        return mIdentifyViewInfos;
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
