/*
 * Holds the app's server addresses as mutable static strings, each built by joining a base URL
 * with a fixed REST path. When the class loads, BASE is empty, so BASE_URL is just "/api/" and
 * every endpoint field starts out as a path with no host, such as "/api/user/login". setRequestUrl
 * takes a host:port string, rebuilds BASE, BASE_URL and BASE_IMG_URL, then reassigns the endpoint
 * fields from the new BASE_URL, so it has to run before any endpoint string is read to build a
 * request. The print-page URLs and BASE_SSL are absolute and setRequestUrl never touches them,
 * while the matching *_GETDATA data fields stay empty until it runs.
 */
package com.selvonix.yysc.api;

/**
 * Every member is static and none is final, so the class works as one shared address table for the
 * whole process; any caller can read a field or overwrite it, and the last assignment wins.
 */
public class Api {
    /**
     * Plain mutable static flag that is false at load; setRequestUrl does not reset it, so
     * whatever value it is given survives a change of host.
     */
    public static boolean showPrintLayout = false;
    /**
     * Same kind of flag as showPrintLayout: false at load, never touched by setRequestUrl, and
     * kept for the life of the process once assigned.
     */
    public static boolean showShareLayout = false;
    //开发
    public static String IP_PORT_DEV = "203.0.113.10:8282";
    //正式
    public static String IP_PORT_PROD = "203.0.113.10:8282";
    //切换环境
    public static String IP_PORT_CHECK = "203.0.113.10:8282";

    public static String BASE = "";
    /**
     * Computed once at class load from the empty BASE, giving "/api/"; a later change to BASE does
     * not flow into it on its own, so setRequestUrl must reassign it right after BASE.
     */
    public static String BASE_URL = BASE + "/api/";
    public static String BASE_IMG_URL = BASE;

    /**
     * Absolute HTTPS base that setRequestUrl never reassigns, so it does not follow the host
     * chosen at runtime.
     */
    public static String BASE_SSL = "https://api.shop.example";
    /**
     * The print-page URLs are absolute and fixed; setRequestUrl leaves them as they are and fills
     * in only their matching *_GETDATA data endpoints, such as URL_SONGXIAODAN_GETDATA for this
     * page.
     */
    public static String URL_SONGXIAODAN = "https://print.shop.example/index/index/index";
    /**
     * Its data field URL_SPHZD_GETDATA is set to the same productBatch/getPrintContentByDto path
     * as URL_PICIHUIZONGDAN_GETDATA, so these two print pages draw data from one endpoint.
     */
    public static String URL_SPHZD = "https://print.shop.example/index/index/single";
    /**
     * Paired with URL_FENJIANDAN_GETDATA, which setRequestUrl points at
     * orderCar/getFJDListByUserIds.
     */
    public static String URL_FENJIANDAN = "https://print.shop.example/index/index/fenjian";
    /**
     * Paired with URL_CAIGOUDAN_GETDATA, which setRequestUrl points at
     * orderCar/getCGDListByUserIds, a sibling of the path used for URL_FENJIANDAN.
     */
    public static String URL_CAIGOUDAN = "https://print.shop.example/index/index/purchase";
    /**
     * Paired with URL_PICIHUIZONGDAN_GETDATA, which shares its productBatch/getPrintContentByDto
     * endpoint with URL_SPHZD_GETDATA.
     */
    public static String URL_PICIHUIZONGDAN = "https://print.shop.example/index/index/total";
    /**
     * Paired with URL_SPXSMXD_GETDATA, which setRequestUrl points at productBatch/getSpxsmxd.
     */
    public static String URL_SPXSMXD = "https://print.shop.example/index/index/detail";

    /**
     * Unlike the endpoint fields declared below, which at least hold an "/api/..." path at load,
     * the *_GETDATA fields are the empty string until setRequestUrl runs, so reading one earlier
     * gives "" rather than a usable path.
     */
    public static String URL_SONGXIAODAN_GETDATA = "";
    /**
     * Gets the same value as URL_PICIHUIZONGDAN_GETDATA once setRequestUrl runs, because both are
     * built from BASE_URL plus "productBatch/getPrintContentByDto".
     */
    public static String URL_SPHZD_GETDATA = "";
    public static String URL_FENJIANDAN_GETDATA = "";
    public static String URL_CAIGOUDAN_GETDATA = "";
    public static String URL_PICIHUIZONGDAN_GETDATA = "";
    /**
     * Last of the six data fields; each one gets its first non-empty value only inside
     * setRequestUrl.
     */
    public static String URL_SPXSMXD_GETDATA = "";

    public static void setRequestUrl(String base) {
        Api.BASE = "http://" + base + "/renren-api";
        Api.BASE_URL = Api.BASE + "/api/";
        // Reassigned here because its initializer ran only once, at class load, when BASE was
        // still empty.
        Api.BASE_IMG_URL = Api.BASE;

        // Each field assigned from here on is also declared below with an initializer built from
        // the load-time BASE_URL; a new endpoint needs a line in this method as well, or it stays
        // a host-less "/api/..." path after the host is set.
        BANNER_FIRSTINFO = BASE_URL + "banner/firstInfo";
        GETCODE = BASE_URL + "common/sendSms";
        COMMON_UPLOADFILE = BASE_URL + "common/uploadFile";
        COMMON_getDocUrl = BASE_URL + "common/getDocUrl";
        GETNEWESTINFO = BASE_URL + "appVersion/getNewestInfo";

        // The *_GETDATA fields get their first real value here, since they were declared as empty
        // strings rather than derived from BASE_URL.
        URL_SONGXIAODAN_GETDATA = BASE_URL + "order/getPrintContentByDisId";
        URL_SPHZD_GETDATA = BASE_URL + "productBatch/getPrintContentByDto";
        URL_FENJIANDAN_GETDATA = BASE_URL + "orderCar/getFJDListByUserIds";
        URL_CAIGOUDAN_GETDATA = BASE_URL + "orderCar/getCGDListByUserIds";
        // Same target as URL_SPHZD_GETDATA above; both print data fields call
        // productBatch/getPrintContentByDto.
        URL_PICIHUIZONGDAN_GETDATA = BASE_URL + "productBatch/getPrintContentByDto";
        URL_SPXSMXD_GETDATA = BASE_URL + "productBatch/getSpxsmxd";

        LOGIN = BASE_URL + "user/login";
        REGISTER = BASE_URL + "user/register";
        REGISTER2 = BASE_URL + "user/register2";
        LOGOFF = BASE_URL + "user/logOff";
        RESETPASSWORD = BASE_URL + "user/resetPassword";
        SAVEUPDATEUSER = BASE_URL + "user/saveUpdateUser";
        DELETEUSER = BASE_URL + "user/deleteUser";
        GETUSERLIST = BASE_URL + "user/getUserList";
        USER_getUserHeadList = BASE_URL + "user/getUserHeadList";
        USER_GETBYUSERNAME = BASE_URL + "user/getByUsername";
        USER_UPDATEMYINFO = BASE_URL + "user/updateMyInfo";
        GETSTOREANDHEADINFO = BASE_URL + "user/getStoreAndHeadInfo";
        USER_GETUSERINFO = BASE_URL + "user/getUserInfo";
        USER_GETINFOBYID = BASE_URL + "user/getInfoById";


        // Order of lines within this method after BASE_URL does not matter: each line reads only
        // BASE_URL, which is already final for this call, and writes its own field.
        PRODUCT_LIST = BASE_URL + "product/list";
        PRODUCT_ADD = BASE_URL + "product/saveUpdate";
        PRODUCT_delete = BASE_URL + "product/delete";

        PRODUCT_DETAIL = BASE_URL + "product/detail";
        PRODUCT_LISTPRODUCTPARAMETER = BASE_URL + "product/listProductParameter";
        PRODUCT_SETSALESTATE = BASE_URL + "product/setSaleState";
        PRODUCT_FANLI = BASE_URL + "product/fanLi";
        PRODUCT_KOUDIAN = BASE_URL + "product/kouDian";
        PRODUCT_GETHISTORICALPRICELIST = BASE_URL + "product/getHistoricalPriceList";
        PRODUCT_RESHELF = BASE_URL + "product/reshelf";
        PRODUCT_GETADDITIVELIST = BASE_URL + "product/getAdditiveList";
        PRODUCT_getDepositList = BASE_URL + "product/getDepositList";
        PRODUCT_GETDFJPRODUCTLIST = BASE_URL + "product/getDFJProductList";
        PRODUCT_setSort = BASE_URL + "product/setSort";

        // The orderCar block also holds the deposit endpoints from ORDERCAR_getDepositSum through
        // ORDERCAR_getAllListByQuery; a separate orderCarDeposit set is assigned further down, and
        // both sets move to the new host together.
        ORDERCAR_SAVEUPDATE = BASE_URL + "orderCar/saveUpdate";
        ORDERCAR_ORDERJUDGMENT = BASE_URL + "orderCar/orderJudgment";
        ORDERCAR_TOBEPAIDUSERLIST = BASE_URL + "orderCar/toBePaidUserList";
        ORDERCAR_TOBEPAIDLISTBYUSERID = BASE_URL + "orderCar/toBePaidListByUserId";
        ORDERCAR_DELETE = BASE_URL + "orderCar/delete";
        ORDERCAR_GETINFO = BASE_URL + "orderCar/getInfo";
        ORDERCAR_GETLISTBYPRODUCTID = BASE_URL + "orderCar/getListByProductId";
        ORDERCAR_GETLISTBYQUERY = BASE_URL + "orderCar/getListByQuery";
        ORDERCAR_GGMJ = BASE_URL + "orderCar/ggmj";
        ORDERCAR_GETLISTBYDFJ = BASE_URL + "orderCar/getListByDFJ";
        ORDERCAR_getOrderCarNotesList = BASE_URL + "orderCar/getOrderCarNotesList";
        ORDERCAR_getDepositSum = BASE_URL + "orderCar/getDepositSum";
        ORDERCAR_getDepositList = BASE_URL + "orderCar/getDepositList";
        ORDERCAR_setDepositState = BASE_URL + "orderCar/setDepositState";
        ORDERCAR_getDepositBuyerList = BASE_URL + "orderCar/getDepositBuyerList";
        ORDERCAR_getDepositSellerList = BASE_URL + "orderCar/getDepositSellerList";
        ORDERCAR_getAllCountByQuery = BASE_URL + "orderCar/getAllCountByQuery";
        ORDERCAR_getAllListByQuery = BASE_URL + "orderCar/getAllListByQuery";


        // orderBuyerCar endpoints keep the ORDERBUYERRCAR field prefix exactly as written, so
        // callers must use that spelling.
        ORDERBUYERRCAR_getList = BASE_URL + "orderBuyerCar/getList";
        ORDERBUYERRCAR_deleteById = BASE_URL + "orderBuyerCar/deleteById";
        ORDERBUYERRCAR_storageOrderBuyerCar = BASE_URL + "orderBuyerCar/storageOrderBuyerCar";
        ORDERBUYERRCAR_getStorageOrderBuyerCarList = BASE_URL + "orderBuyerCar/getStorageOrderBuyerCarList";
        ORDERBUYERRCAR_takeOrderBuyerCar = BASE_URL + "orderBuyerCar/takeOrderBuyerCar";

        // orderCarFj endpoints are rebuilt from the same BASE_URL as the orderCar ones, so sorting
        // and cart calls always target one host after this method runs.
        ORDERCARFJ_GETLISTBYORDERCARID = BASE_URL + "orderCarFj/getListByOrderCarId";
        ORDERCARFJ_EDITFJLIST = BASE_URL + "orderCarFj/editFjList";
        ORDERCARFJ_DELETEBYID = BASE_URL + "orderCarFj/deleteById";
        ORDERCARFJ_LACKGOODS = BASE_URL + "orderCarFj/lackGoods";
        ORDERCARFJ_CANCELFJ = BASE_URL + "orderCarFj/cancelFj";
        ORDERCARFJ_GETPRINTBYORDERCARID = BASE_URL + "orderCarFj/getPrintByOrderCarId";
        ORDERCARFJ_BULKOPERATE = BASE_URL + "orderCarFj/bulkOperate";
        ORDERCARFJ_getDFJBuyerList = BASE_URL + "orderCarFj/getDFJBuyerList";

        ORDER_CREATEORDER = BASE_URL + "order/createOrder";
        ORDER_SAVEORDER = BASE_URL + "order/saveOrder";
        ORDER_GETLIST = BASE_URL + "order/getList";
        ORDER_GETLISTANDTJ = BASE_URL + "order/getListAndTJ";
        ORDER_GETLISTANDTJ2 = BASE_URL + "order/getListAndTJ2";
        ORDER_SETISNULLIFY = BASE_URL + "order/setIsNullify";
        ORDER_setState = BASE_URL + "order/setState";
        ORDER_GETTOBEREPARDINFO = BASE_URL + "order/getToBeRepaidInfo";
        ORDER_REPAYMENT = BASE_URL + "order/repayment";
        ORDER_UPDATE = BASE_URL + "order/update";
        ORDER_GETSYDINFO = BASE_URL + "order/getSydInfo";
        ORDER_GETDISID = BASE_URL + "order/getDisId";
        ORDER_getOneById = BASE_URL + "order/getOneById";
        ORDER_getSumByBuyer = BASE_URL + "order/getSumByBuyer";
        ORDER_getUserListByBuyer = BASE_URL + "order/getUserListByBuyer";
        ORDER_getUserSumByBuyerId = BASE_URL + "order/getUserSumByBuyerId";
        ORDER_getPrintSQDZD = BASE_URL + "order/getPrintSQDZD";
        ORDER_getOrderHisList = BASE_URL + "order/getOrderHisList";
        ORDER_addShareWechatNum = BASE_URL + "order/addShareWechatNum";

        // productBatch endpoints; the two print data paths under productBatch above are held in
        // URL_*_GETDATA fields, not in PRODUCTBATCH_* ones.
        PRODUCTBATCH_LIST = BASE_URL + "productBatch/list";
        PRODUCTBATCH_listBySeller = BASE_URL + "productBatch/listBySeller";
        PRODUCTBATCH_JIESUAN = BASE_URL + "productBatch/jieSuan";
        PRODUCTBATCH_GETDISID = BASE_URL + "productBatch/getDisId";
        PRODUCTBATCH_CHEXIAO = BASE_URL + "productBatch/cheXiao";
        PRODUCTBATCH_GETJIESUANINFO = BASE_URL + "productBatch/getJieSuanInfo";
        PRODUCTBATCH_SETQBSW = BASE_URL + "productBatch/setQbsw";
        PRODUCTBATCH_getNewBatchNo = BASE_URL + "productBatch/getNewBatchNo";

        // productBatchZc endpoints follow the same list, purpose list, add and delete layout as
        // the storeExpend block below, with a different path prefix.
        PRODUCTBATCHZC_LIST = BASE_URL + "productBatchZc/list";
        PRODUCTBATCHZC_PURPOSELIST = BASE_URL + "productBatchZc/purposeList";
        PRODUCTBATCHZC_ADD = BASE_URL + "productBatchZc/add";
        PRODUCTBATCHZC_DELETE = BASE_URL + "productBatchZc/delete";

        // Fields named in lower camel case, such as storeExpend_list, are built exactly like the
        // upper-case ones; naming style has no effect on how a value is formed.
        storeExpend_list = BASE_URL + "storeExpend/list";
        storeExpend_purposeList = BASE_URL + "storeExpend/purposeList";
        storeExpend_add = BASE_URL + "storeExpend/add";
        storeExpend_delete = BASE_URL + "storeExpend/delete";

        // The reason-list field is named PRODUCTFRMLOSS_GETPRODUCTFRMLOSSLIST, but its path is
        // productFrmloss/getFrmlossReasonList, so search by path when matching a server route.
        PRODUCTFRMLOSS_LIST = BASE_URL + "productFrmloss/list";
        PRODUCTFRMLOSS_GETPRODUCTFRMLOSSLIST = BASE_URL + "productFrmloss/getFrmlossReasonList";
        PRODUCTFRMLOSS_ADD = BASE_URL + "productFrmloss/add";
        PRODUCTFRMLOSS_DELETE = BASE_URL + "productFrmloss/delete";

        // accountBook is the largest group, nineteen assignments through ACCOUNTBOOK_pingDan;
        // every one has to stay here for those calls to follow a host change.
        ACCOUNTBOOK_TOTALDATA = BASE_URL + "accountBook/totalData";
        ACCOUNTBOOK_ACCOUNTFOR = BASE_URL + "accountBook/accountFor";
        ACCOUNTBOOK_LISTBYTYPE = BASE_URL + "accountBook/orderListByType";
        ACCOUNTBOOK_getRepayListByAccountBook = BASE_URL + "accountBook/getRepayListByAccountBook";
        ACCOUNTBOOK_GETLISTBYSTOREID = BASE_URL + "accountBook/getListByStoreId";
        ACCOUNTBOOK_ONDUTYZHICHU = BASE_URL + "accountBook/onDutyZhiChu";
        ACCOUNTBOOK_GETHKJSLIST = BASE_URL + "accountBook/getHkjsList";
        ACCOUNTBOOK_GETDBXGLIST = BASE_URL + "accountBook/getDbxgList";
        ACCOUNTBOOK_GETHISTORYLIST = BASE_URL + "accountBook/getHisAccList";
        ACCOUNTBOOK_GETONEBYID = BASE_URL + "accountBook/getOneById";
        ACCOUNTBOOK_getDbdkSellerList = BASE_URL + "accountBook/getDbdkSellerList";
        ACCOUNTBOOK_getDbkdProductList = BASE_URL + "accountBook/getDbkdProductList";
        ACCOUNTBOOK_getDbkdOrderList = BASE_URL + "accountBook/getDbkdOrderList";
        ACCOUNTBOOK_getAccountBookMoneyTJ = BASE_URL + "accountBook/getAccountBookMoneyTJ";
        ACCOUNTBOOK_getKdsyList = BASE_URL + "accountBook/getKdsyList";
        ACCOUNTBOOK_getHksyList = BASE_URL + "accountBook/getHksyList";
        ACCOUNTBOOK_getDbskData = BASE_URL + "accountBook/getDbskData";
        ACCOUNTBOOK_getDblssqhkData = BASE_URL + "accountBook/getDblssqhkData";
        ACCOUNTBOOK_pingDan = BASE_URL + "accountBook/pingDan";

        // userAppConfig endpoints; these two read and update the user's configuration on the host
        // chosen here.
        USERAPPCONFIG_GETBYUSERINFO = BASE_URL + "userAppConfig/getByUserInfo";
        USERAPPCONFIG_UPDATE = BASE_URL + "userAppConfig/update";

        // Printer endpoints under userAppConfigFeie share this block with the userAppDefaultConfig
        // ones, although their path prefixes differ.
        USERAPPCONFIGFEIE_GETLISTBYUSERID = BASE_URL + "userAppConfigFeie/getListByUserId";
        USERAPPCONFIGFEIE_BINDDEVICE = BASE_URL + "userAppConfigFeie/bindDevice";
        USERAPPCONFIGFEIE_UNBINDDEVICE = BASE_URL + "userAppConfigFeie/unBindDevice";
        USERAPPCONFIGFEIE_UPDATEINFO = BASE_URL + "userAppConfigFeie/updateInfo";
        userAppDefaultConfig_findByUserId = BASE_URL + "userAppDefaultConfig/findByUserId";
        userAppDefaultConfig_updateInfo = BASE_URL + "userAppDefaultConfig/updateInfo";

        // voiceConversion and the textOrderConversion block after it use the same five operations
        // (list, listAndDefault, save, update, delete) under different prefixes.
        VOICECONVERSION_LIST = BASE_URL + "voiceConversion/list";
        VOICECONVERSION_LISTANDDEFAULT = BASE_URL + "voiceConversion/listAndDefault";
        VOICECONVERSION_SAVE = BASE_URL + "voiceConversion/save";
        VOICECONVERSION_UPDATE = BASE_URL + "voiceConversion/update";
        VOICECONVERSION_DELETE = BASE_URL + "voiceConversion/delete";

        textOrderConversion_LIST = BASE_URL + "textOrderConversion/list";
        textOrderConversion_LISTANDDEFAULT = BASE_URL + "textOrderConversion/listAndDefault";
        textOrderConversion_SAVE = BASE_URL + "textOrderConversion/save";
        textOrderConversion_UPDATE = BASE_URL + "textOrderConversion/update";
        textOrderConversion_DELETE = BASE_URL + "textOrderConversion/delete";

        // fjyLabelPrintSet endpoints; the list read and the list update go through separate fields
        // but both come from this BASE_URL.
        FJYLABELPRINTSET_GETLISTBYUSERID = BASE_URL + "fjyLabelPrintSet/getListByUserId";
        FJYLABELPRINTSET_UPDATELIST = BASE_URL + "fjyLabelPrintSet/updateList";

        // storeLine endpoints, three list queries under one prefix.
        storeLine_getList = BASE_URL + "storeLine/getList";
        storeLine_getWaitSortList = BASE_URL + "storeLine/getWaitSortList";
        storeLine_getWaitSellerList = BASE_URL + "storeLine/getWaitSellerList";

        // userBluetooth endpoints; the list and the update are reassigned together, so both calls
        // reach the same host.
        userBluetooth_getList = BASE_URL + "userBluetooth/getList";
        userBluetooth_updateEntity = BASE_URL + "userBluetooth/updateEntity";

        // share and repay endpoints are grouped here although their path prefixes differ; the
        // repay_* set is separate from ORDER_REPAYMENT, which stays under order/.
        share_expendCountByBuyer = BASE_URL + "share/expendCountByBuyer";
        repay_repay = BASE_URL + "repay/repay";
        repay_getRepayList = BASE_URL + "repay/getRepayList";
        repay_getOrderRepayList = BASE_URL + "repay/getOrderRepayList";
        repay_revokeRepay = BASE_URL + "repay/revokeRepay";
        repay_getPrintRepayDetail = BASE_URL + "repay/getPrintRepayDetail";


        // supplier endpoints for list, save, update and delete.
        supplier_list = BASE_URL + "supplier/list";
        supplier_save = BASE_URL + "supplier/save";
        supplier_update = BASE_URL + "supplier/update";
        supplier_delete = BASE_URL + "supplier/delete";

        // supplierSupply endpoints; returns for a supply record go through the supplyReturn block
        // that follows, under its own prefix.
        supplierSupply_listSum = BASE_URL + "supplierSupply/listSum";
        supplierSupply_listPage = BASE_URL + "supplierSupply/listPage";
        supplierSupply_save = BASE_URL + "supplierSupply/save";
        supplierSupply_setIsCancel = BASE_URL + "supplierSupply/setIsCancel";
        supplierSupply_setIsPayment = BASE_URL + "supplierSupply/setIsPayment";
        supplierSupply_checkAndSellDetail = BASE_URL + "supplierSupply/checkAndSellDetail";


        // supplyReturn endpoints, keyed by path name to a supplier supply record.
        supplyReturn_listBySupplierSupplyId = BASE_URL + "supplyReturn/listBySupplierSupplyId";
        supplyReturn_save = BASE_URL + "supplyReturn/save";
        supplyReturn_delete = BASE_URL + "supplyReturn/delete";

        // orderCarDeposit endpoints are distinct from the ORDERCAR_getDeposit* ones:
        // ORDERCAR_getDepositBuyerList maps to orderCar/getDepositBuyerList, while
        // orderCarDeposit_getDepositBuyerList maps to orderCarDeposit/getDepositBuyerList.
        orderCarDeposit_getDepositBuyerList = BASE_URL + "orderCarDeposit/getDepositBuyerList";
        orderCarDeposit_getDepositSellerList = BASE_URL + "orderCarDeposit/getDepositSellerList";
        orderCarDeposit_getDepositCreaterList = BASE_URL + "orderCarDeposit/getDepositCreaterList";
        orderCarDeposit_getPageInfo = BASE_URL + "orderCarDeposit/getPageInfo";
        orderCarDeposit_getSumInfo = BASE_URL + "orderCarDeposit/getSumInfo";

        // depositRefund endpoints for issuing a refund and for querying past refunds.
        depositRefund_refund = BASE_URL + "depositRefund/refund";
        depositRefund_getListByQuery = BASE_URL + "depositRefund/getListByQuery";

        // userBindSeller endpoints; binding and unbinding go through separate fields on the same
        // prefix.
        userBindSeller_getOperatorSellerList = BASE_URL + "userBindSeller/getOperatorSellerList";
        userBindSeller_addBind = BASE_URL + "userBindSeller/addBind";
        userBindSeller_deleteBind = BASE_URL + "userBindSeller/deleteBind";

        // orderSale endpoints, eight assignments from placeOrder through getDetailInfo.
        orderSale_placeOrder = BASE_URL + "orderSale/placeOrder";
        orderSale_getWaitCashierBuyerList = BASE_URL + "orderSale/getWaitCashierBuyerList";
        orderSale_getWaitCashierList = BASE_URL + "orderSale/getWaitCashierList";
        orderSale_getWaitCashierNum = BASE_URL + "orderSale/getWaitCashierNum";
        orderSale_setCancel = BASE_URL + "orderSale/setCancel";
        orderSale_modifyOrderSale = BASE_URL + "orderSale/modifyOrderSale";
        orderSale_getCashierInfo = BASE_URL + "orderSale/getCashierInfo";
        orderSale_getDetailInfo = BASE_URL + "orderSale/getDetailInfo";

        // Last group assigned; its three fields are declared right after this method, but that
        // position has no effect here, because calling a static method first completes class
        // initialization, so every initializer has already run.
        aiIdentifySf_getByDeviceUniqueCode = BASE_URL + "aiIdentifySf/getByDeviceUniqueCode";
        aiIdentifySf_activationAiIdentifySf = BASE_URL + "aiIdentifySf/activationAiIdentifySf";
        // Returns nothing and reports no error; nothing here checks whether the host is reachable
        // or well formed.
        aiIdentifySf_update = BASE_URL + "aiIdentifySf/update";
    }

    //获取AI识别激活码信息
    public static String aiIdentifySf_getByDeviceUniqueCode = BASE_URL + "aiIdentifySf/getByDeviceUniqueCode";
    //提交AI识别sf激活码
    public static String aiIdentifySf_activationAiIdentifySf = BASE_URL + "aiIdentifySf/activationAiIdentifySf";
    //设置AI识别数量
    public static String aiIdentifySf_update = BASE_URL + "aiIdentifySf/update";

    //获取所有banner的数据
    public static String BANNER_FIRSTINFO = BASE_URL + "banner/firstInfo";
    //发送验证码
    public static String GETCODE = BASE_URL + "common/sendSms";
    //上传文件
    public static String COMMON_UPLOADFILE = BASE_URL + "common/uploadFile";
    //获取帮助网页
    public static String COMMON_getDocUrl = BASE_URL + "common/getDocUrl";
    //检测程序及版本信息
    public static String GETNEWESTINFO = BASE_URL + "appVersion/getNewestInfo";

    //------------------------------------------------------------------//
    //用户登录
    public static String LOGIN = BASE_URL + "user/login";
    //用户注册码校验
    public static String REGISTER = BASE_URL + "user/register";
    //用户注册
    public static String REGISTER2 = BASE_URL + "user/register2";
    //用户注销
    public static String LOGOFF = BASE_URL + "user/logout";
    //重置密码
    public static String RESETPASSWORD = BASE_URL + "user/resetPassword";
    //保存用户信息
    public static String SAVEUPDATEUSER = BASE_URL + "user/saveUpdateUser";
    //删除用户信息
    public static String DELETEUSER = BASE_URL + "user/deleteUser";
    //获取用户信息
    public static String GETUSERLIST = BASE_URL + "user/getUserList";
    //获取号主信息
    public static String USER_getUserHeadList = BASE_URL + "user/getUserHeadList";
    //根据loginName查询用户信息
    public static String USER_GETBYUSERNAME = BASE_URL + "user/getByUsername";
    //修改自己的个人信息
    public static String USER_UPDATEMYINFO = BASE_URL + "user/updateMyInfo";
    //查询卖家（店铺）信息
    public static String GETSTOREANDHEADINFO = BASE_URL + "user/getStoreAndHeadInfo";
    //查询个人信息
    public static String USER_GETUSERINFO = BASE_URL + "user/getUserInfo";
    //根据id查询用户信息
    public static String USER_GETINFOBYID = BASE_URL + "user/getInfoById";

    //------------------------------------------------------------------//
    //查询产品信息
    public static String PRODUCT_LIST = BASE_URL + "product/list";
    //保存修改产品信息
    public static String PRODUCT_ADD = BASE_URL + "product/saveUpdate";
    //删除产品信息
    public static String PRODUCT_delete = BASE_URL + "product/delete";
    //产品信息
    public static String PRODUCT_DETAIL = BASE_URL + "product/detail";
    //产品参数集合
    public static String PRODUCT_LISTPRODUCTPARAMETER = BASE_URL + "product/listProductParameter";
    //上下架产品
    public static String PRODUCT_SETSALESTATE = BASE_URL + "product/setSaleState";
    //设置产品返利
    public static String PRODUCT_FANLI = BASE_URL + "product/fanLi";
    //设置分销商产品扣点
    public static String PRODUCT_KOUDIAN = BASE_URL + "product/kouDian";
    //获取历史价格列表
    public static String PRODUCT_GETHISTORICALPRICELIST = BASE_URL + "product/getHistoricalPriceList";
    //重新上架
    public static String PRODUCT_RESHELF = BASE_URL + "product/reshelf";

    //------------------------------------------------------------------//
    //获取产品附加项列表
    public static String PRODUCT_GETADDITIVELIST = BASE_URL + "product/getAdditiveList";
    //获取保证金商品列表
    public static String PRODUCT_getDepositList = BASE_URL + "product/getDepositList";
    //获取分拣单商品列表
    public static String PRODUCT_GETDFJPRODUCTLIST = BASE_URL + "product/getDFJProductList";
    //对分拣单商品排序
    public static String PRODUCT_setSort = BASE_URL + "product/setSort";


    //------------------------------------------------------------------//
    //保存购物车信息
    public static String ORDERCAR_SAVEUPDATE = BASE_URL + "orderCar/saveUpdate";
    //点单判定
    public static String ORDERCAR_ORDERJUDGMENT = BASE_URL + "orderCar/orderJudgment";
    //查询待付款客户
    public static String ORDERCAR_TOBEPAIDUSERLIST = BASE_URL + "orderCar/toBePaidUserList";
    //查询待付款列表
    public static String ORDERCAR_TOBEPAIDLISTBYUSERID = BASE_URL + "orderCar/toBePaidListByUserId";
    //删除购物车信息
    public static String ORDERCAR_DELETE = BASE_URL + "orderCar/delete";
    //查询购物车信息
    public static String ORDERCAR_GETINFO = BASE_URL + "orderCar/getInfo";
    //根据productId查询购物车信息
    public static String ORDERCAR_GETLISTBYPRODUCTID = BASE_URL + "orderCar/getListByProductId";
    //根据条件查询购物车信息
    public static String ORDERCAR_GETLISTBYQUERY = BASE_URL + "orderCar/getListByQuery";
    //规格命名
    public static String ORDERCAR_GGMJ = BASE_URL + "orderCar/ggmj";
    //按分拣人查询购物车列表
    public static String ORDERCAR_GETLISTBYDFJ = BASE_URL + "orderCar/getListByDFJ";
    //查询订单备注列表
    public static String ORDERCAR_getOrderCarNotesList = BASE_URL + "orderCar/getOrderCarNotesList";
    //---------------------------------------保证金模块--------------------------------------------//
    //获取保证金总额
    public static String ORDERCAR_getDepositSum = BASE_URL + "orderCar/getDepositSum";
    //保证金列表
    public static String ORDERCAR_getDepositList = BASE_URL + "orderCar/getDepositList";
    //修改保证金状态和账户
    public static String ORDERCAR_setDepositState = BASE_URL + "orderCar/setDepositState";
    //保证金商家列表
    public static String ORDERCAR_getDepositBuyerList = BASE_URL + "orderCar/getDepositBuyerList";
    //保证金供货商列表
    public static String ORDERCAR_getDepositSellerList = BASE_URL + "orderCar/getDepositSellerList";
    //获取保证金订单总数
    public static String ORDERCAR_getAllCountByQuery = BASE_URL + "orderCar/getAllCountByQuery";
    //获取保证金订单数据
    public static String ORDERCAR_getAllListByQuery = BASE_URL + "orderCar/getAllListByQuery";


    //------------------------------------------------------------------//
    //收款台商家订单列表
    public static String ORDERBUYERRCAR_getList = BASE_URL + "orderBuyerCar/getList";
    //删除收款台商家订单
    public static String ORDERBUYERRCAR_deleteById = BASE_URL + "orderBuyerCar/deleteById";
    //收款台扫码入库
    public static String ORDERBUYERRCAR_storageOrderBuyerCar = BASE_URL + "orderBuyerCar/storageOrderBuyerCar";
    //获取扫码入库订单列表
    public static String ORDERBUYERRCAR_getStorageOrderBuyerCarList = BASE_URL + "orderBuyerCar/getStorageOrderBuyerCarList";
    //根据手机号查询收款台订单
    public static String ORDERBUYERRCAR_takeOrderBuyerCar = BASE_URL + "orderBuyerCar/takeOrderBuyerCar";

    //------------------------------------------------------------------//
    //获取库存跟进列表
    public static String ORDERCARFJ_GETLISTBYORDERCARID = BASE_URL + "orderCarFj/getListByOrderCarId";
    //分拣货品操作
    public static String ORDERCARFJ_EDITFJLIST = BASE_URL + "orderCarFj/editFjList";
    //根据id删除库存跟进
    public static String ORDERCARFJ_DELETEBYID = BASE_URL + "orderCarFj/deleteById";
    //库存跟进-记缺货
    public static String ORDERCARFJ_LACKGOODS = BASE_URL + "orderCarFj/lackGoods";
    //货品取消分拣
    public static String ORDERCARFJ_CANCELFJ = BASE_URL + "orderCarFj/cancelFj";
    //查询标签列表
    public static String ORDERCARFJ_GETPRINTBYORDERCARID = BASE_URL + "orderCarFj/getPrintByOrderCarId";
    //分拣单批量操作
    public static String ORDERCARFJ_BULKOPERATE = BASE_URL + "orderCarFj/bulkOperate";
    //分拣单根据用户ID集合查询数据
    public static String ORDERCARFJ_getDFJBuyerList = BASE_URL + "orderCarFj/getDFJBuyerList";

    //------------------------------------------------------------------//
    //保存updateProductBatch结算订单
    public static String ORDER_CREATEORDER = BASE_URL + "order/createOrder";
    //结算订单--只保存不提交
    public static String ORDER_SAVEORDER = BASE_URL + "order/saveOrder";
    //查询订单列表
    public static String ORDER_GETLIST = BASE_URL + "order/getList";
    //查询结算订单列表包含统计
    public static String ORDER_GETLISTANDTJ = BASE_URL + "order/getListAndTJ";
    //查询结算订单列表包含统计2
    public static String ORDER_GETLISTANDTJ2 = BASE_URL + "order/getListAndTJ2";
    //设置订单作废
    public static String ORDER_SETISNULLIFY = BASE_URL + "order/setIsNullify";
    //修改订单状态
    public static String ORDER_setState = BASE_URL + "order/setState";
    //查询订单还款信息
    public static String ORDER_GETTOBEREPARDINFO = BASE_URL + "order/getToBeRepaidInfo";
    //还款
    public static String ORDER_REPAYMENT = BASE_URL + "order/repayment";
    //修改订单
    public static String ORDER_UPDATE = BASE_URL + "order/update";
    //统计昨日今日和本月卖出金额
    public static String ORDER_GETSYDINFO = BASE_URL + "order/getSydInfo";
    //根据disId查询订单
    public static String ORDER_GETDISID = BASE_URL + "order/getDisId";
    //根据id查询订单信息
    public static String ORDER_getOneById = BASE_URL + "order/getOneById";
    //结算订单--查询商家单据汇总信息
    public static String ORDER_getSumByBuyer = BASE_URL + "order/getSumByBuyer";
    //结算订单--用户单据集合
    public static String ORDER_getUserListByBuyer = BASE_URL + "order/getUserListByBuyer";
    //结算订单--点击用户进入，展示具体单据集合。
    public static String ORDER_getUserSumByBuyerId = BASE_URL + "order/getUserSumByBuyerId";
    //获取授权打印单据
    public static String ORDER_getPrintSQDZD = BASE_URL + "order/getPrintSQDZD";
    //获取结算订单历史记录
    public static String ORDER_getOrderHisList = BASE_URL + "order/getOrderHisList";
    //分享图片成功后加1
    public static String ORDER_addShareWechatNum = BASE_URL + "order/addShareWechatNum";


    //------------------------------------------------------------------//
    //根据productId查询批次
    public static String PRODUCTBATCH_LIST = BASE_URL + "productBatch/list";
    //根据卖家查询批次
    public static String PRODUCTBATCH_listBySeller = BASE_URL + "productBatch/listBySeller";
    //批次结算
    public static String PRODUCTBATCH_JIESUAN = BASE_URL + "productBatch/jieSuan";
    //根据disId查询批次
    public static String PRODUCTBATCH_GETDISID = BASE_URL + "productBatch/getDisId";
    //批次撤销
    public static String PRODUCTBATCH_CHEXIAO = BASE_URL + "productBatch/cheXiao";
    //获取产品批次结算信息
    public static String PRODUCTBATCH_GETJIESUANINFO = BASE_URL + "productBatch/getJieSuanInfo";
    //设置清碱完成和重置
    public static String PRODUCTBATCH_SETQBSW = BASE_URL + "productBatch/setQbsw";
    //按供货商生成批次
    public static String PRODUCTBATCH_getNewBatchNo = BASE_URL + "productBatch/getNewBatchNo";

    //------------------------------------------------------------------//
    //批次支出
    public static String PRODUCTBATCHZC_LIST = BASE_URL + "productBatchZc/list";
    //批次用途列表
    public static String PRODUCTBATCHZC_PURPOSELIST = BASE_URL + "productBatchZc/purposeList";
    //批次支出保存
    public static String PRODUCTBATCHZC_ADD = BASE_URL + "productBatchZc/add";
    //批次支出删除
    public static String PRODUCTBATCHZC_DELETE = BASE_URL + "productBatchZc/delete";

    //------------------------------------------------------------------//
    //店铺支出列表
    public static String storeExpend_list = BASE_URL + "storeExpend/list";
    //店铺支出用途列表
    public static String storeExpend_purposeList = BASE_URL + "storeExpend/purposeList";
    //保存店铺支出
    public static String storeExpend_add = BASE_URL + "storeExpend/add";
    //删除店铺支出
    public static String storeExpend_delete = BASE_URL + "storeExpend/delete";

    //------------------------------------------------------------------//
    //损耗
    public static String PRODUCTFRMLOSS_LIST = BASE_URL + "productFrmloss/list";
    //获取损耗原因列表
    public static String PRODUCTFRMLOSS_GETPRODUCTFRMLOSSLIST = BASE_URL + "productFrmloss/getFrmlossReasonList";
    //保存损耗
    public static String PRODUCTFRMLOSS_ADD = BASE_URL + "productFrmloss/add";
    //删除损耗
    public static String PRODUCTFRMLOSS_DELETE = BASE_URL + "productFrmloss/delete";

    //------------------------------------------------------------------//
    //账目-首页统计
    public static String ACCOUNTBOOK_TOTALDATA = BASE_URL + "accountBook/totalData";
    //首页--昨 今日销售、成本、利润
    public static String ACCOUNTBOOK_ACCOUNTFOR = BASE_URL + "accountBook/accountFor";
    //按类型查询订单列表
    public static String ACCOUNTBOOK_LISTBYTYPE = BASE_URL + "accountBook/orderListByType";
    //获取收款台打印数据
    public static String ACCOUNTBOOK_getRepayListByAccountBook = BASE_URL + "accountBook/getRepayListByAccountBook";
    /**
     * Starts at class load as "/api/accountBook/getListByStoreId", because BASE_URL is still
     * "/api/" then; setRequestUrl later prefixes it with the chosen host.
     */
    public static String ACCOUNTBOOK_GETLISTBYSTOREID = BASE_URL + "accountBook/getListByStoreId";
    /**
     * Same life cycle as the field above: a host-less "/api/accountBook/onDutyZhiChu" at load,
     * then a full http URL once setRequestUrl has run.
     */
    public static String ACCOUNTBOOK_ONDUTYZHICHU = BASE_URL + "accountBook/onDutyZhiChu";
    //还款计数列表
    public static String ACCOUNTBOOK_GETHKJSLIST = BASE_URL + "accountBook/getHkjsList";
    //店补先购列表
    public static String ACCOUNTBOOK_GETDBXGLIST = BASE_URL + "accountBook/getDbxgList";
    //历史账单列表
    public static String ACCOUNTBOOK_GETHISTORYLIST = BASE_URL + "accountBook/getHisAccList";
    //根据订单号查询日账
    public static String ACCOUNTBOOK_GETONEBYID = BASE_URL + "accountBook/getOneById";
    //按供应商统计店补大客赊销数据
    public static String ACCOUNTBOOK_getDbdkSellerList = BASE_URL + "accountBook/getDbdkSellerList";
    //按分销商统计店补大客赊销商品数据
    public static String ACCOUNTBOOK_getDbkdProductList = BASE_URL + "accountBook/getDbkdProductList";
    //按赊销记录统计店补大客赊销数据
    public static String ACCOUNTBOOK_getDbkdOrderList = BASE_URL + "accountBook/getDbkdOrderList";
    //按比例计算还款金额
    public static String ACCOUNTBOOK_getAccountBookMoneyTJ = BASE_URL + "accountBook/getAccountBookMoneyTJ";
    //扣点分页列表
    public static String ACCOUNTBOOK_getKdsyList = BASE_URL + "accountBook/getKdsyList";
    //还款利润分页列表
    public static String ACCOUNTBOOK_getHksyList = BASE_URL + "accountBook/getHksyList";
    //-----------------------------------------店补大客赊销使用------------------------------
    //店补大客赊销数据统计
    public static String ACCOUNTBOOK_getDbskData = BASE_URL + "accountBook/getDbskData";
    //店补大客赊销待还累胜款海报
    public static String ACCOUNTBOOK_getDblssqhkData = BASE_URL + "accountBook/getDblssqhkData";
    //结算订单累胜款
    public static String ACCOUNTBOOK_pingDan = BASE_URL + "accountBook/pingDan";

    //------------------------------------------------------------------//
    //查询系统配置信息
    public static String USERAPPCONFIG_GETBYUSERINFO = BASE_URL + "userAppConfig/getByUserInfo";
    //修改用户系统配置
    public static String USERAPPCONFIG_UPDATE = BASE_URL + "userAppConfig/update";

    //------------------------------------------------------------------//
    //查询打印机列表
    public static String USERAPPCONFIGFEIE_GETLISTBYUSERID = BASE_URL + "userAppConfigFeie/getListByUserId";
    //绑定飞鹅打印机
    public static String USERAPPCONFIGFEIE_BINDDEVICE = BASE_URL + "userAppConfigFeie/bindDevice";
    //解绑飞鹅打印机
    public static String USERAPPCONFIGFEIE_UNBINDDEVICE = BASE_URL + "userAppConfigFeie/unBindDevice";
    //更新飞鹅打印机信息
    public static String USERAPPCONFIGFEIE_UPDATEINFO = BASE_URL + "userAppConfigFeie/updateInfo";
    //查询用户默认配置
    public static String userAppDefaultConfig_findByUserId = BASE_URL + "userAppDefaultConfig/findByUserId";
    //更新用户默认配置
    public static String userAppDefaultConfig_updateInfo = BASE_URL + "userAppDefaultConfig/updateInfo";

    //------------------------------------------------------------------//
    //查询语音请求转换集合
    public static String VOICECONVERSION_LIST = BASE_URL + "voiceConversion/list";
    //查询语音请求转换集合包含默认项
    public static String VOICECONVERSION_LISTANDDEFAULT = BASE_URL + "voiceConversion/listAndDefault";
    //创建语音转换记录--创建默认项
    public static String VOICECONVERSION_SAVE = BASE_URL + "voiceConversion/save";
    //更新语音转换记录
    public static String VOICECONVERSION_UPDATE = BASE_URL + "voiceConversion/update";
    //删除语音转换记录
    public static String VOICECONVERSION_DELETE = BASE_URL + "voiceConversion/delete";

    //------------------------------------------------------------------//
    //查询文字下单转换集合
    public static String textOrderConversion_LIST = BASE_URL + "textOrderConversion/list";
    //查询文字下单转换集合包含默认项
    public static String textOrderConversion_LISTANDDEFAULT = BASE_URL + "textOrderConversion/listAndDefault";
    //创建文字下单转换记录
    public static String textOrderConversion_SAVE = BASE_URL + "textOrderConversion/save";
    //更新文字下单转换记录
    public static String textOrderConversion_UPDATE = BASE_URL + "textOrderConversion/update";
    //删除文字下单转换记录
    public static String textOrderConversion_DELETE = BASE_URL + "textOrderConversion/delete";

    //------------------------------------------------------------------//
    //查询分拣员标签列表
    public static String FJYLABELPRINTSET_GETLISTBYUSERID = BASE_URL + "fjyLabelPrintSet/getListByUserId";
    //修改标签配置
    public static String FJYLABELPRINTSET_UPDATELIST = BASE_URL + "fjyLabelPrintSet/updateList";

    //------------------------------------------------------------------//
    //查询分批次查询线路信息
    public static String storeLine_getList = BASE_URL + "storeLine/getList";
    //获取待分拣的线路列表
    public static String storeLine_getWaitSortList = BASE_URL + "storeLine/getWaitSortList";
    //获取待还款的线路列表
    public static String storeLine_getWaitSellerList = BASE_URL + "storeLine/getWaitSellerList";

    //------------------------------------------------------------------//
    //获取修改蓝牙打印
    public static String userBluetooth_getList = BASE_URL + "userBluetooth/getList";
    /**
     * Paired with userBluetooth_getList above; both are reassigned in setRequestUrl, so the update
     * call goes to the same host as the list call.
     */
    public static String userBluetooth_updateEntity = BASE_URL + "userBluetooth/updateEntity";

    //------------------------------------------------------------------//
    //获取商家消费统计
    public static String share_expendCountByBuyer = BASE_URL + "share/expendCountByBuyer";

    //------------------------------------------------------------------//
    //新还款流程接口
    public static String repay_repay = BASE_URL + "repay/repay";
    //与我相关的还款分页数据
    public static String repay_getRepayList = BASE_URL + "repay/getRepayList";
    //获取结算单还款详情
    public static String repay_getOrderRepayList = BASE_URL + "repay/getOrderRepayList";
    //新还款撤销
    public static String repay_revokeRepay = BASE_URL + "repay/revokeRepay";
    //获取收款单上的还款金额，用于打印
    public static String repay_getPrintRepayDetail = BASE_URL + "repay/getPrintRepayDetail";

    //------------------------------------------------------------------//
    //获取供货商列表
    public static String supplier_list = BASE_URL + "supplier/list";
    //新增供货商
    public static String supplier_save = BASE_URL + "supplier/save";
    //修改供货商
    public static String supplier_update = BASE_URL + "supplier/update";
    //删除供货商
    public static String supplier_delete = BASE_URL + "supplier/delete";

    //------------------------------------------------------------------//
    //获取供货单汇总数据
    public static String supplierSupply_listSum = BASE_URL + "supplierSupply/listSum";
    //分页查询供货流水
    public static String supplierSupply_listPage = BASE_URL + "supplierSupply/listPage";
    //提交供货单
    public static String supplierSupply_save = BASE_URL + "supplierSupply/save";
    //设置供货单作废
    public static String supplierSupply_setIsCancel = BASE_URL + "supplierSupply/setIsCancel";
    //供货单付款
    public static String supplierSupply_setIsPayment = BASE_URL + "supplierSupply/setIsPayment";
    //点击供货单统计的待收货,返回该供货商下的待收货单子list
    public static String supplierSupply_checkAndSellDetail = BASE_URL + "supplierSupply/checkAndSellDetail";

    //------------------------------------------------------------------//
    //查询退货记录
    public static String supplyReturn_listBySupplierSupplyId = BASE_URL + "supplyReturn/listBySupplierSupplyId";
    //提交退货记录
    public static String supplyReturn_save = BASE_URL + "supplyReturn/save";
    //删除退货记录及数据
    public static String supplyReturn_delete = BASE_URL + "supplyReturn/delete";

    //------------------------------------------------------------------//
    //获取收款台保证金信息
    public static String orderCarDeposit_getDepositBuyerList = BASE_URL + "orderCarDeposit/getDepositBuyerList";
    //获取收款台保证金信息
    public static String orderCarDeposit_getDepositSellerList = BASE_URL + "orderCarDeposit/getDepositSellerList";
    //获取收款台保证金信息
    public static String orderCarDeposit_getDepositCreaterList = BASE_URL + "orderCarDeposit/getDepositCreaterList";
    //获取收款台保证金信息
    public static String orderCarDeposit_getPageInfo = BASE_URL + "orderCarDeposit/getPageInfo";
    /**
     * Fifth orderCarDeposit endpoint; like the four above it, it resolves to
     * "/api/orderCarDeposit/getSumInfo" at load and to BASE_URL + "orderCarDeposit/getSumInfo"
     * after setRequestUrl.
     */
    public static String orderCarDeposit_getSumInfo = BASE_URL + "orderCarDeposit/getSumInfo";

    //------------------------------------------------------------------//
    //保证金退款
    public static String depositRefund_refund = BASE_URL + "depositRefund/refund";
    //分页查询保证金退款记录
    public static String depositRefund_getListByQuery = BASE_URL + "depositRefund/getListByQuery";

    //------------------------------------------------------------------//
    //查询当前登录用户有哪些供货商的权限
    public static String userBindSeller_getOperatorSellerList = BASE_URL + "userBindSeller/getOperatorSellerList";
    //新增绑定供货商
    public static String userBindSeller_addBind = BASE_URL + "userBindSeller/addBind";
    //删除绑定供货商
    public static String userBindSeller_deleteBind = BASE_URL + "userBindSeller/deleteBind";

    //------------------------------------------------------------------//
    //下单接口
    public static String orderSale_placeOrder = BASE_URL + "orderSale/placeOrder";
    //待收银商家列表
    public static String orderSale_getWaitCashierBuyerList = BASE_URL + "orderSale/getWaitCashierBuyerList";
    //待收银单据列表
    public static String orderSale_getWaitCashierList = BASE_URL + "orderSale/getWaitCashierList";
    //待收银配菜的总数
    public static String orderSale_getWaitCashierNum = BASE_URL + "orderSale/getWaitCashierNum";
    //作废订单
    public static String orderSale_setCancel = BASE_URL + "orderSale/setCancel";
    //修改订单
    public static String orderSale_modifyOrderSale = BASE_URL + "orderSale/modifyOrderSale";
    //收银台操作
    public static String orderSale_getCashierInfo = BASE_URL + "orderSale/getCashierInfo";
    //获取订单明细
    public static String orderSale_getDetailInfo = BASE_URL + "orderSale/getDetailInfo";

}
