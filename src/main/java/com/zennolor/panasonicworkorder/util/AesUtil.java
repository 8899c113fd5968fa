/*
 * Encrypts a string with AES under a key given by the caller and returns it as single-line Base64;
 * any failure, such as a key whose byte length AES rejects, comes out as an unchecked
 * RuntimeException carrying the cause's message.
 */
package com.zennolor.panasonicworkorder.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与 ApiServiceBase.encrypt 相同的 AES 加密，密钥由调用方给出
 */
public class AesUtil {

    public static String encrypt(String key, String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("Error happened when encrypting String due to " + e.getMessage());
        }
    }
}
