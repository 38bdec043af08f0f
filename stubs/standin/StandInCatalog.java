package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Stand-in for the backend's catalogue: the categories, products, brands, malls, topics and banners
 * of the data file (standin-data.json), and the product records the app reads, built from them.
 * Product lines: "home", "chaofan", "tsh", "new"; a product whose start lies ahead is upcoming.
 */
final class StandInCatalog {

    static final int PAGE_SIZE = 20;

    final JSONObject channel;
    final JSONObject platforms;
    final List<JSONObject> categories;
    final List<JSONObject> products;
    final List<JSONObject> brands;
    final List<JSONObject> malls;
    final JSONArray mallRules;
    final List<JSONObject> topics;
    final List<JSONObject> banners;
    final List<JSONObject> accounts;

    StandInCatalog(Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        JSONObject root = JSON.parseObject(text, Feature.OrderedField);
        channel = root.getJSONObject("channel");
        platforms = root.getJSONObject("platforms");
        categories = list(root, "categories");
        products = list(root, "products");
        brands = list(root, "brands");
        malls = list(root, "malls");
        mallRules = root.getJSONArray("mall_rules");
        topics = list(root, "topics");
        banners = list(root, "banners");
        accounts = list(root, "accounts");
        // Times in the data file count in hours from the stand-in's start, rounded down to the hour.
        long hour = System.currentTimeMillis() / 1000L / 3600L * 3600L;
        for (JSONObject p : products) {
            int hours = p.getIntValue("start_in_hours");
            p.put("start_time", hours > 0 ? hour + hours * 3600L : 0L);
        }
        for (JSONObject t : topics) {
            t.put("start_time", hour + t.getIntValue("start_in_hours") * 3600L);
            t.put("end_time", hour + t.getIntValue("end_in_hours") * 3600L);
        }
    }

    private static List<JSONObject> list(JSONObject root, String key) {
        List<JSONObject> result = new ArrayList<>();
        JSONArray array = root.getJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                result.add(array.getJSONObject(i));
            }
        }
        return result;
    }

    static boolean inLine(JSONObject product, String line) {
        JSONArray lines = product.getJSONArray("lines");
        return lines != null && lines.contains(line);
    }

    static boolean isUpcoming(JSONObject product) {
        return product.getLongValue("start_time") > System.currentTimeMillis() / 1000L;
    }

    static double number(JSONObject o, String key) {
        try {
            return Double.parseDouble(o.getString(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    List<JSONObject> products(Predicate<JSONObject> filter) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject p : products) {
            if (filter.test(p)) {
                result.add(p);
            }
        }
        return result;
    }

    JSONObject product(String numIid) {
        for (JSONObject p : products) {
            if (p.getString("num_iid").equals(numIid)) {
                return p;
            }
        }
        return null;
    }

    JSONObject byId(List<JSONObject> list, String id) {
        for (JSONObject o : list) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Category 0 ("全部") followed by the categories that hold at least one of the items.
     */
    JSONArray categoriesOf(List<JSONObject> items) {
        JSONArray result = new JSONArray();
        result.add(category(0, "全部"));
        for (JSONObject c : categories) {
            for (JSONObject item : items) {
                if (item.getIntValue("category_id") == c.getIntValue("id")) {
                    result.add(category(c.getIntValue("id"), c.getString("title")));
                    break;
                }
            }
        }
        return result;
    }

    private static JSONObject category(int id, String title) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("title", title);
        return o;
    }

    String categoryName(int id) {
        for (JSONObject c : categories) {
            if (c.getIntValue("id") == id) {
                return c.getString("title");
            }
        }
        return "";
    }

    static Predicate<JSONObject> inCategory(int categoryId) {
        return item -> categoryId == 0 || item.getIntValue("category_id") == categoryId;
    }

    /**
     * Items [(page-1)*20, page*20) of the list; a page past the end is empty.
     */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.min((Math.max(page, 1) - 1) * PAGE_SIZE, all.size());
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    /**
     * Matches when every whitespace-separated term is found, ignoring case, in the title, the
     * brand or the category.
     */
    List<JSONObject> search(String keyword) {
        String[] terms = keyword.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject p : products) {
            JSONObject brand = byId(brands, p.getString("brand_id"));
            String text = (p.getString("title") + " " + (brand == null ? "" : brand.getString("title")) + " "
                    + categoryName(p.getIntValue("category_id"))).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String term : terms) {
                all &= text.contains(term);
            }
            if (all) {
                result.add(p);
            }
        }
        return result;
    }

    /**
     * Sort types: 0 ranking (data order), 1 sales high to low, 2 price low to high, 3 price high
     * to low, 4 rebate ratio high to low; ties go by id. Unknown types count as 0.
     */
    static void sort(List<JSONObject> items, int sortType) {
        Comparator<JSONObject> order;
        switch (sortType) {
            case 1:
                order = Comparator.comparingInt((JSONObject p) -> p.getIntValue("sold_num")).reversed();
                break;
            case 2:
                order = Comparator.comparingDouble(p -> number(p, "price_real"));
                break;
            case 3:
                order = Comparator.comparingDouble((JSONObject p) -> number(p, "price_real")).reversed();
                break;
            case 4:
                order = Comparator.comparingDouble((JSONObject p) -> number(p, "fanli") / number(p, "price_real")).reversed();
                break;
            default:
                return;
        }
        items.sort(order.thenComparingInt(p -> p.getIntValue("id")));
    }

    static String upcomingTip(long startTime) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm开抢", Locale.CHINA);
        return format.format(new Date(startTime * 1000L));
    }

    /**
     * The product as the app reads it (ProductBean); image paths of the data file are made absolute
     * against base.
     */
    JSONObject productJson(JSONObject p, String base) {
        JSONObject platform = platforms.getJSONObject(p.getString("plat"));
        int id = p.getIntValue("id");
        long start = p.getLongValue("start_time");
        int stock = p.getIntValue("stock");
        int status = isUpcoming(p) ? 1 : stock == 0 ? 2 : 0;
        double market = number(p, "price_market");
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("num_iid", p.getString("num_iid"));
        o.put("brand_id", p.getIntValue("brand_id"));
        o.put("title", p.getString("title"));
        o.put("image", base + "img/product_" + id + ".png");
        o.put("image_fang", base + "img/product_" + id + "_fang.png");
        o.put("image_chang", base + "img/product_" + id + "_chang.png");
        o.put("biz_type", p.getIntValue("biz_type"));
        o.put("jump_type", p.getIntValue("jump_type"));
        o.put("start_time", start);
        o.put("status", status);
        o.put("tip_msg", status == 1 ? upcomingTip(start) : status == 2 ? "已抢光,下次早点来" : "");
        o.put("fanli", p.getString("fanli"));
        o.put("price_real", p.getString("price_real"));
        o.put("price_market", p.getString("price_market"));
        o.put("discount", market > 0 ? String.format(Locale.ROOT, "%.1f", number(p, "price_real") * 10 / market) : "10");
        o.put("plat_icon", base + platform.getString("icon"));
        o.put("plat_icon_1", base + platform.getString("icon"));
        o.put("plat_icon_2", base + platform.getString("icon"));
        o.put("share_url", base + "v2/shop/item?num_iid=" + p.getString("num_iid"));
        o.put("flag_bayou", p.getIntValue("flag_bayou"));
        o.put("flag_new", inLine(p, "new") ? 1 : 0);
        o.put("flag_paigai", p.getIntValue("flag_paigai"));
        o.put("sold_num", p.getIntValue("sold_num"));
        o.put("hot_num", p.getIntValue("hot_num"));
        o.put("stock", stock);
        return o;
    }

    JSONArray productsJson(List<JSONObject> items, String base) {
        JSONArray result = new JSONArray();
        for (JSONObject p : items) {
            result.add(productJson(p, base));
        }
        return result;
    }

    JSONObject brandJson(JSONObject b, String base) {
        JSONObject o = new JSONObject(true);
        o.put("id", b.getIntValue("id"));
        o.put("title", b.getString("title"));
        o.put("image", base + b.getString("image"));
        o.put("brand_icon", base + b.getString("brand_icon"));
        o.put("discount", b.getString("discount"));
        o.put("category_name", categoryName(b.getIntValue("category_id")));
        return o;
    }
}
