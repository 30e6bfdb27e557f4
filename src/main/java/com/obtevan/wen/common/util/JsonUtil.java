package com.obtevan.wen.common.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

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
}
