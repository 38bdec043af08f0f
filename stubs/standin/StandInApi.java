/*
 * Every user, session, code, click and order lives only in this object's maps. A new instance
 * therefore knows just the catalog's accounts, and no SMS gateway or partner server is ever
 * reached, unlike a real backend.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend API (every v1 path that FanliApi and UserApi call) and for the
 * partner's user-info call (fanli/user.getInfo). It keeps its state in memory: security-code
 * pairs, SMS codes, users and sessions, third-party login codes, partner profiles, check-ins,
 * feedback, clicks and orders. Answers use the envelope {"code":200,"msg":...,"data":...}; errors:
 * -1 bad parameter, -2 signature or s_token invalid, -3 session invalid, -4 wrong or expired code,
 * -5 not found, -6 already checked in today, -7 SMS asked again too soon, -8 device bound to another account.
 */
final class StandInApi {

    static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    static final long SMS_LIFETIME = 10 * 60 * 1000L;
    static final long SMS_INTERVAL = 60 * 1000L;
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final Pattern MOBILE = Pattern.compile("^1[0-9]{10}$");
    static final List<String> USER_PATHS = Arrays.asList("v1/home/indexQkUser", "v1/wx/one/checkBuy",
            "v1/user/qiandaoCheck", "v1/user/qiandao", "v1/user/feedbackList", "v1/user/feedback",
            "v1/order/track", "v1/order/trackPayed");

    static final class User {
        String userid;
        String mobile = "";
        String account = "";
        String password;
        String nickname;
        LocalDate lastCheckin;
        String pushClientId;
        final List<JSONObject> feedback = new ArrayList<>();
    }

    static final class Code {
        String code;
        String owner;
        long issuedAt;
        boolean used;
    }

    static final class Order {
        String userid;
        String orderType;
        String numIid;
        String state;
        double rebate;
        long paidAt;
    }

    private final StandInCatalog catalog;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> secrets = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, Code> thirdCodes = new HashMap<>();
    private final Map<String, String> thirdLinks = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, JSONObject> partnerProfiles = new HashMap<>();
    private final Map<String, String> oneBuyDevices = new HashMap<>();
    private final List<JSONObject> clicks = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private int nextUserId = 10001;
    private int nextTraceCode = 900001;
    String base;
    volatile PrintStream smsLog;

    StandInApi(StandInCatalog catalog) {
        this.catalog = catalog;
        for (JSONObject a : catalog.accounts) {
            User user = newUser(a.getString("mobile"));
            user.account = a.getString("account");
            user.password = a.getString("password");
            user.nickname = a.getString("nickname");
        }
    }

    // ---- envelope ----

    static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("msg", "ok");
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    static JSONObject fail(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * A fresh numeric trace code; it reads as a String and as an int.
     */
    synchronized String traceCode() {
        return String.valueOf(nextTraceCode++);
    }

    // ---- users, sessions, codes ----

    private User newUser(String mobile) {
        User user = new User();
        user.userid = String.valueOf(nextUserId++);
        user.mobile = mobile == null ? "" : mobile;
        user.nickname = "用户" + user.userid.substring(user.userid.length() - 4);
        users.put(user.userid, user);
        return user;
    }

    private User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /**
     * Opens a session; the push client id the login carries is bound to the user, to push to.
     */
    private JSONObject login(User user, Map<String, String> p) {
        user.pushClientId = p.get("aps_client_id");
        String token = hex(16);
        sessions.put(token, user.userid);
        JSONObject o = new JSONObject(true);
        o.put("userid", user.userid);
        o.put("session_token", token);
        o.put("nickname", user.nickname);
        o.put("mobile", user.mobile);
        return ok(o);
    }

    /**
     * The user whose session the request carries, or null.
     */
    private User sessionUser(Map<String, String> p) {
        String userid = sessions.get(p.get("session_token"));
        return userid != null && userid.equals(p.get("user_id")) ? users.get(userid) : null;
    }

    synchronized String pushClientId(String userid) {
        User user = users.get(userid);
        return user == null ? null : user.pushClientId;
    }

    synchronized String lastSmsCode(String mobile) {
        Code code = smsCodes.get(mobile);
        return code == null ? null : code.code;
    }

    /**
     * Issues a one-time third-party login code for the pseudo identity (plat, name).
     */
    synchronized String issueThirdCode(String plat, String name) {
        // A code is made here for any plat and name without the platform's authorization, whereas
        // a real third-party login gets its code from the platform after the user consents.
        Code code = new Code();
        code.code = hex(8);
        code.owner = plat + ":" + name;
        code.issuedAt = System.currentTimeMillis();
        thirdCodes.put(code.code, code);
        return code.code;
    }

    private static boolean usable(Code code) {
        return code != null && !code.used && System.currentTimeMillis() - code.issuedAt < SMS_LIFETIME;
    }

    // ---- requests ----

    synchronized JSONObject call(String path, Map<String, String> p) {
        if (path.equals("fanli/user.getInfo")) {
            return partnerUserInfo(p);
        }
        if (path.equals("v1/base/generateSecurityCode")) {
            String pk = hex(8);
            String secret = hex(16);
            secrets.put(pk, secret);
            JSONObject o = new JSONObject(true);
            o.put("public_key", pk);
            o.put("secret_key", secret);
            return ok(o);
        }
        String secret = secrets.get(p.get("pk"));
        String timestamp = p.get("timestamp");
        if (secret == null || timestamp == null || !md5(secret + timestamp).equalsIgnoreCase(String.valueOf(p.get("s_token")))) {
            return fail(-2, "签名校验失败");
        }
        User user = sessionUser(p);
        boolean hasSession = p.containsKey("session_token");
        switch (path) {
            case "v1/passport/mobileCode":
                return mobileCode(p);
            case "v1/passport/phoneLogin":
                return phoneLogin(p);
            case "v1/passport/loginNormal":
                return loginNormal(p);
            case "v1/passport/loginThird":
                return loginThird(p);
            case "v1/home/indexQkGuest":
                return home(p, null);
            case "v1/home/index":
                return chaofanHome(p);
            case "v1/home/getProductList":
                return ok(productPage(p, chaofan(intParam(p, "category_id", 0))));
            case "v1/new/getProductList":
                return lineList(p, "new");
            case "v1/tsh/getProductList":
                return lineList(p, "tsh");
            case "v1/future/getProductList":
                return futureList(p);
            case "v1/topic/getProductList":
                return topicList(p);
            case "v1/search/getProductList":
                return search(p);
            case "v1/brand/getBrandList":
                return brandList(p);
            case "v1/brand/getProductList":
                return brandProducts(p);
            case "v1/mall/getMallList":
                return mallList(p);
            case "v1/product/getJumpUrl":
            case "v1/mall/getJumpUrl":
            case "v1/keyword/getJumpUrl":
                if (hasSession && user == null) {
                    return fail(-3, "登录已过期，请重新登录");
                }
                return jump(path, p, user);
            default:
                break;
        }
        if (!USER_PATHS.contains(path)) {
            return null;
        }
        if (user == null) {
            return fail(-3, "登录已过期，请重新登录");
        }
        switch (path) {
            case "v1/home/indexQkUser":
                return home(p, user);
            case "v1/wx/one/checkBuy":
                String device = p.getOrDefault("app_unid", "");
                String bound = oneBuyDevices.putIfAbsent(device, user.userid);
                return bound == null || bound.equals(user.userid) ? ok(null) : fail(-8, "该设备已绑定其他账号");
            case "v1/user/qiandaoCheck":
                // The envelope's code is the answer (UserSigninActivity): 200 while the user may
                // still check in today.
                return LocalDate.now(ZONE).equals(user.lastCheckin) ? fail(-6, "今天已经签到过了") : ok(null);
            case "v1/user/qiandao":
                return checkin(user);
            case "v1/user/feedbackList":
                JSONObject list = new JSONObject(true);
                list.put("list", new JSONArray(new ArrayList<Object>(user.feedback)));
                return ok(list);
            case "v1/user/feedback":
                return feedback(user, p);
            case "v1/order/track":
            case "v1/order/trackPayed":
                return trackOrder(user, p, path.endsWith("Payed"));
            default:
                return null;
        }
    }

    /**
     * Partner profile: the sign is md5("/fanli/user.getInfo" + sorted "key=value" joined by "+"
     * + secret) over every parameter but sign. A device gets its profile on first sight.
     */
    private JSONObject partnerUserInfo(Map<String, String> p) {
        String[] keys = p.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (key.equals("sign")) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("+");
            }
            sb.append(key).append("=").append(p.get(key));
        }
        if (!md5("/fanli/user.getInfo" + sb + SIGN_SECRET).equalsIgnoreCase(String.valueOf(p.get("sign")))) {
            return fail(-2, "签名校验失败");
        }
        String device = p.get("device_unid");
        if (empty(device)) {
            return fail(-1, "参数错误");
        }
        JSONObject profile = partnerProfiles.get(device);
        if (profile == null) {
            profile = new JSONObject(true);
            String id = String.valueOf(500001 + partnerProfiles.size());
            profile.put("user_id", id);
            profile.put("mobile", "");
            profile.put("nickname", "用户" + id);
            partnerProfiles.put(device, profile);
        }
        return ok(profile);
    }

    private JSONObject mobileCode(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            return fail(-1, "手机号格式不正确");
        }
        Code last = smsCodes.get(mobile);
        long now = System.currentTimeMillis();
        if (last != null && now - last.issuedAt < SMS_INTERVAL) {
            return fail(-7, "发送过于频繁，请稍后再试");
        }
        Code code = new Code();
        code.code = String.format("%06d", random.nextInt(1000000));
        code.owner = mobile;
        code.issuedAt = now;
        smsCodes.put(mobile, code);
        // The code is never texted to the phone, as an SMS login service would do. It is only
        // printed when smsLog is set, and it can be read through lastSmsCode.
        if (smsLog != null) {
            smsLog.println("SMS code for " + mobile + ": " + code.code);
        }
        return ok(null);
    }

    private JSONObject phoneLogin(Map<String, String> p) {
        String mobile = p.get("mobile");
        Code code = smsCodes.get(mobile);
        if (!usable(code)) {
            return fail(-4, "验证码已过期，请重新获取");
        }
        if (!code.code.equals(p.get("verify_code"))) {
            return fail(-4, "验证码错误");
        }
        code.used = true;
        User user = userByMobile(mobile);
        return login(user == null ? newUser(mobile) : user, p);
    }

    private JSONObject loginNormal(Map<String, String> p) {
        String account = p.get("account");
        for (User u : users.values()) {
            if (u.password != null && !empty(account) && (account.equals(u.account) || account.equals(u.mobile))
                    && u.password.equals(p.get("password"))) {
                return login(u, p);
            }
        }
        return fail(-1, "账号或密码错误");
    }

    private JSONObject loginThird(Map<String, String> p) {
        Code code = thirdCodes.get(p.get("code"));
        String plat = p.get("plat");
        if (!usable(code) || plat == null || !code.owner.startsWith(plat + ":")) {
            return fail(-4, "授权失败");
        }
        code.used = true;
        String userid = thirdLinks.get(code.owner);
        User user = userid == null ? newUser("") : users.get(userid);
        thirdLinks.put(code.owner, user.userid);
        return login(user, p);
    }

    // ---- lists ----

    private List<JSONObject> chaofan(int categoryId) {
        return catalog.products(StandInCatalog.inCategory(categoryId).and(x -> StandInCatalog.inLine(x, "chaofan")));
    }

    /**
     * The requested page of the list, with the list's total and a fresh trace code.
     */
    private JSONObject productPage(Map<String, String> p, List<JSONObject> all) {
        JSONObject o = new JSONObject(true);
        o.put("trace_code", traceCode());
        o.put("total_prod_num", all.size());
        o.put("list_product", catalog.productsJson(StandInCatalog.page(all, intParam(p, "page", 1)), base));
        return o;
    }

    private JSONObject home(Map<String, String> p, User user) {
        List<JSONObject> items = catalog.products(x -> StandInCatalog.inLine(x, "home") && x.getIntValue("stock") > 0);
        JSONObject channel = new JSONObject(true);
        for (String key : catalog.channel.keySet()) {
            channel.put(key, base + catalog.channel.getString(key));
        }
        double rebate = 0;
        for (Order order : orders.values()) {
            if (user != null && user.userid.equals(order.userid) && "paid".equals(order.state)) {
                rebate += order.rebate;
            }
        }
        channel.put("tip_fanli", user == null ? "" : String.format(Locale.ROOT, "%.2f", rebate));
        JSONObject o = productPage(p, items);
        o.put("channel_data", channel);
        return ok(o);
    }

    private JSONObject chaofanHome(Map<String, String> p) {
        List<JSONObject> all = chaofan(0);
        JSONObject o = productPage(p, chaofan(intParam(p, "category_id", 0)));
        JSONArray banners = new JSONArray();
        for (JSONObject b : catalog.banners) {
            JSONObject banner = new JSONObject(true);
            String bizData = b.getString("biz_data");
            banner.put("title", b.getString("title"));
            banner.put("image", base + b.getString("image"));
            banner.put("jump_type", b.getIntValue("jump_type"));
            banner.put("biz_data", b.getIntValue("jump_type") == 1 && !bizData.startsWith("http") ? base + bizData : bizData);
            banner.put("trace_code", o.getString("trace_code"));
            banners.add(banner);
        }
        o.put("list_banner", banners);
        o.put("list_category", catalog.categoriesOf(all));
        o.put("new_prod_num", catalog.products(x -> StandInCatalog.inLine(x, "chaofan") && StandInCatalog.inLine(x, "new")).size());
        return ok(o);
    }

    private JSONObject lineList(Map<String, String> p, String line) {
        List<JSONObject> all = catalog.products(x -> StandInCatalog.inLine(x, line));
        JSONObject o = productPage(p, catalog.products(StandInCatalog.inCategory(intParam(p, "category_id", 0))
                .and(x -> StandInCatalog.inLine(x, line))));
        o.put("list_category", catalog.categoriesOf(all));
        o.put("new_prod_num", catalog.products(x -> StandInCatalog.inLine(x, line) && StandInCatalog.inLine(x, "new")).size());
        return ok(o);
    }

    private JSONObject futureList(Map<String, String> p) {
        List<JSONObject> all = catalog.products(StandInCatalog::isUpcoming);
        all.sort((a, b) -> Long.compare(a.getLongValue("start_time"), b.getLongValue("start_time")));
        JSONObject o = productPage(p, all);
        o.put("start_time", all.isEmpty() ? 0L : all.get(0).getLongValue("start_time"));
        return ok(o);
    }

    private JSONObject topicList(Map<String, String> p) {
        JSONObject topic = catalog.byId(catalog.topics, p.getOrDefault("topic_id", ""));
        if (topic == null) {
            return fail(-5, "专题不存在");
        }
        List<JSONObject> all = new ArrayList<>();
        for (Object id : topic.getJSONArray("products")) {
            JSONObject product = catalog.byId(catalog.products, String.valueOf(id));
            if (product != null) {
                all.add(product);
            }
        }
        JSONObject o = productPage(p, all);
        o.put("banner_image", base + topic.getString("banner_image"));
        o.put("start_time", topic.getLongValue("start_time"));
        o.put("end_time", topic.getLongValue("end_time"));
        return ok(o);
    }

    private JSONObject search(Map<String, String> p) {
        String keyword = p.get("keyword");
        if (empty(keyword) || keyword.trim().isEmpty()) {
            return fail(-1, "关键字不能为空");
        }
        List<JSONObject> all = catalog.search(keyword);
        StandInCatalog.sort(all, intParam(p, "sort_type", 0));
        return ok(productPage(p, all));
    }

    private JSONObject brandList(Map<String, String> p) {
        Predicate<JSONObject> filter = StandInCatalog.inCategory(intParam(p, "category_id", 0));
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject b : catalog.brands) {
            if (filter.test(b)) {
                all.add(b);
            }
        }
        JSONArray brands = new JSONArray();
        for (JSONObject b : StandInCatalog.page(all, intParam(p, "page", 1))) {
            brands.add(catalog.brandJson(b, base));
        }
        JSONObject o = new JSONObject(true);
        o.put("list_brand", brands);
        o.put("list_category", catalog.categoriesOf(catalog.brands));
        o.put("total_brand_num", all.size());
        return ok(o);
    }

    private JSONObject brandProducts(Map<String, String> p) {
        JSONObject brand = catalog.byId(catalog.brands, p.getOrDefault("brand_id", ""));
        if (brand == null) {
            return fail(-5, "品牌不存在");
        }
        List<JSONObject> all = catalog.products(x -> x.getString("brand_id").equals(brand.getString("id")));
        JSONObject first = catalog.product(p.getOrDefault("num_iid", ""));
        if (first != null && all.remove(first)) {
            all.add(0, first);
        }
        JSONObject o = productPage(p, all);
        o.put("brand_info", catalog.brandJson(brand, base));
        return ok(o);
    }

    private JSONObject mallList(Map<String, String> p) {
        JSONArray malls = new JSONArray();
        for (JSONObject m : catalog.malls) {
            JSONObject mall = new JSONObject(true);
            mall.put("id", m.getString("id"));
            mall.put("title", m.getString("title"));
            mall.put("icon", base + m.getString("icon"));
            mall.put("tip_msg", m.getString("tip_msg"));
            malls.add(mall);
        }
        JSONObject o = new JSONObject(true);
        o.put("trace_code", Integer.parseInt(traceCode()));
        o.put("list_mall", malls);
        return ok(o);
    }

    // ---- jumps ----

    private JSONObject jump(String path, Map<String, String> p, User user) {
        String traceCode = p.get("trace_code");
        JSONObject o = new JSONObject(true);
        JSONObject click = new JSONObject(true);
        click.put("user_id", user == null ? "" : user.userid);
        click.put("trace_code", traceCode == null ? "" : traceCode);
        click.put("timestamp", System.currentTimeMillis() / 1000L);
        if (path.equals("v1/mall/getJumpUrl")) {
            JSONObject mall = catalog.byId(catalog.malls, p.getOrDefault("mall_id", ""));
            if (mall == null) {
                return fail(-5, "商城不存在");
            }
            if (empty(traceCode)) {
                return fail(-1, "参数错误");
            }
            o.put("jump_url", base + "v2/shop/mall?mall_id=" + encode(mall.getString("id")) + "&trace_code=" + encode(traceCode));
            o.put("plat_title", mall.getString("title"));
            o.put("fanli", mall.getString("tip_msg"));
            o.put("fanli_one", "");
            o.put("price_real", "");
            o.put("fanlibi", mall.getString("fanlibi"));
            o.put("mall_icon", base + mall.getString("icon"));
            o.put("tip_msg", "通过本页进入" + mall.getString("title") + "下单，" + mall.getString("tip_msg"));
            o.put("tip_rules", catalog.mallRules);
            click.put("kind", "mall");
            click.put("ref", mall.getString("id"));
            clicks.add(click);
            return ok(o);
        }
        JSONObject product;
        if (path.equals("v1/keyword/getJumpUrl")) {
            String keyword = p.get("keyword");
            if (empty(keyword) || keyword.trim().isEmpty()) {
                return fail(-1, "关键字不能为空");
            }
            product = productForKeyword(keyword.trim());
            if (product == null) {
                traceCode = traceCode();
                o.put("jump_url", base + "v2/shop/search?q=" + encode(keyword.trim()) + "&trace_code=" + traceCode);
                o.put("plat_title", catalog.platforms.getJSONObject("taobao").getString("title"));
                o.put("fanli", "");
                o.put("fanli_one", "");
                o.put("price_real", "");
                o.put("fanlibi", "");
                o.put("mall_icon", base + catalog.platforms.getJSONObject("taobao").getString("icon"));
                o.put("tip_msg", "从本页下单的商品均可获得返利");
                o.put("tip_rules", catalog.platforms.getJSONObject("taobao").getJSONArray("rules"));
                click.put("kind", "keyword");
                click.put("ref", keyword);
                clicks.add(click);
                return ok(o);
            }
            traceCode = traceCode();
        } else {
            product = catalog.product(p.getOrDefault("num_iid", ""));
            if (product == null) {
                return fail(-5, "商品不存在或已下架");
            }
            if (empty(traceCode)) {
                return fail(-1, "参数错误");
            }
        }
        JSONObject platform = catalog.platforms.getJSONObject(product.getString("plat"));
        String numIid = product.getString("num_iid");
        double price = StandInCatalog.number(product, "price_real");
        double fanli = StandInCatalog.number(product, "fanli");
        o.put("jump_url", base + "v2/shop/item?num_iid=" + encode(numIid) + "&trace_code=" + encode(traceCode));
        o.put("plat_title", platform.getString("title"));
        o.put("fanli", product.getString("fanli"));
        o.put("fanli_one", product.getIntValue("biz_type") == 2 ? product.getString("fanli") : "");
        o.put("price_real", product.getString("price_real"));
        o.put("fanlibi", price > 0 ? Math.round(fanli / price * 100) + "%" : "");
        o.put("mall_icon", base + platform.getString("icon"));
        o.put("tip_msg", "下单后返利约￥" + product.getString("fanli"));
        o.put("tip_rules", platform.getJSONArray("rules"));
        o.put("biz_type", product.getIntValue("biz_type"));
        click.put("kind", "product");
        click.put("ref", numIid);
        click.put("biz_type", p.getOrDefault("biz_type", product.getString("biz_type")));
        clicks.add(click);
        return ok(o);
    }

    /**
     * A product named by its num_iid, by a link carrying id=num_iid, or else the first whose
     * title matches.
     */
    private JSONObject productForKeyword(String keyword) {
        JSONObject product = catalog.product(keyword);
        Matcher m = Pattern.compile("[?&]id=(\\d+)").matcher(keyword);
        if (product == null && m.find()) {
            product = catalog.product(m.group(1));
        }
        if (product == null) {
            List<JSONObject> found = catalog.search(keyword);
            product = found.isEmpty() ? null : found.get(0);
        }
        return product;
    }

    // ---- user services ----

    /**
     * One check-in per user per day (UTC+8).
     */
    private JSONObject checkin(User user) {
        LocalDate today = LocalDate.now(ZONE);
        if (today.equals(user.lastCheckin)) {
            return fail(-6, "今天已经签到过了");
        }
        user.lastCheckin = today;
        return ok(null);
    }

    private JSONObject feedback(User user, Map<String, String> p) {
        String content = p.get("content");
        if (empty(content) || content.trim().isEmpty()) {
            return fail(-1, "反馈内容不能为空");
        }
        long now = System.currentTimeMillis() / 1000L;
        JSONObject last = user.feedback.isEmpty() ? null : user.feedback.get(user.feedback.size() - 1);
        // A retried request carrying the same text within a few seconds is stored once.
        if (last == null || !content.equals(last.getString("content")) || now - last.getLongValue("timestamp") > 5) {
            JSONObject item = new JSONObject(true);
            item.put("content", content);
            item.put("user_face_img", base + "img/face_user.png");
            item.put("type", 0);
            item.put("timestamp", now);
            user.feedback.add(item);
        }
        return ok(null);
    }

    /**
     * Orders are kept by trade_parent_id; the rebate comes from the user's latest click on the
     * item. trackPayed marks the order paid, which counts it into the user's tip_fanli.
     */
    private JSONObject trackOrder(User user, Map<String, String> p, boolean payed) {
        String id = p.get("trade_parent_id");
        if (empty(id)) {
            return fail(-1, "参数错误");
        }
        Order order = orders.get(id);
        if (order == null) {
            order = new Order();
            order.userid = user.userid;
            order.state = "placed";
            orders.put(id, order);
        }
        order.orderType = p.getOrDefault("order_type", "1");
        if (p.containsKey("num_iid")) {
            order.numIid = p.get("num_iid");
        }
        JSONObject product = order.numIid == null ? null : catalog.product(order.numIid);
        for (JSONObject click : clicks) {
            if (product != null && order.numIid.equals(click.getString("ref")) && user.userid.equals(click.getString("user_id"))) {
                order.rebate = StandInCatalog.number(product, "fanli");
            }
        }
        if (payed && order.paidAt == 0) {
            order.state = "paid";
            order.paidAt = System.currentTimeMillis() / 1000L;
        }
        return ok(describe(id, order));
    }

    /**
     * The order kept under trade_parent_id, or null.
     */
    synchronized JSONObject order(String tradeParentId) {
        Order order = orders.get(tradeParentId);
        return order == null ? null : describe(tradeParentId, order);
    }

    private static JSONObject describe(String id, Order order) {
        JSONObject o = new JSONObject(true);
        o.put("trade_parent_id", id);
        o.put("state", order.state);
        o.put("order_type", order.orderType);
        o.put("num_iid", order.numIid);
        o.put("rebate", String.format(Locale.ROOT, "%.2f", order.rebate));
        return o;
    }
}
