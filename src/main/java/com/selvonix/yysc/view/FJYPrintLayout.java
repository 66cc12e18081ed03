/*
 * Prints labels through the PrinterJiaBo port manager. Each item's data fills one of three child
 * label layouts, that layout is rendered to a bitmap, and the bitmap is sent as a label command
 * stream. printBiaoQian first checks that a port exists, then for every item in every label group
 * numbers the item, fills the layout chosen by printJiaboSize, and writes the bytes built by
 * getPrintXmlBitmap to the port. The same child views are reused for every label, so each label is
 * filled, rendered and sent before the next one overwrites them.
 */
package com.selvonix.yysc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gprinter.command.LabelCommand;
import com.xuexiang.xui.utils.WidgetUtils;
import com.selvonix.yysc.R;
import com.selvonix.yysc.bean.OrderCarFjListBean;
import com.selvonix.yysc.bean.PrintJiaBoLabelBean;
import com.selvonix.yysc.utils.jiabo.PrinterJiaBo;

import java.util.List;
import java.util.Vector;

public class FJYPrintLayout extends RelativeLayout {

    /**
     * Assigned by the generated view binder from the inflated layout, so these are package-private
     * and stay null until init has run ButterKnife.bind.
     */
    FJYPrintLayout1 fjy_printlayout1;
    FJYPrintLayout2 fjy_printlayout2;
    FJYPrintLayout3 fjy_printlayout3;
    private ScrollView mScrollView = null;

    private Context mContext;
    /**
     * Created once per view in init and shown around the whole print run in printBiaoQian.
     */
    private Dialog loadingDialog;

    public FJYPrintLayout(Context context) {
        super(context);
        init(context);
    }

    public FJYPrintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FJYPrintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FJYPrintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.fjy_print_layout, this);
        // Must follow the inflate call, since binding looks up the three child layouts by id among
        // the views just added to this layout.
        ButterKnife.bind(this);

        loadingDialog = WidgetUtils.getLoadingDialog(mContext, "打印中");
    }

    public void printBiaoQian(final PrinterJiaBo printerJiaBo,
                              final PrintJiaBoLabelBean.PrintJiaBoLabelReturn printJiaBoLabelReturn) {

        // A null port manager means there is no printer connection; the method returns before
        // showing the dialog, so nothing needs dismissing.
        if (PrinterJiaBo.getPortManager() == null) {
            Toast.makeText(mContext, "佳博标签打印机未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.show();
        for (PrintJiaBoLabelBean.PrintJiaBoLabelData printJiaBoLabelData : printJiaBoLabelReturn.printJiaBoLabelDataList) {

            List<OrderCarFjListBean.OrderCarFjData> fjDataList = printJiaBoLabelData.fjDataList;

            // Numbering restarts for each label group: a group of 3 items gets positions 1, 2 and
            // 3 with total 3, written onto the item beans themselves before they are shown.
            for (int i = 0; i < fjDataList.size(); i++) {
                OrderCarFjListBean.OrderCarFjData fjData = fjDataList.get(i);
                fjData.position = i + 1;
                fjData.total = fjDataList.size();
                // An exception while filling, rendering or writing one item is caught inside the
                // loop, so the remaining items are still attempted.
                try {
                    // A size other than 1, 2 or 3 matches no branch, so the item is numbered but
                    // nothing is sent.
                    if (printJiaBoLabelReturn.printJiaboSize == 1) {
                        fjy_printlayout1.setData(fjData);
                        Vector<Byte> bytes = getPrintXmlBitmap(fjy_printlayout1,printJiaBoLabelReturn);
                        PrinterJiaBo.getPortManager().writeDataImmediately(bytes);
                    } else if (printJiaBoLabelReturn.printJiaboSize == 2) {
                        fjy_printlayout2.setData(fjData);
                        Vector<Byte> bytes = getPrintXmlBitmap(fjy_printlayout2,printJiaBoLabelReturn);
                        PrinterJiaBo.getPortManager().writeDataImmediately(bytes);
                    } else if(printJiaBoLabelReturn.printJiaboSize == 3) {
                        fjy_printlayout3.setData(fjData);
                        Vector<Byte> bytes = getPrintXmlBitmap(fjy_printlayout3,printJiaBoLabelReturn);
                        PrinterJiaBo.getPortManager().writeDataImmediately(bytes);
                    }

                } catch (Exception e) {

                }
            }

        }

        // Reached once both loops finish, including when some items threw.
        loadingDialog.dismiss();

    }

    /**
     * 将视图转换为点阵数据流
     */
    private Vector<Byte> getPrintXmlBitmap(ScrollView scrollView,PrintJiaBoLabelBean.PrintJiaBoLabelReturn printJiaBoLabelReturn) {
        // Builds one label's command sequence in a fixed order: setup commands first, then addCls
        // clears the image buffer, and only then is the bitmap drawn and printed.
        LabelCommand tsc = new LabelCommand();

        tsc.addUserCommand("\r\n");

        // 设置标签尺寸，按照实际尺寸设置 宽*高
        if (printJiaBoLabelReturn.printJiaboSize == 1) {
            tsc.addSize(40, 30);
        } else if (printJiaBoLabelReturn.printJiaboSize == 2) {
            tsc.addSize(50, 40);
        }else if(printJiaBoLabelReturn.printJiaboSize == 3){
            tsc.addSize(70, 50);
        }

        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(printJiaBoLabelReturn.printJiaboSpace);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0,0);
        // 设置打印浓度
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);
        // 撕纸模式开启
        tsc.addTear(LabelCommand.RESPONSE_MODE.ON);
        // 清除打印缓冲区
        tsc.addCls();

        Bitmap bitmap = convertViewToBitmap(scrollView);

        // The image goes 10 units in from the reference point set to 0,0 above, at its own pixel
        // width.
        tsc.drawXmlImage(10, 10, bitmap.getWidth(), bitmap);
        // 打印标签
        tsc.addPrint(1, 1);
        Vector<Byte> datas = tsc.getCommand();

        return datas;
    }

    /**
     * 转换view为bitmap
     */
    public static Bitmap convertViewToBitmap(View view){
        // Measuring with UNSPECIFIED in both directions lets the view report its full content size
        // instead of a size limited by a parent, so a tall label is captured whole.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Laying out at the measured size positions the children before drawing, so the view need
        // not be on screen.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The bitmap returned is the view's drawing cache rather than a separate copy.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Builds the same command sequence as getPrintXmlBitmap, but without the leading line break
     * and drawing the bitmap with drawImage2 instead of drawXmlImage.
     */
    private Vector<Byte> getPrintBitmap(ScrollView mScrollView,PrintJiaBoLabelBean.PrintJiaBoLabelReturn printJiaBoLabelReturn) {
        LabelCommand tsc = new LabelCommand();


        // 设置标签尺寸，按照实际尺寸设置 宽*高
        if (printJiaBoLabelReturn.printJiaboSize == 1) {
            tsc.addSize(40, 30);
        } else if (printJiaBoLabelReturn.printJiaboSize == 2) {
            tsc.addSize(50, 40);
        }else if(printJiaBoLabelReturn.printJiaboSize == 3){
            tsc.addSize(70, 50);
        }

        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(printJiaBoLabelReturn.printJiaboSpace);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0,0);
        // 设置打印浓度
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);
        // 撕纸模式开启
        tsc.addTear(LabelCommand.RESPONSE_MODE.ON);
        // 清除打印缓冲区
        tsc.addCls();

        Bitmap mBitmap = convertViewToBitmap(mScrollView);

        // 绘制图片
        tsc.drawImage2(10, 10, mBitmap.getWidth(), mBitmap);
        // 打印标签
        tsc.addPrint(1, 1);
        Vector<Byte> datas = tsc.getCommand();

        return datas;
    }

    private Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


}
