package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's servers: its backend API (ApiClientBase.API_HOST, every v1 path the app
 * calls in FanliApi and UserApi), its H5 host (ApiClientBase.H5_HOST: the few pages the app opens) and
 * the partner's user-info server (the absolute URL .../fanli/user.getInfo in UserApi, reached
 * with the JVM's http.proxyHost/http.proxyPort pointed here, so proxy-form request lines are
 * answered too). It listens on 127.0.0.1 and computes every answer from the request and the data
 * file stubs/standin/standin-data.json.
 * <p>
 * Start: {@code StandInServer.start()} (free port), then point the app at {@link #getBaseUrl()}.
 * From the command line: {@code java standin.StandInServer [port] [data-file]}.
 */
public final class StandInServer {

    public static final Path DEFAULT_DATA = Paths.get("stubs", "standin", "standin-data.json");

    private static final byte[] IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mM4gwMwDC0JAMg9mQGdaa52AAAAAElFTkSuQmCC");

    private final HttpServer http;
    private final StandInCatalog catalog;
    private final StandInApi api;
    private final String baseUrl;
    private volatile boolean offline;

    private StandInServer(int port, Path dataFile) throws IOException {
        catalog = new StandInCatalog(dataFile);
        api = new StandInApi(catalog);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        api.base = baseUrl;
        http.start();
    }

    /**
     * Starts on a free port with the data file stubs/standin/standin-data.json (relative to the
     * working directory, the project root under Maven).
     */
    public static StandInServer start() throws IOException {
        return start(0, DEFAULT_DATA);
    }

    /**
     * Starts on the port (0 = a free one) with the data file.
     */
    public static StandInServer start(int port, Path dataFile) throws IOException {
        return new StandInServer(port, dataFile);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /**
     * http://127.0.0.1:PORT/ - the value for ApiClientBase.API_HOST and H5_HOST.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The last SMS login code issued for the phone number, or null.
     */
    public String lastSmsCode(String mobile) {
        return api.lastSmsCode(mobile);
    }

    /**
     * The push client id the user's last login carried (aps_client_id), or null.
     */
    public String pushClientId(String userid) {
        return api.pushClientId(userid);
    }

    /**
     * The order the app tracked under trade_parent_id (state "placed" or "paid", order_type,
     * num_iid, rebate), or null.
     */
    public JSONObject order(String tradeParentId) {
        return api.order(tradeParentId);
    }

    /**
     * Points the JVM's plain-http proxy here, so the partner's absolute URL reaches this server
     * (127.0.0.1 itself is never proxied).
     */
    public void useAsHttpProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
    }

    /**
     * While offline, requests get no answer (the connection is closed), as in a network outage;
     * issued security codes, users and sessions stay.
     */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        StandInServer server = start(port, data);
        System.out.println("Stand-in server at " + server.getBaseUrl());
        System.out.println("(API and H5 host; partner user info via -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="
                + server.getPort() + "; SMS codes are printed here)");
        server.api.smsLog = System.out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (offline) {
                return;
            }
            // A proxy-form request line carries an absolute URI; only its path counts.
            URI uri = exchange.getRequestURI();
            String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/+", "");
            Map<String, String> params = new HashMap<>();
            parseForm(uri.getRawQuery(), params);
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", IMAGE);
                return;
            }
            if (path.startsWith("v2/")) {
                String page = StandInPages.page(path, params, catalog, api, baseUrl);
                if (page != null) {
                    send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else {
                JSONObject answer = api.call(path, params);
                if (answer != null) {
                    send(exchange, 200, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            String notFound = "{\"code\":404,\"msg\":\"not found: " + path.replace("\"", "") + "\"}";
            send(exchange, 404, "application/json; charset=utf-8", notFound.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            String error = "{\"code\":500,\"msg\":\"" + String.valueOf(e).replace("\"", "'") + "\"}";
            send(exchange, 500, "application/json; charset=utf-8", error.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!key.isEmpty()) {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
    }
}
