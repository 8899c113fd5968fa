/*
 * Lazily created singleton that forwards inventory list and detail queries to the
 * IInventoryService API, returning Retrofit calls that the caller must enqueue or execute.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.service.ApiServiceBase;
import com.zennolor.panasonicworkorder.api.response.InventoryListResponse;

import retrofit2.Call;

public class InventoryService extends ApiServiceBase<IInventoryService> {
    private static InventoryService instance;

    public static InventoryService getInstance() {
        // The lock is taken only while no instance exists; the second null check keeps two threads
        // from both creating one.
        if (instance == null) {
            synchronized (InventoryService.class) {
                if (instance == null) {
                    instance = new InventoryService();
                }
            }
        }
        return instance;
    }

    public Call<InventoryListResponse> list(String search) {
        return getApiService().list(search);
    }

    public Call<ApiResponse> detail(String cpxh, String bjmc, String fwdbh) {
        return getApiService().detail(cpxh, bjmc, fwdbh);
    }
}
