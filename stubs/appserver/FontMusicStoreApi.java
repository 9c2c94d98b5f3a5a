// Part of the stand-in for the app's own server (see AppServer): the font, theme font and music
// stores. Categories, each with its items, come from data/store2/fonts.json (fonts),
// themefonts.json (theme fonts) and music.json (tracks); the files they name lie under
// data/files/store2. Each request is answered from its parameters: the category asked for, or
// the type and word of a search.
package appserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

final class FontMusicStoreApi {
    static final String FONTS = "store2/fonts.json";
    static final String THEME_FONTS = "store2/themefonts.json";
    static final String MUSIC = "store2/music.json";

    private FontMusicStoreApi() {
    }

    // api/font_category: the font categories (id, name, image, is_pro)
    static String fontCategories(AppServer server, Map<String, String> params) throws IOException, JSONException {
        return categories(server.readData(FONTS), "fonts").toString();
    }

    // api/fontfile: the fonts of the category font_id; none asked for: an error
    static String fontFiles(AppServer server, Map<String, String> params) throws IOException, JSONException {
        return itemsOf(server.readData(FONTS), "fonts", params.get("font_id"));
    }

    // api/theme_category: the theme font categories
    static String themeCategories(AppServer server, Map<String, String> params) throws IOException, JSONException {
        return categories(server.readData(THEME_FONTS), "themes").toString();
    }

    // api/textthemefile: the theme fonts of the category theme_id
    static String themeFiles(AppServer server, Map<String, String> params) throws IOException, JSONException {
        return itemsOf(server.readData(THEME_FONTS), "themes", params.get("theme_id"));
    }

    // api/music_category: the music categories
    static String musicCategories(AppServer server, Map<String, String> params) throws IOException, JSONException {
        return categories(server.readData(MUSIC), "tracks").toString();
    }

    // api/musicfile: the tracks of the category music_id
    static String musicFiles(AppServer server, Map<String, String> params) throws IOException, JSONException {
        return itemsOf(server.readData(MUSIC), "tracks", params.get("music_id"));
    }

    /**
     * api/search of the stores: "Font" finds the fonts whose name or category name holds the word;
     * "ThemeFont" and "Music" find the categories whose name, or the name of one of their items,
     * holds it. Another type is not these stores' (null); no word: an error.
     */
    static String search(AppServer server, Map<String, String> params) throws IOException, JSONException {
        String type = params.getOrDefault("type", "");
        String word = params.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) {
            return null;
        }
        switch (type) {
            case "Font": {
                JSONArray found = new JSONArray();
                JSONArray categories = new JSONArray(server.readData(FONTS));
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.getJSONObject(i);
                    boolean categoryMatches = holds(category, "name", word);
                    JSONArray fonts = category.getJSONArray("fonts");
                    for (int j = 0; j < fonts.length(); j++) {
                        if (categoryMatches || holds(fonts.getJSONObject(j), "name", word)) {
                            found.put(fonts.getJSONObject(j));
                        }
                    }
                }
                return found.toString();
            }
            case "ThemeFont":
                return matchingCategories(server.readData(THEME_FONTS), "themes", "name", word).toString();
            case "Music":
                return matchingCategories(server.readData(MUSIC), "tracks", "music_name", word).toString();
            default:
                return null;
        }
    }

    // The categories without their item lists
    private static JSONArray categories(String data, String itemsKey) throws JSONException {
        JSONArray categories = new JSONArray(data);
        JSONArray answer = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = new JSONObject(categories.getJSONObject(i).toString());
            category.remove(itemsKey);
            answer.put(category);
        }
        return answer;
    }

    private static String itemsOf(String data, String itemsKey, String categoryId) throws JSONException {
        if (categoryId == null || categoryId.isEmpty()) {
            return null;
        }
        JSONArray categories = new JSONArray(data);
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            if (categoryId.equals(String.valueOf(category.getInt("id")))) {
                return category.getJSONArray(itemsKey).toString();
            }
        }
        return new JSONArray().toString();
    }

    private static JSONArray matchingCategories(String data, String itemsKey, String itemName, String word) throws JSONException {
        JSONArray categories = new JSONArray(data);
        JSONArray found = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            boolean matches = holds(category, "name", word);
            JSONArray items = category.getJSONArray(itemsKey);
            for (int j = 0; j < items.length() && !matches; j++) {
                matches = holds(items.getJSONObject(j), itemName, word);
            }
            if (matches) {
                JSONObject answer = new JSONObject(category.toString());
                answer.remove(itemsKey);
                found.put(answer);
            }
        }
        return found;
    }

    private static boolean holds(JSONObject item, String key, String word) {
        return item.optString(key, "").toLowerCase(Locale.ROOT).contains(word);
    }
}
