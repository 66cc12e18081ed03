/* Part of the backend stand-in (see BackendServer): cart lines (orderCar) and buyer carts (orderBuyerCar),
 * sorting, salesman order sales, orders and their payment, repayments, deposits and deposit refunds; pushes the
 * order-sale and cashier messages to the store's WebSocket clients. */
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

final class Sales extends Part {
    private static final String[] LINE_LOCAL = {"product", "buyerUser", "isChoice", "isChoicePl", "isShowChoicePl", "position", "orderPayNotes", "orderCreateDate", "orderCreateUsername"};
    private static final String[] MODES = {"", "现金", "微信", "支付宝", "银联", "其他"};

    Sales(BackendServer s) {
        super(s);
        cartLines();
        carts();
        sorting();
        sales();
        orders();
        repays();
        deposits();
    }

    static boolean pending(JsonObject l) {
        return J.lng(l, "orderId") == null && J.lng(l, "orderSaleId") == null;
    }

    private void push(Long storeId, String behavior, String key, long id) {
        s.pushToStore(storeId, J.obj("behaviorStr", behavior, key, id));
    }

    /** A line of a waiting sale was edited or removed: the sale's total follows its lines and the store is told. */
    private void edited(BackendServer.Req r, JsonObject l) {
        Long saleId = J.lng(l, "orderSaleId");
        if (saleId == null) return;
        db.get("orderSale", saleId).addProperty("moneyTotal", J.r2(saleLines(saleId).stream().filter(x -> !J.bool(x, "isDelete")).mapToDouble(x -> J.num(x, "priceTotal")).sum()));
        push(r.store(), "salerOrderEditSuccessRespons", "orderSaleId", saleId);
    }

    // ------------------------------------------------------------------ cart lines

    private void cartLines() {
        s.on("orderCar/saveUpdate", r -> {
            JsonObject b = r.obj();
            Long id = J.lng(b, "id");
            JsonObject l = id == null ? new JsonObject() : mine(r, "orderCar", id, "商品");
            if (J.lng(l, "orderId") != null) throw fail("该商品已结算，不能修改");
            JsonObject p = mine(r, "product", J.lng(b, "productId"), "商品");
            Long buyerId = J.lng(b, "buyerUserId");
            if (buyerId == null && b.has("buyerUser") && b.get("buyerUser").isJsonObject()) buyerId = J.lng(b.getAsJsonObject("buyerUser"), "id");
            if (buyerId == null) throw fail("请选择买家");
            JsonObject buyer = mine(r, "user", buyerId, "买家");
            if (J.num(b, "buyWeight") <= 0 && J.num(b, "buyWarehousingNum") <= 0) throw fail("请输入重量或件数");
            JsonObject e = J.copy(b);
            for (String k : LINE_LOCAL) e.remove(k);
            merge(l, e, "orderId", "orderSaleId", "orderBuyerCarId", "fjState", "fjNum", "fjWeight");
            l.addProperty("productName", J.str(p, "name"));
            l.addProperty("productBatchNo", J.str(p, "batchNo"));
            l.addProperty("productSpecs", J.str(p, "specs"));
            l.addProperty("sellerName", username(J.lng(p, "sellerUserId")));
            l.addProperty("buyerUserId", buyerId);
            l.addProperty("buyerUsername", J.str(buyer, "username"));
            l.addProperty("xdWeight", J.num(l, "buyWeight"));
            l.addProperty("xdNum", J.num(l, "buyWarehousingNum"));
            l.addProperty("isDelete", false);
            if (J.lng(l, "fjState") == null) l.addProperty("fjState", 1);
            if (J.lng(l, "priceDepositState") == null) l.addProperty("priceDepositState", 1);
            if (J.lng(l, "orderSaleId") == null) {
                JsonObject car = db.get("orderBuyerCar", J.lng(b, "orderBuyerCarId"));
                if (car == null || !J.is(car, "buyerUserId", buyerId) || !J.is(car, "storeId", r.store())) car = db.get("orderBuyerCar", J.lng(l, "orderBuyerCarId"));
                if (car == null || !J.is(car, "buyerUserId", buyerId)) car = activeCar(r, buyer);
                l.addProperty("orderBuyerCarId", J.lng(car, "id"));
            }
            if (id == null) add("orderCar", l, r);
            long lid = J.lng(l, "id");
            for (JsonObject a : list(J.arr(l, "additiveList"))) {
                if (J.lng(a, "id") == null) a.addProperty("id", db.next());
                a.addProperty("orderCarId", lid);
            }
            for (JsonObject d : list(J.arr(l, "depositList"))) {
                if (J.lng(d, "id") == null) d.addProperty("id", db.next());
                d.addProperty("orderCarId", lid);
                if (J.lng(d, "refundState") == null) d.addProperty("refundState", 1);
                if (J.dbl(d, "alrRefundNum") == null) d.addProperty("alrRefundNum", 0.0);
                if (J.dbl(d, "alrRefundTotalMoney") == null) d.addProperty("alrRefundTotalMoney", 0.0);
                if (J.dbl(d, "depositTotalMoney") == null || J.num(d, "depositTotalMoney") == 0) d.addProperty("depositTotalMoney", J.r2(J.num(d, "depositNum") * J.num(d, "projectPrice")));
            }
            String note = J.str(l, "notesContent");
            if (!J.empty(note)) {
                JsonObject n = db.store("orderCarNotes", r.store()).filter(x -> J.is(x, "notesContent", note.trim())).findFirst()
                        .orElseGet(() -> add("orderCarNotes", J.obj("notesContent", note.trim()), r));
                l.addProperty("notesId", J.lng(n, "id"));
            }
            edited(r, l);
            return reply("保存成功", lineView(l));
        });
        s.on("orderCar/orderJudgment", r -> judge(r, r.obj()));
        s.on("product/getHistoricalPriceList", r -> {
            Long buyer = r.l("buyerUserId");
            List<JsonObject> prices = new ArrayList<>();
            soldLines(r.store()).stream().filter(l -> J.is(l, "productId", r.l("productId")) && J.is(l, "buyerUserId", buyer) && J.is(l, "buyIsWhole", r.l("buyIsWhole")) && J.dbl(l, "buyPrice") != null)
                    .sorted(Comparator.comparing((JsonObject l) -> J.lng(l, "id")).reversed()).forEach(l -> {
                        if (prices.size() < 10 && prices.stream().noneMatch(p -> J.num(p, "buyPrice") == J.num(l, "buyPrice")))
                            prices.add(J.obj("productId", J.lng(l, "productId"), "buyPrice", J.num(l, "buyPrice"), "buyerUserId", J.lng(l, "buyerUserId")));
                    });
            return J.obj("newHistoricalPrice", prices.isEmpty() ? null : prices.get(0), "historicalPriceList", J.arr(prices));
        });
        s.on("orderCar/toBePaidListByUserId", r -> db.store("orderCar", r.store())
                .filter(l -> pending(l) && J.is(l, "buyerUserId", r.l("buyerUserId")) && J.is(l, "orderBuyerCarId", r.l("orderBuyerCarId")))
                .map(this::lineView).collect(Collectors.toList()));
        s.on("orderCar/toBePaidUserList", r -> cartBuyers(r, 1));
        s.on("orderCar/delete", r -> {
            JsonObject l = mine(r, "orderCar", r.l("orderCarId"), "商品");
            if (J.lng(l, "orderId") != null) throw fail("该商品已结算，不能删除");
            Boolean del = r.b("isDelete");
            if (del == null) db.del("orderCar", J.lng(l, "id"));
            else l.addProperty("isDelete", del);
            edited(r, l);
            return reply(Boolean.FALSE.equals(del) ? "恢复成功" : "删除成功", null);
        });
        s.on("orderCar/getInfo", r -> lineView(mine(r, "orderCar", r.l("orderCarId"), "商品")));
        s.on("orderCar/getListByProductId", r -> soldLines(r.store()).stream().filter(l -> J.is(l, "productId", r.l("productId"))).sorted(newest()).map(this::lineView).collect(Collectors.toList()));
        s.on("orderCar/getListByQuery", r -> {
            JsonObject q = r.obj();
            return soldLines(r.store()).stream().filter(l -> J.is(l, "productId", J.lng(q, "productId")) && J.is(l, "createUserId", J.lng(q, "createUserId")))
                    .filter(l -> J.inRange(l, "createDate", J.str(q, "startDate"), J.str(q, "endDate")) && orderInBook(orderOf(l), J.lng(q, "accountBookId")))
                    .sorted(newest()).map(this::lineView).collect(Collectors.toList());
        });
        s.on("orderCar/ggmj", r -> {
            String name = r.s("buyerName");
            if (J.empty(name)) throw fail("请选择买家");
            JsonObject buyer = db.store("user", r.store()).filter(u -> J.integer(u, "type") == BUYER && J.is(u, "username", name.trim()) && !J.bool(u, "isDelete")).findFirst()
                    .orElseGet(() -> add("user", J.obj("username", name.trim(), "type", BUYER, "isDelete", false, "mobile", ""), r));
            JsonObject car = activeCar(r, buyer);
            for (Long id : r.ids("orderCarIds")) {
                JsonObject l = mine(r, "orderCar", id, "商品");
                if (!pending(l)) throw fail("已下单的商品不能更改买家");
                l.addProperty("buyerUserId", J.lng(buyer, "id"));
                l.addProperty("buyerUsername", J.str(buyer, "username"));
                l.addProperty("orderBuyerCarId", J.lng(car, "id"));
            }
            JsonObject v = buyerView(buyer);
            v.addProperty("orderBuyerCarId", J.lng(car, "id"));
            return reply("更改成功", v);
        });
        s.on("orderCar/getOrderCarNotesList", r -> db.store("orderCarNotes", r.store()).sorted(newest()).collect(Collectors.toList()));
        s.on("orderCar/getAllListByQuery", r -> r.page(allQuery(r)));
        s.on("orderCar/getAllCountByQuery", r -> {
            List<JsonObject> ls = allQuery(r);
            double num = 0, w = 0, total = 0, seller = 0, lc = 0, yj = 0, fjf = 0, goods = 0;
            Map<String, JsonObject> adds = new LinkedHashMap<>(), deps = new LinkedHashMap<>();
            for (JsonObject l : ls) {
                num += J.num(l, "buyWarehousingNum");
                w += J.num(l, "buyWeight");
                total += J.num(l, "priceTotal");
                goods += J.num(l, "priceGoods");
                seller += J.num(l, "priceGoodsSeller");
                lc += J.num(l, "priceGoodsLc");
                for (JsonObject a : list(J.arr(l, "additiveList"))) {
                    JsonObject sum = adds.computeIfAbsent(J.str(a, "projectName"), k -> J.obj("projectName", k, "additiveType", a.get("additiveType"), "payType", a.get("payType"), "moneyTaxRateTotal", 0.0));
                    sum.addProperty("moneyTaxRateTotal", J.r2(J.num(sum, "moneyTaxRateTotal") + J.num(a, "moneyTaxRateTotal")));
                    if (String.valueOf(J.str(a, "projectName")).contains("佣金")) yj += J.num(a, "moneyTaxRateTotal");
                    if (String.valueOf(J.str(a, "projectName")).contains("分拣")) fjf += J.num(a, "moneyTaxRateTotal");
                }
                for (JsonObject d : list(J.arr(l, "depositList"))) {
                    JsonObject sum = deps.computeIfAbsent(J.str(d, "projectName"), k -> J.obj("projectName", k, "projectPrice", d.get("projectPrice"), "projectUnit", d.get("projectUnit"), "depositNumSum", 0.0, "depositTotalMoneySum", 0.0));
                    sum.addProperty("depositNumSum", J.r2(J.num(sum, "depositNumSum") + J.num(d, "depositNum")));
                    sum.addProperty("depositTotalMoneySum", J.r2(J.num(sum, "depositTotalMoneySum") + J.num(d, "depositTotalMoney")));
                    sum.addProperty("depositNum", J.money(J.num(sum, "depositNumSum")));
                    sum.addProperty("depositTotalMoney", J.num(sum, "depositTotalMoneySum"));
                }
            }
            double base = w > 0 ? w : num;
            return J.obj("listNums", String.valueOf(ls.size()), "numSum", J.money(num), "weightSum", J.money(w), "priceTotalSum", J.money(total),
                    "goodsSellerSum", J.money(seller > 0 ? seller : goods), "goodsLcSum", J.money(lc), "yjSum", J.money(yj), "fjfSum", J.money(fjf),
                    "priceAvg", base > 0 ? J.money(goods / base) : "0", "additiveListSum", J.arr(adds.values()), "depositListSum", J.arr(deps.values()));
        });
        s.on("orderCar/getListByDFJ", r -> {
            JsonObject q = r.obj();
            List<JsonObject> ls = sortLines(r.store(), J.lng(q, "storeLineId")).stream()
                    .filter(l -> J.is(l, "productId", J.lng(q, "productId")) && J.is(l, "buyerUserId", J.lng(q, "buyerUserId")) && J.contains(l, "productName", J.str(q, "productName")))
                    .collect(Collectors.toList());
            JsonObject v = J.obj("xdOrderCarList", J.arr(ls.stream().map(this::lineView).collect(Collectors.toList())),
                    "xdWeightSum", J.r2(ls.stream().mapToDouble(l -> J.num(l, "xdWeight")).sum()), "xdWarehousingNumSum", J.r2(ls.stream().mapToDouble(l -> J.num(l, "xdNum")).sum()));
            Goods.sortSums(v, ls);
            return v;
        });
        s.open("orderCar/getFJDListByUserIds", r -> {
            List<Long> buyers = r.ids("buyerUserIds");
            return db.all("orderCar").filter(l -> pending(l) && !J.bool(l, "isDelete") && buyers.contains(J.lng(l, "buyerUserId"))).map(this::lineView).collect(Collectors.toList());
        });
        s.open("orderCar/getCGDListByUserIds", r -> {
            JsonObject u = user(r.l("createUserId"));
            if (u == null) throw fail("用户不存在");
            return db.store("orderCar", J.lng(u, "storeId")).filter(l -> pending(l) && !J.bool(l, "isDelete")).map(this::lineView).collect(Collectors.toList());
        });
    }

    JsonObject orderOf(JsonObject l) {
        return order(J.lng(l, "orderId"));
    }

    /** Whether a line's order is in the given closed shift (no shift given: any). */
    private static boolean orderInBook(JsonObject order, Long book) {
        return book == null || order != null && J.is(order, "accountBookId", book);
    }

    /** Lines for the data-centre query (QueryOrderCarAllListData). */
    private List<JsonObject> allQuery(BackendServer.Req r) {
        JsonObject q = r.obj();
        return soldLines(r.store()).stream().filter(l -> {
            JsonObject p = db.get("product", J.lng(l, "productId"));
            JsonObject o = orderOf(l);
            String batch = J.str(l, "productBatchNo");
            Long bn = J.toLong(batch);
            return J.is(l, "productId", J.lng(q, "productId")) && J.contains(l, "productName", J.str(q, "productName")) && J.contains(l, "productSpecs", J.str(q, "specs"))
                    && J.inRange(l, "createDate", J.str(q, "startDate"), J.str(q, "endDate")) && (J.empty(J.str(q, "batchNo")) || Objects.equals(batch, J.str(q, "batchNo")))
                    && (J.toLong(J.str(q, "batchNoStart")) == null || bn != null && bn >= J.toLong(J.str(q, "batchNoStart")))
                    && (J.toLong(J.str(q, "batchNoEnd")) == null || bn != null && bn <= J.toLong(J.str(q, "batchNoEnd")))
                    && (J.empty(J.str(q, "sellerUsername")) || p != null && String.valueOf(username(J.lng(p, "sellerUserId"))).contains(J.str(q, "sellerUsername").trim()))
                    && J.contains(l, "buyerUsername", J.str(q, "buyerUsername")) && J.is(l, "createUserId", J.lng(q, "createUserId"))
                    && J.contains(l, "createUserName", J.str(q, "createUsername"))
                    && (J.empty(J.str(q, "mjdh")) || o != null && J.is(o, "dhBuyer", J.toLong(J.str(q, "mjdh"))))
                    && (J.empty(J.str(q, "wddh")) || o != null && J.is(o, "dhMy", J.toLong(J.str(q, "wddh"))))
                    && (J.lng(q, "state") == null || J.integer(q, "state") <= 0 || o != null && J.integer(o, "paymentState") == J.integer(q, "state"))
                    && orderInBook(o, J.lng(q, "accountBookId"));
        }).sorted(newest()).collect(Collectors.toList());
    }

    /** Smart wrong-order warning from the user's thresholds and the buyer's last line of the product. */
    private JsonObject judge(BackendServer.Req r, JsonObject l) {
        JsonObject c = config(r.uid());
        Long pid = J.lng(l, "productId"), bid = J.lng(l, "buyerUserId");
        JsonObject last = pid == null || bid == null ? null : soldLines(r.store()).stream()
                .filter(x -> J.is(x, "productId", pid) && J.is(x, "buyerUserId", bid) && !Objects.equals(J.lng(x, "id"), J.lng(l, "id")))
                .max(Comparator.comparing(x -> J.lng(x, "id"))).orElse(null);
        List<String> tips = new ArrayList<>();
        if (last != null) {
            Double priceLes = J.dbl(c, "zncdyjPriceLesHis"), wLes = J.dbl(c, "zncdyjAverageWeightLesHis"), wGre = J.dbl(c, "zncdyjAverageWeightGreHis");
            double price = J.num(l, "buyPrice"), lastPrice = J.num(last, "buyPrice");
            if (priceLes != null && lastPrice > 0 && price < lastPrice - priceLes) tips.add("单价" + J.money(price) + "比上次" + J.money(lastPrice) + "低" + J.money(lastPrice - price) + "元");
            double n = J.num(l, "buyWarehousingNum"), ln = J.num(last, "buyWarehousingNum");
            if (n > 0 && ln > 0) {
                double avg = J.num(l, "buyWeight") / n, lastAvg = J.num(last, "buyWeight") / ln;
                if (wLes != null && avg < lastAvg - wLes) tips.add("平均件重" + J.money(avg) + "比上次" + J.money(lastAvg) + "轻" + J.money(lastAvg - avg));
                if (wGre != null && avg > lastAvg + wGre) tips.add("平均件重" + J.money(avg) + "比上次" + J.money(lastAvg) + "重" + J.money(avg - lastAvg));
            }
        }
        return J.obj("isOk", tips.isEmpty(), "tipsMsg", String.join("\n", tips));
    }

    // ------------------------------------------------------------------ buyer carts

    /** The buyer's open everyday cart, made when there is none. */
    private JsonObject activeCar(BackendServer.Req r, JsonObject buyer) {
        return db.store("orderBuyerCar", r.store()).filter(c -> J.is(c, "buyerUserId", J.lng(buyer, "id")) && J.integer(c, "orderBuyerCarType") == 1 && J.lng(c, "oldOrderId") == null)
                .reduce((a, b) -> b).orElseGet(() -> add("orderBuyerCar", J.obj("buyerUserId", J.lng(buyer, "id"), "buyerUsername", J.str(buyer, "username"), "orderBuyerCarType", 1), r));
    }

    private List<JsonObject> carLines(long carId) {
        return db.all("orderCar").filter(l -> pending(l) && J.is(l, "orderBuyerCarId", carId)).collect(Collectors.toList());
    }

    private List<JsonObject> cartBuyers(BackendServer.Req r, int type) {
        List<JsonObject> out = new ArrayList<>();
        db.store("orderBuyerCar", r.store()).filter(c -> J.integer(c, "orderBuyerCarType") == type).forEach(c -> {
            List<JsonObject> ls = carLines(J.lng(c, "id"));
            JsonObject buyer = user(J.lng(c, "buyerUserId"));
            if (ls.isEmpty() || buyer == null) return;
            JsonObject v = userView(buyer);
            v.addProperty("orderBuyerCarId", J.lng(c, "id"));
            v.addProperty("orderCarNum", ls.stream().filter(l -> !J.bool(l, "isDelete")).count());
            v.addProperty("num", ls.size());
            out.add(v);
        });
        return out;
    }

    private JsonObject carView(JsonObject c) {
        JsonObject v = J.copy(c);
        List<JsonObject> ls = carLines(J.lng(c, "id"));
        v.add("orderCarList", J.arr(ls.stream().map(this::lineView).collect(Collectors.toList())));
        v.addProperty("orderCarMoneySum", J.r2(ls.stream().filter(l -> !J.bool(l, "isDelete")).mapToDouble(l -> J.num(l, "priceTotal")).sum()));
        v.addProperty("orderCarNumSum", ls.stream().filter(l -> !J.bool(l, "isDelete")).count());
        v.addProperty("buyerUsername", username(J.lng(c, "buyerUserId")));
        return v;
    }

    private void carts() {
        s.on("orderBuyerCar/getList", r -> cartBuyers(r, 1));
        s.on("orderBuyerCar/deleteById", r -> {
            JsonObject c = mine(r, "orderBuyerCar", r.l("orderBuyerCarId"), "购物车");
            for (JsonObject l : carLines(J.lng(c, "id"))) db.del("orderCar", J.lng(l, "id"));
            db.del("orderBuyerCar", J.lng(c, "id"));
            return reply("删除成功", cartBuyers(r, 1));
        });
        s.on("orderBuyerCar/storageOrderBuyerCar", r -> {
            JsonArray ids = r.arr();
            if (ids.size() == 0) throw fail("请选择需要存档的商品");
            JsonObject first = mine(r, "orderCar", ids.get(0).getAsLong(), "商品");
            JsonObject c = add("orderBuyerCar", J.obj("buyerUserId", J.lng(first, "buyerUserId"), "buyerUsername", username(J.lng(first, "buyerUserId")), "orderBuyerCarType", 2), r);
            for (int i = 0; i < ids.size(); i++) {
                JsonObject l = mine(r, "orderCar", ids.get(i).getAsLong(), "商品");
                if (!pending(l)) throw fail("已下单的商品不能存档");
                l.addProperty("orderBuyerCarId", J.lng(c, "id"));
            }
            return reply("存档成功", carView(c));
        });
        s.on("orderBuyerCar/getStorageOrderBuyerCarList", r -> db.store("orderBuyerCar", r.store())
                .filter(c -> J.integer(c, "orderBuyerCarType") == 2 && !carLines(J.lng(c, "id")).isEmpty()).sorted(newest()).map(this::carView).collect(Collectors.toList()));
        s.on("orderBuyerCar/takeOrderBuyerCar", r -> {
            JsonObject c = mine(r, "orderBuyerCar", r.l("orderBuyerCarId"), "购物车");
            c.addProperty("orderBuyerCarType", 1);
            c.addProperty("updateDate", J.now());
            return reply("取单成功", carView(c));
        });
    }

    // ------------------------------------------------------------------ sorting

    private void refreshSort(JsonObject l) {
        List<JsonObject> fj = db.all("orderCarFj").filter(x -> J.is(x, "orderCarId", J.lng(l, "id"))).collect(Collectors.toList());
        l.addProperty("fjNum", J.r2(fj.stream().mapToDouble(x -> J.num(x, "fjNum")).sum()));
        l.addProperty("fjWeight", J.r2(fj.stream().mapToDouble(x -> J.num(x, "fjWeight")).sum()));
        if (fjState(l) != 3) l.addProperty("fjState", fj.isEmpty() ? 1 : 2);
    }

    private JsonObject fjRow(BackendServer.Req r, JsonObject l, double num, double weight) {
        JsonObject st = db.get("store", r.store());
        return add("orderCarFj", J.obj("orderCarId", J.lng(l, "id"), "productName", J.str(l, "productName"), "buyerName", username(J.lng(l, "buyerUserId")),
                "fjNum", num, "fjNumUnit", J.str(l, "buyWarehousingUnit"), "fjWeight", weight, "fjWeightUnit", J.str(l, "buyWeightUnit"), "storeName", J.str(st, "name")), r);
    }

    private void sorting() {
        s.on("orderCarFj/getListByOrderCarId", r -> db.store("orderCarFj", r.store()).filter(x -> J.is(x, "orderCarId", r.l("orderCarId"))).collect(Collectors.toList()));
        s.on("orderCarFj/editFjList", r -> {
            List<JsonObject> rows = list(r.arr());
            if (rows.isEmpty()) throw fail("至少有分拣一条数据");
            for (JsonObject x : rows) {
                JsonObject l = mine(r, "orderCar", J.lng(x, "orderCarId"), "商品");
                JsonObject row = db.get("orderCarFj", J.lng(x, "id"));
                if (row == null) row = fjRow(r, l, J.num(x, "fjNum"), J.num(x, "fjWeight"));
                for (String k : new String[]{"fjNum", "fjWeight", "fjNumUnit", "fjWeightUnit"}) if (x.has(k)) row.add(k, x.get(k));
                if (fjState(l) == 3) l.addProperty("fjState", 2);
                refreshSort(l);
            }
            return reply("分拣成功", null);
        });
        s.on("orderCarFj/deleteById", r -> {
            JsonObject row = mine(r, "orderCarFj", r.l("id"), "分拣记录");
            db.del("orderCarFj", J.lng(row, "id"));
            JsonObject l = db.get("orderCar", J.lng(row, "orderCarId"));
            if (l != null) refreshSort(l);
            return reply("删除成功", null);
        });
        s.on("orderCarFj/lackGoods", r -> {
            JsonObject l = mine(r, "orderCar", r.l("orderCarId"), "商品");
            l.addProperty("fjState", Boolean.TRUE.equals(r.b("isLackGoods")) ? 3 : 1);
            refreshSort(l);
            return reply("操作成功", null);
        });
        s.on("orderCarFj/cancelFj", r -> {
            JsonObject l = mine(r, "orderCar", r.l("orderCarId"), "商品");
            db.all("orderCarFj").filter(x -> J.is(x, "orderCarId", J.lng(l, "id"))).forEach(x -> db.del("orderCarFj", J.lng(x, "id")));
            l.addProperty("fjState", 1);
            refreshSort(l);
            return reply("已取消分拣", null);
        });
        s.on("orderCarFj/bulkOperate", r -> {
            JsonObject q = r.obj();
            int type = J.integer(q, "type");
            List<Long> done = new ArrayList<>();
            for (Long id : r.ids("orderCarIds")) {
                JsonObject l = mine(r, "orderCar", id, "商品");
                List<JsonObject> fj = db.all("orderCarFj").filter(x -> J.is(x, "orderCarId", id)).collect(Collectors.toList());
                if (type == 1) {
                    if (fjState(l) == 2) continue;
                    if (fj.isEmpty()) fjRow(r, l, J.num(l, "xdNum"), J.num(l, "xdWeight"));
                    l.addProperty("fjState", 2);
                } else if (type == 2) {
                    l.addProperty("fjState", 3);
                } else {
                    fj.forEach(x -> db.del("orderCarFj", J.lng(x, "id")));
                    l.addProperty("fjState", 1);
                }
                refreshSort(l);
                done.add(id);
            }
            return reply(type == 1 ? "分拣成功" : type == 2 ? "已记缺货" : "撤销成功", J.obj("type", type, "orderCarIds", done));
        });
        s.on("orderCarFj/getDFJBuyerList", r -> {
            JsonObject q = r.obj();
            int fj = J.integer(q, "fjState");
            Map<Long, List<JsonObject>> byBuyer = sortLines(r.store(), J.lng(q, "storeLineId")).stream().collect(Collectors.groupingBy(l -> J.lng(l, "buyerUserId"), LinkedHashMap::new, Collectors.toList()));
            List<JsonObject> out = new ArrayList<>();
            byBuyer.forEach((id, ls) -> {
                JsonObject b = user(id);
                if (b == null || !J.contains(b, "username", J.str(q, "buyerName")) || (fj != 0 && ls.stream().noneMatch(l -> fjState(l) == fj))) return;
                out.add(J.obj("buyerId", id, "buyerName", J.str(b, "username"), "buyerNameHead", J.head(J.str(b, "username")), "storeLineName", J.str(b, "storeLineName"),
                        "fjNumYFJ", ls.stream().filter(l -> fjState(l) == 2).count(), "fjNumDFJ", ls.stream().filter(l -> fjState(l) == 1).count(),
                        "fjNumQH", ls.stream().filter(l -> fjState(l) == 3).count(), "fjNumAll", ls.size()));
            });
            out.sort(Comparator.comparing(o -> J.str(o, "buyerNameHead")));
            return out;
        });
        s.on("orderCarFj/getPrintByOrderCarId", r -> {
            List<Long> labelsOn = db.all("fjyLabelPrintSet").filter(x -> J.is(x, "userId", r.uid()) && J.bool(x, "isChoice")).map(x -> J.lng(x, "code")).collect(Collectors.toList());
            boolean all = db.all("fjyLabelPrintSet").noneMatch(x -> J.is(x, "userId", r.uid()));
            String[] flags = {"productNameShow", "buyerNameShow", "fjNumShow", "fjWeightShow", "fjBSShow", "createDateShow", "createUserNameShow", "storeNameShow"};
            List<JsonObject> labels = new ArrayList<>();
            for (int n = 0; n < r.arr().size(); n++) {
                long id = r.arr().get(n).getAsLong();
                JsonObject l = mine(r, "orderCar", id, "商品");
                List<JsonObject> rows = db.all("orderCarFj").filter(x -> J.is(x, "orderCarId", J.lng(l, "id"))).map(J::copy).collect(Collectors.toList());
                for (int i = 0; i < rows.size(); i++) {
                    for (int k = 0; k < flags.length; k++) rows.get(i).addProperty(flags[k], all || labelsOn.contains((long) k + 1));
                    rows.get(i).addProperty("total", rows.size());
                    rows.get(i).addProperty("position", i + 1);
                }
                labels.add(J.obj("orderCarId", id, "fjDataList", J.arr(rows)));
            }
            JsonObject c = config(r.uid());
            return J.obj("printJiaBoLabelDataList", J.arr(labels), "printJiaboSpace", J.integer(c, "printJiaboSpace"), "printJiaboSize", J.integer(c, "printJiaboSize"));
        });
    }

    // ------------------------------------------------------------------ salesman order sales

    private JsonObject waitingSale(BackendServer.Req r, Long id) {
        JsonObject sale = mine(r, "orderSale", id, "订单");
        if (J.bool(sale, "isCancel")) throw fail("该订单已作废");
        if (J.lng(sale, "orderId") != null) throw fail("该订单已收银");
        return sale;
    }

    private List<JsonObject> waiting(BackendServer.Req r) {
        return db.store("orderSale", r.store()).filter(x -> !J.bool(x, "isCancel") && J.lng(x, "orderId") == null)
                .filter(x -> J.integer(r.user, "type") != SALESMAN || J.is(x, "createUserId", r.uid())).sorted(newest()).collect(Collectors.toList());
    }

    private void sales() {
        s.on("orderSale/placeOrder", r -> {
            JsonObject q = r.obj();
            List<Long> ids = r.ids("orderCarIdList");
            if (ids.isEmpty()) throw fail("请选择购买商品");
            List<JsonObject> ls = new ArrayList<>();
            for (Long id : ids) {
                JsonObject l = mine(r, "orderCar", id, "商品");
                if (!pending(l)) throw fail("商品已下单");
                ls.add(l);
            }
            Long buyerId = J.lng(q, "buyerUserId") != null ? J.lng(q, "buyerUserId") : J.lng(ls.get(0), "buyerUserId");
            long n = db.store("orderSale", r.store()).count() + 1;
            JsonObject sale = add("orderSale", J.obj("buyerUserId", buyerId, "buyerUsername", username(buyerId), "orderSaleDid", String.format("%06d", n),
                    "moneyTotal", J.dbl(q, "moneyTotal") != null ? J.num(q, "moneyTotal") : J.r2(ls.stream().filter(l -> !J.bool(l, "isDelete")).mapToDouble(l -> J.num(l, "priceTotal")).sum()),
                    "createMobile", J.str(r.user, "mobile"), "isCancel", false), r);
            for (JsonObject l : ls) l.addProperty("orderSaleId", J.lng(sale, "id"));
            push(r.store(), "salerPlaceOrderSuccessRespons", "orderSaleId", J.lng(sale, "id"));
            return reply("下单成功", saleView(sale));
        });
        s.on("orderSale/getWaitCashierList", r -> waiting(r).stream().map(this::saleView).collect(Collectors.toList()));
        s.on("orderSale/getWaitCashierNum", r -> (long) waiting(r).size());
        s.on("orderSale/getWaitCashierBuyerList", r -> waiting(r).stream().map(x -> J.lng(x, "buyerUserId")).distinct().map(id -> userView(user(id))).filter(Objects::nonNull).collect(Collectors.toList()));
        s.on("orderSale/getDetailInfo", r -> saleView(mine(r, "orderSale", r.l("orderSaleId"), "订单")));
        s.on("orderSale/setCancel", r -> {
            JsonObject sale = waitingSale(r, r.l("orderSaleId"));
            release(sale);
            push(r.store(), "salerOrderDeleteSuccessRespons", "orderSaleId", J.lng(sale, "id"));
            return reply("作废成功", null);
        });
        s.on("orderSale/modifyOrderSale", r -> {
            JsonObject sale = waitingSale(r, r.l("orderSaleId"));
            release(sale);
            push(r.store(), "salerOrderEditSuccessRespons", "orderSaleId", J.lng(sale, "id"));
            return reply("请在开单界面修改该买家的订单", null);
        });
        s.on("orderSale/getCashierInfo", r -> {
            String did = r.s("orderSaleDid");
            JsonObject sale = db.store("orderSale", r.store()).filter(x -> J.is(x, "orderSaleDid", did == null ? "" : did.trim()) || J.is(x, "id", J.toLong(did))).findFirst().orElse(null);
            if (sale == null) throw fail("未找到该订单");
            if (J.bool(sale, "isCancel")) throw fail("该订单已作废");
            JsonObject o = order(J.lng(sale, "orderId"));
            if (o != null && !J.bool(o, "isNullify")) return orderView(o);
            List<JsonObject> ls = saleLines(J.lng(sale, "id"));
            JsonObject body = J.obj("buyerUserId", J.lng(sale, "buyerUserId"), "moneyReceivable", J.num(sale, "moneyTotal"), "depositState", 1,
                    "depositMoney", J.r2(ls.stream().filter(l -> !J.bool(l, "isDelete")).mapToDouble(l -> J.num(l, "priceDeposit")).sum()));
            o = createOrder(r, ls, body);
            o.addProperty("orderSaleId", J.lng(sale, "id"));
            sale.addProperty("orderId", J.lng(o, "id"));
            push(r.store(), "cashierSalerOrderSaleSuccessRespons", "orderId", J.lng(o, "id"));
            return orderView(o);
        });
    }

    private void release(JsonObject sale) {
        sale.addProperty("isCancel", true);
        sale.addProperty("updateDate", J.now());
        for (JsonObject l : saleLines(J.lng(sale, "id"))) l.remove("orderSaleId");
    }

    // ------------------------------------------------------------------ orders

    /** Turns lines into an order of their buyer, taking the money fields the app sent. */
    private JsonObject createOrder(BackendServer.Req r, List<JsonObject> ls, JsonObject b) {
        Long buyerId = J.lng(b, "buyerUserId") != null ? J.lng(b, "buyerUserId") : ls.isEmpty() ? null : J.lng(ls.get(0), "buyerUserId");
        if (buyerId == null) throw fail("请选择买家");
        JsonObject buyer = mine(r, "user", buyerId, "买家");
        double sum = J.r2(ls.stream().filter(l -> !J.bool(l, "isDelete")).mapToDouble(l -> J.num(l, "priceTotal")).sum());
        JsonObject o = new JsonObject();
        for (String k : new String[]{"moneyReceivable", "moneyActual", "depositState", "depositMoney", "payNotes", "isBtsqlr", "btsqlrImgUrl", "createDate", "arrearsPay"})
            if (b.has(k) && !b.get(k).isJsonNull()) o.add(k, b.get(k).deepCopy());
        if (J.dbl(o, "moneyReceivable") == null) o.addProperty("moneyReceivable", sum);
        if (J.dbl(o, "moneyActual") == null) o.addProperty("moneyActual", J.num(o, "moneyReceivable"));
        if (J.lng(o, "depositState") == null) o.addProperty("depositState", 1);
        if (!o.has("isBtsqlr")) o.addProperty("isBtsqlr", false);
        String day = J.empty(J.str(o, "createDate")) ? J.today() : J.str(o, "createDate").substring(0, 10);
        o.addProperty("dhMy", db.store("order", r.store()).filter(x -> String.valueOf(J.str(x, "createDate")).startsWith(day)).count() + 1);
        o.addProperty("dhBuyer", db.store("order", r.store()).filter(x -> J.is(x, "buyerUserId", buyerId) && String.valueOf(J.str(x, "createDate")).startsWith(day)).count() + 1);
        o.addProperty("buyerUserId", buyerId);
        o.addProperty("buyerUsername", J.str(buyer, "username"));
        o.addProperty("createUserPhone", J.str(r.user, "mobile"));
        o.addProperty("salerUsername", ls.isEmpty() ? J.str(r.user, "username") : J.str(ls.get(0), "createUserName"));
        o.addProperty("isNullify", false);
        if (!o.has("isBtsqlr")) o.addProperty("isBtsqlr", false);
        o.addProperty("isDelete", false);
        o.addProperty("shareWechatNum", 0);
        o.addProperty("repayAlreadyMoney", 0.0);
        o.addProperty("moneyCollection", 0.0);
        add("order", o, r);
        long id = J.lng(o, "id");
        o.addProperty("orderDid", "D" + J.now().replaceAll("\\D", "") + id);
        JsonObject old = null;
        for (JsonObject l : ls) {
            JsonObject car = db.get("orderBuyerCar", J.lng(l, "orderBuyerCarId"));
            if (car != null && J.lng(car, "oldOrderId") != null) old = order(J.lng(car, "oldOrderId"));
            l.addProperty("orderId", id);
            if (J.lng(l, "orderSaleId") != null) o.addProperty("orderSaleId", J.lng(l, "orderSaleId"));
        }
        if (old != null) {
            o.addProperty("pid", J.lng(old, "id"));
            o.addProperty("moneyCollection", J.num(old, "moneyCollection"));
            o.addProperty("repayAlreadyMoney", J.num(old, "repayAlreadyMoney"));
            o.addProperty("repayCheckoutMoney", J.num(old, "repayCheckoutMoney"));
            old.addProperty("isNullify", true);
            old.addProperty("isNullifyUpdate", true);
            old.addProperty("orderIdUpdate", id);
            old.addProperty("orderCarNumUpdate", ls.stream().filter(l -> !J.bool(l, "isDelete")).count());
            old.addProperty("moneyReceivableUpdate", J.num(o, "moneyReceivable"));
        }
        o.addProperty("moneyArrears", J.r2(debt(buyerId) - owed(o)));
        pay(r, o, b);
        return o;
    }

    /** Applies what the app sent about payment: modes and amounts, or a state; the open amount follows from them.
     *  Money taken at checkout on an order that stays partly owed counts in its repayAlreadyMoney (kept apart as repayCheckoutMoney). */
    private void pay(BackendServer.Req r, JsonObject o, JsonObject b) {
        JsonArray modes = J.arr(b, "paymentModeList");
        double actual = J.num(o, "moneyActual");
        double already = repaid(o);
        double collection = J.num(o, "moneyCollection");
        Integer state = J.lng(b, "paymentState") == null ? null : J.integer(b, "paymentState");
        if (modes.size() > 0) {
            collection = 0;
            JsonArray kept = new JsonArray();
            for (JsonObject m : list(modes)) {
                double money = J.num(m, "payMoney");
                if (money == 0) continue;
                collection += money;
                kept.add(J.obj("id", db.next(), "orderId", J.lng(o, "id"), "paymentMode", J.integer(m, "paymentMode"), "payMoney", J.money(money)));
            }
            o.add("paymentModeList", kept);
            if (kept.size() > 0 && J.lng(b, "paymentMode") == null) o.addProperty("paymentMode", J.integer(kept.get(0).getAsJsonObject(), "paymentMode"));
        } else if (J.dbl(b, "moneyCollection") != null) {
            collection = J.num(b, "moneyCollection");
        } else if (state != null && state >= 2) {
            collection = Math.max(0, actual - already);
            if (J.lng(b, "paymentMode") != null) o.add("paymentModeList", J.arr(List.of(J.obj("id", db.next(), "orderId", J.lng(o, "id"), "paymentMode", J.integer(b, "paymentMode"), "payMoney", J.money(collection)))));
        }
        if (J.lng(b, "paymentMode") != null) o.addProperty("paymentMode", J.integer(b, "paymentMode"));
        if (b.has("depositPaymentModeList")) o.add("depositPaymentModeList", b.get("depositPaymentModeList").deepCopy());
        if (!J.empty(J.str(b, "payNotes"))) o.addProperty("payNotes", J.str(b, "payNotes"));
        double arrears = J.r2(Math.max(0, actual - collection - already));
        o.addProperty("moneyCollection", J.r2(collection));
        double counted = arrears > 0 ? J.r2(collection) : 0.0;
        o.addProperty("repayCheckoutMoney", counted);
        o.addProperty("repayAlreadyMoney", J.r2(already + counted));
        o.addProperty("moneyOvercharge", J.r2(Math.max(0, collection + already - actual)));
        o.addProperty("paymentState", state != null && state > 0 ? state : arrears > 0 ? 1 : already > 0 ? 3 : 2);
        int mode = J.integer(o, "paymentMode");
        o.addProperty("paymentModeStr", J.integer(o, "paymentState") == 1 && collection == 0 ? "赊账" : mode > 0 && mode < MODES.length ? MODES[mode] : "");
        o.addProperty("updateDate", J.now());
        o.addProperty("updateUserId", r.uid());
        for (JsonObject l : orderLines(J.lng(o, "id"))) {
            l.addProperty("paymentState", J.integer(o, "paymentState"));
            if (J.integer(o, "paymentState") != 1) l.addProperty("payDate", J.now());
        }
    }

    /** Orders for a QueryOrderDTO. */
    private List<JsonObject> orderQuery(BackendServer.Req r) {
        JsonObject q = r.obj();
        Long saler = J.lng(q, "salerUserId"), seller = J.lng(q, "sellerUserId");
        int state = J.integer(q, "paymentState");
        Boolean nullify = q.has("isNullify") && !q.get("isNullify").isJsonNull() ? J.bool(q, "isNullify") : null;
        return db.store("order", r.store()).filter(o -> J.is(o, "buyerUserId", J.lng(q, "buyerUserId")) && J.is(o, "createUserId", J.lng(q, "createUserId")) && J.is(o, "id", J.lng(q, "orderId")))
                .filter(o -> (state <= 0 || J.integer(o, "paymentState") == state) && (nullify == null || J.bool(o, "isNullify") == nullify))
                .filter(o -> J.inRange(o, "createDate", J.str(q, "startDate"), J.str(q, "endDate")))
                .filter(o -> (J.empty(J.str(q, "dhBuyer")) || J.is(o, "dhBuyer", J.toLong(J.str(q, "dhBuyer")))) && (J.empty(J.str(q, "dhMy")) || J.is(o, "dhMy", J.toLong(J.str(q, "dhMy")))))
                .filter(o -> saler == null || J.is(o, "createUserId", saler) || orderLines(J.lng(o, "id")).stream().anyMatch(l -> J.is(l, "createUserId", saler)))
                .filter(o -> seller == null || orderLines(J.lng(o, "id")).stream().anyMatch(l -> {
                    JsonObject p = db.get("product", J.lng(l, "productId"));
                    return p != null && J.is(p, "sellerUserId", seller);
                }))
                .sorted(newest()).collect(Collectors.toList());
    }

    private void orders() {
        s.on("order/createOrder", r -> {
            JsonObject b = r.obj();
            JsonObject existing = order(J.lng(b, "id"));
            if (existing != null) {
                mine(r, "order", J.lng(existing, "id"), "订单");
                pay(r, existing, b);
                return reply("结算成功", orderView(existing));
            }
            List<Long> ids = r.ids("orderCarIds");
            if (ids.isEmpty()) throw fail("请选择购买商品");
            List<JsonObject> ls = new ArrayList<>();
            for (Long id : ids) {
                JsonObject l = mine(r, "orderCar", id, "商品");
                if (J.lng(l, "orderId") != null) throw fail("商品已结算");
                ls.add(l);
            }
            return reply("结算成功", orderView(createOrder(r, ls, b)));
        });
        s.on("order/saveOrder", r -> {
            JsonObject b = r.obj();
            JsonObject existing = order(J.lng(b, "id"));
            if (existing != null) {
                mine(r, "order", J.lng(existing, "id"), "订单");
                pay(r, existing, b);
                return reply("保存成功", orderView(existing));
            }
            List<JsonObject> ls = new ArrayList<>();
            for (Long id : r.ids("orderCarIds")) ls.add(mine(r, "orderCar", id, "商品"));
            if (ls.isEmpty() && J.dbl(b, "moneyActual") == null && J.dbl(b, "moneyReceivable") == null) throw fail("请输入金额");
            return reply("保存成功", orderView(createOrder(r, ls, b)));
        });
        s.on("order/getList", r -> r.page(orderQuery(r)).stream().map(this::orderView).collect(Collectors.toList()));
        BackendServer.Handler tj = r -> {
            List<JsonObject> all = orderQuery(r);
            return J.obj("singularTotal", all.size(), "moneyTotal", J.r2(all.stream().mapToDouble(o -> J.num(o, "moneyActual")).sum()),
                    "orderList", J.arr(r.page(all).stream().map(this::orderView).collect(Collectors.toList())));
        };
        s.on("order/getListAndTJ", tj);
        s.on("order/getListAndTJ2", tj);
        s.on("order/setIsNullify", r -> {
            JsonObject o = mine(r, "order", r.l("orderId"), "订单");
            boolean n = !Boolean.FALSE.equals(r.b("isNullify"));
            if (n && repaid(o) > 0) throw fail("该订单已有还款，不能作废");
            o.addProperty("isNullify", n);
            o.addProperty("nullifyUserId", r.uid());
            o.addProperty("nullifyDate", J.now());
            o.addProperty("updateDate", J.now());
            return reply(n ? "作废成功" : "恢复成功", null);
        });
        s.on("order/setState", r -> {
            JsonObject o = mine(r, "order", r.l("orderId"), "订单");
            pay(r, o, J.obj("paymentState", r.i("state")));
            return reply("修改成功", null);
        });
        s.on("order/getToBeRepaidInfo", r -> {
            JsonObject b = mine(r, "user", r.l("buyerUserId"), "买家");
            List<JsonObject> os = db.store("order", r.store()).filter(o -> J.is(o, "buyerUserId", J.lng(b, "id")) && !J.bool(o, "isNullify") && owed(o) > 0)
                    .sorted(Comparator.comparing(o -> J.str(o, "createDate"))).collect(Collectors.toList());
            return J.obj("buyerUserId", J.lng(b, "id"), "buyerUsername", J.str(b, "username"), "orderIds", os.stream().map(o -> String.valueOf(J.lng(o, "id"))).collect(Collectors.toList()),
                    "orderList", J.arr(os.stream().map(this::orderView).collect(Collectors.toList())));
        });
        s.on("order/repayment", r -> {
            JsonObject b = r.obj();
            List<Long> ids = r.ids("orderIds");
            if (ids.isEmpty()) throw fail("请选择还款订单");
            double due = ids.stream().mapToDouble(id -> owed(mine(r, "order", id, "订单"))).sum();
            int mode = J.lng(b, "paymentMode") == null ? 1 : J.integer(b, "paymentMode");
            repay(r, J.lng(b, "buyerUserId"), ids, null, J.arr(List.of(J.obj("paymentMode", mode, "repayMoney", J.money(due)))), J.str(b, "repayNotes"));
            return reply("还款成功", null);
        });
        s.on("order/update", r -> {
            JsonObject o = mine(r, "order", r.l("orderId"), "订单");
            if (J.bool(o, "isNullify")) throw fail("作废的订单不能修改");
            if (db.store("orderBuyerCar", r.store()).anyMatch(c -> J.is(c, "oldOrderId", J.lng(o, "id")) && !carLines(J.lng(c, "id")).isEmpty())) throw fail("该订单正在修改中");
            JsonObject buyer = mine(r, "user", J.lng(o, "buyerUserId"), "买家");
            JsonObject car = add("orderBuyerCar", J.obj("buyerUserId", J.lng(buyer, "id"), "buyerUsername", J.str(buyer, "username"), "orderBuyerCarType", 1, "oldOrderId", J.lng(o, "id")), r);
            for (JsonObject l : orderLines(J.lng(o, "id"))) {
                if (J.bool(l, "isDelete")) continue;
                JsonObject c = J.copy(l);
                for (String k : new String[]{"orderId", "orderSaleId", "fjNum", "fjWeight", "paymentState", "payDate"}) c.remove(k);
                c.addProperty("fjState", 1);
                c.addProperty("orderBuyerCarId", J.lng(car, "id"));
                add("orderCar", c, r);
            }
            return reply("请在开单界面修改订单", null);
        });
        s.on("order/getSydInfo", r -> db.store("order", r.store()).filter(o -> J.is(o, "createUserId", r.uid())).max(Comparator.comparing(o -> J.lng(o, "id"))).map(this::orderView).orElse(null));
        s.on("order/getDisId", r -> Goods.disId(mine(r, "order", r.l("id"), "订单")));
        s.open("order/getPrintContentByDisId", r -> orderView(db.all("order").filter(o -> J.is(o, "disId", r.s("disId"))).findFirst().orElseThrow(() -> fail("订单不存在"))));
        s.open("order/getOneById", r -> {
            JsonObject o = order(r.l("orderId"));
            if (o == null || (r.user != null && !J.is(o, "storeId", r.store()))) throw fail("订单不存在");
            return orderView(o);
        });
        s.on("order/getUserSumByBuyerId", r -> buyerView(mine(r, "user", r.l("userId"), "买家")));
        s.on("order/getSumByBuyer", r -> {
            List<JsonObject> bs = buyers(r);
            return J.obj("orderNumSum", bs.stream().mapToLong(b -> J.lng(b, "orderNumSum")).sum(), "orderMoneyActualSum", J.r2(bs.stream().mapToDouble(b -> J.num(b, "orderMoneyActualSum")).sum()), "buyerNumSum", bs.size());
        });
        s.on("order/getUserListByBuyer", r -> {
            List<JsonObject> bs = buyers(r);
            return J.obj("buyerList", J.arr(r.page(bs)), "buyerUsernameHeadList", bs.stream().map(b -> J.str(b, "usernameHead")).distinct().collect(Collectors.toList()));
        });
        s.on("order/getPrintSQDZD", r -> {
            List<JsonObject> os = orderQuery(r);
            JsonObject q = r.obj();
            JsonObject buyer = user(J.lng(q, "buyerUserId"));
            String first = os.stream().map(o -> J.str(o, "createDate")).min(String::compareTo).orElse(J.now());
            return J.obj("storeAndHeadInfoData", storeHead(r), "orderList", J.arr(os.stream().map(this::orderView).collect(Collectors.toList())),
                    "moneyOrderSum", J.r2(os.stream().mapToDouble(o -> J.num(o, "moneyActual")).sum()), "moneySheQianSum", J.r2(os.stream().mapToDouble(Part::owed).sum()),
                    "moneyYiFuSum", J.r2(os.stream().mapToDouble(o -> J.num(o, "moneyActual") - owed(o)).sum()),
                    "sqStartTime", J.empty(J.str(q, "startDate")) ? first : J.str(q, "startDate"), "sqEndTime", J.empty(J.str(q, "endDate")) ? J.now() : J.str(q, "endDate"),
                    "buyerInfo", buyer == null ? null : buyerView(buyer));
        });
        s.on("order/getOrderHisList", r -> {
            JsonObject o = mine(r, "order", r.l("orderId"), "订单");
            List<JsonObject> chain = new ArrayList<>();
            for (JsonObject p = order(J.lng(o, "pid")); p != null; p = order(J.lng(p, "pid"))) chain.add(orderView(p));
            return chain;
        });
        s.on("order/addShareWechatNum", r -> {
            JsonObject o = mine(r, "order", r.l("id"), "订单");
            o.addProperty("shareWechatNum", J.integer(o, "shareWechatNum") + 1);
            return null;
        });
        s.on("share/expendCountByBuyer", r -> {
            JsonObject b = mine(r, "user", r.l("buyerId"), "买家");
            List<JsonObject> os = db.store("order", r.store()).filter(o -> J.is(o, "buyerUserId", J.lng(b, "id")) && !J.bool(o, "isNullify")).sorted(Comparator.comparing(o -> J.str(o, "createDate"))).collect(Collectors.toList());
            List<JsonObject> open = os.stream().filter(o -> owed(o) > 0).collect(Collectors.toList());
            List<JsonObject> paid = os.stream().filter(o -> owed(o) <= 0).collect(Collectors.toList());
            JsonObject st = db.get("store", r.store());
            return J.obj("storeId", r.store(), "storeName", J.str(st, "name"), "buyerId", J.lng(b, "id"), "buyerName", J.str(b, "username"),
                    "firstOrderDate", os.isEmpty() ? null : J.str(os.get(0), "createDate"), "lastOrderDate", os.isEmpty() ? null : J.str(os.get(os.size() - 1), "createDate"),
                    "firstSQOrderDate", open.isEmpty() ? null : J.str(open.get(0), "createDate"), "lastSQOrderDate", open.isEmpty() ? null : J.str(open.get(open.size() - 1), "createDate"),
                    "zxfNum", os.size(), "zxfMoney", J.r2(os.stream().mapToDouble(o -> J.num(o, "moneyActual")).sum()),
                    "yfkNum", paid.size(), "yfkMoney", J.r2(paid.stream().mapToDouble(o -> J.num(o, "moneyActual")).sum()),
                    "wfkNum", open.size(), "wfkMoney", J.r2(open.stream().mapToDouble(Part::owed).sum()));
        });
    }

    /** Buyers for SumByBuyerQuery: buyerType 1 all, 2 who owe, 3 removed; sortType 1 by money, 2 by debt. */
    private List<JsonObject> buyers(BackendServer.Req r) {
        JsonObject q = r.obj();
        int type = J.integer(q, "buyerType"), sort = J.integer(q, "sortType");
        String name = J.str(q, "buyerUserName") != null ? J.str(q, "buyerUserName") : J.str(q, "buyerUsername");
        List<JsonObject> bs = db.store("user", r.store()).filter(u -> J.integer(u, "type") == BUYER && J.bool(u, "isDelete") == (type == 3) && J.contains(u, "username", name))
                .map(this::buyerView).filter(v -> type != 2 || J.num(v, "creditMoney") > 0).collect(Collectors.toList());
        Comparator<JsonObject> c = sort == 1 ? Comparator.comparing((JsonObject v) -> J.num(v, "orderMoneyActualSum")).reversed()
                : sort == 2 ? Comparator.comparing((JsonObject v) -> J.num(v, "creditMoney")).reversed() : Comparator.comparing(v -> J.str(v, "usernameHead"));
        bs.sort(c);
        return bs;
    }

    // ------------------------------------------------------------------ repayments

    /** Records a repayment over the given orders (oldest first), paying each its open amount unless told otherwise. */
    JsonObject repay(BackendServer.Req r, Long buyerId, List<Long> orderIds, Map<Long, Double> amounts, JsonArray modes, String notes) {
        List<JsonObject> os = new ArrayList<>();
        for (Long id : orderIds) os.add(mine(r, "order", id, "订单"));
        os.sort(Comparator.comparing(o -> J.str(o, "createDate")));
        if (buyerId == null && !os.isEmpty()) buyerId = J.lng(os.get(0), "buyerUserId");
        JsonObject buyer = mine(r, "user", buyerId, "买家");
        double paid = 0;
        JsonArray keptModes = new JsonArray();
        for (JsonObject m : list(modes)) {
            double v = J.num(m, "repayMoney");
            if (v == 0) continue;
            paid += v;
            keptModes.add(J.obj("id", db.next(), "paymentMode", J.integer(m, "paymentMode"), "repayMoney", J.money(v)));
        }
        if (keptModes.size() == 0) throw fail("请输入还款金额");
        JsonObject x = add("repay", J.obj("buyerId", buyerId, "buyerName", J.str(buyer, "username"), "repayNotes", notes, "isDelete", false), r);
        long rid = J.lng(x, "id");
        for (JsonObject m : list(keptModes)) m.addProperty("repayId", rid);
        double left = paid, dueSum = 0, paySum = 0;
        JsonArray entries = new JsonArray();
        for (JsonObject o : os) {
            double due = owed(o);
            double want = amounts != null && amounts.get(J.lng(o, "id")) != null ? amounts.get(J.lng(o, "id")) : due;
            double pay = J.r2(Math.max(0, Math.min(Math.min(want, due), left)));
            left = J.r2(left - pay);
            dueSum += due;
            paySum += pay;
            o.addProperty("repayAlreadyMoney", J.r2(J.num(o, "repayAlreadyMoney") + pay));
            if (due - pay <= 0) {
                o.addProperty("paymentState", 3);
                o.addProperty("repayDate", J.now());
                o.addProperty("repayUserId", r.uid());
            }
            entries.add(J.obj("id", db.next(), "repayId", rid, "orderId", J.lng(o, "id"), "repayReceivableMoney", J.r2(due), "repayReceivableRealityMoney", pay,
                    "repayRealityMoney", pay, "repayOverMoney", 0.0, "repayAmountMoney", J.r2(due - pay),
                    "repayOrderPaymentModeList", J.arr(List.of(J.obj("paymentMode", J.integer(keptModes.get(0).getAsJsonObject(), "paymentMode"), "repayMoney", J.money(pay))))));
        }
        x.add("repayPaymentModeList", keptModes);
        x.add("repayOrderList", entries);
        x.addProperty("repayRealityMoney", J.r2(paid));
        x.addProperty("repayReceivableMoney", J.r2(dueSum));
        x.addProperty("repayAmountMoney", J.r2(dueSum - paySum));
        x.addProperty("repayOverMoney", J.r2(Math.max(0, paid - paySum)));
        return x;
    }

    JsonObject repayEntryView(JsonObject x, JsonObject e) {
        JsonObject v = J.copy(e);
        JsonObject o = order(J.lng(e, "orderId"));
        v.addProperty("repayCreateDate", J.str(x, "createDate"));
        v.addProperty("repayCreateUserName", J.str(x, "createUserName"));
        v.addProperty("repayIsDelete", J.bool(x, "isDelete"));
        v.addProperty("repayDeleteDate", J.str(x, "deleteDate"));
        v.addProperty("repayDeleteUserName", J.str(x, "deleteUserName"));
        if (o != null) {
            v.addProperty("orderBuyerUserId", J.lng(o, "buyerUserId"));
            v.addProperty("orderBuyerUserName", username(J.lng(o, "buyerUserId")));
            v.addProperty("orderCreateDate", J.str(o, "createDate"));
            v.addProperty("orderCreateUserName", J.str(o, "createUserName"));
            v.addProperty("orderDhBuyer", J.integer(o, "dhBuyer"));
            v.addProperty("orderDhMy", J.integer(o, "dhMy"));
            v.add("orderCarList", J.arr(orderLines(J.lng(o, "id")).stream().map(this::lineView).collect(Collectors.toList())));
        }
        return v;
    }

    JsonObject repayView(JsonObject x) {
        JsonObject v = J.copy(x);
        JsonObject b = user(J.lng(x, "buyerId"));
        v.add("buyerInfo", b == null ? null : buyerView(b));
        if (b != null) v.addProperty("buyerName", J.str(b, "username"));
        v.add("repayOrderList", J.arr(list(J.arr(x, "repayOrderList")).stream().map(e -> repayEntryView(x, e)).collect(Collectors.toList())));
        return v;
    }

    private void repays() {
        s.on("repay/repay", r -> {
            JsonObject b = r.obj();
            List<Long> ids = new ArrayList<>();
            Map<Long, Double> amounts = new LinkedHashMap<>();
            for (JsonObject e : list(J.arr(b, "repayOrderList"))) {
                ids.add(J.lng(e, "orderId"));
                Double want = J.dbl(e, "repayReceivableRealityMoney") != null ? J.dbl(e, "repayReceivableRealityMoney") : J.dbl(e, "repayRealityMoney");
                if (want != null && want > 0) amounts.put(J.lng(e, "orderId"), want);
            }
            if (ids.isEmpty()) ids.addAll(r.ids("orderIds"));
            if (ids.isEmpty()) throw fail("请选择还款订单");
            JsonArray modes = J.arr(b, "repayPaymentModeList");
            if (modes.size() == 0 && J.dbl(b, "repayRealityMoney") != null)
                modes = J.arr(List.of(J.obj("paymentMode", J.lng(b, "paymentMode") == null ? 1 : J.integer(b, "paymentMode"), "repayMoney", J.str(b, "repayRealityMoney"))));
            return reply("还款成功", J.lng(repay(r, J.lng(b, "buyerId"), ids, amounts, modes, J.str(b, "repayNotes")), "id"));
        });
        s.on("repay/getRepayList", r -> {
            JsonObject q = r.obj();
            return r.page(db.store("repay", r.store()).filter(x -> J.is(x, "createUserId", J.lng(q, "createUserId")) && J.is(x, "buyerId", J.lng(q, "buyerId")) && J.inRange(x, "createDate", J.str(q, "startDate"), J.str(q, "endDate")))
                    .sorted(newest()).collect(Collectors.toList())).stream().map(this::repayView).collect(Collectors.toList());
        });
        s.on("repay/getOrderRepayList", r -> {
            Long id = J.lng(mine(r, "order", r.l("orderId"), "订单"), "id");
            List<JsonObject> out = new ArrayList<>();
            db.store("repay", r.store()).sorted(newest()).forEach(x -> list(J.arr(x, "repayOrderList")).stream().filter(e -> J.is(e, "orderId", id)).forEach(e -> out.add(repayEntryView(x, e))));
            return out;
        });
        s.on("repay/revokeRepay", r -> {
            JsonObject x = mine(r, "repay", r.has("repayId") ? r.l("repayId") : r.l("id"), "还款记录");
            if (J.bool(x, "isDelete")) throw fail("该还款已撤销");
            if (J.lng(x, "accountBookId") != null) throw fail("已交账的还款不能撤销");
            for (JsonObject e : list(J.arr(x, "repayOrderList"))) {
                JsonObject o = order(J.lng(e, "orderId"));
                if (o == null) continue;
                double pay = J.num(e, "repayRealityMoney");
                o.addProperty("repayAlreadyMoney", J.r2(J.num(o, "repayAlreadyMoney") - pay));
                if (owed(o) > 0) o.addProperty("paymentState", 1);
            }
            x.addProperty("isDelete", true);
            x.addProperty("deleteDate", J.now());
            x.addProperty("deleteUserName", J.str(r.user, "username"));
            return reply("撤销成功", null);
        });
        s.on("repay/getPrintRepayDetail", r -> J.obj("storeAndHeadInfoData", storeHead(r), "repayInfo", repayView(mine(r, "repay", r.l("repayId"), "还款记录"))));
    }

    // ------------------------------------------------------------------ deposits

    /** Deposit entries of sold lines for an OrderCarDepositQuery; refundState 1 open, 2 refunded. */
    private List<JsonObject> depositEntries(BackendServer.Req r, JsonObject q) {
        Integer state = J.lng(q, "refundState") == null ? null : J.integer(q, "refundState");
        Long seller = J.lng(q, "sellerId") != null ? J.lng(q, "sellerId") : J.lng(q, "sellerUserId");
        Long buyer = J.lng(q, "buyerId") != null ? J.lng(q, "buyerId") : J.lng(q, "buyerUserId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : soldLines(r.store())) {
            if (!J.is(l, "buyerUserId", buyer) || !J.is(l, "createUserId", J.lng(q, "createUserId")) || J.lng(l, "priceDepositState") != null && J.integer(l, "priceDepositState") == 0) continue;
            JsonObject p = db.get("product", J.lng(l, "productId"));
            if (seller != null && (p == null || !J.is(p, "sellerUserId", seller))) continue;
            for (JsonObject d : list(J.arr(l, "depositList"))) {
                boolean open = J.num(d, "alrRefundNum") < J.num(d, "depositNum");
                if (J.num(d, "depositNum") <= 0 || state != null && state > 0 && (state == 1) != open) continue;
                JsonObject v = J.copy(d);
                v.addProperty("orderId", J.lng(l, "orderId"));
                v.addProperty("buyerUserId", J.lng(l, "buyerUserId"));
                v.addProperty("sellerUserId", p == null ? null : J.lng(p, "sellerUserId"));
                v.addProperty("createUserId", J.lng(l, "createUserId"));
                out.add(v);
            }
        }
        return out;
    }

    private JsonObject depositEntry(long id) {
        for (JsonObject l : db.all("orderCar").collect(Collectors.toList()))
            for (JsonObject d : list(J.arr(l, "depositList"))) if (J.is(d, "id", id)) return d;
        return null;
    }

    private List<JsonObject> depositSums(List<JsonObject> es) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject d : es) {
            JsonObject sum = m.computeIfAbsent(J.str(d, "projectName") + "|" + J.str(d, "projectPrice") + "|" + J.str(d, "projectUnit"), k -> J.obj("projectName", J.str(d, "projectName"),
                    "projectPrice", J.str(d, "projectPrice"), "projectUnit", J.str(d, "projectUnit"), "depositNumSum", 0.0, "depositTotalMoneySum", 0.0, "alrRefundNumSum", 0.0, "alrRefundTotalMoneySum", 0.0));
            sum.addProperty("depositNumSum", J.r2(J.num(sum, "depositNumSum") + J.num(d, "depositNum")));
            sum.addProperty("depositTotalMoneySum", J.r2(J.num(sum, "depositTotalMoneySum") + J.num(d, "depositTotalMoney")));
            sum.addProperty("alrRefundNumSum", J.r2(J.num(sum, "alrRefundNumSum") + J.num(d, "alrRefundNum")));
            sum.addProperty("alrRefundTotalMoneySum", J.r2(J.num(sum, "alrRefundTotalMoneySum") + J.num(d, "alrRefundTotalMoney")));
            sum.addProperty("depositNum", J.money(J.num(sum, "depositNumSum")));
            sum.addProperty("depositTotalMoney", J.num(sum, "depositTotalMoneySum"));
            sum.addProperty("alrRefundNum", J.num(sum, "alrRefundNumSum"));
            sum.addProperty("alrRefundTotalMoney", J.num(sum, "alrRefundTotalMoneySum"));
        }
        return new ArrayList<>(m.values());
    }

    private List<JsonObject> usersOf(List<JsonObject> es, String field) {
        return es.stream().map(e -> J.lng(e, field)).filter(Objects::nonNull).distinct().map(this::user).filter(Objects::nonNull).map(this::userView).collect(Collectors.toList());
    }

    private void deposits() {
        s.on("orderCarDeposit/getPageInfo", r -> {
            List<JsonObject> es = depositEntries(r, r.obj());
            return J.obj("shouldRefundNumSum", (int) Math.round(es.stream().mapToDouble(d -> J.num(d, "depositNum") - J.num(d, "alrRefundNum")).sum()),
                    "shouldRefundMoneySum", J.r2(es.stream().mapToDouble(d -> J.num(d, "depositTotalMoney") - J.num(d, "alrRefundTotalMoney")).sum()), "list", J.arr(r.page(es)));
        });
        s.on("orderCarDeposit/getSumInfo", r -> {
            JsonObject q = r.obj();
            q.addProperty("refundState", 1);
            List<JsonObject> es = depositEntries(r, q);
            JsonObject b = user(J.lng(q, "buyerId"));
            return J.obj("buyerInfo", userView(b), "orderCarDepositIdList", es.stream().map(e -> J.lng(e, "id")).collect(Collectors.toList()), "orderCarDepositSumList", J.arr(depositSums(es)));
        });
        s.on("orderCarDeposit/getDepositBuyerList", r -> usersOf(depositEntries(r, r.obj()), "buyerUserId"));
        s.on("orderCarDeposit/getDepositSellerList", r -> usersOf(depositEntries(r, r.obj()), "sellerUserId"));
        s.on("orderCarDeposit/getDepositCreaterList", r -> usersOf(depositEntries(r, r.obj()), "createUserId"));
        s.on("orderCar/getDepositList", r -> r.page(depositEntries(r, r.obj())));
        s.on("orderCar/getDepositBuyerList", r -> usersOf(depositEntries(r, r.obj()), "buyerUserId"));
        s.on("orderCar/getDepositSellerList", r -> usersOf(depositEntries(r, r.obj()), "sellerUserId"));
        s.on("orderCar/getDepositSum", r -> {
            List<JsonObject> es = depositEntries(r, r.obj());
            List<JsonObject> ls = soldLines(r.store()).stream().filter(l -> es.stream().anyMatch(e -> J.is(e, "orderCarId", J.lng(l, "id")))).collect(Collectors.toList());
            return J.obj("numSum", es.size(), "depositTotalMoneySum", J.r2(es.stream().mapToDouble(d -> J.num(d, "depositTotalMoney")).sum()),
                    "buyWeightSum", J.r2(ls.stream().mapToDouble(l -> J.num(l, "buyWeight")).sum()), "buyNumSum", J.r2(ls.stream().mapToDouble(l -> J.num(l, "buyWarehousingNum")).sum()));
        });
        s.on("orderCar/setDepositState", r -> {
            List<Long> ids = r.ids("orderCarIds");
            if (ids.isEmpty() && r.l("orderCarId") != null) ids.add(r.l("orderCarId"));
            Integer st = r.i("depositState") != null ? r.i("depositState") : r.i("state");
            for (Long id : ids) mine(r, "orderCar", id, "商品").addProperty("priceDepositState", st == null ? 1 : st);
            return reply("修改成功", null);
        });
        s.on("depositRefund/refund", r -> {
            JsonObject b = r.obj();
            List<Long> ids = r.ids("orderCarDepositIdList");
            JsonObject buyer = mine(r, "user", J.lng(b, "buyerId"), "买家");
            double total = 0;
            JsonArray projects = new JsonArray();
            for (JsonObject p : list(J.arr(b, "projectList"))) {
                double n = J.num(p, "realRefundNum");
                if (n <= 0) continue;
                double price = J.num(p, "projectPrice"), left = n;
                for (Long id : ids) {
                    JsonObject d = depositEntry(id);
                    if (d == null || !Objects.equals(J.str(d, "projectName"), J.str(p, "projectName"))) continue;
                    double take = Math.min(left, J.num(d, "depositNum") - J.num(d, "alrRefundNum"));
                    if (take <= 0) continue;
                    d.addProperty("alrRefundNum", J.r2(J.num(d, "alrRefundNum") + take));
                    d.addProperty("alrRefundTotalMoney", J.r2(J.num(d, "alrRefundTotalMoney") + take * price));
                    if (J.num(d, "alrRefundNum") >= J.num(d, "depositNum")) d.addProperty("refundState", 2);
                    left = J.r2(left - take);
                }
                if (left > 1e-9) throw fail(J.str(p, "projectName") + "的退款数量超出待退数量");
                JsonObject kept = J.copy(p);
                kept.addProperty("id", db.next());
                kept.addProperty("realRefundTotalMoney", J.r2(J.dbl(p, "realRefundTotalMoney") != null && J.num(p, "realRefundTotalMoney") > 0 ? J.num(p, "realRefundTotalMoney") : n * price));
                total += J.num(kept, "realRefundTotalMoney");
                projects.add(kept);
            }
            if (projects.size() == 0) throw fail("退押金数量总和要大于0！");
            JsonArray modes = new JsonArray();
            for (JsonObject m : list(J.arr(b, "paymentModeList"))) if (J.num(m, "payMoney") != 0) modes.add(J.copy(m));
            JsonObject x = add("depositRefund", J.obj("buyerId", J.lng(buyer, "id"), "buyerUsername", J.str(buyer, "username"), "projectList", projects, "paymentModeList", modes,
                    "orderCarDepositIdList", J.arr(ids), "realRefundTotalMoney", J.r2(J.dbl(b, "realRefundTotalMoney") != null ? J.num(b, "realRefundTotalMoney") : total),
                    "treatRefundTotalMoney", J.num(b, "treatRefundTotalMoney")), r);
            for (JsonObject p : list(J.arr(x, "projectList"))) p.addProperty("depositRefundId", J.lng(x, "id"));
            for (JsonObject m : list(J.arr(x, "paymentModeList"))) m.addProperty("depositRefundId", J.lng(x, "id"));
            return reply("退押金成功", null);
        });
        s.on("depositRefund/getListByQuery", r -> {
            JsonObject q = r.obj();
            return db.store("depositRefund", r.store()).filter(x -> Part.inBook(x, "accountBookId", J.lng(q, "accountBookId"), J.lng(q, "createUserId"), "createUserId")).sorted(newest()).collect(Collectors.toList());
        });
    }
}
