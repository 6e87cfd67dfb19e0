// Stand-in for the app's backend (which can't be had): a small HTTP server answering the app's routes
// from an in-memory data set loaded from a JSON file.
package com.obvevik.shoppingguide.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevik.shoppingguide.backend.routes.CategoryRoutes;
import com.obvevik.shoppingguide.backend.routes.PersonalRoutes;
import com.obvevik.shoppingguide.backend.routes.NineRoutes;
import com.obvevik.shoppingguide.backend.routes.HomeRoutes;
import com.obvevik.shoppingguide.backend.routes.FavoriteRoutes;
import com.obvevik.shoppingguide.backend.routes.DdqRoutes;
import com.obvevik.shoppingguide.backend.routes.ShareRoutes;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;

public class BackendStub {
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static String baseUrl;
    private static Data data;

    static {
        ShareRoutes.register(ROUTES);
        CategoryRoutes.register(ROUTES);
        PersonalRoutes.register(ROUTES);
        NineRoutes.register(ROUTES);
        HomeRoutes.register(ROUTES);
        FavoriteRoutes.register(ROUTES);
        DdqRoutes.register(ROUTES);
    }

    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        System.setProperty("java.awt.headless", "true");
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            data = new Data(load(), url);
            server.createContext("/api", BackendStub::api);
            server.createContext("/img/", BackendStub::img);
            server.createContext("/column/", ex -> HomeRoutes.column(ex, data));
            server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "backend-stub");
                    t.setDaemon(true);
                    return t;
                }
            }));
            // The dispatcher thread takes the daemon flag of the thread that starts it: a daemon,
            // so a test JVM can end while the server still runs.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = url;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        System.setProperty("shoppingguide.api", baseUrl);
        return baseUrl;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static JsonObject load() throws IOException {
        File file = new File(System.getProperty("backend.data", "stubs/backend/data.json"));
        try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    private static void api(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        if (!"POST".equals(ex.getRequestMethod())) {
            out.addProperty("status", 405);
            out.addProperty("msg", "POST only");
        } else {
            Map<String, String> fields = parseForm(readAll(ex.getRequestBody()));
            Route route = ROUTES.get(Data.field(fields, "r"));
            if (route == null) {
                out.addProperty("status", 404);
                out.addProperty("msg", "unknown route");
            } else {
                try {
                    JsonElement answer;
                    synchronized (data) {
                        answer = GSON.toJsonTree(route.answer(fields, data));
                    }
                    out.addProperty("status", 0);
                    out.addProperty("msg", "ok");
                    out.add("data", answer);
                } catch (BadRequest e) {
                    out.addProperty("status", 1);
                    out.addProperty("msg", e.getMessage());
                }
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void img(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring("/img/".length());
        if (!"GET".equals(ex.getRequestMethod()) || !name.endsWith(".png") || name.length() == 4) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 60, 60);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
