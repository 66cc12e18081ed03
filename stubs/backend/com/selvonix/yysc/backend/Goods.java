/* Part of the backend stand-in (see BackendServer): products and their seller batches, batch expenses and
 * settlement, losses, store expenses, suppliers, supplies (stock in) and their returns. */
package com.selvonix.yysc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

final class Goods extends Part {
    /** Fields a product view adds, never stored. */
    private static final String[] COMPUTED = {"sellNum", "sellWeight", "xdWarehousingNumSum", "xdWeightSum", "buyWarehousingNumZ", "buyWeightZ",
            "buyPriceGoodsZ", "buyPriceGoodsSellerZ", "buyPriceTotalZ", "buyPriceGoodsLcZ", "buyPriceAdditiveZ", "buyPriceSellerWeightAvg",
            "buyPriceSellerNumAvg", "buyPriceMax", "buyPriceMin", "buyPriceSellerMax", "buyPriceSellerMin", "buyAdditiveZList", "buyDepositZList",
            "productFrmlossList", "supplyFrmlossList", "orderCarList", "isChoice", "position", "state", "isShowSort", "headChar",
            "fjNumAll", "fjNumDFJ", "fjNumYFJ", "fjNumQH", "fjWarehousingNumDFJSum", "fjWarehousingNumYFJSum", "fjWeightDFJSum", "fjWeightYFJSum"};

    Goods(BackendServer s) {
        super(s);
        products();
        batches();
        expenses();
        suppliers();
    }

    // ------------------------------------------------------------------ products

    private void products() {
        s.on("product/saveUpdate", r -> reply("保存成功", productView(saveProduct(r, r.obj()), soldLines(r.store()))));
        s.on("product/delete", r -> {
            JsonObject p = mine(r, "product", r.l("id"), "商品");
            p.addProperty("isDelete", true);
            return reply("删除成功", null);
        });
        s.on("product/list", r -> {
            List<JsonObject> sold = soldLines(r.store());
            return db.store("product", r.store()).filter(p -> !J.bool(p, "isDelete") && !settled(p))
                    .filter(p -> J.is(p, "sellerUserId", J.lng(r.p, "sellerId")) && J.is(p, "productBatchId", J.lng(r.p, "productBatchId")) && J.nameLike(p, "name", r.s("productName")))
                    .map(p -> productView(p, sold)).collect(Collectors.toList());
        });
        s.open("product/detail", r -> {
            JsonObject p = db.get("product", r.l("id"));
            if (p == null || J.bool(p, "isDelete") || (r.user != null && !J.is(p, "storeId", r.store()))) return null;
            return productView(p, soldLines(J.lng(p, "storeId")));
        });
        s.on("product/listProductParameter", r -> {
            int type = r.i("type") == null ? 1 : r.i("type");
            if (type == 2) {
                Long seller = sellerId(r, r.s("sellerUsername"));
                return db.store("productBatch", r.store()).filter(b -> J.is(b, "sellerUserId", seller)).map(b -> J.str(b, "batchNo")).distinct().collect(Collectors.toList());
            }
            String field = type == 3 ? "specs" : type == 4 ? "weightUnit" : type == 5 ? "warehousingUnit" : "name";
            return db.store("product", r.store()).filter(p -> !J.bool(p, "isDelete")).map(p -> J.str(p, field)).filter(x -> !J.empty(x)).distinct().collect(Collectors.toList());
        });
        s.on("product/setSaleState", r -> {
            JsonObject p = mine(r, "product", r.l("id"), "商品");
            p.addProperty("saleState", r.i("saleState") == null ? 1 : r.i("saleState"));
            return reply("修改成功", null);
        });
        s.on("product/fanLi", r -> edit(r, "flPriceTaxRate", "flMoneyTaxRateTotal", "flAdditiveType"));
        s.on("product/kouDian", r -> edit(r, "kdPriceTaxRate", "kdMoneyTaxRateTotal", "kdAdditiveType"));
        s.on("product/setSort", r -> {
            JsonObject p = mine(r, "product", r.l("productId"), "商品");
            p.addProperty("sort", r.i("sort") == null ? 0 : r.i("sort"));
            p.addProperty("sortDate", J.now());
            return reply("设置成功", null);
        });
        s.on("product/reshelf", r -> {
            String batchNo = r.s("batchNo");
            if (J.empty(batchNo)) throw fail("请选择批次");
            List<Long> ids = r.ids("productIds");
            if (ids.isEmpty()) throw fail("请选择商品");
            for (Long id : ids) {
                JsonObject old = mine(r, "product", id, "商品");
                JsonObject p = J.copy(old);
                for (String k : new String[]{"id", "productBatchId", "batchNo", "warehousingNum", "weight", "sort", "sortDate", "saleState"}) p.remove(k);
                p.addProperty("batchNo", batchNo.trim());
                for (JsonObject x : list(J.arr(p, "additiveList"))) x.remove("id");
                for (JsonObject x : list(J.arr(p, "depositList"))) x.remove("id");
                saveProduct(r, p);
            }
            return reply("上架成功", null);
        });
        s.on("product/getAdditiveList", r -> distinct(r, "additiveList"));
        s.on("product/getDepositList", r -> distinct(r, "depositList"));
        s.on("product/getDFJProductList", r -> {
            JsonObject b = r.obj();
            Long seller = J.lng(b, "sellerId");
            int fj = J.integer(b, "fjState");
            List<JsonObject> waiting = sortLines(r.store(), J.lng(b, "storeLineId"));
            List<JsonObject> sold = soldLines(r.store());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db.store("product", r.store()).filter(p -> J.is(p, "sellerUserId", seller) && J.contains(p, "name", J.str(b, "productName"))).collect(Collectors.toList())) {
                List<JsonObject> ls = waiting.stream().filter(l -> J.is(l, "productId", J.lng(p, "id"))).collect(Collectors.toList());
                if (ls.isEmpty() || (fj != 0 && ls.stream().noneMatch(l -> fjState(l) == fj))) continue;
                JsonObject v = productView(p, sold);
                sortSums(v, ls);
                out.add(v);
            }
            return out;
        });
    }

    /** Counts and sums of sorted / waiting lines, as the sorter's product and line lists show them. */
    static void sortSums(JsonObject v, List<JsonObject> ls) {
        List<JsonObject> wait = ls.stream().filter(l -> fjState(l) == 1).collect(Collectors.toList());
        List<JsonObject> done = ls.stream().filter(l -> fjState(l) == 2).collect(Collectors.toList());
        v.addProperty("fjNumAll", ls.size());
        v.addProperty("fjNumDFJ", wait.size());
        v.addProperty("fjNumYFJ", done.size());
        v.addProperty("fjNumQH", ls.stream().filter(l -> fjState(l) == 3).count());
        v.addProperty("fjWarehousingNumDFJSum", J.r2(wait.stream().mapToDouble(l -> J.num(l, "buyWarehousingNum")).sum()));
        v.addProperty("fjWarehousingNumYFJSum", J.r2(done.stream().mapToDouble(l -> J.num(l, "fjNum")).sum()));
        v.addProperty("fjWeightDFJSum", J.r2(wait.stream().mapToDouble(l -> J.num(l, "buyWeight")).sum()));
        v.addProperty("fjWeightYFJSum", J.r2(done.stream().mapToDouble(l -> J.num(l, "fjWeight")).sum()));
    }

    private boolean settled(JsonObject p) {
        JsonObject b = db.get("productBatch", J.lng(p, "productBatchId"));
        return b != null && J.bool(b, "isSettlement");
    }

    private Long sellerId(BackendServer.Req r, String name) {
        if (J.empty(name)) return null;
        return db.store("user", r.store()).filter(u -> J.integer(u, "type") == SELLER && J.is(u, "username", name.trim()) && !J.bool(u, "isDelete")).map(u -> J.lng(u, "id")).findFirst().orElse(-1L);
    }

    private JsonObject saveProduct(BackendServer.Req r, JsonObject b) {
        Long id = J.lng(b, "id");
        JsonObject p = id == null ? new JsonObject() : mine(r, "product", id, "商品");
        JsonObject e = J.copy(b);
        for (String k : COMPUTED) e.remove(k);
        if (J.empty(J.str(e, "name")) && id == null) throw fail("请输入商品名称");
        merge(p, e, "isDelete");
        Long seller = J.empty(J.str(e, "sellerName")) ? J.lng(p, "sellerUserId") : J.lng(e, "sellerUserId");
        if (seller == null && !J.empty(J.str(p, "sellerName"))) {
            seller = sellerId(r, J.str(p, "sellerName"));
            if (seller == -1L) seller = J.lng(add("user", J.obj("username", J.str(p, "sellerName").trim(), "type", SELLER, "isDelete", false, "mobile", ""), r), "id");
        }
        if (seller != null) {
            mine(r, "user", seller, "货主");
            p.addProperty("sellerUserId", seller);
            p.addProperty("sellerName", username(seller));
            JsonObject batch = batch(r, seller, J.lng(p, "productBatchId"), J.str(p, "batchNo"));
            p.addProperty("productBatchId", J.lng(batch, "id"));
            p.addProperty("batchNo", J.str(batch, "batchNo"));
        }
        for (String k : new String[]{"warehousingNum", "warehousingWeight", "weight", "tarePrice"}) if (J.dbl(p, k) == null) p.addProperty(k, 0.0);
        if (J.lng(p, "saleState") == null) p.addProperty("saleState", 1);
        if (J.lng(p, "isWhole") == null) p.addProperty("isWhole", 1);
        if (J.lng(p, "sort") == null) p.addProperty("sort", 0);
        if (id == null) {
            p.addProperty("isDelete", false);
            add("product", p, r);
        }
        long pid = J.lng(p, "id");
        for (String listName : new String[]{"additiveList", "depositList"}) {
            JsonArray a = J.arr(p, listName);
            for (JsonObject x : list(a)) {
                if (J.lng(x, "id") == null) x.addProperty("id", db.next());
                x.addProperty("productId", pid);
            }
            p.add(listName, a);
        }
        return p;
    }

    /** The seller's batch: the one given, the unsettled one with that number, the newest unsettled one, or a new one. */
    private JsonObject batch(BackendServer.Req r, long seller, Long batchId, String batchNo) {
        JsonObject b = db.get("productBatch", batchId);
        if (b != null && J.is(b, "sellerUserId", seller) && !J.bool(b, "isSettlement")) return b;
        List<JsonObject> open = db.store("productBatch", r.store()).filter(x -> J.is(x, "sellerUserId", seller) && !J.bool(x, "isSettlement")).collect(Collectors.toList());
        if (!J.empty(batchNo)) {
            b = open.stream().filter(x -> J.is(x, "batchNo", batchNo.trim())).findFirst().orElse(null);
            if (b != null) return b;
        } else if (!open.isEmpty()) {
            return open.get(open.size() - 1);
        }
        return add("productBatch", J.obj("sellerUserId", seller, "sellerUsername", username(seller), "batchNo", J.empty(batchNo) ? newBatchNo(r, seller) : batchNo.trim(),
                "isSettlement", false, "saleState", 1), r);
    }

    private String newBatchNo(BackendServer.Req r, Long seller) {
        long max = db.store("productBatch", r.store()).filter(x -> J.is(x, "sellerUserId", seller)).mapToLong(x -> {
            Long n = J.toLong(J.str(x, "batchNo"));
            return n == null ? 0 : n;
        }).max().orElse(0);
        return String.valueOf(max + 1);
    }

    private Object edit(BackendServer.Req r, String... fields) {
        for (JsonObject x : list(r.arr())) {
            JsonObject p = mine(r, "product", J.lng(x, "id"), "商品");
            for (String f : fields) if (x.has(f)) p.add(f, x.get(f));
        }
        return reply("保存成功", null);
    }

    private List<JsonObject> distinct(BackendServer.Req r, String listName) {
        List<JsonObject> out = new ArrayList<>();
        db.store("product", r.store()).filter(p -> !J.bool(p, "isDelete")).forEach(p -> {
            for (JsonObject x : list(J.arr(p, listName)))
                if (out.stream().noneMatch(o -> Objects.equals(J.str(o, "projectName"), J.str(x, "projectName")))) out.add(J.copy(x));
        });
        return out;
    }

    // ------------------------------------------------------------------ batches

    private void batches() {
        s.on("productBatch/list", r -> {
            JsonObject q = r.obj();
            int state = J.integer(q, "batchNoState");
            Long book = J.lng(q, "accountBookId") == null || J.lng(q, "accountBookId") < 0 ? null : J.lng(q, "accountBookId"), creator = J.lng(q, "createUserId");
            List<JsonObject> sold = soldLines(r.store());
            List<JsonObject> all = db.store("productBatch", r.store()).filter(b -> J.is(b, "sellerUserId", J.lng(q, "sellerUserId")))
                    .filter(b -> state != 4 ? !J.bool(b, "isSettlement") && (creator == null || J.is(b, "createUserId", creator))
                            : J.bool(b, "isSettlement") && inBook(b, "accountBookId", book, creator, "settleUserId"))
                    .filter(b -> J.inRange(b, state == 4 ? "settleDate" : "createDate", J.str(q, "startDate"), J.str(q, "endDate")))
                    .sorted(newest()).map(b -> batchView(b, sold))
                    .filter(v -> state == 1 ? J.integer(v, "saleState") == 1 : state != 2 || J.integer(v, "saleState") == 2).collect(Collectors.toList());
            return r.page(all);
        });
        s.on("productBatch/listBySeller", r -> {
            List<JsonObject> sold = soldLines(r.store());
            return r.page(db.store("productBatch", r.store()).filter(b -> J.is(b, "sellerUserId", r.has("sellerUserId") ? r.l("sellerUserId") : r.l("sellerId"))).sorted(newest()).map(b -> batchView(b, sold)).collect(Collectors.toList()));
        });
        s.on("productBatch/getJieSuanInfo", r -> batchView(mine(r, "productBatch", r.l("productBatchId"), "批次"), soldLines(r.store())));
        s.on("productBatch/jieSuan", r -> {
            JsonObject q = r.obj();
            JsonObject b = mine(r, "productBatch", J.lng(q, "id"), "批次");
            if (J.bool(b, "isSettlement")) throw fail("该批次已结算");
            for (String k : new String[]{"moneyFl", "moneyKd", "moneyYj", "moneyZhk", "moneyZhklc", "moneyZzc"}) b.addProperty(k, J.num(q, k));
            b.addProperty("isSettlement", true);
            b.addProperty("settleUserId", r.uid());
            b.addProperty("settleDate", J.now());
            b.addProperty("updateUserId", r.uid());
            b.addProperty("updateDate", J.now());
            return reply("结算成功", null);
        });
        s.on("productBatch/cheXiao", r -> {
            JsonObject b = mine(r, "productBatch", r.l("productBatchId"), "批次");
            if (!J.bool(b, "isSettlement")) throw fail("该批次未结算");
            if (J.lng(b, "accountBookId") != null) throw fail("该批次已交账，不能撤销");
            b.addProperty("isSettlement", false);
            b.remove("settleUserId");
            b.remove("settleDate");
            return reply("撤销成功", null);
        });
        s.on("productBatch/setQbsw", r -> {
            JsonObject b = mine(r, "productBatch", r.l("id"), "批次");
            List<JsonObject> ps = db.all("product").filter(p -> J.is(p, "productBatchId", J.lng(b, "id")) && !J.bool(p, "isDelete")).collect(Collectors.toList());
            boolean onSale = ps.stream().anyMatch(p -> J.integer(p, "saleState") == 1);
            for (JsonObject p : ps) p.addProperty("saleState", onSale ? 2 : 1);
            return reply(onSale ? "已设置全部售完" : "已重置为在售", null);
        });
        s.on("productBatch/getDisId", r -> disId(mine(r, "productBatch", r.l("id"), "批次")));
        s.on("productBatch/getNewBatchNo", r -> {
            Long seller = sellerId(r, r.s("sellerUsername"));
            return newBatchNo(r, seller == null ? -1L : seller);
        });
        s.open("productBatch/getPrintContentByDto", r -> {
            JsonObject b = db.all("productBatch").filter(x -> J.is(x, "disId", r.s("disId"))).findFirst().orElse(null);
            if (b == null) throw fail("批次不存在");
            return batchView(b, soldLines(J.lng(b, "storeId")));
        });
        s.open("productBatch/getSpxsmxd", r -> {
            JsonObject p = db.get("product", r.l("productId"));
            if (p == null) throw fail("商品不存在");
            return soldLines(J.lng(p, "storeId")).stream().filter(l -> J.is(l, "productId", J.lng(p, "id")) && J.inRange(l, "createDate", r.s("startDate"), r.s("endDate"))).map(this::lineView).collect(Collectors.toList());
        });
    }

    static String disId(JsonObject o) {
        if (J.empty(J.str(o, "disId"))) o.addProperty("disId", UUID.randomUUID().toString().replace("-", ""));
        return J.str(o, "disId");
    }

    // ------------------------------------------------------------------ expenses and losses

    private void expenses() {
        s.on("productBatchZc/list", r -> {
            JsonObject q = r.obj();
            return db.store("productBatchZc", r.store()).filter(z -> J.is(z, "productBatchId", J.lng(q, "productBatchId")) && J.is(z, "createUserId", J.lng(q, "createUserId"))
                    && (Long.valueOf(-1).equals(J.lng(q, "accountBookId")) ? J.lng(z, "accountBookId") == null : J.is(z, "accountBookId", J.lng(q, "accountBookId")))).sorted(newest()).collect(Collectors.toList());
        });
        s.on("productBatchZc/purposeList", r -> purposes(r, "productBatchZc"));
        s.on("productBatchZc/add", r -> {
            JsonObject q = r.obj();
            mine(r, "productBatch", J.lng(q, "productBatchId"), "批次");
            check(J.str(q, "purpose"), J.dbl(q, "money"));
            add("productBatchZc", J.obj("productBatchId", J.lng(q, "productBatchId"), "purpose", J.str(q, "purpose").trim(), "money", J.r2(J.num(q, "money"))), r);
            return reply("保存成功", null);
        });
        s.on("productBatchZc/delete", r -> remove(r, "productBatchZc"));
        s.on("storeExpend/list", r -> {
            JsonObject q = r.obj();
            return db.store("storeExpend", r.store()).filter(x -> inBook(x, "accountBookId", J.lng(q, "accountBookId"), J.lng(q, "createUserId"), "createUserId")).sorted(newest()).collect(Collectors.toList());
        });
        s.on("storeExpend/purposeList", r -> purposes(r, "storeExpend"));
        s.on("storeExpend/add", r -> {
            JsonObject q = r.obj();
            check(J.str(q, "purpose"), J.dbl(q, "money"));
            add("storeExpend", J.obj("purpose", J.str(q, "purpose").trim(), "money", J.r2(J.num(q, "money"))), r);
            return reply("保存成功", null);
        });
        s.on("storeExpend/delete", r -> remove(r, "storeExpend"));
        s.on("productFrmloss/list", r -> db.store("productFrmloss", r.store()).filter(f -> J.is(f, "productId", J.lng(r.obj(), "productId"))).sorted(newest()).collect(Collectors.toList()));
        s.on("productFrmloss/getFrmlossReasonList", r -> db.store("productFrmloss", r.store()).map(f -> J.str(f, "frmlossReason")).filter(x -> !J.empty(x)).distinct().collect(Collectors.toList()));
        s.on("productFrmloss/add", r -> {
            JsonObject q = r.obj();
            JsonObject p = mine(r, "product", J.lng(q, "productId"), "商品");
            double n = J.num(q, "frmlossNumber"), w = J.num(q, "frmlossWeight");
            if (n <= 0 && w <= 0) throw fail("请输入报损数量或重量");
            stock(p, -n, -w);
            add("productFrmloss", J.obj("productId", J.lng(p, "id"), "frmlossNumber", n, "frmlossWeight", w, "frmlossReason", J.str(q, "frmlossReason")), r);
            return reply("报损成功", null);
        });
        s.on("productFrmloss/delete", r -> {
            JsonObject f = mine(r, "productFrmloss", r.l("id"), "报损记录");
            JsonObject p = db.get("product", J.lng(f, "productId"));
            if (p != null) stock(p, J.num(f, "frmlossNumber"), J.num(f, "frmlossWeight"));
            db.del("productFrmloss", J.lng(f, "id"));
            return reply("删除成功", null);
        });
    }

    private static void check(String purpose, Double money) {
        if (J.empty(purpose)) throw fail("请输入用途");
        if (money == null || money <= 0) throw fail("请输入正确的金额");
    }

    private List<String> purposes(BackendServer.Req r, String table) {
        return db.store(table, r.store()).sorted(newest()).map(x -> J.str(x, "purpose")).filter(x -> !J.empty(x)).distinct().collect(Collectors.toList());
    }

    private Object remove(BackendServer.Req r, String table) {
        JsonObject x = mine(r, table, r.l("id"), "记录");
        if (J.lng(x, "accountBookId") != null) throw fail("已交账的记录不能删除");
        db.del(table, J.lng(x, "id"));
        return reply("删除成功", null);
    }

    static void stock(JsonObject p, double num, double weight) {
        p.addProperty("warehousingNum", J.r2(J.num(p, "warehousingNum") + num));
        p.addProperty("weight", J.r2(J.num(p, "weight") + weight));
    }

    // ------------------------------------------------------------------ suppliers and supplies

    private void suppliers() {
        s.on("supplier/list", r -> {
            boolean del = Boolean.TRUE.equals(r.b("isDelete"));
            return db.store("supplier", r.store()).filter(x -> J.bool(x, "isDelete") == del).map(x -> {
                JsonObject v = J.copy(x);
                v.addProperty("nameHead", J.head(J.str(x, "name")));
                return v;
            }).sorted(Comparator.comparing(v -> J.str(v, "nameHead"))).collect(Collectors.toList());
        });
        BackendServer.Handler save = r -> {
            JsonObject q = r.obj();
            Long id = J.lng(q, "id");
            if (J.empty(J.str(q, "name"))) throw fail("请输入供货商名称");
            if (db.store("supplier", r.store()).anyMatch(x -> J.is(x, "name", J.str(q, "name").trim()) && !J.bool(x, "isDelete") && !Objects.equals(J.lng(x, "id"), id))) throw fail("供货商已存在");
            JsonObject x = id == null ? new JsonObject() : mine(r, "supplier", id, "供货商");
            merge(x, q, "isDelete", "isChoice", "nameHead");
            x.addProperty("name", J.str(q, "name").trim());
            if (id == null) {
                x.addProperty("isDelete", false);
                add("supplier", x, r);
            }
            return reply("保存成功", null);
        };
        s.on("supplier/save", save);
        s.on("supplier/update", save);
        s.on("supplier/delete", r -> {
            JsonObject x = mine(r, "supplier", r.l("id"), "供货商");
            boolean del = !Boolean.FALSE.equals(r.b("isDelete"));
            x.addProperty("isDelete", del);
            return reply(del ? "删除成功" : "恢复成功", null);
        });
        s.on("supplierSupply/save", r -> {
            JsonObject q = r.obj();
            JsonObject p = mine(r, "product", J.lng(q, "productId"), "商品");
            String name = J.str(q, "supplierName");
            if (J.empty(name)) throw fail("请选择供货商");
            JsonObject sup = db.store("supplier", r.store()).filter(x -> J.is(x, "name", name.trim()) && !J.bool(x, "isDelete")).findFirst()
                    .orElseGet(() -> add("supplier", J.obj("name", name.trim(), "isDelete", false), r));
            double num = J.num(q, "supplyNum"), w = J.num(q, "supplyWeight");
            if (num <= 0 && w <= 0) throw fail("请输入供货数量或重量");
            JsonObject x = J.copy(q);
            x.remove("isChoice");
            x.remove("supplySellList");
            x.addProperty("supplierId", J.lng(sup, "id"));
            x.addProperty("supplierName", J.str(sup, "name"));
            x.addProperty("productName", J.str(p, "name"));
            x.addProperty("productBatchNo", J.str(p, "batchNo"));
            x.addProperty("productSpecs", J.str(p, "specs"));
            x.addProperty("sellerUsername", username(J.lng(p, "sellerUserId")));
            x.addProperty("supplyNum", num);
            x.addProperty("supplyWeight", w);
            if (J.dbl(q, "supplyCostAmount") == null) x.addProperty("supplyCostAmount", J.r2(cost(x, num, w)));
            x.addProperty("isCancel", false);
            x.addProperty("isPayment", J.bool(q, "isPayment"));
            if (J.lng(x, "isWhole") == null) x.addProperty("isWhole", 1);
            stock(p, num, w);
            add("supplierSupply", x, r);
            return reply("入库成功", supplyView(x, soldLines(r.store())));
        });
        s.on("supplierSupply/listPage", r -> r.page(supplies(r)));
        s.on("supplierSupply/listSum", r -> {
            List<JsonObject> all = supplies(r);
            JsonObject sum = new JsonObject();
            String[][] pairs = {{"supplyWeightSum", "supplyWeight"}, {"supplyNumSum", "supplyNum"}, {"supplyCostAmountSum", "supplyCostAmount"}, {"returnCostAmountSum", "returnCostAmount"},
                    {"returnNumSum", "returnNum"}, {"returnWeightSum", "returnWeight"}, {"residueAmountSum", "residueAmount"}, {"residueNumSum", "residueNum"},
                    {"residueWeightSum", "residueWeight"}, {"sellAmountSellerSum", "sellAmountSeller"}, {"sellNumSum", "sellNum"}, {"sellWeightSum", "sellWeight"},
                    {"profitLossAmountSum", "profitLossAmount"}};
            for (String[] pr : pairs) sum.addProperty(pr[0], J.r2(all.stream().mapToDouble(x -> J.num(x, pr[1])).sum()));
            sum.addProperty("unpaidAmountSum", J.r2(all.stream().filter(x -> !J.bool(x, "isPayment")).mapToDouble(x -> J.num(x, "supplyCostAmount") - J.num(x, "returnCostAmount")).sum()));
            return sum;
        });
        s.on("supplierSupply/setIsPayment", r -> {
            boolean paid = Boolean.TRUE.equals(r.b("isPayment"));
            for (Long id : ids(r)) mine(r, "supplierSupply", id, "供货单").addProperty("isPayment", paid);
            return reply(paid ? "付款成功" : "已取消付款", null);
        });
        s.on("supplierSupply/setIsCancel", r -> {
            boolean cancel = !Boolean.FALSE.equals(r.b("isCancel"));
            for (Long id : ids(r)) {
                JsonObject x = mine(r, "supplierSupply", id, "供货单");
                if (J.bool(x, "isCancel") == cancel) continue;
                JsonObject p = db.get("product", J.lng(x, "productId"));
                if (p != null) stock(p, (cancel ? -1 : 1) * J.num(x, "supplyNum"), (cancel ? -1 : 1) * J.num(x, "supplyWeight"));
                x.addProperty("isCancel", cancel);
            }
            return reply(cancel ? "作废成功" : "恢复成功", null);
        });
        s.on("supplierSupply/checkAndSellDetail", r -> supplyView(mine(r, "supplierSupply", r.l("supplierSupplyId"), "供货单"), soldLines(r.store())));
        s.on("supplyReturn/listBySupplierSupplyId", r -> db.store("supplyReturn", r.store()).filter(x -> J.is(x, "supplierSupplyId", r.l("supplierSupplyId"))).sorted(newest()).collect(Collectors.toList()));
        s.on("supplyReturn/save", r -> {
            JsonObject q = r.obj();
            JsonObject sup = mine(r, "supplierSupply", J.lng(q, "supplierSupplyId"), "供货单");
            JsonObject view = supplyView(sup, soldLines(r.store()));
            double n = J.num(q, "returnNum"), w = J.num(q, "returnWeight");
            if (n <= 0 && w <= 0) throw fail("请输入数量或重量");
            if (n > J.num(view, "residueNum") + 1e-9 || w > J.num(view, "residueWeight") + 1e-9) throw fail("超出剩余数量");
            JsonObject p = db.get("product", J.lng(sup, "productId"));
            if (p != null) stock(p, -n, -w);
            add("supplyReturn", J.obj("supplierSupplyId", J.lng(sup, "id"), "productId", J.lng(sup, "productId"), "returnType", J.integer(q, "returnType"), "returnNum", n,
                    "returnWeight", w, "supplyNumUnit", J.str(sup, "supplyNumUnit"), "supplyWeightUnit", J.str(sup, "supplyWeightUnit"), "remarks", J.str(q, "remarks")), r);
            return reply("保存成功", null);
        });
        s.on("supplyReturn/delete", r -> {
            JsonObject x = mine(r, "supplyReturn", r.l("id"), "记录");
            JsonObject p = db.get("product", J.lng(x, "productId"));
            if (p != null) stock(p, J.num(x, "returnNum"), J.num(x, "returnWeight"));
            db.del("supplyReturn", J.lng(x, "id"));
            return reply("删除成功", null);
        });
    }

    private static List<Long> ids(BackendServer.Req r) {
        List<Long> ids = r.ids("ids");
        if (ids.isEmpty() && r.l("id") != null) ids.add(r.l("id"));
        return ids;
    }

    private List<JsonObject> supplies(BackendServer.Req r) {
        JsonObject q = r.obj();
        List<JsonObject> sold = soldLines(r.store());
        Boolean cancel = q.has("isCancel") && !q.get("isCancel").isJsonNull() ? J.bool(q, "isCancel") : null;
        Boolean paid = q.has("isPayment") && !q.get("isPayment").isJsonNull() ? J.bool(q, "isPayment") : null;
        Boolean out = q.has("isSellOut") && !q.get("isSellOut").isJsonNull() ? J.bool(q, "isSellOut") : null;
        return db.store("supplierSupply", r.store())
                .filter(x -> J.is(x, "productId", J.lng(q, "productId")) && J.is(x, "supplierId", J.lng(q, "supplierId")) && J.is(x, "createUserId", J.lng(q, "createUserId")))
                .filter(x -> J.contains(x, "productName", J.str(q, "productName")) && J.contains(x, "supplierName", J.str(q, "supplierName")))
                .filter(x -> J.inRange(x, "createDate", J.str(q, "supplyStartTime"), J.str(q, "supplyEndTime")))
                .filter(x -> (cancel == null || J.bool(x, "isCancel") == cancel) && (paid == null || J.bool(x, "isPayment") == paid))
                .sorted(newest()).map(x -> supplyView(x, sold)).filter(v -> out == null || J.bool(v, "isSellOut") == out).collect(Collectors.toList());
    }

    /** Price times the quantity the supply is priced by: pieces when isWhole is 2, weight otherwise. */
    private static double cost(JsonObject sup, double num, double weight) {
        return J.num(sup, "supplyPrice") * (J.integer(sup, "isWhole") == 2 ? num : weight);
    }

    /** A supply with its sales (the product's sold lines taken by supplies oldest first), returns, losses and balance. */
    JsonObject supplyView(JsonObject sup, List<JsonObject> sold) {
        long pid = J.lng(sup, "productId");
        List<JsonObject> sups = db.all("supplierSupply").filter(x -> J.is(x, "productId", pid) && !J.bool(x, "isCancel")).sorted(Comparator.comparing(x -> J.lng(x, "id"))).collect(Collectors.toList());
        List<JsonObject> lines = sold.stream().filter(l -> J.is(l, "productId", pid)).sorted(Comparator.comparing(l -> J.lng(l, "id"))).collect(Collectors.toList());
        List<JsonObject> mineLines = new ArrayList<>();
        int k = 0;
        double took = 0;
        for (JsonObject l : lines) {
            if (sups.isEmpty()) break;
            JsonObject cur = sups.get(k);
            boolean byNum = J.integer(cur, "isWhole") == 2;
            double cap = byNum ? J.num(cur, "supplyNum") : J.num(cur, "supplyWeight");
            while (took >= cap - 1e-9 && k < sups.size() - 1) {
                cur = sups.get(++k);
                took = 0;
                byNum = J.integer(cur, "isWhole") == 2;
                cap = byNum ? J.num(cur, "supplyNum") : J.num(cur, "supplyWeight");
            }
            took += byNum ? J.num(l, "buyWarehousingNum") : J.num(l, "buyWeight");
            if (J.is(cur, "id", J.lng(sup, "id"))) mineLines.add(l);
        }
        List<JsonObject> rets = db.all("supplyReturn").filter(x -> J.is(x, "supplierSupplyId", J.lng(sup, "id"))).collect(Collectors.toList());
        double rn = rets.stream().filter(x -> J.integer(x, "returnType") == 1).mapToDouble(x -> J.num(x, "returnNum")).sum();
        double rw = rets.stream().filter(x -> J.integer(x, "returnType") == 1).mapToDouble(x -> J.num(x, "returnWeight")).sum();
        double fn = rets.stream().filter(x -> J.integer(x, "returnType") == 2).mapToDouble(x -> J.num(x, "returnNum")).sum();
        double fw = rets.stream().filter(x -> J.integer(x, "returnType") == 2).mapToDouble(x -> J.num(x, "returnWeight")).sum();
        double sn = mineLines.stream().mapToDouble(l -> J.num(l, "buyWarehousingNum")).sum();
        double sw = mineLines.stream().mapToDouble(l -> J.num(l, "buyWeight")).sum();
        double amount = mineLines.stream().mapToDouble(l -> J.num(l, "priceGoodsSeller") > 0 ? J.num(l, "priceGoodsSeller") : J.num(l, "priceGoods")).sum();
        double resN = J.num(sup, "supplyNum") - sn - rn - fn, resW = J.num(sup, "supplyWeight") - sw - rw - fw;
        JsonObject v = J.copy(sup);
        v.addProperty("returnNum", J.r2(rn));
        v.addProperty("returnWeight", J.r2(rw));
        v.addProperty("frmlossNum", J.r2(fn));
        v.addProperty("frmlossWeight", J.r2(fw));
        v.addProperty("returnCostAmount", J.r2(cost(sup, rn, rw)));
        v.addProperty("frmlossCostAmount", J.r2(cost(sup, fn, fw)));
        v.addProperty("sellNum", J.r2(sn));
        v.addProperty("sellWeight", J.r2(sw));
        v.addProperty("sellAmountSeller", J.r2(amount));
        v.addProperty("residueNum", J.r2(Math.max(0, resN)));
        v.addProperty("residueWeight", J.r2(Math.max(0, resW)));
        v.addProperty("residueAmount", J.r2(cost(sup, Math.max(0, resN), Math.max(0, resW))));
        v.addProperty("profitLossAmount", J.r2(amount + J.num(v, "returnCostAmount") + J.num(v, "residueAmount") - J.num(sup, "supplyCostAmount")));
        v.addProperty("isSellOut", (J.integer(sup, "isWhole") == 2 ? resN : resW) <= 1e-9);
        double q = J.integer(sup, "isWhole") == 2 ? sn : sw;
        v.addProperty("sellPriceAvgSeller", q > 0 ? J.r2(amount / q) : 0);
        JsonObject product = db.get("product", pid);
        v.add("supplySellList", J.arr(mineLines.stream().map(l -> J.obj("id", J.lng(l, "id"), "orderCarId", J.lng(l, "id"), "productName", J.str(l, "productName"),
                "sellerUsername", J.str(v, "sellerUsername"), "buyerUsername", username(J.lng(l, "buyerUserId")), "orderCreateDate", J.str(l, "createDate"),
                "storeId", J.lng(l, "storeId"), "isContainFee", J.bool(l, "isContainFee"), "priceAdditive", J.num(l, "priceAdditive"), "priceGoods", J.num(l, "priceGoods"),
                "priceTotal", J.num(l, "priceTotal"), "sellNum", J.num(l, "buyWarehousingNum"), "sellWeight", J.num(l, "buyWeight"), "priceGoodsSeller", J.num(l, "priceGoodsSeller"),
                "supplierSupplyId", J.lng(sup, "id"), "supplyIsWhole", J.integer(sup, "isWhole"), "buyIsWhole", J.integer(l, "buyIsWhole"),
                "supplyPrice", J.num(sup, "supplyPrice"), "supplyAmount", J.r2(cost(sup, J.num(l, "buyWarehousingNum"), J.num(l, "buyWeight"))),
                "supplyWeightUnit", J.str(product, "weightUnit"), "supplyNumUnit", J.str(product, "warehousingUnit"), "buyPrice", J.num(l, "buyPrice"),
                "buyWeight", J.num(l, "buyWeight"), "buyWeightUnit", J.str(product, "weightUnit"), "buyWarehousingNum", J.num(l, "buyWarehousingNum"),
                "buyWarehousingUnit", J.str(product, "warehousingUnit"), "buyPriceSeller", J.num(l, "buyPriceSeller"), "priceGoodsLc", J.num(l, "priceGoodsLc"))).collect(Collectors.toList())));
        return v;
    }
}
