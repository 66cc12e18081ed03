package com.selvonix.yysc.dialog;

import android.content.Context;
import android.widget.EditText;

import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.UserAppDefaultConfigBean;
import com.selvonix.yysc.enums.PaymentMode;
import com.selvonix.yysc.utils.MyJiSuan;

/**
 * The amount fields, one per payment mode (cash, WeChat, Alipay, UnionPay, other), that OrderDialog and
 * RepayDialog split a sum across.
 */
class PaymentModeInputs {
    /**
     * Order matches the fields passed to the constructor: index i of one is index i of the other.
     */
    static final int[] TYPES = {PaymentMode.XIANJIN.getType(), PaymentMode.WECHAT.getType(),
            PaymentMode.ALIPAY.getType(), PaymentMode.UNIONPAY.getType(), PaymentMode.QITA.getType()};

    final EditText[] fields;

    PaymentModeInputs(EditText... fields) {
        this.fields = fields;
    }

    /**
     * 输入的金额，不是数字时为 -1
     */
    static double num(EditText et) {
        try {
            return MyJiSuan.stringToDouble(et.getText().toString().trim());
        } catch (Exception e) {
            // −1 lets callers reject bad input with a single negative check.
            return -1;
        }
    }

    double sum() {
        double sum = 0;
        for (EditText et : fields) {
            sum = MyJiSuan.jqJia(sum, num(et));
        }
        return sum;
    }

    /**
     * 点击付款方式：该方式金额 = total - 其他方式之和（不小于0）
     */
    void fillRest(int index, double total) {
        double others = 0;
        for (int i = 0; i < fields.length; i++) {
            // Negative or unparseable other amounts count as 0, so they cannot raise the
            // remainder.
            if (i != index) others = MyJiSuan.jqJia(others, Math.max(0, num(fields[i])));
        }
        double rest = MyJiSuan.jqJian(total, others);
        // Never negative: if the others already reach the total, the field gets 0.
        fields[index].setText(MyJiSuan.doubleTrans(rest > 0 ? rest : 0));
    }

    /**
     * The whole amount goes to the buyer payment mode saved in the default config, else cash.
     */
    void fillDefault(Context context, double total) {
        int def = 0;
        UserAppDefaultConfigBean.UserAppDefaultConfigData config = MySingleCase.getLoginInfo(context).defaultConfig;
        for (int i = 0; i < TYPES.length; i++) {
            // There is no break, so the last match wins. No config or no match keeps cash at index
            // 0.
            if (config != null && config.buyerPaymentModeDef == TYPES[i]) def = i;
        }
        for (EditText et : fields) {
            et.setText("0");
        }
        // The others are zeroed first so the default mode holds the whole total.
        fields[def].setText(MyJiSuan.doubleTrans(total));
    }
}
