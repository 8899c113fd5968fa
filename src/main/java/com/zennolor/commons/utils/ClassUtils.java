package com.zennolor.commons.utils;

/**
 * Reflection helpers.
 */
public class ClassUtils {

    /**
     * Creates an instance through the class's no-argument constructor; null if that fails.
     */
    public static <T> T newInstance(Class<T> clazz) {
        try {
            // Private constructors fail too, because setAccessible is not called; callers must
            // handle null.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
