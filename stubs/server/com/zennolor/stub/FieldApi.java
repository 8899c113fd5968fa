// Stand-in for the work-order server's field-work endpoints: business trips and their daily sign-ins,
// business exchanges, shop inspections (with accounting areas, shops and role counts) and app feedback,
// each stored with the images uploaded alongside.
package com.zennolor.stub;

import static com.zennolor.stub.WorkOrderServer.page;
import static com.zennolor.stub.WorkOrderServer.refuse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennolor.stub.Store.Row;
import com.zennolor.stub.Store.User;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class FieldApi {
    static final Map<Integer, String> COURSES = Map.of(0, "增值品", 1, "服务政策", 2, "新产品", 3, "系统操作", 4, "维修技术");
    static final String[] VISIT_PHOTOS = {"shopFaceResources", "engineerResources", "techResources", "otherResources"};

    private FieldApi() {}

    static void register(WorkOrderServer s) {
        Store db = s.db;

        // ---- business trips ----
        s.auth("/evection/list", r -> page(newest(ofUser(db.trips, r.i("userId")), "evectionId"), r));
        s.auth("/evection/search", r -> search(db.trips, r, "evectionId", "address", "cause", "beginTime", "endTime"));
        s.auth("/evection/detail", r -> own(db.trips, r, false));
        s.auth("/evection/add", r -> {
            String begin = r.need("beginDate", "请选择开始日期"), end = r.need("endDate", "请选择结束日期");
            String address = r.need("address", "请输入出差地点"), cause = r.need("cause", "请输入出差事由");
            if (end.compareTo(begin) < 0) throw refuse("结束日期不能早于开始日期");
            Row t = entry(db, r.user, "evectionId").with("beginTime", begin).with("endTime", end).with("address", address)
                    .with("cause", cause).with("days", r.i("days", 1));
            t.put("resources", db.saveFiles(r.files("resources"), r.user, null, t.i("evectionId"), 4, "出差"));
            db.trips.add(t);
            return t;
        });
        s.auth("/evection/delete", r -> {
            Row t = own(db.trips, r, true);
            db.trips.remove(t);
            db.signs.removeIf(x -> x.i("evectionId") == t.i("evectionId"));
            return null;
        });
        s.auth("/evectionSign/list", r -> {
            int trip = r.i("evectionId");
            return page(newest(Store.where(db.signs, x -> x.i("evectionId") == trip), "signId"), r);
        });
        s.auth("/evectionSign/add", r -> {
            Row trip = Store.first(db.trips, "id", r.need("evectionId", "缺少参数evectionId"));
            if (trip == null || trip.i("userId") != r.user.userId) throw refuse("出差信息不存在");
            String address = r.need("address", "未获取到定位地址"), today = LocalDate.now().format(Store.DAY);
            double lat = r.d("latitude"), lng = r.d("longitude");
            Row sign = Store.where(db.signs, x -> x.i("evectionId") == trip.i("evectionId") && today.equals(x.s("signDate"))).stream().findFirst().orElse(null);
            if (sign == null) {   // the first sign-in of the day starts it, later ones move its end
                int id = db.next();
                sign = Row.of("signId", id, "id", String.valueOf(id), "evectionId", trip.i("evectionId"), "userId", r.user.userId,
                        "userName", r.user.name, "signDate", today, "beginTime", Store.now(), "beginAddress", address,
                        "beginLatitude", lat, "beginLongitude", lng, "status", 1, "createTime", Store.now());
                db.signs.add(sign);
            } else {
                sign.with("endTime", Store.now()).with("endAddress", address).with("endLatitude", lat).with("endLongitude", lng);
            }
            return sign.with("lastUpdateTime", Store.now());
        });

        // ---- business exchanges ----
        s.auth("/bizExchange/list", r -> page(newest(ofUser(db.exchanges, r.i("userId")), "exchangeId"), r));
        s.auth("/bizExchange/search", r -> search(db.exchanges, r, "exchangeId", "bizItem", "address", "cause", "bizDate"));
        s.auth("/bizExchange/detail", r -> own(db.exchanges, r, false));
        s.auth("/bizExchange/add", r -> {
            Row x = entry(db, r.user, "exchangeId").with("bizDate", r.need("bizDate", "请选择日期")).with("bizItem", r.need("bizItem", "请选择交流事项"))
                    .with("address", r.need("address", "请输入地点")).with("cause", r.need("cause", "请输入交流内容"));
            x.put("resources", db.saveFiles(r.files("resources"), r.user, null, x.i("exchangeId"), 5, "业务交流"));
            db.exchanges.add(x);
            return x;
        });
        s.auth("/bizExchange/delete", r -> {
            db.exchanges.remove(own(db.exchanges, r, true));
            return null;
        });

        // ---- shop inspections ----
        s.auth("/shopVisited/list", r -> page(newest(ofUser(db.visits, r.user.userId), "visitedId").stream().map(FieldApi::visitRow).toList(), r));
        s.auth("/shopVisited/search", r -> {
            String q = r.s("searchData", "").trim();
            return newest(Store.where(db.visits, v -> v.i("userId") == r.user.userId && (v.has("shopName", q) || v.has("area", q) || v.has("visitedDate", q))), "visitedId")
                    .stream().map(FieldApi::visitRow).toList();
        });
        s.auth("/shopVisited/detail", r -> own(db.visits, r, false));
        s.auth("/shopVisited/delete", r -> {
            db.visits.remove(own(db.visits, r, true));
            return null;
        });
        s.auth("/shopVisited/add", r -> {
            JsonObject in = JsonParser.parseString(r.need("visitedData", "缺少巡店内容")).getAsJsonObject();
            Row shop = db.shop(in.has("shopCode") ? in.get("shopCode").getAsString() : null);
            if (shop == null) throw refuse("请选择服务店");
            Row v = entry(db, r.user, "visitedId").with("shopCode", shop.s("fwdbh")).with("shopName", shop.s("fwdmc")).with("shopId", shop.i("shopId"))
                    .with("area", in.has("area") ? in.get("area").getAsString() : shop.s("hspq"))
                    .with("visitedDate", Instant.ofEpochMilli(in.get("visitedDate").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().format(Store.DAY));
            for (String k : List.of("engineer", "other", "tech")) {
                v.put(k + "Count", in.has(k + "Count") ? in.get(k + "Count").getAsInt() : 0);
                v.put(k + "CheckCount", in.has(k + "CheckCount") ? in.get(k + "CheckCount").getAsInt() : 0);
                v.put(k + "CountRate", in.has(k + "CountRate") ? in.get(k + "CountRate").getAsString() : "0%");
            }
            List<Row> courses = new ArrayList<>();
            if (in.has("courseType"))
                in.getAsJsonArray("courseType").forEach(c -> courses.add(Row.of("courseId", db.next(), "visitedId", v.i("visitedId"),
                        "courseType", c.getAsInt(), "courseDesc", COURSES.getOrDefault(c.getAsInt(), "其他"), "status", 1)));
            v.put("shopVisitedCourses", courses);
            for (int i = 0; i < VISIT_PHOTOS.length; i++)
                v.put(VISIT_PHOTOS[i], db.saveFiles(r.files(VISIT_PHOTOS[i]), r.user, null, v.i("visitedId"), 6 + i, VISIT_PHOTOS[i]));
            db.visits.add(v);
            return v;
        });
        s.auth("/accountingArea/listByUserCode", r -> Store.where(db.areas, a -> r.user.userCode.equals(a.s("glybh"))));
        s.auth("/serviceShopAccountingInfo/findByHspqdm", r -> {
            String area = r.need("hspqdm", "缺少参数hspqdm");
            return Store.where(db.shops, x -> area.equals(x.s("hspqdm"))).stream().map(x -> Row.of("infoId", x.i("shopId"), "id", x.s("shopId"),
                    "fwdbh", x.s("fwdbh"), "fwdmc", x.s("fwdmc"), "fwdhsbh", x.s("fwdbh"), "hspq", x.s("hspq"), "hspqdm", x.s("hspqdm"),
                    "hsdq", x.s("hsdq"), "hsdqdm", x.s("hsdqdm"), "hszx", x.s("hszx"), "hszxdm", x.s("hszxdm"), "status", 1, "fWDFWPLList", List.of(), "fWDFWZZList", List.of())).toList();
        });
        s.auth("/userRole/count", r -> {
            String shop = r.need("fwdbh", "请选择服务店");
            List<User> staff = Store.where(db.users, u -> shop.equals(u.shopCode));
            r.extendData = Row.of("0", "工程师", "1", "其他人员");
            long engineers = staff.stream().filter(u -> u.has("工")).count();
            return Row.of("0", engineers, "1", staff.size() - engineers);
        });
        s.auth("/serviceShop/findByProvinceAndCity", r -> Store.where(db.shops, x -> x.has("sfmc", r.s("province", "")) && x.has("sdqmc", r.s("city", ""))));

        // ---- app feedback ----
        s.auth("/appFeedback/add", r -> {
            Row f = entry(db, r.user, "feedbackId").with("cause", r.need("cause", "请输入反馈内容"))
                    .with("feedbackType", r.s("feedbackType", "其他")).with("phone", r.s("phone", r.user.phone));
            f.put("resources", db.saveFiles(r.files("resources"), r.user, null, f.i("feedbackId"), 8, "反馈"));
            db.feedbacks.add(f);
            return f;
        });
    }

    /** A new row owned by the user, keyed by idKey and a String id. */
    static Row entry(Store db, User u, String idKey) {
        int id = db.next();
        return Row.of(idKey, id, "id", String.valueOf(id), "userId", u.userId, "userName", u.name, "icon", u.icon,
                "status", 1, "createTime", Store.now(), "lastUpdateTime", Store.now());
    }

    /** The row named by the id field; for changes it must be the user's own. */
    static Row own(List<Row> table, WorkOrderServer.Req r, boolean change) {
        Row row = Store.first(table, "id", r.need("id", "缺少参数id"));
        if (row == null) throw refuse("记录不存在");
        if (change && row.i("userId") != r.user.userId) throw refuse("只能删除自己的记录");
        return row;
    }

    static List<Row> ofUser(List<Row> table, int userId) { return Store.where(table, x -> x.i("userId") == userId); }

    static List<Row> newest(List<Row> rows, String idKey) {
        List<Row> list = new ArrayList<>(rows);
        list.sort(Comparator.comparing((Row x) -> x.i(idKey)).reversed());
        return list;
    }

    /** The user's rows whose given fields contain searchData. */
    static List<Row> search(List<Row> table, WorkOrderServer.Req r, String idKey, String... fields) {
        String q = r.s("searchData", "").trim();
        return newest(Store.where(table, x -> x.i("userId") == r.user.userId && List.of(fields).stream().anyMatch(f -> x.has(f, q))), idKey);
    }

    /** An inspection as a list row: int id, no photo objects (the list class holds them as strings). */
    static Row visitRow(Row v) {
        Row row = new Row(v).with("id", v.i("visitedId"));
        for (String k : VISIT_PHOTOS) row.put(k, v.get(k) == null ? List.of() : ((List<?>) v.get(k)).stream().map(x -> ((Row) x).s("tplj")).toList());
        row.put("shopVisitedCourses", ((List<?>) v.get("shopVisitedCourses")).stream().map(x -> ((Row) x).s("courseDesc")).toList());
        return row;
    }
}
