/*
 * Wraps the IProductService API obtained through the base class, with a single shared instance
 * from getInstance. Each method hands its arguments straight to one API call and returns the
 * Retrofit Call unexecuted, leaving execution to the caller. The calls look up products, product
 * series, types and fault entries by the codes and paging values passed in; no state is kept
 * between calls.
 */
package com.zennolor.panasonicworkorder.api;

import com.zennolor.commons.service.ApiResponse;
import com.zennolor.commons.service.ApiServiceBase;
import com.zennolor.panasonicworkorder.api.response.ProductCategoryListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductFaultResponse;
import com.zennolor.panasonicworkorder.api.response.ProductListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductMachineResponse;
import com.zennolor.panasonicworkorder.api.response.ProductNumListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductSeriesListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductTypeListResponse;

import retrofit2.Call;

public class ProductService extends ApiServiceBase<IProductService> {
    private static ProductService instance;

    /**
     * Created lazily; the second null check inside the lock stops a waiting thread from making
     * another instance.
     */
    public static ProductService getInstance() {
        if (instance == null) {
            synchronized (ProductService.class) {
                if (instance == null) {
                    instance = new ProductService();
                }
            }
        }

        return instance;
    }


    /**
     * Passes num, cppldm and cplxdm unchanged in that order.
     */
    public Call<ApiResponse> detail(String num, String cppldm, String cplxdm) {
        return getApiService().detail(num, cppldm, cplxdm);
    }

    /**
     * Two list overloads exist: this one pages products, the four-argument one pages fault
     * entries.
     */
    public Call<ProductListResponse> list(int pageStart, int pageSize) {
        return getApiService().list( pageStart, pageSize);
    }

    public Call<ProductNumListResponse> listByCplxdm(String cplxdm) {
        return getApiService().listByCplxdm(cplxdm);
    }

    public Call<ProductNumListResponse> listByCppldm(String cppldm) {
        return getApiService().listByCppldm( cppldm);
    }

    //分页查询故障现象
    public Call<ProductFaultResponse> list( String cplx, String searchKey, int pageStart, int pageSize) {
        // Maps to the API's productFault call even though the method here is named list; the
        // overload is chosen by its String, String, int, int parameters.
        return getApiService().productFault(cplx, searchKey, pageStart, pageSize);
    }

    public Call<ProductMachineResponse> machine(String num, String srlmlbdm) {
        return getApiService().machine( num, srlmlbdm);
    }



    /**
     * Looks products up by the cpxh value and returns the same response type as the cplxdm and
     * cppldm lookups.
     */
    public Call<ProductNumListResponse> product(String cpxh) {
        return getApiService().product(cpxh);
    }

    //产品分类
    public Call<ProductCategoryListResponse> productCategory() {
        return getApiService().productCategory();
    }


    //根据分类 查询产品系列
    public Call<ProductSeriesListResponse> productSeries(String code) {
        return getApiService().productSeries(code);
    }

    //根据机种 查询产品大类
    public Call<ProductSeriesListResponse> productSeriesListByCppldm(String cppldm) {
        return getApiService().productSeriesListByCppldm(cppldm);
    }

    //根据系列 查询产品小类
    public Call<ProductTypeListResponse> productType(String code) {
        return getApiService().productType(code);
    }


}
