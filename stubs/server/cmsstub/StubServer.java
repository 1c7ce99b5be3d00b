package cmsstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's config server and CMS source, on this machine only (127.0.0.1).
 * It serves, from a data file (stubs/server/data.json) with every "{base}" replaced by its own address:
 *   /config                  the global config (the TopResponse fields)
 *   /api.php?ac=list         the categories (also /api.php with no ac, as a CMS answers)
 *   /api.php?ac=detail&t=&wd=&pg=  the videos of type t whose name holds wd, page pg of pageSize
 *   /img/NAME, /media/NAME   files from stubs/server/img and stubs/server/media (any /media/*.mp4 is clip.mp4)
 *   /web                     a small page for the web layer
 * Run alone: java cmsstub.StubServer [port]
 */
public final class StubServer {
    public static final File HOME = new File(System.getProperty("cmsstub.home", "stubs/server"));
    private final HttpServer server;
    private final JsonObject data;

    private StubServer(JsonObject data, int port) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    /** Starts a server over the given data (port 0: any free port). */
    public static StubServer start(JsonObject data, int port) throws IOException {
        return new StubServer(data, port);
    }

    /** The data file stubs/server/data.json. */
    public static JsonObject loadData() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(HOME, "data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public String base() {
        return "http://127.0.0.1:" + this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/config")) {
                sendJson(exchange, this.data.get("config"));
            } else if (path.equals("/api.php") && !"detail".equals(query.get("ac"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 1);
                answer.add("class", this.data.get("categories"));
                sendJson(exchange, answer);
            } else if (path.equals("/api.php")) {
                sendJson(exchange, detail(query));
            } else if (path.startsWith("/img/")) {
                sendFile(exchange, new File(HOME, "img/" + new File(path).getName()), "image/png");
            } else if (path.startsWith("/media/") && path.endsWith(".mp4")) {
                sendFile(exchange, new File(HOME, "media/clip.mp4"), "video/mp4");
            } else if (path.equals("/web")) {
                send(exchange, 200, "text/html; charset=utf-8",
                        "<html><body style=\"background:#111;color:#fff\"><h1>CMS web page</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject detail(Map<String, String> query) {
        int type = parseInt(query.get("t"), 0);
        String word = query.getOrDefault("wd", "");
        int page = Math.max(1, parseInt(query.get("pg"), 1));
        int pageSize = this.data.get("pageSize").getAsInt();
        JsonArray matches = new JsonArray();
        for (JsonElement element : this.data.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            boolean typeMatches = type == 0 || video.get("type_id").getAsInt() == type;
            if (typeMatches && video.get("vod_name").getAsString().contains(word)) {
                matches.add(video);
            }
        }
        int pageCount = Math.max(1, (matches.size() + pageSize - 1) / pageSize);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(matches.size(), page * pageSize); i++) {
            list.add(matches.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("page", page);
        answer.addProperty("pagecount", pageCount);
        answer.add("list", list);
        return answer;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, JsonElement body) throws IOException {
        String json = new Gson().toJson(body).replace("{base}", base());
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendFile(HttpExchange exchange, File file, String type) throws IOException {
        if (file.isFile()) {
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(loadData(), args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server at " + server.base());
    }
}
