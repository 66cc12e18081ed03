/*
 * Turns free order text into cart entries for one buyer. geshihua rewrites the text with
 * server-supplied replacement pairs and puts one item per line. productNameSB splits each line
 * into a name, a number and a trailing unit, and matches the name against the product list given
 * to showDialog. wbxd then runs on a worker thread: it looks up the buyer by the entered username
 * and, for each matched line, reloads the product, picks a price, computes amounts in jisuan and
 * saves the entry. Worker results reach the screen only through mHandler. sbProductInfoList is the
 * state shared by recognition, display and submission.
 */
package com.selvonix.yysc.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.utils.WidgetUtils;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SBProductAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.HistoricalPriceBean;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SPLBProductBean1;
import com.selvonix.yysc.bean.TextOrderConversionListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.enums.AdditiveType;
import com.selvonix.yysc.enums.CountType;
import com.selvonix.yysc.enums.IsWholeType;
import com.selvonix.yysc.enums.TbUserType;
import com.selvonix.yysc.eventbus.UpdateOrderEvent;
import com.selvonix.yysc.utils.MyJiSuan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class OrderWBLDialog extends BaseDialog {

    private Context mContext;

    /**
     * The loading dialog is created anew on each submit and dismissed in that submit's finally
     * block.
     */
    public Dialog dialog;

    /**
     * These fields are filled by the view binder and stay null until ButterKnife.bind runs in
     * onCreate. dialog_order_wbl_mjmc holds the text that wbxd sends as the buyer's username.
     */
    EditText dialog_order_wbl_mjmc;
    EditText dialog_order_wbl_content;
    RecyclerView dialog_order_wbl_recyclerview;

    private ListDialog listDialog;
    private TextOrderConversionDialog textOrderConversionDialog;
    /**
     * The recognized lines. The list is created once in onCreate and then only cleared and
     * refilled in place, never reassigned. Each change is followed by notifyDataSetChanged so the
     * list view matches it.
     */
    private List<SBProductInfo> sbProductInfoList;
    private SBProductAdapter sbProductAdapter;

    /**
     * A single character class covering whitespace, newlines, full-width and ASCII commas,
     * periods, exclamation and question marks, the enumeration comma, and both kinds of
     * parentheses. geshihua splits on it, and productNameSB deletes it from inside each line.
     */
    private String regex = "[\\s，。、,！!?？\\n（）()]";
    /**
     * This field is assigned only by showDialog. productNameSB iterates it whenever a line has a
     * name, so recognition before showDialog would iterate null and throw.
     */
    private List<SPLBProductBean.SPLBProductData> productDataList;

    /**
     * The context is kept for toasts, the clipboard, the child dialogs and as the tag on every
     * request.
     */
    public OrderWBLDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_wbl);
        ButterKnife.bind(this);

        textOrderConversionDialog = new TextOrderConversionDialog(mContext);
        sbProductInfoList = new ArrayList<>();
        sbProductAdapter = new SBProductAdapter(sbProductInfoList);
        dialog_order_wbl_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_order_wbl_recyclerview.setAdapter(sbProductAdapter);
        sbProductAdapter.setEmptyView(R.layout.empty_msg);

        listDialog = new ListDialog(mContext);
        listDialog.setOnItemClick(new ListDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(int dialogType, ListData data, int type, List<ListData> listData) {
                dialog_order_wbl_mjmc.setText(data.content);
            }
        });

        showCenter();
    }

    /**
     * show() comes first because Android runs onCreate during the first show. That creates the
     * views and the list that the resets below depend on. The product list is kept by reference,
     * and any input left over from the last use is cleared.
     */
    public void showDialog(List<SPLBProductBean.SPLBProductData> data) {
        show();

        productDataList = data;
        dialog_order_wbl_mjmc.setText("");
        dialog_order_wbl_content.setText("");
        sbProductInfoList.clear();
        sbProductAdapter.notifyDataSetChanged();

    }


    /**
     * Every bound click ends up here. The branch is chosen by the clicked view's id, and an id
     * without a case does nothing.
     */
    public void myClick(View view) {

        switch (view.getId()) {

            case R.id.dialog_close:
                dismiss();
                break;

            case R.id.dialog_order_wbl_content_zhpz:
                textOrderConversionDialog.showDialog();
                break;

            case R.id.dialog_order_wbl_content_clear: {
                dialog_order_wbl_content.setText("");
            }
            break;

            case R.id.dialog_order_wbl_content_gsh:
                geshihua(dialog_order_wbl_content.getText().toString());
                break;

            case R.id.dialog_order_wbl_content_zhantie:
                // Appends the clipboard text to whatever is already in the content field. Any
                // failure, such as an empty clipboard where getText yields null, is swallowed, and
                // the field is left as it was.
                try {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);    //获得剪切板管理器
                    String temp = cm.getText().toString();  //获得文本内容
                    dialog_order_wbl_content.setText(dialog_order_wbl_content.getText() + temp);
                } catch (Exception e) {
                }

                break;


            case R.id.dialog_order_wbl_mjmcdr:
                listDialog.showDialog(7);
                break;

            case R.id.dialog_order_wbl_recyclerview_clear:
                sbProductInfoList.clear();
                sbProductAdapter.notifyDataSetChanged();
                break;

            case R.id.dialog_order_wbl_shibie:
                productNameSB(dialog_order_wbl_content.getText().toString());
                break;

            case R.id.dialog_submit:
                wbxd();
                break;


        }

    }

    /**
     * Formats the order text in two stages, both inside the network callback. It first applies
     * each server conversion entry to the text, then splits the result on the punctuation regex
     * and joins the non-empty pieces with newlines. Empty input shows a toast and sends no
     * request.
     */
    private void geshihua(String wbString) {

        if (TextUtils.isEmpty(wbString)) {
            Toast.makeText(mContext, "请输入下单内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // The request is asynchronous, and the result is built from wbString as captured at click
        // time. If the field is edited before the response arrives, the callback overwrites those
        // edits with the formatted old text.
        MyOkGo.post(null, Api.textOrderConversion_LIST, mContext, new JsonCallback<TextOrderConversionListBean>(mContext, false, TextOrderConversionListBean.class) {
            @Override
            public void onJsonSuccess(TextOrderConversionListBean bean, Response<TextOrderConversionListBean> response) {

                String newWbString = wbString;
                if (bean.data != null) {
                    List<TextOrderConversionListBean.TextOrderConversionData> textOrderConversionDataList = bean.data;
                    // Entries are applied in server order, so a later entry sees the text already
                    // changed by earlier ones.
                    for (TextOrderConversionListBean.TextOrderConversionData textOrderConversionData : textOrderConversionDataList) {

                        // contentBeforeConversion may list several alternatives separated by
                        // full-width commas, and each one is replaced by the same
                        // contentAfterConversion. replaceAll reads each alternative as a regular
                        // expression and the replacement as a replacement pattern, so regex
                        // metacharacters in either take effect.
                        List<String> contentBeforeConversion = Arrays.asList(textOrderConversionData.contentBeforeConversion.split("，"));
                        for (String oldStr : contentBeforeConversion) {
                            if (!TextUtils.isEmpty(oldStr)) {
                                newWbString = newWbString.replaceAll(oldStr, textOrderConversionData.contentAfterConversion);
                            }
                        }

                    }
                }


                // Runs of separators produce empty strings, which are dropped here. For example
                // "a，b  c" splits into a, b, empty, c and becomes "a\nb\nc".
                List<String> tempWbList = Arrays.asList(newWbString.split(regex));
                List<String> wbList = new ArrayList<>();
                for (String wb : tempWbList) {
                    if (!TextUtils.isEmpty(wb)) {
                        wbList.add(wb);
                    }
                }
                String newWB = String.join("\n", wbList);
                dialog_order_wbl_content.setText(newWB);
                // Moves the cursor to the end of the rewritten text.
                dialog_order_wbl_content.setSelection(newWB.length());
            }
        });


    }

    /**
     * One recognized line. productData is null when no product name matched, and wbxd skips such
     * lines. js with jsUnit and zl with zlUnit hold the two quantities as productNameSB filled
     * them.
     */
    public class SBProductInfo {
        public SPLBProductBean.SPLBProductData productData;
        public String productName;
        public double js;
        public String jsUnit;
        public double zl;
        public String zlUnit;
    }

    /**
     * Submits every recognized line for the buyer named in the username field. The requests use
     * blocking execute() calls, so they run on a new thread, and every toast goes through
     * mHandler. Each line is saved by its own request, so a failure partway leaves the earlier
     * lines saved. An empty list only shows a toast.
     */
    public void wbxd() {

        if (sbProductInfoList.size() == 0) {
            Toast.makeText(mContext, "下单内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        dialog = WidgetUtils.getLoadingDialog(mContext);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpParams params = new HttpParams();
                    // The buyer is looked up by the trimmed username text, with the login token as
                    // a header.
                    params.put("userType", TbUserType.TYPE6.getType());
                    params.put("username", dialog_order_wbl_mjmc.getText().toString().trim());
                    String token = MySingleCase.getLoginInfo(mContext).token;
                    ResponseBody responseBody1 = OkGo.<String>post(Api.USER_GETBYUSERNAME).tag(mContext).headers("token", token).params(params).execute().body();

                    UserBean userBean = MySingleCase.getGson().fromJson(responseBody1.string(), UserBean.class);
                    if (userBean.code == 0) {
                        if (userBean.data != null) {

                            UserBean.UserData buyUserData = userBean.data;
                            // Null for the first saved line. After any save whose response carries
                            // an orderBuyerCarId, later lines in the same submit are sent with
                            // that id.
                            Long orderBuyerCarId = null;
                            for (SBProductInfo sbProductInfo : sbProductInfoList) {
                                // Lines without a matched product are skipped without a message.
                                if (sbProductInfo.productData != null) {
                                    OrderCarBean.OrderCarData orderCarData = new OrderCarBean.OrderCarData();
                                    orderCarData.orderBuyerCarId = orderBuyerCarId;
                                    orderCarData.buyWeightInput = 0.0;
                                    orderCarData.buyWarehousingNum = 0.0;
                                    orderCarData.buyPrice = 0.0;

                                    SPLBProductBean.SPLBProductData productData = sbProductInfo.productData;

                                    HttpParams httpParams0 = new HttpParams();
                                    httpParams0.put("id", productData.id);
                                    httpParams0.put("buyerUserId", buyUserData.id);
                                    // The product is reloaded for this buyer, and the reply
                                    // replaces the locally matched productData for everything that
                                    // follows.
                                    ResponseBody responseBody0 = OkGo.<String>post(Api.PRODUCT_DETAIL).tag(mContext).params(httpParams0).execute().body();
                                    SPLBProductBean1 splbProductBean1 = MySingleCase.getGson().fromJson(responseBody0.string(), SPLBProductBean1.class);
                                    if (splbProductBean1.code == 0) {

                                        productData = splbProductBean1.data;

                                        if (productData == null) {
                                            Message mHandlerMsg = new Message();
                                            mHandlerMsg.obj = "商品：" + sbProductInfo.productName + "不存在";
                                            mHandler.sendMessage(mHandlerMsg);
                                            continue;
                                        }

                                        orderCarData.product = productData;
                                        orderCarData.productName = productData.name;
                                        orderCarData.productId = productData.id;
                                        orderCarData.buyWeightUnit = productData.weightUnit;
                                        orderCarData.buyWarehousingUnit = productData.warehousingUnit;
                                        // The mode comes from the parsed quantities before falling
                                        // back to the product's own isWhole. zl is checked first,
                                        // so a line with zl 10 and js 5 is sent as ZLS.
                                        if (sbProductInfo.zl > 0.0) {
                                            orderCarData.buyIsWhole = IsWholeType.ZLS.getType();
                                        } else if (sbProductInfo.js > 0.0) {
                                            orderCarData.buyIsWhole = IsWholeType.JSS.getType();
                                        } else {
                                            orderCarData.buyIsWhole = productData.isWhole;
                                        }
                                        orderCarData.buyPrice = 0.0;
                                        orderCarData.tarePrice = productData.tarePrice;
                                        orderCarData.warehousingWeight = productData.warehousingWeight;
                                        orderCarData.buyerUser = buyUserData;

                                        orderCarData.sellerName = productData.sellerName;
                                        orderCarData.batchNo = productData.batchNo;
                                        orderCarData.specs = productData.specs;


                                        List<SPLBProductBean.SPLBProductAdditiveData> splbProductAdditiveDataList = productData.additiveList;
                                        if (splbProductAdditiveDataList != null && splbProductAdditiveDataList.size() > 0) {
                                            orderCarData.additiveList = new ArrayList<>();
                                            for (SPLBProductBean.SPLBProductAdditiveData splbProductAdditiveData : splbProductAdditiveDataList) {
                                                OrderCarBean.OrderCarAdditiveData orderCarAdditiveData = new OrderCarBean.OrderCarAdditiveData();
                                                orderCarAdditiveData.productAdditiveId = splbProductAdditiveData.id;
                                                orderCarAdditiveData.projectName = splbProductAdditiveData.projectName;
                                                orderCarAdditiveData.priceTaxRate = splbProductAdditiveData.priceTaxRate;
                                                orderCarAdditiveData.additiveType = splbProductAdditiveData.additiveType;
                                                orderCarAdditiveData.payType = splbProductAdditiveData.payType;
                                                orderCarData.additiveList.add(orderCarAdditiveData);
                                            }
                                        }

                                        List<SPLBProductBean.SPLBProductDepositData> splbProductDepositDataList = productData.depositList;
                                        if (splbProductDepositDataList != null && splbProductDepositDataList.size() > 0) {
                                            orderCarData.depositList = new ArrayList<>();
                                            for (SPLBProductBean.SPLBProductDepositData splbProductDepositData : splbProductDepositDataList) {
                                                OrderCarBean.OrderCarDepositData orderDepositData = new OrderCarBean.OrderCarDepositData();
                                                orderDepositData.productDepositId = splbProductDepositData.id;
                                                orderDepositData.projectName = splbProductDepositData.projectName;
                                                orderDepositData.projectPrice = splbProductDepositData.projectPrice;
                                                orderDepositData.projectUnit = splbProductDepositData.projectUnit;
                                                orderCarData.depositList.add(orderDepositData);
                                            }
                                        }

                                        orderCarData.buyerUsername = buyUserData.username;
                                        orderCarData.buyerUserId = buyUserData.id;
                                        // These four lines overwrite the units copied from
                                        // productData above with the quantities and units that
                                        // productNameSB parsed.
                                        orderCarData.buyWarehousingNum = sbProductInfo.js;
                                        orderCarData.buyWarehousingUnit = sbProductInfo.jsUnit;
                                        orderCarData.buyWeightInput = sbProductInfo.zl;
                                        orderCarData.buyWeightUnit = sbProductInfo.zlUnit;
                                        // The price falls through up to three sources, and each
                                        // one is tried only while buyPrice is still 0.0. The first
                                        // is the product's sale price for the chosen mode; a mode
                                        // other than ZLS or JSS matches neither case. The second
                                        // is the latest historical price for this buyer, and the
                                        // third is the same request with an empty buyerUserId.
                                        if (orderCarData.buyPrice == 0.0) {
                                            switch (IsWholeType.getByType(orderCarData.buyIsWhole)) {
                                                case ZLS:
                                                    orderCarData.buyPrice = productData.priceSaleWeight;
                                                    break;
                                                case JSS:
                                                    orderCarData.buyPrice = productData.priceSaleNum;
                                                    break;
                                            }
                                        }

                                        if (orderCarData.buyPrice == 0.0) {
                                            HttpParams httpParams1 = new HttpParams();
                                            httpParams1.put("productId", orderCarData.productId);
                                            httpParams1.put("buyerUserId", orderCarData.buyerUserId);
                                            httpParams1.put("buyIsWhole", orderCarData.buyIsWhole);
                                            ResponseBody responseBody = OkGo.<String>post(Api.PRODUCT_GETHISTORICALPRICELIST).tag(mContext).headers("token", token).params(httpParams1).execute().body();
                                            HistoricalPriceBean historicalPriceBean = MySingleCase.getGson().fromJson(responseBody.string(), HistoricalPriceBean.class);
                                            if (historicalPriceBean.code == 0) {
                                                HistoricalPriceBean.HistoricalPriceData newHistoricalPrice = historicalPriceBean.data.newHistoricalPrice;
                                                if (newHistoricalPrice != null) {
                                                    orderCarData.buyPrice = newHistoricalPrice.buyPrice;
                                                }
                                            }
                                        }

                                        if (orderCarData.buyPrice == 0.0) {
                                            HttpParams httpParams1 = new HttpParams();
                                            httpParams1.put("productId", orderCarData.productId);
                                            httpParams1.put("buyerUserId", "");
                                            httpParams1.put("buyIsWhole", orderCarData.buyIsWhole);
                                            ResponseBody responseBody = OkGo.<String>post(Api.PRODUCT_GETHISTORICALPRICELIST).tag(mContext).headers("token", token).params(httpParams1).execute().body();
                                            HistoricalPriceBean historicalPriceBean = MySingleCase.getGson().fromJson(responseBody.string(), HistoricalPriceBean.class);
                                            if (historicalPriceBean.code == 0) {
                                                HistoricalPriceBean.HistoricalPriceData newHistoricalPrice = historicalPriceBean.data.newHistoricalPrice;
                                                if (newHistoricalPrice != null) {
                                                    orderCarData.buyPrice = newHistoricalPrice.buyPrice;
                                                }
                                            }
                                        }


                                        // jisuan reads buyPrice and the quantities, so it must run
                                        // after the price fallbacks and the quantity copies above.
                                        jisuan(orderCarData, buyUserData);

                                        MediaType parse = MediaType.parse("application/json; charset=utf-8");
                                        RequestBody requestBody = RequestBody.create(parse, MySingleCase.getGson().toJson(orderCarData));
                                        // The entry is sent as a JSON body built by Gson from the
                                        // whole OrderCarData, including the lists and amounts that
                                        // jisuan just filled.
                                        ResponseBody responseBody = OkGo.<String>post(Api.ORDERCAR_SAVEUPDATE).tag(mContext).headers("token", token).upRequestBody(requestBody).execute().body();

                                        OrderCarBean orderCarBean = MySingleCase.getGson().fromJson(responseBody.string(), OrderCarBean.class);
                                        // On a non-zero code a message built from the server's msg
                                        // is toasted. orderBuyerCarId stays unchanged, and the
                                        // loop moves to the next line.
                                        if (orderCarBean.code != 0) {
                                            Message mHandlerMsg = new Message();
                                            mHandlerMsg.obj = "商品：" + orderCarBean.msg + "下单成功";
                                            mHandler.sendMessage(mHandlerMsg);
                                            continue;
                                        }

                                        if (orderCarBean.data.orderBuyerCarId != null) {
                                            orderBuyerCarId = orderCarBean.data.orderBuyerCarId;
                                        }

                                        Message mHandlerMsg = new Message();
                                        mHandlerMsg.obj = "商品：" + orderCarData.productName + "下单成功";
                                        mHandler.sendMessage(mHandlerMsg);
                                    } else {
                                        // A failed detail lookup toasts the server's msg;
                                        // String.valueOf turns a null msg into the text "null".
                                        Message mHandlerMsg = new Message();
                                        mHandlerMsg.obj = String.valueOf(splbProductBean1.msg);
                                        mHandler.sendMessage(mHandlerMsg);
                                    }
                                }
                            }

                        } else {
                            Message mHandlerMsg = new Message();
                            mHandlerMsg.obj = "用户不存在";
                            mHandler.sendMessage(mHandlerMsg);
                        }
                    } else {
                        Message mHandlerMsg = new Message();
                        mHandlerMsg.obj = userBean.msg;
                        mHandler.sendMessage(mHandlerMsg);
                    }
                } catch (Exception e) {

                    Message mHandlerMsg = new Message();
                    mHandlerMsg.obj = "下单内容不符合提示要求，请重新输入";
                    mHandler.sendMessage(mHandlerMsg);

                } finally {
                    dialog.dismiss();
                    UpdateOrderEvent updateOrderEvent = new UpdateOrderEvent();
                    EventBus.getDefault().post(updateOrderEvent);

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog_order_wbl_mjmc.setText("");
                            dialog_order_wbl_content.setText("");
                            sbProductInfoList.clear();
                            sbProductAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The no-argument Handler attaches to the looper of the thread that constructs the dialog, and
     * every message is handled there. Each sender must set obj to a non-null value, because
     * handleMessage calls toString on it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            String obj = msg.obj.toString();
            Toast.makeText(mContext, obj, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Rebuilds sbProductInfoList from the text, one entry per non-empty line, and then refreshes
     * the list view once at the end. Empty input only shows a toast and leaves the previous list
     * in place.
     */
    private void productNameSB(String wbString) {
        if (TextUtils.isEmpty(wbString)) {
            Toast.makeText(mContext, "请输入下单内容", Toast.LENGTH_SHORT).show();
            return;
        }

        sbProductInfoList.clear();

        List<String> split1 = Arrays.asList(wbString.split("\n"));
        for (String wb : split1) {

            // Spaces and punctuation inside the line are deleted, so "apple 2.5 kg" becomes
            // "apple2.5kg" before the number is searched for.
            String wbProduct = wb.replaceAll(regex, "");

            if (TextUtils.isEmpty(wbProduct)) {
                continue;
            }

            // The name is everything before the first occurrence of the number, and the unit is
            // everything after it. "apple2.5kg" gives name "apple", number "2.5" and unit "kg".
            // With no digits, number is "" and indexOf returns 0, so the name is empty and the
            // whole line becomes the unit.
            String number = getNumber(wbProduct);
            int i = wbProduct.indexOf(number);
            String wb_productName = wbProduct.substring(0, i);
            String wb_productDanWei = wbProduct.substring(i + number.length());

            SPLBProductBean.SPLBProductData temp = null;
            // An exact name match is tried first. Failing that, the first product in list order
            // whose name contains the line's name, or is contained in it, is used. With products
            // "green apple" and "apple", the line name "apples" matches "apple" in the second
            // pass.
            if (!TextUtils.isEmpty(wb_productName)) {
                for (SPLBProductBean.SPLBProductData productData : productDataList) {
                    if (productData.name.equals(wb_productName)) {
                        temp = productData;
                        break;
                    }
                }

                if (temp == null) {
                    for (SPLBProductBean.SPLBProductData productData : productDataList) {
                        if (productData.name.contains(wb_productName) || wb_productName.contains(productData.name)) {
                            temp = productData;
                            break;
                        }
                    }
                }
            }

            SBProductInfo sbProductInfo = new SBProductInfo();
            sbProductInfo.productData = temp;
            sbProductInfo.productName = sbProductInfo.productData == null ? wb_productName : sbProductInfo.productData.name;
            // An unmatched line keeps its raw name, number and unit for display only.
            if (sbProductInfo.productData == null) {
                // getNumber returns only digits with at most one inner dot, so Double.valueOf
                // parses it; "007" becomes 7.0.
                sbProductInfo.js = TextUtils.isEmpty(number) ? 0 : Double.valueOf(number);
                sbProductInfo.jsUnit = wb_productDanWei;
            } else {
                SPLBProductBean.SPLBProductData productData = sbProductInfo.productData;

                // The unit is checked against warehousingUnit first and then against weightUnit.
                // If neither matches, isWhole 1 puts the number into zl and isWhole 2 puts it into
                // js, keeping the typed unit or falling back to the product's unit. Any other
                // isWhole leaves js and zl at 0 and both units null.
                if (!TextUtils.isEmpty(wb_productDanWei) && wb_productDanWei.equals(productData.warehousingUnit)) {
                    sbProductInfo.js = TextUtils.isEmpty(number) ? 0 : Double.valueOf(number);
                    sbProductInfo.jsUnit = productData.warehousingUnit;
                    sbProductInfo.zl = 0;
                    sbProductInfo.zlUnit = productData.weightUnit;
                } else if (!TextUtils.isEmpty(wb_productDanWei) && wb_productDanWei.equals(productData.weightUnit)) {
                    sbProductInfo.js = 0;
                    sbProductInfo.jsUnit = productData.warehousingUnit;
                    sbProductInfo.zl = TextUtils.isEmpty(number) ? 0 : Double.valueOf(number);
                    sbProductInfo.zlUnit = productData.weightUnit;
                } else if (productData.isWhole == 1) {
                    sbProductInfo.js = 0;
                    sbProductInfo.jsUnit = productData.warehousingUnit;
                    sbProductInfo.zl = TextUtils.isEmpty(number) ? 0 : Double.valueOf(number);
                    sbProductInfo.zlUnit = TextUtils.isEmpty(wb_productDanWei) ? productData.weightUnit : wb_productDanWei;
                } else if (productData.isWhole == 2) {
                    sbProductInfo.js = TextUtils.isEmpty(number) ? 0 : Double.valueOf(number);
                    sbProductInfo.jsUnit = TextUtils.isEmpty(wb_productDanWei) ? productData.warehousingUnit : wb_productDanWei;
                    sbProductInfo.zl = 0;
                    sbProductInfo.zlUnit = productData.weightUnit;
                }

                // When the product has a positive warehousingWeight, the missing quantity is
                // derived from the given one, and js wins if both are set. For example js 3 with
                // warehousingWeight 2 sets zl to sswr(6), and zl 10 with warehousingWeight 4 sets
                // js to sswr(2.5).
                if (productData.warehousingWeight != null && productData.warehousingWeight > 0) {
                    if (sbProductInfo.js > 0) {
                        sbProductInfo.zl = MyJiSuan.sswr(sbProductInfo.js * productData.warehousingWeight);
                    } else if (sbProductInfo.zl > 0) {
                        sbProductInfo.js = MyJiSuan.sswr(sbProductInfo.zl / productData.warehousingWeight);
                    }
                }
            }

            sbProductInfoList.add(sbProductInfo);
        }

        sbProductAdapter.notifyDataSetChanged();
    }

    /**
     * Derives every amount field of one entry from its price, quantities, tare and fee lists.
     * Results are written into orderCarData and into each of its additive and deposit items.
     */
    private void jisuan(OrderCarBean.OrderCarData orderCarData, UserBean.UserData userData) {

        List<OrderCarBean.OrderCarAdditiveData> orderCarAdditiveDataList = orderCarData.additiveList;
        List<OrderCarBean.OrderCarDepositData> orderCarDepositDataList = orderCarData.depositList;

        double priceTare = 0.0, moneyTare = 0.0, weightTare = 0.0;
        // Tare is computed only for a positive tarePrice. Otherwise priceTare stays 0.0, so
        // tarePrice, tareAmount and tareWeight are all written as 0.0 below.
        if (orderCarData.tarePrice > 0) {
            OrderCarBean.OrderCarTareData tareData = new OrderCarBean.OrderCarTareData("去皮", "请输入", MyJiSuan.doubleTrans(orderCarData.tarePrice), orderCarData.buyWeightUnit + "/" + orderCarData.buyWarehousingUnit, orderCarData.tareAmount, orderCarData.tareWeight, orderCarData.buyWeightUnit);
            try {
                // The price passes through the tare object as text from MyJiSuan.doubleTrans and
                // is parsed back here. A parse failure lands in the outer catch and zeroes the
                // tare weight.
                if (TextUtils.isEmpty(tareData.tarePrice)) {
                    priceTare = 0.0;
                } else {
                    priceTare = Double.valueOf(tareData.tarePrice);
                }
                switch (IsWholeType.getByType(orderCarData.buyIsWhole)) {
                    case ZLS:
                        weightTare = MyJiSuan.sswr(orderCarData.buyWarehousingNum * priceTare);
                        // the tare money is only computed for ZLS
                        try {
                            moneyTare = MyJiSuan.sswr(orderCarData.buyPrice * weightTare);
                        } catch (Exception e) {
                            moneyTare = 0.0;
                        }
                        break;
                    case JSS:
                        weightTare = MyJiSuan.sswr(orderCarData.buyWarehousingNum * priceTare);
                        break;
                }
            } catch (Exception e) {
                weightTare = 0.0;
            }
            tareData.tareMoney = moneyTare;
            tareData.tareWeight = weightTare;
            moneyTare = MyJiSuan.jqJia(0.0, tareData.tareMoney);
            weightTare = MyJiSuan.jqJia(0.0, weightTare);
        }

        orderCarData.tarePrice = priceTare;
        orderCarData.tareAmount = moneyTare;
        orderCarData.tareWeight = weightTare;
        // The tare weight is taken off the entered weight with jqJian, and a negative result is
        // clamped to 0.0.
        orderCarData.buyWeight = MyJiSuan.jqJian(orderCarData.buyWeightInput, orderCarData.tareWeight);
        if (orderCarData.buyWeight < 0) {
            orderCarData.buyWeight = 0.0;
        }

        Double jhMount = 0.0, cbMount = 0.0;
        // buyIsWhole 1 prices by buyWeight and 2 by buyWarehousingNum. Any other value leaves both
        // amounts at 0.0.
        if (orderCarData.buyIsWhole == 1) {
            jhMount = MyJiSuan.cheng(orderCarData.buyWeight, orderCarData.buyPrice);
            cbMount = MyJiSuan.cheng(orderCarData.buyWeight, orderCarData.buyPrice, userData, CountType.TYPE1.getType());

        } else if (orderCarData.buyIsWhole == 2) {
            jhMount = MyJiSuan.cheng(orderCarData.buyWarehousingNum, orderCarData.buyPrice);
            cbMount = MyJiSuan.cheng(orderCarData.buyWarehousingNum, orderCarData.buyPrice, userData, CountType.TYPE1.getType());
        }

        Double zijiaMount = 0.0, jiajiaMount = 0.0, additiveMount = 0.0;
        boolean containFee = false;
        if (orderCarAdditiveDataList != null && orderCarAdditiveDataList.size() > 0) {
            for (OrderCarBean.OrderCarAdditiveData orderCarAdditiveData : orderCarAdditiveDataList) {
                // Each fee's base depends on its AdditiveType: buyWeight for TYPE1,
                // buyWarehousingNum for TYPE2, a fixed 1.0 for TYPE3 and cbMount for TYPE4. TYPE4
                // is why cbMount has to be computed before this loop.
                switch (AdditiveType.fromTypeName(orderCarAdditiveData.additiveType)) {
                    case TYPE1:
                        orderCarAdditiveData.moneyTaxRateTotal = MyJiSuan.cheng(MyJiSuan.stringToDouble(orderCarAdditiveData.priceTaxRate), orderCarData.buyWeight, userData, CountType.TYPE2.getType());
                        break;
                    case TYPE2:
                        orderCarAdditiveData.moneyTaxRateTotal = MyJiSuan.cheng(MyJiSuan.stringToDouble(orderCarAdditiveData.priceTaxRate), orderCarData.buyWarehousingNum, userData, CountType.TYPE2.getType());
                        break;
                    case TYPE3:
                        orderCarAdditiveData.moneyTaxRateTotal = MyJiSuan.cheng(MyJiSuan.stringToDouble(orderCarAdditiveData.priceTaxRate), 1.0, userData, CountType.TYPE2.getType());
                        break;
                    case TYPE4:
                        orderCarAdditiveData.moneyTaxRateTotal = MyJiSuan.cheng(MyJiSuan.stringToDouble(orderCarAdditiveData.priceTaxRate), cbMount, userData, CountType.TYPE2.getType());
                        break;
                }

                // payType 1 adds to zijiaMount, and payType 2 adds to jiajiaMount and sets
                // containFee. Every fee, whatever its payType, adds to additiveMount.
                if (orderCarAdditiveData.payType == 1) {
                    zijiaMount = MyJiSuan.sswr(zijiaMount + orderCarAdditiveData.moneyTaxRateTotal);
                } else if (orderCarAdditiveData.payType == 2) {
                    jiajiaMount = MyJiSuan.sswr(jiajiaMount + orderCarAdditiveData.moneyTaxRateTotal);
                    containFee = true;
                }
                additiveMount = MyJiSuan.sswr(additiveMount + orderCarAdditiveData.moneyTaxRateTotal);
            }
        }

        Double baoqiMount = 0.0;
        if (orderCarDepositDataList != null && orderCarDepositDataList.size() > 0) {
            for (OrderCarBean.OrderCarDepositData orderCarDepositData : orderCarDepositDataList) {
                double depositNum = 0.0;
                // Empty or unparsable deposit counts are treated as 0.0 rather than failing the
                // whole calculation.
                if (!TextUtils.isEmpty(orderCarDepositData.depositNum)) {
                    try {
                        depositNum = Double.valueOf(orderCarDepositData.depositNum);
                    } catch (Exception e) {
                        depositNum = 0.0;
                    }
                }
                orderCarDepositData.depositTotalMoney = MyJiSuan.cheng(MyJiSuan.stringToDouble(orderCarDepositData.projectPrice), depositNum, 2, 4);

                baoqiMount = MyJiSuan.sswr(baoqiMount + orderCarDepositData.depositTotalMoney);
            }
        }

        orderCarData.isContainFee = containFee;
        orderCarData.priceAdditive = additiveMount;
        orderCarData.priceDeposit = baoqiMount;
        Double goodsPrice, sellerGoodsPrice, lcGoodsPrice;
        // Only fees with payType 2 come off the goods amounts. For example cbMount 100, jhMount 90
        // and jiajiaMount 5 give sswr(95) and sswr(85), and their difference is stored in
        // priceGoodsLc.
        goodsPrice = MyJiSuan.sswr(cbMount - jiajiaMount);
        sellerGoodsPrice = MyJiSuan.sswr(jhMount - jiajiaMount);
        lcGoodsPrice = goodsPrice - sellerGoodsPrice;

        orderCarData.priceGoods = goodsPrice;
        orderCarData.priceGoodsSeller = sellerGoodsPrice;
        orderCarData.priceGoodsLc = MyJiSuan.sswr(lcGoodsPrice);

        // The seller's unit price divides by the mode's quantity. A zero quantity sets it to 0.0
        // instead of dividing, and any other buyIsWhole leaves the field untouched.
        if (orderCarData.buyIsWhole == 1) {
            if (orderCarData.buyWeight > 0.0) {
                orderCarData.buyPriceSeller = MyJiSuan.sswr(sellerGoodsPrice / orderCarData.buyWeight);
            } else {
                orderCarData.buyPriceSeller = 0.0;
            }
        } else if (orderCarData.buyIsWhole == 2) {
            if (orderCarData.buyWarehousingNum > 0.0) {
                orderCarData.buyPriceSeller = MyJiSuan.sswr(sellerGoodsPrice / orderCarData.buyWarehousingNum);
            } else {
                orderCarData.buyPriceSeller = 0.0;
            }
        }

        // The total adds all fees, whatever their payType, to the goods amount.
        orderCarData.priceTotal = MyJiSuan.sswr(goodsPrice + additiveMount);

    }


    /**
     * Returns the first decimal number in the string; only when there is none does it return the
     * first run of digits. "a1b2.5" gives "2.5" and "a12b3" gives "12". A string without digits
     * gives "". Because productNameSB cuts at the first occurrence of the returned text, "x1y1.5"
     * yields the name "x1y".
     */
    private String getNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        Pattern p = Pattern.compile("(\\d+\\.\\d+)");
        Matcher m = p.matcher(str);
        if (m.find()) {
            if (m.group(1) != null) {
                return m.group(1);
            } else {
                return "";
            }
        }

        Pattern p1 = Pattern.compile("(\\d+)");
        Matcher m1 = p1.matcher(str);
        if (m1.find()) {
            if (m1.group(1) != null) {
                return m1.group(1);
            } else {
                return "";
            }
        }

        return "";
    }

}
