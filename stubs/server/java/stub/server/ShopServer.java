// ShopServer: a stand-in for the shop app's backend server, used by tests and the start command.
// It answers the app's 47 POST endpoints under /api/api/ (see APIServices) from real in-memory state
// (customers, sessions, carts, wishes, addresses, orders, notifications) on top of the catalogue and
// reference data in /shop-data.json, and serves the generated images and small HTML pages its URLs
// point at. JDK HttpServer + Gson only.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {
    static final String API = "/api/api/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String origin;
    private final Shop shop;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private ShopServer(HttpServer http, ExecutorService pool, String origin, Shop shop) {
        this.http = http; this.pool = pool; this.origin = origin; this.shop = shop;
    }

    /** Starts a server with fresh state on 127.0.0.1 (port 0 = any free port). */
    public static ShopServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Data data;
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
            if (in == null) throw new IOException("/shop-data.json is not on the classpath");
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String origin = "http://127.0.0.1:" + http.getAddress().getPort();
        ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "shop-server"); t.setDaemon(true); return t; });
        ShopServer s = new ShopServer(http, pool, origin, new Shop(data, origin));
        http.createContext("/", s::serve);
        http.setExecutor(pool);
        http.start();
        return s;
    }

    /** e.g. http://127.0.0.1:8080/api/api/ */
    public String baseUrl() { return origin + API; }

    /** e.g. http://127.0.0.1:8080 (images under /images/, pages under /pages/, uploads under /uploads/). */
    public String origin() { return origin; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Test hook (no endpoint changes an order's status): 1 confirmed, 4 on delivery, 2 delivered, 3 cancelled. */
    public void setOrderStatus(long orderId, int status) {
        synchronized (shop) { shop.orders.stream().filter(o -> o.id == orderId).findFirst().orElseThrow().status = status; }
    }

    /** Test hook: moves an order to another calendar day (keeps its time of day). */
    public void setOrderDate(long orderId, LocalDate date) {
        synchronized (shop) {
            Data.Order o = shop.orders.stream().filter(x -> x.id == orderId).findFirst().orElseThrow();
            o.orderedAt = date.atTime(o.orderedAt.toLocalTime());
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        System.out.flush();
        // The HttpServer dispatcher thread is not a daemon, so the process keeps running.
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (path.startsWith(API)) {
                if (!"POST".equals(method)) { json(ex, 405, Shop.m("responseCode", -1, "responseMessage", "Use POST.", "errorList", java.util.List.of())); return; }
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject obj;
                try {
                    JsonElement e = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                    obj = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json(ex, 200, Shop.m("responseCode", -1, "responseMessage", "Malformed JSON request body.", "errorList", java.util.List.of()));
                    return;
                }
                Map<String, Object> env = shop.handle(path.substring(API.length()), obj,
                        ex.getRequestHeaders().getFirst("customerId"), ex.getRequestHeaders().getFirst("sessionId"));
                if (env == null) json(ex, 404, Shop.m("responseCode", -1, "responseMessage", "Unknown endpoint: " + path, "errorList", java.util.List.of()));
                else json(ex, 200, env);
            } else if (path.matches("/images/[A-Za-z0-9_-]+\\.png")) {
                String name = path.substring(8, path.length() - 4);
                send(ex, 200, "image/png", images.computeIfAbsent(name, ShopServer::png));
            } else if (path.startsWith("/uploads/")) {
                byte[] b;
                synchronized (shop) { b = shop.uploads.get(path.substring(9)); }
                if (b == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, isPng(b) ? "image/png" : "image/jpeg", b);
            } else if (path.matches("/pages/[A-Za-z0-9_-]+\\.html") && shop.d.pages.containsKey(path.substring(7, path.length() - 5))) {
                String name = path.substring(7, path.length() - 5);
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                        + "<title>" + name + "</title></head><body>" + shop.d.pages.get(name) + "</body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/admin/order") && "POST".equals(method)) {
                admin(ex);
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 200, Shop.m("responseCode", -1, "responseMessage", "Server error: " + e, "errorList", java.util.List.of()));
        } finally {
            ex.close();
        }
    }

    /** POST /admin/order {orderId, status?, orderedDate? (dd/MM/yyyy)}: for manual runs of the app (e.g. deliver an order, then rate it). */
    private void admin(HttpExchange ex) throws IOException {
        JsonObject o = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        long id = o.get("orderId").getAsLong();
        if (o.has("status")) setOrderStatus(id, o.get("status").getAsInt());
        if (o.has("orderedDate")) setOrderDate(id, Shop.parseDate(o.get("orderedDate").getAsString()));
        json(ex, 200, Shop.m("responseCode", 1, "responseMessage", "Order " + id + " updated.", "errorList", java.util.List.of()));
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    static boolean isImage(byte[] b) {
        try { return b.length > 0 && ImageIO.read(new java.io.ByteArrayInputStream(b)) != null; } catch (IOException | RuntimeException e) { return false; }
    }

    static boolean isPng(byte[] b) { return b.length > 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'; }

    /** A small picture whose colours are derived from the name. */
    static byte[] png(String name) {
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color bg = Color.getHSBColor((h & 0xffff) / 65535f, 0.35f, 0.95f);
        g.setColor(bg);
        g.fillRect(0, 0, 160, 160);
        g.setColor(Color.getHSBColor(((h >>> 16) & 0xffff) / 65535f, 0.6f, 0.7f));
        g.fillOval(30, 30, 100, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }
}
