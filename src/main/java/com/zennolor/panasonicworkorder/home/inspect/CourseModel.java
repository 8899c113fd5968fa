package com.zennolor.panasonicworkorder.home.inspect;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.io.Serializable;

/**
 * A training course of a shop inspection: its title, its type code (what is sent to the server)
 * and whether it is ticked. Serializable because the list travels between screens in an Intent.
 */
public class CourseModel implements Serializable, RecycleItemModel {

    private String name;
    private boolean select;
    /**
     * Only the type code identifies the course to the server; the name is for display.
     */
    private int type;

    public CourseModel(String name, boolean select, int type) {
        this.name = name;
        this.select = select;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * A copy that went through an Intent changes alone. The sender's list keeps its own state.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }
}
