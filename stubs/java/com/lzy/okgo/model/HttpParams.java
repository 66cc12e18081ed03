package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for OkGo 3's request parameters: text values (form fields on POST, query on GET) and
 * files (sent as multipart). isReplace (default true) replaces earlier values of the key.
 */
public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /**
     * Files are kept as plain File objects here, while OkGo 3 wraps each one with its file name
     * and content type.
     */
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        add(urlParamsMap, key, value, isReplace);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, float value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file, boolean... isReplace) {
        if (key == null || file == null) return;
        add(fileParamsMap, key, file, isReplace);
    }

    private static <V> void add(LinkedHashMap<String, List<V>> map, String key, V value, boolean... isReplace) {
        List<V> values = map.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String key : urlParamsMap.keySet()) {
            for (String value : urlParamsMap.get(key)) {
                if (sb.length() > 0) sb.append('&');
                sb.append(key).append('=').append(value);
            }
        }
        for (String key : fileParamsMap.keySet()) {
            for (File file : fileParamsMap.get(key)) {
                if (sb.length() > 0) sb.append('&');
                sb.append(key).append('=').append(file.getName());
            }
        }
        return sb.toString();
    }
}
