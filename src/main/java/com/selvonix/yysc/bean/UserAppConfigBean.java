/*
 * Holds one user's app configuration in a BaseBean subclass: printer choices, copy counts, receipt
 * text and QR content, which blocks a full print shows, a few thresholds kept as text, and a
 * feieList of printer account entries. UserAppConfigFeieData is nested here but also serves alone
 * as the data type of UserAppConfigFeieBean.
 */
package com.selvonix.yysc.bean;

import java.util.List;

public class UserAppConfigBean extends BaseBean {

    public UserAppConfigData data;

    public static class UserAppConfigData{

        public Long id;
        public Long userId;
        public Integer printType;//打印机械类型 0 标签 1小票打印机
        public Integer printNumSz;//整单打印份数
        public Integer printNumHk;//货款打印份数
        public Integer printNumYfk;//应付款1打印份数
        public Integer printNumDzd;//销售打印份数
        public String printHint;//小票打印机提示语
        public String printQrCode;//小票打印机二维码内容
        public Integer printTypeface;//字体 0 小 1 大
        /**
         * These four switches are boxed Booleans, so each may be null if the response leaves it
         * out, and unboxing a null one in a condition throws NullPointerException.
         */
        public Boolean printFeieEnable;
        public Boolean printSprtEnable;
        public Boolean printXtdyEnable;
        public Boolean printFddyEnable;
        public String printFeieUser;//飞鹅打印参数：用户名
        public String printFeieSn;//飞鹅打印参数：SN
        public String printFeieUkey;//飞鹅打印参数：UKEY
        public Boolean printShangmiEnable;//是否启用商米小票打印机
        public Integer printJiaboSize;//精博打印纸张宽度 0 80*80 1 78*50
        public Integer printJiaboSpace;//精博打印纸张间距
        public Integer printXtdyNumSxd;//熙天鼎打印参数：撕纸档位
        public Boolean isShowZsq;//整单打印是否展示剩上期
        public Boolean isShowHj;//整单打印是否展示本期合计
        public Boolean isShowXsydh;//整单打印是否展示小时应打货
        public Boolean isShowDzdh;//整单打印是否展示打折点货
        public Boolean isShowCzydh;//整单打印是否展示车载源打货
        public Boolean isShowNumSum;//整单打印是否展示件数总计
        public Boolean isShowPrice;//整单打印是否展示单价
        public Boolean isShowPriceUnit;//整单打印是否展示单位
        public Boolean isShowSeller;//整单打印是否展示销售人
        public Boolean isShowHuokuan;//整单打印是否展示本期货款
        public Boolean isShowFjf;//整单打印是否展示分拣费
        public Boolean isShowNotes;//整单打印是否展示备注
        /**
         * These thresholds are Strings, not numbers, so a numeric comparison must parse them first
         * and must handle empty or non-numeric text.
         */
        public String zncdyjAverageWeightLesHis;//智能车单预计 历史 平均重量小于多少
        public String zncdyjAverageWeightGreHis;//智能车单预计 历史 平均重量大于多少
        public String zncdyjPriceLesHis;//智能车单预计 历史 单价小于多少

        /**
         * Nested printer entries, one UserAppConfigFeieData each; the list is null if the response
         * omits it.
         */
        public List<UserAppConfigFeieData> feieList;

    }

    /**
     * Static nested, so it can be created without a UserAppConfigBean instance, which lets
     * UserAppConfigFeieBean use it as its own data.
     */
    public static class UserAppConfigFeieData{
        public Long id;
        public Long userId;
        public String remarks;
        public Boolean isEnable;
        public String feieUser;//飞鹅打印参数：用户名
        public String feieSn;//飞鹅打印参数：SN
        public String feieUkey;//飞鹅打印参数：UKEY
        public String feieKey;//飞鹅打印参数：key
        public Long createUserId;
        public Long updateUserId;
        public String createDate;
        public String updateDate;
        public String stateStr;
    }
}
