/*
 * Shows a vertical list of poster size categories, each holding size items tagged with an aspect
 * ratio string, and sets up this screen's ads, toolbar and back navigation. onCreate builds the
 * category list before the adapter is created, because the adapter receives that same list
 * instance. It also reads the screen size into fields that onActivityResult later uses to scale a
 * returned background before opening the crop screen. The activity registers as a purchase
 * listener in onCreate and unregisters in onDestroy. A purchase hides the header and redraws the
 * list, and onResume hides the header again whenever ads are off.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dalsavio.AdScreenNames;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.model.CategoryModel;
import app.poster.maker.postermaker.flyer.designer.model.ItemModel;
import app.ui.binding.ShimmerRecyclerBinding;
import adapter.CategoryAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import o5.AppUtils;

import utils.AdHelper;
import utils.ViewUtils;

import listeners.ItemsUpdateListener;

import logging.Logger;

public class SelectSizeActivity extends BaseActivity implements ItemsUpdateListener {

    /**
     * Backing list handed to the adapter by reference; it is final, filled once in loadCategories
     * and never replaced, so the adapter always reads whatever this list holds.
     */
    private final ArrayList<CategoryModel> categories = new ArrayList<>();
    private CategoryAdapter adapter;
    private ShimmerRecyclerBinding binding;
    /**
     * Display size in pixels, read in onCreate and used as the target bounds when a returned
     * background is scaled; both stay 0 until onCreate has run.
     */
    private float screenWidth, screenHeight;

    /**
     * Uses a non-reversed vertical layout and turns off nested scrolling for the recycler; the
     * adapter gets the categories list directly rather than a copy.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CategoryAdapter(this, categories);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * System and toolbar back presses both reach this one enabled callback. It asks the ad helper
     * for an interstitial and passes finish as the continuation, so the activity closes only when
     * the helper calls back.
     */
    private void setupBackHandler() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdHelper.loadInterstitialAd(
                        SelectSizeActivity.this,
                        AdScreenNames.interstitialBackOfSelectSize,
                        this::finishActivity);
            }

            private void finishActivity() {
                finish();
            }
        });
    }

    /**
     * Sets the fixed caption and routes taps on the toolbar's left image to the back dispatcher.
     */
    private void setupToolbar() {
        binding.shimmerBinding.captionText.setText(getString(R.string.T2));
        binding.shimmerBinding.leftImage.setOnClickListener(this::onBackClicked);
    }

    /**
     * Dispatching instead of calling finish directly makes the toolbar arrow go through the same
     * interstitial path as a hardware back press.
     */
    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Builds the fixed catalogue. Each ItemModel gets a label, a preview drawable and an aspect
     * ratio written as width:height, such as 16:9, and the first standard entry has an empty ratio
     * string. The lists are then wrapped in CategoryModel objects. Nothing is cleared first, so a
     * second call would append a duplicate of every category.
     */
    private void loadCategories() {

        List<ItemModel> standardList = new ArrayList<>();
        standardList.add(new ItemModel(getString(R.string.t0), R.drawable.P3, ""));
        standardList.add(new ItemModel(getString(R.string.g3), R.drawable.R3, "1:1"));
        standardList.add(new ItemModel(getString(R.string.j1), R.drawable.Q3, "16:9"));
        standardList.add(new ItemModel(getString(R.string.g2), R.drawable.U3, "9:16"));
        standardList.add(new ItemModel(getString(R.string.j1), R.drawable.T3, "4:3"));
        standardList.add(new ItemModel(getString(R.string.g2), R.drawable.S3, "3:4"));

        List<ItemModel> bannerList = new ArrayList<>();
        bannerList.add(new ItemModel(getString(R.string.j0), R.drawable.c4, "16:7"));
        bannerList.add(new ItemModel(getString(R.string.i0), R.drawable.c4, "16:9"));

        List<ItemModel> customList = new ArrayList<>();
        customList.add(new ItemModel(getString(R.string.g3), R.drawable.e4, "1:1"));
        customList.add(new ItemModel(getString(R.string.l3), R.drawable.e4, "9:16"));

        List<ItemModel> wallMuralList = new ArrayList<>();
        wallMuralList.add(new ItemModel(getString(R.string.d1), R.drawable.y2, "2:1"));
        wallMuralList.add(new ItemModel(getString(R.string.h2), R.drawable.y2, "3:1"));

        List<ItemModel> webHeaderList = new ArrayList<>();
        webHeaderList.add(new ItemModel(getString(R.string.l3), R.drawable.o4, "9:16"));

        List<ItemModel> linkedInList = new ArrayList<>();
        linkedInList.add(new ItemModel(getString(R.string.g2), R.drawable.k4, "3:4"));

        List<ItemModel> tvList = new ArrayList<>();
        tvList.add(new ItemModel(getString(R.string.j1), R.drawable.W3, "16:9"));
        tvList.add(new ItemModel(getString(R.string.g2), R.drawable.W3, "2:3"));

        List<ItemModel> cardList = new ArrayList<>();
        cardList.add(new ItemModel(getString(R.string.g3), R.drawable.j4, "4:3"));

        List<ItemModel> flyerList = new ArrayList<>();
        flyerList.add(new ItemModel(getString(R.string.j1), R.drawable.p4, "16:9"));

        List<ItemModel> emailHeaderList = new ArrayList<>();
        emailHeaderList.add(new ItemModel(getString(R.string.j1), R.drawable.h4, "3:1"));

        List<ItemModel> influencerWebHeaderList = new ArrayList<>();
        influencerWebHeaderList.add(new ItemModel(getString(R.string.g3), R.drawable.i4, "1:1"));

        List<ItemModel> facebookWebHeaderList = new ArrayList<>();
        facebookWebHeaderList.add(new ItemModel(getString(R.string.j1), R.drawable.X3, "2:1"));

        List<ItemModel> twitterWebHeaderList = new ArrayList<>();
        twitterWebHeaderList.add(new ItemModel(getString(R.string.g3), R.drawable.f4, "1:1"));
        twitterWebHeaderList.add(new ItemModel(getString(R.string.g2), R.drawable.f4, "3:4"));

        List<ItemModel> blogWebHeaderList = new ArrayList<>();
        blogWebHeaderList.add(new ItemModel(getString(R.string.j1), R.drawable.Y3, "4:3"));

        List<ItemModel> productWebHeaderList = new ArrayList<>();
        productWebHeaderList.add(new ItemModel(getString(R.string.j1), R.drawable.Z3, "4:3"));

        List<ItemModel> customerReviewWebHeaderList = new ArrayList<>();
        customerReviewWebHeaderList.add(new ItemModel(getString(R.string.j1), R.drawable.d4, "3:2"));

        List<ItemModel> timelineWebHeaderList = new ArrayList<>();
        timelineWebHeaderList.add(new ItemModel(getString(R.string.j1), R.drawable.a4, "16:9"));

        List<ItemModel> webPopupList = new ArrayList<>();
        webPopupList.add(new ItemModel(getString(R.string.g2), R.drawable.V3, "3:4"));

        List<ItemModel> linkedInCompanyCoverList = new ArrayList<>();
        linkedInCompanyCoverList.add(new ItemModel(getString(R.string.g3), R.drawable.b4, "1:1"));

        List<ItemModel> businessCardList = new ArrayList<>();
        businessCardList.add(new ItemModel(getString(R.string.j1), R.drawable.g4, "3:2"));

        List<ItemModel> formList = new ArrayList<>();
        formList.add(new ItemModel(getString(R.string.g2), R.drawable.l4, "3:4"));

        List<ItemModel> emailNewsletterList = new ArrayList<>();
        emailNewsletterList.add(new ItemModel(getString(R.string.j1), R.drawable.m4, "16:9"));
        emailNewsletterList.add(new ItemModel(getString(R.string.g2), R.drawable.m4, "4:3"));

        List<ItemModel> sloganList = new ArrayList<>();
        sloganList.add(new ItemModel(getString(R.string.u3), R.drawable.n4, "3:4"));

        // The order of these add calls is the order in which categories appear on screen; each
        // title comes from a string resource.
        categories.add(new CategoryModel(getResources().getString(R.string.k0), standardList));
        categories.add(new CategoryModel(getResources().getString(R.string.H0), bannerList));
        categories.add(new CategoryModel(getResources().getString(R.string.g1), customList));
        categories.add(new CategoryModel(getResources().getString(R.string.S3), wallMuralList));
        categories.add(new CategoryModel(getResources().getString(R.string.p4), webHeaderList));
        categories.add(new CategoryModel(getResources().getString(R.string.M1), linkedInList));
        categories.add(new CategoryModel(getResources().getString(R.string.s4), flyerList));
        categories.add(new CategoryModel(getResources().getString(R.string.o1), emailHeaderList));
        categories.add(new CategoryModel(getResources().getString(R.string.p1), influencerWebHeaderList));
        categories.add(new CategoryModel(getResources().getString(R.string.V), facebookWebHeaderList));
        categories.add(new CategoryModel(getResources().getString(R.string.h1), twitterWebHeaderList));
        categories.add(new CategoryModel(getResources().getString(R.string.c0), blogWebHeaderList));
        categories.add(new CategoryModel(getResources().getString(R.string.d0), productWebHeaderList));
        categories.add(new CategoryModel(getResources().getString(R.string.Y0), customerReviewWebHeaderList));
        categories.add(new CategoryModel(getResources().getString(R.string.y0), timelineWebHeaderList));
        categories.add(new CategoryModel(getResources().getString(R.string.O), webPopupList));
        categories.add(new CategoryModel(getResources().getString(R.string.G0), linkedInCompanyCoverList));
        categories.add(new CategoryModel(getResources().getString(R.string.i1), businessCardList));
        categories.add(new CategoryModel(getResources().getString(R.string.i2), formList));
        categories.add(new CategoryModel(getResources().getString(R.string.B2), emailNewsletterList));
        categories.add(new CategoryModel(getResources().getString(R.string.P2), sloganList));
    }

    /**
     * Requests this screen's native ad with no listener, passing the content container and the
     * shimmer layout to the helper, so this activity does not react to the ad's outcome.
     */
    void setupBanner() {
        AdHelper.loadNativeAdWithoutListener(
                this,
                AdScreenNames.nativeSelectSize,
                R.layout.A,
                binding.contentLayout,
                binding.shimmerCardBinding.shimmerLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 11 that carries data is handled; anything else
        // does nothing beyond the superclass call.
        if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
            try {

                String finalBackgroundPath = data.getStringExtra("finalBackgroundPath");
                // A missing or empty path is ignored and no crop screen opens.
                if (finalBackgroundPath != null && !finalBackgroundPath.isEmpty()) {
                    Uri imageUri = Uri.fromFile(new File(finalBackgroundPath));
                    if (imageUri != null) {
                        // scale the picked image to the screen size before cropping
                        AppUtils.selectedBitmap = AppUtils.loadScaledBitmap(this, imageUri, screenWidth, screenHeight);
                        // The bitmap travels through the static AppUtils.selectedBitmap field, not
                        // the intent, so it is assigned before the crop screen is started.
                        openCropActivity();
                    }
                }
            } catch (IOException e) {
                // If scaling throws, only the stack trace is printed and the crop screen is not
                // opened, because openCropActivity comes after the load.
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the crop screen with the extras value set to "image" and fromStore set to true,
     * without asking for a result back.
     */
    private void openCropActivity() {
        Intent intent = new Intent(this, PMCropActivityTwo.class);
        intent.putExtra("value", "image");
        intent.putExtra("fromStore", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShimmerRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Categories are filled before setupRecyclerView, so the adapter starts with the full list
        // and needs no change notification.
        loadCategories();
        setupRecyclerView();
        // Registers this activity for purchase callbacks, paired with the unregister in onDestroy.
        ViewUtils.registerListener(this, this);

        // Reads the default display's pixel size. For a 1080 by 2340 screen the fields become
        // 1080.0 and 2340.0, and these later bound the scaled background.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        setupBanner();
        setupToolbar();
        setupBackHandler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewUtils.unregisterListener(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume. The header is only ever hidden here and never shown again.
        if (AdHelper.isAdFree()) {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Purchase callback that hides the header at once and redraws every row; the null check covers
     * a callback arriving before setupRecyclerView has created the adapter.
     */
    @Override
    public void onProductPurchased() {
        Logger.log("onProductPurchased", "updatePremium select size");
        binding.headerLayout.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
