package com.selvonix.yysc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the product list.
 */
public class SPLBProductBean extends BaseBean {
    public List<SPLBProductData> data;

    /**
     * One product with stock, pricing, fees and client-side sale and split statistics.
     */
    public static class SPLBProductData implements Serializable {
        public Long id;

        public Long storeId;
        public Long sellerUserId;
        public String sellerName;
        public String headChar;

        /**
         * Strings default to empty text and lists to empty, so list code can use them without null
         * checks.
         */
        public String name="";
        public String imgPath="";

        public String batchNo="";
        public String specs="";
        /**
         * Default units are kilogram for weight and piece for stock.
         */
        public String weightUnit="公斤";
        public String warehousingUnit="件";  //1件装多少单位商品
        /**
         * 1 means on sale, 0 means not for sale even when stock remains.
         */
        public Integer saleState=1;       // 1正常销售、0不能销售，有数量也不能销售
        /**
         * 1 orders by whole piece, 0 allows partial pieces; kept as an int, not a boolean.
         */
        public int isWhole=1;             //是否整件下单 1整件， 0非整件
        /**
         * Boxed Boolean with a default of true, though the comment describes 1 and 0.
         */
        public Boolean isCkcxs=true;         //是否参考市场行情 1是， 0否

        //进货
        public String createDate;

        /**
         * Boxed prices and quantities below may be null when the server leaves them out.
         */
        public Double tarePrice;//皮价

        public Double warehousingNum;//商品：件 数量   含补差
        public Double warehousingWeight;// 商品：公斤 重量

        /**
         * Primitive totals default to 0 when absent.
         */
        public double buyWarehousingNumZ;

        /**
         * Fee types use 0 per piece, 1 per jin, 2 per amount; the additive list uses kilogram for
         * 1.
         */
        public Integer kdAdditiveType;//快递费 附加费类型   0按件   1按斤   2按金额
        public Double kdPriceTaxRate;//快递费 附加费单价   含补差
        public Double kdMoneyTaxRateTotal;//快递费 附加费金额

        public Double priceCost;//成本单价
        public Double priceSaleNum;//件价
        public Double priceSaleWeight;//公斤价

        //采购
        public Double weight;// 采购：公斤价   含补差
        public double buyWeightZ;// 采购：公斤 重量

        public Double flPriceTaxRate;//分拣费 附加费单价     含补差
        public Double flMoneyTaxRateTotal;//分拣费 附加费金额

        public Integer flAdditiveType;//分拣费 附加费类型   0按件   1按斤   2按金额

        /**
         * Additive fees default to an empty list, not null.
         */
        public List<SPLBProductAdditiveData> additiveList=new ArrayList<>();//附加费

        public List<SPLBProductDepositData> depositList=new ArrayList<>();//押金

        public List<OrderCarBean.OrderCarData> orderCarList;
        public List<OrderCarBean.OrderCarAdditiveData> buyAdditiveZList;//采购 附加费
        public List<OrderCarBean.OrderCarDepositData> buyDepositZList;//采购 押金

        public List<TbProductFrmlossBean.TbProductFrmlossData> productFrmlossList;//丢弃
        public List<SupplyReturnListBean.SupplyReturnData> supplyFrmlossList;//转让
//================================================================================================================================

        //售卖
        public Double sellNum=0.0;
        public double xdWarehousingNumSum;//下单商品：件 数量   不含补差
        public Double sellWeight=0.0;
        public double xdWeightSum;//下单采购：公斤 重量   不含补差

        //分份金额
        public double buyPriceGoodsSellerZ;//分份总成交金额
        public double buyPriceGoodsZ;//分份总成交金额

        public double buyPriceTotalZ;//分份总金额
        public double buyPriceGoodsLcZ;//分份连损采购费
        public double buyPriceAdditiveZ;//分份总附加费

        /**
         * Average per kilogram, customer total divided by ordered weight; with zero weight the
         * division gives infinity or NaN.
         */
        public double buyPriceSellerWeightAvg;//分份客户公斤价  客户总金额/下单采购重量
        /**
         * Average per piece, customer total divided by ordered pieces, with the same zero divisor
         * case.
         */
        public double buyPriceSellerNumAvg;//分份客户件价  客户总金额/下单件数

        public double buyPriceSellerMax;//分份客户最高公斤/件价
        public double buyPriceSellerMin;//分份客户最低公斤/件价

        public double buyPriceMax;//分份总最高价
        public double buyPriceMin;//分份总最低价

        public double buyerNewWeightPrice;//新客户公斤价
        public double buyerNewNumPrice;//新客户件价


        public String sortDate;//排序用日期
        public int sort;//排序

        public boolean isShowSort;

        public boolean isChoice;

        public int position;

        /**
         * Purchase order state, starting at 0.
         */
        public int state=0;//采购单下单情况

//库存零销售
        public int fjNumAll;//所有份数
        public int fjNumDFJ;//待份数
        public int fjNumYFJ;//已份数
        public int fjNumQH;//全耗份数
        /**
         * Pending and done split totals in pieces and kilograms, including adjustments.
         */
        public double fjWarehousingNumDFJSum;//待分份 商品：件 数量 含补差
        public double fjWarehousingNumYFJSum;//已分份 商品：件 数量 含补差
        public double fjWeightDFJSum;//待分份 商品：公斤  数量 含补差
        public double fjWeightYFJSum;//已分份 商品：公斤  数量 含补差
    }

    /**
     * One additive fee for a product.
     */
    public static class SPLBProductAdditiveData implements Serializable {
        public Long id;
        public Long productId;

        public String projectName;
        /**
         * The rate is kept as text and must be parsed before use.
         */
        public String priceTaxRate;
        /**
         * 0 per piece, 1 per kilogram, 2 per amount.
         */
        public Integer additiveType;//0按件 1按公斤 2按金额
        /**
         * 0 system fee, 1 custom fee.
         */
        public Integer payType;//0系统附加费 1自定义附加费

        public SPLBProductAdditiveData(){

        }

        public SPLBProductAdditiveData(String projectName, String priceTaxRate, Integer additiveType, Integer payType){
            this.projectName=projectName;
            this.priceTaxRate=priceTaxRate;
            this.additiveType=additiveType;
            this.payType=payType;
        }

        /**
         * Leaves projectName and priceTaxRate null.
         */
        public SPLBProductAdditiveData(Integer additiveType, Integer payType){
            this.additiveType=additiveType;
            this.payType=payType;
        }
    }

    /**
     * One deposit item for a product, with name, unit and price as text.
     */
    public static class SPLBProductDepositData implements Serializable {
        public Long id;
        public Long productId;
        public String projectName;
        public String projectUnit;
        public String projectPrice;

        public Long createUserId;
        public String createDate;

        /**
         * Named with an underscore, unlike the other beans, so the JSON key must match this
         * spelling.
         */
        public Long updateUser_id;
        public String updateDate;

        public SPLBProductDepositData(){

        }

        public SPLBProductDepositData(String projectName, String projectPrice, String projectUnit){
            this.projectName=projectName;
            this.projectPrice=projectPrice;
            this.projectUnit=projectUnit;
        }

        /**
         * Sets only the unit; name and price stay null.
         */
        public SPLBProductDepositData(String projectUnit){
            this.projectUnit=projectUnit;
        }
    }
}
