/*
 * Shows a three-page introduction in a ViewPager, with a dot indicator whose active dot is drawn
 * wide and a button that advances pages or, on the last page, ends the flow. Ending the flow, by
 * the button or a back press, marks the welcome as shown so splash routing skips it next time. It
 * then opens the premium screen or home, using the same show-count preferences as the splash. The
 * dots must exist before updateDots runs, so setupPager calls createDots before adding the page
 * listener.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;

import app.dalsavio.AdScreenNames;
import o5.AppUtils;
import app.ui.binding.FlyerPagerBinding;
import app.network.DisplayCutoutHelper;
import utils.AdHelper;
import utils.HomeNavigator;
import utils.PremiumRouter;
import utils.PrefsHelper;
import welcome.WelcomePageTransformer;
import welcome.WelcomePagerAdapter;

public class PMWelcomeActivity extends BaseActivity {

    /**
     * Sets the dot count and the next-or-finish decision. updateDots separately compares against
     * the fixed last index 2.
     */
    private final int pageCount = 3;
    FlyerPagerBinding binding;
    WelcomePagerAdapter pagerAdapter;
    private ImageView[] dots;
    /**
     * Read from the EXTRA_FROM_SPLASH extra; stays false when the intent has no extras.
     */
    boolean openedFromLink;

    /**
     * Adds one 20x20 inactive dot per page to leftPanel with 5 px side margins, then highlights
     * page 0.
     */
    private void createDots() {
        this.dots = new ImageView[pageCount];

        for (int i = 0; i < pageCount; i++) {
            this.dots[i] = new ImageView(this);
            this.dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dot_inactive));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(5, 0, 5, 0);

            this.dots[i].setLayoutParams(params);
            binding.leftPanel.addView(this.dots[i]);
        }

        updateDots(0);
    }

    private int getNextPage() {
        return binding.pager.getCurrentItem() + 1;
    }

    private void setupListeners() {
        binding.button.setOnClickListener(view -> onNextClicked(view));

        // Back skips the remaining pages and ends the welcome the same way as the last button
        // press.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishWelcome();
            }
        });
    }

    private void setupPager() {
        pagerAdapter = new WelcomePagerAdapter(this);
        binding.pager.setAdapter(pagerAdapter);
        // Keeps every page alive, so swiping never rebuilds a page's view.
        binding.pager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.pager.setPageTransformer(true, new WelcomePageTransformer());

        createDots();

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectDotStatic(PMWelcomeActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Example: on page 1 the next index is 2 and the pager moves; on page 2 it is 3, which is not
     * below pageCount, so the welcome ends.
     */
    private void onNextClicked(View view) {
        int next = getNextPage();
        if (next < pageCount) {
            binding.pager.setCurrentItem(next);
        } else {
            finishWelcome();
        }
    }

    /**
     * The selected dot becomes a 100x20 pill with the active drawable, and the rest revert to
     * 20x20. The button reads finish only at index 2, the last of the three pages.
     */
    private void updateDots(int position) {
        for (int i = 0; i < this.dots.length; i++) {
            if (i == position) {
                this.dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dot_active));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, 20);
                params.setMargins(5, 0, 5, 0);
                this.dots[i].setLayoutParams(params);
            } else {
                this.dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dot_inactive));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                params.setMargins(5, 0, 5, 0);
                this.dots[i].setLayoutParams(params);
            }

            if (position == 2) {
                binding.button.setText(R.string.welcome_finish);
            } else {
                binding.button.setText(R.string.welcome_next);
            }
        }
    }

    /**
     * Welcome is marked shown first, so splash routing skips this screen from the next launch on.
     * Home opens when the count exceeds the limit or the user is ad-free. Otherwise the count is
     * incremented and premium opens; with limit 5, a count of 5 is not above 5, so premium opens
     * and 6 is stored, and 6 then goes home.
     */
    void finishWelcome() {
        PrefsHelper.putBoolean2(AppUtils.KEY_WELCOME_SHOWN, true);
        if (PrefsHelper.getInt(AppUtils.KEY_PREMIUM_SHOW_COUNT, 0) > PrefsHelper.getInt(AppUtils.KEY_PREMIUM_SHOW_LIMIT, 5) || AdHelper.isAdFree()) {
            HomeNavigator.openHome(PMWelcomeActivity.this, AppUtils.EXTRA_FROM_SPLASH, false);
        } else {
            PrefsHelper.putInt(AppUtils.KEY_PREMIUM_SHOW_COUNT, PrefsHelper.getInt(AppUtils.KEY_PREMIUM_SHOW_COUNT, 0) + 1);
            PremiumRouter.openPremiumActivity(this, AppUtils.EXTRA_FROM_WELCOME, AppUtils.SOURCE_WELCOME, true);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutHelper.setCutoutMode(getWindow().getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        binding = FlyerPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent().getExtras() != null) {
            openedFromLink = getIntent().getExtras().getBoolean(AppUtils.EXTRA_FROM_SPLASH, false);
        }

        loadBannerAd();
        setupPager();
        setupListeners();
    }

    void loadBannerAd() {
        // Loads the welcome native ad into footerLayout, passing the header's shimmerLayout along
        // with it.
        AdHelper.loadNativeAdWithoutListener(this, AdScreenNames.nativeWelcome, R.layout.native_ad_welcome, binding.footerLayout, binding.includedHeader.shimmerLayout);
    }

    /**
     * Static bridge that the page listener uses to reach the private updateDots.
     */
    static void selectDotStatic(PMWelcomeActivity activity, int position) {
        activity.updateDots(position);
    }
}
