/*
 * One row of a multi-type list. getItemType returns the type field, which the adapter library uses
 * to pick the row's view type, and the other fields hold the row's edit text, unit, additive or
 * buyer.
 */
package com.selvonix.yysc.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SPLBPlaceOrderData implements MultiItemEntity {
    public int type;

    public String editStr;
    public String editHint;

    //数量/重量
    public String unitStr;
    public boolean isChoice;

    public OrderCarBean.OrderCarAdditiveData orderCarAdditiveData;//附加费

    public String returnResult;

//补差  客户
    public UserBean.UserData buyerUser;


    @Override
    public int getItemType() {
        return type;
    }
}
