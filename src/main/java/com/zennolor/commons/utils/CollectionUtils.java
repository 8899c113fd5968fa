/*
 * Collection helpers.
 */
package com.zennolor.commons.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    /**
     * 复制一份用于遍历，遍历时原集合可被修改
     */
    public static <T> List<T> getSnapshot(Collection<T> collection) {
        // Copying while holding the collection's own monitor holds off writers that synchronize on
        // it, such as Collections.synchronizedList wrappers, until the copy is done.
        synchronized (collection) {
            return new ArrayList<>(collection);
        }
    }
}
