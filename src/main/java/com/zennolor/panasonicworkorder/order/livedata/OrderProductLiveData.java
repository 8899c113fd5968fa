/*
 * Runs product lookups: by cplxdm, by cppldm, a machine for a cplxdm and cppldm pair, by product
 * code, the category list, series by code or by cppldm, and type by code. All results post to one
 * shared raw MutableLiveData. Each public method fires one Retrofit call. Its callback posts the
 * full response body on success, and in most methods an ErrorModel on failure or an empty
 * ArrayList when the body has no data. Because all requests share one stream, observers branch on
 * the runtime class of the posted value. No state is kept between calls.
 */
package com.zennolor.panasonicworkorder.order.livedata;

import androidx.lifecycle.MutableLiveData;

import com.zennolor.panasonicworkorder.api.ProductService;
import com.zennolor.panasonicworkorder.api.response.ProductCategoryListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductMachineResponse;
import com.zennolor.panasonicworkorder.api.response.ProductNumListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductSeriesListResponse;
import com.zennolor.panasonicworkorder.api.response.ProductTypeListResponse;
import com.zennolor.panasonicworkorder.model.ErrorModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw MutableLiveData, so the posted value may be any of the five response types, an ErrorModel or
 * an ArrayList, and observers need instanceof checks. postValue defers delivery to the main
 * thread; if two replies arrive before it runs, only the last is delivered.
 */
public class OrderProductLiveData extends MutableLiveData {

    /**
     * Requests the ProductNumListResponse for one cplxdm. The reply arrives asynchronously on this
     * LiveData, not as a return value.
     */
    public void listByCplxdm(String cplxdm){
        ProductService.getInstance().listByCplxdm(cplxdm).enqueue(new Callback<ProductNumListResponse>() {
            @Override
            public void onFailure(Call<ProductNumListResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ProductNumListResponse> call, Response<ProductNumListResponse> response) {
                // A null body covers both a non-2xx status and an empty reply in Retrofit, so
                // every such case shows the toast "500" whatever the real status was, for example
                // a 404.
                if(response.body()==null){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }


                // A 2xx reply can still be refused by the server. A non-zero resultCode posts the
                // server's message, and a null message becomes the text "null" through string
                // concatenation.
                if(response.body().getResultCode()!=0){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return ""+response.body().getMessage();
                        }
                    });
                    return;
                }



                // Posts the whole response, not getData(), so observers unwrap it themselves; the
                // empty ArrayList appears only when data is null.
                if(response.body()!=null && response.body().getData()!=null && response.body().getData()!=null){
                    postValue(response.body());
                }else{
                    postValue(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Same flow and response type as listByCplxdm, so an observer cannot tell from the value which
     * of the two lookups produced it.
     */
    public void listByCppldm(String cppldm){
        ProductService.getInstance().listByCppldm(cppldm).enqueue(new Callback<ProductNumListResponse>() {
            @Override
            public void onFailure(Call<ProductNumListResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ProductNumListResponse> call, Response<ProductNumListResponse> response) {
                if(response.body()==null){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }


                if(response.body().getResultCode()!=0){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return ""+response.body().getMessage();
                        }
                    });
                    return;
                }



                if(response.body()!=null && response.body().getData()!=null && response.body().getData()!=null){
                    postValue(response.body());
                }else{
                    postValue(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Sends both codes in one request and posts a ProductMachineResponse on success.
     */
    public void machine(String cplxdm, String cppldm){
        ProductService.getInstance().machine(cplxdm,cppldm).enqueue(new Callback<ProductMachineResponse>() {
            @Override
            public void onFailure(Call<ProductMachineResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ProductMachineResponse> call, Response<ProductMachineResponse> response) {
                // Unlike the other lookups, a null body or a non-zero resultCode returns without
                // posting, so observers get neither a value nor an error for those cases. Only a
                // network failure posts an ErrorModel here.
                if(response.body()==null){
                    return;
                }


                if(response.body().getResultCode()!=0){
                    return;
                }



                // By this point the body is known to be non-null, so the body is posted even when
                // its data is null.
                if(response.body()!=null || response.body().getData()!=null){
                    postValue(response.body());
                }
            }
        });
    }

    /**
     * Fetches by productCode. The reply is also a ProductNumListResponse, so its result shares a
     * type with listByCplxdm and listByCppldm.
     */
    public void product(String productCode){
        ProductService.getInstance().product(productCode).enqueue(new Callback<ProductNumListResponse>() {
            @Override
            public void onFailure(Call<ProductNumListResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ProductNumListResponse> call, Response<ProductNumListResponse> response) {
                if(response.body()==null){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }


                if(response.body().getResultCode()!=0){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return ""+response.body().getMessage();
                        }
                    });
                    return;
                }



                // An empty ArrayList posted here carries no type marker, so observers see the same
                // value for a data-less reply from any of the lookups.
                if(response.body()!=null && response.body().getData()!=null && response.body().getData()!=null){
                    postValue(response.body());
                }else{
                    postValue(new ArrayList<>());
                }
            }
        });
    }


    /**
     * Takes no argument; the reply is a ProductCategoryListResponse.
     */
    public void productCategory(){
        ProductService.getInstance().productCategory().enqueue(new Callback<ProductCategoryListResponse>() {
            @Override
            public void onFailure(Call<ProductCategoryListResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ProductCategoryListResponse> call, Response<ProductCategoryListResponse> response) {
                // Same error handling as the other lookups: "500" for a null body and the server
                // message for a non-zero resultCode.
                if(response.body()==null){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }


                if(response.body().getResultCode()!=0){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return ""+response.body().getMessage();
                        }
                    });
                    return;
                }



                if(response.body()!=null && response.body().getData()!=null && response.body().getData()!=null){
                    postValue(response.body());
                }else{
                    postValue(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Queries series by seriesCode. productSeriesListByCppldm answers with the same
     * ProductSeriesListResponse type, so the two cannot be told apart on the stream.
     */
    public void productSeries(String seriesCode){
        ProductService.getInstance().productSeries(seriesCode).enqueue(new Callback<ProductSeriesListResponse>() {
            @Override
            public void onFailure(Call<ProductSeriesListResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ProductSeriesListResponse> call, Response<ProductSeriesListResponse> response) {
                if(response.body()==null){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }


                if(response.body().getResultCode()!=0){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return ""+response.body().getMessage();
                        }
                    });
                    return;
                }



                if(response.body()!=null && response.body().getData()!=null && response.body().getData()!=null){
                    postValue(response.body());
                }else{
                    postValue(new ArrayList<>());
                }
            }
        });
    }



    /**
     * Same as productSeries, but keyed by cppldm.
     */
    public void productSeriesListByCppldm(String cppldm){
        ProductService.getInstance().productSeriesListByCppldm(cppldm).enqueue(new Callback<ProductSeriesListResponse>() {
            @Override
            public void onFailure(Call<ProductSeriesListResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ProductSeriesListResponse> call, Response<ProductSeriesListResponse> response) {
                if(response.body()==null){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }


                if(response.body().getResultCode()!=0){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return ""+response.body().getMessage();
                        }
                    });
                    return;
                }



                // As elsewhere, the whole response body is posted, and a reply with null data
                // becomes an empty ArrayList.
                if(response.body()!=null && response.body().getData()!=null && response.body().getData()!=null){
                    postValue(response.body());
                }else{
                    postValue(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Queries by typeCode and posts a ProductTypeListResponse. It is the only lookup returning
     * that type, so its result can be identified by class alone.
     */
    public void productType(String typeCode){
        ProductService.getInstance().productType(typeCode).enqueue(new Callback<ProductTypeListResponse>() {
            @Override
            public void onFailure(Call<ProductTypeListResponse> call, Throwable t) {
                postValue(new ErrorModel() {
                    @Override
                    public String getToast() {
                        return "网络请求错误";
                    }
                });
            }

            @Override
            public void onResponse(Call<ProductTypeListResponse> call, Response<ProductTypeListResponse> response) {
                if(response.body()==null){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return "500";
                        }
                    });
                    return;
                }


                if(response.body().getResultCode()!=0){
                    postValue(new ErrorModel() {
                        @Override
                        public String getToast() {
                            return ""+response.body().getMessage();
                        }
                    });
                    return;
                }



                // Follows the shared pattern: the body on success, an empty ArrayList when data is
                // null.
                if(response.body()!=null && response.body().getData()!=null && response.body().getData()!=null){
                    postValue(response.body());
                }else{
                    postValue(new ArrayList<>());
                }
            }
        });
    }


}
