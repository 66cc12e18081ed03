/*
 * Renders one order line per row across many columns, building the price, additive-fee and deposit
 * text from the order's nested data. A column-visibility list passed to setZdyzd switches 17 of
 * the columns on or off by fixed index. Without that list, each column keeps the visibility it got
 * from the layout or from the holder's last bind. Every column's text is set on each bind, empty
 * strings included, so recycled holders carry no text from an earlier order. The status column
 * takes its text and color from PaymentState unless the order is voided.
 */
package com.selvonix.yysc.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.ZdyzdData;
import com.selvonix.yysc.enums.PaymentState;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderCarBean.OrderCarData, BaseViewHolder> {

    /**
     * Column switches are read by position in convert; null means no column visibility is changed.
     */
    private List<ZdyzdData> sellerZDYZDDataList;
    public OrderDetailAdapter(List<OrderCarBean.OrderCarData> list){
        super(R.layout.item_order_detail_content,list);
    }

    /**
     * Only stores the list; rows already bound change only when they are bound again.
     */
    public void setZdyzd(List<ZdyzdData> sellerZDYZDDataList) {
        this.sellerZDYZDDataList = sellerZDYZDDataList;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OrderCarBean.OrderCarData item) {
        // The selection checkbox layout is hidden unless isShowChoicePl is true; the tick image
        // follows isChoicePl whether it is shown or not.
        viewHolder.setGone(R.id.item_order_detail_head_choice_layout,!item.isShowChoicePl);
        viewHolder.setImageResource(R.id.item_order_detail_head_dkdh_choice,item.isChoicePl?R.mipmap.choice_yes:R.mipmap.choice_no);
        TextView item_order_detail_head_dkdh = viewHolder.getView(R.id.item_order_detail_head_dkdh);//购入单号
        TextView item_order_detail_head_spdh = viewHolder.getView(R.id.item_order_detail_head_spdh);//商品单号
        TextView item_order_detail_head_mjdh = viewHolder.getView(R.id.item_order_detail_head_mjdh);//销售单号
        TextView item_order_detail_head_mjmc = viewHolder.getView(R.id.item_order_detail_head_mjmc);//销售客户
        TextView item_order_detail_head_spmc = viewHolder.getView(R.id.item_order_detail_head_spmc);//商品名称
        TextView item_order_detail_head_huozhu = viewHolder.getView(R.id.item_order_detail_head_huozhu);//货主
        TextView item_order_detail_head_pici = viewHolder.getView(R.id.item_order_detail_head_pici);//批次号
        TextView item_order_detail_head_zl = viewHolder.getView(R.id.item_order_detail_head_zl);//重量
        TextView item_order_detail_head_js = viewHolder.getView(R.id.item_order_detail_head_js);//件数
        TextView item_order_detail_head_jg = viewHolder.getView(R.id.item_order_detail_head_jg);//价格
        TextView item_order_detail_head_fjf = viewHolder.getView(R.id.item_order_detail_head_fjf);//附加费
        TextView item_order_detail_head_yj = viewHolder.getView(R.id.item_order_detail_head_yj);//押金
        TextView item_order_detail_head_hk = viewHolder.getView(R.id.item_order_detail_head_hk);//货款
        TextView item_order_detail_head_hklc = viewHolder.getView(R.id.item_order_detail_head_hklc);//加成
        TextView item_order_detail_head_hj = viewHolder.getView(R.id.item_order_detail_head_hj);//合计
        TextView item_order_detail_head_zt = viewHolder.getView(R.id.item_order_detail_head_zt);//状态
        TextView item_order_detail_head_xdsj = viewHolder.getView(R.id.item_order_detail_head_xdsj);//下单时间
        TextView item_order_detail_head_fksj = viewHolder.getView(R.id.item_order_detail_head_fksj);//付款时间
        TextView item_order_detail_head_czr = viewHolder.getView(R.id.item_order_detail_head_czr);//操作人
        TextView item_order_detail_head_notes = viewHolder.getView(R.id.item_order_detail_head_notes);//备注
        TextView item_order_detail_head_cz = viewHolder.getView(R.id.item_order_detail_head_cz);//操作
        // The list must hold at least 17 entries, since indexes 0 to 16 are read without a size
        // check, and a shorter list throws IndexOutOfBoundsException on the first bind. Entry 5
        // controls weight and entry 6 piece count, following the column order above. The huozhu,
        // pici, yj and notes columns are never toggled.
        if(sellerZDYZDDataList!=null) {
            item_order_detail_head_dkdh.setVisibility(sellerZDYZDDataList.get(0).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_spdh.setVisibility(sellerZDYZDDataList.get(1).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_mjdh.setVisibility(sellerZDYZDDataList.get(2).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_mjmc.setVisibility(sellerZDYZDDataList.get(3).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_spmc.setVisibility(sellerZDYZDDataList.get(4).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_zl.setVisibility(sellerZDYZDDataList.get(5).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_js.setVisibility(sellerZDYZDDataList.get(6).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_jg.setVisibility(sellerZDYZDDataList.get(7).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_fjf.setVisibility(sellerZDYZDDataList.get(8).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_hk.setVisibility(sellerZDYZDDataList.get(9).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_hklc.setVisibility(sellerZDYZDDataList.get(10).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_hj.setVisibility(sellerZDYZDDataList.get(11).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_zt.setVisibility(sellerZDYZDDataList.get(12).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_xdsj.setVisibility(sellerZDYZDDataList.get(13).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_fksj.setVisibility(sellerZDYZDDataList.get(14).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_czr.setVisibility(sellerZDYZDDataList.get(15).isChoice ? View.VISIBLE : View.GONE);
            item_order_detail_head_cz.setVisibility(sellerZDYZDDataList.get(16).isChoice ? View.VISIBLE : View.GONE);
        }
        // Order numbers go through MyJiSuan.generateNo before display rather than being shown raw.
        item_order_detail_head_dkdh.setText(MyJiSuan.generateNo(item.dhMy));
        item_order_detail_head_spdh.setText(MyJiSuan.generateNo(item.dhProduct));
        item_order_detail_head_mjdh.setText(MyJiSuan.generateNo(item.dhBuyer));
        item_order_detail_head_mjmc.setText(item.buyerUsername);
        item_order_detail_head_spmc.setText(item.productName);
        item_order_detail_head_huozhu.setText(item.sellerName);
        item_order_detail_head_pici.setText(item.batchNo);
        // buyWeight goes through Double.valueOf before doubleTrans, while buyWarehousingNum is
        // formatted directly; each is followed by its own unit.
        item_order_detail_head_zl.setText(MyJiSuan.doubleTrans(Double.valueOf(item.buyWeight))+ item.buyWeightUnit);
        item_order_detail_head_js.setText(MyJiSuan.doubleTrans(item.buyWarehousingNum)+item.buyWarehousingUnit);
        //价格单位
        String danweicont = "";
        // buyIsWhole chooses the unit the price is quoted per: 1 uses the weight unit, 2 the
        // warehousing unit, and any other value leaves only the number. For example, buyIsWhole 2
        // with unit "box" gives the formatted price followed by "元/box". "(包)" is appended when
        // isContainFee is true.
        if (item.buyIsWhole==1) {
            danweicont = "元/"+ item.buyWeightUnit;
        } else if (item.buyIsWhole==2) {
            danweicont = "元/"+ item.buyWarehousingUnit;
        }
        String  jgStr = MyJiSuan.doubleTrans(item.buyPriceSeller) + danweicont+ (item.isContainFee?"(包)":"");
        item_order_detail_head_jg.setText(jgStr);
        //附加费
        String fjf = "";
        List<OrderCarBean.OrderCarAdditiveData> additiveList = item.additiveList;
        // Each fee becomes "projectName:amount元", joined with \r\n and with no break before the
        // first, so fees A and B give "A:<amount>元\r\nB:<amount>元". A null or empty list yields
        // empty text, which still clears a recycled row.
        if (additiveList != null && additiveList.size() > 0) {
            for (int i = 0; i < additiveList.size(); i++) {
                OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = additiveList.get(i);
                if (i != 0) {
                    fjf += "\r\n";
                }
                fjf += orderCarAdditiveData.projectName + ":" + MyJiSuan.doubleTrans(orderCarAdditiveData.moneyTaxRateTotal) + "元";
            }
        }
        item_order_detail_head_fjf.setText(fjf);
        //押金
        String yjStr = "";
        List<OrderCarBean.OrderCarDepositData> depositList = item.depositList;
        // Deposits use the same line format and joining as the fees, with depositTotalMoney as the
        // amount.
        if (depositList != null && depositList.size() > 0) {
            for (int i = 0; i < depositList.size(); i++) {
                OrderCarBean.OrderCarDepositData orderCarDepositData = depositList.get(i);
                if (i != 0) {
                    yjStr += "\r\n";
                }
                //保证金名字+:+金额
                yjStr += orderCarDepositData.projectName + ":" + MyJiSuan.doubleTrans(orderCarDepositData.depositTotalMoney) + "元";
            }
        }
        item_order_detail_head_yj.setText(yjStr);
        // The goods column shows MyJiSuan.jian of priceGoods and priceGoodsLc, and the next column
        // shows priceGoodsLc itself, so both columns depend on priceGoodsLc.
        item_order_detail_head_hk.setText(MyJiSuan.doubleTrans(MyJiSuan.jian(item.priceGoods, item.priceGoodsLc, 2, 4)) + "元");//货款
        item_order_detail_head_hklc.setText(MyJiSuan.doubleTrans(item.priceGoodsLc) + "元");
        item_order_detail_head_hj.setText(MyJiSuan.doubleTrans(item.priceTotal) + "元");
        // Only isNullify 0 shows the payment state's own text and color. Any other value replaces
        // them with a gray voided label, so paymentState is ignored for voided orders.
        if(item.isNullify==0) {
            item_order_detail_head_zt.setText(PaymentState.getTextContent(item.paymentState));//状态
            item_order_detail_head_zt.setTextColor(getContext().getResources().getColor(PaymentState.getTextColor(item.paymentState)));
        }else{
            item_order_detail_head_zt.setTextColor(getContext().getResources().getColor(R.color.gray_4));
            item_order_detail_head_zt.setText("已作废");//状态
        }
        item_order_detail_head_xdsj.setText(item.createDate);
        item_order_detail_head_fksj.setText(item.payDate);
        item_order_detail_head_czr.setText(item.createUserName);
        item_order_detail_head_notes.setText(item.notesContent);
        // The action column gets no text from the item and is cleared on every bind.
        item_order_detail_head_cz.setText("");
    }
}
