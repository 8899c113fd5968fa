// Stand-in for the work-order server's product endpoints: categories, types, series and models (all
// derived from the product table), fault diagnosis, spare-part stock, machines and their warranty.
package com.zennolor.stub;

import static com.zennolor.stub.WorkOrderServer.page;
import static com.zennolor.stub.WorkOrderServer.refuse;

import com.zennolor.stub.Store.Row;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class ProductApi {
    private ProductApi() {}

    static void register(WorkOrderServer s) {
        Store db = s.db;

        s.auth("/productCategory/listAll", r -> distinct(db.products, p -> true, "cppldm",
                p -> Row.of("categoryId", p.i("productId"), "cppl", p.s("cppl"), "cppldm", p.s("cppldm"))));
        s.auth("/productType/listByCppldm", r -> distinct(db.products, p -> p.s("cppldm").equals(r.s("cppldm")), "cplxdm",
                p -> Row.of("typeId", p.i("productId"), "cppl", p.s("cppl"), "cppldm", p.s("cppldm"), "cplx", p.s("cplx"), "cplxdm", p.s("cplxdm"))));
        s.auth("/productSeries/listByCplxdm", r -> series(db, p -> p.s("cplxdm").equals(r.s("cplxdm"))));
        s.auth("/productSeries/listByCppldm", r -> series(db, p -> p.s("cppldm").equals(r.s("cplxdm"))));   // the app sends the cppldm as cplxdm
        s.auth("/product/listByCpxldm", r -> Store.where(db.products, p -> p.s("cpxldm").equals(r.s("cpxldm"))));
        s.auth("/product/listByCppldm", r -> Store.where(db.products, p -> p.s("cppldm").equals(r.s("cppldm"))));
        s.auth("/product/listByCplxdm", r -> Store.where(db.products, p -> p.s("cplxdm").equals(r.s("cpplxm"))));   // sic: key cpplxm
        s.auth("/product/list", r -> page(db.products, r));

        s.auth("/product/machine", r -> {
            String jqbh = r.need("jqbh", "请输入机器编号");
            Row m = Store.first(db.machines, "jqbh", jqbh);
            if (m == null || (r.s("cplxdm") != null && !r.s("cplxdm").isEmpty() && !r.s("cplxdm").equals(m.s("cplxdm")))) throw refuse("未查询到机器信息");
            Row p = Store.first(db.products, "cpxh", m.s("cpxh"));
            boolean inWarranty = m.s("bxjzrq").compareTo(java.time.LocalDate.now().format(Store.DAY)) >= 0;
            return Row.of("id", m.s("id"), "jqbh", jqbh, "cpxh", m.s("cpxh"), "productId", p.s("productId"),
                    "productCategory", p.s("cppl"), "productCategoryCode", p.s("cppldm"), "productCategoryId", p.s("productId"),
                    "productType", p.s("cplx"), "productTypeCode", p.s("cplxdm"), "productTypeId", p.s("productId"),
                    "productSeries", p.s("cpxl"), "productSeriesCode", p.s("cpxldm"), "productSeriesId", p.s("productId"),
                    "bxqx", p.s("bxqnx") + "年", "ybdqrq", m.s("bxjzrq"), "ybpzbh", "已投保".equals(m.s("tbbz")) ? "YB" + m.s("id") : "",
                    "zzrq", m.s("zzrq"), "result", inWarranty ? "保内" : "保外", "errmsg", "", "log", "", "createTime", m.s("createTime"),
                    "lastUpdateTime", m.s("lastUpdateTime"), "djscbz", false, "mfdjbz", inWarranty, "sfygj", "已投保".equals(m.s("tbbz")), "status", 1);
        });
        s.auth("/product/insurance", r -> {
            String phone = r.s("sjhm", "").trim(), jqbh = r.s("jqbh", "").trim();
            if (phone.isEmpty() && jqbh.isEmpty()) throw refuse("请输入手机号或机器编号");
            return Store.where(db.machines, m -> (phone.isEmpty() || phone.equals(m.s("sjhm"))) && (jqbh.isEmpty() || jqbh.equals(m.s("jqbh"))));
        });

        s.auth("/productFault/list", r -> {
            String cplx = r.s("cplx", ""), q = r.s("search", "").trim();
            return page(Store.where(db.faults, f -> (cplx.isEmpty() || cplx.equals(f.s("cplx"))) && (q.isEmpty()
                    || f.has("faultCode", q) || f.has("faultName", q) || f.has("faultReason", q) || f.has("suitableProduct", q))), r);
        });
        s.auth("/productUnit/list", r -> {
            String q = r.s("search", "").trim();
            return page(Store.where(db.stock, x -> q.isEmpty() || x.has("cpxh", q) || x.has("bjmc", q)), r);
        });
        s.auth("/productUnit/detail", r -> {
            String cpxh = r.s("cpxh", ""), part = r.s("bjmc", "");
            return Store.where(db.stock, x -> cpxh.equals(x.s("cpxh")) && part.equals(x.s("bjmc"))).stream().findFirst()
                    .orElseThrow(() -> refuse("未查询到数据"));
        });
    }

    /** One row per distinct value of key among the matching products. */
    static List<Row> distinct(List<Row> products, Predicate<Row> match, String key, Function<Row, Row> make) {
        Map<String, Row> out = new LinkedHashMap<>();
        for (Row p : products)
            if (match.test(p)) out.computeIfAbsent(p.s(key), k -> make.apply(p).with("id", p.i("productId")).with("status", 1)
                    .with("createTime", p.s("createTime")).with("lastUpdateTime", p.s("lastUpdateTime")).with("isSelect", false));
        return new ArrayList<>(out.values());
    }

    static List<Row> series(Store db, Predicate<Row> match) {
        return distinct(db.products, match, "cpxldm", p -> Row.of("seriesId", p.i("productId"), "cppl", p.s("cppl"), "cppldm", p.s("cppldm"),
                "cplx", p.s("cplx"), "cplxdm", p.s("cplxdm"), "cpxl", p.s("cpxl"), "cpxldm", p.s("cpxldm")));
    }
}
