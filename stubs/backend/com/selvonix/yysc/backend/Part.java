/* Part of the backend stand-in (see BackendServer): what the endpoint groups share, the shapes of users,
 * products, cart lines, orders and sales as the app's beans read them, and the sums computed from them. */
package com.selvonix.yysc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

abstract class Part {
    static final int OWNER = 1, SELLER = 5, BUYER = 6, SALESMAN = 7;

    final BackendServer s;
    final BackendServer.Db db;

    Part(BackendServer s) {
        this.s = s;
        this.db = s.db;
    }

    static BackendServer.Fail fail(String msg) {
        return new BackendServer.Fail(500, msg);
    }

    static BackendServer.Reply reply(String msg, Object data) {
        return new BackendServer.Reply(msg, data);
    }

    /** A row of the requester's store, or an error naming what is missing. */
    JsonObject mine(BackendServer.Req r, String table, Long id, String what) {
        JsonObject o = db.get(table, id);
        if (o == null || (r.user != null && !Objects.equals(r.store(), J.lng(o, "storeId")))) throw fail(what + "不存在");
        return o;
    }

    /** Stamps store, creator and dates on a new row and stores it. */
    JsonObject add(String table, JsonObject o, BackendServer.Req r) {
        o.remove("id");
        String now = J.now();
        if (r.user != null) {
            o.addProperty("storeId", r.store());
            o.addProperty("createUserId", r.uid());
            o.addProperty("createUsername", J.str(r.user, "username"));
            o.addProperty("createUserName", J.str(r.user, "username"));
            o.addProperty("updateUserId", r.uid());
        }
        if (J.empty(J.str(o, "createDate"))) o.addProperty("createDate", now);
        o.addProperty("updateDate", now);
        return db.put(table, o);
    }

    /** Copies the fields of an edit onto a stored row, leaving the keys it owns. */
    static void merge(JsonObject target, JsonObject edit, String... keep) {
        List<String> k = List.of(keep);
        for (Map.Entry<String, JsonElement> e : edit.entrySet()) {
            if (k.contains(e.getKey()) || e.getKey().equals("id") || e.getKey().equals("storeId") || e.getKey().startsWith("create")) continue;
            target.add(e.getKey(), e.getValue() == null ? null : e.getValue().deepCopy());
        }
        target.addProperty("updateDate", J.now());
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static Comparator<JsonObject> newest() {
        return Comparator.comparing((JsonObject o) -> String.valueOf(J.str(o, "createDate"))).thenComparing(o -> J.lng(o, "id")).reversed();
    }

    // ------------------------------------------------------------------ users and store

    JsonObject user(Long id) {
        return db.get("user", id);
    }

    JsonObject userView(JsonObject u) {
        if (u == null) return null;
        JsonObject v = J.copy(u);
        v.remove("password");
        JsonObject st = db.get("store", J.lng(u, "storeId"));
        if (st != null) v.addProperty("storeName", J.str(st, "name"));
        v.addProperty("usernameHead", J.head(J.str(u, "username")));
        v.addProperty("headChar", J.head(J.str(u, "username")));
        if (!v.has("isDelete")) v.addProperty("isDelete", false);
        return v;
    }

    String username(Long id) {
        JsonObject u = user(id);
        return u == null ? null : J.str(u, "username");
    }

    JsonObject owner(Long storeId) {
        return db.store("user", storeId).filter(u -> J.integer(u, "type") == OWNER).findFirst().orElse(null);
    }

    /** The settings row of a user, made with the defaults on first use. */
    JsonObject config(long userId) {
        JsonObject c = db.all("userAppConfig").filter(o -> J.is(o, "userId", userId)).findFirst().orElse(null);
        if (c == null) {
            c = J.obj("userId", userId, "printType", 1, "printNumSz", 1, "printNumHk", 1, "printNumYfk", 1, "printNumDzd", 1,
                    "printHint", "", "printQrCode", "", "printTypeface", 0, "printFeieEnable", false, "printSprtEnable", false,
                    "printXtdyEnable", false, "printFddyEnable", false, "printShangmiEnable", false, "printJiaboSize", 0,
                    "printJiaboSpace", 2, "printXtdyNumSxd", 1);
            for (String k : new String[]{"isShowZsq", "isShowHj", "isShowXsydh", "isShowDzdh", "isShowCzydh", "isShowNumSum", "isShowPrice", "isShowPriceUnit", "isShowSeller", "isShowHuokuan", "isShowFjf", "isShowNotes"}) c.addProperty(k, true);
            db.put("userAppConfig", c);
        }
        JsonObject v = J.copy(c);
        v.add("feieList", J.arr(db.all("userAppConfigFeie").filter(o -> J.is(o, "userId", userId)).collect(Collectors.toList())));
        return v;
    }

    JsonObject defaultConfig(long userId) {
        JsonObject c = db.all("userAppDefaultConfig").filter(o -> J.is(o, "userId", userId)).findFirst().orElse(null);
        if (c == null) {
            c = db.put("userAppDefaultConfig", J.obj("userId", userId, "fjyZnppOpenDef", false, "fjyZdqdOpenDef", false, "isProductCkcxs", true,
                    "hkjsCountDef", 5, "buyerPaymentModeDef", 0, "addProductDefWeightUnit", "斤", "addProductDefNumUnit", "件", "showHkkMjcOpen", false,
                    "autoWriteHisPriceOpen", false, "buyerHisPriceOpen", false, "allHisPriceOpen", false, "addBuyerCountHkDef", 0,
                    "addBuyerCountZjDef", 0, "addBuyerCountFjfDef", 0, "scaleType", 0));
        }
        return J.copy(c);
    }

    /** StoreAndHeadInfoData: the store, its owner, the caller and the caller's print settings. */
    JsonObject storeHead(BackendServer.Req r) {
        JsonObject st = J.copy(db.get("store", r.store()));
        return J.obj("userEntity", userView(owner(r.store())), "userLoginEntity", userView(r.user), "storeEntity", st, "userAppConfigEntity", config(r.uid()));
    }

    // ------------------------------------------------------------------ lines, orders, sales

    JsonObject order(Long id) {
        return db.get("order", id);
    }

    /** A line that counts as sold: not removed, and in a live order or a placed sale. */
    boolean sold(JsonObject line) {
        if (J.bool(line, "isDelete")) return false;
        JsonObject o = order(J.lng(line, "orderId"));
        if (o != null) return !J.bool(o, "isNullify");
        return J.lng(line, "orderSaleId") != null;
    }

    List<JsonObject> soldLines(Long storeId) {
        return db.store("orderCar", storeId).filter(this::sold).collect(Collectors.toList());
    }

    List<JsonObject> orderLines(long orderId) {
        return db.all("orderCar").filter(l -> J.is(l, "orderId", orderId)).collect(Collectors.toList());
    }

    JsonObject lineView(JsonObject l) {
        JsonObject v = J.copy(l);
        JsonObject p = db.get("product", J.lng(l, "productId"));
        if (p != null) {
            JsonObject pv = J.copy(p);
            v.add("product", pv);
            if (!v.has("sellerName")) v.addProperty("sellerName", username(J.lng(p, "sellerUserId")));
        }
        JsonObject b = user(J.lng(l, "buyerUserId"));
        if (b != null) {
            v.add("buyerUser", userView(b));
            v.addProperty("buyerUsername", J.str(b, "username"));
            v.addProperty("buyerFjfdLow", J.num(b, "fjfdLow"));
            v.addProperty("buyerFjfdHigh", J.num(b, "fjfdHigh"));
        }
        JsonObject o = order(J.lng(l, "orderId"));
        if (o != null) {
            v.addProperty("orderPayNotes", J.str(o, "payNotes"));
            v.addProperty("orderCreateDate", J.str(o, "createDate"));
            v.addProperty("orderCreateUsername", J.str(o, "createUserName"));
            v.addProperty("isNullify", J.bool(o, "isNullify") ? 1 : 0);
            v.addProperty("paymentState", J.integer(o, "paymentState"));
            v.addProperty("paymentMode", J.integer(o, "paymentMode"));
            v.addProperty("dhBuyer", J.integer(o, "dhBuyer"));
            v.addProperty("dhMy", J.integer(o, "dhMy"));
        } else {
            v.addProperty("isNullify", 0);
        }
        if (!v.has("isDelete")) v.addProperty("isDelete", false);
        v.addProperty("isContainFee", J.bool(l, "isContainFee"));
        return v;
    }

    JsonObject orderView(JsonObject o) {
        if (o == null) return null;
        JsonObject v = J.copy(o);
        List<JsonObject> ls = orderLines(J.lng(o, "id"));
        v.add("orderCarList", J.arr(ls.stream().map(this::lineView).collect(Collectors.toList())));
        v.add("orderCarIds", J.arr(ls.stream().map(l -> String.valueOf(J.lng(l, "id"))).collect(Collectors.toList())));
        v.addProperty("orderCarNum", ls.stream().filter(l -> !J.bool(l, "isDelete")).count());
        JsonObject b = user(J.lng(o, "buyerUserId"));
        if (b != null) v.addProperty("buyerUsername", J.str(b, "username"));
        JsonObject st = db.get("store", J.lng(o, "storeId"));
        if (st != null) v.addProperty("storeName", J.str(st, "name"));
        return v;
    }

    List<JsonObject> saleLines(long saleId) {
        return db.all("orderCar").filter(l -> J.is(l, "orderSaleId", saleId)).collect(Collectors.toList());
    }

    JsonObject saleView(JsonObject sale) {
        JsonObject v = J.copy(sale);
        List<JsonObject> ls = saleLines(J.lng(sale, "id"));
        if (ls.isEmpty() && J.lng(sale, "orderId") != null) ls = orderLines(J.lng(sale, "orderId"));
        v.add("orderCarList", J.arr(ls.stream().map(this::lineView).collect(Collectors.toList())));
        v.add("orderCarIdList", J.arr(ls.stream().map(l -> J.lng(l, "id")).collect(Collectors.toList())));
        v.addProperty("orderCarNum", ls.stream().filter(l -> !J.bool(l, "isDelete")).count());
        return v;
    }

    /** What a buyer still owes: the open amounts of live unpaid orders. */
    double debt(long buyerId) {
        return J.r2(db.all("order").filter(o -> J.is(o, "buyerUserId", buyerId) && !J.bool(o, "isNullify")).mapToDouble(Part::owed).sum());
    }

    /** An order's own open amount: moneyActual less checkout money and repayments, i.e. moneyActual − repayAlreadyMoney on an order left owing at checkout
     *  (its moneyArrears is what the buyer owed before it). */
    static double owed(JsonObject o) {
        return J.bool(o, "isNullify") ? 0 : J.r2(Math.max(0, J.num(o, "moneyActual") - J.num(o, "moneyCollection") - repaid(o)));
    }

    /** What repayments alone have paid on an order. */
    static double repaid(JsonObject o) {
        return J.r2(J.num(o, "repayAlreadyMoney") - J.num(o, "repayCheckoutMoney"));
    }

    /** Buyer row with the sums the buyer lists show. */
    JsonObject buyerView(JsonObject u) {
        JsonObject v = userView(u);
        long id = J.lng(u, "id");
        List<JsonObject> os = db.all("order").filter(o -> J.is(o, "buyerUserId", id) && !J.bool(o, "isNullify")).sorted(Comparator.comparing(o -> J.str(o, "createDate"))).collect(Collectors.toList());
        List<JsonObject> open = os.stream().filter(o -> owed(o) > 0).collect(Collectors.toList());
        v.addProperty("creditMoney", J.r2(open.stream().mapToDouble(Part::owed).sum()));
        v.addProperty("creditOrderNum", open.size());
        v.addProperty("orderNumSum", os.size());
        v.addProperty("orderMoneyActualSum", J.r2(os.stream().mapToDouble(o -> J.num(o, "moneyActual")).sum()));
        v.addProperty("orderSQNumSum", open.size());
        v.addProperty("orderSQMoneyActualSum", J.r2(open.stream().mapToDouble(Part::owed).sum()));
        if (!open.isEmpty()) {
            String min = J.str(open.get(0), "createDate");
            v.addProperty("minSQDate", min);
            v.addProperty("minSQDateJLXZTS", days(min));
        }
        String lastRepay = db.all("repay").filter(x -> J.is(x, "buyerId", id) && !J.bool(x, "isDelete")).map(x -> J.str(x, "createDate")).max(String::compareTo).orElse(null);
        if (lastRepay != null) {
            v.addProperty("maxPlaceDate", lastRepay);
            v.addProperty("maxPlaceDateJLXZTS", days(lastRepay));
        }
        return v;
    }

    static int days(String date) {
        try {
            return (int) java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(date.substring(0, 10)), java.time.LocalDate.now());
        } catch (Exception e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ products

    /** Sale sums of a product from its sold lines (SPLBProductData's "Z" and "sell" fields). */
    JsonObject productView(JsonObject p, List<JsonObject> soldLines) {
        JsonObject v = J.copy(p);
        long id = J.lng(p, "id");
        List<JsonObject> ls = soldLines.stream().filter(l -> J.is(l, "productId", id)).collect(Collectors.toList());
        double num = 0, w = 0, goods = 0, goodsSeller = 0, total = 0, lc = 0, add = 0, max = 0, min = 0, smax = 0, smin = 0;
        Map<String, JsonObject> adds = new LinkedHashMap<>(), deps = new LinkedHashMap<>();
        for (JsonObject l : ls) {
            num += J.num(l, "buyWarehousingNum");
            w += J.num(l, "buyWeight");
            goods += J.num(l, "priceGoods");
            goodsSeller += J.num(l, "priceGoodsSeller");
            total += J.num(l, "priceTotal");
            lc += J.num(l, "priceGoodsLc");
            add += J.num(l, "priceAdditive");
            double price = J.num(l, "buyPrice"), sp = J.num(l, "buyPriceSeller");
            max = max == 0 ? price : Math.max(max, price);
            min = min == 0 ? price : Math.min(min, price);
            smax = smax == 0 ? sp : Math.max(smax, sp);
            smin = smin == 0 ? sp : Math.min(smin, sp);
            for (JsonObject a : list(J.arr(l, "additiveList"))) {
                JsonObject sum = adds.computeIfAbsent(J.str(a, "projectName"), k -> J.obj("projectName", k, "additiveType", a.get("additiveType"), "payType", a.get("payType"), "priceTaxRate", a.get("priceTaxRate"), "moneyTaxRateTotal", 0.0));
                sum.addProperty("moneyTaxRateTotal", J.r2(J.num(sum, "moneyTaxRateTotal") + J.num(a, "moneyTaxRateTotal")));
            }
            for (JsonObject d : list(J.arr(l, "depositList"))) {
                JsonObject sum = deps.computeIfAbsent(J.str(d, "projectName"), k -> J.obj("projectName", k, "projectPrice", d.get("projectPrice"), "projectUnit", d.get("projectUnit"), "depositNum", "0", "depositTotalMoney", 0.0));
                sum.addProperty("depositNum", J.money(J.num(sum, "depositNum") + J.num(d, "depositNum")));
                sum.addProperty("depositTotalMoney", J.r2(J.num(sum, "depositTotalMoney") + J.num(d, "depositTotalMoney")));
            }
        }
        v.addProperty("sellNum", J.r2(num));
        v.addProperty("sellWeight", J.r2(w));
        if (J.dbl(v, "weight") == null) v.addProperty("weight", J.num(v, "warehousingWeight"));
        v.addProperty("xdWarehousingNumSum", J.r2(num));
        v.addProperty("xdWeightSum", J.r2(w));
        v.addProperty("buyWarehousingNumZ", J.r2(num));
        v.addProperty("buyWeightZ", J.r2(w));
        v.addProperty("buyPriceGoodsZ", J.r2(goods));
        v.addProperty("buyPriceGoodsSellerZ", J.r2(goodsSeller));
        v.addProperty("buyPriceTotalZ", J.r2(total));
        v.addProperty("buyPriceGoodsLcZ", J.r2(lc));
        v.addProperty("buyPriceAdditiveZ", J.r2(add));
        v.addProperty("buyPriceSellerWeightAvg", w > 0 ? J.r2(goodsSeller / w) : 0);
        v.addProperty("buyPriceSellerNumAvg", num > 0 ? J.r2(goodsSeller / num) : 0);
        v.addProperty("buyPriceMax", max);
        v.addProperty("buyPriceMin", min);
        v.addProperty("buyPriceSellerMax", smax);
        v.addProperty("buyPriceSellerMin", smin);
        v.add("buyAdditiveZList", J.arr(adds.values()));
        v.add("buyDepositZList", J.arr(deps.values()));
        v.add("productFrmlossList", J.arr(db.all("productFrmloss").filter(f -> J.is(f, "productId", id)).collect(Collectors.toList())));
        v.add("supplyFrmlossList", J.arr(db.all("supplyReturn").filter(x -> J.is(x, "productId", id) && J.integer(x, "returnType") == 2).collect(Collectors.toList())));
        if (!v.has("sortDate")) v.addProperty("sortDate", J.str(p, "createDate"));
        JsonObject seller = user(J.lng(p, "sellerUserId"));
        if (seller != null) v.addProperty("sellerName", J.str(seller, "username"));
        v.addProperty("headChar", J.head(J.str(p, "name")));
        return v;
    }

    /** A seller batch with its products, expenses, on-sale counts and, until settled, its computed money. */
    JsonObject batchView(JsonObject b, List<JsonObject> sold) {
        JsonObject v = J.copy(b);
        long id = J.lng(b, "id");
        List<JsonObject> ps = db.all("product").filter(p -> J.is(p, "productBatchId", id) && !J.bool(p, "isDelete")).map(p -> productView(p, sold)).collect(Collectors.toList());
        List<JsonObject> zc = db.all("productBatchZc").filter(z -> J.is(z, "productBatchId", id)).collect(Collectors.toList());
        long onSale = ps.stream().filter(p -> J.integer(p, "saleState") == 1).count();
        v.add("productList", J.arr(ps));
        v.add("zcList", J.arr(zc));
        v.addProperty("numOnSale", onSale);
        v.addProperty("numSoldOut", ps.size() - onSale);
        v.addProperty("saleState", onSale > 0 || ps.isEmpty() ? 1 : 2);
        v.addProperty("sellerUsername", username(J.lng(b, "sellerUserId")));
        if (!J.bool(b, "isSettlement")) {
            v.addProperty("moneyZhk", J.r2(ps.stream().mapToDouble(p -> J.num(p, "buyPriceGoodsSellerZ")).sum()));
            v.addProperty("moneyZhklc", J.r2(ps.stream().mapToDouble(p -> J.num(p, "buyPriceGoodsLcZ")).sum()));
            v.addProperty("moneyZzc", J.r2(zc.stream().mapToDouble(z -> J.num(z, "money")).sum()));
            v.addProperty("moneyFl", J.r2(ps.stream().mapToDouble(p -> J.num(p, "flMoneyTaxRateTotal")).sum()));
            v.addProperty("moneyKd", J.r2(ps.stream().mapToDouble(p -> J.num(p, "kdMoneyTaxRateTotal")).sum()));
            v.addProperty("moneyYj", J.r2(J.num(v, "moneyZhk") + J.num(v, "moneyFl") - J.num(v, "moneyZzc") - J.num(v, "moneyKd")));
        }
        return v;
    }

    /** Lines waiting for the sorter: sold lines of live orders or placed sales, on a delivery line (-1 or none: all). */
    List<JsonObject> sortLines(Long storeId, Long storeLineId) {
        return soldLines(storeId).stream().filter(l -> {
            if (storeLineId == null || storeLineId < 0) return true;
            JsonObject b = user(J.lng(l, "buyerUserId"));
            return b != null && J.is(b, "storeLineId", storeLineId);
        }).collect(Collectors.toList());
    }

    /** A record in a closed shift (accountBookId given) or still in the open shift of a user (or of anyone). */
    static boolean inBook(JsonObject o, String bookField, Long bookId, Long userId, String userField) {
        if (bookId != null) return J.is(o, bookField, bookId);
        return J.lng(o, bookField) == null && (userId == null || J.is(o, userField, userId));
    }

    static int fjState(JsonObject l) {
        int st = J.integer(l, "fjState");
        return st == 0 ? 1 : st;
    }
}
