// Stand-in for the app's REST backend (its server is not here): coin recharge (packages, orders, bills), the coin log
// and the creator's earnings and withdrawals.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Backend.ok;
import static backend.Backend.refuse;
import static backend.Store.param;

class WalletRoutes {

    static void register(Backend b, final Store s) {

        b.route("pay/getAmountPackageList", r -> ok(s.seed.getJSONObject("packages")));

        // Orders are created unpaid; the payment providers are not here, so no order gets credited by this server.
        b.route("pay/rechargeOrderCreate", r -> {
            Store.User me = s.me(r);
            BigDecimal money;
            try {
                money = new BigDecimal(r.body.getString("orderMoney"));
            } catch (Exception e) {
                throw refuse(1, "请输入充值金额");
            }
            if (money.signum() <= 0) {
                throw refuse(1, "请输入充值金额");
            }
            int points = money.multiply(s.seed.getJSONObject("packages").getBigDecimal("moneyToPoints")).intValue();
            if (r.body.getString("points") != null && r.body.getIntValue("points") != points) {
                throw refuse(1, "充值金额与" + s.settings.getString("coinName") + "数量不符");
            }
            int channel = r.body.getIntValue("tradeChannel");
            if (channel != 2 && channel != 3) {
                throw refuse(1, "不支持的支付方式");
            }
            JSONObject order = s.record(me.id);
            order.put("serialNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.getIntValue("id"));
            order.put("orderMoney", Store.money(money).toPlainString());
            order.put("points", points);
            order.put("tradeChannel", channel);
            order.put("remark", r.body.getString("remark"));
            order.put("paid", false);
            me.orders.add(order);
            return ok(payment(s, order, channel == 3, points + s.settings.getString("coinName")));
        });

        // VIP membership orders at the configured VIP_PRICE; created unpaid like the recharge orders.
        b.route("memberOrder/orderAdd", r -> {
            Store.User me = s.me(r);
            String type = r.body.getString("payTypeEnumType");
            if (!"WeChat".equals(type) && !"Alipay".equals(type)) {
                throw refuse(1, "不支持的支付方式");
            }
            BigDecimal price = new BigDecimal(s.seed.getJSONObject("configs").getString("VIP_PRICE"));
            BigDecimal money;
            try {
                money = new BigDecimal(r.body.getString("money"));
            } catch (Exception e) {
                throw refuse(1, "订单金额有误");
            }
            if (money.compareTo(price) != 0) {
                throw refuse(1, "订单金额与会员价格不符");
            }
            JSONObject order = s.record(me.id);
            order.put("serialNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.getIntValue("id"));
            order.put("orderMoney", Store.money(money).toPlainString());
            order.put("orderType", "VIP");
            order.put("tradeChannel", "WeChat".equals(type) ? 3 : 2);
            order.put("paid", false);
            me.orders.add(order);
            return ok(payment(s, order, "WeChat".equals(type), "VIP会员"));
        });

        b.route("pay/getMyBillList", r -> ok(Store.page(s.me(r).bills, r)));

        b.route("memberUser/getMyPointsLog", r -> {
            Store.User me = s.me(r);
            int pageNo = param(r, "pageNo", 1), pageSize = Math.max(1, param(r, "pageSize", 20));
            JSONObject o = new JSONObject(true);
            o.put("total", me.pointsLog.size());
            o.put("pages", Store.pages(me.pointsLog.size(), pageSize));
            o.put("records", Store.slice(me.pointsLog, pageNo, pageSize));
            o.put("totalPoints", me.totalPoints);
            o.put("canPoints", me.points);
            return ok(o);
        });

        b.route("dealer/account/detail", r -> {
            Store.User me = s.me(r);
            int flowType = param(r, "flowType", 10);
            List<JSONObject> flows = new ArrayList<>();
            for (JSONObject flow : me.profits) {
                if (flow.getIntValue("flowType") == flowType) {
                    flows.add(flow);
                }
            }
            JSONObject o = Store.page(flows, r);
            o.put("totalMoney", Store.money(me.totalMoney).toPlainString());
            o.put("canMoney", Store.money(me.leftMoney).toPlainString());
            return ok(o);
        });

        b.route("dealer/cash/list", r -> ok(Store.page(s.me(r).cashes, r)));

        b.route("dealer/cash/apply", r -> {
            Store.User me = s.me(r);
            BigDecimal money;
            try {
                money = new BigDecimal(r.body.getString("money"));
            } catch (Exception e) {
                throw refuse(1, "请输入提现金额");
            }
            String account = r.body.getString("alipayAccount");
            if (account == null || account.trim().isEmpty()) {
                throw refuse(1, "请输入支付宝账号");
            }
            if (money.compareTo(new BigDecimal(s.setting("cashMinimum"))) < 0) {
                throw refuse(1, "提现金额不能少于" + s.setting("cashMinimum") + "元");
            }
            if (money.compareTo(me.leftMoney) > 0) {
                throw refuse(1, "可提现金额不足");
            }
            me.leftMoney = me.leftMoney.subtract(money);
            me.frozenMoney = me.frozenMoney.add(money);
            JSONObject cash = s.record(me.id);
            cash.put("money", Store.money(money).toPlainString());
            cash.put("payType", r.body.getIntValue("payType"));
            cash.put("alipayAccount", account.trim());
            cash.put("applyStatus", 10);
            me.cashes.add(0, cash);
            return ok(null);
        });
    }

    /** The payment providers' parameters for an order: WeChat's {payment, serialNumber}, or Alipay's order string. */
    static Object payment(Store s, JSONObject order, boolean wechat, String subject) {
        Map<String, String> pay = new TreeMap<>();
        if (wechat) {
            pay.put("appid", s.settings.getString("wxAppId"));
            pay.put("partnerid", s.settings.getString("wxMchId"));
            // WeChat Pay issues a real prepayid from its unified-order API, but this stub makes
            // one up locally from the order's serial number.
            pay.put("prepayid", "wx" + order.getString("serialNumber"));
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", s.hex(16));
            pay.put("timestamp", String.valueOf(Store.now()));
            pay.put("sign", sign(s, pay));
            JSONObject data = new JSONObject(true);
            data.put("payment", pay);
            data.put("serialNumber", order.getString("serialNumber"));
            return data;
        }
        pay.put("app_id", s.settings.getString("aliAppId"));
        pay.put("method", "alipay.trade.app.pay");
        pay.put("charset", "utf-8");
        pay.put("timestamp", date(Store.now()));
        pay.put("version", "1.0");
        pay.put("biz_content", "{\"out_trade_no\":\"" + order.getString("serialNumber") + "\",\"total_amount\":\""
                + order.getString("orderMoney") + "\",\"subject\":\"" + subject + "\"}");
        // Alipay's app-pay API signs with RSA2 or RSA and expects a sign_type parameter, whereas
        // this stub signs with MD5 over the shared payKey and sends no sign_type.
        pay.put("sign", sign(s, pay));
        // Alipay's order string URL-encodes each value, whereas this stub joins the raw values
        // unencoded.
        return query(pay);
    }

    static String date(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L));
    }

    static String query(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /** MD5 signature over the sorted parameters and the merchant key, as the payment providers' V2 APIs sign. */
    static String sign(Store s, Map<String, String> params) {
        return Store.md5(query(params) + "&key=" + s.settings.getString("payKey")).toUpperCase();
    }
}
