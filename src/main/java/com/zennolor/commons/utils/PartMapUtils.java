/*
 * Builds okhttp request bodies for multipart form fields.
 */
package com.zennolor.commons.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PartMapUtils {

    /**
     * multipart 中的文本字段
     */
    public static RequestBody toRequestBodyOfText(String value) {
        // Null is sent as an empty text/plain part rather than failing.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
