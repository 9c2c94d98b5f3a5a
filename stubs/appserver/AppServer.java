// Stand-in for the app's own server (app data and the content API), which can't be reached here.
// It listens on 127.0.0.1, takes the app's form posts and answers each from the data files in
// stubs/appserver/data, in the server's shape: {"code":1,"data":"<json text>"}; an unknown request
// gets {"code":0,"data":""}. Files under data/files are served as they are (thumbnails, assets), at
// their path with or without "files/" (the stores ask for "Sticker/..." and "Background/...");
// any other path that is not an api/ request answers 404.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
    public static final int PORT = 18080;

    public interface Endpoint {
        // Returns the answer's data for the request's parameters, or null when there is none.
        String answer(AppServer server, Map<String, String> params) throws Exception;
    }

    private final HttpServer httpServer;
    private final File dataDir;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    // Fields answered over those of app-data.json, as when the app data is changed on the server
    public final Map<String, Object> appDataChanges = new ConcurrentHashMap<>();

    private AppServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", this::handle);
        endpoints.put("api/app-data", (server, params) -> server.appData());
        endpoints.put("api/v3/get-thumb-tag", (server, params) -> server.readData("thumb-tags.json"));
        endpoints.put("api/v6/getAllCategories", HomeApi::allCategories);
        endpoints.put("api/v5/keywordsuggest", HomeApi::keywordSuggest);
        endpoints.put("api/v6/commonSearchPosters", HomeApi::searchPosters);
        endpoints.put("api/v1/component", EditorApi::component);
        endpoints.put("api/sticker_store", StoreApi::stickerStore);
        endpoints.put("api/background_store", StoreApi::backgroundStore);
        endpoints.put("api/font_category", FontMusicStoreApi::fontCategories);
        endpoints.put("api/fontfile", FontMusicStoreApi::fontFiles);
        endpoints.put("api/theme_category", FontMusicStoreApi::themeCategories);
        endpoints.put("api/textthemefile", FontMusicStoreApi::themeFiles);
        endpoints.put("api/music_category", FontMusicStoreApi::musicCategories);
        endpoints.put("api/musicfile", FontMusicStoreApi::musicFiles);
        // One search for all the stores: stickers and backgrounds, else fonts, theme fonts and music
        endpoints.put("api/search", (server, params) -> {
            String answer = StoreApi.search(server, params);
            return answer != null ? answer : FontMusicStoreApi.search(server, params);
        });
    }

    public static AppServer start(File dataDir, int port) throws IOException {
        AppServer server = new AppServer(dataDir, port);
        server.httpServer.start();
        return server;
    }

    public void stop() {
        httpServer.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/";
    }

    public String readData(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    public boolean hasData(String name) {
        return new File(dataDir, name).isFile();
    }

    // The app data names this server as the content domain; its web pages (privacy policy, terms)
    // are files of this server, given as full addresses.
    String appData() throws IOException, JSONException {
        JSONObject data = new JSONObject(readData("app-data.json"));
        for (Map.Entry<String, Object> change : appDataChanges.entrySet()) {
            data.put(change.getKey(), change.getValue());
        }
        data.put("domain", baseUrl());
        for (String key : new String[]{"privacy_policy", "terms_and_conditions"}) {
            String page = data.optString(key, "");
            if (page.startsWith("files/")) {
                data.put(key, baseUrl() + page);
            }
        }
        return data.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        File filesDir = new File(dataDir, "files");
        File file = new File(filesDir, path.replaceFirst("^files/", ""));
        byte[] body;
        int status = 200;
        if (file.isFile() && file.getCanonicalPath().startsWith(filesDir.getCanonicalPath())) {
            body = Files.readAllBytes(file.toPath());
        } else if (!path.startsWith("api/")) {
            // A file the server does not have
            status = 404;
            body = new byte[0];
        } else {
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                params.putAll(parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
            Endpoint endpoint = endpoints.get(path);
            String data = null;
            try {
                data = endpoint != null ? endpoint.answer(this, params) : null;
            } catch (Exception e) {
                status = 500;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("code", data != null ? 1 : 0);
                answer.put("data", data != null ? data : "");
            } catch (JSONException e) {
                status = 500;
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
