/*
 * Immutable value object for one suggestion; every field is final and set once by the constructor.
 */
package com.jalvinor.map;

import java.util.ArrayList;

/**
 * One place found by a suggestion search, with the places inside it (children, may be null).
 */
public class SuggestionItem {
    private final String name;
    private final String city;
    private final String description;
    private final GeoPoint point;
    private final String uid;
    private final String tag;
    private final String fullName;
    private final ArrayList<SuggestionItem> children;

    /**
     * Arguments are stored as given, with no checks, and children is the caller's own list, not a
     * copy.
     */
    public SuggestionItem(String name, String city, String description, GeoPoint point, String uid, String tag,
                          String fullName, ArrayList<SuggestionItem> children) {
        this.name = name;
        this.city = city;
        this.description = description;
        this.point = point;
        this.uid = uid;
        this.tag = tag;
        this.fullName = fullName;
        this.children = children;
    }

    /**
     * Null when the item was built without a point.
     */
    public GeoPoint getPoint() {
        return point;
    }
}
