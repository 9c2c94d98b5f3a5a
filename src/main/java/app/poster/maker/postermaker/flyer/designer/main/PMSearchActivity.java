/*
 * Search screen for poster templates. It loads stored keyword suggestions, a recent-search strip,
 * thumbnail tags and the user's own saved templates into separate lists, and sends each chosen
 * query to SearchPosterActivity. Typing filters the suggestions live. Pressing the search key,
 * tapping a suggestion and tapping a recent keyword all take the same route: move the query to the
 * newest slot of the recent list in preferences, reload that list, then start the results screen
 * with a cleaned query extra. The recent list and the measured keyboard height are shared state;
 * onResume refreshes them and the back handler reads the height. Taps on a saved template pass an
 * interstitial ad before the editor opens.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import fragments.HomeFragment;
import app.poster.maker.postermaker.flyer.designer.model.MainRecentSearch;
import app.poster.maker.postermaker.flyer.designer.model.PMCatTypeModel;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.model.RecentSearchModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adapter.RecentSearchAdapter;
import adapter.TemplateListAdapter;
import adapter.TextListAdapter;

import app.dalsavio.AdScreenNames;
import app.network.ApiClient;
import app.ui.binding.ListScreenBinding2;

import o5.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;

import listeners.OnTemplateClickListener;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import display.DpUtils;

import logging.Logger;

public class PMSearchActivity
        extends BaseActivity
        implements TextListAdapter.OnItemClickListener {


    /**
     * Elapsed-realtime stamp of the last template tap that was acted on; later taps are measured
     * against it.
     */
    private long lastClickTime = 0;

    TextListAdapter suggestionAdapter;
    RecentSearchAdapter recentSearchAdapter;
    KeywordAdapter keywordAdapter;

    Activity hostActivity;


    /**
     * Recent queries in display order, newest first. loadRecentSearches replaces this list and
     * reverses the stored order, so every writer reverses it back before saving.
     */
    ArrayList recentSearches = new ArrayList<>();


    /**
     * Every keyword loaded at setup, title-cased. filteredKeywords holds the subset that matches
     * the current input, and it is the list the suggestion adapter was created with, so it is
     * cleared and refilled in place.
     */
    ArrayList allKeywords = new ArrayList<>();
    ArrayList filteredKeywords = new ArrayList<>();

    ArrayList userTemplates;

    TemplateDatabase database;

    ListScreenBinding2 binding;
    PMTemplateModel selectedTemplate;
    TemplateListAdapter userTemplateAdapter;
    /**
     * Root view height minus rootLayout height in pixels, recomputed on each global layout; more
     * than 200 dp is read as an open keyboard.
     */
    int keyboardHeight;
    /**
     * Position of the last user template that passed the tap debounce; it is static, so it
     * outlives this instance.
     */
    public static int selectedPosition;

    /**
     * Capitalises each match of one letter followed by a run of lowercase letters. An uppercase
     * letter after the first starts a new match, so it stays uppercase: "HAPPY birthday" becomes
     * "HAPPY Birthday", and "sale" becomes "Sale". Digits, spaces and other characters are copied
     * through by appendReplacement and appendTail.
     */
    private String toTitleCase(String str) {
        StringBuffer s = new StringBuffer();
        Pattern p = Pattern.compile("([a-zA-Z])([a-z]*)");
        Matcher m = p.matcher(str);
        while (m.find()) {
            String match = m.group(1);
            String rest = m.group(2);
            if (match != null && rest != null) {
                m.appendReplacement(s, match.toUpperCase() + rest.toLowerCase());
            }
        }
        m.appendTail(s);

        return s.toString();
    }

    /**
     * Deletes the entries directly inside the Mydesigns design and source directories; File.delete
     * fails on a non-empty subdirectory, so such a folder stays. An exception stops the remaining
     * deletions and is only logged.
     */
    private void clearMyDesignFiles() {
        try {
            File Mydesigns = AppUtils.getDesignFile("Mydesigns");
            if (Mydesigns.isDirectory()) {
                String[] designFiles = Mydesigns.list();
                if (designFiles != null) {
                    for (String s : designFiles) {
                        File file = new File(Mydesigns, s);
                        if (file.delete()) {
                            Logger.log("", "");
                        }
                    }
                }
            }

            File mydesignsSource = AppUtils.getSourceFile("Mydesigns");
            if (mydesignsSource.isDirectory()) {
                String[] sourceFiles = mydesignsSource.list();
                if (sourceFiles != null) {
                    for (String s : sourceFiles) {
                        File file = new File(mydesignsSource, s);
                        if (file.delete()) {
                            Logger.log("", "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("", "");
        }
    }

    /**
     * Same clearing for the category1 directories, but any exception is dropped without logging.
     */
    private void clearCategoryFiles() {
        try {
            File category1 = AppUtils.getDesignFile("category1");
            if (category1.isDirectory()) {
                String[] designFiles = category1.list();
                if (designFiles != null) {
                    for (String s : designFiles) {
                        File file = new File(category1, s);
                        if (file.delete()) {
                            Logger.log("", "");
                        }
                    }
                }
            }

            File category1Source = AppUtils.getSourceFile("category1");
            if (category1Source.isDirectory()) {
                String[] sourceFiles = category1Source.list();
                if (sourceFiles != null) {
                    for (String s : sourceFiles) {
                        File file = new File(category1Source, s);
                        if (file.delete()) {
                            Logger.log("", "");
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds the horizontal list of saved templates from the TemplateDatabase entries of type
     * USER. It runs from both onCreate and onResume, so the list is reloaded each time the screen
     * returns.
     */
    private void setupUserTemplates() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.thirdRecyclerView.setLayoutManager(linearLayoutManager);

        try {
            database = TemplateDatabase.getInstance(this);
            userTemplates = database.getTemplatesByType("USER");


            if (userTemplates != null) {
                // With no saved templates the section is hidden and the leftover files under
                // category1 and Mydesigns are deleted.
                if (userTemplates.isEmpty()) {
                    binding.titleText.setVisibility(View.GONE);
                    binding.thirdRecyclerView.setVisibility(View.GONE);
                    clearCategoryFiles();
                    clearMyDesignFiles();
                } else {
                    ViewUtils.show(binding.titleText);
                    ViewUtils.show(binding.thirdRecyclerView);
                }


                // The subtitle opens SeeAllActivity and appears only with more than five
                // templates: six shows it, five hides it.
                if (userTemplates.size() > 5) {
                    ViewUtils.show(binding.subtitleText);
                } else {
                    binding.subtitleText.setVisibility(View.GONE);
                }

                // Row taps go to templateClickListener, which debounces them and shows an ad
                // before opening the editor.
                userTemplateAdapter = new TemplateListAdapter(this, userTemplates, "MY_TEMP",
                        templateClickListener, false, false, true, null, null);
                binding.thirdRecyclerView.setAdapter(userTemplateAdapter);
            }
        } catch (Exception e) {
            Logger.log("", "");
        } finally {
            // The database is closed whether loading succeeded or threw.
            database.close();
        }
    }

    /**
     * Live filtering of suggestions on each edit, plus the search-key handler.
     */
    private void setupSearchTextWatcher() {
        binding.footerBinding.searchInput.addTextChangedListener
                (new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        if (filteredKeywords != null) {
                            // Case-insensitive substring match: typing "birth" keeps "Happy
                            // Birthday".
                            if (s != null && !s.toString().isEmpty()) {
                                filteredKeywords.clear();
                                for (final Object item : allKeywords) {
                                    final String key = (String) item;
                                    if (key.toLowerCase().contains(s.toString().toLowerCase())) {
                                        filteredKeywords.add(key);
                                    }
                                }
                                ViewUtils.show(binding.footerBinding.clearButton);
                            } else {
                                // Empty input restores the full keyword list and hides the clear
                                // button.
                                filteredKeywords.clear();
                                filteredKeywords.addAll(allKeywords);
                                ViewUtils.hide(binding.footerBinding.clearButton);
                            }

                            // The suggestion panel is made visible only when there is text and at
                            // least one match; otherwise its visibility is left as it was.
                            if (s == null || filteredKeywords.isEmpty() || s.toString().isEmpty())
                                ;

                            else {
                                ViewUtils.show(binding.constraintLayout);
                            }

                            // suggestionAdapter stays null when no keywords were loaded at setup,
                            // because it is only created for a non-empty list.
                            if (suggestionAdapter != null) {
                                suggestionAdapter.notifyDataSetChanged();

                            }
                        } else {
                            ViewUtils.collapse(binding.constraintLayout);
                        }
                    }
                });
        binding.footerBinding.searchInput.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Turns the shared footer bar into a search field, wires its back and clear buttons, and loads
     * the keyword suggestions.
     */
    private void setupSearchView() {
        binding.footerBinding.captionText.setVisibility(View.GONE);
        binding.footerBinding.rightImage.setVisibility(View.GONE);
        ViewUtils.show(binding.footerBinding.searchContainer);
        ViewUtils.hide(binding.footerBinding.clearButton);
        binding.footerBinding.searchInput.requestFocus();

        // Show the cursor only while the search field has focus
        ViewUtils.setFocusChangeListener(binding.footerBinding.searchInput, this::setCursorVisible);

        binding.footerBinding.leftImage.setOnClickListener(this::onBackClicked);
        binding.footerBinding.clearButton.setOnClickListener(this::onClearClicked);

        // Load keywords
        try {
            String search;
            // The stored preference value is a JSON array of keyword strings; poster keywords are
            // used unless isFromPosterSearch reads false.
            if (PrefsHelper.getBoolean("isFromPosterSearch", true))
                search = PrefsHelper.getString("POSTER_KEYWORDS", "");
            else
                search = PrefsHelper.getString("LOGO_KEYWORDS", "");

            // An empty string means no keywords are stored, and parsing is skipped. A malformed
            // value throws JSONException, which keeps any keywords added before the bad entry and
            // leaves filteredKeywords empty.
            if (!Objects.equals(search, "")) {
                JSONArray array = new JSONArray(search);
                for (int i = 0; i < array.length(); i++)
                    allKeywords.add(toTitleCase(array.getString(i)));

                if (allKeywords != null && !allKeywords.isEmpty())
                    filteredKeywords.addAll(allKeywords);
            }
        } catch (JSONException e) {
            Logger.log("", "");
        }

        if (filteredKeywords != null && !filteredKeywords.isEmpty()) {
            suggestionAdapter = new TextListAdapter(this, filteredKeywords, this);
            binding.fourthRecyclerView.setAdapter(suggestionAdapter);
        }
    }

    /**
     * Acts only on the IME search action, and it returns true for every action, so the editor
     * treats each one as consumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (binding.footerBinding.searchInput.getText().toString().isEmpty()) {
                filteredKeywords.clear();
                filteredKeywords.addAll(allKeywords);
                ViewUtils.hide(binding.footerBinding.clearButton);
            } else {
                // The query is normalised: every non-alphanumeric character becomes a space,
                // whitespace runs collapse and the ends are trimmed. "sale!!  50%" becomes "sale
                // 50", and "!!!" becomes an empty string.
                String text = binding.footerBinding.searchInput.getText().toString();
                String u = text.replaceAll("[^a-zA-Z0-9]", " ");
                u = u.replaceAll("\\s+", " ");
                u = u.trim();

                filteredKeywords.clear();
                for (Object item : allKeywords) {
                    String key = (String) item;
                    // Unlike the live filter, this match is case-sensitive, so "sale" does not
                    // match the title-cased "Sale".
                    if (key.contains(u))
                        filteredKeywords.add(key);
                }

                String search = u;

                if (ConnectivityReceiver.isConnected(hostActivity)) {
                    // After trimming, a non-empty query starts with a non-space character, so this
                    // flag is true exactly when the normalised query is non-empty. "!!!" therefore
                    // reaches the toast branch that clears the input.
                    boolean isSearchValid = false;
                    for (int i = 0; i < search.length(); i++) {
                        if (search.charAt(i) != ' ') {
                            isSearchValid = true;
                            break;
                        }
                    }

                    if (isSearchValid) {
                        if (v.getText().equals(search)) {
                            Toast.makeText(hostActivity, R.string.X1, Toast.LENGTH_SHORT).show();
                            ViewUtils.hide(binding.footerBinding.clearButton);
                            binding.footerBinding.searchInput.setText("");
                        } else {
                            if (recentSearches != null) {
                                // Reversing restores the stored oldest-first order; the query is
                                // then removed and appended, so it is stored once, as the newest.
                                // With stored [a, b, c] shown as [c, b, a], searching a saves [b,
                                // c, a], and the reload shows [a, c, b].
                                Collections.reverse(recentSearches);
                                recentSearches.remove(search);
                                recentSearches.add(search);
                                PrefsHelper.saveRecentSearches(recentSearches);
                            }
                            loadRecentSearches();

                            Intent intent = new Intent(this, SearchPosterActivity.class);
                            intent.setAction("android.intent.action.SEARCH");
                            intent.putExtra("activity", "PMSearchActivity");
                            // Here the query already holds only letters, digits and spaces, so
                            // this strip changes nothing. On the keyword and suggestion paths it
                            // does change the text: "Mother's Day" becomes "Mothers Day".
                            intent.putExtra("query", search.replaceAll("[^\\w\\s]", ""));
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(hostActivity, R.string.X1, Toast.LENGTH_SHORT).show();
                        ViewUtils.hide(binding.footerBinding.clearButton);
                        binding.footerBinding.searchInput.setText("");
                    }
                } else {
                    ViewUtils.showNoConnection(this);
                }
            }
            // The keyboard is hidden after every search-key press, whichever branch ran.
            ViewUtils.hideKeyboard(hostActivity);
        }
        return true;
    }

    /**
     * Registered as a global layout listener. The gap between the window's root view and this
     * screen's root layout is taken as the space the soft keyboard uses.
     */
    private void updateKeyboardHeight() {
        View currentFocusedView = binding.rootLayout.getRootView();
        this.keyboardHeight = currentFocusedView.getHeight() - binding.rootLayout.getHeight();
    }

    private void setCursorVisible(boolean isVisible) {
        binding.footerBinding.searchInput.setCursorVisible(isVisible);
    }

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onClearClicked(View view) {
        binding.footerBinding.searchInput.setText("");
    }

    /**
     * Leaving the screen goes through an interstitial ad; finish runs in the callback passed to
     * AdHelper.
     */
    void navigateBack() {
        AdHelper.loadInterstitialAd(PMSearchActivity.this,
                AdScreenNames.interstitialBackOfSearch,
                () -> PMSearchActivity.this.finish());
    }

    private void onViewAllClicked(View view) {
        Intent intent = new Intent(this, SeeAllActivity.class);
        intent.putExtra("CAT_NAME", "Recent Poster");
        intent.putExtra("Activity", "PMSearchActivity");
        startActivity(intent);
    }

    /**
     * When online, an interstitial is shown and the editor opens from its callback; when offline,
     * only the no-connection notice appears.
     */
    void onTemplateSelected(int position, PMTemplateModel template) {
        if (ConnectivityReceiver.isConnected(hostActivity))
            AdHelper.loadInterstitialAd(PMSearchActivity.this,
                    AdScreenNames.interstitialMainScreen,
                    () -> openPosterEditor(position, template));
        else ViewUtils.showNoConnection(this);
    }

    /**
     * Clears the logo-type flag, then opens PMPosterActivity on the chosen saved template as
     * MY_TEMP, with poster and type ids of zero and the model itself passed as an extra.
     */
    private void openPosterEditor(int position, PMTemplateModel template) {
        PrefsHelper.putBoolean2(AppUtils.LOGO_TYPE_NAME, false);

        Intent intent = new Intent(PMSearchActivity.this, PMPosterActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("Temp_Type", "MY_TEMP");
        intent.putExtra("poster_id", 0);
        intent.putExtra("type_id", 0);
        intent.putExtra("POSTER_DATA_MODEL", template);
        startActivity(intent);
    }

    OnTemplateClickListener templateClickListener = new OnTemplateClickListener() {
        @Override
        public void onTemplateClick(int position, PMTemplateModel item) {
            // Ignore repeated taps within two seconds
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000)
                return;

            lastClickTime = SystemClock.elapsedRealtime();
            selectedPosition = position;
            selectedTemplate = item;
            onTemplateSelected(position, item);
        }
    };


    /**
     * Takes over back presses. A non-empty query is cleared first, and then the keyboard is closed
     * or the screen is left, so one press with text typed and no keyboard open both clears the
     * text and leaves.
     */
    private void setupBackPressHandler() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!binding.footerBinding.searchInput.getText().toString().isEmpty())
                    binding.footerBinding.searchInput.setText("");

                // A large height difference means the keyboard is open: close it instead of leaving
                if (keyboardHeight > DpUtils.dpToPx(200)) {
                    ViewUtils.closeKeyboard(PMSearchActivity.this, binding.footerBinding.searchInput);
                } else {
                    PMSearchActivity.this.navigateBack();
                }
            }
        });
    }

    /**
     * binding is inflated before every setup helper because each one reads its views.
     * setupKeyboardListener starts filling keyboardHeight, which the back handler registered last
     * reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hostActivity = this;

        PrefsHelper.putBoolean2("isFromPosterSearch", true);

        AdHelper.loadBannerAd(this,
                AdScreenNames.bannerSearchPosterActivity,
                binding.headerLayout,
                binding.headerBinding.shimmer,
                AppDataUtils.BannerSize.BANNER);

        setupSearchView();
        setupKeyboardListener();
        loadRecentSearches();
        setupSearchTextWatcher();
        loadThumbTags();
        setupUserTemplates();
        binding.subtitleText.setOnClickListener(this::onViewAllClicked);
        setupBackPressHandler();
    }

    void setupKeyboardListener() {
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::updateKeyboardHeight);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // containerLayout is hidden once the user is ad-free.
        if(AdHelper.isAdFree())
            binding.containerLayout.setVisibility(View.GONE);

        loadRecentSearches();
        setupUserTemplates();
        if (keyboardHeight > DpUtils.dpToPx(200)) {
            ViewUtils.closeKeyboard(this, binding.footerBinding.searchInput);
        }
        // Clearing the input fires the text watcher, which resets suggestions to the full list and
        // hides the clear button.
        binding.footerBinding.searchInput.setText("");
    }

    /**
     * Reloads the stored recent searches and builds a new adapter on each call, so callers that
     * changed the list see it redrawn in newest-first order.
     */
    private void loadRecentSearches() {
        recentSearches = null;
        recentSearches = new ArrayList<>();

        recentSearches = PrefsHelper.getRecentSearches();

        if (recentSearches.isEmpty()) {
            // With nothing stored, the list is seeded from the home screen's category rows if
            // there are at least five home items. Index 2 is skipped, as is any item that is not a
            // PMCatTypeModel or has no type name. Otherwise the seed is five string resources. The
            // seed is saved so later loads find it.
            if (HomeFragment.homeItems != null &&
                    HomeFragment.homeItems.size() >= 5) {

                for (int i = 0; i < HomeFragment.homeItems.size(); i++) {
                    if (i == 2)
                        continue;

                    else if (HomeFragment.homeItems.get(i) instanceof PMCatTypeModel) {
                        String type = ((PMCatTypeModel) HomeFragment.homeItems.get(i)).getTypeName();
                        if (type != null)
                            recentSearches.add(type);
                    }
                }

            } else {
                recentSearches.add(getString(R.string.U));
                recentSearches.add(getString(R.string.P0));
                recentSearches.add(getString(R.string.R));
                recentSearches.add(getString(R.string.i4));
                recentSearches.add(getString(R.string.b1));
            }
            PrefsHelper.saveRecentSearches(recentSearches);
        }

        // Stored order is oldest first, so reversing puts the newest query at the front of the
        // strip.
        Collections.reverse(recentSearches);

        if (keywordAdapter != null) {
            keywordAdapter = null;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.secondRecyclerView.setLayoutManager(linearLayoutManager);
        keywordAdapter = new KeywordAdapter(this, recentSearches);
        binding.secondRecyclerView.setAdapter(keywordAdapter);
    }

    /**
     * Horizontal strip of recent searches. Tapping an entry runs the same reorder-and-search flow
     * as the search key, using the text shown in the tapped row.
     */
    public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder> {

        Context context;
        ArrayList keywords;

        public KeywordAdapter(Context context, ArrayList keywords) {
            this.context = context;
            this.keywords = keywords;
        }

        @Override
        public KeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View singleItem = layoutInflater.inflate(R.layout.b1, parent, false);
            return new KeywordViewHolder(singleItem);
        }

        @Override
        public void onBindViewHolder(KeywordViewHolder holder, final int position) {
            holder.bindKeyword(position);
            holder.itemView.setOnClickListener(v -> {
                onKeywordClicked(holder, v);
            });
        }

        private void onKeywordClicked(KeywordViewHolder holder, View v) {
            if (ConnectivityReceiver.isConnected(hostActivity)) {
                if (recentSearches != null) {
                    Collections.reverse(recentSearches);
                    // The tapped row's text is the query; the reorder is the same as in
                    // onEditorAction.
                    recentSearches.remove(String.valueOf(holder.keywordText.getText()));
                    recentSearches.add(String.valueOf(holder.keywordText.getText()));
                    PrefsHelper.saveRecentSearches(recentSearches);
                }
                loadRecentSearches();
                Intent intent = new Intent(PMSearchActivity.this, SearchPosterActivity.class);
                intent.setAction("android.intent.action.SEARCH");
                intent.putExtra("activity", "PMSearchActivity");
                intent.putExtra("query", String.valueOf(holder.keywordText.getText()).replaceAll("[^\\w\\s]", ""));
                startActivity(intent);
            } else {
                ViewUtils.showNoConnection(PMSearchActivity.this);
            }
        }

        @Override
        public int getItemCount() {
            // At most ten entries are shown, which are the ten newest after the reverse; with 14
            // stored searches, 10 appear.
            return Math.min(keywords.size(), 10);
        }

        public class KeywordViewHolder extends RecyclerView.ViewHolder {
            TextView keywordText;

            public KeywordViewHolder(View itemView) {
                super(itemView);
                keywordText = (TextView) itemView.findViewById(R.id.wg);
                ViewUtils.setupItemView(context, itemView);
            }

            public void bindKeyword(int position) {
                keywordText.setText((CharSequence) keywords.get(position));
            }
        }
    }

    /**
     * Thumbnail tags come from the "thumbTag" preference JSON when it is present, or otherwise
     * from a network request whose callback fills the same list. Either path hides the progress
     * bar when it finishes.
     */
    private void loadThumbTags() {
        LinearLayoutManager recentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(recentLayoutManager);
        ViewUtils.show(binding.recyclerView);

        String recentTags = PrefsHelper.getString("thumbTag", "");

        if (recentTags.isEmpty()) {
            // Request parameters are the cache flag and the stored language number, which falls
            // back to an AppUtils default.
            Map params = new HashMap<>();
            params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
            params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
            ApiClient.getInstance().sendRequest(this,
                    1,
                    PrefsHelper.getString("domain", ""),
                    "api/v3/get-thumb-tag",
                    params,
                    new ThumbTagCallback());

        } else {
            binding.progressBar.setVisibility(View.GONE);
            ViewUtils.show(binding.recyclerView);
            // The stored string is parsed as a MainRecentSearch, and its data list drives the
            // adapter.
            MainRecentSearch mainRecentSearch = new Gson().fromJson(recentTags, MainRecentSearch.class);
            ArrayList<RecentSearchModel> recentsearch = mainRecentSearch.getData();

            recentSearchAdapter = new RecentSearchAdapter(this, recentsearch);
            binding.recyclerView.setAdapter(recentSearchAdapter);
        }
    }

    /**
     * Parses the response the same way as the stored path. On error only the progress bar is
     * hidden, and the list gets no adapter from this request.
     */
    class ThumbTagCallback extends ApiClient.ResponseCallback {
        @Override
        public void onSuccess(String result, String url) {
            binding.progressBar.setVisibility(View.GONE);
            ViewUtils.show(binding.recyclerView);
            MainRecentSearch mainRecentSearch = new Gson().fromJson(result, MainRecentSearch.class);
            ArrayList<RecentSearchModel> recentsearch = mainRecentSearch.getData();

            recentSearchAdapter = new RecentSearchAdapter(PMSearchActivity.this, recentsearch);
            binding.recyclerView.setAdapter(recentSearchAdapter);
        }

        @Override
        public void onError(String error, String url) {
            binding.progressBar.setVisibility(View.GONE);
            ViewUtils.show(binding.recyclerView);
        }
    }

    /**
     * Click on a keyword suggestion from TextListAdapter. It follows the same reorder, reload and
     * launch as the search key, using the suggestion text as the query.
     */
    @Override
    public void onItemSelected(int pos, String item) {
        if (recentSearches != null) {
            Collections.reverse(recentSearches);
            recentSearches.remove(item);
            recentSearches.add(item);
            PrefsHelper.saveRecentSearches(recentSearches);
        }
        loadRecentSearches();

        Intent intent = new Intent(this, SearchPosterActivity.class);
        intent.setAction("android.intent.action.SEARCH");
        intent.putExtra("activity", "PMSearchActivity");
        intent.putExtra("query", item.replaceAll("[^\\w\\s]", ""));
        startActivity(intent);
    }
}
