/* Part of the backend stand-in (see BackendServer): sign-in, users and staff, store, settings and the small
 * per-store lists (voice/text conversions, label fields, delivery lines, Bluetooth remarks, seller bindings);
 * the AI-recognition licence endpoints always refuse. */
package com.selvonix.yysc.backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Users extends Part {
    /** Types that sign in: owner, cashier, sorter, buyer-agent, salesman, finance. */
    static final Set<Integer> STAFF = Set.of(1, 2, 3, 4, 7, 8);
    private static final String[] LABEL_FIELDS = {"商品名称", "买家名称", "件数", "重量", "标识", "日期", "分拣员", "店铺名称"};

    Users(BackendServer s) {
        super(s);
        db.put("banner", J.obj("imgPath", "", "intentUrl", "", "intentEnable", 0));
        db.put("appVersion", J.obj("versionName", "1.0.86", "versionCode", 86, "versionDownloadUrl", "", "versionExplain", "", "enableUse", true));
        common();
        signIn();
        users();
        settings();
        lists();
    }

    private void common() {
        s.open("banner/firstInfo", r -> db.all("banner").reduce((a, b) -> b).orElse(null));
        s.open("appVersion/getNewestInfo", r -> db.all("appVersion").max(Comparator.comparing(v -> J.lng(v, "versionCode"))).orElse(null));
        s.open("common/getDocUrl", r -> J.obj("yhxyUrl", "http://" + s.apiHost() + "/renren-api/doc/yhxy", "yszcUrl", "http://" + s.apiHost() + "/renren-api/doc/yszc"));
        s.open("common/sendSms", r -> {
            String mobile = r.s("mobile");
            if (J.empty(mobile) || !mobile.trim().matches("\\d{11}")) throw fail("请输入正确的手机号");
            if (Objects.equals(r.i("type"), 2) && login(mobile) == null) throw fail("该手机号未注册");
            if (Objects.equals(r.i("type"), 1) && login(mobile) != null) throw fail("该手机号已注册");
            String code = String.format("%06d", s.random.nextInt(1_000_000));
            s.sms.put(mobile.trim(), code);
            // No text message is sent: the code is only printed here and kept in s.sms, where
            // checkCode accepts it once and then removes it.
            System.out.println("[sms] " + mobile + " type " + r.s("type") + " code " + code);
            return reply("发送成功", null);
        });
        s.open("common/uploadFile", r -> {
            if (r.files.isEmpty()) throw fail("请选择文件");
            String k = r.files.keySet().iterator().next();
            return s.saveFile(r.fileNames.get(k), r.files.get(k));
        });
    }

    private JsonObject login(String mobile) {
        return db.all("user").filter(u -> J.is(u, "mobile", mobile.trim()) && STAFF.contains(J.integer(u, "type")) && !J.bool(u, "isDelete")).findFirst().orElse(null);
    }

    private void checkCode(BackendServer.Req r) {
        String mobile = r.s("mobile"), code = r.s("code");
        if (J.empty(mobile)) throw fail("请输入手机号");
        if (J.empty(code) || !code.trim().equals(s.sms.get(mobile.trim()))) throw fail("验证码错误");
        s.sms.remove(mobile.trim());
    }

    private void signIn() {
        s.open("user/login", r -> {
            JsonObject u = J.empty(r.s("mobile")) ? null : login(r.s("mobile"));
            if (u == null || !Objects.equals(J.str(u, "password"), r.s("password"))) throw fail("账号或密码错误");
            JsonObject v = userView(u);
            v.addProperty("token", s.newToken(J.lng(u, "id")));
            v.addProperty("expire", 7 * 24 * 3600L);
            v.add("defaultConfig", defaultConfig(J.lng(u, "id")));
            return reply("登录成功", v);
        });
        BackendServer.Handler register = r -> {
            for (String k : new String[]{"mobile", "username", "storeName", "password"}) if (!r.has(k)) throw fail("请填写完整的注册信息");
            if (login(r.s("mobile")) != null) throw fail("该手机号已注册");
            checkCode(r);
            JsonObject st = db.put("store", J.obj("name", r.s("storeName").trim(), "address", "", "printReceiptTitle", "", "createDate", J.now(), "inviteCode", r.s("inviteCode")));
            JsonObject u = J.obj("storeId", J.lng(st, "id"), "username", r.s("username").trim(), "mobile", r.s("mobile").trim(), "password", r.s("password"),
                    "type", OWNER, "isDelete", false, "createDate", J.now(), "speechWakeupXunfeiEnable", false);
            db.put("user", u);
            return reply("注册成功", null);
        };
        s.open("user/register2", register);
        s.open("user/register", register);
        s.open("user/resetPassword", r -> {
            JsonObject u = J.empty(r.s("mobile")) ? null : login(r.s("mobile"));
            if (u == null) throw fail("该手机号未注册");
            if (!r.has("password")) throw fail("请输入新密码");
            checkCode(r);
            u.addProperty("password", r.s("password"));
            return reply("密码重置成功", null);
        });
        BackendServer.Handler logOff = r -> {
            s.tokens.remove(r.token);
            return reply("退出成功", null);
        };
        s.on("user/logOff", r -> {
            r.user.addProperty("isDelete", true);
            s.tokens.values().removeIf(t -> t.equals(J.lng(r.user, "id")));
            return reply("注销成功", null);
        });
        s.on("user/logout", logOff);
    }

    private void users() {
        s.on("user/saveUpdateUser", r -> {
            JsonObject b = r.obj();
            Long id = J.lng(b, "id");
            final int type = J.lng(b, "type") != null || id == null ? J.integer(b, "type") : J.integer(mine(r, "user", id, "用户"), "type");
            if (J.empty(J.str(b, "username"))) throw fail("请输入名称");
            if (STAFF.contains(type)) {
                String mobile = J.str(b, "mobile");
                if (J.empty(mobile)) throw fail("请输入手机号");
                JsonObject other = login(mobile);
                if (other != null && !Objects.equals(J.lng(other, "id"), id)) throw fail("该手机号已被使用");
                if (id == null && J.empty(J.str(b, "password"))) throw fail("请输入密码");
            }
            JsonObject same = db.store("user", r.store()).filter(u -> J.is(u, "username", J.str(b, "username").trim()) && J.integer(u, "type") == type && !J.bool(u, "isDelete") && !Objects.equals(J.lng(u, "id"), id)).findFirst().orElse(null);
            if (same != null && (type == BUYER || type == SELLER)) throw fail("名称已存在");
            JsonObject u = id == null ? new JsonObject() : mine(r, "user", id, "用户");
            merge(u, b, "password", "isDelete");
            if (!J.empty(J.str(b, "password"))) u.addProperty("password", J.str(b, "password"));
            u.addProperty("username", J.str(b, "username").trim());
            u.addProperty("type", type);
            if (type == BUYER) line(r, u);
            if (id == null) {
                u.addProperty("isDelete", false);
                add("user", u, r);
            }
            return reply(id == null ? "添加成功" : "修改成功", null);
        });
        s.on("user/deleteUser", r -> {
            JsonObject u = mine(r, "user", r.l("id"), "用户");
            if (J.is(u, "id", r.uid())) throw fail("不能删除自己");
            boolean del = !Boolean.FALSE.equals(r.b("isDelete"));
            u.addProperty("isDelete", del);
            if (del) s.tokens.values().removeIf(t -> t.equals(J.lng(u, "id")));
            return reply(del ? "删除成功" : "恢复成功", null);
        });
        s.on("user/getUserList", r -> userList(r).collect(Collectors.toList()));
        s.on("user/getUserHeadList", r -> userList(r).map(u -> J.str(u, "usernameHead")).distinct().collect(Collectors.toList()));
        s.on("user/getByUsername", r -> {
            int type = r.i("userType") == null ? BUYER : r.i("userType");
            String name = J.empty(r.s("username")) ? (type == BUYER ? "散客" : null) : r.s("username").trim();
            if (name == null) throw fail("请输入名称");
            JsonObject u = db.store("user", r.store()).filter(x -> J.integer(x, "type") == type && J.is(x, "username", name) && !J.bool(x, "isDelete")).findFirst().orElse(null);
            if (u == null) {
                if (type != BUYER && type != SELLER) throw fail("用户不存在");
                u = add("user", J.obj("username", name, "type", type, "isDelete", false, "mobile", ""), r);
            }
            return type == BUYER ? buyerView(u) : userView(u);
        });
        s.on("user/updateMyInfo", r -> {
            JsonObject b = r.obj();
            JsonObject st = db.get("store", r.store());
            if (!J.empty(J.str(b, "newPassword"))) {
                if (!Objects.equals(J.str(r.user, "password"), J.str(b, "oldPassword"))) throw fail("原密码错误");
                r.user.addProperty("password", J.str(b, "newPassword"));
            }
            if (!J.empty(J.str(b, "mobile"))) {
                JsonObject other = login(J.str(b, "mobile"));
                if (other != null && other != r.user) throw fail("该手机号已被使用");
                r.user.addProperty("mobile", J.str(b, "mobile").trim());
            }
            if (!J.empty(J.str(b, "username"))) r.user.addProperty("username", J.str(b, "username").trim());
            if (!J.empty(J.str(b, "storeName"))) st.addProperty("name", J.str(b, "storeName").trim());
            if (J.str(b, "address") != null) st.addProperty("address", J.str(b, "address"));
            if (J.str(b, "printReceiptTitle") != null) st.addProperty("printReceiptTitle", J.str(b, "printReceiptTitle"));
            return reply("修改成功", null);
        });
        s.on("user/getStoreAndHeadInfo", this::storeHead);
        s.on("user/getUserInfo", r -> userView(r.user));
        s.on("user/getInfoById", r -> {
            JsonObject u = mine(r, "user", r.has("id") ? r.l("id") : r.l("userId"), "用户");
            return J.integer(u, "type") == BUYER ? buyerView(u) : userView(u);
        });
    }

    /** Puts a buyer on its delivery line, making the line when its name is new. */
    private void line(BackendServer.Req r, JsonObject u) {
        String name = J.str(u, "storeLineName");
        if (J.empty(name)) {
            u.add("storeLineId", null);
            return;
        }
        JsonObject line = db.store("storeLine", r.store()).filter(l -> J.is(l, "lineName", name.trim())).findFirst()
                .orElseGet(() -> add("storeLine", J.obj("lineName", name.trim(), "lineNameHead", J.head(name)), r));
        u.addProperty("storeLineId", J.lng(line, "id"));
        u.addProperty("storeLineName", name.trim());
    }

    /** The user lists by "state": 1 sellers, 2 sellers with unsettled batches, 3 buyers, 4 buyers who owe,
     * 5 and 8 staff, 7 one row per seller batch with products (productBatchId, batchNo, zssps). */
    private Stream<JsonObject> userList(BackendServer.Req r) {
        int state = r.i("state") == null ? 0 : r.i("state");
        String name = r.s("username");
        Stream<JsonObject> us = db.store("user", r.store()).filter(u -> !J.bool(u, "isDelete") && J.contains(u, "username", name));
        Comparator<JsonObject> byHead = Comparator.comparing((JsonObject u) -> J.head(J.str(u, "username"))).thenComparing(u -> String.valueOf(J.str(u, "username")));
        List<JsonObject> batches = db.store("productBatch", r.store()).collect(Collectors.toList());
        switch (state) {
            case 1:
                return us.filter(u -> J.integer(u, "type") == SELLER).sorted(byHead).map(this::userView);
            case 2:
                return us.filter(u -> J.integer(u, "type") == SELLER && batches.stream().anyMatch(b -> J.is(b, "sellerUserId", J.lng(u, "id")) && !J.bool(b, "isSettlement"))).sorted(byHead).map(this::userView);
            case 3:
                return us.filter(u -> J.integer(u, "type") == BUYER).sorted(byHead).map(this::buyerView);
            case 4:
                return us.filter(u -> J.integer(u, "type") == BUYER && debt(J.lng(u, "id")) > 0).sorted(byHead).map(this::buyerView);
            case 5:
            case 8:
                return us.filter(u -> STAFF.contains(J.integer(u, "type"))).sorted(byHead).map(this::userView);
            case 7: {
                List<JsonObject> products = db.store("product", r.store()).filter(p -> !J.bool(p, "isDelete")).collect(Collectors.toList());
                return us.filter(u -> J.integer(u, "type") == SELLER).sorted(byHead).flatMap(u -> batches.stream()
                        .filter(b -> J.is(b, "sellerUserId", J.lng(u, "id")) && !J.bool(b, "isSettlement"))
                        .filter(b -> products.stream().anyMatch(p -> J.is(p, "productBatchId", J.lng(b, "id"))))
                        .map(b -> {
                            JsonObject v = userView(u);
                            v.addProperty("productBatchId", J.lng(b, "id"));
                            v.addProperty("batchNo", J.str(b, "batchNo"));
                            v.addProperty("zssps", products.stream().filter(p -> J.is(p, "productBatchId", J.lng(b, "id")) && J.integer(p, "saleState") != 0).count());
                            return v;
                        }));
            }
            default:
                return us.sorted(byHead).map(this::userView);
        }
    }

    private void settings() {
        s.on("userAppConfig/getByUserInfo", r -> config(r.uid()));
        s.on("userAppConfig/update", r -> {
            config(r.uid());
            JsonObject c = db.all("userAppConfig").filter(o -> J.is(o, "userId", r.uid())).findFirst().get();
            merge(c, r.obj(), "userId", "feieList");
            return reply("修改成功", null);
        });
        s.on("userAppConfigFeie/getListByUserId", r -> db.all("userAppConfigFeie").filter(o -> J.is(o, "userId", r.uid())).collect(Collectors.toList()));
        s.on("userAppConfigFeie/bindDevice", r -> {
            JsonObject b = r.obj();
            if (J.empty(J.str(b, "feieSn")) || J.empty(J.str(b, "feieUser")) || J.empty(J.str(b, "feieUkey"))) throw fail("请填写飞鹅账号、UKEY和设备编号");
            if (db.all("userAppConfigFeie").anyMatch(o -> J.is(o, "userId", r.uid()) && J.is(o, "feieSn", J.str(b, "feieSn")))) throw fail("该打印机已绑定");
            JsonObject f = J.copy(b);
            f.addProperty("userId", r.uid());
            if (!f.has("isEnable")) f.addProperty("isEnable", true);
            f.addProperty("stateStr", "已绑定");
            return reply("绑定成功", add("userAppConfigFeie", f, r));
        });
        s.on("userAppConfigFeie/updateInfo", r -> {
            JsonObject f = feie(r, J.lng(r.obj(), "id"));
            merge(f, r.obj(), "userId", "stateStr");
            return reply("修改成功", f);
        });
        s.on("userAppConfigFeie/unBindDevice", r -> {
            db.del("userAppConfigFeie", J.lng(feie(r, r.l("id")), "id"));
            return reply("解绑成功", null);
        });
        s.on("userAppDefaultConfig/findByUserId", r -> defaultConfig(r.uid()));
        s.on("userAppDefaultConfig/updateInfo", r -> {
            defaultConfig(r.uid());
            JsonObject c = db.all("userAppDefaultConfig").filter(o -> J.is(o, "userId", r.uid())).findFirst().get();
            merge(c, r.obj(), "userId");
            return reply("修改成功", J.copy(c));
        });
        s.on("aiIdentifySf/getByDeviceUniqueCode", r -> null);
        s.on("aiIdentifySf/activationAiIdentifySf", r -> {
            throw fail("激活失败：授权服务无法验证该激活码");
        });
        s.on("aiIdentifySf/update", r -> {
            throw fail("修改失败：该设备未激活AI识别");
        });
    }

    private JsonObject feie(BackendServer.Req r, Long id) {
        JsonObject f = db.get("userAppConfigFeie", id);
        if (f == null || !J.is(f, "userId", r.uid())) throw fail("打印机不存在");
        return f;
    }

    private void lists() {
        for (String t : new String[]{"voiceConversion", "textOrderConversion"}) {
            s.on(t + "/list", r -> db.store(t, r.store()).collect(Collectors.toList()));
            s.on(t + "/listAndDefault", r -> db.store(t, r.store()).collect(Collectors.toList()));
            s.on(t + "/save", r -> {
                JsonObject b = r.obj();
                if (J.empty(J.str(b, "contentBeforeConversion"))) throw fail("请输入转换前内容");
                if (db.store(t, r.store()).anyMatch(o -> J.is(o, "contentBeforeConversion", J.str(b, "contentBeforeConversion")) && J.integer(o, "conversionType") == J.integer(b, "conversionType"))) throw fail("转换前内容已存在");
                add(t, J.copy(b), r);
                return reply("保存成功", null);
            });
            s.on(t + "/update", r -> {
                merge(mine(r, t, J.lng(r.obj(), "id"), "记录"), r.obj());
                return reply("修改成功", null);
            });
            s.on(t + "/delete", r -> {
                db.del(t, J.lng(mine(r, t, r.l("id"), "记录"), "id"));
                return reply("删除成功", null);
            });
        }
        s.on("fjyLabelPrintSet/getListByUserId", r -> labels(r.uid()));
        s.on("fjyLabelPrintSet/updateList", r -> {
            for (JsonObject x : list(r.arr())) {
                JsonObject l = db.get("fjyLabelPrintSet", J.lng(x, "id"));
                if (l != null && J.is(l, "userId", r.uid())) l.addProperty("isChoice", J.bool(x, "isChoice"));
            }
            return reply("保存成功", null);
        });
        s.on("storeLine/getList", r -> db.store("storeLine", r.store()).collect(Collectors.toList()));
        s.on("storeLine/getWaitSortList", r -> db.store("storeLine", r.store())
                .filter(l -> sortLines(r.store(), J.lng(l, "id")).stream().anyMatch(x -> fjState(x) == 1)).collect(Collectors.toList()));
        s.on("storeLine/getWaitSellerList", r -> {
            List<JsonObject> waiting = sortLines(r.store(), r.l("storeLineId")).stream().filter(x -> fjState(x) == 1).collect(Collectors.toList());
            return db.store("user", r.store()).filter(u -> J.integer(u, "type") == SELLER).map(u -> {
                long n = waiting.stream().filter(x -> {
                    JsonObject p = db.get("product", J.lng(x, "productId"));
                    return p != null && J.is(p, "sellerUserId", J.lng(u, "id"));
                }).count();
                JsonObject v = userView(u);
                v.addProperty("fjsps", n);
                return v;
            }).filter(v -> J.integer(v, "fjsps") > 0).collect(Collectors.toList());
        });
        s.on("userBluetooth/getList", r -> db.all("userBluetooth").filter(o -> J.is(o, "userId", r.uid())).collect(Collectors.toList()));
        s.on("userBluetooth/updateEntity", r -> {
            JsonObject b = r.obj();
            if (J.empty(J.str(b, "address"))) throw fail("蓝牙地址不能为空");
            JsonObject o = db.all("userBluetooth").filter(x -> J.is(x, "userId", r.uid()) && (J.is(x, "id", J.lng(b, "id")) && J.lng(b, "id") != null || J.is(x, "address", J.str(b, "address")))).findFirst().orElse(null);
            if (o == null) {
                o = J.copy(b);
                o.addProperty("userId", r.uid());
                add("userBluetooth", o, r);
            } else {
                merge(o, b, "userId");
            }
            return reply("保存成功", null);
        });
        s.on("userBindSeller/getOperatorSellerList", r -> db.store("user", r.store()).filter(u -> J.integer(u, "type") == SELLER && !J.bool(u, "isDelete")).map(u -> {
            JsonObject v = userView(u);
            db.store("userBindSeller", r.store()).filter(b -> J.is(b, "operatorUserId", r.l("operatorUserId")) && J.is(b, "sellerUserId", J.lng(u, "id")))
                    .findFirst().ifPresent(b -> v.addProperty("userBindSellerId", J.lng(b, "id")));
            return v;
        }).collect(Collectors.toList()));
        s.on("userBindSeller/addBind", r -> {
            Long op = J.lng(mine(r, "user", r.l("operatorUserId"), "操作员"), "id");
            for (Long seller : r.ids("sellerUserIds")) {
                mine(r, "user", seller, "货主");
                if (db.store("userBindSeller", r.store()).noneMatch(b -> J.is(b, "operatorUserId", op) && J.is(b, "sellerUserId", seller))) add("userBindSeller", J.obj("operatorUserId", op, "sellerUserId", seller), r);
            }
            return reply("绑定成功", null);
        });
        s.on("userBindSeller/deleteBind", r -> {
            for (Long id : r.ids("ids")) db.del("userBindSeller", J.lng(mine(r, "userBindSeller", id, "绑定"), "id"));
            return reply("删除成功", null);
        });
    }

    /** The sorter's label fields (codes 1-8 match the *Show flags of OrderCarFjData), all on at first. */
    private List<JsonObject> labels(long userId) {
        if (db.all("fjyLabelPrintSet").noneMatch(o -> J.is(o, "userId", userId))) {
            for (int i = 0; i < LABEL_FIELDS.length; i++) db.put("fjyLabelPrintSet", J.obj("userId", userId, "labelPrintId", i + 1, "name", LABEL_FIELDS[i], "code", i + 1, "isChoice", true));
        }
        return db.all("fjyLabelPrintSet").filter(o -> J.is(o, "userId", userId)).collect(Collectors.toList());
    }
}
