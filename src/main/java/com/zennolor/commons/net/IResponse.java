/*
 * ApiResponse subtype that adds nothing; it carries only message and resultCode.
 */
package com.zennolor.commons.net;

import com.zennolor.commons.service.ApiResponse;

public class IResponse extends ApiResponse {
}
