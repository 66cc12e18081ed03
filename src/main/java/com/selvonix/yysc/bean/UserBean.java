/*
 * Describes a user record in a BaseBean subclass. UserData mixes login fields, store and line
 * details, credit and sales totals, and selection flags such as isChoice. It is Serializable and
 * embeds a UserAppDefaultConfigData, which is Serializable too, so the whole record can be
 * serialized. toString returns only the username, so any view that renders the object through
 * toString shows just the name.
 */
package com.selvonix.yysc.bean;

import java.io.Serializable;

public class UserBean extends BaseBean {

    public UserData data;

    public static class UserData implements Serializable {
        public Long id;
        public String username;
        public String usernameHead;
        public String password;
        public String oldPassword;
        public String newPassword;
        public String mobile;
        public String createDate;
        public String remarks;
        public String token;
        public Long expire;
        public Integer orderCarNum;
        public Integer buyerType;
        /**
         * 1:购货商 2:管理员 3:管理员
         */
        public Integer type;
        public String storeName;
        public Long storeId;
        public String headChar;
        /**
         * Primitive booleans start as false when never set, unlike the boxed fields above, which
         * start as null.
         */
        public boolean isChoice;
        public boolean isPrintChoice;
        public boolean isShowPrintChoice;
        public boolean isDelete;
        public UserAppDefaultConfigBean.UserAppDefaultConfigData defaultConfig;
        //购货商最大赊账金额
        public Double buyerMaxCredit;
        //债卷金额
        public Double creditMoney;
        //债券订货次数
        public Integer creditOrderNum;
        //销售额统计：件数
        public long orderNumSum;
        //销售额统计：个人实际金额
        public double orderMoneyActualSum;
        //销售额统计：赊欠金额
        public double orderSQMoneyActualSum;
        //销售额统计：赊欠件数
        public long orderSQNumSum;
        //临时赊欠还款统计：件数
        public long orderLssqhkNumSum;
        //临时赊欠还款统计：个人实际金额
        public double orderLssqhkMoneyActualSum;
        //库存产品数量
        public Integer orderSaleNum;
        //绑定销售员
        public Long userBindSellerId;
        //最小赊欠日期
        public String minSQDate;
        //最小赊欠日期距今天数
        public int minSQDateJLXZTS;
        //最大还款日期
        public String maxPlaceDate;
        //最大还款日期距今天数
        public int maxPlaceDateJLXZTS;
        //最高分分拣费金额
        public Double fjfdHigh;
        //最低分分拣费金额
        public Double fjfdLow;
        //购货商队列总和
        public int fjsps;
        //商家队列总和
        public int zssps;
        //批次默认长期
        public Long productBatchId;
        //是否开启讯飞语音唤醒
        public boolean speechWakeupXunfeiEnable;
        /**
         * Primitive counters start at 0, so a missing value cannot be told apart from a real zero.
         */
        public int countHk;
        public int countZj;
        public int countFjf;
        public int num;
        //创建订货车默认长期
        public Long orderBuyerCarId;

        public Integer orderBuyerCarSortCreaterBuyer;//按创建人（true） 销售员（null或false）

        public String address;

        public String storeLineName;

        public Long storeLineId;

        public String batchNo;

        /**
         * Leaves every field at its default, so a record can be built empty and filled field by
         * field.
         */
        public UserData() {
        }

        /**
         * Sets only username, which toString returns; for example, new UserData("All") displays as
         * All.
         */
        public UserData(String name) {
            this.username = name;
        }

        @Override
        public String toString() {
            return username;
        }

    }
}
