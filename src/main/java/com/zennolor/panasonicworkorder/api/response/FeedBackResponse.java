/*
 * Declares nothing beyond ApiResponse, so it carries only the base response fields.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.commons.service.ApiResponse;

public class FeedBackResponse extends ApiResponse {
}
