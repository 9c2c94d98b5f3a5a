/*
 * Starts one AppServer on the stub data folder before the class's test and stops it afterwards.
 * Each check posts a form to the component endpoint and parses the JSON reply. The template
 * arrives as a JSON string inside the reply's "data" field, so it is parsed a second time.
 * Finally, every file in the components folder is read through Gson.
 */
package app.poster.maker.postermaker.flyer.designer.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.poster.maker.postermaker.flyer.designer.model.PMPropertiesInfoModel;
import appserver.AppServer;

// The template components the editor loads (api/v1/component), as the server replacement answers
// them: a template's own layers, the default layout for another id, the error answer for a bad id;
// each served file read into the editor's model as ComponentCallback reads it.
public class ComponentApiTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppServer.start(new File("stubs/appserver/data"), 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static JSONObject post(String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/v1/component").openConnection();
        connection.setRequestMethod("POST");
        // setDoOutput must be set before getOutputStream, or the request cannot carry the form
        // body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so every answer checked here, the refusal
        // included, must come with a success status.
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void answersEachTemplateFromItsIdAndRefusesABadOne() throws Exception {
        // "data" holds the template as text, so it gets a second JSONObject parse.
        JSONObject party = new JSONObject(post("id=1001&is_cache_enable=1").getString("data"));
        JSONArray texts = party.getJSONArray("text_component");
        assertEquals("Birthday Party", texts.getJSONObject(0).getString("TEXT"));
        assertEquals(2, party.getJSONArray("image_component").length());

        JSONObject other = new JSONObject(post("id=4242").getString("data"));
        assertEquals(4242, other.getJSONArray("text_component").getJSONObject(0).getInt("TEMPLATE_ID"));
        assertTrue(other.getJSONArray("image_component").getJSONObject(0).getString("RES_URI").startsWith("files/"));

        // The refusal is read as it comes, since its "data" is an empty string rather than a
        // template.
        JSONObject refused = post("id=abc");
        assertEquals(0, refused.getInt("code"));
        assertEquals("", refused.getString("data"));

        for (String file : new File("stubs/appserver/data/editor/components").list()) {
            // A name such as "1001.json" gives id 1001. Any other file name is checked through id
            // 4242 instead.
            String id = file.matches("\\d+\\.json") ? file.replace(".json", "") : "4242";
            PMPropertiesInfoModel layers = new Gson().fromJson(post("id=" + id).getString("data"), PMPropertiesInfoModel.class);
            // An empty text list fails the test, with the file name as the message.
            assertFalse(file, layers.getTextComponent().isEmpty());
        }
    }
}
