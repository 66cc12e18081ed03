/*
 * Offers to print a batch's products with or without the surcharge and deposit, reusing the
 * batch-print layout under a different title. The caller sets a listener and calls showDialog with
 * a SellerBatchNoDataPrintEvent. On a print click, myClick sets isPrintFjfYj on that event and
 * returns the same object to the listener before dismissing. The close view only dismisses.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.eventbus.SellerBatchNoDataPrintEvent;

public class PiciProductPrintChoiceDialog extends BaseDialog {
    //打印数据
    private SellerBatchNoDataPrintEvent mSellerBatchNoDataPrintEvent;
    private PiciPrintChoiceListener piciPrintChoiceListener;
    private Context mContext;
    TextView pici_print_title;
    TextView pici_print_dfjfya;
    TextView pici_print_bdfjfya;

    public PiciProductPrintChoiceDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout as the batch-print dialog, so only the texts set below tell the
        // two apart.
        setContentView(R.layout.dialog_pici_print_choice);
        ButterKnife.bind(this);
        showCenter();
        pici_print_title.setText("批次商品打印");
        pici_print_dfjfya.setText("带附加费押金打印");
        pici_print_bdfjfya.setText("不带附加费押金打印");
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.pici_print_dfjfya:
                //带附加费押金打印
                if (piciPrintChoiceListener != null) {
                    // This is the option with surcharge and deposit, so the flag is true; the
                    // option below sets it false. Either way the listener receives the caller's
                    // own object with the flag written.
                    mSellerBatchNoDataPrintEvent.isPrintFjfYj = true;
                    piciPrintChoiceListener.piciPrintChoice(mSellerBatchNoDataPrintEvent);
                }
                dismiss();
                break;
            case R.id.pici_print_bdfjfya:
                //不带附加费押金打印
                if (piciPrintChoiceListener != null) {
                    mSellerBatchNoDataPrintEvent.isPrintFjfYj = false;
                    piciPrintChoiceListener.piciPrintChoice(mSellerBatchNoDataPrintEvent);
                }
                dismiss();
                break;
        }
    }

    public void showDialog(SellerBatchNoDataPrintEvent mSellerBatchNoDataPrintEvent) {
        show();
        this.mSellerBatchNoDataPrintEvent = mSellerBatchNoDataPrintEvent;
    }

    public void setPiciPrintChoiceListener(PiciPrintChoiceListener piciPrintChoiceListener) {
        this.piciPrintChoiceListener = piciPrintChoiceListener;
    }

    /**
     * This is a separate interface from the batch dialog's interface of the same name, and its
     * callback takes a SellerBatchNoDataPrintEvent.
     */
    public interface PiciPrintChoiceListener {
        void piciPrintChoice(SellerBatchNoDataPrintEvent sellerBatchNoDataPrintEvent);
    }
}
