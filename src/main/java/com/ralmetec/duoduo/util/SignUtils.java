/*
 * Signs request parameters. The parameter names are sorted, the non-empty values are joined as
 * "k=v&", "key=" plus the secret is appended, and the MD5 of that string is returned as uppercase
 * hex.
 */
package com.ralmetec.duoduo.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignUtils {
    /**
     * sign签名工具
     *
     * 将参数按参数名排序，拼接成 k=v& 的形式（空值跳过），再拼接 key，取 md5。
     */
    public static String sign(Map<String, Object> params, String key) {
        // Keys go into a list so they can be sorted, and tmap keeps each value by its key. Keys
        // must be Strings or the cast throws, and a null value throws at toString below.
        List<String> keys = new ArrayList<>();
        Map<String, Object> tmap = new HashMap<>();
        for (Map.Entry entry : params.entrySet()) {
            String k = (String) entry.getKey();
            keys.add(k);//参数名，参数值
            tmap.put(k, entry.getValue());
        }
        //排序
        Collections.sort(keys);
        StringBuilder origin = new StringBuilder();
        for (String k : keys) {
            Object value = tmap.get(k);
            String v = value.toString();
            if (!TextUtils.isEmpty(v)) {
                origin.append(k).append("=").append(v).append("&");
            }
        }
        String params_str = origin.append("key=").append(key).toString();
        return md5(params_str);
    }

    /**
     * md5方法，返回大写十六进制
     */
    public static String md5(String string) {
        try {
            char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            StringBuffer sb = new StringBuffer();
            // getBytes uses the platform default charset, so the digest depends on it for
            // non-ASCII input.
            byte[] btInput = string.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            byte[] md = mdInst.digest(btInput);
            for (byte byte0 : md) {
                // Writes the high nibble and then the low one; the & 0xf drops the sign extension,
                // so byte -1 becomes "FF".
                sb.append(hexDigits[(byte0 >> 4) & 0xf]);
                sb.append(hexDigits[byte0 & 0xf]);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null if no MD5 MessageDigest is available.
            return null;
        }

    }
}
