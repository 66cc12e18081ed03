/*
 * A full-screen picker that loads named entries from the server for one of ten list kinds. It
 * shows them in a searchable RecyclerView beside a letter index and reports the chosen entry to an
 * OnItemClick listener. showDialog resets the state, sets the title and hint, and starts one
 * request; its JSON callback fills mainList, copies it into the displayed mList and rebuilds the
 * index. Typing narrows mList from mainList, and tapping an index letter types that letter into
 * the search box. Picking a row or submitting the typed text calls the listener with the dialog
 * type and then closes the dialog.
 */
package com.selvonix.yysc.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.ListAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.ListProductParameterBean;
import com.selvonix.yysc.bean.MJZXBean;
import com.selvonix.yysc.bean.OrderCarNotesListBean;
import com.selvonix.yysc.bean.StoreLineListBean;
import com.selvonix.yysc.bean.SupplierBean;
import com.selvonix.yysc.bean.SupplierListBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.utils.ChineseCharToEn;
import com.selvonix.yysc.view.LinearLayoutManagerWithScrollTop;
import com.selvonix.yysc.view.NumberIndex2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListDialog extends BaseDialog {

    /**
     * These views are assigned by the view binder in onCreate and are null before the first show.
     */
    TextView dialog_list_title;
    EditText dialog_list_et;
    RecyclerView dialog_list_recyclerview;
    NumberIndex2 dialog_list_numberindex;

    private Context mContext;

    /**
     * mainList holds every entry loaded for the current type, while mList is the subset on screen,
     * rebuilt from mainList on each text change; both are created in onCreate.
     */
    private List<ListData> mainList = null;
    private List<ListData> mList = null;
    /**
     * Built on mList, so each change to mList is followed by notifyDataSetChanged.
     */
    private ListAdapter mAdapter = null;

    private OnItemClick onItemClick;

    /**
     * dialogType is the constant passed to showDialog, and position is the row in the filtered
     * list, or -1 when typed text is submitted. datas is the list on screen at that moment.
     */
    public interface OnItemClick {
        void OnItemClickListener(int dialogType, ListData listData, int position, List<ListData> datas);
    }

    // Dialog types passed to showDialog
    public static final int DIALOGTPE_1 = 1;
    public static final int DIALOGTPE_2 = 2;
    public static final int DIALOGTPE_3 = 3;
    public static final int DIALOGTPE_4 = 4;
    public static final int DIALOGTPE_5 = 5;
    public static final int DIALOGTPE_6 = 6;
    public static final int DIALOGTPE_7 = 7;
    public static final int DIALOGTPE_8 = 8;
    public static final int DIALOGTPE_9 = 9;
    public static final int DIALOGTPE_10 = 10;

    /**
     * Set by showDialog and passed back to the listener, so one callback can tell which kind of
     * list produced the choice.
     */
    private int dialogType = 0;

    public ListDialog(Context context) {
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_list);
        // Binding must follow setContentView, since the binder searches the content view for the
        // ids.
        ButterKnife.bind(this);

        mainList = new ArrayList<>();
        mList = new ArrayList<>();
        mAdapter = new ListAdapter(mList);
        dialog_list_recyclerview.setLayoutManager(new LinearLayoutManagerWithScrollTop(mContext));
        dialog_list_recyclerview.setAdapter(mAdapter);
        // The empty view shows while mList is empty, for example before the request answers or
        // when no entry matches the search text.
        mAdapter.setEmptyView(R.layout.empty_msg);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onItemClick != null) {
                    // position indexes mList, the filtered list, so the listener gets the entry
                    // that was actually tapped and not the mainList entry at that index.
                    onItemClick.OnItemClickListener(dialogType, mList.get(position), position, mList);
                }
                // The dialog closes even when no listener is set.
                dismiss();
            }
        });
        dialog_list_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is rebuilt from mainList on every change, so deleting characters brings
                // back entries that a longer query had hidden.
                mList.clear();
                // A query of only spaces counts as empty and shows every entry.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mList.addAll(mainList);
                } else {
                    if (mainList != null && mainList.size() > 0) {
                        for (ListData listData : mainList) {
                            // An entry is kept if its content contains the trimmed query or its
                            // initial equals it exactly. For example, query "B" keeps an entry
                            // whose headChar is "B" even when the letter B is absent from its
                            // content.
                            if (listData.content.contains(s.toString().trim()) || listData.headChar.equals(s.toString().trim())) {
                                mList.add(listData);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The index is built from mainList, not mList, so it keeps every letter whatever
                // the current filter is.
                setNumberIndexData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Full-screen, centred window
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Both dimensions are MATCH_PARENT and the decor padding is zero, so the layout fills the
        // whole window.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Reached through the binder's click handlers on the close and submit views.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_list_close:
                dismiss();
                break;
            case R.id.dialog_list_submit:
                if (onItemClick != null) {
                    // Submit wraps the trimmed typed text in a new ListData and passes position
                    // -1, which lets the caller tell free input from a picked row.
                    onItemClick.OnItemClickListener(dialogType, new ListData(dialog_list_et.getText().toString().trim()), -1, mList);
                }
                dismiss();
                break;
        }
    }

    /**
     * The shorter overloads pass "" for the seller name and the initial text.
     */
    public void showDialog(int type) {
        showDialog(type, "");
    }

    public void showDialog(int type, String sellerUsername) {
        showDialog(type, sellerUsername, "");
    }

    public void showDialog(int type, String sellerUsername, String initContent) {
        // show() comes first because the first show runs onCreate, which binds the views and
        // creates the lists; the steps below would touch null fields otherwise.
        show();
        dialogType = type;
        // setText fires the TextWatcher, which refilters against the previous type's mainList, and
        // the clears that follow discard that result. The text stays in the box, but the load
        // callbacks add all of mainList without filtering, so the list is narrowed only after the
        // next edit.
        dialog_list_et.setText(initContent);
        mainList.clear();
        mList.clear();
        mAdapter.notifyDataSetChanged();

        // Input type and index visibility are reset on every call because type 3 changes both and
        // the same instance can be shown again.
        dialog_list_et.setInputType(InputType.TYPE_CLASS_TEXT);
        dialog_list_numberindex.setVisibility(View.VISIBLE);
        // Each case sets the title and hint and then starts a request; the list stays empty until
        // the asynchronous answer arrives.
        switch (type) {
            case DIALOGTPE_1:
                dialog_list_title.setText("\u8bf7\u9009\u62e9\u8d27\u4e3b");
                dialog_list_et.setHint("\u8bf7\u8f93\u5165\u8d27\u4e3b\u540d\u79f0");
                getSeller();
                break;
            case DIALOGTPE_2:
                dialog_list_title.setText("\u8bf7\u9009\u62e9\u54c1\u540d");
                dialog_list_et.setHint("\u8bf7\u8f93\u5165\u5546\u54c1\u540d\u79f0");
                // Types 2, 4, 5 and 6 request parameter codes 1, 3, 4 and 5; type 3 requests code
                // 2 with the seller name.
                getListProductParameter(1);
                break;
            case DIALOGTPE_3:
                dialog_list_title.setText("\u8bf7\u9009\u62e9\u6279\u6b21");
                // The seed entry goes in before the request. The parameter callback clears mList
                // but re-adds all of mainList, which still holds the seed, so with two strings
                // from the server the list shows the seed and then those two.
                mainList.add(new ListData("\u65b0\u6279\u6b21"));
                mList.addAll(mainList);
                dialog_list_numberindex.setVisibility(View.GONE);
                // This list takes numeric input and hides the letter index.
                dialog_list_et.setInputType(InputType.TYPE_CLASS_NUMBER);
                dialog_list_et.setHint("\u8bf7\u8f93\u5165\u6279\u6b21");
                getListProductParameter(2, sellerUsername);
                break;
            case DIALOGTPE_4:
                dialog_list_title.setText("\u8bf7\u9009\u62e9\u89c4\u683c");
                dialog_list_et.setHint("\u8bf7\u8f93\u5165\u89c4\u683c");
                getListProductParameter(3);
                break;
            case DIALOGTPE_5:
                dialog_list_title.setText("\u8bf7\u9009\u62e9\u91cd\u91cf\u5355\u4f4d");
                dialog_list_et.setHint("\u8bf7\u8f93\u5165\u91cd\u91cf\u5355\u4f4d");
                getListProductParameter(4);
                break;
            case DIALOGTPE_6:
                dialog_list_title.setText("\u8bf7\u9009\u62e9\u4ef6\u6570\u5355\u4f4d");
                dialog_list_et.setHint("\u8bf7\u8f93\u5165\u4ef6\u6570\u5355\u4f4d");
                getListProductParameter(5);
                break;
            case DIALOGTPE_7:
                dialog_list_title.setText("\u8bf7\u9009\u62e9\u4e70\u5bb6");
                dialog_list_et.setHint("\u8bf7\u8f93\u5165\u4e70\u5bb6\u540d\u79f0");
                getBuyer();
                break;
            case DIALOGTPE_8:
                dialog_list_title.setText("\u8bf7\u9009\u62e9\u7ebf\u8def");
                dialog_list_et.setHint("\u8bf7\u8f93\u5165\u7ebf\u8def\u540d\u79f0");
                getStoreLine();
                break;
            case DIALOGTPE_9:
                dialog_list_title.setText("\u8bf7\u9009\u62e9\u5907\u6ce8");
                dialog_list_et.setHint("\u8bf7\u8f93\u5165\u5907\u6ce8");
                getOrderCarNotes();
                break;
            case DIALOGTPE_10:
                dialog_list_title.setText("\u8bf7\u9009\u62e9\u4f9b\u8d27\u5546");
                dialog_list_et.setHint("\u8bf7\u8f93\u5165\u4f9b\u8d27\u5546\u540d\u79f0");
                getSupplier();
                break;
            // An unknown type sets a title and hint but loads nothing, leaving the empty view on
            // screen.
            default:
                dialog_list_title.setText("\u672a\u77e5");
                dialog_list_et.setHint("\u8bf7\u8f93\u5165\u5185\u5bb9");
                break;
        }
    }

    private void getSupplier() {
        HttpParams params = new HttpParams();
        params.put("isDelete", false);
        // The lists change only when onJsonSuccess runs with a non-empty list; null or empty data
        // leaves them untouched.
        MyOkGo.post(params, Api.supplier_list, mContext, new JsonCallback<SupplierListBean>(mContext, false, SupplierListBean.class) {
            @Override
            public void onJsonSuccess(SupplierListBean data, Response response) {
                List<SupplierBean.SupplierData> list = data.data;
                if (list != null && list.size() > 0) {
                    for (SupplierBean.SupplierData supplierData : list) {
                        // Each supplier's display name and its server-given initial are used, so
                        // setNumberIndexData computes no initial for these entries.
                        mainList.add(new ListData(supplierData.name, supplierData.nameHead));
                    }
                    // mList is appended to without clearing, since showDialog has already cleared
                    // it for this request.
                    mList.addAll(mainList);
                    mAdapter.notifyDataSetChanged();
                    setNumberIndexData();
                }
            }
        });
    }


    /**
     * Sellers and buyers come from the same endpoint and differ only in the state value sent.
     */
    private void getSeller() {
        HttpParams params = new HttpParams();
        params.put("state", 1);
        MyOkGo.post(params, Api.GETUSERLIST, mContext, new JsonCallback<MJZXBean>(mContext, false, MJZXBean.class) {
            @Override
            public void onJsonSuccess(MJZXBean data, Response response) {
                List<UserBean.UserData> list = data.data;
                if (list != null && list.size() > 0) {
                    for (UserBean.UserData userData : list) {
                        mainList.add(new ListData(userData.username, userData.usernameHead));
                    }
                    mList.addAll(mainList);
                    mAdapter.notifyDataSetChanged();
                    setNumberIndexData();
                }
            }
        });
    }


    private void getBuyer() {
        HttpParams params = new HttpParams();
        params.put("state", 3);
        MyOkGo.post(params, Api.GETUSERLIST, mContext, new JsonCallback<MJZXBean>(mContext, false, MJZXBean.class) {
            @Override
            public void onJsonSuccess(MJZXBean data, Response response) {
                List<UserBean.UserData> list = data.data;
                if (list != null && list.size() > 0) {
                    for (UserBean.UserData userData : list) {
                        mainList.add(new ListData(userData.username, userData.usernameHead));
                    }
                    mList.addAll(mainList);
                    mAdapter.notifyDataSetChanged();
                    setNumberIndexData();
                }
            }
        });
    }

    /**
     * Notes hide the index, send no parameters and get an empty initial, and setNumberIndexData is
     * not called, so the search matches notes by content alone.
     */
    private void getOrderCarNotes() {
        dialog_list_numberindex.setVisibility(View.GONE);
        MyOkGo.post(null, Api.ORDERCAR_getOrderCarNotesList, mContext, new JsonCallback<OrderCarNotesListBean>(mContext, false, OrderCarNotesListBean.class) {
            @Override
            public void onJsonSuccess(OrderCarNotesListBean data, Response response) {
                mList.clear();
                List<OrderCarNotesListBean.OrderCarNotesData> list = data.data;
                if (list != null && list.size() > 0) {
                    for (OrderCarNotesListBean.OrderCarNotesData userData : list) {
                        mainList.add(new ListData(userData.notesContent, ""));
                    }
                    mList.addAll(mainList);
                }
                // Unlike the user and supplier callbacks, this one notifies the adapter even when
                // the server returns no notes.
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    private void getStoreLine() {
        // The request is limited to the store id of the logged-in user.
        UserBean.UserData userData = MySingleCase.getLoginInfo(mContext);
        HttpParams httpParams = new HttpParams();
        httpParams.put("storeId", userData.storeId.longValue());
        MyOkGo.post(httpParams, Api.storeLine_getList, mContext, new JsonCallback<StoreLineListBean>(mContext, false, StoreLineListBean.class) {
            @Override
            public void onJsonSuccess(StoreLineListBean data, Response response) {
                mList.clear();
                List<StoreLineListBean.StoreLineData> list = data.data;
                if (list != null && list.size() > 0) {
                    for (StoreLineListBean.StoreLineData userData : list) {
                        mainList.add(new ListData(userData.lineName, userData.lineNameHead));
                    }
                    mList.addAll(mainList);
                }
                mAdapter.notifyDataSetChanged();
                setNumberIndexData();
            }
        });
    }

    private void getListProductParameter(Integer type) {
        getListProductParameter(type, "");
    }

    /**
     * Sends the numeric type code and the seller name; the one-argument overload sends an empty
     * seller name.
     */
    private void getListProductParameter(Integer type, String sellerUsername) {
        HttpParams params = new HttpParams();
        params.put("type", type.intValue());
        params.put("sellerUsername", sellerUsername);
        MyOkGo.post(params, Api.PRODUCT_LISTPRODUCTPARAMETER, mContext, new JsonCallback<ListProductParameterBean>(mContext, false, ListProductParameterBean.class) {
            @Override
            public void onJsonSuccess(ListProductParameterBean data, Response response) {
                mList.clear();
                List<String> list = data.data;
                if (list != null && list.size() > 0) {
                    for (String str : list) {
                        // Empty strings from the server are skipped, so blank rows never appear.
                        if (!TextUtils.isEmpty(str)) {
                            mainList.add(new ListData(str));
                        }
                    }
                }
                // These run even when the server returned nothing, so for type 3 the seed entry
                // still shows.
                mList.addAll(mainList);
                mAdapter.notifyDataSetChanged();
                setNumberIndexData();
            }
        });
    }

    /**
     * Fills missing pinyin initials and feeds the distinct initials to the side index.
     */
    private void setNumberIndexData() {
        if (mainList != null && mainList.size() > 0) {
            for (ListData listData : mainList) {
                if (TextUtils.isEmpty(listData.headChar)) {
                    // Only entries with no initial get one computed; initials supplied by the
                    // server are kept as they are.
                    listData.headChar = ChineseCharToEn.getPinYinHeadChar(listData.content);
                }
            }
            // distinct keeps the first-seen order without sorting: initials B, A, B give an index
            // of B then A.
            List<String> list = mainList.stream().map(listData -> listData.headChar).distinct().collect(Collectors.toList());
            dialog_list_numberindex.setNums(list.toArray(new String[list.size()]));
            // The listener is attached again on every call. A letter tap writes the letter into
            // the search box, and the TextWatcher then filters the list to that initial.
            dialog_list_numberindex.setOnNumberClickListener(new NumberIndex2.OnNumberClickListener() {
                @Override
                public void click(String text) {
                    dialog_list_et.setText(text);
                    // Moves the cursor to the end so further typing adds to the letter.
                    dialog_list_et.setSelection(dialog_list_et.getText().length());
                }
            });
        } else {
            // An empty mainList clears the index.
            dialog_list_numberindex.setNums(new String[0]);
        }
    }


    /**
     * The listener is read at click time, so it can be set before or after the dialog is shown.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
