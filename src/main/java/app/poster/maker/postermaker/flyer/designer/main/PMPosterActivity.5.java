package app.poster.maker.postermaker.flyer.designer.main;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import adapter.ColorAdapter;
import adapter.TemplateAdapter;

import o5.AppUtils;
import app.ui.binding.EditorPanelBinding;

import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import utils.PrefsHelper;
import utils.AdHelper;
import utils.NoOpAnalytics;
import utils.StoragePaths;
import utils.ViewUtils;
import app.dalsavio.AdScreenNames;
import permission.PermissionRequester;
import imaging.BitmapUtils;
import imaging.FilterAdjuster;
import render.FilterRenderer;
import filters.ImageFilter;
import logging.Logger;
import popup.PopupDialog;
import callback.ActionController;
import callback.ToolbarListener;
import listeners.ItemsUpdateListener;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

public class PMPosterActivity extends BaseActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener,
        OnPageChangeListener, ToolbarListener, StickerView.StickerListener,
        AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {

    private void decreaseShadow() {
        bgColorIndex -= 4;
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.sectionRootLayout10.getChildAt(i);
            if (childAt instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) childAt;
                if (textLayout.getBorderVisibility()) {
                    textLayout.setTopBottomShadow(bgColorIndex);
                }
            }
        }
        refreshPreview();
    }

}
