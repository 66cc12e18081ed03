/*
 * Turns one speech-dictation result JSON into plain text by joining the first candidate word of
 * each segment.
 */
package com.selvonix.yysc.utils.xunfei;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音听写结果解析：拼接 ws[].cw[0].w
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only cw[0] is read, so two segments with w values A and B give AB. A parse error
                // stops the loop, and the text gathered so far is returned.
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
