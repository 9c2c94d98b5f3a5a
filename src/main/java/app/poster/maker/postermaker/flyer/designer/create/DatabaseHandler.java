package app.poster.maker.postermaker.flyer.designer.create;

import android.content.Context;

/**
 * The editor's handle on the template database for clearing it: deletes every stored template with
 * its texts and picture layers.
 */
public class DatabaseHandler extends TemplateDatabase {

    private static DatabaseHandler handler;

    private DatabaseHandler(Context context) {
        super(context);
    }

    public static synchronized DatabaseHandler getInstance(Context context) {
        if (handler == null) {
            handler = new DatabaseHandler(context);
        }
        return handler;
    }

    public void deleteAll() {
        deleteAllTemplates();
    }
}
