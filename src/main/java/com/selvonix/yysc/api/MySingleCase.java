/*
 * Holds app-wide static helpers: one lazily created Gson, and the stored login record kept as JSON
 * in shared preferences under LOGININFOKEY together with a login background path. Each login read
 * re-parses the stored JSON into the static data field. getLoginInfo also clears state and opens
 * the login screen when nothing is stored. getToken, getUserType and getSpeechWakeupXunfeiEnable
 * build on getLoginInfo and return "", null or false when there is no login.
 */
package com.selvonix.yysc.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvonix.yysc.activity.LoginActivity;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.utils.AppSharePreferenceMgr;
import com.selvonix.yysc.utils.ManagerUtils;

public class MySingleCase {
    /**
     * Created on first use and shared by the login readers here and by JsonCallback parsing.
     */
    private static Gson gson;
    public static String LOGIN_BACKGROUND = "login_background";
    public static String LOGININFOKEY = "login_info";
    /**
     * Cache of the last parsed login; every read through getLoginInfoBefor overwrites it from
     * preferences.
     */
    private static UserBean.UserData data;

    /**
     * Reads without redirecting: returns null when the stored string is empty, otherwise the
     * parsed UserData.
     */
    public static UserBean.UserData getLoginInfoBefor(Context context) {
        String result = (String) AppSharePreferenceMgr.get(context, LOGININFOKEY, "");
        if (TextUtils.isEmpty(result)) {
            data = null;
        } else {
            data = MySingleCase.getGson().fromJson(result, UserBean.UserData.class);
        }
        return data;
    }

    public static void setLoginBackground(Context context, String backgroundPath){
        AppSharePreferenceMgr.put(context, LOGIN_BACKGROUND, backgroundPath);
    }

    public static String getLoginBackground(Context context){
        String backgroundPath = (String) AppSharePreferenceMgr.get(context, LOGIN_BACKGROUND, "");
        return backgroundPath;
    }

    /**
     * The stored string must be UserData JSON, since getLoginInfoBefor parses it back with that
     * class.
     */
    public static void setLoginData(Context context, String json) {
        AppSharePreferenceMgr.put(context, LOGININFOKEY, json);
    }

    public static void removeLoginData(Context context) {
        // After removal the next read finds an empty string and sets data to null.
        AppSharePreferenceMgr.remove(context, LOGININFOKEY);
    }

    public static UserBean.UserData getLoginInfo(Context context) {
        // Refreshes the static field before it is checked, so a login stored elsewhere is seen
        // right away.
        getLoginInfoBefor(context);
        if (data == null) {
            ManagerUtils.getInstance().deleteAll();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra(LoginActivity.INTENTMSG, "token已过期，请重新登录");
            context.startActivity(intent);
        }
        return data;
    }

    public static void setLoginInfoNull() {
        // Clears only the cached field; the next read reloads it from preferences, so this alone
        // does not log the user out.
        data = null;
    }

    public static String getToken(Context context) {
        UserBean.UserData data = getLoginInfo(context);
        if (data != null) {
            // Returns "" when no login is stored, after getLoginInfo has already opened the login
            // screen.
            return data.token;
        }
        return "";
    }

    public static Integer getUserType(Context context) {
        // Returns null when there is no stored login, after the login screen has been started.
        UserBean.UserData data = getLoginInfo(context);
        if (data != null) {
            return data.type;
        }
        return null;
    }

    public static boolean getSpeechWakeupXunfeiEnable(Context context){
        UserBean.UserData data = getLoginInfo(context);
        if (data != null){
            // Returns false when no login is stored.
            return data.speechWakeupXunfeiEnable;
        }
        return false;
    }

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static String getAndroidId(Context context){
        // Reads the device's ANDROID_ID from secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
