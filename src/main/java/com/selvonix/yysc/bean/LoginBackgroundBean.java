/*
 * Wraps the login background: an image path, a link URL, and an integer intentEnable flag for that
 * link.
 */
package com.selvonix.yysc.bean;

/**
 * 登录界面背景图
 */
public class LoginBackgroundBean extends BaseBean {

    public LoginBackgroundData data;

    public static class LoginBackgroundData {
        public Long id;
        public String imgPath;
        public String intentUrl;
        public Integer intentEnable;
    }
}
