/*
 * Wraps a list of VoiceConversionData entries, each holding a store's text before and after
 * conversion, audit fields and a conversionType code.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class VoiceConversionListBean extends BaseBean {

    public List<VoiceConversionData> data;

    public static class VoiceConversionData{
        public Long id;
        public String createDate;
        public String updateDate;
        public Long createUserId;
        public Long updateUserId;
        public Long storeId;
        public String contentBeforeConversion;
        public String contentAfterConversion;
        //1语音
        public int conversionType;
    }

}
