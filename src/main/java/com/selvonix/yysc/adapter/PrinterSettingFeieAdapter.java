/*
 * Shows each bound printer's SN and account on one line and ticks its enable box from isEnable.
 */
package com.selvonix.yysc.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.UserAppConfigBean;

import java.util.List;

/**
 * 飞鹅打印机：SN和账号，启用开关，解绑
 */
public class PrinterSettingFeieAdapter extends BaseQuickAdapter<UserAppConfigBean.UserAppConfigFeieData, BaseViewHolder> {

    public PrinterSettingFeieAdapter(List<UserAppConfigBean.UserAppConfigFeieData> datas) {
        super(R.layout.item_printer_setting_feie, datas);
    }

    /**
     * Boolean.TRUE.equals treats a null isEnable as unchecked without unboxing, and the box is set
     * on every bind so recycled rows never keep an old tick.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserAppConfigBean.UserAppConfigFeieData item) {
        helper.setText(R.id.item_printer_setting_feie_sn, "SN：" + item.feieSn + "  账号：" + item.feieUser);
        ((CheckBox) helper.getView(R.id.item_printer_setting_feie_enable)).setChecked(Boolean.TRUE.equals(item.isEnable));
    }
}
