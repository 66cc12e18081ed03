package com.selvonix.yysc.bean;

import java.io.Serializable;

/**
 * Response wrapper for per-user default settings.
 */
public class UserAppDefaultConfigBean extends BaseBean {

  public UserAppDefaultConfigData data;

  /**
   * Serializable, as it travels inside UserBean.UserData.
   */
  public static class UserAppDefaultConfigData implements Serializable {
    /**
     * Primitive fields: a missing JSON key yields 0, false or null instead of a null box, so the
     * defaults named in the comments come from the server, not from this class.
     */
    public long id;
    public long userId;
    public boolean fjyZnppOpenDef;
    public boolean fjyZdqdOpenDef;//是否自动前端。默认false
    public boolean isProductCkcxs;//车载源是否需要查看箱数。默认true
    public int hkjsCountDef;//货款界面可展示数量，默认5
    public int buyerPaymentModeDef;//购货商收款模式，默认0
    public String addProductDefWeightUnit;//添加类目默认重量。默认斤
    public String addProductDefNumUnit;//添加类目默认件数。默认件
    public boolean showHkkMjcOpen;//是否展示货款框每斤差
    public boolean autoWriteHisPriceOpen;//是否开启自动写上次价格总开关
    public boolean buyerHisPriceOpen;//开启购货商自动写上次价格
    public boolean allHisPriceOpen;//开启全局自动写上次价格
    public int addBuyerCountHkDef;//货款新增购货商数量
    public int addBuyerCountZjDef;//债卷新增购货商数量
    public int addBuyerCountFjfDef;//分拣费新增购货商数量
    public int scaleType;//0 只有重量，1重量和数量
    /**
     * Boxed, so unlike the fields above it can be null when no credit limit is set.
     */
    public Double buyerMaxCreditDef;//购货商最大赊账金额
  }
}
