/*
 * Base for typed API wrappers. A subclass names a Retrofit interface as its type argument, and the
 * constructor reads that class by reflection. It then asks an ApiServiceImpl, the shared one or a
 * given one, for a proxy, which getApiService returns. A static helper turns a string into Base64
 * AES ciphertext.
 */
package com.zennolor.commons.service;

import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.ParameterizedType;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class ApiServiceBase<TService> {

    private Class<TService> mApiServiceClass;

    private TService mApiService;

    public ApiServiceBase() {
        init();
        mApiService = ApiServiceImpl.getInstance().getService(mApiServiceClass);
    }

    public ApiServiceBase(ApiServiceImpl apiServiceImpl) {
        init();
        mApiService = apiServiceImpl.getService(mApiServiceClass);
    }

    @SuppressWarnings("unchecked")
    private void init() {
        // Works only when the runtime class directly extends ApiServiceBase with a concrete type
        // argument; for example, class UserApi extends ApiServiceBase<IService> gives
        // IService.class. Otherwise a cast here throws ClassCastException.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        mApiServiceClass = (Class<TService>) parameterizedType.getActualTypeArguments()[0];
    }

    public TService getApiService() {
        return mApiService;
    }

    /**
     * Null or empty input throws. Any cipher failure is rethrown as RuntimeException, and NO_WRAP
     * keeps the output on one line.
     */
    public static String encrypt(String str) throws RuntimeException {
        if (TextUtils.isEmpty(str))
            throw new RuntimeException("Original String to be encrypted is null");
        String json;
        try {
            SecretKeySpec skeySpec = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(str.getBytes());
            json = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("Error happened when encrypting String = " + str + " due to " + e.getMessage());
        }
        return json;
    }
}
