/*
 * Wraps two document URL strings, yhxyUrl and yszcUrl, that are fetched for the privacy documents.
 */
package com.selvonix.yysc.bean;

/**
 * 获取隐私文档url
 */
public class DocUrlResultBean extends BaseBean {

    public DocUrlResult data;

    public static class DocUrlResult {
        public String yhxyUrl;
        public String yszcUrl;
    }
}
