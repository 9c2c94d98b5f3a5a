package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import utils.AdHelper;
import o5.AppUtils;
import o5.FontInfo;
import logging.Logger;
import utils.PermissionHelper;
import utils.PrefsHelper;
import utils.PremiumRouter;
import utils.ViewUtils;
import callback.ActionController;
import listeners.ItemsUpdateListener;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import callback.ToolbarListener;
import adapter.ColorAdapter;
import adapter.ImageOptionAdapter;
import app.dalsavio.AdScreenNames;
import app.ui.binding.EditorPanelBinding;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {

    private void hideTextBorders() {
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = binding.sectionRootLayout10.getChildAt(i2);
            if (childAt instanceof AutoFitTextLayout) {
                AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) childAt;
                if (autoFitTextLayout.getBorderVisibility()) {
                    autoFitTextLayout.toggleCapital();
                    refreshSelection();
                }
            }
        }
    }

}
