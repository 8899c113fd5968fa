// Stand-in for the work-order server's service-order endpoints: the order list and search, every status
// change (take, dispatch, appointment, arrival, finish, return, transfer, cancellation and its review,
// service type and address changes), the order's records, resources, forms and comments, and the
// followed orders.
package com.zennolor.stub;

import static com.zennolor.stub.WorkOrderServer.page;
import static com.zennolor.stub.WorkOrderServer.refuse;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zennolor.stub.Store.Row;
import com.zennolor.stub.Store.User;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

final class OrderApi {
    static final String[] STATUS = {"待接单", "待派单", "待预约", "处理中", "已完成", "申请转移审批中", "", "申请作废审批中", "已作废"};
    // operationType of an order record, as ProcessRecyclerViewAdapter names them
    static final int OP_TAKE = 0, OP_SEND = 1, OP_APPOINT = 2, OP_REAPPOINT = 3, OP_FINISH = 4, OP_TRANSFER = 5,
            OP_CANCELLATION = 6, OP_RETURN = 7, OP_CHANGE = 8, OP_REVIEW = 9, OP_ARRIVED = 10;

    private OrderApi() {}

    static void register(WorkOrderServer s) {
        Store db = s.db;

        s.auth("/serviceOrder/list", r -> {
            List<String> fwlx = r.list("fwlx"), status = r.list("orderStatus"), pgly = r.list("pgly");
            String gcsbh = r.s("gcsbh"), window = r.s("appointTimeType", "");
            List<Row> rows = new ArrayList<>();
            for (Row o : db.orders)
                if (db.visible(o, r.user) && (fwlx.isEmpty() || fwlx.contains(o.s("fwlx")))
                        && (status.isEmpty() || status.contains(o.s("status"))) && (pgly.isEmpty() || pgly.contains(o.s("pgly")))
                        && (gcsbh == null || gcsbh.isEmpty() || gcsbh.equals(o.s("gcsbh"))) && inWindow(o, window))
                    rows.add(view(db, o, r.user));
            String key = "appointmentTime".equals(r.s("orderBy")) ? "appointmentTime" : "createTime";
            Comparator<Row> byKey = Comparator.comparing((Row o) -> o.s(key));
            if (!"true".equals(r.s("isAsc"))) byKey = byKey.reversed();
            // orders without an appointment go last in either direction
            rows.sort(Comparator.comparing((Row o) -> o.s(key) == null || o.s(key).isEmpty()).thenComparing(byKey));
            return page(rows, r);
        });

        s.auth("/serviceOrder/search", r -> {
            String q = r.s("searchData", "").trim();
            return Store.where(db.orders, o -> db.visible(o, r.user) && !q.isEmpty() && (o.has("khxm", q) || o.has("sjhm", q) || o.has("xxdz", q)))
                    .stream().map(o -> view(db, o, r.user)).toList();
        });

        s.auth("/serviceOrder/detail", r -> {
            Row o = db.orderById(r.need("id", "缺少参数id"));
            if (o == null || !db.visible(o, r.user)) throw refuse("工单不存在");
            return view(db, o, r.user);
        });

        // ---- status changes ----
        s.auth("/serviceOrder/takeOrder", r -> {
            Row o = order(db, r);
            needDispatcher(r.user, "接单");
            needStatus(o, "接单", 0);
            o.put("status", 1);
            record(db, o, r.user, OP_TAKE, "门店接单");
            db.notifyDispatchers(0, "接单通知", o, r.user.name + "已接单：" + o.s("khxm") + " " + o.s("fwlx"), r.user);
            return view(db, o, r.user);
        });

        s.auth("/serviceOrder/checkRemoteStatus", r -> {
            Row o = order(db, r);
            return o.i("status") == 1 ? null : view(db, o, r.user);   // null: still waiting for dispatch
        });

        WorkOrderServer.Handler engineers = r -> {
            String cppldm = r.need("cppldm", "缺少参数cppldm"), name = r.s("userName", "");
            List<Row> rows = new ArrayList<>();
            for (User u : db.users)
                if (u.has("工") && u.productAuth.contains(cppldm) && (u.name.contains(name) || u.userName.contains(name)))
                    rows.add(Row.of("userId", String.valueOf(u.userId), "name", u.name, "icon", u.icon, "isTakeOrder", u.isTakeOrder,
                            "orderCount", db.activeCount(u), "busyOrderCount", Integer.parseInt(u.busyOrderCount)));
            return rows;
        };
        s.auth("/userProductAuth/searchHadAuthUser", engineers);
        s.auth("/userProductAuth/findHadAuthUser", engineers);

        s.auth("/serviceOrder/sendOrder", r -> {
            Row o = order(db, r);
            needDispatcher(r.user, "派单");
            needStatus(o, "派单", 1, 2);
            User e = assignable(db, o, r.s("userId"));
            assign(o, e);
            String time = r.s("appointmentTime", "");
            if (!time.isEmpty()) o.put("yysj", time);
            o.put("status", 2);
            o.put("isSendBack", 0);
            o.put("sendTime", Store.now());
            record(db, o, r.user, OP_SEND, "派单给" + e.name);
            db.notify(e, 1, "派单通知", o, "您有新的派单：" + o.s("khxm") + " " + o.s("fwlx"), r.user);
            return view(db, o, r.user);
        });

        s.auth("/serviceOrder/appointment", r -> {
            Row o = order(db, r);
            needStatus(o, "预约", 1, 2);
            needEngineer(o, r.user);
            String time = futureTime(r.need("appointmentTime", "请选择预约时间"));
            o.put("appointmentTime", time);
            o.put("acrossArea", "true".equals(r.s("isAcrossArea")) ? 1 : 0);
            o.put("status", 3);
            record(db, o, r.user, OP_APPOINT, "预约时间" + time);
            db.notifyDispatchers(2, "预约通知", o, o.s("khxm") + "的工单已预约：" + time, r.user);
            return view(db, o, r.user);
        });

        s.auth("/serviceOrder/modifyAppointment", r -> {
            Row o = order(db, r);
            needStatus(o, "改约", 1, 2, 3);
            if (o.i("status") == 3) needEngineer(o, r.user);
            return reappoint(db, o, r);
        });
        s.auth("/serviceOrder/updateAppointmentTime", r -> {
            Row o = order(db, r);
            needStatus(o, "修改预约时间", 2, 3);
            return reappoint(db, o, r);
        });
        s.auth("/serviceOrder/adminModifyAppointment", r -> {
            Row o = order(db, r);
            needDispatcher(r.user, "改派");
            needStatus(o, "改派", 2, 3);
            User e = assignable(db, o, r.s("userId"));
            assign(o, e);
            o.put("status", 2);
            o.put("appointmentTime", "");
            record(db, o, r.user, OP_CHANGE, "改派给" + e.name);
            db.notify(e, 1, "派单通知", o, "您有新的派单：" + o.s("khxm") + " " + o.s("fwlx"), r.user);
            return view(db, o, r.user);
        });

        s.auth("/serviceOrder/cancelOrder", r -> {
            Row o = order(db, r);
            needStatus(o, "退回", 2, 3);
            if (!r.user.dispatcher()) needEngineer(o, r.user);
            String reason = r.s("cancelReason", "退回");
            o.put("status", 1);                       // back to the shop; the former engineer stays on the row
            o.put("isSendBack", 1);
            o.put("appointmentTime", "");
            o.put("cause", reason);
            record(db, o, r.user, OP_RETURN, reason);
            db.notifyDispatchers(4, "退单通知", o, o.s("khxm") + "的工单已退回：" + reason, r.user);
            return view(db, o, r.user);
        });

        s.auth("/serviceOrder/arrived", r -> {
            Row o = order(db, r);
            needStatus(o, "到位反馈", 3);
            needEngineer(o, r.user);
            String address = r.need("address", "未获取到定位地址");
            double lat = r.d("latitude"), lng = r.d("longitude");
            int id = db.next();
            db.arrivals.add(Row.of("feedbackId", id, "id", String.valueOf(id), "pgdh", o.s("pgdh"), "userId", r.user.userId, "userName", r.user.name,
                    "address", address, "latitude", lat, "longitude", lng, "status", 1, "createTime", Store.now(), "lastUpdateTime", Store.now()));
            record(db, o, r.user, OP_ARRIVED, address).with("smdwdz", address).with("smdwjwd", lng + "," + lat);
            return Row.of("pgdh", o.s("pgdh"), "address", address, "latitude", String.valueOf(lat), "longitude", String.valueOf(lng));
        });

        s.auth("/serviceOrder/finishOrder", r -> {
            Row o = order(db, r);
            needStatus(o, "完成", 3);
            needEngineer(o, r.user);
            if (r.files("resources").isEmpty()) throw refuse("请上传完工图片");
            db.saveFiles(r.files("resources"), r.user, o.s("pgdh"), o.i("soId"), 1, "完工");
            o.put("status", 4);
            o.put("finishTime", Store.now());
            record(db, o, r.user, OP_FINISH, "服务完成").with("isFinish", true).with("smdwdz", r.s("smdwdz"))
                    .with("smdwdzbq", r.s("smdwdzbq")).with("smdwjwd", r.s("smdwjwd")).with("ycjl", r.s("ycjl"));
            db.notifyDispatchers(3, "服务完成", o, o.s("khxm") + "的工单已完成", r.user);
            return view(db, o, r.user);
        });

        s.auth("/serviceOrder/transferOrder", r -> {
            Row o = order(db, r);
            if (!r.user.dispatcher()) throw refuse("无权申请转移");
            needStatus(o, "申请转移", 0, 1);
            String reason = r.need("transferReason", "请选择转移原因");
            o.put("$prevStatus", o.i("status"));
            o.put("status", 5);
            o.put("cause", reason);
            record(db, o, r.user, OP_TRANSFER, reason);
            db.notifyDispatchers(4, "转移申请", o, o.s("khxm") + "的工单申请转移：" + reason, r.user);
            return view(db, o, r.user);
        });

        s.auth("/serviceOrder/cancellationOrder", r -> {
            Row o = order(db, r);
            needStatus(o, "申请作废", 0, 1, 2, 3);
            if (r.user.onlyEngineer()) needEngineer(o, r.user);
            String reason = r.need("cancellationReason", "请输入作废原因");
            o.put("$prevStatus", o.i("status"));
            o.put("status", 7);
            o.put("cause", reason);
            Row shop = db.shop(o.s("fwdbh"));
            int id = db.next();
            db.audits.add(Row.of("auditId", id, "id", String.valueOf(id), "pgdh", o.s("pgdh"), "soId", o.s("id"), "applyUserId", r.user.userId,
                    "applyUserName", r.user.name, "icon", r.user.icon, "cause", reason, "shopCode", shop.s("fwdbh"), "shopId", shop.i("shopId"),
                    "shopName", shop.s("fwdmc"), "auditStatus", 0, "status", 1, "createTime", Store.now(), "lastUpdateTime", Store.now()));
            record(db, o, r.user, OP_CANCELLATION, reason);
            db.notifyDispatchers(4, "作废申请", o, o.s("khxm") + "的工单申请作废：" + reason, r.user);
            return view(db, o, r.user);
        });

        s.auth("/serviceOrderAudit/list", r -> {
            if (!r.user.dispatcher()) throw refuse("无权审核");
            return page(Store.where(db.audits, a -> a.i("auditStatus") == 0), r);
        });
        s.auth("/serviceOrder/acceptCancellationOrder", r -> review(db, r, true));
        s.auth("/serviceOrder/rejectCancellationOrder", r -> review(db, r, false));

        s.auth("/serviceOrder/findChangeFwlx", r -> {
            Row o = order(db, r);
            List<String> types = new ArrayList<>(db.serviceTypes.getOrDefault(r.s("cppldm", o.s("cppldm")), List.of()));
            types.remove(r.s("fwlx", o.s("fwlx")));
            return types;
        });
        s.auth("/serviceOrder/modifyServiceType", r -> {
            Row o = order(db, r);
            needStatus(o, "修改服务类型", 0, 1, 2, 3);
            String fwlx = r.need("fwlx", "请选择服务类型"), before = o.s("fwlx");
            if (fwlx.equals(before)) throw refuse("服务类型未改变");
            if (!db.serviceTypes.getOrDefault(o.s("cppldm"), List.of()).contains(fwlx)) throw refuse(o.s("cppl") + "不能变更为" + fwlx);
            o.put("fwlx", fwlx);
            record(db, o, r.user, OP_CHANGE, "服务类型" + before + "变更为" + fwlx).with("beforeFwlx", before);
            return view(db, o, r.user);
        });
        s.auth("/serviceOrder/updateAddress", r -> {
            Row o = order(db, r);
            needStatus(o, "修改地址", 0, 1, 2, 3);
            String address = r.need("address", "请输入服务地址");
            o.put("xxdz", address);
            record(db, o, r.user, OP_CHANGE, "服务地址变更为" + address);
            return view(db, o, r.user);
        });

        // ---- what is recorded about an order ----
        s.auth("/serviceOrderRecord/list", r -> page(ofOrder(db.records, order(db, r)), r));
        s.auth("/serviceOrderArrivedFeedback/list", r -> page(ofOrder(db.arrivals, order(db, r)), r));
        s.auth("/serviceOrderArrivedFeedback/count", r -> ofOrder(db.arrivals, order(db, r)).size());
        s.auth("/serviceResource/list", r -> page(ofOrder(db.resources, order(db, r)), r));
        s.auth("/serviceOrderForm/detail", r -> {
            Row o = order(db, r);
            return Row.of("form", ofOrder(db.forms, o), "resouces", ofOrder(db.resources, o));
        });

        s.auth("/serviceOrderForm/addProductsJson", r -> {
            Row o = order(db, r);
            if (o.i("status") == 3) needEngineer(o, r.user);
            String fwlx = r.s("fwlx", o.s("fwlx"));
            JsonElement json = JsonParser.parseString(r.need("data", "请填写产品信息"));
            List<Row> added = new ArrayList<>();
            for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
                Row f = new Row(toMap(s, e));
                int id = db.next();
                f.with("formId", id).with("id", String.valueOf(id)).with("pgdh", o.s("pgdh")).with("userId", r.user.userId)
                        .with("status", 1).with("createTime", Store.now()).with("lastUpdateTime", Store.now());
                db.forms.add(f);
                added.add(f);
            }
            List<Row> files = db.saveFiles(r.files("resources"), r.user, o.s("pgdh"), o.i("soId"), 2, "产品");
            files.forEach(x -> x.put("fwlx", fwlx));
            return Row.of("form", added, "resouces", files);
        });

        s.auth("/productUnit/orderUnit", r -> {
            Row o = order(db, r);
            needEngineer(o, r.user);
            int id = db.next();
            Row unit = Row.of("unitId", id, "id", String.valueOf(id), "pgdh", o.s("pgdh"), "userId", r.user.userId, "createTime", Store.now());
            for (String k : List.of("machineCode", "fwlx", "addressLabel", "latitude", "longitude", "height", "depth", "width", "address", "cpxh", "ycjl"))
                unit.put(k, r.s(k));
            db.units.add(unit);
            return unit;
        });

        s.auth("/serviceOrderComment/add", r -> {
            Row o = order(db, r);
            String feedback = r.need("feedback", "请输入反馈内容");
            int id = db.next();
            long now = System.currentTimeMillis();
            Row c = Row.of("pgdh", o.s("pgdh"), "id", String.valueOf(id), "feedback", feedback, "address", r.s("address"),
                    "shopName", r.s("shopName", o.s("fwdmc")), "clientName", r.s("clientName", o.s("khxm")), "userId", r.user.userId,
                    "userName", r.user.name, "status", 1, "createTime", now, "lastUpdateTime", now);
            if (r.s("productCode") == null) c.with("commentId", id).with("shopId", r.s("shopId"));   // good review
            else c.with("feedbackId", id).with("productCode", r.s("productCode"));                  // cannot finish
            c.put("resources", db.saveFiles(r.files("resources"), r.user, o.s("pgdh"), id, 3, feedback));
            db.comments.add(c);
            return c;
        });

        // ---- followed orders ----
        s.auth("/userAttention/list", r -> {
            List<String> status = r.list("serviceOrderStatus");
            List<Row> rows = new ArrayList<>();
            for (Row a : db.attentions) {
                Row o = db.order(a.s("pgdh"));
                if (a.i("userId") != r.user.userId || o == null || !(status.isEmpty() || status.contains(o.s("status")))) continue;
                User e = db.userByCode(o.s("gcsbh"));
                rows.add(Row.of("attentionId", a.i("attentionId"), "id", a.s("attentionId"), "pgdh", o.s("pgdh"), "soId", o.i("soId"),
                        "orderStatus", o.i("status"), "status", 1, "fwlx", o.s("fwlx"), "khxm", o.s("khxm"), "sjhm", o.s("sjhm"),
                        "xxdz", o.s("xxdz"), "pgly", o.s("pgly"), "appointmentTime", o.s("appointmentTime"), "userName", o.s("gcsxm"),
                        "userCode", o.s("gcsbh"), "userId", e == null ? 0 : e.userId, "createTime", a.s("createTime"), "lastUpdateTime", a.s("createTime")));
            }
            rows.sort(Comparator.comparing((Row a) -> a.i("attentionId")).reversed());
            return page(rows, r);
        });
        s.auth("/userAttention/add", r -> {
            Row o = order(db, r);
            if (attention(db, o, r.user) != null) throw refuse("已关注该工单");
            int id = db.next();
            Row a = Row.of("attentionId", id, "id", String.valueOf(id), "pgdh", o.s("pgdh"), "soId", o.i("soId"), "userId", r.user.userId,
                    "userName", r.user.name, "userCode", r.user.userCode, "createTime", Store.now(), "lastUpdateTime", Store.now(), "status", 1);
            db.attentions.add(a);
            return a;
        });
        s.auth("/userAttention/delete", r -> {
            Row a = Store.first(db.attentions, "attentionId", r.need("attentionId", "缺少参数attentionId"));
            if (a == null || a.i("userId") != r.user.userId) throw refuse("未关注该工单");
            db.attentions.remove(a);
            return null;
        });
        s.auth("/userAttention/count", r -> (int) db.attentions.stream().filter(a -> a.i("userId") == r.user.userId).count());
    }

    /** The order named by pgdh, if this user may see it. */
    static Row order(Store db, WorkOrderServer.Req r) {
        Row o = db.order(r.need("pgdh", "缺少工单号"));
        if (o == null || !db.visible(o, r.user)) throw refuse("工单不存在");
        return o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(WorkOrderServer s, JsonElement e) { return s.gson.fromJson(e, Map.class); }

    static List<Row> ofOrder(List<Row> table, Row o) { return Store.where(table, x -> o.s("pgdh").equals(x.s("pgdh"))); }

    /** The order row as the app receives it, with the viewer's follow state (isAttention 0 = followed). */
    static Row view(Store db, Row o, User viewer) {
        Row a = attention(db, o, viewer);
        return new Row(o).with("isAttention", a == null ? 1 : 0).with("attentionId", a == null ? null : a.s("attentionId"));
    }

    static Row attention(Store db, Row o, User u) {
        return db.attentions.stream().filter(a -> a.i("userId") == u.userId && o.s("pgdh").equals(a.s("pgdh"))).findFirst().orElse(null);
    }

    static void needStatus(Row o, String action, int... allowed) {
        int st = o.i("status");
        if (IntStream.of(allowed).noneMatch(a -> a == st)) throw refuse("工单当前状态为" + STATUS[st] + "，不能" + action);
    }

    static void needEngineer(Row o, User u) {
        if (!u.name.equals(o.s("gcsxm"))) throw refuse("不允许非指派的工程师进行操作");
    }

    static void needDispatcher(User u, String action) {
        if (!u.dispatcher()) throw refuse("没有" + action + "权限");
    }

    /** The engineer a dispatcher may give this order to. */
    static User assignable(Store db, Row o, String userId) {
        User e = userId == null || userId.isBlank() ? null : db.user(Integer.parseInt(userId.trim()));
        if (e == null || !e.has("工")) throw refuse("请选择工程师");
        if (!e.productAuth.contains(o.s("cppldm"))) throw refuse(e.name + "没有" + o.s("cppl") + "的服务权限");
        if (e.isTakeOrder != 0) throw refuse(e.name + "已暂停接单");
        if (!e.userCode.equals(o.s("gcsbh")) && db.activeCount(e) >= Integer.parseInt(e.busyOrderCount)) throw refuse(e.name + "的工单已达上限");
        return e;
    }

    static void assign(Row o, User e) {
        o.put("gcsbh", e.userCode);
        o.put("gcsxm", e.name);
        o.put("gcsdh", e.phone);
        o.put("userId", e.userId);
    }

    static Row reappoint(Store db, Row o, WorkOrderServer.Req r) {
        String time = futureTime(r.need("appointmentTime", "请选择预约时间"));
        o.put("appointmentTime", time);
        o.put("yysj", time);
        record(db, o, r.user, OP_REAPPOINT, "改约至" + time);
        return view(db, o, r.user);
    }

    static String futureTime(String time) {
        if (!LocalDateTime.parse(time, Store.TIME).isAfter(LocalDateTime.now())) throw refuse("预约时间必须大于当前时间");
        return time;
    }

    /** appointTimeType "1".."4": the appointment falls within 1, 2, 3 or 7 days from today. */
    static boolean inWindow(Row o, String type) {
        int days = switch (type) { case "1" -> 1; case "2" -> 2; case "3" -> 3; case "4" -> 7; default -> 0; };
        if (days == 0) return true;
        String t = o.s("appointmentTime");
        if (t == null || t.isEmpty()) return false;
        LocalDate d = LocalDateTime.parse(t, Store.TIME).toLocalDate(), today = LocalDate.now();
        return !d.isBefore(today) && d.isBefore(today.plusDays(days));
    }

    static Row record(Store db, Row o, User u, int op, String reason) {
        int id = db.next();
        Row rec = Row.of("recordId", id, "id", String.valueOf(id), "pgdh", o.s("pgdh"), "soId", o.i("soId"), "operationType", op,
                "orderStatus", o.i("status"), "userId", u.userId, "userName", u.name, "userCode", u.userCode, "yy", reason,
                "shopCode", o.s("fwdbh"), "shopName", o.s("fwdmc"), "isFinish", false, "recordSource", 1, "status", 1,
                "createTime", Store.now(), "opTime", Store.now(), "lastUpdateTime", Store.now());
        db.records.add(rec);
        return rec;
    }

    static Row review(Store db, WorkOrderServer.Req r, boolean accept) {
        needDispatcher(r.user, "审核");
        Row a = Store.first(db.audits, "auditId", r.need("auditId", "缺少参数auditId"));
        if (a == null || !a.s("pgdh").equals(r.s("pgdh"))) throw refuse("审核记录不存在");
        if (a.i("auditStatus") != 0) throw refuse("该申请已审核");
        Row o = db.order(a.s("pgdh"));
        needStatus(o, "审核作废", 7);
        String reason = accept ? "同意作废" : r.s("rejectCancellationReason", "拒绝");
        o.put("status", accept ? 8 : o.i("$prevStatus"));
        o.remove("$prevStatus");
        a.with("auditStatus", accept ? 1 : 2).with("auditUserId", r.user.userId).with("auditUserName", r.user.name).with("lastUpdateTime", Store.now());
        record(db, o, r.user, OP_REVIEW, reason);
        User applicant = db.user(a.i("applyUserId"));
        if (applicant != null) db.notify(applicant, 4, "作废审核", o, o.s("khxm") + "的工单作废申请：" + reason, r.user);
        return view(db, o, r.user);
    }
}
