// Stand-in for the app server's template components (api/v1/component): the texts and picture
// layers of one template, from stubs/appserver/data/editor/components/<id>.json, else the default
// layout given the template's id. No id, or one that is not a number, gets the error answer.
package appserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public final class EditorApi {
    private EditorApi() {
    }

    static String component(AppServer server, Map<String, String> params) throws IOException, JSONException {
        String id = params.get("id");
        if (id == null || !id.matches("\\d+")) {
            return null;
        }
        String name = "editor/components/" + id + ".json";
        if (!server.hasData(name)) {
            name = "editor/components/default.json";
        }
        JSONObject components = new JSONObject(server.readData(name));
        int templateId = Integer.parseInt(id);
        for (String key : new String[]{"text_component", "image_component"}) {
            JSONArray items = components.optJSONArray(key);
            for (int i = 0; items != null && i < items.length(); i++) {
                items.getJSONObject(i).put("TEMPLATE_ID", templateId);
            }
        }
        return components.toString();
    }
}
