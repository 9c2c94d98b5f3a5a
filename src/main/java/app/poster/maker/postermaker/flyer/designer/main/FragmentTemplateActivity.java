/*
 * Lists poster templates in a two-column staggered grid and opens the chosen one in
 * PMPosterActivity. The category comes from an intent extra: MY_TEMP reads USER templates from
 * TemplateDatabase and reloads them on each resume, while FREE_TEMP parses a JSON array passed as
 * TEMPLATES_DATA. A tap first passes a two-second debounce in itemClickListener;
 * onTemplateSelected then checks connectivity, showing a retry dialog when offline. When online it
 * opens the poster directly if the user is ad-free or Pro_poster is not 1, and otherwise only
 * after an interstitial. Values read from the intent in onCreate and loadTemplates are kept in
 * fields and passed on in openPosterActivity.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import com.google.gson.Gson;

import app.ui.binding.ListWithHeaderBinding;
import adapter.TemplateListAdapter;
import app.dalsavio.AdScreenNames;
import listeners.OnTemplateClickListener;
import utils.AdHelper;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentTemplateActivity extends BaseActivity {
    /**
     * Replaced by the categoryName extra whenever the intent carries any extras.
     */
    String categoryName = "FREE_TEMP";
    String title;
    int posterId;
    int typeId;
    String posterName;
    TemplateListAdapter adapter;
    /**
     * Same object as this, set in onCreate; used for the connectivity checks.
     */
    Activity hostActivity;
    ListWithHeaderBinding binding;
    private long lastClickTime = 0;
    /**
     * Value 1 puts an interstitial before opening a template; if the intent has extras but no
     * Pro_poster, getInt yields 0.
     */
    private int proPoster = 1;
    String templatesData;
    PMTemplateModel selectedTemplate;
    int position;

    private void openPoster(int position, PMTemplateModel model) {
        openPosterActivity(position, model);
    }

    /**
     * Retry from the offline dialog: once connected it applies the same ad gating as
     * onTemplateSelected; still offline, it closes this dialog and opens a fresh one.
     */
    private void onProDialogAccept(Activity activity, Dialog dialog, int position, PMTemplateModel model, View view) {
        if (ConnectivityReceiver.isConnected(activity)) {
            dialog.dismiss();
            if (AdHelper.isAdFree() || proPoster != 1) {
                openPosterActivity(position, model);
            } else {
                AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialTemplateScreen, () -> openPoster(position, model));
            }
        } else {
            dialog.dismiss();
            showProDialog(activity, position, model);
        }
    }

    /**
     * Goes through the dispatcher, so the arrow reaches the same interstitial-then-finish callback
     * as the system back action.
     */
    private void onBackButtonClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void openPosterAfterAd(int position, PMTemplateModel model) {
        openPosterActivity(position, model);
    }

    private void registerBackCallback() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // finish() is handed to the ad loader as its completion action, so the screen
                // closes from there.
                AdHelper.loadInterstitialAd(FragmentTemplateActivity.this, AdScreenNames.interstitialBackOfFragmentTemplate, () -> {
                    finish();
                });
            }
        });
    }

    /**
     * Static accessors let the anonymous click listener read and write the debounce timestamp.
     */
    static long getLastClickTime(FragmentTemplateActivity activity) {
        return activity.lastClickTime;
    }

    static void setLastClickTime(FragmentTemplateActivity activity, long value) {
        activity.lastClickTime = value;
    }

    OnTemplateClickListener itemClickListener = new OnTemplateClickListener() {
        @Override
        public void onTemplateClick(int position, PMTemplateModel item) {
            // Ignore repeated taps within two seconds
            if (SystemClock.elapsedRealtime() - getLastClickTime(FragmentTemplateActivity.this) < 2000L) {
                return;
            }
            // Only accepted taps update the timestamp: taps at t, t+1500 and t+2100 ms open at t
            // and t+2100.
            setLastClickTime(FragmentTemplateActivity.this, SystemClock.elapsedRealtime());
            FragmentTemplateActivity.this.position = position;
            selectedTemplate = item;
            onTemplateSelected(position, item);
        }
    };

    /**
     * Builds a new adapter on each call, so every resume shows the current database contents; the
     * helper is closed once the list is read.
     */
    public void loadMyTemplates() {
        TemplateDatabase dbHelper = TemplateDatabase.getInstance(this);
        ArrayList<PMTemplateModel> models = dbHelper.getTemplatesByType("USER");
        if (models.isEmpty()) {
            ViewUtils.show(binding.label);
        } else {
            binding.label.setVisibility(View.GONE);
        }
        adapter = new TemplateListAdapter(this, models, categoryName, itemClickListener, false, false, false, null, null);
        binding.recyclerView.setAdapter(adapter);
        dbHelper.close();
    }

    public void loadTemplates() {
        // Set before branching, so MY_TEMP also gets two columns; FREE_TEMP may swap in a vertical
        // list below.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        if (categoryName.equals("MY_TEMP")) {
            loadMyTemplates();
            return;
        }
        // Missing int extras read as 0, so absent ids are sent to the poster screen as 0.
        if (getIntent().getExtras() != null) {
            posterId = getIntent().getExtras().getInt("POSTER_ID");
            typeId = getIntent().getExtras().getInt("TYPE_ID");
            posterName = getIntent().getExtras().getString("POSTER_NAME");
            templatesData = getIntent().getExtras().getString("TEMPLATES_DATA");
        }

        // A category other than MY_TEMP or FREE_TEMP leaves the list without an adapter.
        if (ConnectivityReceiver.isConnected(hostActivity)) {
            if (categoryName.equals("FREE_TEMP")) {
                if (templatesData != null && !templatesData.isEmpty()) {
                    ViewUtils.show(binding.recyclerView);
                    binding.label.setVisibility(View.GONE);
                    PMTemplateModel[] models = new Gson().fromJson(templatesData, PMTemplateModel[].class);
                    ArrayList<PMTemplateModel> items = new ArrayList<>(Arrays.asList(models));

                    // Removes everything from the first space to the end, so "Abc Def 2" becomes
                    // "Abc" before being compared with the list-layout category name.
                    Pattern pattern = Pattern.compile(" .+$");
                    Matcher matcher = pattern.matcher(posterName);
                    String tempName = matcher.replaceAll("");
                    if (tempName.equals(getResources().getString(R.string.list_layout_category))) {
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    }

                    if (items.isEmpty()) {
                        ViewUtils.show(binding.label);
                    } else {
                        binding.label.setVisibility(View.GONE);
                    }
                    adapter = new TemplateListAdapter(this, items, categoryName, itemClickListener, false, false, false, null, null);
                    binding.recyclerView.setAdapter(adapter);

                } else {
                    ViewUtils.show(binding.label);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            ViewUtils.showNoConnection(this);
        }
    }

    /**
     * Uses the no-internet layout; its retry button goes through onProDialogAccept, and the dialog
     * can be cancelled.
     */
    void showProDialog(Activity activity, int position, PMTemplateModel model) {
        Dialog proDialog = new Dialog(activity, android.R.style.Theme_Light);
        proDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        proDialog.setContentView(R.layout.dialog_no_internet);
        ViewUtils.applyDialogWindow(proDialog);
        proDialog.setCancelable(true);
        if (proDialog.getWindow() != null) {
            proDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        Button noInternetBtn = proDialog.findViewById(R.id.retry_button);
        ViewUtils.applyButtonStyle(activity, noInternetBtn);
        noInternetBtn.setOnClickListener(view -> onProDialogAccept(activity, proDialog, position, model, view));

        proDialog.show();
    }

    /**
     * Sends the whole template JSON plus the selected model and its position, so the poster screen
     * receives both the list and the choice.
     */
    void openPosterActivity(int position, PMTemplateModel model) {
        Intent intent = new Intent(this, PMPosterActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("Temp_Type", categoryName);
        intent.putExtra("poster_id", posterId);
        intent.putExtra("type_id", typeId);
        intent.putExtra("Pro_poster", proPoster);
        intent.putExtra("TEMPLATE_DATA", templatesData);
        intent.putExtra("POSTER_DATA_MODEL", model);
        startActivity(intent);
    }

    void loadBannerAd() {
        // Loads a native ad into the body container, using the list header's shimmer as its
        // placeholder.
        AdHelper.loadNativeAdWithoutListener(this, AdScreenNames.nativeNewHome, R.layout.native_ad_layout, binding.body, binding.listHeader.shimmerLayout);
    }

    void onTemplateSelected(int position, PMTemplateModel model) {
        if (ConnectivityReceiver.isConnected(hostActivity)) {
            if (AdHelper.isAdFree() || proPoster != 1) {
                openPosterActivity(position, model);
            } else {
                AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialTemplateScreen,
                        () -> {
                    openPosterAfterAd(position, model);
                });
            }
        } else {
            showProDialog(this, position, model);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListWithHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hostActivity = this;
        if (getIntent().getExtras() != null) {
            categoryName = getIntent().getExtras().getString("categoryName");
            title = getIntent().getExtras().getString("TITLE");
            proPoster = getIntent().getExtras().getInt("Pro_poster");
        }
        loadBannerAd();
        binding.footerLayout.captionText.setText(title);
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
        // Must run after the extras are read, since loadTemplates branches on categoryName.
        loadTemplates();
        registerBackCallback();
        binding.footerLayout.leftImage.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch this repeats the load already done in onCreate.
        if (categoryName.equals("MY_TEMP")) {
            loadMyTemplates();
        }

        if (AdHelper.isAdFree()) {
            // Nothing in this class shows the header again once it is hidden.
            binding.header.setVisibility(View.GONE);
        }
    }
}
