/*
 * Lists buyers whose order-car payments are not fully settled, as UserBean.UserData.
 * OrderCarToBePaidUserData holds a buyer id, store id, name, item count and a selection flag.
 */
package com.selvonix.yysc.bean;

import java.util.List;

/**
 * 没有完全付清的买家 信息
 */
public class OrderCarToBePaidUserBean extends BaseBean {

    public List<UserBean.UserData> data;

    public static class OrderCarToBePaidUserData {
        public Long buyerUserId;
        public Long storeId;

        public String username;
        public Integer orderCarNum;

        public boolean isChoice;
    }
}
