// Stand-in for the work-order server's database: the in-memory tables of the stand-in server
// (users, sessions, shops, orders and everything recorded about them) and the seed rows.
package com.zennolor.stub;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** Role short names, as the app reads them: 工 engineer, 管 admin, 信 information clerk, 经 manager. */
    static final Map<String, String[]> ROLES = Map.of(
            "工", new String[]{"1", "engineer", "工程师"}, "管", new String[]{"2", "admin", "管理员"},
            "信", new String[]{"3", "info", "信息员"}, "经", new String[]{"4", "manager", "经理"});

    /** A table row; keys are the app's JSON field names, keys starting with '$' stay on the server. */
    static final class Row extends LinkedHashMap<String, Object> {
        Row() {}
        Row(Map<String, Object> m) { super(m); }
        static Row of(Object... kv) {
            Row r = new Row();
            for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
            return r;
        }
        Row with(String k, Object v) { put(k, v); return this; }
        String s(String k) { Object v = get(k); return v == null ? null : v.toString(); }
        int i(String k) { Object v = get(k); return v instanceof Number n ? n.intValue() : v == null ? 0 : Integer.parseInt(v.toString()); }
        boolean has(String k, String text) { String v = s(k); return v != null && text != null && v.contains(text); }
    }

    static final class User {
        int userId;
        String userCode, userName, name, phone, password, icon, shopCode;
        List<String> roles;
        List<String> productAuth;     // product categories (cppldm) the engineer may serve
        boolean initialPwd;           // isPwd = 1 until the user sets an own password
        int isTakeOrder;              // 0 = taking orders, 1 = paused
        String busyOrderCount = "10", remindHour = "3", clientId, deviceName, deviceVersion;
        String idcard, workCardStatus, workCardBeginDate, workCardEndDate;    // no work card: status and dates null

        boolean has(String role) { return roles.contains(role); }
        boolean onlyEngineer() { return roles.size() == 1 && has("工"); }
        boolean dispatcher() { return has("管") || has("信") || has("经"); }
    }

    final List<User> users = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Row> shops = new ArrayList<>(), areas = new ArrayList<>(), permissions = new ArrayList<>();
    final List<Row> orders = new ArrayList<>(), records = new ArrayList<>(), messages = new ArrayList<>();
    final List<Row> attentions = new ArrayList<>(), audits = new ArrayList<>(), arrivals = new ArrayList<>();
    final List<Row> resources = new ArrayList<>(), forms = new ArrayList<>(), comments = new ArrayList<>(), units = new ArrayList<>();
    final List<Row> trips = new ArrayList<>(), signs = new ArrayList<>(), exchanges = new ArrayList<>();
    final List<Row> visits = new ArrayList<>(), feedbacks = new ArrayList<>(), loginLogs = new ArrayList<>();
    final List<Row> products = new ArrayList<>(), faults = new ArrayList<>(), stock = new ArrayList<>(), machines = new ArrayList<>();
    /** Service types each product category can be served with (the order's fwlx must be one of them). */
    final Map<String, List<String>> serviceTypes = new LinkedHashMap<>();
    private int seq = 1000;

    int next() { return ++seq; }

    static String now() { return LocalDateTime.now().format(TIME); }

    static <T> List<T> where(List<T> list, Predicate<T> p) { return list.stream().filter(p).toList(); }

    static Row first(List<Row> list, String key, Object value) {
        for (Row r : list) if (value != null && value.toString().equals(r.s(key))) return r;
        return null;
    }

    User user(int id) { return users.stream().filter(u -> u.userId == id).findFirst().orElse(null); }

    User userByCode(String code) { return users.stream().filter(u -> u.userCode.equals(code)).findFirst().orElse(null); }

    /** By user name or phone, as typed on the login screen. */
    User userByLogin(String login) {
        return users.stream().filter(u -> u.userName.equals(login) || u.phone.equals(login)).findFirst().orElse(null);
    }

    User userByToken(String token) { return token == null ? null : user(tokens.getOrDefault(token, -1)); }

    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return token;
    }

    Row shop(String code) { return first(shops, "fwdbh", code); }

    Row order(String pgdh) { return first(orders, "pgdh", pgdh); }

    Row orderById(String id) { return first(orders, "id", id); }

    /** Engineer-only users see the orders assigned to them; the others see every order. */
    boolean visible(Row order, User u) { return !u.onlyEngineer() || u.userCode.equals(order.s("gcsbh")); }

    /** Orders an engineer is working on (waiting for an appointment or in progress). */
    int activeCount(User u) {
        return (int) orders.stream().filter(o -> u.userCode.equals(o.s("gcsbh")) && (o.i("status") == 2 || o.i("status") == 3)).count();
    }

    Row resource(WorkOrderServer.Upload f, int userId, String pgdh, int objectId, int resourceType, String label) {
        int id = next();
        Row r = Row.of("resourceId", id, "id", String.valueOf(id), "tplj", "/upload/" + LocalDate.now().format(DAY) + "/" + id + "_" + f.filename(),
                "tpmc", f.filename(), "size", f.size(), "contentType", f.contentType(), "czm", label, "label", label,
                "pgdh", pgdh, "objectId", objectId, "resourceType", resourceType, "userId", userId, "status", 1,
                "createTime", now(), "lastUpdateTime", now());
        resources.add(r);
        return r;
    }

    List<Row> saveFiles(List<WorkOrderServer.Upload> files, User u, String pgdh, int objectId, int resourceType, String label) {
        List<Row> saved = new ArrayList<>();
        for (WorkOrderServer.Upload f : files) saved.add(resource(f, u.userId, pgdh, objectId, resourceType, label));
        return saved;
    }

    /** A message for a user; messageType 0 take, 1 send, 2 appointment, 3 finish, 4 other. */
    void notify(User to, int type, String title, Row order, String text, User from) {
        int id = next();
        String content = "{\"id\":\"" + order.s("id") + "\",\"context\":\"" + text.replace("\"", "'") + "\"}";
        messages.add(Row.of("messageId", id, "id", String.valueOf(id), "messageType", type, "messageTitle", title,
                "messageContent", content, "isRead", 0, "status", 1, "msgSendChannel", 0,
                "receiverUserId", to.userId, "receiverUserName", to.name, "receiverPhone", to.phone,
                "sendUserId", from == null ? 0 : from.userId, "sendUserName", from == null ? "系统" : from.name,
                "createTime", now(), "sendTime", now(), "lastUpdateTime", now()));
    }

    void notifyDispatchers(int type, String title, Row order, String text, User from) {
        for (User u : users) if (u.dispatcher()) notify(u, type, title, order, text, from);
    }

    // ---- seed ----

    Store() {
        addUser(1, "A001", "admin", "管理员", "13800000001", "123456", false, "S01", List.of("管"), List.of());
        addUser(2, "E001", "engineer", "张工", "13800000002", "123456", false, "S01", List.of("工"), List.of("XYJ", "KT"));
        addUser(3, "E002", "lisi", "李工", "13800000003", "123456", false, "S01", List.of("工"), List.of("XYJ"));
        addUser(4, "M001", "manager", "王经理", "13800000004", "123456", false, "S02", List.of("经", "工"), List.of("KT"));
        addUser(5, "E003", "wangwu", "王五", "13800000005", "888888", true, "S02", List.of("工"), List.of("KT"));
        user(3).isTakeOrder = 1;
        String[][] cards = {{"110105197806152316", "有效", "2021-03-01", "2026-02-28"}, {"110108199002234512", "有效", "2023-07-01", "2028-06-30"},
                {"130102199511083318", null, null, null}, {"110101198511205527", "有效", "2022-01-01", "2026-12-31"},
                {"110106199807126611", "有效", "2024-09-01", "2029-08-31"}};
        for (int i = 0; i < cards.length; i++) {
            User u = users.get(i);
            u.idcard = cards[i][0];
            u.workCardStatus = cards[i][1];
            u.workCardBeginDate = cards[i][2];
            u.workCardEndDate = cards[i][3];
        }

        shops.add(shop(11, "S01", "松下北京朝阳服务店", "HB01", "华北一区", "北京市", "北京市", "朝阳区", "北京市朝阳区建国路88号", "北方大区", "BF", "北京核算中心", "BJ"));
        shops.add(shop(12, "S02", "松下北京海淀服务店", "HB01", "华北一区", "北京市", "北京市", "海淀区", "北京市海淀区中关村大街1号", "北方大区", "BF", "北京核算中心", "BJ"));
        shops.add(shop(13, "S03", "松下上海浦东服务店", "HD01", "华东一区", "上海市", "上海市", "浦东新区", "上海市浦东新区世纪大道100号", "华东大区", "HD", "上海核算中心", "SH"));
        areas.add(area(21, "HB01", "华北一区", "A001", "管理员"));
        areas.add(area(22, "HD01", "华东一区", "A001", "管理员"));
        areas.add(area(23, "HB01", "华北一区", "M001", "王经理"));
        areas.add(area(24, "HB01", "华北一区", "E001", "张工"));
        String[][] perms = {{"工单", "/serviceOrder"}, {"消息", "/message"}, {"出差登记", "/evection"}, {"业务交流", "/bizExchange"}, {"巡店", "/shopVisited"}};
        for (int i = 0; i < perms.length; i++)
            permissions.add(Row.of("permissionId", i + 1, "id", String.valueOf(i + 1), "name", perms[i][0], "value", perms[i][1],
                    "type", 0, "isShow", 1, "rank", i, "status", 1, "createTime", "2023-01-01 00:00:00", "lastUpdateTime", "2023-01-01 00:00:00"));

        serviceTypes.put("XYJ", List.of("安装", "维修", "鉴定", "移机", "召回"));
        serviceTypes.put("KT", List.of("安装", "维修", "移机", "电改", "测量", "点检"));
        product(1, "洗衣机", "XYJ", "滚筒", "GT", "NA-V系列", "NAV", "XQG100-NAE", "1");
        product(2, "洗衣机", "XYJ", "滚筒", "GT", "NA-V系列", "NAV", "XQG90-V9056", "1");
        product(3, "洗衣机", "XYJ", "波轮", "BL", "XQB系列", "XQB", "XQB80-X8156", "1");
        product(4, "空调", "KT", "挂机", "GJ", "E系列", "KTE", "CS-E9KR1", "3");
        product(5, "空调", "KT", "柜机", "GUI", "FP系列", "KTFP", "CS-E18FP1", "3");

        String[][] fs = {
                {"滚筒", "E01", "进水超时", "进水阀堵塞或水压不足", "检查水龙头与进水阀滤网", "清洗滤网，更换进水阀", "XQG100-NAE,XQG90-V9056"},
                {"滚筒", "E02", "排水超时", "排水泵堵塞", "检查排水泵与排水管", "清理异物，更换排水泵", "XQG100-NAE,XQG90-V9056"},
                {"滚筒", "H21", "门锁故障", "门锁开关损坏", "测量门锁通断", "更换门锁", "XQG100-NAE"},
                {"滚筒", "U11", "脱水不平衡", "衣物偏置或底脚不平", "检查底脚与减震器", "调平底脚，更换减震器", "XQG90-V9056"},
                {"波轮", "E1", "进水异常", "水位传感器故障", "检查水位传感器气管", "更换水位传感器", "XQB80-X8156"},
                {"波轮", "E3", "盖开关异常", "上盖未关好或开关损坏", "检查盖开关", "更换盖开关", "XQB80-X8156"}};
        for (String[] f : fs) {
            int id = next();
            faults.add(Row.of("faultId", id, "id", String.valueOf(id), "cplx", f[0], "faultCode", f[1], "faultName", f[2], "faultReason", f[3],
                    "detectionContent", f[4], "solution", f[5], "suitableProduct", f[6], "status", 1));
        }
        String[][] parts = {{"XQG100-NAE", "进水阀", "J01"}, {"XQG100-NAE", "排水泵", "P02"}, {"XQG100-NAE", "门锁", "M03"},
                {"XQG90-V9056", "排水泵", "P02"}, {"XQB80-X8156", "水位传感器", "S05"}, {"CS-E9KR1", "室外风扇电机", "F07"}, {"CS-E18FP1", "遥控器", "Y08"}};
        for (String[] p : parts) {
            int id = next();
            Row prod = first(products, "cpxh", p[0]);
            stock.add(Row.of("productUnitId", id, "id", id, "cpxh", p[0], "bjmc", p[1], "bjdm", p[2] + "-" + p[0], "bjth", p[2],
                    "cppl", prod.s("cppl"), "cppldm", prod.s("cppldm"), "hszx", "北京核算中心", "hszxdm", "BJ", "thms", "可替换", "state", "1", "status", 1,
                    "createTime", "2023-03-01 10:00:00", "lastUpdateTime", "2023-03-01 10:00:00", "inserttime", "2023-03-01 10:00:00"));
        }
        machines.add(machine("JQ20230001", "13900000001", "赵先生", "XQG100-NAE", "2026-05-01", "已投保", "有效"));
        machines.add(machine("JQ20230002", "13900000002", "钱女士", "CS-E9KR1", "2024-01-15", "已投保", "已过期"));
        machines.add(machine("JQ20230003", "13900000001", "赵先生", "XQB80-X8156", "2025-12-31", "未投保", "有效"));

        LocalDateTime t = LocalDateTime.now().withHour(9).withMinute(30).withSecond(0).withNano(0);
        Object[][] os = {
                // status, fwlx, pgly, khxm, sjhm, xxdz, cpxh, appointment (days from today, null = none), engineer, shop
                {0, "安装", "天猫", "赵先生", "13900000001", "北京市朝阳区望京西路1号", "XQG100-NAE", null, null, "S01"},
                {0, "维修", "400", "钱女士", "13900000002", "北京市朝阳区酒仙桥路10号", "CS-E9KR1", null, null, "S01"},
                {0, "鉴定", "京东", "孙先生", "13900000003", "北京市海淀区学院路5号", "XQB80-X8156", null, null, "S02"},
                {1, "安装", "微信", "李女士", "13900000004", "北京市朝阳区东三环中路7号", "CS-E18FP1", null, null, "S01"},
                {1, "维修", "自接", "周先生", "13900000005", "北京市海淀区知春路3号", "XQG90-V9056", null, null, "S02"},
                {1, "移机", "苏宁", "吴女士", "13900000006", "北京市朝阳区朝外大街2号", "CS-E9KR1", null, "E001", "S01"},
                {2, "安装", "天猫", "郑先生", "13900000007", "北京市朝阳区安定路9号", "XQG100-NAE", null, "E001", "S01"},
                {2, "维修", "400", "王女士", "13900000008", "北京市朝阳区北苑路20号", "XQB80-X8156", null, "E002", "S01"},
                {3, "维修", "京东", "冯先生", "13900000009", "北京市朝阳区亮马桥路6号", "XQG90-V9056", 1, "E001", "S01"},
                {3, "电改", "微信", "陈女士", "13900000010", "北京市海淀区苏州街8号", "CS-E18FP1", 3, "M001", "S02"},
                {4, "安装", "自接", "褚先生", "13900000011", "北京市朝阳区团结湖路4号", "CS-E9KR1", -2, "E001", "S01"},
                {7, "维修", "天猫", "卫女士", "13900000012", "北京市朝阳区工体北路12号", "XQG100-NAE", 6, "E002", "S01"}};
        for (int i = 0; i < os.length; i++) {
            Object[] o = os[i];
            Row p = first(products, "cpxh", o[6]);
            Row s = shop((String) o[9]);
            User e = o[8] == null ? null : userByCode((String) o[8]);
            String created = t.minusDays(os.length - i).format(TIME);
            Row order = Row.of("id", String.valueOf(101 + i), "soId", 101 + i, "pgdh", String.format("PG2024%06d", 101 + i),
                    "status", o[0], "fwlx", o[1], "pgly", o[2], "khxm", o[3], "sjhm", o[4], "xxdz", o[5],
                    "cppl", p.s("cppl"), "cppldm", p.s("cppldm"), "cplx", p.s("cplx"), "cplxdm", p.s("cplxdm"),
                    "cpxl", p.s("cpxl"), "cpxldm", p.s("cpxldm"), "cpxh", o[6], "jqbh", "",
                    "fwdbh", s.s("fwdbh"), "fwdmc", s.s("fwdmc"), "hspq", s.s("hspq"), "hspqdm", s.s("hspqdm"),
                    "sfmc", s.s("sfmc"), "sdqmc", s.s("sdqmc"), "qxmc", s.s("qxmc"),
                    "appointmentTime", o[7] == null ? "" : t.plusDays((Integer) o[7]).plusHours(i % 3).format(TIME),
                    "yysj", o[7] == null ? "" : t.plusDays((Integer) o[7]).format(TIME),
                    "gcsbh", e == null ? "" : e.userCode, "gcsxm", e == null ? "" : e.name, "gcsdh", e == null ? "" : e.phone,
                    "userId", e == null ? 0 : e.userId, "isSendBack", 0, "acrossArea", 0, "cause", "",
                    "createTime", created, "pgsj", created, "lastUpdateTime", created, "finishTime", (int) o[0] == 4 ? t.minusDays(1).format(TIME) : "");
            if ((int) o[0] == 7) {
                order.put("$prevStatus", 3);
                order.put("cause", "用户已自行维修");
                int id = next();
                audits.add(Row.of("auditId", id, "id", String.valueOf(id), "pgdh", order.s("pgdh"), "soId", order.s("id"), "applyUserId", e.userId,
                        "applyUserName", e.name, "icon", e.icon, "cause", "用户已自行维修", "shopCode", s.s("fwdbh"), "shopId", s.i("shopId"),
                        "shopName", s.s("fwdmc"), "auditStatus", 0, "status", 1, "createTime", created, "lastUpdateTime", created));
            }
            orders.add(order);
        }
        User admin = user(1), engineer = user(2);
        notify(engineer, 1, "派单通知", order("PG2024000107"), "您有新的派单：郑先生 安装", admin);
        notify(engineer, 2, "预约通知", order("PG2024000109"), "冯先生的工单已预约", admin);
        notify(admin, 0, "接单通知", order("PG2024000101"), "新工单待接单：赵先生 安装", null);
        notify(admin, 3, "服务完成", order("PG2024000111"), "褚先生的工单已完成", engineer);
        notify(admin, 4, "作废申请", order("PG2024000112"), "卫女士的工单申请作废", user(3));
        attentions.add(Row.of("attentionId", next(), "userId", 1, "pgdh", "PG2024000109", "soId", 109, "createTime", now()));
    }

    private void addUser(int id, String code, String userName, String name, String phone, String pwd, boolean initial,
                         String shop, List<String> roles, List<String> auth) {
        User u = new User();
        u.userId = id;
        u.userCode = code;
        u.userName = userName;
        u.name = name;
        u.phone = phone;
        u.password = pwd;
        u.initialPwd = initial;
        u.shopCode = shop;
        u.roles = roles;
        u.productAuth = auth;
        u.icon = "/head/" + id + ".png";
        users.add(u);
    }

    private static Row shop(int id, String code, String name, String areaCode, String area, String province, String city, String district, String address,
                            String region, String regionCode, String centre, String centreCode) {
        return Row.of("id", id, "shopId", id, "fwdbh", code, "fwdmc", name, "hspqdm", areaCode, "hspq", area,
                "hsdq", region, "hsdqdm", regionCode, "hszx", centre, "hszxdm", centreCode,
                "sfmc", province, "sdqmc", city, "qxmc", district, "xxdz", address, "fwdjb", "A", "state", "1", "status", 1,
                "createTime", "2022-06-01 00:00:00", "lastUpdateTime", "2022-06-01 00:00:00");
    }

    private Row area(int id, String code, String name, String managerCode, String managerName) {
        return Row.of("arId", id, "id", String.valueOf(id), "hspq", name, "hspqdm", code, "hsdq", "北方大区", "hsdqdm", "BF",
                "hszx", "北京核算中心", "hszxdm", "BJ", "glybh", managerCode, "glyxm", managerName, "status", 1,
                "createTime", "2022-06-01 00:00:00", "lastUpdateTime", "2022-06-01 00:00:00");
    }

    private void product(int id, String cppl, String cppldm, String cplx, String cplxdm, String cpxl, String cpxldm, String cpxh, String years) {
        products.add(Row.of("productId", id, "id", id, "cppl", cppl, "cppldm", cppldm, "cplx", cplx, "cplxdm", cplxdm,
                "cpxl", cpxl, "cpxldm", cpxldm, "cpxh", cpxh, "bxqnx", years, "gcmc", "松下家电", "state", "1", "status", 1,
                "createTime", "2022-01-01 00:00:00", "lastUpdateTime", "2022-01-01 00:00:00", "inserttime", "2022-01-01 00:00:00"));
    }

    private Row machine(String jqbh, String phone, String name, String cpxh, String until, String insured, String state) {
        Row p = first(products, "cpxh", cpxh);
        int id = next();
        return Row.of("id", String.valueOf(id), "jqbh", jqbh, "sjhm", phone, "khxm", name, "cpxh", cpxh, "cppl", p.s("cppl"),
                "cppldm", p.s("cppldm"), "cplx", p.s("cplx"), "cplxdm", p.s("cplxdm"), "bxjzrq", until, "tbbz", insured, "zfzt", state,
                "bydh", "BY" + id, "gddh", "", "bz", "", "status", 1, "zzrq", "2022-05-01", "createTime", "2022-05-01 00:00:00", "lastUpdateTime", "2022-05-01 00:00:00");
    }
}
