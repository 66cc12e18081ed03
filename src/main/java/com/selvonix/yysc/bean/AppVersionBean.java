/*
 * Wraps the app-version check response: version name, numeric version code, download URL, release
 * notes and an enabled flag. The data class is Serializable.
 */
package com.selvonix.yysc.bean;

import java.io.Serializable;

/**
 * 检查app版本
 */
public class AppVersionBean extends BaseBean {

    public AppVersionData data;

    public static class AppVersionData implements Serializable {
        public Long id;
        public String versionName;
        public Long versionCode;
        public String versionDownloadUrl;
        public String versionExplain;
        public Boolean enableUse;//是否启用
    }
}
