package standin;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;

/**
 * Stand-in for the H5 host's pages that the app opens (rebate tutorial, invite, one-yuan buy list
 * and detail, user centre, third-party login) and for the shops its jump URLs lead to, with a checkout whose
 * pages carry the order ids the app tracks (".../alipay.com/...?pay_order_id=" then "paySuccess.html?bizOrderId=").
 * <p>
 * Third-party login: the app opens v2/third/authorize?plat=PLAT (optionally &amp;name=NAME, a
 * pseudo account); its link leads to v2/third/done?plat=PLAT&amp;code=CODE, and CODE is good once
 * for v1/passport/loginThird.
 */
final class StandInPages {

    private static final SecureRandom RANDOM = new SecureRandom();

    private StandInPages() {
    }

    static String page(String path, Map<String, String> p, StandInCatalog catalog, StandInApi api, String base) {
        StringBuilder body = new StringBuilder();
        switch (path) {
            case "v2/user/searchCourse":
                body.append("<h3>返利教程</h3><ol><li>在淘宝或天猫复制商品标题或链接</li>")
                        .append("<li>粘贴到首页搜索框，点击搜索</li><li>从打开的页面下单付款，返利自动到账</li></ol>");
                break;
            case "v2/invite/index":
                body.append("<h3>邀请好友</h3><p>好友通过你的链接注册并下单，你可获得奖励。</p>")
                        .append(link("?flb_app_bridge=1&bridge_action=share&share_title=" + StandInApi.encode("一起来领返利")
                                + "&share_content=" + StandInApi.encode("购物领返利") + "&share_url=" + StandInApi.encode(base + "v2/invite/index"), "立即邀请"));
                break;
            case "v2/OneBuy/index":
                body.append("<h3>一元购</h3><ul>");
                String traceCode = api.traceCode();
                for (JSONObject product : catalog.products(x -> x.getIntValue("biz_type") == 2)) {
                    body.append("<li>").append(link("?flb_app_bridge=1&bridge_action=jump_product&num_iid="
                            + product.getString("num_iid") + "&biz_type=2&trace_code=" + traceCode,
                            product.getString("title") + " ￥" + product.getString("price_real"))).append("</li>");
                }
                body.append("</ul>");
                break;
            case "v2/OneBuy/detail":
                JSONObject item = catalog.byId(catalog.products, p.getOrDefault("item_id", ""));
                if (item == null) {
                    return null;
                }
                body.append("<h3>").append(esc(item.getString("title"))).append("</h3><p>￥").append(item.getString("price_real"))
                        .append(" 限量").append(item.getIntValue("stock")).append("件</p>")
                        .append(link("?flb_app_bridge=1&bridge_action=jump_product&num_iid=" + item.getString("num_iid")
                                + "&biz_type=" + item.getIntValue("biz_type") + "&trace_code=" + api.traceCode(), "立即抢购"));
                break;
            case "v2/user/index":
                // The app adds user_id and session_token only to pages on its own domain, never to
                // this host, so the user centre offers the app's actions rather than the user's data.
                body.append("<h3>个人中心</h3><ul><li>").append(link("?flb_app_bridge=1&bridge_action=chaofan", "超级返利"))
                        .append("</li><li>").append(link("?flb_app_bridge=1&bridge_action=jump_url&title=" + StandInApi.encode("返利教程")
                                + "&url=" + StandInApi.encode(base + "v2/user/searchCourse"), "返利教程"))
                        .append("</li><li>").append(link("?flb_app_bridge=1&bridge_action=feedback", "意见反馈"))
                        .append("</li><li>").append(link("?flb_app_bridge=1&bridge_action=openIxlefen", "更多赚钱方式"))
                        .append("</li><li>").append(link("?flb_app_bridge=1&bridge_action=loginout", "退出登录")).append("</li></ul>");
                break;
            case "v2/third/authorize":
                String plat = p.getOrDefault("plat", "");
                String name = p.getOrDefault("name", "").trim().isEmpty() ? "guest" : p.get("name").trim();
                String code = api.issueThirdCode(plat, name);
                body.append("<h3>").append(esc(plat)).append(" 授权登录</h3>")
                        .append("<form action=\"authorize\"><input type=\"hidden\" name=\"plat\" value=\"").append(esc(plat))
                        .append("\"><input name=\"name\" value=\"").append(esc(name)).append("\"><button>换一个帐号</button></form>")
                        .append(link("done?plat=" + StandInApi.encode(plat) + "&code=" + code, "以 " + name + " 授权登录"));
                break;
            case "v2/third/done":
                body.append("<h3>授权成功</h3>");
                break;
            case "v2/shop/item":
                JSONObject product = catalog.product(p.getOrDefault("num_iid", ""));
                if (product == null) {
                    return null;
                }
                body.append("<h3>").append(esc(product.getString("title"))).append("</h3><p>￥").append(product.getString("price_real"))
                        .append(" 返￥").append(product.getString("fanli")).append("</p>").append(buyLink());
                break;
            case "v2/shop/mall":
                JSONObject mall = catalog.byId(catalog.malls, p.getOrDefault("mall_id", ""));
                if (mall == null) {
                    return null;
                }
                body.append("<h3>").append(esc(mall.getString("title"))).append("</h3><p>").append(esc(mall.getString("tip_msg")))
                        .append("</p>").append(buyLink());
                break;
            case "v2/shop/search":
                body.append("<h3>搜索：").append(esc(p.getOrDefault("q", ""))).append("</h3><ul>");
                for (JSONObject found : catalog.search(p.getOrDefault("q", ""))) {
                    body.append("<li>").append(link("item?num_iid=" + found.getString("num_iid") + "&trace_code="
                            + StandInApi.encode(p.getOrDefault("trace_code", "")), found.getString("title"))).append("</li>");
                }
                body.append("</ul>");
                break;
            case "v2/shop/alipay.com/pay":
                body.append("<h3>确认付款</h3>")
                        .append(link("../paySuccess.html?bizOrderId=" + StandInApi.encode(p.getOrDefault("pay_order_id", "")), "付款"));
                break;
            case "v2/shop/paySuccess.html":
                body.append("<h3>支付成功</h3><p>订单 ").append(esc(p.getOrDefault("bizOrderId", ""))).append("</p>");
                break;
            default:
                return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>";
    }

    private static String buyLink() {
        long orderId = 100000000000L + (RANDOM.nextLong() & Long.MAX_VALUE) % 900000000000L;
        return link("alipay.com/pay?pay_order_id=" + orderId, "立即购买");
    }

    private static String link(String href, String text) {
        return "<a href=\"" + esc(href) + "\">" + esc(text) + "</a>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
