/*
 * Builds the same deposit text as the other deposit row, but binds it into the history layout's
 * project-name view.
 */
package com.selvonix.yysc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.List;

public class SPLBProductDepositHisAdapter extends BaseQuickAdapter<SPLBProductBean.SPLBProductDepositData, BaseViewHolder> {
    public SPLBProductDepositHisAdapter(List<SPLBProductBean.SPLBProductDepositData> datas) {
        super(R.layout.item_splb_product_deposit_his, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SPLBProductBean.SPLBProductDepositData item) {
        // The format matches the other deposit adapter exactly, so a change to one label has to be
        // copied to the other to keep both screens alike.
        helper.setText(R.id.item_splb_product_deposit_his_project_name, item.projectName + "：" + MyJiSuan.doubleTrans(Double.valueOf(item.projectPrice)) + "元/" + item.projectUnit);
    }
}
