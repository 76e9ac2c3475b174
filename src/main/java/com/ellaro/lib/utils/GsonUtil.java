/*
 * Serialises a string map to JSON object text with Gson.
 */
package com.ellaro.lib.utils;

import com.google.gson.Gson;

import java.util.Map;

public class GsonUtil {
    public static String mapToJson(Map<String, String> map) {
        return new Gson().toJson(map);
    }
}
