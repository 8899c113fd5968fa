// Stand-in for the work-order server's account endpoints: login (AES-encrypted password or SMS code),
// SMS codes, password reset and initial password, login records, the user's settings, engineers,
// the home counts and the messages.
package com.zennolor.stub;

import static com.zennolor.stub.WorkOrderServer.page;
import static com.zennolor.stub.WorkOrderServer.refuse;

import com.zennolor.stub.Store.Row;
import com.zennolor.stub.Store.User;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class AccountApi {
    static final String AES_KEY = "YOUR-AES-KEY-16B";
    static final int SMS_CODE_INVALID = 11;   // SetNewPwdActivity sends the user back to ForgetPwdActivity
    static final String[] MESSAGE_KINDS = {"take", "send", "appointment", "finish", "other"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {}

    /** AES/ECB/PKCS5 (Cipher "AES") with the app's key, Base64; null when the text is not such a value. */
    static String decrypt(String base64) {
        try {
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(base64.replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The user as UserInfoResponse.data. */
    static Row info(Store db, User u) {
        Row shop = db.shop(u.shopCode);
        List<Row> roles = u.roles.stream().map(r -> {
            String[] d = Store.ROLES.get(r);
            return Row.of("roleId", Integer.parseInt(d[0]), "id", d[0], "roleCode", d[1], "roleName", d[1], "shortName", r, "roleRemark", d[2], "status", 1);
        }).toList();
        long total = db.orders.stream().filter(o -> u.userCode.equals(o.s("gcsbh"))).count();
        return Row.of("userId", u.userId, "id", String.valueOf(u.userId), "userCode", u.userCode, "userName", u.userName, "name", u.name,
                "phone", u.phone, "icon", u.icon, "status", 1, "state", "1", "shopCode", u.shopCode, "shopName", shop.s("fwdmc"), "serviceShop", shop,
                "orderCount", String.valueOf(db.activeCount(u)), "totalOrderCount", String.valueOf(total),
                "busyOrderCount", u.busyOrderCount, "remindHour", u.remindHour, "isTakeOrder", u.isTakeOrder, "isPwd", u.initialPwd ? 1 : 0,
                "clientId", u.clientId, "deviceName", u.deviceName, "deviceType", 0, "deviceVersion", u.deviceVersion, "idcard", u.idcard,
                "workCardStatus", u.workCardStatus, "workCardBeginDate", u.workCardBeginDate, "workCardEndDate", u.workCardEndDate,
                "roles", roles, "permissions", db.permissions, "uriPermissions", List.of(), "buttonPermissions", List.of(), "servicePermissions", List.of());
    }

    static void register(WorkOrderServer s) {
        Store db = s.db;

        s.open("/login", r -> {
            String login = r.need("username", "请输入用户名"), secret = r.need("password", "请输入密码");
            String plainLogin = decrypt(login);
            User u;
            String type;
            if (plainLogin != null) {                 // user name/phone and password, both encrypted
                u = db.userByLogin(plainLogin);
                if (u == null || !u.password.equals(decrypt(secret))) throw refuse("用户名或密码错误");
                type = "密码登录";
            } else {                                  // plain phone and the SMS code
                u = db.userByLogin(login);
                if (u == null) throw refuse("用户不存在");
                if (!secret.equals(db.smsCodes.get(u.phone))) throw refuse("验证码错误");
                db.smsCodes.remove(u.phone);
                type = "验证码登录";
            }
            u.clientId = r.s("clientId");
            u.deviceName = r.s("deviceName");
            u.deviceVersion = r.s("deviceVesion");
            int id = db.next();
            db.loginLogs.add(Row.of("logId", id, "id", String.valueOf(id), "userId", u.userId, "logType", type,
                    "logDevice", r.s("deviceName", "未知设备"), "status", 1, "createTime", Store.now(), "lastUpdateTime", Store.now()));
            r.newToken = db.newToken(u);
            return info(db, u);
        });

        s.auth("/permission/list", r -> page(db.permissions, r));

        s.open("/message/sendMessage", r -> {
            String phone = r.need("phone", "请输入手机号");
            // the picture code guards the find-password message (type 1) only; the login screen sends none
            if ("1".equals(r.s("messageType"))) r.need("code", "请输入图形验证码");
            if (db.userByLogin(phone) == null || !db.userByLogin(phone).phone.equals(phone)) throw refuse("该手机号未注册");
            db.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
            return null;
        });

        s.open("/user/findPassword", r -> {
            String phone = decrypt(r.need("phone", "请输入手机号")), pwd = decrypt(r.need("newPassword", "请输入新密码"));
            if (phone == null || pwd == null) throw refuse("参数错误");
            User u = db.userByLogin(phone);
            if (u == null || !u.phone.equals(phone)) throw refuse("该手机号未注册");
            if (!r.s("phoneCode", "").equals(db.smsCodes.get(phone))) throw new WorkOrderServer.Refuse(SMS_CODE_INVALID, "验证码错误或已失效，请重新获取");
            if (pwd.length() < 6) throw refuse("新密码不得少于6位");
            db.smsCodes.remove(phone);
            u.password = pwd;
            u.initialPwd = false;
            return null;
        });

        s.auth("/user/initPwd", r -> {
            User u = r.user;
            if (!u.phone.equals(r.need("phone", "请输入手机号"))) throw refuse("手机号与当前用户不符");
            String pwd = r.need("newPassword", "请输入新密码");
            if (!u.initialPwd) throw refuse("密码已修改过，请使用找回密码");
            if (pwd.length() < 6) throw refuse("新密码不得少于6位");
            if (pwd.equals(u.password)) throw refuse("新密码不能与初始密码相同");
            u.password = pwd;
            u.initialPwd = false;
            return null;
        });

        s.auth("/userLoginLog/list", r -> {
            int userId = r.i("userId");
            if (userId != r.user.userId && !r.user.dispatcher()) throw refuse("无权查看其他用户的登录记录");
            List<Row> logs = new ArrayList<>(Store.where(db.loginLogs, l -> l.i("userId") == userId));
            logs.sort(Comparator.comparing((Row l) -> l.i("logId")).reversed());
            return page(logs, r);
        });

        // ---- settings ----
        s.auth("/user/info", r -> info(db, r.user));
        s.auth("/user/updateTakeOrder", r -> {
            User u = db.user(r.i("userId"));
            if (u == null) throw refuse("用户不存在");
            if (u != r.user && !r.user.dispatcher()) throw refuse("无权修改其他工程师的接单状态");
            String v = r.need("isTakeOder", "缺少参数isTakeOder");
            if (!v.equals("0") && !v.equals("1")) throw refuse("接单状态只能是0或1");
            u.isTakeOrder = Integer.parseInt(v);
            return info(db, u);
        });
        s.auth("/user/updateBusyOrderCount", r -> {
            if (r.i("busyOrderCount") <= 0) throw refuse("最大接单量必须大于0");
            r.user.busyOrderCount = String.valueOf(r.i("busyOrderCount"));
            return info(db, r.user);
        });
        s.auth("/user/updateOrderRemindHour", r -> {
            if (r.i("remindHour") <= 0) throw refuse("提醒时间必须大于0");
            r.user.remindHour = String.valueOf(r.i("remindHour"));
            return info(db, r.user);
        });
        s.auth("/user/updateIcon", r -> {
            List<WorkOrderServer.Upload> icon = r.files("iconFile");
            if (icon.isEmpty()) throw refuse("请选择头像图片");
            User u = r.s("userId") == null ? r.user : db.user(r.i("userId"));
            if (u != r.user) throw refuse("只能修改自己的头像");
            u.icon = db.resource(icon.get(0), u.userId, null, u.userId, 9, "头像").s("tplj");
            return info(db, u);
        });
        s.auth("/user/findEngineers", r -> {
            String name = r.s("userName", "");
            List<Row> rows = new ArrayList<>();
            for (User u : db.users)
                if (u.has("工") && u.shopCode.equals(r.user.shopCode) && (u.name.contains(name) || u.userName.contains(name)))
                    rows.add(Row.of("userId", u.userId, "userCode", u.userCode, "userName", u.userName, "name", u.name, "phone", u.phone,
                            "icon", u.icon, "shopCode", u.shopCode, "shopName", db.shop(u.shopCode).s("fwdmc"), "isTakeOrder", u.isTakeOrder,
                            "orderCount", db.activeCount(u), "busyOrderCount", u.busyOrderCount, "remindHour", Integer.parseInt(u.remindHour),
                            "isPwd", u.initialPwd ? 1 : 0, "status", 1, "deviceType", 0, "isCheck", false));
            return rows;
        });
        s.auth("/user/updateAllEngineerTakeOrder", r -> {
            if (!r.user.dispatcher()) throw refuse("无权设置工程师接单状态");
            for (User u : db.users) if (u.has("工") && u.shopCode.equals(r.user.shopCode)) u.isTakeOrder = 0;
            return null;
        });

        // ---- home counts and messages ----
        s.auth("/serviceOrder/currentCount", r -> {
            Row counts = new Row();
            for (int st = 0; st <= 3; st++) {
                int status = st;
                counts.put(String.valueOf(st), db.orders.stream().filter(o -> o.i("status") == status && db.visible(o, r.user)).count());
            }
            return counts;
        });
        s.auth("/message/count", r -> {
            Row data = new Row();
            for (int t = 0; t < MESSAGE_KINDS.length; t++) {
                List<Row> mine = messages(db, r.user, t);
                data.put(MESSAGE_KINDS[t] + "Count", mine.stream().filter(m -> m.i("isRead") == 0).count());
                data.put(MESSAGE_KINDS[t], mine.isEmpty() ? null : mine.get(0));
            }
            return data;
        });
        for (int t = 0; t < MESSAGE_KINDS.length; t++) {
            int type = t;
            String kind = MESSAGE_KINDS[t];
            s.auth("/message/list" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1), r -> page(messages(db, r.user, type), r));
        }
        s.auth("/message/list", r -> {
            if (r.i("user_id", r.user.userId) != r.user.userId) throw refuse("无权查看其他用户的消息");
            return page(messages(db, r.user, -1), r);
        });
        s.auth("/message/detail", r -> {
            Row m = Store.first(db.messages, "id", r.need("id", "缺少参数id"));
            if (m == null || m.i("receiverUserId") != r.user.userId) throw refuse("消息不存在");
            m.put("isRead", 1);
            return m;
        });
    }

    /** The user's messages of one type (-1 = all), newest first. */
    static List<Row> messages(Store db, User u, int type) {
        List<Row> list = new ArrayList<>(Store.where(db.messages, m -> m.i("receiverUserId") == u.userId && (type < 0 || m.i("messageType") == type)));
        list.sort(Comparator.comparing((Row m) -> m.i("messageId")).reversed());
        return list;
    }
}
