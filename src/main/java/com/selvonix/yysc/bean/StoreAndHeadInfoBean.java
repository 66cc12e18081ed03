/*
 * Response bean grouping two user records, a store record and an app config record. The inner
 * class implements Serializable, and OrderPrintSQBean and PrintRepayDetailBean embed it.
 */
package com.selvonix.yysc.bean;

import java.io.Serializable;

public class StoreAndHeadInfoBean extends BaseBean{
    public StoreAndHeadInfoData data;

    public class StoreAndHeadInfoData implements Serializable {
        public UserBean.UserData userEntity;
        public UserBean.UserData userLoginEntity;
        public StoreBean.StoreData storeEntity;
        public UserAppConfigBean.UserAppConfigData userAppConfigEntity;
    }
}
