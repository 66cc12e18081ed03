/*
 * Wraps the local-recognition activation record used by cashier scanning: the activation code, app
 * auth text and device code, the activating user and store, two dates, and Boolean switches for
 * auto-identify and auto order placement.
 */
package com.selvonix.yysc.bean;

/**
 * 收银扫描-本地识别
 * AiIdentifySfBean
 */
public class AiIdentifySfBean extends BaseBean {

    public AiIdentifySfData data;

    public static class AiIdentifySfData {
        public Long id;

        public Long actUserId;

        public Long actStoreId;

        public String activationCode;

        public String appAuth;

        public String deviceUniqueCode;

        public String createDate;

        public String actDate;

        public Boolean isAutoIdentify;

        public Boolean isAutoPlaceOrder;
    }
}
