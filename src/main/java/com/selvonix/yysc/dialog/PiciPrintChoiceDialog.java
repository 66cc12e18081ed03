/*
 * Asks whether a batch print should include the surcharge and deposit, as the option texts say,
 * then hands the print data back to a listener with that choice set. A caller sets the listener,
 * then calls showDialog with a SellerBatchNoDataEvent. onCreate runs on the first show, binds the
 * views and fills their texts. For either print option, myClick writes isPrintFjfYj on the stored
 * event, passes that same object to the listener and closes. The close view only dismisses.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.selvonix.yysc.R;
import com.selvonix.yysc.eventbus.SellerBatchNoDataEvent;

public class PiciPrintChoiceDialog extends BaseDialog {
    //打印数据
    private SellerBatchNoDataEvent mSellerBatchNoDataEvent;
    private PiciPrintChoiceListener piciPrintChoiceListener;
    private Context mContext;
    TextView pici_print_title;
    TextView pici_print_dfjfya;
    TextView pici_print_bdfjfya;

    public PiciPrintChoiceDialog(@NonNull Context context) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pici_print_choice);
        ButterKnife.bind(this);
        showCenter();
        pici_print_title.setText("批次打印");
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
                    // The listener gets the very object the caller passed to showDialog, so the
                    // caller's object now carries this flag.
                    mSellerBatchNoDataEvent.isPrintFjfYj = true;
                    piciPrintChoiceListener.piciPrintChoice(mSellerBatchNoDataEvent);
                }
                // The dialog dismisses whether or not a listener is set, so with no listener the
                // choice has no effect beyond closing.
                dismiss();
                break;
            case R.id.pici_print_bdfjfya:
                //不带附加费押金打印
                if (piciPrintChoiceListener != null) {
                    mSellerBatchNoDataEvent.isPrintFjfYj = false;
                    piciPrintChoiceListener.piciPrintChoice(mSellerBatchNoDataEvent);
                }
                dismiss();
                break;
        }
    }

    public void showDialog(SellerBatchNoDataEvent mSellerBatchNoDataEvent) {
        show();
        // The event is stored after show(). myClick reads it only on a later click, so this order
        // does not affect the print path.
        this.mSellerBatchNoDataEvent = mSellerBatchNoDataEvent;
    }

    public void setPiciPrintChoiceListener(PiciPrintChoiceListener piciPrintChoiceListener) {
        this.piciPrintChoiceListener = piciPrintChoiceListener;
    }

    public interface PiciPrintChoiceListener {
        void piciPrintChoice(SellerBatchNoDataEvent sellerBatchNoDataEvent);
    }
}
