/*
 * Stores poster templates and the user's music and font collections in one SQLite database through
 * one SQLiteOpenHelper. Saving a poster is a sequence of calls: insertTemplate returns the new
 * TEMPLATE_ID, and the caller then writes each text with insertTextInfo and each picture layer
 * with insertComponent under that id. Reading back uses the same id with getTemplateItems and
 * getComponentList. A template with a thumbnail is a draft and one without is a temporary copy;
 * the history methods remove copies through deleteTemplate, which deletes a template with its
 * texts and layers in one transaction. Every method that reads or writes rows runs under the
 * helper object's lock, directly or through the method it delegates to.
 */
package app.poster.maker.postermaker.flyer.designer.create;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.poster.maker.postermaker.flyer.designer.model.FontModel;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.store.models.MusicModel;
import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontFileModel;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;

import java.util.ArrayList;

/**
 * The app's local database.
 * <ul>
 * <li>TEMPLATES: the posters the user saved (TYPE "USER" or "LOGO"), one row per template. A draft
 * saved from the editor carries its thumbnail (THUMB_URI); a template stored without a thumbnail
 * is a temporary copy: an editing state kept for undo and redo, or a copy made for the animation
 * screen.</li>
 * <li>TEXT_INFO: the texts of each template (PMTextInfo), COMPONENT_INFO: its picture layers
 * (PMComponent), both keyed by TEMPLATE_ID and kept in layer order (ORDER_).</li>
 * <li>MUSIC: the user's collected music, FONTS: the user's collected font files, THEME_FONTS: the
 * downloaded theme fonts, each in list order.</li>
 * </ul>
 * Lists of drafts are newest first; the editing history is oldest first.
 */
public class TemplateDatabase extends SQLiteOpenHelper {

    /**
     * The file name of the database in the app's database directory; a different name opens a new,
     * empty database.
     */
    static final String DATABASE_NAME = "poster_templates.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, and onUpgrade
     * here drops every table, drafts and collections included.
     */
    static final int DATABASE_VERSION = 1;

    static final String TABLE_TEMPLATES = "TEMPLATES";
    static final String TABLE_TEXT_INFO = "TEXT_INFO";
    static final String TABLE_COMPONENT_INFO = "COMPONENT_INFO";
    static final String TABLE_MUSIC = "MUSIC";
    static final String TABLE_FONTS = "FONTS";
    static final String TABLE_THEME_FONTS = "THEME_FONTS";

    /**
     * Columns of TEMPLATES. TEMPLATE_ID also links TEXT_INFO and COMPONENT_INFO rows to their
     * template, and TYPE is a column in all three tables.
     */
    private static final String TEMPLATE_ID = "TEMPLATE_ID";
    private static final String THUMB_URI = "THUMB_URI";
    private static final String FRAME_NAME = "FRAME_NAME";
    private static final String RATIO = "RATIO";
    private static final String PROFILE_TYPE = "PROFILE_TYPE";
    private static final String SEEK_VALUE = "SEEK_VALUE";
    private static final String TYPE = "TYPE";
    private static final String TEMP_PATH = "TEMP_PATH";
    private static final String TEMPCOLOR = "TEMPCOLOR";
    private static final String OVERLAY_NAME = "OVERLAY_NAME";
    private static final String OVERLAY_OPACITY = "OVERLAY_OPACITY";
    private static final String OVERLAY_BLUR = "OVERLAY_BLUR";
    private static final String BACKGROUND_OPACITY = "BACKGROUND_OPACITY";
    private static final String TOTAL_TIME = "TOTAL_TIME";
    private static final String MUSIC_PATH = "MUSIC_PATH";
    private static final String DELETE_ID = "DELETE_ID";

    /**
     * Columns of TEXT_INFO. COMPONENT_INFO reuses POS_X to ORDER, the FIELD_ columns, LOCK, TIME,
     * DELAY, TYPE_EXPAND and TAG; UPDATED_AT also appears in MUSIC and SHADOW_COLOR in
     * THEME_FONTS.
     */
    private static final String TEXT_ID = "TEXT_ID";
    private static final String TEXT = "TEXT";
    private static final String FONT_NAME = "FONT_NAME";
    private static final String TEXT_COLOR = "TEXT_COLOR";
    private static final String TEXT_ALPHA = "TEXT_ALPHA";
    private static final String SHADOW_COLOR = "SHADOW_COLOR";
    private static final String SHADOW_PROG = "SHADOW_PROG";
    private static final String BG_DRAWABLE = "BG_DRAWABLE";
    private static final String BG_COLOR = "BG_COLOR";
    private static final String BG_ALPHA = "BG_ALPHA";
    private static final String POS_X = "POS_X";
    private static final String POS_Y = "POS_Y";
    private static final String WIDTH = "WIDTH";
    private static final String HEIGHT = "HEIGHT";
    private static final String ROTATION = "ROTATION";
    /**
     * ORDER is a reserved word in SQL, so the column is named ORDER_; selections and sort clauses
     * can then use it without quoting.
     */
    private static final String ORDER = "ORDER_";
    private static final String X_ROTATE_PROG = "XROTATEPROG";
    private static final String Y_ROTATE_PROG = "YROTATEPROG";
    private static final String Z_ROTATE_PROG = "ZROTATEPROG";
    private static final String CURVE_ROTATE_PROG = "CURVEROTATEPROG";
    private static final String FIELD_ONE = "FIELD_ONE";
    private static final String FIELD_TWO = "FIELD_TWO";
    private static final String FIELD_THREE = "FIELD_THREE";
    private static final String FIELD_FOUR = "FIELD_FOUR";
    private static final String TEXT_STYLE = "TEXT_STYLE";
    private static final String LETTER_SPACING = "LETTER_SPACING";
    private static final String LINE_SPACING = "LINE_SPACING";
    private static final String TEXT_ALIGNMENT = "TEXT_ALIGNMENT";
    private static final String UPDATED_AT = "UPDATED_AT";
    private static final String LOCK = "LOCK";
    private static final String TIME = "TIME";
    private static final String DELAY = "DELAY";
    private static final String TYPE_EXPAND = "TYPE_EXPAND";
    private static final String TAG = "TAG";
    private static final String THEME_PATH = "THEME_PATH";
    private static final String THEME_MASKING_PATH = "THEME_MASKING_PATH";
    private static final String THEME_BORDER = "THEME_BORDER";
    private static final String THEME_SHADOW = "THEME_SHADOW";
    private static final String TEXT_STROKE = "TEXT_STROKE";
    private static final String TEXT_STROKE_WIDTH = "TEXT_STROKE_WIDTH";
    private static final String TEXT_STROKE_COLOR = "TEXT_STROKE_COLOR";
    private static final String TEXT_SHADOW_DIR = "TEXT_SHADOW_DIR";
    private static final String TEXT_IS_BOLD = "TEXT_IS_BOLD";
    private static final String TEXT_IS_CAPITAL = "TEXT_IS_CAPITAL";
    private static final String TEXT_IS_ITALIC = "TEXT_IS_ITALIC";
    private static final String TEXT_IS_UNDERLINE = "TEXT_IS_UNDERLINE";
    private static final String TEXT_COLOR_APPLIED = "TEXT_COLOR_APPLIED";

    /**
     * Columns that only COMPONENT_INFO has.
     */
    private static final String COMP_ID = "COMP_ID";
    private static final String Y_ROTATION = "Y_ROTATION";
    private static final String RES_ID = "RES_ID";
    private static final String RES_URI = "RES_URI";
    private static final String STC_COLOR = "STC_COLOR";
    private static final String STC_OPACITY = "STC_OPACITY";
    private static final String SCALE_PROG = "SCALEPROG";
    private static final String STKR_PATH = "STKR_PATH";
    private static final String COLORTYPE = "COLORTYPE";
    private static final String STC_HUE = "STC_HUE";

    /**
     * Columns of MUSIC; MUSIC_FILE is its primary key, so there is one row per file.
     */
    private static final String MUSIC_FILE = "MUSIC_FILE";
    private static final String MUSIC_ROW_ID = "MUSIC_ROW_ID";
    private static final String MUSIC_ID = "MUSIC_ID";
    private static final String MUSIC_NAME = "MUSIC_NAME";
    private static final String DURATION = "DURATION";
    private static final String IS_PRO = "IS_PRO";
    private static final String PRIORITY = "PRIORITY";
    private static final String MUSIC_LOGO = "MUSIC_LOGO";
    private static final String CREATED_AT = "CREATED_AT";

    /**
     * FONTS holds only this path, its key, and the shared ORDER_ column.
     */
    private static final String FONT_PATH = "FONT_PATH";

    /**
     * Columns of THEME_FONTS; NAME is unique there.
     */
    private static final String THEME_FONT_ID = "THEME_FONT_ID";
    private static final String NAME = "NAME";
    private static final String FONT = "FONT";
    private static final String IMAGE = "IMAGE";
    private static final String MASKING_IMAGE = "MASKING_IMAGE";
    private static final String BORDER_COLOR = "BORDER_COLOR";

    /**
     * Created on the first getInstance call and then handed out for the life of the process.
     */
    private static TemplateDatabase instance;

    /**
     * Passes the application context when there is one, so a helper kept in the static field does
     * not hold an activity.
     */
    public TemplateDatabase(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized on the class, so two threads calling at the same moment still create only one
     * TemplateDatabase.
     */
    public static synchronized TemplateDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new TemplateDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // TEMPLATE_ID uses AUTOINCREMENT, so ids only grow and are never reused after a delete.
        // The list and history methods depend on that when they sort by TEMPLATE_ID to get newest
        // first or oldest first.
        db.execSQL("CREATE TABLE " + TABLE_TEMPLATES + " ("
                + TEMPLATE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + THUMB_URI + " TEXT, "
                + FRAME_NAME + " TEXT, "
                + RATIO + " TEXT, "
                + PROFILE_TYPE + " TEXT, "
                + SEEK_VALUE + " TEXT, "
                + TYPE + " TEXT, "
                + TEMP_PATH + " TEXT, "
                + TEMPCOLOR + " TEXT, "
                + OVERLAY_NAME + " TEXT, "
                + OVERLAY_OPACITY + " INTEGER, "
                + OVERLAY_BLUR + " INTEGER, "
                + BACKGROUND_OPACITY + " INTEGER, "
                + TOTAL_TIME + " INTEGER, "
                + MUSIC_PATH + " TEXT, "
                + DELETE_ID + " INTEGER)");
        // Texts have their own TEXT_ID key and point to their template only through TEMPLATE_ID.
        // There is no foreign key or cascade, so deleteTemplate removes them itself.
        db.execSQL("CREATE TABLE " + TABLE_TEXT_INFO + " ("
                + TEXT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TEMPLATE_ID + " INTEGER, "
                + TEXT + " TEXT, "
                + FONT_NAME + " TEXT, "
                + TEXT_COLOR + " TEXT, "
                + TEXT_ALPHA + " INTEGER, "
                + SHADOW_COLOR + " INTEGER, "
                + SHADOW_PROG + " INTEGER, "
                + BG_DRAWABLE + " TEXT, "
                + BG_COLOR + " INTEGER, "
                + BG_ALPHA + " INTEGER, "
                + POS_X + " REAL, "
                + POS_Y + " REAL, "
                + WIDTH + " INTEGER, "
                + HEIGHT + " INTEGER, "
                + ROTATION + " REAL, "
                + TYPE + " TEXT, "
                + ORDER + " INTEGER, "
                + X_ROTATE_PROG + " INTEGER, "
                + Y_ROTATE_PROG + " INTEGER, "
                + Z_ROTATE_PROG + " INTEGER, "
                + CURVE_ROTATE_PROG + " INTEGER, "
                + FIELD_ONE + " INTEGER, "
                + FIELD_TWO + " TEXT, "
                + FIELD_THREE + " TEXT, "
                + FIELD_FOUR + " TEXT, "
                + TEXT_STYLE + " INTEGER, "
                + LETTER_SPACING + " REAL, "
                + LINE_SPACING + " REAL, "
                + TEXT_ALIGNMENT + " INTEGER, "
                + UPDATED_AT + " TEXT, "
                + LOCK + " INTEGER, "
                + TIME + " INTEGER, "
                + DELAY + " INTEGER, "
                + TYPE_EXPAND + " TEXT, "
                + TAG + " TEXT, "
                + THEME_PATH + " TEXT, "
                + THEME_MASKING_PATH + " TEXT, "
                + THEME_BORDER + " TEXT, "
                + THEME_SHADOW + " TEXT, "
                + TEXT_STROKE + " TEXT, "
                + TEXT_STROKE_WIDTH + " INTEGER, "
                + TEXT_STROKE_COLOR + " TEXT, "
                + TEXT_SHADOW_DIR + " TEXT, "
                + TEXT_IS_BOLD + " INTEGER, "
                + TEXT_IS_CAPITAL + " INTEGER, "
                + TEXT_IS_ITALIC + " INTEGER, "
                + TEXT_IS_UNDERLINE + " INTEGER, "
                + TEXT_COLOR_APPLIED + " INTEGER)");
        // Picture layers follow the same scheme as texts: a COMP_ID key, a TEMPLATE_ID link, and
        // ORDER_ for layer order, with COMP_ID as the tie-break when rows are read.
        db.execSQL("CREATE TABLE " + TABLE_COMPONENT_INFO + " ("
                + COMP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TEMPLATE_ID + " INTEGER, "
                + POS_X + " REAL, "
                + POS_Y + " REAL, "
                + WIDTH + " INTEGER, "
                + HEIGHT + " INTEGER, "
                + ROTATION + " REAL, "
                + Y_ROTATION + " REAL, "
                + RES_ID + " TEXT, "
                + RES_URI + " TEXT, "
                + TYPE + " TEXT, "
                + ORDER + " INTEGER, "
                + STC_COLOR + " TEXT, "
                + STC_OPACITY + " INTEGER, "
                + X_ROTATE_PROG + " INTEGER, "
                + Y_ROTATE_PROG + " INTEGER, "
                + Z_ROTATE_PROG + " INTEGER, "
                + SCALE_PROG + " INTEGER, "
                + STKR_PATH + " TEXT, "
                + COLORTYPE + " TEXT, "
                + STC_HUE + " INTEGER, "
                + FIELD_ONE + " INTEGER, "
                + FIELD_TWO + " TEXT, "
                + FIELD_THREE + " TEXT, "
                + FIELD_FOUR + " TEXT, "
                + LOCK + " INTEGER, "
                + TIME + " INTEGER, "
                + DELAY + " INTEGER, "
                + TYPE_EXPAND + " TEXT, "
                + TAG + " TEXT)");
        // Making MUSIC_FILE the primary key is what lets insertMusic replace a track stored for
        // the same file instead of adding a second row.
        db.execSQL("CREATE TABLE " + TABLE_MUSIC + " ("
                + MUSIC_FILE + " TEXT PRIMARY KEY, "
                + MUSIC_ROW_ID + " INTEGER, "
                + MUSIC_ID + " TEXT, "
                + MUSIC_NAME + " TEXT, "
                + DURATION + " TEXT, "
                + IS_PRO + " TEXT, "
                + PRIORITY + " TEXT, "
                + MUSIC_LOGO + " TEXT, "
                + CREATED_AT + " TEXT, "
                + UPDATED_AT + " TEXT, "
                + ORDER + " INTEGER)");
        // FONT_PATH is the key, so storing the same path again replaces its row.
        db.execSQL("CREATE TABLE " + TABLE_FONTS + " ("
                + FONT_PATH + " TEXT PRIMARY KEY, "
                + ORDER + " INTEGER)");
        // The UNIQUE on NAME is the conflict that insertThemeFont's replace resolves, and
        // THEME_FONT_ID gives the list order. SHADOW_COLOR is TEXT here but INTEGER in TEXT_INFO.
        db.execSQL("CREATE TABLE " + TABLE_THEME_FONTS + " ("
                + THEME_FONT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + NAME + " TEXT UNIQUE, "
                + FONT + " TEXT, "
                + IMAGE + " TEXT, "
                + MASKING_IMAGE + " TEXT, "
                + BORDER_COLOR + " TEXT, "
                + SHADOW_COLOR + " TEXT)");
    }

    /**
     * Discards all data on any version change: oldVersion and newVersion are ignored, every table
     * is dropped, and onCreate builds them empty again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEMPLATES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEXT_INFO);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMPONENT_INFO);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MUSIC);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FONTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_THEME_FONTS);
        // Must follow all the drops, because onCreate uses plain CREATE TABLE, which fails on a
        // table that still exists.
        onCreate(db);
    }

    /**
     * Synchronized like the data methods, so closing waits for a query or insert already running
     * on this object.
     */
    @Override
    public synchronized void close() {
        super.close();
    }

    /**
     * Same as close. A later data call reopens the database through getWritableDatabase or
     * getReadableDatabase.
     */
    public void closeDatabase() {
        close();
    }

    // ---------------------------------------------------------------- templates

    /**
     * Stores a template and returns its new TEMPLATE_ID (-1 on failure).
     */
    public synchronized long insertTemplate(PMTemplateModel template) {
        // TEMPLATE_ID is left out so SQLite assigns the next id; the caller uses the returned
        // value as the TEMPLATE_ID of the texts and layers it stores next.
        ContentValues values = new ContentValues();
        values.put(THUMB_URI, template.getTHUMB_URI());
        values.put(FRAME_NAME, template.getFRAME_NAME());
        values.put(RATIO, template.getRATIO());
        values.put(PROFILE_TYPE, template.getPROFILE_TYPE());
        values.put(SEEK_VALUE, template.getSEEK_VALUE());
        values.put(TYPE, template.getTYPE());
        values.put(TEMP_PATH, template.getTEMP_PATH());
        values.put(TEMPCOLOR, template.getTEMPCOLOR());
        values.put(OVERLAY_NAME, template.getOVERLAY_NAME());
        values.put(OVERLAY_OPACITY, template.getOVERLAY_OPACITY());
        values.put(OVERLAY_BLUR, template.getOVERLAY_BLUR());
        values.put(BACKGROUND_OPACITY, template.getBACKGROUND_OPACITY());
        values.put(TOTAL_TIME, template.getTotaltime());
        values.put(MUSIC_PATH, template.getMUSIC_PATH());
        values.put(DELETE_ID, template.getDELETE_ID());
        // SQLiteDatabase.insert reports a failure as -1 instead of throwing, so a caller must
        // check the value before linking children to it.
        return getWritableDatabase().insert(TABLE_TEMPLATES, null, values);
    }

    /**
     * The drafts of a type ("USER" or "LOGO"): the templates saved with a thumbnail, newest first.
     */
    public synchronized ArrayList<PMTemplateModel> getTemplatesByType(String type) {
        // THUMB_URI <> '' is false for an empty thumbnail and NULL, not true, for a missing one,
        // so both kinds of copy are left out: NULL is skipped, '' is skipped, a path is listed.
        // DESC on the growing id puts the newest draft first. type must not be null, because
        // Android rejects a null selection argument.
        return queryTemplates(TYPE + " = ? AND " + THUMB_URI + " <> ''", new String[]{type}, TEMPLATE_ID + " DESC");
    }

    /**
     * Same list as getTemplatesByType.
     */
    public ArrayList<PMTemplateModel> getTemplates(String type) {
        return getTemplatesByType(type);
    }

    // The temporary copies the editor drops when it is left without a change (the drafts stay)
    public ArrayList<PMTemplateModel> fetchTemplates(String type) {
        return fetchTemplateList(type);
    }

    /**
     * Same list as getTemplatesByType.
     */
    public ArrayList<PMTemplateModel> loadTemplates(String type) {
        return getTemplatesByType(type);
    }

    /**
     * The temporary copies of a type (the editing history, or the copy made for the animation
     * screen): the templates stored without a thumbnail, oldest first.
     */
    public synchronized ArrayList<PMTemplateModel> fetchTemplateList(String type) {
        // The exact complement of the draft filter for one type: the thumbnail is NULL or ''. ASC
        // on the growing TEMPLATE_ID returns the copies in storing order, so the last element is
        // the newest editing state.
        return queryTemplates(TYPE + " = ? AND (" + THUMB_URI + " IS NULL OR " + THUMB_URI + " = '')",
                new String[]{type}, TEMPLATE_ID + " ASC");
    }

    /**
     * Deletes a template with its texts and picture layers; true if the template was there.
     */
    public synchronized boolean deleteTemplate(int templateId) {
        SQLiteDatabase db = getWritableDatabase();
        // The id is bound as a string; TEMPLATE_ID has integer affinity, so SQLite still compares
        // the two as numbers.
        String[] args = new String[]{String.valueOf(templateId)};
        // Texts, layers and the template row are deleted in one transaction. If any delete throws,
        // endTransaction without setTransactionSuccessful rolls back all three, so neither a
        // template without its children nor orphaned children is left behind.
        db.beginTransaction();
        try {
            db.delete(TABLE_TEXT_INFO, TEMPLATE_ID + " = ?", args);
            db.delete(TABLE_COMPONENT_INFO, TEMPLATE_ID + " = ?", args);
            int deleted = db.delete(TABLE_TEMPLATES, TEMPLATE_ID + " = ?", args);
            db.setTransactionSuccessful();
            // Computed before the finally block commits, and only the TEMPLATES count decides it:
            // an id with stray texts but no template row returns false after those texts are
            // removed.
            return deleted > 0;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Drops the editing state at the given position of the history (oldest first, every type),
     * when the history grows too long.
     */
    public synchronized void removeOldTemplate(int position) {
        // Collects the ids of all temporary copies, of every type, oldest first. Example: with
        // copies 3, 5 and 9, position 1 deletes template 5, while position 3 or -1 deletes
        // nothing.
        ArrayList<Integer> ids = queryIds(TABLE_TEMPLATES, TEMPLATE_ID,
                "(" + THUMB_URI + " IS NULL OR " + THUMB_URI + " = '')", null, TEMPLATE_ID + " ASC");
        if (position >= 0 && position < ids.size()) {
            // deleteTemplate is synchronized as well, but this thread already holds the lock and
            // Java monitors are reentrant, so the call does not block.
            deleteTemplate(ids.get(position));
        }
    }

    /**
     * Makes the given editing state the head of the history: the editing states of its type stored
     * after it (the steps that could have been redone) are dropped. Drafts are kept.
     */
    public synchronized void updateTemplateHead(int templateId) {
        String type = null;
        // Reads the type of the given state first; an id that is not stored leaves the history
        // untouched.
        Cursor cursor = getReadableDatabase().query(TABLE_TEMPLATES, new String[]{TYPE},
                TEMPLATE_ID + " = ?", new String[]{String.valueOf(templateId)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return;
            }
            type = cursor.getString(0);
        } finally {
            cursor.close();
        }
        // Only temporary copies newer than the head are candidates; drafts have a thumbnail and
        // never match.
        String selection = TEMPLATE_ID + " > ? AND (" + THUMB_URI + " IS NULL OR " + THUMB_URI + " = '')";
        String[] args;
        // A NULL type cannot be matched with = ?, since a comparison with NULL is never true in
        // SQL and a null argument cannot be bound, so IS NULL is written into the selection.
        if (type == null) {
            selection += " AND " + TYPE + " IS NULL";
            args = new String[]{String.valueOf(templateId)};
        } else {
            selection += " AND " + TYPE + " = ?";
            args = new String[]{String.valueOf(templateId), type};
        }
        // Example: USER copies 4, 6 and 8, a LOGO copy 7 and a USER draft 9; with head 4,
        // templates 6 and 8 are deleted and 7 and 9 are kept. Each delete is its own transaction,
        // so a failure partway leaves the earlier deletes done.
        for (int id : queryIds(TABLE_TEMPLATES, TEMPLATE_ID, selection, args, TEMPLATE_ID + " ASC")) {
            deleteTemplate(id);
        }
    }

    /**
     * Drops the temporary copies (templates stored without a thumbnail: editing states and copies
     * made for the animation screen) with their layers, before the animation screen opens.
     */
    public synchronized void clearAnimations() {
        // No type filter and no order: temporary copies of every type are removed, and drafts
        // stay.
        for (int id : queryIds(TABLE_TEMPLATES, TEMPLATE_ID,
                THUMB_URI + " IS NULL OR " + THUMB_URI + " = ''", null, null)) {
            deleteTemplate(id);
        }
    }

    /**
     * Deletes every template with its texts and picture layers.
     */
    synchronized void deleteAllTemplates() {
        // Deletes every row of the three template tables in one transaction, leaving MUSIC, FONTS
        // and THEME_FONTS alone. Deleting rows does not reset AUTOINCREMENT, so ids stored
        // afterwards continue above the old ones.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_TEXT_INFO, null, null);
            db.delete(TABLE_COMPONENT_INFO, null, null);
            db.delete(TABLE_TEMPLATES, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Shared by the draft and history lists: the caller supplies the filter and the order, and
     * each row becomes a PMTemplateModel. The null projection returns every column, and the
     * helpers below find each one by name.
     */
    private ArrayList<PMTemplateModel> queryTemplates(String selection, String[] args, String orderBy) {
        ArrayList<PMTemplateModel> templates = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_TEMPLATES, null, selection, args, null, null, orderBy);
        try {
            // moveToNext on a fresh cursor goes to the first row, so an empty result simply gives
            // an empty list.
            while (cursor.moveToNext()) {
                PMTemplateModel template = new PMTemplateModel();
                template.setTEMPLATE_ID(getInt(cursor, TEMPLATE_ID));
                template.setTHUMB_URI(getString(cursor, THUMB_URI));
                template.setFRAME_NAME(getString(cursor, FRAME_NAME));
                template.setRATIO(getString(cursor, RATIO));
                template.setPROFILE_TYPE(getString(cursor, PROFILE_TYPE));
                template.setSEEK_VALUE(getString(cursor, SEEK_VALUE));
                template.setTYPE(getString(cursor, TYPE));
                template.setTEMP_PATH(getString(cursor, TEMP_PATH));
                template.setTEMPCOLOR(getString(cursor, TEMPCOLOR));
                template.setOVERLAY_NAME(getString(cursor, OVERLAY_NAME));
                template.setOVERLAY_OPACITY(getInt(cursor, OVERLAY_OPACITY));
                template.setOVERLAY_BLUR(getInt(cursor, OVERLAY_BLUR));
                template.setBACKGROUND_OPACITY(getInt(cursor, BACKGROUND_OPACITY));
                // TOTAL_TIME goes through getInteger, so a missing value stays null; the getInt
                // columns have no such NULL check.
                template.setTotaltime(getInteger(cursor, TOTAL_TIME));
                template.setMUSIC_PATH(getString(cursor, MUSIC_PATH));
                template.setDELETE_ID(getInt(cursor, DELETE_ID));
                templates.add(template);
            }
        } finally {
            // Closed in finally, so an exception while mapping a row does not leave the cursor
            // open.
            cursor.close();
        }
        return templates;
    }

    // ---------------------------------------------------------------- texts of a template

    /**
     * Stores the properties of one text of a template (its TEMPLATE_ID and ORDER set by the caller).
     */
    public synchronized long insertTextInfo(PMTextInfo textInfo) {
        // TEXT_ID is left out for SQLite to assign; its growing value is the tie-break when two
        // texts share an ORDER.
        ContentValues values = new ContentValues();
        values.put(TEMPLATE_ID, textInfo.getTEMPLATE_ID());
        values.put(TEXT, textInfo.getTEXT());
        values.put(FONT_NAME, textInfo.getFONT_NAME());
        values.put(TEXT_COLOR, textInfo.getTEXT_COLOR());
        values.put(TEXT_ALPHA, textInfo.getTEXT_ALPHA());
        values.put(SHADOW_COLOR, textInfo.getSHADOW_COLOR());
        values.put(SHADOW_PROG, textInfo.getSHADOW_PROG());
        values.put(BG_DRAWABLE, textInfo.getBG_DRAWABLE());
        values.put(BG_COLOR, textInfo.getBG_COLOR());
        values.put(BG_ALPHA, textInfo.getBG_ALPHA());
        values.put(POS_X, textInfo.getPOS_X());
        values.put(POS_Y, textInfo.getPOS_Y());
        values.put(WIDTH, textInfo.getWIDTH());
        values.put(HEIGHT, textInfo.getHEIGHT());
        values.put(ROTATION, textInfo.getROTATION());
        values.put(TYPE, textInfo.getTYPE());
        values.put(ORDER, textInfo.getORDER());
        values.put(X_ROTATE_PROG, textInfo.getXRotateProg());
        values.put(Y_ROTATE_PROG, textInfo.getYRotateProg());
        values.put(Z_ROTATE_PROG, textInfo.getZRotateProg());
        values.put(CURVE_ROTATE_PROG, textInfo.getCurveRotateProg());
        values.put(FIELD_ONE, textInfo.getFIELD_ONE());
        values.put(FIELD_TWO, textInfo.getFIELD_TWO());
        values.put(FIELD_THREE, textInfo.getFIELD_THREE());
        values.put(FIELD_FOUR, textInfo.getFIELD_FOUR());
        values.put(TEXT_STYLE, textInfo.getTEXT_STYLE());
        values.put(LETTER_SPACING, textInfo.getLETTER_SPACING());
        values.put(LINE_SPACING, textInfo.getLINE_SPACING());
        values.put(TEXT_ALIGNMENT, textInfo.getTEXT_ALIGNMENT());
        values.put(UPDATED_AT, textInfo.getUpdated_at());
        values.put(LOCK, textInfo.getLock());
        values.put(TIME, textInfo.getTime());
        values.put(DELAY, textInfo.getDelay());
        values.put(TYPE_EXPAND, textInfo.getTypeExpand());
        values.put(TAG, textInfo.getTag());
        values.put(THEME_PATH, textInfo.getThemePath());
        values.put(THEME_MASKING_PATH, textInfo.getThemeMaskingPath());
        values.put(THEME_BORDER, textInfo.getThemeBorder());
        values.put(THEME_SHADOW, textInfo.getThemeShadow());
        values.put(TEXT_STROKE, textInfo.getTextStroke());
        values.put(TEXT_STROKE_WIDTH, textInfo.getTextStrokeWidth());
        values.put(TEXT_STROKE_COLOR, textInfo.getTextStrokeColor());
        values.put(TEXT_SHADOW_DIR, textInfo.getTextShadowDir());
        values.put(TEXT_IS_BOLD, textInfo.getTextIsBold());
        values.put(TEXT_IS_CAPITAL, textInfo.getTextIsCapital());
        values.put(TEXT_IS_ITALIC, textInfo.getTextIsItalic());
        values.put(TEXT_IS_UNDERLINE, textInfo.getTextIsUnderline());
        values.put(TEXT_COLOR_APPLIED, textInfo.getTextColorApplied());
        // Returns -1 on failure, as insertTemplate does.
        return getWritableDatabase().insert(TABLE_TEXT_INFO, null, values);
    }

    /**
     * Stores exactly as insertTextInfo does.
     */
    public long insertTextInfoV2(PMTextInfo textInfo) {
        return insertTextInfo(textInfo);
    }

    /**
     * The texts of a template in layer order.
     */
    public synchronized ArrayList<PMTextInfo> getTemplateItems(int templateId) {
        ArrayList<PMTextInfo> texts = new ArrayList<>();
        // Sorted by ORDER_ first and TEXT_ID second: texts with ORDER 2, 0 and 2 inserted as ids
        // 10, 11 and 12 come back as 11, 10, 12.
        Cursor cursor = getReadableDatabase().query(TABLE_TEXT_INFO, null, TEMPLATE_ID + " = ?",
                new String[]{String.valueOf(templateId)}, null, null, ORDER + " ASC, " + TEXT_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                PMTextInfo textInfo = new PMTextInfo();
                textInfo.setTEMPLATE_ID(getInt(cursor, TEMPLATE_ID));
                textInfo.setTEXT(getString(cursor, TEXT));
                textInfo.setFONT_NAME(getString(cursor, FONT_NAME));
                textInfo.setTEXT_COLOR(getString(cursor, TEXT_COLOR));
                textInfo.setTEXT_ALPHA(getInt(cursor, TEXT_ALPHA));
                textInfo.setSHADOW_COLOR(getInt(cursor, SHADOW_COLOR));
                textInfo.setSHADOW_PROG(getInt(cursor, SHADOW_PROG));
                textInfo.setBG_DRAWABLE(getString(cursor, BG_DRAWABLE));
                textInfo.setBG_COLOR(getInt(cursor, BG_COLOR));
                textInfo.setBG_ALPHA(getInt(cursor, BG_ALPHA));
                textInfo.setPOS_X(getFloat(cursor, POS_X));
                textInfo.setPOS_Y(getFloat(cursor, POS_Y));
                textInfo.setWIDTH(getInt(cursor, WIDTH));
                textInfo.setHEIGHT(getInt(cursor, HEIGHT));
                textInfo.setROTATION(getFloat(cursor, ROTATION));
                textInfo.setTYPE(getString(cursor, TYPE));
                textInfo.setORDER(getInt(cursor, ORDER));
                textInfo.setXRotateProg(getInt(cursor, X_ROTATE_PROG));
                textInfo.setYRotateProg(getInt(cursor, Y_ROTATE_PROG));
                textInfo.setZRotateProg(getInt(cursor, Z_ROTATE_PROG));
                textInfo.setCurveRotateProg(getInt(cursor, CURVE_ROTATE_PROG));
                textInfo.setFIELD_ONE(getInt(cursor, FIELD_ONE));
                textInfo.setFIELD_TWO(getString(cursor, FIELD_TWO));
                textInfo.setFIELD_THREE(getString(cursor, FIELD_THREE));
                textInfo.setFIELD_FOUR(getString(cursor, FIELD_FOUR));
                textInfo.setTEXT_STYLE(getInt(cursor, TEXT_STYLE));
                textInfo.setLETTER_SPACING(getFloat(cursor, LETTER_SPACING));
                textInfo.setLINE_SPACING(getFloat(cursor, LINE_SPACING));
                textInfo.setTEXT_ALIGNMENT(getInt(cursor, TEXT_ALIGNMENT));
                textInfo.setUpdated_at(getString(cursor, UPDATED_AT));
                textInfo.setLock(getInt(cursor, LOCK));
                textInfo.setTime(getInt(cursor, TIME));
                textInfo.setDelay(getInt(cursor, DELAY));
                textInfo.setTypeExpand(getString(cursor, TYPE_EXPAND));
                textInfo.setTag(getString(cursor, TAG));
                textInfo.setThemePath(getString(cursor, THEME_PATH));
                textInfo.setThemeMaskingPath(getString(cursor, THEME_MASKING_PATH));
                textInfo.setThemeBorder(getString(cursor, THEME_BORDER));
                textInfo.setThemeShadow(getString(cursor, THEME_SHADOW));
                textInfo.setTextStroke(getString(cursor, TEXT_STROKE));
                textInfo.setTextStrokeWidth(getInt(cursor, TEXT_STROKE_WIDTH));
                textInfo.setTextStrokeColor(getString(cursor, TEXT_STROKE_COLOR));
                textInfo.setTextShadowDir(getString(cursor, TEXT_SHADOW_DIR));
                textInfo.setTextIsBold(getInt(cursor, TEXT_IS_BOLD));
                textInfo.setTextIsCapital(getInt(cursor, TEXT_IS_CAPITAL));
                textInfo.setTextIsItalic(getInt(cursor, TEXT_IS_ITALIC));
                textInfo.setTextIsUnderline(getInt(cursor, TEXT_IS_UNDERLINE));
                textInfo.setTextColorApplied(getInt(cursor, TEXT_COLOR_APPLIED));
                texts.add(textInfo);
            }
        } finally {
            cursor.close();
        }
        return texts;
    }

    /**
     * Same query as getTemplateItems; history states and drafts are read the same way.
     */
    public ArrayList<PMTextInfo> getUndoTemplateItems(int templateId) {
        return getTemplateItems(templateId);
    }

    /**
     * Same query as getTemplateItems.
     */
    public ArrayList<PMTextInfo> getTextInfosByTemplate(int templateId) {
        return getTemplateItems(templateId);
    }

    // ---------------------------------------------------------------- picture layers of a template

    /**
     * Stores one picture layer of a template (its TEMPLATE_ID, TYPE and ORDER set by the caller).
     */
    public synchronized long insertComponent(PMComponent component) {
        // COMP_ID is left out for SQLite to assign, and the bitmap has no column, so it is not
        // written.
        ContentValues values = new ContentValues();
        values.put(TEMPLATE_ID, component.getTEMPLATE_ID());
        values.put(POS_X, component.getPOS_X());
        values.put(POS_Y, component.getPOS_Y());
        values.put(WIDTH, component.getWIDTH());
        values.put(HEIGHT, component.getHEIGHT());
        values.put(ROTATION, component.getROTATION());
        values.put(Y_ROTATION, component.getY_ROTATION());
        values.put(RES_ID, component.getRES_ID());
        values.put(RES_URI, component.getRES_URI());
        values.put(TYPE, component.getTYPE());
        values.put(ORDER, component.getORDER());
        values.put(STC_COLOR, component.getSTC_COLOR());
        values.put(STC_OPACITY, component.getSTC_OPACITY());
        values.put(X_ROTATE_PROG, component.getXRotateProg());
        values.put(Y_ROTATE_PROG, component.getYRotateProg());
        values.put(Z_ROTATE_PROG, component.getZRotateProg());
        values.put(SCALE_PROG, component.getScaleProg());
        values.put(STKR_PATH, component.getSTKR_PATH());
        values.put(COLORTYPE, component.getCOLORTYPE());
        values.put(STC_HUE, component.getSTC_HUE());
        values.put(FIELD_ONE, component.getFIELD_ONE());
        values.put(FIELD_TWO, component.getFIELD_TWO());
        values.put(FIELD_THREE, component.getFIELD_THREE());
        values.put(FIELD_FOUR, component.getFIELD_FOUR());
        values.put(LOCK, component.getLock());
        values.put(TIME, component.getTime());
        values.put(DELAY, component.getDelay());
        values.put(TYPE_EXPAND, component.getTypeExpand());
        values.put(TAG, component.getTag());
        // Returns -1 on failure, as insertTemplate does.
        return getWritableDatabase().insert(TABLE_COMPONENT_INFO, null, values);
    }

    /**
     * Stores exactly as insertComponent does.
     */
    public long insertComponentAlt(PMComponent component) {
        return insertComponent(component);
    }

    /**
     * Stores exactly as insertComponent does.
     */
    public long insertComponentSecond(PMComponent component) {
        return insertComponent(component);
    }

    /**
     * The picture layers of a template of one type (e.g. "STICKER") in layer order.
     */
    public synchronized ArrayList<PMComponent> getComponentList(int templateId, String type) {
        ArrayList<PMComponent> components = new ArrayList<>();
        // Filters on template and TYPE together, so each layer type needs its own call; a null
        // type is rejected when the argument is bound.
        Cursor cursor = getReadableDatabase().query(TABLE_COMPONENT_INFO, null,
                TEMPLATE_ID + " = ? AND " + TYPE + " = ?", new String[]{String.valueOf(templateId), type},
                null, null, ORDER + " ASC, " + COMP_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                PMComponent component = new PMComponent();
                component.setTEMPLATE_ID(getInt(cursor, TEMPLATE_ID));
                component.setPOS_X(getFloat(cursor, POS_X));
                component.setPOS_Y(getFloat(cursor, POS_Y));
                component.setWIDTH(getInt(cursor, WIDTH));
                component.setHEIGHT(getInt(cursor, HEIGHT));
                component.setROTATION(getFloat(cursor, ROTATION));
                component.setY_ROTATION(getFloat(cursor, Y_ROTATION));
                component.setRES_ID(getString(cursor, RES_ID));
                component.setRES_URI(getString(cursor, RES_URI));
                // Nothing stores a bitmap, so every layer read back starts without one.
                component.setBITMAP(null);
                component.setTYPE(getString(cursor, TYPE));
                component.setORDER(getInt(cursor, ORDER));
                component.setSTC_COLOR(getString(cursor, STC_COLOR));
                component.setSTC_OPACITY(getInt(cursor, STC_OPACITY));
                component.setXRotateProg(getInt(cursor, X_ROTATE_PROG));
                component.setYRotateProg(getInt(cursor, Y_ROTATE_PROG));
                component.setZRotateProg(getInt(cursor, Z_ROTATE_PROG));
                component.setScaleProg(getInt(cursor, SCALE_PROG));
                component.setSTKR_PATH(getString(cursor, STKR_PATH));
                component.setCOLORTYPE(getString(cursor, COLORTYPE));
                component.setSTC_HUE(getInt(cursor, STC_HUE));
                component.setFIELD_ONE(getInt(cursor, FIELD_ONE));
                component.setFIELD_TWO(getString(cursor, FIELD_TWO));
                component.setFIELD_THREE(getString(cursor, FIELD_THREE));
                component.setFIELD_FOUR(getString(cursor, FIELD_FOUR));
                component.setLock(getInt(cursor, LOCK));
                component.setTime(getInt(cursor, TIME));
                component.setDelay(getInt(cursor, DELAY));
                component.setTypeExpand(getString(cursor, TYPE_EXPAND));
                component.setTag(getString(cursor, TAG));
                components.add(component);
            }
        } finally {
            cursor.close();
        }
        return components;
    }

    /**
     * Same query as getComponentList.
     */
    public ArrayList<PMComponent> getUndoComponentList(int templateId, String type) {
        return getComponentList(templateId, type);
    }

    /**
     * Same query as getComponentList.
     */
    public ArrayList<PMComponent> getComponentsByType(int templateId, String type) {
        return getComponentList(templateId, type);
    }

    // ---------------------------------------------------------------- collected music

    /**
     * Stores a music track, replacing the stored row of the same file (so re-saving a list with new
     * orders reorders it).
     */
    public synchronized long insertMusic(MusicModel music) {
        ContentValues values = new ContentValues();
        values.put(MUSIC_FILE, music.getFile());
        values.put(MUSIC_ROW_ID, music.getId());
        values.put(MUSIC_ID, music.getMusicId());
        values.put(MUSIC_NAME, music.getMusicName());
        values.put(DURATION, music.getDuration());
        values.put(IS_PRO, music.getIsPro());
        values.put(PRIORITY, music.getPriority());
        values.put(MUSIC_LOGO, music.getMusicLogo());
        values.put(CREATED_AT, music.getCreatedAt());
        values.put(UPDATED_AT, music.getUpdateAt());
        values.put(ORDER, music.getOrder());
        // CONFLICT_REPLACE on the MUSIC_FILE key deletes the old row and inserts the new one, so
        // storing a track again updates all its columns, ORDER_ included; the result is the rowid
        // of the inserted row.
        return getWritableDatabase().insertWithOnConflict(TABLE_MUSIC, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Same as insertMusic: replacing on MUSIC_FILE serves for both saving and updating.
     */
    public long saveMusic(MusicModel music) {
        return insertMusic(music);
    }

    /**
     * Same as insertMusic.
     */
    public long updateMusic(MusicModel music) {
        return insertMusic(music);
    }

    /**
     * The collected music in list order.
     */
    public synchronized ArrayList<MusicModel> getMusicList() {
        ArrayList<MusicModel> musicList = new ArrayList<>();
        // ORDER_ sets the list order, and the implicit rowid breaks ties between tracks with the
        // same ORDER_.
        Cursor cursor = getReadableDatabase().query(TABLE_MUSIC, null, null, null, null, null,
                ORDER + " ASC, rowid ASC");
        try {
            while (cursor.moveToNext()) {
                MusicModel music = new MusicModel();
                music.setFile(getString(cursor, MUSIC_FILE));
                // Read through getInteger, so a NULL id stays null instead of becoming a number.
                music.setId(getInteger(cursor, MUSIC_ROW_ID));
                music.setMusicId(getString(cursor, MUSIC_ID));
                music.setMusicName(getString(cursor, MUSIC_NAME));
                music.setDuration(getString(cursor, DURATION));
                music.setIsPro(getString(cursor, IS_PRO));
                music.setPriority(getString(cursor, PRIORITY));
                music.setMusicLogo(getString(cursor, MUSIC_LOGO));
                music.setCreatedAt(getString(cursor, CREATED_AT));
                music.setUpdateAt(getString(cursor, UPDATED_AT));
                music.setOrder(getInt(cursor, ORDER));
                musicList.add(music);
            }
        } finally {
            cursor.close();
        }
        return musicList;
    }

    /**
     * Same list as getMusicList.
     */
    public ArrayList<MusicModel> getAllMusic() {
        return getMusicList();
    }

    /**
     * Removes the tracks of that name; true if one was removed.
     */
    public synchronized boolean deleteMusic(String musicName) {
        // SQL's = never matches NULL, so a null name is deleted with IS NULL.
        if (musicName == null) {
            return getWritableDatabase().delete(TABLE_MUSIC, MUSIC_NAME + " IS NULL", null) > 0;
        }
        // Names are not a key, so every track with this name is removed, across files; the result
        // only says whether at least one was.
        return getWritableDatabase().delete(TABLE_MUSIC, MUSIC_NAME + " = ?", new String[]{musicName}) > 0;
    }

    public synchronized void clearMusic() {
        getWritableDatabase().delete(TABLE_MUSIC, null, null);
    }

    // ---------------------------------------------------------------- collected fonts

    /**
     * Stores a font file, replacing the stored row of the same path.
     */
    public synchronized long insertFont(FontModel font) {
        ContentValues values = new ContentValues();
        values.put(FONT_PATH, font.getFontPath());
        values.put(ORDER, font.getOrder());
        // Replaces on the FONT_PATH key, so storing a path again changes its ORDER_ instead of
        // adding a row.
        return getWritableDatabase().insertWithOnConflict(TABLE_FONTS, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The collected fonts in list order.
     */
    public synchronized ArrayList<FontModel> getAllFonts() {
        ArrayList<FontModel> fonts = new ArrayList<>();
        // Same ordering as the music list: ORDER_, then rowid.
        Cursor cursor = getReadableDatabase().query(TABLE_FONTS, null, null, null, null, null,
                ORDER + " ASC, rowid ASC");
        try {
            while (cursor.moveToNext()) {
                FontModel font = new FontModel();
                font.setFontPath(getString(cursor, FONT_PATH));
                font.setOrder(getInt(cursor, ORDER));
                fonts.add(font);
            }
        } finally {
            cursor.close();
        }
        return fonts;
    }

    /**
     * Removes the font at that place of the list; true if one was removed.
     */
    public synchronized boolean deleteFont(int order) {
        // Matches the stored ORDER_ value, not a position in the list, and the remaining orders
        // are not renumbered. Example: with orders 0, 1 and 2, deleteFont(1) removes the middle
        // font and leaves 0 and 2; a second deleteFont(1) finds nothing and returns false. Two
        // fonts stored with the same order are both removed.
        return getWritableDatabase().delete(TABLE_FONTS, ORDER + " = ?", new String[]{String.valueOf(order)}) > 0;
    }

    public synchronized void clearFonts() {
        getWritableDatabase().delete(TABLE_FONTS, null, null);
    }

    // ---------------------------------------------------------------- downloaded theme fonts

    /**
     * Stores a downloaded theme font, replacing the stored one of the same name; the list keeps the
     * order of storing.
     */
    public synchronized long insertThemeFont(ThemeFontFileModel themeFont) {
        // THEME_FONT_ID is not given, so a row with the same NAME is deleted and a new one
        // inserted with a fresh, higher AUTOINCREMENT id; storing a theme font again moves it to
        // the end of getThemeFonts.
        ContentValues values = new ContentValues();
        values.put(NAME, themeFont.getName());
        values.put(FONT, themeFont.getFont());
        values.put(IMAGE, themeFont.getImage());
        values.put(MASKING_IMAGE, themeFont.getMaskingImage());
        values.put(BORDER_COLOR, themeFont.getBorderColor());
        values.put(SHADOW_COLOR, themeFont.getShadowColor());
        return getWritableDatabase().insertWithOnConflict(TABLE_THEME_FONTS, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The downloaded theme fonts in the order they were stored.
     */
    public synchronized ArrayList<ThemeFontFileModel> getThemeFonts() {
        ArrayList<ThemeFontFileModel> themeFonts = new ArrayList<>();
        // Sorted by the AUTOINCREMENT id, which is the order of each name's latest storing.
        Cursor cursor = getReadableDatabase().query(TABLE_THEME_FONTS, null, null, null, null, null,
                THEME_FONT_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                ThemeFontFileModel themeFont = new ThemeFontFileModel();
                themeFont.setName(getString(cursor, NAME));
                themeFont.setFont(getString(cursor, FONT));
                themeFont.setImage(getString(cursor, IMAGE));
                themeFont.setMaskingImage(getString(cursor, MASKING_IMAGE));
                themeFont.setBorderColor(getString(cursor, BORDER_COLOR));
                themeFont.setShadowColor(getString(cursor, SHADOW_COLOR));
                themeFonts.add(themeFont);
            }
        } finally {
            cursor.close();
        }
        return themeFonts;
    }

    /**
     * Same list as getThemeFonts.
     */
    public ArrayList<ThemeFontFileModel> getSavedThemeFonts() {
        return getThemeFonts();
    }

    /**
     * Removes the theme font of that name; true if one was removed.
     */
    public synchronized boolean deleteThemeFont(String name) {
        // As in deleteMusic, a null name needs IS NULL because = never matches NULL.
        if (name == null) {
            return getWritableDatabase().delete(TABLE_THEME_FONTS, NAME + " IS NULL", null) > 0;
        }
        return getWritableDatabase().delete(TABLE_THEME_FONTS, NAME + " = ?", new String[]{name}) > 0;
    }

    // ---------------------------------------------------------------- cursor helpers

    private ArrayList<Integer> queryIds(String table, String idColumn, String selection, String[] args,
                                       String orderBy) {
        // Reads only the first projected column as an int. The history methods collect ids here
        // first and delete afterwards, so no cursor is open while rows are being removed.
        ArrayList<Integer> ids = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, new String[]{idColumn}, selection, args,
                null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    private static String getString(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is not in the
        // result.
        int index = cursor.getColumnIndexOrThrow(column);
        // Maps NULL to null explicitly instead of relying on how the cursor converts it.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * No NULL check: for a NULL cell the result is whatever the cursor's getInt returns.
     */
    private static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Boxed variant for columns where NULL must stay distinct from 0, such as TOTAL_TIME and
     * MUSIC_ROW_ID.
     */
    private static Integer getInteger(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /**
     * Like getInt, with no NULL check.
     */
    private static float getFloat(Cursor cursor, String column) {
        return cursor.getFloat(cursor.getColumnIndexOrThrow(column));
    }
}
