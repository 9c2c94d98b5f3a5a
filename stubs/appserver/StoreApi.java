// Stand-in for the app server's sticker and background stores: the libraries of each store
// (api/sticker_store, api/background_store) and the store search (api/search by type and word),
// answered from data/stickers and data/backgrounds. A library's files lie under
// data/files/Sticker/<folder>/<n>.webp and data/files/Background/<folder>/<n>.webp.
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

public final class StoreApi {
    private StoreApi() {
    }

    private static String librariesFile(String type) {
        if ("Sticker".equalsIgnoreCase(type)) {
            return "stickers/categories.json";
        }
        if ("Background".equalsIgnoreCase(type)) {
            return "backgrounds/categories.json";
        }
        return null;
    }

    public static String stickerStore(AppServer server, Map<String, String> params) throws Exception {
        return libraries(server, "stickers/categories.json");
    }

    public static String backgroundStore(AppServer server, Map<String, String> params) throws Exception {
        return libraries(server, "backgrounds/categories.json");
    }

    // The libraries as the app reads them: without the search keywords
    private static String libraries(AppServer server, String file) throws Exception {
        JSONArray all = new JSONArray(server.readData(file));
        JSONArray answer = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject library = new JSONObject(all.getJSONObject(i).toString());
            library.remove("keywords");
            answer.put(library);
        }
        return answer.toString();
    }

    // The libraries of the store named by "type" whose name or keywords hold the search word;
    // [] when none does. A type without a store here gets no answer (the server's error).
    public static String search(AppServer server, Map<String, String> params) throws Exception {
        String file = librariesFile(params.get("type"));
        if (file == null) {
            return null;
        }
        String word = params.get("search") == null ? "" : params.get("search").trim().toLowerCase(Locale.ROOT);
        JSONArray all = new JSONArray(server.readData(file));
        JSONArray answer = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject library = new JSONObject(all.getJSONObject(i).toString());
            String text = (library.optString("name") + " " + library.optString("keywords")).toLowerCase(Locale.ROOT);
            if (!word.isEmpty() && text.contains(word)) {
                library.remove("keywords");
                answer.put(library);
            }
        }
        return answer.toString();
    }
}
