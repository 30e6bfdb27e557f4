package com.obtevan.wen.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * fastjson in both directions: request beans to text, answer data to beans.
 */
public class JsonUtil {

    public static <T> T getObj(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static String toString(Object obj) {
        return JSON.toJSONString(obj);
    }

    public static <T> List<T> getListObj(String json, Class<T> cls) {
        return JSON.parseArray(json, cls);
    }

    public static Map<String, Object> getMapObj(String json) {
        return JSON.parseObject(json);
    }

    /**
     * Each member of a JSON object as text.
     */
    public static HashMap<String, String> getMapStr(String json) {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = JSON.parseObject(json);
        for (String key : object.keySet()) {
            map.put(key, object.getString(key));
        }
        return map;
    }
}
