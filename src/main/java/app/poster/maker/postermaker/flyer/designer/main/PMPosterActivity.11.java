package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import permission.PermissionRequester;
import adapter.ColorAdapter;
import app.poster.maker.postermaker.flyer.customgallery.model.Image;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import app.poster.maker.postermaker.flyer.receiver.UpdatePremiumReceiver;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.binding.DialogActionsBinding;
import app.ui.binding.EditorPanelBinding;

import callback.ActionController;
import callback.ToolbarListener;

import utils.AnalyticsLogger;
import utils.NoOpAnalytics;
import utils.PrefsHelper;
import utils.PremiumRouter;
import utils.ViewUtils;

import imaging.BitmapUtils;

import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;

import logging.Logger;

import listeners.ItemsUpdateListener;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

import o5.AppUtils;
import o5.GalleryPicker;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, OnPosterChangeListener,
        OnPageChangeListener, ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener,
        ActionController, ItemsUpdateListener {
    void applyTextFont(String str) {
        int i = 0;
        fontFileName = str.substring(str.lastIndexOf("/") + 1);
        int childCount = binding.sectionRootLayout10.getChildCount();
        while (i < childCount) {
            View childAt = binding.sectionRootLayout10.getChildAt(i);
            if (childAt instanceof AutoFitTextLayout) {
                AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) childAt;
                if (autoFitTextLayout.getBorderVisibility()) {
                    autoFitTextLayout.setTextFontFromStore(str);
                }
            }
            i++;
        }
        refreshTextLayout();
    }
    public void highlightTab(int tabIndex) {
        binding.labelText17.setBackground(getResources().getDrawable(R.drawable.tab_unselected_bg));
        binding.labelText14.setBackground(getResources().getDrawable(R.drawable.tab_unselected_bg));
        binding.labelText15.setBackground(getResources().getDrawable(R.drawable.tab_unselected_bg));
        binding.labelText16.setBackground(getResources().getDrawable(R.drawable.tab_unselected_bg));
        binding.labelText17.setTextColor(getResources().getColor(R.color.tab_text_unselected));
        binding.labelText14.setTextColor(getResources().getColor(R.color.tab_text_unselected));
        binding.labelText15.setTextColor(getResources().getColor(R.color.tab_text_unselected));
        binding.labelText16.setTextColor(getResources().getColor(R.color.tab_text_unselected));
        binding.sectionLayout27.setVisibility(View.GONE);
        binding.sectionLayout29.setVisibility(View.GONE);
        binding.sectionLayout30.setVisibility(View.GONE);
        binding.sectionLayout31.setVisibility(View.GONE);
        if (tabIndex == 1) {
            binding.labelText17.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
            binding.labelText17.setTextColor(getResources().getColor(R.color.tab_text_selected));
            ViewUtils.show(binding.sectionLayout27);
            return;
        }
        if (tabIndex == 2) {
            binding.labelText14.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
            binding.labelText14.setTextColor(getResources().getColor(R.color.tab_text_selected));
            ViewUtils.show(binding.sectionLayout29);
            return;
        }
        if (tabIndex == 3) {
            binding.labelText15.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
            binding.labelText15.setTextColor(getResources().getColor(R.color.tab_text_selected));
            ViewUtils.show(binding.sectionLayout30);
        } else {
            binding.labelText16.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
            binding.labelText16.setTextColor(getResources().getColor(R.color.tab_text_selected));
            ViewUtils.show(binding.sectionLayout31);
        }
    }

}
