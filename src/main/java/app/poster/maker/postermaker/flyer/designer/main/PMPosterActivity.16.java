package app.poster.maker.postermaker.flyer.designer.main;

import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;
import adapter.ThumbnailAdapter;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import callback.ActionController;
import callback.ToolbarListener;
import listeners.ItemsUpdateListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import app.network.ApiClient;
import utils.PrefsHelper;
import o5.AppUtils;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener,
        AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {
    public static boolean isRightSwipeEnabled;
    Animation animation;
    View rootView;
    ThumbnailAdapter animHelper;
    int lineSpacing;
    private String heightInput = "";
    private final String cacheKey;
    String loadMode;
    boolean isVideo;
    boolean isAnimation;
    boolean isMirror;
    boolean hasShadow;
    boolean isFromNew;
    boolean isRotate;
    ArrayList selectedItems;
    ArrayList componentList;

    private class ApplyBitmapTask extends AsyncTask<String, String, Boolean> {

        // Loads the template either from the local database or from the server.
        private void loadTemplateData() {
            if (loadMode.equals("MY_TEMP")) {
                TemplateDatabase selTempDB = TemplateDatabase.getInstance(getStaticActivity());
                selectedItems = selTempDB.getTemplateItems(lineSpacing);
                componentList = selTempDB.getComponentList(lineSpacing, "STICKER");
                selTempDB.close();
                loadComponentsAndTexts();
            }
            else if (loadMode.equals("UNDO_REDO")) {
                isRightSwipeEnabled = true;
                TemplateDatabase selTempDB = TemplateDatabase.getInstance(getStaticActivity());
                selectedItems = selTempDB.getUndoTemplateItems(lineSpacing);
                componentList = selTempDB.getUndoComponentList(lineSpacing, "STICKER");
                selTempDB.close();
                loadComponentsAndTexts();
            }
            else {
                Map<String, String> repParams = new HashMap<>();
                repParams.put(AppUtils.ID_KEY, String.valueOf(lineSpacing));
                repParams.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
                ApiClient apiCl = ApiClient.getInstance();
                apiCl.sendRequest(getStaticActivity(), 1, PrefsHelper.getString("domain", ""),
                        "api/v1/component", repParams,
                        new ComponentCallback());
            }
        }

        /**
         * Executed on the background thread. Posts the template loading to the UI thread.
         */
        @Override
        protected Boolean doInBackground(String... unused) {
            runOnUiThread(() -> loadTemplateData());
            return true;
        }

        /**
         * Executed on UI thread.*/
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }

        /**
         * Executed on UI thread.*/
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
