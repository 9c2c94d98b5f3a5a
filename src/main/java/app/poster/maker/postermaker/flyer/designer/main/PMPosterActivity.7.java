package app.poster.maker.postermaker.flyer.designer.main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.ImageProcessTask;
import app.poster.maker.postermaker.flyer.designer.create.PMComponent;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import adapter.ColorAdapter;
import app.ui.binding.EditorPanelBinding;
import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import o5.AppUtils;
import imaging.BitmapUtils;
import logging.Logger;

import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import utils.AdHelper;
import utils.PermissionHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

import callback.ActionController;
import callback.ToolbarListener;
import listeners.ItemsUpdateListener;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {

    private void saveTemplate(String thumbPath) {
        TemplateDatabase database = null;
        try {
            if (thumbPath != null) {
                PMTemplateModel model = new PMTemplateModel();
                model.setTHUMB_URI(thumbPath);
                model.setFRAME_NAME(frameName);
                model.setRATIO(ratio);
                model.setPROFILE_TYPE("Temp_Path");
                model.setSEEK_VALUE(String.valueOf(seekValue));
                if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                    model.setTYPE("LOGO");
                } else {
                    model.setTYPE("USER");
                }
                model.setTEMP_PATH(tempPath);
                model.setTEMPCOLOR(tempColor);
                model.setOVERLAY_NAME(overlayName);
                model.setOVERLAY_OPACITY(binding.seekBar01.getProgress());
                model.setOVERLAY_BLUR(binding.blurSeekBar.getProgress());
                model.setBACKGROUND_OPACITY(binding.backgroundOpacitySeekBar.getProgress());
                model.setTotaltime(totalTime);
                model.setMUSIC_PATH(musicPath);
                database = TemplateDatabase.getInstance(hostActivity);
                ArrayList list;
                if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                    list = database.getTemplates("LOGO");
                } else {
                    list = database.getTemplates("USER");
                }
                // Drop the earlier saved copy of this template before inserting the new one
                if (templateMode == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (((PMTemplateModel) list.get(i)).getDELETE_ID() == currentTemplateId) {
                            database.deleteTemplate(((PMTemplateModel) list.get(i)).getTEMPLATE_ID());
                        }
                    }
                } else if (templateMode == 1) {
                    for (int i = 0; i < list.size(); i++) {
                        if (((PMTemplateModel) list.get(i)).getDELETE_ID() == currentTemplateId) {
                            database.deleteTemplate(((PMTemplateModel) list.get(i)).getTEMPLATE_ID());
                        }
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (((PMTemplateModel) list.get(i)).getDELETE_ID() == currentTemplateId) {
                            database.deleteTemplate(((PMTemplateModel) list.get(i)).getTEMPLATE_ID());
                        }
                    }
                }
                saveTemplateLayers(database.insertTemplate(model), database);
                templateSaved = true;
            }
            if (database != null) {
                database.close();
            }
        } catch (Exception ex) {
            if (database != null) {
                database.close();
            }
        } catch (Throwable t) {
            if (database != null) {
                database.close();
            }
        }
        finish();
    }
}
