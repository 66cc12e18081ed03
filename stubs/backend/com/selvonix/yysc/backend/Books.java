/* Part of the backend stand-in (see BackendServer): account books (a cashier's shift). Records without an
 * accountBookId belong to their creator's open shift; handing in (accountFor) stores the shift's sums and stamps
 * its id on every record of that shift. All figures are summed from the stored orders, repayments and expenses. */
package com.selvonix.yysc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

final class Books extends Part {
    private static final String[] MODE_FIELDS = {"moneyTotal", "moneyCash", "moneyWechat", "moneyAlipay", "moneyUnion", "moneyQita"};
    /** Records that belong to a shift and the field naming who made them. */
    private static final String[][] SHIFT_TABLES = {{"order", "createUserId"}, {"repay", "createUserId"}, {"storeExpend", "createUserId"}, {"productBatchZc", "createUserId"},
            {"depositRefund", "createUserId"}, {"supplierSupply", "createUserId"}};

    Books(BackendServer s) {
        super(s);
        shifts();
        details();
    }

    /** The records of one shift: a closed one by id, or the open one of a user (or of everyone). */
    private final class Shift {
        final List<JsonObject> orders, live, repays, storeExpends, batchZcs, refunds, supplies, settled;

        Shift(BackendServer.Req r, Long book, Long user) {
            orders = pick(r, "order", book, user, "createUserId");
            live = orders.stream().filter(o -> !J.bool(o, "isNullify")).collect(Collectors.toList());
            repays = pick(r, "repay", book, user, "createUserId").stream().filter(x -> !J.bool(x, "isDelete")).collect(Collectors.toList());
            storeExpends = pick(r, "storeExpend", book, user, "createUserId");
            batchZcs = pick(r, "productBatchZc", book, user, "createUserId");
            refunds = pick(r, "depositRefund", book, user, "createUserId");
            supplies = pick(r, "supplierSupply", book, user, "createUserId");
            settled = pick(r, "productBatch", book, user, "settleUserId").stream().filter(b -> J.bool(b, "isSettlement")).collect(Collectors.toList());
        }

        private List<JsonObject> pick(BackendServer.Req r, String table, Long book, Long user, String userField) {
            return db.store(table, r.store()).filter(o -> inBook(o, "accountBookId", book, user, userField)).sorted(newest()).collect(Collectors.toList());
        }

        /** Orders of a type as the shift screens ask for them. */
        List<JsonObject> byType(int type) {
            switch (type) {
                case 2:
                    return live.stream().filter(o -> J.num(o, "moneyCollection") > 0).collect(Collectors.toList());
                case 3:
                    return live.stream().filter(o -> J.integer(o, "paymentState") == 1).collect(Collectors.toList());
                case 6:
                    return orders.stream().filter(o -> J.lng(o, "pid") != null).collect(Collectors.toList());
                case 7:
                    return orders.stream().filter(o -> J.bool(o, "isNullify")).collect(Collectors.toList());
                case 9:
                    return live.stream().filter(o -> !newBuyer(o)).collect(Collectors.toList());
                case 10:
                    return live.stream().filter(this::newBuyer).collect(Collectors.toList());
                default:
                    return live;
            }
        }

        /** A buyer whose first live order is this shift's. */
        boolean newBuyer(JsonObject o) {
            return db.all("order").filter(x -> J.is(x, "buyerUserId", J.lng(o, "buyerUserId")) && !J.bool(x, "isNullify"))
                    .noneMatch(x -> !live.contains(x) && String.valueOf(J.str(x, "createDate")).compareTo(String.valueOf(J.str(o, "createDate"))) <= 0);
        }

        /** Money taken in, by payment mode (index 1-5; 0 is the total). */
        double[] modes(Integer only) {
            double[] m = new double[6];
            for (JsonObject o : live)
                for (JsonObject p : list(J.arr(o, "paymentModeList"))) add(m, J.integer(p, "paymentMode"), J.num(p, "payMoney"), only);
            for (JsonObject x : repays)
                for (JsonObject p : list(J.arr(x, "repayPaymentModeList"))) add(m, J.integer(p, "paymentMode"), J.num(p, "repayMoney"), only);
            return m;
        }

        private void add(double[] m, int mode, double v, Integer only) {
            if (only != null && only > 0 && only != mode) return;
            if (mode >= 1 && mode <= 5) m[mode] += v;
            m[0] += v;
        }

        List<JsonObject> soldLinesOf(List<JsonObject> os) {
            List<Long> ids = os.stream().map(o -> J.lng(o, "id")).collect(Collectors.toList());
            return db.all("orderCar").filter(l -> ids.contains(J.lng(l, "orderId")) && !J.bool(l, "isDelete")).collect(Collectors.toList());
        }
    }

    private static double sum(List<JsonObject> xs, String field) {
        return J.r2(xs.stream().mapToDouble(x -> J.num(x, field)).sum());
    }

    /** AccountBookData of a shift. */
    private JsonObject stats(BackendServer.Req r, Shift sh, Long user) {
        JsonObject v = new JsonObject();
        List<JsonObject> collected = sh.byType(2), credit = sh.byType(3), fresh = sh.byType(10), old = sh.byType(9);
        v.addProperty("billNum", sh.live.size());
        v.addProperty("billMoney", sum(sh.live, "moneyActual"));
        v.addProperty("collectionNum", collected.size());
        v.addProperty("collectionMoney", sum(collected, "moneyCollection"));
        v.addProperty("creditNum", credit.size());
        v.addProperty("creditMoney", J.r2(credit.stream().mapToDouble(Part::owed).sum()));
        v.addProperty("repaymentNum", sh.repays.size());
        v.addProperty("repaymentMoney", sum(sh.repays, "repayRealityMoney"));
        v.addProperty("repaymentPreMoney", sum(sh.repays, "repayReceivableMoney"));
        v.addProperty("expendStoreNum", sh.storeExpends.size());
        v.addProperty("expendStoreMoney", sum(sh.storeExpends, "money"));
        v.addProperty("expendSellerNum", sh.batchZcs.size());
        v.addProperty("expendSellerMoney", sum(sh.batchZcs, "money"));
        v.addProperty("expendDepositRefundNum", sh.refunds.size());
        v.addProperty("expendDepositRefundMoney", sum(sh.refunds, "realRefundTotalMoney"));
        v.addProperty("expendNum", sh.storeExpends.size() + sh.batchZcs.size() + sh.refunds.size());
        double expend = J.r2(J.num(v, "expendStoreMoney") + J.num(v, "expendSellerMoney") + J.num(v, "expendDepositRefundMoney"));
        v.addProperty("expendMoney", expend);
        v.addProperty("settlementNum", sh.settled.size());
        v.addProperty("settlementMoney", sum(sh.settled, "moneyZhk"));
        v.addProperty("cancelNum", sh.byType(7).stream().filter(o -> !J.bool(o, "isNullifyUpdate")).count());
        v.addProperty("modifyNum", sh.byType(6).size());
        v.addProperty("newCustomerOrderNum", fresh.stream().map(o -> J.lng(o, "buyerUserId")).distinct().count());
        v.addProperty("newCustomerOrderMoney", sum(fresh, "moneyActual"));
        v.addProperty("oldCustomerOrderNum", old.stream().map(o -> J.lng(o, "buyerUserId")).distinct().count());
        v.addProperty("oldCustomerOrderMoney", sum(old, "moneyActual"));
        double[] m = sh.modes(null);
        for (int i = 0; i < MODE_FIELDS.length; i++) v.addProperty(MODE_FIELDS[i], J.r2(m[i]));
        v.addProperty("netReceiptsMoney", J.r2(m[0] - expend));
        v.addProperty("paidInMoney", J.r2(m[0] - expend));
        Map<String, Double> adds = new LinkedHashMap<>();
        for (JsonObject l : sh.soldLinesOf(sh.live))
            for (JsonObject a : list(J.arr(l, "additiveList"))) adds.merge(String.valueOf(J.str(a, "projectName")), J.num(a, "moneyTaxRateTotal"), Double::sum);
        v.add("additiveList", J.arr(adds.entrySet().stream().map(e -> J.obj("additiveName", e.getKey(), "additiveMoney", J.r2(e.getValue()), "isChoice", false)).collect(Collectors.toList())));
        v.add("zmtjDataList", new JsonArray());
        v.add("notAssociatedOrderIds", ids(sh.orders));
        v.add("notAssociatedRepayIds", J.arr(sh.repays.stream().map(x -> J.lng(x, "id")).collect(Collectors.toList())));
        v.add("notAssociatedRepayOrderIds", ids(sh.repays));
        v.add("notAssociatedBatchZcIds", ids(sh.batchZcs));
        v.add("notAssociatedBatchSettlementIds", ids(sh.settled));
        v.add("expendStoreExpendIds", ids(sh.storeExpends));
        v.add("expendDepositRefundIds", ids(sh.refunds));
        v.addProperty("buyWeightSum", sum(sh.supplies, "supplyWeight"));
        v.addProperty("buyWarehousingNumSum", sum(sh.supplies, "supplyNum"));
        v.addProperty("storeId", r.store());
        if (user != null) {
            v.addProperty("classUserId", user);
            v.addProperty("classUsername", username(user));
            v.add("classUserInfo", userView(user(user)));
        }
        String start = db.store("accountBook", r.store()).filter(b -> user == null || J.is(b, "classUserId", user)).map(b -> J.str(b, "endDate")).max(String::compareTo)
                .orElse(sh.orders.stream().map(o -> J.str(o, "createDate")).min(String::compareTo).orElse(J.now()));
        v.addProperty("startDate", start);
        v.addProperty("endDate", J.now());
        return v;
    }

    private static JsonArray ids(List<JsonObject> xs) {
        return J.arr(xs.stream().map(x -> String.valueOf(J.lng(x, "id"))).collect(Collectors.toList()));
    }

    private Shift shift(BackendServer.Req r) {
        Long book = r.l("accountBookId");
        if (book != null) mine(r, "accountBook", book, "账本");
        return new Shift(r, book, book == null ? r.l("createUserId") : null);
    }

    private void shifts() {
        s.on("accountBook/totalData", r -> stats(r, new Shift(r, null, r.l("createUserId")), r.l("createUserId")));
        s.on("accountBook/accountFor", r -> {
            JsonObject b = r.obj();
            Long user = J.lng(b, "classUserId") != null ? J.lng(b, "classUserId") : r.uid();
            mine(r, "user", user, "交账人");
            Shift sh = new Shift(r, null, user);
            JsonObject book = stats(r, sh, user);
            book.remove("classUserInfo");
            for (String k : new String[]{"title", "paidInMoney", "additiveList"}) if (b.has(k) && !b.get(k).isJsonNull()) book.add(k, b.get(k).deepCopy());
            book.addProperty("classShift", db.store("accountBook", r.store()).filter(x -> J.is(x, "classUserId", user)).count() + 1);
            add("accountBook", book, r);
            long id = J.lng(book, "id");
            for (String[] t : SHIFT_TABLES)
                db.store(t[0], r.store()).filter(o -> inBook(o, "accountBookId", null, user, t[1])).forEach(o -> o.addProperty("accountBookId", id));
            for (JsonObject x : sh.repays) for (JsonObject e : list(J.arr(x, "repayOrderList"))) {
                JsonObject o = order(J.lng(e, "orderId"));
                if (o != null && J.lng(o, "repayAccountBookId") == null) o.addProperty("repayAccountBookId", id);
            }
            for (JsonObject bt : sh.settled) bt.addProperty("accountBookId", id);
            return reply("交账成功", String.valueOf(id));
        });
        s.on("accountBook/getOneById", r -> {
            JsonObject b = J.copy(mine(r, "accountBook", r.l("accountBookId"), "账本"));
            b.add("classUserInfo", userView(user(J.lng(b, "classUserId"))));
            b.add("createUserInfo", userView(user(J.lng(b, "createUserId"))));
            return b;
        });
        s.on("accountBook/getListByStoreId", r -> db.store("accountBook", r.store()).sorted(newest()).collect(Collectors.toList()));
        s.on("accountBook/getHisAccList", r -> r.page(db.store("accountBook", r.store()).filter(b -> J.is(b, "classUserId", r.l("classUserId"))).sorted(newest()).collect(Collectors.toList())));
        s.on("accountBook/orderListByType", r -> shift(r).byType(r.i("type") == null ? 1 : r.i("type")).stream().map(this::orderView).collect(Collectors.toList()));
        s.on("accountBook/getRepayListByAccountBook", r -> shift(r).repays.stream().map(this::repayView).collect(Collectors.toList()));
        s.on("accountBook/getAccountBookMoneyTJ", r -> {
            double[] m = shift(r).modes(null);
            return J.obj("moneySum", J.r2(m[0]), "xianjinMoneySum", J.r2(m[1]), "wechatMoneySum", J.r2(m[2]), "alipayMoneySum", J.r2(m[3]), "unionMoneySum", J.r2(m[4]), "qitaMoneySum", J.r2(m[5]));
        });
        s.on("accountBook/getKdsyList", r -> {
            Shift sh = shift(r);
            Integer mode = r.i("paymentMode");
            List<JsonObject> os = sh.live.stream().filter(o -> list(J.arr(o, "paymentModeList")).stream().anyMatch(p -> mode == null || mode <= 0 || J.integer(p, "paymentMode") == mode)).collect(Collectors.toList());
            double total = os.stream().flatMap(o -> list(J.arr(o, "paymentModeList")).stream()).filter(p -> mode == null || mode <= 0 || J.integer(p, "paymentMode") == mode).mapToDouble(p -> J.num(p, "payMoney")).sum();
            return J.obj("orderList", J.arr(os.stream().map(this::orderView).collect(Collectors.toList())), "moneySum", J.r2(total));
        });
        s.on("accountBook/getHksyList", r -> {
            Shift sh = shift(r);
            Integer mode = r.i("paymentMode");
            List<JsonObject> xs = sh.repays.stream().filter(x -> list(J.arr(x, "repayPaymentModeList")).stream().anyMatch(p -> mode == null || mode <= 0 || J.integer(p, "paymentMode") == mode)).collect(Collectors.toList());
            double total = xs.stream().flatMap(x -> list(J.arr(x, "repayPaymentModeList")).stream()).filter(p -> mode == null || mode <= 0 || J.integer(p, "paymentMode") == mode).mapToDouble(p -> J.num(p, "repayMoney")).sum();
            return J.obj("repayList", J.arr(xs.stream().map(this::repayView).collect(Collectors.toList())), "moneySum", J.r2(total));
        });
        s.on("accountBook/getDbskData", r -> {
            Shift sh = shift(r);
            List<JsonObject> paid = sh.byType(2);
            List<JsonObject> entries = repayEntries(sh);
            return J.obj("dbfkMoney", sum(paid, "moneyCollection"), "dbfkList", J.arr(paid.stream().map(this::orderView).collect(Collectors.toList())), "dbfkNum", paid.size(),
                    "dbsqhkMoney", sum(entries, "repayRealityMoney"), "dbsqhkList", J.arr(entries), "dbsqhkNum", entries.size());
        });
        s.on("accountBook/getDblssqhkData", r -> repayEntries(shift(r)));
        s.on("accountBook/onDutyZhiChu", r -> {
            Map<Long, List<JsonObject>> byBatch = shift(r).batchZcs.stream().collect(Collectors.groupingBy(z -> J.lng(z, "productBatchId"), LinkedHashMap::new, Collectors.toList()));
            List<JsonObject> out = new ArrayList<>();
            byBatch.forEach((id, zs) -> {
                JsonObject b = db.get("productBatch", id);
                out.add(J.obj("productBatchId", id, "expendProductBatchId", id, "expendBatchNo", b == null ? null : J.str(b, "batchNo"),
                        "expendSellerUsername", b == null ? null : username(J.lng(b, "sellerUserId")), "isSettlement", b != null && J.bool(b, "isSettlement"),
                        "expendNum", zs.size(), "expendMoney", sum(zs, "money"), "expendDetailList", J.arr(zs)));
            });
            return out;
        });
        s.on("accountBook/getHkjsList", r -> {
            List<JsonObject> sold = soldLines(r.store());
            return shift(r).settled.stream().map(b -> batchView(b, sold)).collect(Collectors.toList());
        });
        s.on("accountBook/getDbxgList", r -> {
            Shift sh = shift(r);
            return sh.soldLinesOf(sh.byType(6)).stream().map(this::lineView).collect(Collectors.toList());
        });
    }

    private List<JsonObject> repayEntries(Shift sh) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : sh.repays) for (JsonObject e : list(J.arr(x, "repayOrderList"))) out.add(salesPart().repayEntryView(x, e));
        return out;
    }

    private JsonObject repayView(JsonObject x) {
        return salesPart().repayView(x);
    }

    private Sales salesPart() {
        return s.sales;
    }

    /** Lines of the shift's orders of a type (1 all, 2 paid, 3 on credit), for the store-credit detail screens. */
    private List<JsonObject> typeLines(BackendServer.Req r) {
        Shift sh = shift(r);
        return sh.soldLinesOf(sh.byType(r.i("type") == null ? 1 : r.i("type")));
    }

    private void details() {
        s.on("accountBook/getDbdkSellerList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : typeLines(r)) {
                JsonObject p = db.get("product", J.lng(l, "productId"));
                if (p == null || J.lng(p, "sellerUserId") == null) continue;
                if (out.stream().anyMatch(v -> J.is(v, "id", J.lng(p, "sellerUserId")) && Objects.equals(J.lng(v, "productBatchId"), J.lng(p, "productBatchId")))) continue;
                JsonObject v = userView(user(J.lng(p, "sellerUserId")));
                v.addProperty("productBatchId", J.lng(p, "productBatchId"));
                v.addProperty("batchNo", J.str(p, "batchNo"));
                out.add(v);
            }
            out.sort(Comparator.comparing(v -> J.str(v, "usernameHead")));
            return out;
        });
        s.on("accountBook/getDbkdProductList", r -> {
            List<JsonObject> ls = typeLines(r);
            return db.store("product", r.store()).filter(p -> J.is(p, "sellerUserId", r.l("sellerId")) && J.is(p, "productBatchId", r.l("productBatchId")))
                    .filter(p -> ls.stream().anyMatch(l -> J.is(l, "productId", J.lng(p, "id")))).map(p -> productView(p, ls)).collect(Collectors.toList());
        });
        s.on("accountBook/getDbkdOrderList", r -> typeLines(r).stream().filter(l -> J.is(l, "productId", r.l("productId"))).filter(l -> {
            JsonObject p = db.get("product", J.lng(l, "productId"));
            return p != null && J.is(p, "sellerUserId", r.l("sellerId")) && J.is(p, "productBatchId", r.l("productBatchId"));
        }).map(this::lineView).collect(Collectors.toList()));
        s.on("accountBook/pingDan", r -> {
            JsonObject q = r.obj();
            JsonObject p = mine(r, "product", J.lng(q, "productId"), "商品");
            List<Long> ids = r.ids("orderCarIds");
            if (ids.isEmpty()) throw fail("请选择需要拼单的商品");
            for (Long id : ids) {
                JsonObject l = mine(r, "orderCar", id, "商品");
                l.addProperty("productId", J.lng(p, "id"));
                l.addProperty("productName", J.str(p, "name"));
                l.addProperty("productBatchNo", J.str(p, "batchNo"));
                l.addProperty("productSpecs", J.str(p, "specs"));
                l.addProperty("sellerName", username(J.lng(p, "sellerUserId")));
                l.addProperty("updateDate", J.now());
            }
            return reply("拼单成功", null);
        });
    }
}
