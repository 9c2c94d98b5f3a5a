package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.DatabaseHandler;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;

import adapter.ColorAdapter;
import adapter.FontListAdapter;

import app.dalsavio.AdScreenNames;

import callback.ActionController;
import callback.ToolbarListener;

import app.ui.binding.EditorPanelBinding;

import listeners.ItemsUpdateListener;

import poster.ui.fragment.LayersFragment;

import utils.PermissionHelper;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.ViewUtils;

import imaging.BitmapUtils;

import permission.PermissionRequester;

import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;

import logging.Logger;

import popup.PopupDialog;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

import o5.AppUtils;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {

    private void onViewSelected(View view) {
        backgroundBitmap2 = null;
        foregroundBitmap = null;
        if (view instanceof AutoFitTextLayout) {
            int count = binding.sectionRootLayout10.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = binding.sectionRootLayout10.getChildAt(i);
                if (child instanceof AutoFitTextLayout) {
                    AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                    if (textLayout.getBorderVisibility()) {
                        isTextEdited = true;
                        PMTextInfo info = textLayout.getTextInfo();
                        clearSelection();
                        binding.textLayout.setVisibility(View.GONE);
                        binding.sectionRootLayout8.setVisibility(View.GONE);
                        binding.sectionRootLayout5.setVisibility(View.GONE);
                        if (binding.sectionRootLayout8.getVisibility() == View.GONE || binding.textLayout.getVisibility() == View.GONE)
                            hideEditorPanels();
                        applyTextInfo(info, textLayout);
                    }
                }
            }
        }

        if (view instanceof StickerView) {
            hasPendingChanges = true;
            isLoading2 = true;
            if (!((StickerView) view).getStkr_path().equals("")) {

                try {

                    backgroundBitmap2 = BitmapUtils.decodeUri(Uri.parse(((StickerView) view).getStkr_path()), this);
                    foregroundBitmap = BitmapUtils.decodeUri(Uri.parse(((StickerView) view).getStkr_path()), this);

                    if (backgroundBitmap2 != null && foregroundBitmap != null) {
                        backgroundBitmap2 = ViewUtils.prepareMask(this, backgroundBitmap2, true);
                        foregroundBitmap = ViewUtils.prepareMask(this, foregroundBitmap, false);

                        if (backgroundBitmap2 != null) {
                            int scale = computeScale(backgroundBitmap2.getWidth(), backgroundBitmap2.getHeight());
                            leftIndex = backgroundBitmap2.getWidth() / scale;
                            rightIndex = backgroundBitmap2.getHeight() / scale;
                        }
                    }

                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            } else if (((StickerView) view).getMainImageBitmap() != null) {
                backgroundBitmap2 = ((StickerView) view).getMainImageBitmap();
                foregroundBitmap = ((StickerView) view).getMainImageBitmap();

                if (backgroundBitmap2 != null && foregroundBitmap != null) {
                    backgroundBitmap2 = ViewUtils.prepareMask(this, backgroundBitmap2, true);
                    foregroundBitmap = ViewUtils.prepareMask(this, foregroundBitmap, false);

                    if (backgroundBitmap2 != null) {
                        int scale = computeScale(backgroundBitmap2.getWidth(), backgroundBitmap2.getHeight());
                        leftIndex = backgroundBitmap2.getWidth() / scale;
                        rightIndex = backgroundBitmap2.getHeight() / scale;
                    }
                }
            } else if (((StickerView) view).getMainImageUri() != null && !((StickerView) view).getMainImageUri().contains("gif")) {
                String assetUri = ((StickerView) view).getMainImageUri();
                getBackgroundExecutor().execute(() -> loadMaskFromUri(assetUri));
            }
            // hide other panels
            binding.gradientLayout.setVisibility(View.GONE);
            binding.sectionRootLayout8.setVisibility(View.GONE);
            binding.sectionRootLayout5.setVisibility(View.GONE);
            if (binding.sectionRootLayout8.getVisibility() == View.GONE || binding.gradientLayout.getVisibility() == View.GONE)
                hideEditorPanels();
            int widthDp = BitmapUtils.pxToDp(hostActivity, view.getWidth());
            int heightDp = BitmapUtils.pxToDp(hostActivity, view.getHeight());

            // reduce the sticker size to its aspect ratio
            BigInteger a = BigInteger.valueOf(widthDp);
            BigInteger b = BigInteger.valueOf(heightDp);

            int divisor = a.gcd(b).intValue();
            lockIndex = widthDp / divisor;
            layerOffset = heightDp / divisor;
            openColorPicker(false);


        }
    }

}
