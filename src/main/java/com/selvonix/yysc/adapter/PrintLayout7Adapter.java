/*
 * Binds one order line per row for a print layout: product code, buyer, weight, count, price text,
 * goods money, order time and operator. The price text depends on the item's buyIsWhole pricing
 * mode. It also depends on the optional UserAppConfigData from setUserAppConfigData, which must be
 * set before binding to take effect.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.UserAppConfigBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class PrintLayout7Adapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {
    private UserAppConfigBean.UserAppConfigData userAppConfigEntity;

    public void setUserAppConfigData(UserAppConfigBean.UserAppConfigData userAppConfigEntity) {
        this.userAppConfigEntity = userAppConfigEntity;
    }


    public PrintLayout7Adapter(List<OrderCarBean.OrderCarData> list) {
        super(R.layout.print_layout7_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarBean.OrderCarData item) {
        helper.setText(R.id.print_layout7_item_spdh, MyJiSuan.generateNo(item.dhProduct));//商品代号
        helper.setText(R.id.print_layout7_item_mjmc, item.buyerUsername);//买家名称
        helper.setText(R.id.print_layout7_item_zhongliang, MyJiSuan.doubleTrans(item.buyWeight) + item.buyWeightUnit);//重量
        helper.setText(R.id.print_layout7_item_jianshu, MyJiSuan.doubleTrans(item.buyWarehousingNum) + item.buyWarehousingUnit);//件数
        String unitType = "";
        // buyIsWhole 1 prices by weight and 2 by count, while any other value prints only 元; e.g.
        // 2 with warehousing unit 件 gives the suffix 元/件.
        if (item.buyIsWhole == 1) {
            unitType = "元/" + item.buyWeightUnit;
        } else if (item.buyIsWhole == 2) {
            unitType = "元/" + item.buyWarehousingUnit;
        } else {
            unitType = "元";
        }
        String jiage = "";//设置的价格
        // With no config, the price and its unit are printed. With a config, isShowPrice false
        // prints no price and isShowPriceUnit false drops the unit.
        if (userAppConfigEntity != null) {//打印配置
            if (userAppConfigEntity.isShowPrice) {//是否打印价格
                if (userAppConfigEntity.isShowPriceUnit) {//打印价格单位
                    jiage = MyJiSuan.doubleTrans(item.buyPrice) + unitType;//价格
                } else {//不打印价格单位
                    jiage = MyJiSuan.doubleTrans(item.buyPrice) + "元";//价格
                }
            } else {//不打印价格
                jiage = "";
            }
        } else {//普通
            jiage = MyJiSuan.doubleTrans(item.buyPrice) + unitType;//价格
        }

        // The (包) mark is added even when the price is hidden, so the field can read just (包).
        if (item.isContainFee) {
            jiage += "(包)";
        }

        helper.setText(R.id.print_layout7_item_jiage, jiage);//价格
        helper.setText(R.id.print_layout7_item_huokuan, MyJiSuan.doubleTrans(MyJiSuan.jian(item.priceGoods, item.priceGoodsLc, 2, 4)) + "元");//货款
        helper.setText(R.id.print_layout7_item_xdsj, item.createDate);
        helper.setText(R.id.print_layout7_item_czr, item.createUserName);
    }
}
