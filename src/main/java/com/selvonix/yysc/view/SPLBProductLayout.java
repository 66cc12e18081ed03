/*
 * Runs an add-or-edit product panel built around one product bean, mProductData. showLayout must
 * run first: it takes the given bean, or a new one, and fills the views and the working additive
 * and deposit lists from it. It also fetches the saved additive and deposit configurations. Clicks
 * reach myClick, which opens ListDialog, ProductDepositDialog or the image picker, or flips a
 * flag. Each picked value comes back through choiceParameter or setLocalMediaList and is written
 * into the bean. saveUpdate reads the typed numbers, copies the working lists into the bean and
 * posts it as JSON. delete posts only the id, and both report through OnGone.
 */
package com.selvonix.yysc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.SPLBProductAdditiveAdapter;
import com.selvonix.yysc.adapter.SPLBProductAdditiveHisAdapter;
import com.selvonix.yysc.adapter.SPLBProductDepositAdapter;
import com.selvonix.yysc.adapter.SPLBProductDepositHisAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.ListData;
import com.selvonix.yysc.bean.SPLBProductAdditiveBean;
import com.selvonix.yysc.bean.SPLBProductBean;
import com.selvonix.yysc.bean.SPLBProductDepositBean;
import com.selvonix.yysc.bean.StringBean;
import com.selvonix.yysc.dialog.ListDialog;
import com.selvonix.yysc.dialog.ProductDepositDialog;
import com.selvonix.yysc.dialog.TipsDialog;
import com.selvonix.yysc.enums.IsWholeType;
import com.selvonix.yysc.utils.GlideUtils;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.utils.UIUtils;
import com.selvonix.yysc.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加/修改商品面板：seller, batch, name, specs and units are picked from ListDialog (types 1-6),
 * stock and prices typed in, sale mode/state toggled, an image uploaded, additive fees and deposits
 * edited (with the saved configurations offered for reuse). Saving posts the whole product to
 * product/saveUpdate; an existing product can also be deleted. OnGone reports whether the product
 * list needs reloading.
 */
public class SPLBProductLayout extends LinearLayout {

    private Context mContext;
    private OnGone onGone;
    /**
     * Fragment that launches the image picker; set by showLayout, and while it is null the image
     * click does nothing.
     */
    private Fragment mHost;
    /**
     * The product being edited; a new one for 添加, the detail from the server for 修改.
     */
    private SPLBProductBean.SPLBProductData mProductData;

    /**
     * Shared by the six pick fields; every choice it reports is routed by its dialog type in
     * choiceParameter.
     */
    private ListDialog listDialog;
    /**
     * Used both to add a deposit (showDialog(null)) and to edit an existing row (showDialog(row));
     * its submit callback tells the two apart.
     */
    private ProductDepositDialog productDepositDialog;

    /**
     * Working copy of the product's additive rows, shown and edited in the panel and written back
     * into mProductData only by saveUpdate.
     */
    private List<SPLBProductBean.SPLBProductAdditiveData> additiveList;
    private SPLBProductAdditiveAdapter additiveAdapter;
    /**
     * Saved additive configurations offered for reuse; cleared and reloaded on every showLayout.
     */
    private List<SPLBProductBean.SPLBProductAdditiveData> additiveHisList;
    private SPLBProductAdditiveHisAdapter additiveHisAdapter;
    /**
     * Working copy of the product's deposit rows, written back into mProductData only by
     * saveUpdate.
     */
    private List<SPLBProductBean.SPLBProductDepositData> depositList;
    private SPLBProductDepositAdapter depositAdapter;
    /**
     * Saved deposit configurations offered for reuse; reloaded on every showLayout.
     */
    private List<SPLBProductBean.SPLBProductDepositData> depositHisList;
    private SPLBProductDepositHisAdapter depositHisAdapter;

    LinearLayout layout_splb_product_layout;
    TextView layout_splb_product_title;
    TextView layout_splb_product_seller;
    TextView layout_splb_product_pici;
    TextView layout_splb_product_name;
    TextView layout_splb_product_specs;
    TextView layout_splb_product_weight_unit;
    TextView layout_splb_product_num_unit;
    EditText layout_splb_product_warehousing_num;
    EditText layout_splb_product_warehousing_weight;
    EditText layout_splb_product_price_cost;
    EditText layout_splb_product_tare_price;
    EditText layout_splb_product_price_weight;
    EditText layout_splb_product_price_num;
    TextView layout_splb_product_azl;
    TextView layout_splb_product_ajs;
    TextView layout_splb_product_sale_state;
    TextView layout_splb_product_ckcxs;
    ImageView layout_splb_product_img;
    TextView layout_splb_product_additive_add;
    RecyclerView layout_splb_product_additive_recyclerview;
    RecyclerView layout_splb_product_additive_his_recyclerview;
    TextView layout_splb_product_deposit_add;
    RecyclerView layout_splb_product_deposit_recyclerview;
    RecyclerView layout_splb_product_deposit_his_recyclerview;
    TextView layout_splb_product_delete;

    public SPLBProductLayout(Context context) {
        super(context);
        init(context);
    }

    public SPLBProductLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SPLBProductLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_splb_product, this);
        // Binding has to come before the adapter and listener setup below, because that setup
        // touches the recycler views straight away.
        ButterKnife.bind(this);

        listDialog = new ListDialog(mContext);
        listDialog.setOnItemClick(new ListDialog.OnItemClick() {
            @Override
            public void OnItemClickListener(int dialogType, ListData listData, int position, List<ListData> datas) {
                choiceParameter(dialogType, listData, position);
            }
        });

        productDepositDialog = new ProductDepositDialog(mContext);
        productDepositDialog.setOnDialogClick(new ProductDepositDialog.OnDialogClick() {
            @Override
            public void onSubmit(boolean isAdd, SPLBProductBean.SPLBProductDepositData productDepositData) {
                // In edit mode the dialog has already changed the row in place.
                if (isAdd) {
                    depositList.add(productDepositData);
                }
                depositAdapter.notifyDataSetChanged();
            }
        });

        //附加费
        additiveList = new ArrayList<>();
        additiveAdapter = new SPLBProductAdditiveAdapter(additiveList);
        layout_splb_product_additive_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        layout_splb_product_additive_recyclerview.setAdapter(additiveAdapter);
        additiveAdapter.addChildClickViewIds(R.id.item_splb_product_additive_close, R.id.item_splb_product_additive_type1,
                R.id.item_splb_product_additive_type2, R.id.item_splb_product_additive_type3, R.id.item_splb_product_additive_type4,
                R.id.item_splb_product_additive_pay_type1_layout, R.id.item_splb_product_additive_pay_type2_layout);
        additiveAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is fetched before the branch, so the close case removes it and every
                // other case changes one of its fields in place; one refresh at the end covers
                // both.
                SPLBProductBean.SPLBProductAdditiveData additiveData = additiveList.get(position);
                int id = view.getId();
                if (id == R.id.item_splb_product_additive_close) {
                    additiveList.remove(position);
                } else if (id == R.id.item_splb_product_additive_type1) {
                    additiveData.additiveType = 1;
                } else if (id == R.id.item_splb_product_additive_type2) {
                    additiveData.additiveType = 2;
                } else if (id == R.id.item_splb_product_additive_type3) {
                    additiveData.additiveType = 3;
                } else if (id == R.id.item_splb_product_additive_type4) {
                    additiveData.additiveType = 4;
                } else if (id == R.id.item_splb_product_additive_pay_type1_layout) {
                    additiveData.payType = 1;
                } else if (id == R.id.item_splb_product_additive_pay_type2_layout) {
                    additiveData.payType = 2;
                }
                additiveAdapter.notifyDataSetChanged();
            }
        });

        additiveHisList = new ArrayList<>();
        additiveHisAdapter = new SPLBProductAdditiveHisAdapter(additiveHisList);
        layout_splb_product_additive_his_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        layout_splb_product_additive_his_recyclerview.setAdapter(additiveHisAdapter);
        additiveHisAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SPLBProductBean.SPLBProductAdditiveData his = additiveHisList.get(position);
                // A new row is built from the saved entry's fields, so later edits to the added
                // row leave the saved configuration in the horizontal list unchanged.
                additiveList.add(new SPLBProductBean.SPLBProductAdditiveData(his.projectName, his.priceTaxRate, his.additiveType, his.payType));
                additiveAdapter.notifyDataSetChanged();
            }
        });

        //押金
        depositList = new ArrayList<>();
        depositAdapter = new SPLBProductDepositAdapter(depositList);
        layout_splb_product_deposit_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        layout_splb_product_deposit_recyclerview.setAdapter(depositAdapter);
        depositAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the dialog on the row object itself; the submit callback then only needs a
                // refresh, because isAdd is false.
                productDepositDialog.showDialog(depositList.get(position));
            }
        });
        depositAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                SPLBProductBean.SPLBProductDepositData depositData = depositList.get(position);
                UIUtils.showTip(mContext, "提示", "确认删除押金 " + depositData.projectName + " 吗？", new TipsDialog.OnSubmit() {
                    @Override
                    public void onClick() {
                        // Removes by object, not by the position captured at long-press time, so
                        // the confirmed row is the one removed even if the list changed while the
                        // tip was open.
                        depositList.remove(depositData);
                        depositAdapter.notifyDataSetChanged();
                    }
                });
                // Returning true consumes the long press, so the ordinary click that opens the
                // edit dialog does not follow it.
                return true;
            }
        });

        depositHisList = new ArrayList<>();
        depositHisAdapter = new SPLBProductDepositHisAdapter(depositHisList);
        layout_splb_product_deposit_his_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        layout_splb_product_deposit_his_recyclerview.setAdapter(depositHisAdapter);
        depositHisAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SPLBProductBean.SPLBProductDepositData his = depositHisList.get(position);
                depositList.add(new SPLBProductBean.SPLBProductDepositData(his.projectName, his.projectPrice, his.projectUnit));
                depositAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the panel; a null product means 添加. The host fragment receives the image picker's
     * result (request code 188) and hands it back through setLocalMediaList.
     */
    public void showLayout(SPLBProductBean.SPLBProductData productData, Fragment host) {
        // Kept for the image click; the picker result comes back through the host, not through
        // this view.
        mHost = host;
        boolean isAdd = productData == null;
        // For 修改 the caller's bean is used as is, so picks and toggles are written straight into
        // that object as soon as they are made, before any save.
        mProductData = isAdd ? new SPLBProductBean.SPLBProductData() : productData;
        if (isAdd) {
            // A new product starts as IsWholeType.ZLS; showIsWhole highlights azl for any value
            // other than JSS's.
            mProductData.isWhole = IsWholeType.ZLS.getType();
        }
        layout_splb_product_title.setText(isAdd ? "添加商品" : "修改商品");
        layout_splb_product_delete.setVisibility(isAdd ? GONE : VISIBLE);

        layout_splb_product_seller.setText(mProductData.sellerName);
        layout_splb_product_pici.setText(mProductData.batchNo);
        layout_splb_product_name.setText(mProductData.name);
        layout_splb_product_specs.setText(mProductData.specs);
        layout_splb_product_weight_unit.setText(mProductData.weightUnit);
        layout_splb_product_num_unit.setText(mProductData.warehousingUnit);
        // Numeric fields show empty text for null values through numText, so a new product's empty
        // fields read blank rather than as a number.
        layout_splb_product_warehousing_num.setText(numText(mProductData.warehousingNum));
        layout_splb_product_warehousing_weight.setText(numText(mProductData.warehousingWeight));
        layout_splb_product_price_cost.setText(numText(mProductData.priceCost));
        layout_splb_product_tare_price.setText(numText(mProductData.tarePrice));
        layout_splb_product_price_weight.setText(numText(mProductData.priceSaleWeight));
        layout_splb_product_price_num.setText(numText(mProductData.priceSaleNum));
        showIsWhole();
        showSaleState();
        showCkcxs();
        GlideUtils.loadImageViewSaveC2(mContext, mProductData.imgPath, layout_splb_product_img, R.mipmap.img_bg);

        // Clearing before addAll stops rows from a previously shown product from carrying over,
        // and a null list from the server leaves the panel with no rows.
        additiveList.clear();
        if (mProductData.additiveList != null) {
            additiveList.addAll(mProductData.additiveList);
        }
        additiveAdapter.notifyDataSetChanged();
        depositList.clear();
        if (mProductData.depositList != null) {
            depositList.addAll(mProductData.depositList);
        }
        depositAdapter.notifyDataSetChanged();

        // Both saved-configuration lists are reloaded each time the panel opens, so entries saved
        // by an earlier submit appear.
        getAdditiveHisList();
        getDepositHisList();
        setLayoutVisible(true);
    }

    public void setLayoutVisible(boolean visible) {
        layout_splb_product_layout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Uploads the picked image (only the first, compressed when available) and shows it.
     */
    public void setLocalMediaList(List<LocalMedia> localMediaList) {
        // Does nothing before showLayout has set a bean, or on an empty pick; only the first
        // picked item is ever used.
        if (mProductData == null || localMediaList == null || localMediaList.size() == 0) {
            return;
        }
        LocalMedia localMedia = localMediaList.get(0);
        // Prefers the compressed file whenever the picker produced a non-empty compressed path,
        // otherwise the original path.
        String path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
        HttpParams params = new HttpParams();
        params.put("file", new File(path));
        MyOkGo.post(params, Api.COMMON_UPLOADFILE, false, mContext, new JsonCallback<StringBean>(mContext, true, StringBean.class) {
            @Override
            public void onJsonSuccess(StringBean stringBean, Response response) {
                // The bean keeps the path returned by the upload, not the local file path, and the
                // image view reloads from that. If the upload fails, imgPath and the picture stay
                // as they were.
                mProductData.imgPath = stringBean.data;
                GlideUtils.loadImageViewSaveC2(mContext, mProductData.imgPath, layout_splb_product_img, R.mipmap.img_bg);
            }
        });
    }

    /**
     * Dispatches a click by view id; ids matching none of the branches are ignored. Most branches
     * dereference mProductData, so showLayout must have run first.
     */
    public void myClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_splb_product_seller) {
            listDialog.showDialog(ListDialog.DIALOGTPE_1);
        } else if (id == R.id.layout_splb_product_pici) {
            // The batch list is looked up by seller name, so a batch can only be picked once a
            // seller is set; the name is passed to the type-3 dialog.
            if (TextUtils.isEmpty(mProductData.sellerName)) {
                Toast.makeText(mContext, "请先选择货主", Toast.LENGTH_SHORT).show();
            } else {
                listDialog.showDialog(ListDialog.DIALOGTPE_3, mProductData.sellerName);
            }
        } else if (id == R.id.layout_splb_product_name) {
            listDialog.showDialog(ListDialog.DIALOGTPE_2);
        } else if (id == R.id.layout_splb_product_specs) {
            listDialog.showDialog(ListDialog.DIALOGTPE_4);
        } else if (id == R.id.layout_splb_product_weight_unit) {
            listDialog.showDialog(ListDialog.DIALOGTPE_5);
        } else if (id == R.id.layout_splb_product_num_unit) {
            listDialog.showDialog(ListDialog.DIALOGTPE_6);
        } else if (id == R.id.layout_splb_product_azl) {
            mProductData.isWhole = IsWholeType.ZLS.getType();
            showIsWhole();
        } else if (id == R.id.layout_splb_product_ajs) {
            mProductData.isWhole = IsWholeType.JSS.getType();
            showIsWhole();
        } else if (id == R.id.layout_splb_product_sale_state) {
            // Toggles through isOnSale, where null counts as on sale. A new product with saleState
            // null becomes 0 (停售) on the first click and 1 on the next.
            mProductData.saleState = isOnSale() ? 0 : 1;
            showSaleState();
        } else if (id == R.id.layout_splb_product_ckcxs) {
            // isCkcxs treats null as true, so the first click on a bean with a null flag stores
            // false.
            mProductData.isCkcxs = !isCkcxs();
            showCkcxs();
        } else if (id == R.id.layout_splb_product_img) {
            if (mHost != null) {
                Utils.getPictureSelector(mHost).maxSelectNum(1).selectionMode(1).forResult(188);
            }
        } else if (id == R.id.layout_splb_product_additive_add) {
            // A fresh additive row; its project name has to be filled in before saveUpdate accepts
            // the form.
            additiveList.add(new SPLBProductBean.SPLBProductAdditiveData(1, 1));
            additiveAdapter.notifyDataSetChanged();
        } else if (id == R.id.layout_splb_product_deposit_add) {
            productDepositDialog.showDialog(null);
        } else if (id == R.id.layout_splb_product_delete) {
            UIUtils.showTip(mContext, "提示", "确认删除商品 " + mProductData.name + " 吗？", new TipsDialog.OnSubmit() {
                @Override
                public void onClick() {
                    delete();
                }
            });
        } else if (id == R.id.layout_splb_product_cancel) {
            // Cancel reports false, so the caller does not reload; values already written into the
            // bean by picks or toggles remain there.
            setLayoutVisible(false);
            if (onGone != null) {
                onGone.onGoneClick(false);
            }
        } else if (id == R.id.layout_splb_product_submit) {
            saveUpdate();
        }
    }

    /**
     * A picked or typed (position -1) entry goes into the field its dialog type stands for.
     */
    private void choiceParameter(int dialogType, ListData listData, int position) {
        // Position -1 marks text typed in the dialog rather than picked from its list, which
        // matters only for the batch case.
        String content = listData.content;
        switch (dialogType) {
            case ListDialog.DIALOGTPE_1:
                // Any change of seller, including the first pick when sellerName is still null,
                // clears the seller id and the batch. Re-picking the same seller keeps the batch.
                if (!content.equals(mProductData.sellerName)) {
                    // Another seller: the batch belonged to the old one.
                    mProductData.sellerUserId = null;
                    mProductData.batchNo = "";
                    layout_splb_product_pici.setText("");
                }
                mProductData.sellerName = content;
                layout_splb_product_seller.setText(content);
                break;
            case ListDialog.DIALOGTPE_3:
                // Only a picked 新批次 entry asks the server for a new batch number; the same text
                // typed by hand (position -1) is stored literally as the batch.
                if (position != -1 && "新批次".equals(content)) {
                    getNewBatchNo(mProductData.sellerName);
                } else {
                    mProductData.batchNo = content;
                    layout_splb_product_pici.setText(content);
                }
                break;
            case ListDialog.DIALOGTPE_2:
                mProductData.name = content;
                layout_splb_product_name.setText(content);
                break;
            case ListDialog.DIALOGTPE_4:
                mProductData.specs = content;
                layout_splb_product_specs.setText(content);
                break;
            case ListDialog.DIALOGTPE_5:
                mProductData.weightUnit = content;
                layout_splb_product_weight_unit.setText(content);
                break;
            case ListDialog.DIALOGTPE_6:
                mProductData.warehousingUnit = content;
                layout_splb_product_num_unit.setText(content);
                break;
        }
    }

    private void getNewBatchNo(String sellerUsername) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sellerUsername", sellerUsername);
        // The batch field is set only when the request succeeds; until then it keeps its previous
        // text.
        MyOkGo.get(httpParams, Api.PRODUCTBATCH_getNewBatchNo, mContext, new JsonCallback<StringBean>(mContext, false, StringBean.class) {
            @Override
            public void onJsonSuccess(StringBean body, Response response) {
                mProductData.batchNo = body.data;
                layout_splb_product_pici.setText(body.data);
            }
        });
    }

    private void getAdditiveHisList() {
        // Cleared and refreshed before the request so entries from the previous opening are not
        // shown while it is in flight. A null data array leaves the list empty.
        additiveHisList.clear();
        additiveHisAdapter.notifyDataSetChanged();
        MyOkGo.post(null, Api.PRODUCT_GETADDITIVELIST, mContext, new JsonCallback<SPLBProductAdditiveBean>(mContext, false, SPLBProductAdditiveBean.class) {
            @Override
            public void onJsonSuccess(SPLBProductAdditiveBean bean, Response response) {
                if (bean.data != null) {
                    additiveHisList.addAll(bean.data);
                }
                additiveHisAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getDepositHisList() {
        // Same clear-then-fetch order as the additive list; a null data array leaves it empty.
        depositHisList.clear();
        depositHisAdapter.notifyDataSetChanged();
        MyOkGo.post(null, Api.PRODUCT_getDepositList, mContext, new JsonCallback<SPLBProductDepositBean>(mContext, false, SPLBProductDepositBean.class) {
            @Override
            public void onJsonSuccess(SPLBProductDepositBean bean, Response response) {
                if (bean.data != null) {
                    depositHisList.addAll(bean.data);
                }
                depositHisAdapter.notifyDataSetChanged();
            }
        });
    }

    private void saveUpdate() {
        // Seller, batch and name are checked in that order, and the first missing one stops the
        // save with its own message.
        if (TextUtils.isEmpty(mProductData.sellerName)) {
            Toast.makeText(mContext, "请选择货主", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mProductData.batchNo)) {
            Toast.makeText(mContext, "请选择批次", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mProductData.name)) {
            Toast.makeText(mContext, "请选择品名", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reports the first row with an empty project name using a 1-based number; with the second
        // row empty the message reads 第2条附加项的项目名不能为空.
        for (int i = 0; i < additiveList.size(); i++) {
            if (TextUtils.isEmpty(additiveList.get(i).projectName)) {
                Toast.makeText(mContext, "第" + (i + 1) + "条附加项的项目名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Fields are parsed in order and assigned as they go. A NumberFormatException stops the
        // save before anything is posted, but values parsed ahead of the failing field are already
        // in the bean.
        try {
            mProductData.warehousingNum = MyJiSuan.stringToDoubleNull(layout_splb_product_warehousing_num.getText().toString().trim());
            mProductData.warehousingWeight = MyJiSuan.stringToDoubleNull(layout_splb_product_warehousing_weight.getText().toString().trim());
            mProductData.priceCost = MyJiSuan.stringToDoubleNull(layout_splb_product_price_cost.getText().toString().trim());
            mProductData.tarePrice = MyJiSuan.stringToDoubleNull(layout_splb_product_tare_price.getText().toString().trim());
            mProductData.priceSaleWeight = MyJiSuan.stringToDoubleNull(layout_splb_product_price_weight.getText().toString().trim());
            mProductData.priceSaleNum = MyJiSuan.stringToDoubleNull(layout_splb_product_price_num.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, "请输入正确的数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bean gets new list objects holding the current working rows, so adding or removing
        // rows afterwards does not change the lists it holds.
        mProductData.additiveList = new ArrayList<>(additiveList);
        mProductData.depositList = new ArrayList<>(depositList);

        // The whole bean, including both lists, is sent as a JSON body. The panel hides and OnGone
        // gets true only in the success callback, so a failed request leaves the form open with
        // its values.
        MyOkGo.post(MySingleCase.getGson().toJson(mProductData), Api.PRODUCT_ADD, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                setLayoutVisible(false);
                if (onGone != null) {
                    onGone.onGoneClick(true);
                }
            }
        });
    }

    private void delete() {
        HttpParams params = new HttpParams();
        // Sends only the product id; the delete button is visible only for 修改, where the bean came
        // from the caller.
        params.put("id", mProductData.id);
        MyOkGo.post(params, Api.PRODUCT_delete, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
            @Override
            public void onJsonSuccess(BaseBean bean, Response response) {
                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                setLayoutVisible(false);
                if (onGone != null) {
                    onGone.onGoneClick(true);
                }
            }
        });
    }

    /**
     * A null sale state counts as on sale, so only an explicit value other than 1 shows 停售.
     */
    private boolean isOnSale() {
        return mProductData.saleState == null || mProductData.saleState == 1;
    }

    /**
     * A null flag counts as 是, matching the display of a new product.
     */
    private boolean isCkcxs() {
        return mProductData.isCkcxs == null || mProductData.isCkcxs;
    }

    private void showIsWhole() {
        // Only the JSS type counts as by-piece; with JSS, ajs gets the highlighted background and
        // white text and azl the gray one. Every other value, null included, highlights azl.
        boolean byPiece = mProductData.isWhole == IsWholeType.JSS.getType();
        layout_splb_product_azl.setBackgroundResource(byPiece ? R.drawable.shape_gray5 : R.drawable.shape_base2);
        layout_splb_product_azl.setTextColor(getResources().getColor(byPiece ? R.color.text_black : R.color.white));
        layout_splb_product_ajs.setBackgroundResource(byPiece ? R.drawable.shape_base2 : R.drawable.shape_gray5);
        layout_splb_product_ajs.setTextColor(getResources().getColor(byPiece ? R.color.white : R.color.text_black));
    }

    private void showSaleState() {
        layout_splb_product_sale_state.setText(isOnSale() ? "在售（点击切换）" : "停售（点击切换）");
        // isOnSale is called again instead of kept in a variable; it reads the same bean, so text
        // and colour always agree.
        layout_splb_product_sale_state.setTextColor(getResources().getColor(isOnSale() ? R.color.base_color : R.color.red_1));
    }

    private void showCkcxs() {
        layout_splb_product_ckcxs.setText(isCkcxs() ? "是（点击切换）" : "否（点击切换）");
    }

    /**
     * Null becomes empty text, and any other value is formatted by MyJiSuan.doubleTrans.
     */
    private static String numText(Double value) {
        return value == null ? "" : MyJiSuan.doubleTrans(value);
    }

    /**
     * Optional; every call site checks for null before reporting, so the panel works without a
     * listener.
     */
    public void setOnGone(OnGone onGone) {
        this.onGone = onGone;
    }

    public interface OnGone {
        /**
         * isRefresh: the product was saved or deleted, so the list must be reloaded.
         */
        void onGoneClick(boolean isRefresh);
    }
}
