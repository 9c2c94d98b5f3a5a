// Part of the stand-in for the app's own server (see AppServer): the content the home, browse and
// search screens ask for. Categories (each with its posters, each poster with its templates) come
// from data/home/categories.json, keyword suggestions from data/home/keywords.json; each request
// is answered from its parameters (category type, page, search word, package).
package appserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

final class HomeApi {
    static final int CATEGORIES_PER_PAGE = 3;
    // A page of search results is taller than a phone's screen (two columns of four posters), so
    // the list scrolls on to the next page
    static final int POSTERS_PER_PAGE = 8;
    static final String LOGO_PACKAGE = "logo.maker.logomaker";

    // Fields the server reads in its data (the rest goes to the app as it is)
    static final String CATEGORY_TYPE = "type";
    static final String CATEGORY_NAME = "type_name";
    static final String CATEGORY_POSTERS = "posters";
    static final String POSTER_NAME = "poster_name";
    static final String POSTER_TAGS = "tags";

    private HomeApi() {
    }

    // api/v6/getAllCategories: one page of the categories of the asked type ("Poster" unless the
    // request names another), in the data's order; an empty list past the last page.
    static String allCategories(AppServer server, Map<String, String> params) throws IOException, JSONException {
        int page = pageOf(params);
        if (page < 1) {
            return null;
        }
        String type = params.getOrDefault("type", "Poster");
        JSONArray categories = new JSONArray(server.readData("home/categories.json"));
        JSONArray ofType = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            if (type.equalsIgnoreCase(category.optString(CATEGORY_TYPE, "Poster"))) {
                ofType.put(category);
            }
        }
        return slice(ofType, page, CATEGORIES_PER_PAGE).toString();
    }

    // api/v5/keywordsuggest: the search words of the asked package (the logo maker's or the poster
    // maker's), as a list of strings.
    static String keywordSuggest(AppServer server, Map<String, String> params) throws IOException, JSONException {
        JSONObject keywords = new JSONObject(server.readData("home/keywords.json"));
        return keywords.getJSONArray(isLogoRequest(params) ? "logo" : "poster").toString();
    }

    // api/v6/commonSearchPosters: one page of the posters whose name, tags or category name hold
    // every word searched for; {"posterlist": [...], "last_page": n}. No search word: an error.
    static String searchPosters(AppServer server, Map<String, String> params) throws IOException, JSONException {
        String search = params.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        int page = pageOf(params);
        if (search.isEmpty() || page < 1) {
            return null;
        }
        String type = isLogoRequest(params) ? "Logo" : "Poster";
        String[] words = search.split("\\s+");
        JSONArray categories = new JSONArray(server.readData("home/categories.json"));
        JSONArray found = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            if (!type.equalsIgnoreCase(category.optString(CATEGORY_TYPE, "Poster"))) {
                continue;
            }
            JSONArray posters = category.optJSONArray(CATEGORY_POSTERS);
            for (int j = 0; posters != null && j < posters.length(); j++) {
                JSONObject poster = posters.getJSONObject(j);
                String text = (category.optString(CATEGORY_NAME) + " " + poster.optString(POSTER_NAME) + " "
                        + poster.optString(POSTER_TAGS)).toLowerCase(Locale.ROOT);
                if (containsAll(text, words)) {
                    found.put(poster);
                }
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("posterlist", slice(found, page, POSTERS_PER_PAGE));
        answer.put("last_page", Math.max(1, (found.length() + POSTERS_PER_PAGE - 1) / POSTERS_PER_PAGE));
        return answer.toString();
    }

    private static boolean containsAll(String text, String[] words) {
        for (String word : words) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isLogoRequest(Map<String, String> params) {
        return params.containsValue(LOGO_PACKAGE);
    }

    // The page asked for (1 when none is given), or 0 when it is not a page number
    private static int pageOf(Map<String, String> params) {
        try {
            return Integer.parseInt(params.getOrDefault("page", "1").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONArray slice(JSONArray all, int page, int perPage) throws JSONException {
        JSONArray part = new JSONArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.length(), page * perPage); i++) {
            part.put(all.get(i));
        }
        return part;
    }
}
