/*
 * Holds a response whose data is a list of account-book records for cashier shifts. Each record
 * carries shift times, cashier and creator details, order, repayment, expense and credit counts
 * with amounts, per-method payment totals, fee entries and lists of unmatched record ids.
 * AccountBookData's toString falls back to a multi-line date range plus cashier name when no title
 * is set, so untitled records still get a readable label.
 */
package com.selvonix.yysc.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 账本列表 Bean
 */
public class AccountBookListBean extends BaseBean {

    /**
     * Each element is one account-book record.
     */
    public List<AccountBookData> data;

    /**
     * Serializable so a record can be passed whole between screens, with its nested
     * AccountBookAdditiveData and ZMTJData lists.
     */
    public static class AccountBookData implements Serializable {
        public Long id;
        public String title;

        public Long storeId;
        public Long createUserId;
        public Long updateUserId;
        public String createDate;
        public String updateDate;

        //登陆人
        public UserBean.UserData createUserInfo;
        public String createUsername;

        //收银人
        public UserBean.UserData classUserInfo;
        public Long classUserId;
        public String classUsername;

        public Integer classShift;//班次
        public String startDate;//开始时间
        public String endDate;//结束时间

        public List<Long> notAssociatedRepayIds;//未匹配还账记录

        /**
         * Counts and money totals are boxed, so a value the response omits stays null and must be
         * checked before unboxing or doing arithmetic.
         */
        public Integer billNum;//总单数
        public Double billMoney;//总金额

        public Integer oldCustomerOrderNum;//老客单数
        public Double oldCustomerOrderMoney;//老客金额

        public Integer newCustomerOrderNum;//新客单数
        public Double newCustomerOrderMoney;//新客金额

        public Integer settlementNum;//结算单数
        public Double settlementMoney;//结算金额
        public Integer repaymentNum;//还账单数
        public Double repaymentMoney;//还账金额
        public Double repaymentPreMoney;
        public Integer expendNum;//总支出单数
        public Double expendMoney;//总支出金额
        public Integer expendStoreNum;//站内支出单数
        public Double expendStoreMoney;//站内支出金额
        public Integer expendSellerNum;//给卖家支出单数
        public Double expendSellerMoney;//给卖家支出金额
        public Integer expendDepositRefundNum;//押金退还单数
        public Double expendDepositRefundMoney;//押金退还金额

        public Integer creditNum;//赊帐单数
        public Double creditMoney;//赊帐金额
        public Integer collectionNum;//收款单数
        public Double collectionMoney;//收款金额
        public Double netReceiptsMoney;//净收入金额
        public Double paidInMoney;//实收金额

        public Integer cancelNum;

        public Double moneyCash;//现金收款金额
        public Double moneyAlipay;//支付宝收款金额
        public Double moneyWechat;//微信收款金额
        public Double moneyUnion;//银联收款金额
        public Double moneyQita;//其他收款方式金额
        public Double moneyTotal;//合计收款金额

        public List<AccountBookAdditiveData> additiveList;//附加费

        /**
         * The unmatched-id lists hold ids as Strings, unlike notAssociatedRepayIds, which holds
         * Longs.
         */
        public List<String> notAssociatedOrderIds;//未匹配结算id
        public List<String> notAssociatedBatchZcIds;//未匹配赊帐汇总
        public List<String> notAssociatedBatchSettlementIds;//未匹配结算汇总
        public List<String> notAssociatedRepayOrderIds;//未匹配还账单id

        public List<String> expendStoreExpendIds;//未匹配报销记录
        public List<String> expendDepositRefundIds;//未匹配押金退还记录
        public List<ZMTJData> zmtjDataList;

        public Integer modifyNum;//修改次数

        public Double buyWeightSum;//入库总斤数
        public Double buyWarehousingNumSum;//入库总件数

        public AccountBookData() {
        }

        /**
         * Builds a record with only a title set, so toString returns that title instead of the
         * date range.
         */
        public AccountBookData(String title) {
            this.title = title;
        }

        public AccountBookData(String title, Long id) {
            this.title = title;
            this.id = id;
        }

        /**
         * With a null or empty title, joins start date, 至, end date and cashier name with \r\n,
         * using - for a missing date. For example, startDate S, endDate E and classUsername U give
         * S\r\n至\r\nE\r\nU. A null classUsername is appended as the text null. A non-empty title
         * is returned unchanged.
         */
        @Override
        public String toString() {
            if (TextUtils.isEmpty(title)) {
                String timeStr = TextUtils.isEmpty(startDate) ? "-" : startDate + "";
                timeStr += "\r\n至\r\n";
                timeStr += TextUtils.isEmpty(endDate) ? "-" : endDate;
                timeStr += "\r\n" + classUsername;
                return timeStr;
            }
            return title;
        }
    }

    //附加费实体
    public static class AccountBookAdditiveData implements Serializable {
        public String additiveName;
        public Double additiveMoney;

        /**
         * Primitive flag, false until set, kept beside the fee name and amount to mark a chosen
         * entry.
         */
        public boolean isChoice;
    }

    //统计记录
    public static class ZMTJData implements Serializable {
        public String name;
        /**
         * Each named statistics row carries two values, both held as text.
         */
        public String value1, value2;
    }
}
